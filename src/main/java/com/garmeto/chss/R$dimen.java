/*
 * Gives integer ids to five dimension resources. The values are consecutive from 2131099648 to
 * 2131099652, in the same order as the field names.
 */
package com.garmeto.chss;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099649;
    public static final int alphabet_size = 2131099650;
    public static final int umeng_socialize_pad_window_height = 2131099651;
    public static final int umeng_socialize_pad_window_width = 2131099652;
}
