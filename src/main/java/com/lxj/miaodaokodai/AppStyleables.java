package com.lxj.miaodaokodai;

/**
 * Attribute arrays read by the custom views. The views read values by position, so each array
 * keeps the order of the indices the views use (attr names sort the same way, so the ids ascend).
 */
public final class AppStyleables {

    public static final class StyleableArrays {
        /**
         * MySelectView: 0 line colour, 1 show border, 2 show lines, 3 text colour,
         * 4 selected text colour, 5 text size, 6 label interval, 7 item spacing.
         */
        public static final int[] MySelectView = {
                R.attr.msv_a_line_color,
                R.attr.msv_b_show_border,
                R.attr.msv_c_show_lines,
                R.attr.msv_d_text_color,
                R.attr.msv_e_selected_text_color,
                R.attr.msv_f_text_size,
                R.attr.msv_g_label_interval,
                R.attr.msv_h_item_spacing
        };

        /**
         * TitleView: 0 left icon, 1 right icon, 2 title text, 3 title colour, 4 title size (sp).
         */
        public static final int[] TitleView = {
                R.attr.titleview_left_icon,
                R.attr.titleview_right_icon,
                R.attr.titleview_title,
                R.attr.titleview_title_color,
                R.attr.titleview_title_size
        };
    }
}
