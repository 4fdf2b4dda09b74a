/*
 * Pairs arrays of attribute ids with index constants, where each index names a slot in its array.
 * For example, Gallery_spacing is 2, and Gallery[2] is R$attr.spacing, 2130771974.
 */
package com.garmeto.chss;

public final class R$styleable {
    public static final int AbsSpinner_entries = 0;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int Gallery_animationDuration = 1;
    public static final int Gallery_gravity = 0;
    public static final int Gallery_spacing = 2;
    public static final int Gallery_unselectedAlpha = 3;
    public static final int[] AbsSpinner = {R$attr.entries};
    /**
     * Each array lists its R$attr ids in rising order. Reordering an array without renumbering its
     * index constants makes lookups read the wrong attribute.
     */
    public static final int[] CircleImageView = {R$attr.border_width, R$attr.border_color};
    public static final int[] Gallery = {R$attr.gravity, R$attr.animationDuration, R$attr.spacing, R$attr.unselectedAlpha};
}
