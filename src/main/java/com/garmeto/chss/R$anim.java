/*
 * Holds integer identifiers for ten animation resources as constants. Other code passes these
 * numbers wherever an animation resource is wanted, in place of a name string.
 */
package com.garmeto.chss;

public final class R$anim {
    /**
     * Values rise by one in field order, from 2130968576 here to 2130968585 at
     * umeng_socialize_slide_out_from_bottom.
     */
    public static final int umeng_fb_slide_in_from_left = 2130968576;
    public static final int umeng_fb_slide_in_from_right = 2130968577;
    public static final int umeng_fb_slide_out_from_left = 2130968578;
    public static final int umeng_fb_slide_out_from_right = 2130968579;
    public static final int umeng_socialize_fade_in = 2130968580;
    public static final int umeng_socialize_fade_out = 2130968581;
    public static final int umeng_socialize_shareboard_animation_in = 2130968582;
    public static final int umeng_socialize_shareboard_animation_out = 2130968583;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968584;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968585;
}
