/*
 * Gives ids to eight custom view attributes. R$styleable builds its index arrays from these
 * fields, so the two classes must stay in step.
 */
package com.garmeto.chss;

public final class R$attr {
    /**
     * Fields are sorted by name, not by value. The ids run from border_width (2130771968) to
     * unselectedAlpha (2130771975).
     */
    public static final int animationDuration = 2130771973;
    public static final int border_color = 2130771969;
    public static final int border_width = 2130771968;
    public static final int entries = 2130771970;
    public static final int galleryStyle = 2130771972;
    public static final int gravity = 2130771971;
    public static final int spacing = 2130771974;
    public static final int unselectedAlpha = 2130771975;
}
