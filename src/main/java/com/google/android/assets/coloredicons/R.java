package com.google.android.assets.coloredicons;

public final class R {
    public static final class drawable {
        public static final int coloredicons_cic_create_300_36 = 0x7f080071;
        public static final int coloredicons_cic_create_32 = 0x7f080072;
        public static final int coloredicons_cic_create_36 = 0x7f080073;
        public static final int coloredicons_cic_create_700_36 = 0x7f080074;
    }
}
