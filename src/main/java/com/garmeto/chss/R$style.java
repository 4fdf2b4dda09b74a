/*
 * Numbers the style and theme resources that code and layouts refer to by int. Values run from
 * 2131296256 to 2131296278 with no gaps, one per field. Fields are listed by name with uppercase
 * first, so value order must be read from the numbers.
 */
package com.garmeto.chss;

public final class R$style {
    /**
     * AppBaseTheme and AppTheme hold the two lowest values, 2131296256 and 2131296257.
     */
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int Buttom_Item_Style = 2131296259;
    public static final int CustomDialog = 2131296265;
    public static final int CustomProgressDialog = 2131296264;
    public static final int CustomProgressDialog1 = 2131296263;
    public static final int Text = 2131296260;
    public static final int Theme_UMDefault = 2131296275;
    public static final int Theme_UMDialog = 2131296274;
    public static final int Title_Button_Style = 2131296261;
    public static final int Title_Text_Style = 2131296262;
    public static final int tab_item = 2131296258;
    public static final int umeng_socialize_action_bar_item_im = 2131296267;
    public static final int umeng_socialize_action_bar_item_tv = 2131296268;
    public static final int umeng_socialize_action_bar_itemlayout = 2131296266;
    public static final int umeng_socialize_dialog_anim_fade = 2131296272;
    public static final int umeng_socialize_dialog_animations = 2131296271;
    /**
     * R$color.umeng_socialize_divider shares this name but holds 2131034152. The two ids are
     * different resource kinds and are not interchangeable.
     */
    public static final int umeng_socialize_divider = 2131296276;
    public static final int umeng_socialize_edit_padding = 2131296278;
    public static final int umeng_socialize_list_item = 2131296277;
    public static final int umeng_socialize_popup_dialog = 2131296270;
    public static final int umeng_socialize_popup_dialog_anim = 2131296269;
    public static final int umeng_socialize_shareboard_animation = 2131296273;
}
