/*
 * Maps dimension names to fixed int identifiers, grouped by name prefix: compat, fastscroll, item
 * touch helper and notification. Other code reads them as static fields. The three fastscroll
 * fields get their values in the static initializer rather than at declaration, so their values
 * are only fixed once the class itself initializes.
 */
package app.res;

public final class DimenRes {
    public static final int compat_button_inset_horizontal_material = 0x7f060068;
    public static final int compat_button_inset_vertical_material = 0x7f060069;
    public static final int compat_button_padding_horizontal_material = 0x7f06006a;
    public static final int compat_button_padding_vertical_material = 0x7f06006b;
    public static final int compat_control_corner_material = 0x7f06006c;
    public static final int compat_notification_large_icon_max_height = 0x7f06006d;
    public static final int compat_notification_large_icon_max_width = 0x7f06006e;
    /**
     * These three blank finals are assigned only in the static block, where Java requires each to
     * be set exactly once. They lack constant initializers, so they are not constant expressions:
     * they cannot serve as switch case labels, and other classes read them at run time instead of
     * inlining them.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600ab;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600ac;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600ad;
    public static final int notification_action_icon_size = 0x7f060194;
    public static final int notification_action_text_size = 0x7f060195;
    public static final int notification_big_circle_margin = 0x7f060196;
    public static final int notification_content_margin_start = 0x7f060197;
    public static final int notification_large_icon_height = 0x7f060198;
    public static final int notification_large_icon_width = 0x7f060199;
    public static final int notification_main_column_padding_top = 0x7f06019a;
    public static final int notification_media_narrow_margin = 0x7f06019b;
    public static final int notification_right_icon_size = 0x7f06019c;
    public static final int notification_right_side_padding_top = 0x7f06019d;
    public static final int notification_small_icon_background_padding = 0x7f06019e;
    public static final int notification_small_icon_size_as_large = 0x7f06019f;
    public static final int notification_subtext_size = 0x7f0601a0;
    public static final int notification_top_pad = 0x7f0601a1;
    public static final int notification_top_pad_large_text = 0x7f0601a2;

    static {
        // The three assignments use consecutive values, 0x7f0600a1, 0x7f0600a2 and 0x7f0600a3.
        // They sit directly below the item touch helper range, which starts at 0x7f0600ab.
        fastscroll_default_thickness = 0x7f0600a1;
        fastscroll_margin = 0x7f0600a2;
        fastscroll_minimum_range = 0x7f0600a3;
    }
}
