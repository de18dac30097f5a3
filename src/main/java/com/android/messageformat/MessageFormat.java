/*
 * Formats named-argument message patterns through the ICU simple formatter, while letting the
 * calling thread read from disk under StrictMode. The two shorter overloads supply the default
 * locale and pass through to the locale-taking one.
 */
package com.android.messageformat;

import android.content.Context;
import android.os.StrictMode;

import java.util.Locale;

public final class MessageFormat {
    public static final String formatNamedArgs(Locale locale, String pattern, Object... args) {
        // The previous policy is restored in finally, so it is put back even if formatting throws.
        StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
        try {
            return android.icumessageformat.simple.MessageFormat.formatNamedArgs(locale, pattern, args);
        } finally {
            StrictMode.setThreadPolicy(originalPolicy);
        }
    }

    public static final String formatNamedArgs(String pattern, Object... args) {
        return formatNamedArgs(Locale.getDefault(), pattern, args);
    }

    public static final String formatNamedArgs(Context context, int id, Object... args) {
        // Only the pattern comes from the context's resources; the locale is still
        // Locale.getDefault().
        return formatNamedArgs(Locale.getDefault(), context.getResources().getString(id), args);
    }

    private MessageFormat() {
    }
}
