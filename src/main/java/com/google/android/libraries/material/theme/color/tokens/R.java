package com.google.android.libraries.material.theme.color.tokens;

public final class R {
    public static final class color {

        public static final int gm_sys_color_dark_background = 0x7f0600f5;

        public static final int gm_sys_color_dark_error = 0x7f0600f6;

        public static final int gm_sys_color_dark_error_state_content = 0x7f0600f7;

        public static final int gm_sys_color_dark_hairline = 0x7f0600f8;

        public static final int gm_sys_color_dark_inverse_on_surface = 0x7f0600f9;

        public static final int gm_sys_color_dark_inverse_primary = 0x7f0600fa;

        public static final int gm_sys_color_dark_inverse_primary_state_content = 0x7f0600fb;

        public static final int gm_sys_color_dark_inverse_surface = 0x7f0600fc;

        public static final int gm_sys_color_dark_on_background = 0x7f0600fd;

        public static final int gm_sys_color_dark_on_error = 0x7f0600fe;

        public static final int gm_sys_color_dark_on_error_state_layer = 0x7f0600ff;

        public static final int gm_sys_color_dark_on_primary = 0x7f060100;

        public static final int gm_sys_color_dark_on_primary_state_layer = 0x7f060101;

        public static final int gm_sys_color_dark_on_secondary = 0x7f060102;

        public static final int gm_sys_color_dark_on_secondary_state_content = 0x7f060103;

        public static final int gm_sys_color_dark_on_surface = 0x7f060104;

        public static final int gm_sys_color_dark_on_surface_state_content = 0x7f060105;

        public static final int gm_sys_color_dark_on_surface_state_layer = 0x7f060106;

        public static final int gm_sys_color_dark_on_surface_variant = 0x7f060107;

        public static final int gm_sys_color_dark_primary = 0x7f060108;

        public static final int gm_sys_color_dark_primary_state_content = 0x7f060109;

        public static final int gm_sys_color_dark_primary_variant = 0x7f06010a;

        public static final int gm_sys_color_dark_secondary = 0x7f06010b;

        public static final int gm_sys_color_dark_secondary_variant = 0x7f06010c;

        public static final int gm_sys_color_dark_shadow = 0x7f06010d;

        public static final int gm_sys_color_dark_surface = 0x7f06010e;

        public static final int gm_sys_color_dark_textfield_error = 0x7f06010f;

        public static final int gm_sys_color_dark_textfield_hairline = 0x7f060110;

        public static final int gm_sys_color_dark_textfield_on_surface_variant = 0x7f060111;

        public static final int gm_sys_color_dark_textfield_primary = 0x7f060112;

        public static final int gm_sys_color_dark_textfield_state_layer = 0x7f060113;

        public static final int gm_sys_color_dark_textfield_surface = 0x7f060114;

        public static final int gm_sys_color_light_background = 0x7f060115;

        public static final int gm_sys_color_light_error = 0x7f060116;

        public static final int gm_sys_color_light_error_state_content = 0x7f060117;

        public static final int gm_sys_color_light_hairline = 0x7f060118;

        public static final int gm_sys_color_light_inverse_on_surface = 0x7f060119;

        public static final int gm_sys_color_light_inverse_primary = 0x7f06011a;

        public static final int gm_sys_color_light_inverse_primary_state_content = 0x7f06011b;

        public static final int gm_sys_color_light_inverse_surface = 0x7f06011c;

        public static final int gm_sys_color_light_on_background = 0x7f06011d;

        public static final int gm_sys_color_light_on_error = 0x7f06011e;

        public static final int gm_sys_color_light_on_error_state_layer = 0x7f06011f;

        public static final int gm_sys_color_light_on_primary = 0x7f060120;

        public static final int gm_sys_color_light_on_primary_state_layer = 0x7f060121;

        public static final int gm_sys_color_light_on_secondary = 0x7f060122;

        public static final int gm_sys_color_light_on_secondary_state_content = 0x7f060123;

        public static final int gm_sys_color_light_on_surface = 0x7f060124;

        public static final int gm_sys_color_light_on_surface_state_content = 0x7f060125;

        public static final int gm_sys_color_light_on_surface_variant = 0x7f060126;

        public static final int gm_sys_color_light_primary = 0x7f060127;

        public static final int gm_sys_color_light_primary_state_content = 0x7f060128;

        public static final int gm_sys_color_light_primary_variant = 0x7f060129;

        public static final int gm_sys_color_light_secondary = 0x7f06012a;

        public static final int gm_sys_color_light_secondary_variant = 0x7f06012b;

        public static final int gm_sys_color_light_shadow = 0x7f06012c;

        public static final int gm_sys_color_light_surface = 0x7f06012d;

        public static final int gm_sys_color_light_textfield_error = 0x7f06012e;

        public static final int gm_sys_color_light_textfield_hairline = 0x7f06012f;

        public static final int gm_sys_color_light_textfield_on_surface_variant = 0x7f060130;

        public static final int gm_sys_color_light_textfield_primary = 0x7f060131;

        public static final int gm_sys_color_light_textfield_state_layer = 0x7f060132;

        public static final int gm_sys_color_light_textfield_surface = 0x7f060133;

        public static final int gm_ref_palette_black = 0x7f060099;

        public static final int gm_ref_palette_blue100 = 0x7f06009a;

        public static final int gm_ref_palette_blue200 = 0x7f06009b;

        public static final int gm_ref_palette_blue300 = 0x7f06009c;

        public static final int gm_ref_palette_blue400 = 0x7f06009d;

        public static final int gm_ref_palette_blue50 = 0x7f06009e;

        public static final int gm_ref_palette_blue500 = 0x7f06009f;

        public static final int gm_ref_palette_blue600 = 0x7f0600a0;

        public static final int gm_ref_palette_blue700 = 0x7f0600a1;

        public static final int gm_ref_palette_blue800 = 0x7f0600a2;

        public static final int gm_ref_palette_blue900 = 0x7f0600a3;

        public static final int gm_ref_palette_cyan100 = 0x7f0600a4;

        public static final int gm_ref_palette_cyan200 = 0x7f0600a5;

        public static final int gm_ref_palette_cyan300 = 0x7f0600a6;

        public static final int gm_ref_palette_cyan400 = 0x7f0600a7;

        public static final int gm_ref_palette_cyan50 = 0x7f0600a8;

        public static final int gm_ref_palette_cyan500 = 0x7f0600a9;

        public static final int gm_ref_palette_cyan600 = 0x7f0600aa;

        public static final int gm_ref_palette_cyan700 = 0x7f0600ab;

        public static final int gm_ref_palette_cyan800 = 0x7f0600ac;

        public static final int gm_ref_palette_cyan900 = 0x7f0600ad;

        public static final int gm_ref_palette_green100 = 0x7f0600ae;

        public static final int gm_ref_palette_green200 = 0x7f0600af;

        public static final int gm_ref_palette_green300 = 0x7f0600b0;

        public static final int gm_ref_palette_green400 = 0x7f0600b1;

        public static final int gm_ref_palette_green50 = 0x7f0600b2;

        public static final int gm_ref_palette_green500 = 0x7f0600b3;

        public static final int gm_ref_palette_green600 = 0x7f0600b4;

        public static final int gm_ref_palette_green700 = 0x7f0600b5;

        public static final int gm_ref_palette_green800 = 0x7f0600b6;

        public static final int gm_ref_palette_green900 = 0x7f0600b7;

        public static final int gm_ref_palette_grey100 = 0x7f0600b8;

        public static final int gm_ref_palette_grey200 = 0x7f0600b9;

        public static final int gm_ref_palette_grey300 = 0x7f0600ba;

        public static final int gm_ref_palette_grey400 = 0x7f0600bb;

        public static final int gm_ref_palette_grey50 = 0x7f0600bc;

        public static final int gm_ref_palette_grey500 = 0x7f0600bd;

        public static final int gm_ref_palette_grey600 = 0x7f0600be;

        public static final int gm_ref_palette_grey700 = 0x7f0600bf;

        public static final int gm_ref_palette_grey800 = 0x7f0600c0;

        public static final int gm_ref_palette_grey900 = 0x7f0600c1;

        public static final int gm_ref_palette_orange100 = 0x7f0600c2;

        public static final int gm_ref_palette_orange200 = 0x7f0600c3;

        public static final int gm_ref_palette_orange300 = 0x7f0600c4;

        public static final int gm_ref_palette_orange400 = 0x7f0600c5;

        public static final int gm_ref_palette_orange50 = 0x7f0600c6;

        public static final int gm_ref_palette_orange500 = 0x7f0600c7;

        public static final int gm_ref_palette_orange600 = 0x7f0600c8;

        public static final int gm_ref_palette_orange700 = 0x7f0600c9;

        public static final int gm_ref_palette_orange800 = 0x7f0600ca;

        public static final int gm_ref_palette_orange900 = 0x7f0600cb;

        public static final int gm_ref_palette_pink100 = 0x7f0600cc;

        public static final int gm_ref_palette_pink200 = 0x7f0600cd;

        public static final int gm_ref_palette_pink300 = 0x7f0600ce;

        public static final int gm_ref_palette_pink400 = 0x7f0600cf;

        public static final int gm_ref_palette_pink50 = 0x7f0600d0;

        public static final int gm_ref_palette_pink500 = 0x7f0600d1;

        public static final int gm_ref_palette_pink600 = 0x7f0600d2;

        public static final int gm_ref_palette_pink700 = 0x7f0600d3;

        public static final int gm_ref_palette_pink800 = 0x7f0600d4;

        public static final int gm_ref_palette_pink900 = 0x7f0600d5;

        public static final int gm_ref_palette_purple100 = 0x7f0600d6;

        public static final int gm_ref_palette_purple200 = 0x7f0600d7;

        public static final int gm_ref_palette_purple300 = 0x7f0600d8;

        public static final int gm_ref_palette_purple400 = 0x7f0600d9;

        public static final int gm_ref_palette_purple50 = 0x7f0600da;

        public static final int gm_ref_palette_purple500 = 0x7f0600db;

        public static final int gm_ref_palette_purple600 = 0x7f0600dc;

        public static final int gm_ref_palette_purple700 = 0x7f0600dd;

        public static final int gm_ref_palette_purple800 = 0x7f0600de;

        public static final int gm_ref_palette_purple900 = 0x7f0600df;

        public static final int gm_ref_palette_red100 = 0x7f0600e0;

        public static final int gm_ref_palette_red200 = 0x7f0600e1;

        public static final int gm_ref_palette_red300 = 0x7f0600e2;

        public static final int gm_ref_palette_red400 = 0x7f0600e3;

        public static final int gm_ref_palette_red50 = 0x7f0600e4;

        public static final int gm_ref_palette_red500 = 0x7f0600e5;

        public static final int gm_ref_palette_red600 = 0x7f0600e6;

        public static final int gm_ref_palette_red700 = 0x7f0600e7;

        public static final int gm_ref_palette_red800 = 0x7f0600e8;

        public static final int gm_ref_palette_red900 = 0x7f0600e9;

        public static final int gm_ref_palette_white = 0x7f0600ea;

        public static final int gm_ref_palette_yellow100 = 0x7f0600eb;

        public static final int gm_ref_palette_yellow200 = 0x7f0600ec;

        public static final int gm_ref_palette_yellow300 = 0x7f0600ed;

        public static final int gm_ref_palette_yellow400 = 0x7f0600ee;

        public static final int gm_ref_palette_yellow50 = 0x7f0600ef;

        public static final int gm_ref_palette_yellow500 = 0x7f0600f0;

        public static final int gm_ref_palette_yellow600 = 0x7f0600f1;

        public static final int gm_ref_palette_yellow700 = 0x7f0600f2;

        public static final int gm_ref_palette_yellow800 = 0x7f0600f3;

        public static final int gm_ref_palette_yellow900 = 0x7f0600f4;
    }
}
