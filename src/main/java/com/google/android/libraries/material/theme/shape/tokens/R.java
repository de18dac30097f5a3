package com.google.android.libraries.material.theme.shape.tokens;

public final class R {
  public static final class dimen {
    public static final int mtrl_shape_corner_size_large_component = 2131165919;
    public static final int mtrl_shape_corner_size_medium_component = 2131165920;
    public static final int mtrl_shape_corner_size_small_component = 2131165921;
  }
  public static final class style {
    public static final int ShapeAppearance_Gm_Sys_Shape_Large= 2131952065;
    public static final int ShapeAppearance_Gm_Sys_Shape_Medium = 2131952066;
    public static final int ShapeAppearance_Gm_Sys_Shape_Small = 2131952067;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2131952072;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 2131952073;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2131952074;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 2131952075;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2131952076;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2131952077;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 2131952078;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 2131952079;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2131952080;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2131952081;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2131952082;
    public static final int ShapeAppearance_M3_Sys_Shape_Large = 2131952083;
    public static final int ShapeAppearance_M3_Sys_Shape_Medium = 2131952084;
    public static final int ShapeAppearance_M3_Sys_Shape_Small = 2131952085;
    public static final int ShapeAppearance_Material3_LargeComponent = 2131952086;
    public static final int ShapeAppearance_Material3_MediumComponent = 2131952087;
    public static final int ShapeAppearance_Material3_SmallComponent = 2131952089;
    public static final int ShapeAppearance_MaterialComponents = 2131952091;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952092;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952093;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952094;
  }

  public static final class attr {
    public static final int cornerFamily = 2130968863;
    public static final int cornerFamilyBottomLeft = 2130968864;
    public static final int cornerFamilyBottomRight = 2130968865;
    public static final int cornerFamilyTopLeft = 2130968866;
    public static final int cornerFamilyTopRight = 2130968867;
    public static final int cornerSize = 2130968869;
    public static final int cornerSizeBottomLeft = 2130968870;
    public static final int cornerSizeBottomRight = 2130968871;
    public static final int cornerSizeTopLeft = 2130968872;
    public static final int cornerSizeTopRight = 2130968873;
    public static final int shapeAppearance = 2130969273;
    public static final int shapeAppearanceLargeComponent = 2130969274;
    public static final int shapeAppearanceMediumComponent = 2130969275;
    public static final int shapeAppearanceOverlay = 2130969276;
    public static final int shapeAppearanceSmallComponent = 2130969277;
  }
  public static final class id {
    public static final int cut = 2131361947;
    public static final int rounded = 2131362209;
  }

  public static final class styleable {
    public static final int[] MaterialShape = new int[] {
      0x7f0402b9, // shapeAppearance
      0x7f0402bc // shapeAppearanceOverlay
    };
    public static final int MaterialShape_shapeAppearance = 0;
    public static final int MaterialShape_shapeAppearanceOverlay = 1;
    public static final int[] ShapeAppearance = new int[] {
      0x7f04011f, // cornerFamily
      0x7f040120, // cornerFamilyBottomLeft
      0x7f040121, // cornerFamilyBottomRight
      0x7f040122, // cornerFamilyTopLeft
      0x7f040123, // cornerFamilyTopRight
      0x7f040125, // cornerSize
      0x7f040126, // cornerSizeBottomLeft
      0x7f040127, // cornerSizeBottomRight
      0x7f040128, // cornerSizeTopLeft
      0x7f040129 // cornerSizeTopRight
    };
    public static final int ShapeAppearance_cornerFamily = 0;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 1;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 2;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 3;
    public static final int ShapeAppearance_cornerFamilyTopRight = 4;
    public static final int ShapeAppearance_cornerSize = 5;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 6;
    public static final int ShapeAppearance_cornerSizeBottomRight = 7;
    public static final int ShapeAppearance_cornerSizeTopLeft = 8;
    public static final int ShapeAppearance_cornerSizeTopRight = 9;
  }
}
