package com.google.android.libraries.material.theme.elevation.tokens;

public final class R {
  public static final class dimen {
    public static final int gm_sys_elevation_level0 = 2131165356;
    public static final int gm_sys_elevation_level1 = 2131165357;
    public static final int gm_sys_elevation_level2 = 2131165358;
    public static final int gm_sys_elevation_level3 = 2131165359;
    public static final int gm_sys_elevation_level4 = 2131165360;
    public static final int gm_sys_elevation_level5 = 2131165361;
  }
}
