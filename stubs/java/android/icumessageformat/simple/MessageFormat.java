// Stand-in for the ICU named-argument message formatter (android.icumessageformat.simple): hands
// the pattern and the named arguments on to android.icu.text.MessageFormat.
package android.icumessageformat.simple;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formats ICU message patterns such as {@code "{COUNT, plural, one {# user} other {# users}}"}
 * with named arguments.
 */
public final class MessageFormat {

  private MessageFormat() {}

  /**
   * Formats the pattern for the locale with the arguments given as name, value, name, value, ...
   */
  public static String formatNamedArgs(Locale locale, String pattern, Object... namesAndValues) {
    Map<String, Object> arguments = new HashMap<>();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      arguments.put((String) namesAndValues[i], namesAndValues[i + 1]);
    }
    return new android.icu.text.MessageFormat(pattern, locale).format(arguments);
  }
}
