package com.google.android.libraries.material.theme.motion.tokens;

public final class R {
  public static final class integer {
    public static final int gm_sys_motion_duration_long1 = 2131427351;
    public static final int gm_sys_motion_duration_long2 = 2131427352;
    public static final int gm_sys_motion_duration_medium1 = 2131427353;
    public static final int gm_sys_motion_duration_medium2 = 2131427354;
    public static final int gm_sys_motion_duration_short1 = 2131427355;
    public static final int gm_sys_motion_duration_short2 = 2131427356;
  }
  public static final class string {
    public static final int gm_sys_motion_easing_accelerated = 2131887020;
    public static final int gm_sys_motion_easing_decelerated = 2131887021;
    public static final int gm_sys_motion_easing_emphasized = 2131887022;
    public static final int gm_sys_motion_easing_linear = 2131887023;
    public static final int gm_sys_motion_easing_standard = 2131887024;
  }
}
