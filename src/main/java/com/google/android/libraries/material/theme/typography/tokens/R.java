package com.google.android.libraries.material.theme.typography.tokens;

public final class R {
  public static final class array {
    public static final int com_google_android_gms_fonts_certs= 2130903041;
    public static final int com_google_android_gms_fonts_certs_dev= 2130903042;
    public static final int com_google_android_gms_fonts_certs_prod= 2130903043;
    public static final int preloaded_google_sans_fonts= 2130903053;
  }
  public static final class bool {
    public static final int gm_sys_typescale_body1_text_all_caps = 2131034118;
    public static final int gm_sys_typescale_body2_text_all_caps = 2131034119;
    public static final int gm_sys_typescale_button_text_all_caps = 2131034120;
    public static final int gm_sys_typescale_caption_text_all_caps = 2131034121;
    public static final int gm_sys_typescale_display1_text_all_caps = 2131034122;
    public static final int gm_sys_typescale_display2_text_all_caps = 2131034123;
    public static final int gm_sys_typescale_display3_text_all_caps = 2131034124;
    public static final int gm_sys_typescale_headline1_text_all_caps = 2131034125;
    public static final int gm_sys_typescale_headline2_text_all_caps = 2131034126;
    public static final int gm_sys_typescale_headline3_text_all_caps = 2131034127;
    public static final int gm_sys_typescale_headline4_text_all_caps = 2131034128;
    public static final int gm_sys_typescale_headline5_text_all_caps = 2131034129;
    public static final int gm_sys_typescale_headline6_text_all_caps = 2131034130;
    public static final int gm_sys_typescale_overline_text_all_caps = 2131034131;
    public static final int gm_sys_typescale_subhead1_text_all_caps = 2131034132;
    public static final int gm_sys_typescale_subhead2_text_all_caps = 2131034133;
    public static final int gm_sys_typescale_subtitle1_text_all_caps = 2131034134;
    public static final int gm_sys_typescale_subtitle2_text_all_caps = 2131034135;
  }
  public static final class dimen {
    public static final int gm_sys_typescale_body1_letter_spacing = 2131165362;
    public static final int gm_sys_typescale_body1_text_size = 2131165363;
    public static final int gm_sys_typescale_body2_letter_spacing = 2131165364;
    public static final int gm_sys_typescale_body2_text_size = 2131165365;
    public static final int gm_sys_typescale_button_letter_spacing = 2131165366;
    public static final int gm_sys_typescale_button_text_size = 2131165367;
    public static final int gm_sys_typescale_caption_letter_spacing = 2131165368;
    public static final int gm_sys_typescale_caption_text_size = 2131165369;
    public static final int gm_sys_typescale_display1_letter_spacing = 2131165370;
    public static final int gm_sys_typescale_display1_text_size = 2131165371;
    public static final int gm_sys_typescale_display2_letter_spacing = 2131165372;
    public static final int gm_sys_typescale_display2_text_size = 2131165373;
    public static final int gm_sys_typescale_display3_letter_spacing = 2131165374;
    public static final int gm_sys_typescale_display3_text_size = 2131165375;
    public static final int gm_sys_typescale_headline1_letter_spacing = 2131165376;
    public static final int gm_sys_typescale_headline1_text_size = 2131165377;
    public static final int gm_sys_typescale_headline2_letter_spacing = 2131165378;
    public static final int gm_sys_typescale_headline2_text_size = 2131165379;
    public static final int gm_sys_typescale_headline3_letter_spacing = 2131165380;
    public static final int gm_sys_typescale_headline3_text_size = 2131165381;
    public static final int gm_sys_typescale_headline4_letter_spacing = 2131165382;
    public static final int gm_sys_typescale_headline4_text_size = 2131165383;
    public static final int gm_sys_typescale_headline5_letter_spacing = 2131165384;
    public static final int gm_sys_typescale_headline5_text_size = 2131165385;
    public static final int gm_sys_typescale_headline6_letter_spacing = 2131165386;
    public static final int gm_sys_typescale_headline6_text_size = 2131165387;
    public static final int gm_sys_typescale_overline_letter_spacing = 2131165388;
    public static final int gm_sys_typescale_overline_text_size = 2131165389;
    public static final int gm_sys_typescale_subhead1_letter_spacing = 2131165390;
    public static final int gm_sys_typescale_subhead1_text_size = 2131165391;
    public static final int gm_sys_typescale_subhead2_letter_spacing = 2131165392;
    public static final int gm_sys_typescale_subhead2_text_size = 2131165393;
    public static final int gm_sys_typescale_subtitle1_letter_spacing = 2131165394;
    public static final int gm_sys_typescale_subtitle1_text_size = 2131165395;
    public static final int gm_sys_typescale_subtitle2_letter_spacing = 2131165396;
    public static final int gm_sys_typescale_subtitle2_text_size = 2131165397;
  }
  public static final class font {
    public static final int google_sans = 2131296256;
    public static final int google_sans_display = 2131296257;
    public static final int google_sans_medium = 2131296258;
    public static final int google_sans_text = 2131296259;
    public static final int google_sans_text_bold = 2131296260;
    public static final int google_sans_text_medium = 2131296261;
  }
}
