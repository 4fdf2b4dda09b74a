/*
 * Numbers each screen, cell, dialog and popup layout so code can inflate or set a view by passing
 * an int. Fields are in name order, and their values rise by one with each field, from 2130903040
 * to 2130903137. So the nth field holds 2130903040 plus n minus one. Because these are static
 * final ints set to literals, Java copies the values into every class that reads them. Changing
 * one here without rebuilding those classes leaves them holding the old number.
 */
package com.garmeto.chss;

public final class R$layout {
    /**
     * about is the first field, so it holds the base value itself. R$string.about is a different
     * id (2131230736) with the same name; passing one where the other is expected points at the
     * wrong kind of resource.
     */
    public static final int about = 2130903040;
    public static final int activity_myfragment = 2130903041;
    public static final int bind = 2130903042;
    public static final int celltitle = 2130903043;
    public static final int chart = 2130903044;
    public static final int commentcell = 2130903045;
    public static final int customprogressdialog = 2130903046;
    public static final int datadetail = 2130903047;
    public static final int dialheightscrollview = 2130903048;
    public static final int dialscrollview = 2130903049;
    public static final int favlist = 2130903050;
    public static final int feedslist = 2130903051;
    public static final int guidebmi = 2130903052;
    public static final int guidecourses = 2130903053;
    /**
     * The eight guide* layouts form one run, from guidebmi (2130903052) to guideweight
     * (2130903059).
     */
    public static final int guidegroup = 2130903054;
    public static final int guideheight = 2130903055;
    public static final int guidelogin = 2130903056;
    public static final int guidesex = 2130903057;
    public static final int guidetitle = 2130903058;
    public static final int guideweight = 2130903059;
    public static final int image = 2130903060;
    public static final int imagedit = 2130903061;
    public static final int imglist = 2130903062;
    public static final int infodetail = 2130903063;
    public static final int infodetailbottom = 2130903064;
    public static final int infodetailbottom1 = 2130903065;
    public static final int infolist = 2130903066;
    public static final int infowrite = 2130903067;
    public static final int layout_news = 2130903068;
    public static final int layout_toast = 2130903069;
    public static final int lessoncell = 2130903070;
    public static final int listbottom = 2130903071;
    public static final int listcell = 2130903072;
    public static final int listdetail = 2130903073;
    public static final int listdetail1 = 2130903074;
    public static final int listheader = 2130903075;
    public static final int loading_process_dialog_color = 2130903076;
    /**
     * login is the 38th field, so it holds 2130903040 + 37 = 2130903077. R$string.login,
     * 2131230725, is unrelated despite the shared name.
     */
    public static final int login = 2130903077;
    public static final int mainlist = 2130903078;
    public static final int mybuttomwidgetview = 2130903079;
    public static final int newimagecell = 2130903080;
    public static final int newscell = 2130903081;
    public static final int poperror = 2130903082;
    public static final int poperroradd = 2130903083;
    /**
     * The pop* layouts take 2130903082 through 2130903089. popupdelete sorts after popshare, so it
     * sits between popshare and popweight.
     */
    public static final int poplesson = 2130903084;
    public static final int poplogin = 2130903085;
    public static final int popphoto = 2130903086;
    public static final int popshare = 2130903087;
    public static final int popupdelete = 2130903088;
    public static final int popweight = 2130903089;
    /**
     * These two are layouts. The pull_to_refresh_*_label ids in R$string are text in a separate
     * number range.
     */
    public static final int pull_to_refresh_head = 2130903090;
    public static final int pull_to_refresh_load_more = 2130903091;
    public static final int setting = 2130903092;
    public static final int title = 2130903093;
    public static final int title1 = 2130903094;
    /**
     * The umeng_ layouts fill one unbroken block of 36 values, 2130903095 through 2130903130.
     */
    public static final int umeng_common_download_notification = 2130903095;
    public static final int umeng_fb_activity_contact = 2130903096;
    public static final int umeng_fb_activity_conversation = 2130903097;
    public static final int umeng_fb_list_header = 2130903098;
    public static final int umeng_fb_list_item = 2130903099;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903100;
    public static final int umeng_socialize_actionbar = 2130903101;
    public static final int umeng_socialize_at_item = 2130903102;
    public static final int umeng_socialize_at_overlay = 2130903103;
    public static final int umeng_socialize_at_view = 2130903104;
    public static final int umeng_socialize_base_alert_dialog = 2130903105;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903106;
    public static final int umeng_socialize_bind_select_dialog = 2130903107;
    public static final int umeng_socialize_comment_content = 2130903108;
    public static final int umeng_socialize_comment_detail = 2130903109;
    public static final int umeng_socialize_comment_detail_nomap = 2130903110;
    public static final int umeng_socialize_comment_item = 2130903111;
    public static final int umeng_socialize_comment_more = 2130903112;
    public static final int umeng_socialize_comment_view = 2130903113;
    public static final int umeng_socialize_composer_header = 2130903114;
    public static final int umeng_socialize_failed_load_page = 2130903115;
    public static final int umeng_socialize_full_alert_dialog = 2130903116;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903117;
    public static final int umeng_socialize_full_curtain = 2130903118;
    public static final int umeng_socialize_oauth_dialog = 2130903119;
    public static final int umeng_socialize_post_comment = 2130903120;
    public static final int umeng_socialize_post_comment_platform = 2130903121;
    public static final int umeng_socialize_post_share = 2130903122;
    public static final int umeng_socialize_pull_to_refresh_header = 2130903123;
    public static final int umeng_socialize_shareboard_item = 2130903124;
    public static final int umeng_socialize_simple_spinner_item = 2130903125;
    public static final int umeng_socialize_titile_bar = 2130903126;
    public static final int umeng_socialize_titile_bar_comment = 2130903127;
    public static final int umeng_socialize_ucenter = 2130903128;
    public static final int umeng_socialize_ucenter_platform_item = 2130903129;
    public static final int umeng_update_dialog = 2130903130;
    /**
     * After the umeng_ block, the other names resume at use (2130903131), because fields follow
     * alphabetical order rather than being grouped by prefix.
     */
    public static final int use = 2130903131;
    public static final int userfeedcell = 2130903132;
    public static final int userfeedimgcell = 2130903133;
    public static final int userguide = 2130903134;
    public static final int userguidedetail = 2130903135;
    public static final int view_tips = 2130903136;
    /**
     * view_tips_loading is last by name and highest by value, 2130903137. Each value in this class
     * appears once.
     */
    public static final int view_tips_loading = 2130903137;
}
