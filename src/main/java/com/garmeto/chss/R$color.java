/*
 * Maps each named color resource to an integer id. These numbers are lookup keys, not color
 * values, so they must be resolved to a color before use. Fields are listed by name, with
 * uppercase names first, so the order of values has to be read from the numbers themselves. Being
 * static final ints set to literals, they are inlined by Java into every class that reads them.
 */
package com.garmeto.chss;

public final class R$color {
    /**
     * The BMI entries sort by name as text, so BMI100 comes before BMI18. By value they rise with
     * the suffix, from BMI18 (2131034140) to BMI100 (2131034145).
     */
    public static final int BMI100 = 2131034145;
    public static final int BMI18 = 2131034140;
    public static final int BMI20 = 2131034141;
    public static final int BMI25 = 2131034142;
    public static final int BMI28 = 2131034143;
    public static final int BMI32 = 2131034144;
    public static final int aroundColor = 2131034128;
    public static final int bfrColor = 2131034129;
    public static final int bkColor = 2131034116;
    public static final int bkkCharColor = 2131034121;
    public static final int bkkColor = 2131034120;
    public static final int black = 2131034113;
    public static final int charColor = 2131034117;
    public static final int darkcharColor = 2131034118;
    public static final int gold = 2131034133;
    public static final int line = 2131034115;
    public static final int nameColor = 2131034125;
    public static final int nameContentColor = 2131034126;
    public static final int pink = 2131034119;
    public static final int pull_refresh_textview = 2131034132;
    public static final int red = 2131034114;
    public static final int row1 = 2131034136;
    public static final int row2 = 2131034137;
    public static final int row3 = 2131034138;
    public static final int row4 = 2131034139;
    public static final int ruler = 2131034135;
    public static final int subTitleColor = 2131034130;
    public static final int titleCharColor = 2131034123;
    public static final int titleColor = 2131034122;
    public static final int titleLineColor = 2131034124;
    public static final int transparent = 2131034134;
    /**
     * The umeng_ entries hold the top of the range, 2131034146 to 2131034160, with the pressed
     * button color one below the normal one.
     */
    public static final int umeng_fb_color_btn_normal = 2131034147;
    public static final int umeng_fb_color_btn_pressed = 2131034146;
    public static final int umeng_socialize_color_group = 2131034149;
    public static final int umeng_socialize_comments_bg = 2131034148;
    public static final int umeng_socialize_divider = 2131034152;
    public static final int umeng_socialize_edit_bg = 2131034159;
    public static final int umeng_socialize_grid_divider_line = 2131034160;
    public static final int umeng_socialize_list_item_bgcolor = 2131034151;
    public static final int umeng_socialize_list_item_textcolor = 2131034150;
    public static final int umeng_socialize_text_friends_list = 2131034155;
    public static final int umeng_socialize_text_share_content = 2131034156;
    public static final int umeng_socialize_text_time = 2131034153;
    public static final int umeng_socialize_text_title = 2131034154;
    public static final int umeng_socialize_text_ucenter = 2131034158;
    public static final int umeng_socialize_ucenter_bg = 2131034157;
    public static final int weightColor = 2131034127;
    public static final int weightColor1 = 2131034131;
    /**
     * white holds the lowest value, 2131034112. Every integer from there through 2131034160 is
     * used by exactly one field here, 49 in all, so a new field needs a number outside that span.
     */
    public static final int white = 2131034112;
}
