/*
 * Gives each text resource an integer id, so code fetches text by passing a number instead of
 * holding the string. Fields appear in name order with uppercase names first, but the values
 * cluster by prefix into separate blocks. The unprefixed names come lowest, followed by errcode_,
 * umeng_common_, umeng_fb_, pull_to_refresh_, umeng_socialize_, com_facebook_loading and finally
 * the UM entries.
 */
package com.garmeto.chss;

public final class R$string {
    /**
     * The UM entries come first only because uppercase letters sort before lowercase. Their values
     * form the top block, from UMBreak_Network (2131230869) to UMUpdateCheck (2131230882).
     */
    public static final int UMAppUpdate = 2131230877;
    public static final int UMBreak_Network = 2131230869;
    public static final int UMDialog_InstallAPK = 2131230881;
    public static final int UMGprsCondition = 2131230875;
    public static final int UMIgnore = 2131230879;
    public static final int UMNewVersion = 2131230871;
    public static final int UMNotNow = 2131230878;
    public static final int UMTargetSize = 2131230874;
    public static final int UMToast_IsUpdating = 2131230880;
    public static final int UMUpdateCheck = 2131230882;
    public static final int UMUpdateContent = 2131230872;
    public static final int UMUpdateNow = 2131230876;
    public static final int UMUpdateSize = 2131230873;
    public static final int UMUpdateTitle = 2131230870;
    /**
     * The names without a library prefix, including the p2refresh_ ones, hold 2131230720 through
     * 2131230776, with favcancel at the top of that block.
     */
    public static final int about = 2131230736;
    public static final int action_settings = 2131230721;
    public static final int addinfo = 2131230723;
    /**
     * app_name holds 2131230720, the lowest value in this class.
     */
    public static final int app_name = 2131230720;
    /**
     * R$layout.bind is 2130903042, while this bind is 2131230738. Same name, different resource
     * kinds, so they cannot stand in for each other.
     */
    public static final int bind = 2131230738;
    public static final int blog = 2131230727;
    public static final int chart = 2131230728;
    /**
     * com_facebook_loading sits alone at 2131230868, between the last umeng_socialize_ value
     * (2131230867) and the first UM value (2131230869).
     */
    public static final int com_facebook_loading = 2131230868;
    public static final int comment = 2131230743;
    public static final int comments = 2131230744;
    /**
     * The four errcode_ ids take 2131230777 to 2131230780. By value the order is success, cancel,
     * deny, unknown, not the name order shown.
     */
    public static final int errcode_cancel = 2131230778;
    public static final int errcode_deny = 2131230779;
    public static final int errcode_success = 2131230777;
    public static final int errcode_unknown = 2131230780;
    public static final int fav = 2131230775;
    public static final int favcancel = 2131230776;
    public static final int favtitle = 2131230758;
    public static final int hello_world = 2131230722;
    public static final int image_desc = 2131230770;
    public static final int info = 2131230740;
    public static final int infodetail = 2131230741;
    public static final int know = 2131230755;
    public static final int lesson = 2131230754;
    public static final int list = 2131230752;
    public static final int listdetail = 2131230753;
    public static final int login = 2131230725;
    public static final int mgr = 2131230773;
    public static final int msg_load_ing = 2131230729;
    public static final int myfav = 2131230760;
    public static final int mylesson = 2131230761;
    public static final int myphoto = 2131230759;
    public static final int name = 2131230774;
    /**
     * The eight p2refresh_ ids fall inside the unprefixed block, from head_load_more (2131230762)
     * to refresh_lasttime (2131230769). They are apart from the pull_to_refresh_ labels further
     * down.
     */
    public static final int p2refresh_doing_end_refresh = 2131230768;
    public static final int p2refresh_doing_head_refresh = 2131230767;
    public static final int p2refresh_end_click_load_more = 2131230764;
    public static final int p2refresh_end_load_more = 2131230763;
    public static final int p2refresh_head_load_more = 2131230762;
    public static final int p2refresh_pull_to_refresh = 2131230766;
    public static final int p2refresh_refresh_lasttime = 2131230769;
    public static final int p2refresh_release_refresh = 2131230765;
    /**
     * usernameisnull, passwordisnull, repasswordisnull and passwordnotequal hold the adjacent
     * values 2131230732 to 2131230735, even though name order scatters them.
     */
    public static final int password = 2131230731;
    public static final int passwordisnull = 2131230733;
    public static final int passwordnotequal = 2131230735;
    public static final int person = 2131230756;
    public static final int plan = 2131230742;
    public static final int profile = 2131230745;
    /**
     * The pull_to_refresh_ labels occupy 2131230810 to 2131230813, in value order pull, release,
     * refreshing, tap.
     */
    public static final int pull_to_refresh_pull_label = 2131230810;
    public static final int pull_to_refresh_refreshing_label = 2131230812;
    public static final int pull_to_refresh_release_label = 2131230811;
    public static final int pull_to_refresh_tap_label = 2131230813;
    public static final int recordimage = 2131230739;
    public static final int reg = 2131230726;
    public static final int repasswordisnull = 2131230734;
    public static final int set = 2131230757;
    public static final int setting = 2131230724;
    public static final int size = 2131230772;
    /**
     * The six title_news_category_ ids run from tops (2131230746) through sport, play, finance and
     * science to more (2131230751).
     */
    public static final int title_news_category_finance = 2131230749;
    public static final int title_news_category_more = 2131230751;
    public static final int title_news_category_play = 2131230748;
    public static final int title_news_category_science = 2131230750;
    public static final int title_news_category_sport = 2131230747;
    public static final int title_news_category_tops = 2131230746;
    /**
     * The umeng_common_ ids span 2131230781 to 2131230795. action_info_exist takes the first value
     * and icon the last.
     */
    public static final int umeng_common_action_cancel = 2131230785;
    public static final int umeng_common_action_continue = 2131230784;
    public static final int umeng_common_action_info_exist = 2131230781;
    public static final int umeng_common_action_pause = 2131230783;
    public static final int umeng_common_download_failed = 2131230791;
    public static final int umeng_common_download_finish = 2131230792;
    public static final int umeng_common_download_notification_prefix = 2131230786;
    public static final int umeng_common_icon = 2131230795;
    public static final int umeng_common_info_interrupt = 2131230782;
    public static final int umeng_common_network_break_alert = 2131230790;
    public static final int umeng_common_patch_finish = 2131230793;
    public static final int umeng_common_pause_notification_prefix = 2131230787;
    public static final int umeng_common_silent_download_finish = 2131230794;
    public static final int umeng_common_start_download_notification = 2131230788;
    public static final int umeng_common_start_patch_notification = 2131230789;
    /**
     * umeng_example_home_btn_plus holds 2131230861. It sits inside the umeng_socialize_ run,
     * between text_add_custom_platform (2131230860) and text_waitting_share (2131230862).
     */
    public static final int umeng_example_home_btn_plus = 2131230861;
    /**
     * The umeng_fb_ ids run from contact_info_hint (2131230796) to
     * notification_content_formatter_multiple_msg (2131230809).
     */
    public static final int umeng_fb_back = 2131230798;
    public static final int umeng_fb_contact_info = 2131230801;
    public static final int umeng_fb_contact_info_hint = 2131230796;
    public static final int umeng_fb_contact_title = 2131230800;
    public static final int umeng_fb_contact_update_at = 2131230797;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230809;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131230808;
    public static final int umeng_fb_notification_ticker_text = 2131230807;
    public static final int umeng_fb_powered_by = 2131230806;
    public static final int umeng_fb_reply_content_default = 2131230804;
    public static final int umeng_fb_reply_content_hint = 2131230802;
    public static final int umeng_fb_reply_date_default = 2131230805;
    public static final int umeng_fb_send = 2131230803;
    public static final int umeng_fb_title = 2131230799;
    /**
     * The umeng_socialize_ ids span 2131230814 (network_break_alert) to 2131230867 (share). The
     * only other value inside that span is 2131230861.
     */
    public static final int umeng_socialize_back = 2131230817;
    public static final int umeng_socialize_cancel_btn_str = 2131230864;
    public static final int umeng_socialize_comment = 2131230815;
    public static final int umeng_socialize_comment_detail = 2131230816;
    public static final int umeng_socialize_content_hint = 2131230863;
    public static final int umeng_socialize_friends = 2131230819;
    public static final int umeng_socialize_img_des = 2131230866;
    public static final int umeng_socialize_login = 2131230830;
    public static final int umeng_socialize_login_qq = 2131230829;
    public static final int umeng_socialize_msg_hor = 2131230825;
    /**
     * msg_sec, msg_min and msg_hor take 2131230823, 2131230824 and 2131230825 in that order, the
     * reverse of their name order.
     */
    public static final int umeng_socialize_msg_min = 2131230824;
    public static final int umeng_socialize_msg_sec = 2131230823;
    public static final int umeng_socialize_near_At = 2131230818;
    public static final int umeng_socialize_network_break_alert = 2131230814;
    public static final int umeng_socialize_send = 2131230820;
    public static final int umeng_socialize_send_btn_str = 2131230865;
    public static final int umeng_socialize_share = 2131230867;
    public static final int umeng_socialize_share_content = 2131230828;
    public static final int umeng_socialize_text_add_custom_platform = 2131230860;
    public static final int umeng_socialize_text_authorize = 2131230832;
    public static final int umeng_socialize_text_choose_account = 2131230831;
    public static final int umeng_socialize_text_comment_hint = 2131230836;
    public static final int umeng_socialize_text_douban_key = 2131230857;
    public static final int umeng_socialize_text_friend_list = 2131230837;
    public static final int umeng_socialize_text_loading_message = 2131230851;
    public static final int umeng_socialize_text_login_fail = 2131230835;
    /**
     * The eight *_key ids run from tencent (2131230852) through sina, qq, qq_zone, renren, douban
     * and weixin to weixin_circle (2131230859).
     */
    public static final int umeng_socialize_text_qq_key = 2131230854;
    public static final int umeng_socialize_text_qq_zone_key = 2131230855;
    public static final int umeng_socialize_text_renren_key = 2131230856;
    public static final int umeng_socialize_text_sina_key = 2131230853;
    public static final int umeng_socialize_text_tencent_key = 2131230852;
    public static final int umeng_socialize_text_tencent_no_connection = 2131230839;
    public static final int umeng_socialize_text_tencent_no_install = 2131230842;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230840;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131230841;
    public static final int umeng_socialize_text_ucenter = 2131230834;
    public static final int umeng_socialize_text_unauthorize = 2131230833;
    public static final int umeng_socialize_text_visitor = 2131230838;
    /**
     * The text_waitting_ ids run 2131230843 to 2131230850, except text_waitting_share, which sits
     * apart at 2131230862.
     */
    public static final int umeng_socialize_text_waitting = 2131230843;
    public static final int umeng_socialize_text_waitting_message = 2131230850;
    public static final int umeng_socialize_text_waitting_qq = 2131230848;
    public static final int umeng_socialize_text_waitting_redirect = 2131230849;
    public static final int umeng_socialize_text_waitting_share = 2131230862;
    public static final int umeng_socialize_text_waitting_weixin = 2131230844;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131230845;
    public static final int umeng_socialize_text_waitting_yixin = 2131230846;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131230847;
    public static final int umeng_socialize_text_weixin_circle_key = 2131230859;
    public static final int umeng_socialize_text_weixin_key = 2131230858;
    public static final int umeng_socialize_tip_blacklist = 2131230821;
    public static final int umeng_socialize_tip_loginfailed = 2131230822;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131230826;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131230827;
    public static final int use = 2131230737;
    public static final int username = 2131230730;
    public static final int usernameisnull = 2131230732;
    /**
     * ver is last by name but holds 2131230771, inside the unprefixed block. The highest value
     * here is UMUpdateCheck's 2131230882.
     */
    public static final int ver = 2131230771;
}
