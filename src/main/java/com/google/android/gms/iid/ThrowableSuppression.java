package com.google.android.gms.iid;

public final class ThrowableSuppression {
    // Attaches a suppressed exception via reflection, ignoring any failure to do so.
    public static void addSuppressed(Throwable throwable, Throwable throwable2) {
        try {
            // Found by reflection so this links where Throwable lacks addSuppressed.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, throwable2);
        } catch (Exception e) {
        }
    }
}
