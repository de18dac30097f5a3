/*
 * Attaches t2 to t as a suppressed exception by invoking addSuppressed reflectively; any failure
 * of that call is swallowed.
 */
package com.google.android.libraries.storage.file.openers;

public final class ReadProtoOpener$$ExternalSyntheticBackport0
{
    public static void m(final Throwable t, final Throwable t2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, t2);
        }
        catch (Exception ex) {}
    }
}
