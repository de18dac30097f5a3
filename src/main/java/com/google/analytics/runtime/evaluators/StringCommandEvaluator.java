/*
 * Evaluates JavaScript-style string method calls on a runtime string value. It picks a static
 * helper by command name and passes it the receiver, the scope and the raw argument expressions.
 * Each helper checks its argument count through Utils, evaluates the arguments it reads with
 * scope.evaluate, converts them with getString or getDouble, and returns a runtime value. No state
 * is kept between calls, and the class cannot be instantiated.
 */
package com.google.analytics.runtime.evaluators;

import com.google.analytics.runtime.Scope;
import com.google.analytics.runtime.Utils;
import com.google.analytics.runtime.entities.ArrayValue;
import com.google.analytics.runtime.entities.BooleanValue;
import com.google.analytics.runtime.entities.DoubleValue;
import com.google.analytics.runtime.entities.FunctionValue;
import com.google.analytics.runtime.entities.RuntimeEntityValue;
import com.google.analytics.runtime.entities.StringValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * StringCommandEvaluator implements the runtime evaluator for string commands, which are operations
 * running on strings.
 *
 * <p>The following intermediate method calls are supported: charAt, concat, hasOwnProperty,
 * indexOf, lastIndexOf, match, replace, search, slice, split, substring, toLocaleUpperCase,
 * toLocaleLowerCase, toLowerCase, toString, toUpperCase, trim
 *
 */
public class StringCommandEvaluator {

  /**
   * Arguments reach the helpers unevaluated, so each helper decides which arguments to evaluate
   * and in what order; any command name not listed throws IllegalArgumentException.
   */
  public static RuntimeEntityValue evaluate(
      String command,
      StringValue string,
      Scope scope,
      List<RuntimeEntityValue> arguments) {
    switch (command) {
      case "charAt":
        return charAtOp(string, scope, arguments);
      case "concat":
        return concatOp(string, scope, arguments);
      case "hasOwnProperty":
        return hasOwnPropertyOp(string, scope, arguments);
      case "indexOf":
        return indexOfOp(string, scope, arguments);
      case "lastIndexOf":
        return lastIndexOfOp(string, scope, arguments);
      case "match":
        return matchOp(string, scope, arguments);
      case "replace":
        return replaceOp(string, scope, arguments);
      case "search":
        return searchOp(string, scope, arguments);
      case "slice":
        return sliceOp(string, scope, arguments);
      case "split":
        return splitOp(string, scope, arguments);
      case "substring":
        return substringOp(string, scope, arguments);
      case "toLocaleUpperCase":
        return toLocaleUpperCaseOp(string, scope, arguments);
      case "toLocaleLowerCase":
        return toLocaleLowerCaseOp(string, scope, arguments);
      case "toLowerCase":
        return toLowerCaseOp(string, scope, arguments);
      case "toString":
        return toStringOp(string, scope, arguments);
      case "toUpperCase":
        return toUpperCaseOp(string, scope, arguments);
      case "trim":
        return trimOp(string, scope, arguments);
    }
    throw new IllegalArgumentException("Command not supported");
  }

  private static RuntimeEntityValue charAtOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("charAt", 1, arguments);
    int index = 0;
    if (arguments.size() > 0) {
      // The index defaults to 0 and is converted through Utils.toInteger, then cast to int.
      index = (int) Utils.toInteger((double)  scope.evaluate(
          arguments.get(0)).getDouble());
    }
    String stringVal = string.getString();
    // An out-of-range index returns the empty string instead of throwing; for example, "abc" with
    // index 5 or -1 gives "".
    if (index < 0 || index >= stringVal.length()) {
      return RuntimeEntityValue.EMPTY_STRING;
    }
    return new StringValue(String.valueOf(stringVal.charAt(index)));
  }

  private static RuntimeEntityValue concatOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    // With no arguments the receiver object itself is returned, not a new StringValue.
    if (arguments.size() == 0) {
      return string;
    }
    StringBuilder result = new StringBuilder(string.getString());
    for (int i = 0; i < arguments.size(); i++) {
      // Each argument is evaluated and appended in order, using its string form.
      result.append(scope.evaluate(arguments.get(i)).getString());
    }
    return new StringValue(result.toString());
  }

  private static RuntimeEntityValue hasOwnPropertyOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("hasOwnProperty", 1, arguments);
    String str = string.getString();
    RuntimeEntityValue argument = scope.evaluate(arguments.get(0));
    // String has only 2 builtin properties (length and indexed props).
    if ("length".equals(argument.getString())) {
      return BooleanValue.TRUE_RESULT;
    }
    // A non-numeric property name is expected to give a NaN double; NaN fails the floor
    // comparison, so the result is false.
    double index = argument.getDouble();
    // Only whole numbers in [0, length) count; for "abc", 2 gives true while 3 and 1.5 give false.
    if (index == Math.floor(index) && index >= 0 && index < str.length()) {
      return BooleanValue.TRUE_RESULT;
    } else {
      return BooleanValue.FALSE_RESULT;
    }
  }

  private static RuntimeEntityValue indexOfOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("indexOf", 2, arguments);
    String str = string.getString();
    // With no search argument, the method searches for the string form of the undefined value.
    String substr = (arguments.size() < 1)
        ? RuntimeEntityValue.UNDEFINED_VALUE.getString()
        : scope.evaluate(arguments.get(0)).getString();
    double fromIndex = (arguments.size() < 2)
        ? 0.0
        : scope.evaluate(arguments.get(1)).getDouble();
    fromIndex = Utils.toInteger((double)  fromIndex);
    // Java's indexOf treats a negative start as 0, and casting a huge double to int saturates at
    // Integer.MAX_VALUE.
    return new DoubleValue((double) str.indexOf(substr, (int) fromIndex));
  }

  private static RuntimeEntityValue lastIndexOfOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("lastIndexOf", 2, arguments);
    String stringVal = string.getString();
    String substring = (arguments.size() < 1)
        ? RuntimeEntityValue.UNDEFINED_VALUE.getString()
        : scope.evaluate(arguments.get(0)).getString();
    double start = (arguments.size() < 2)
        ? Double.NaN
        : scope.evaluate(arguments.get(1)).getDouble();
    // A missing or NaN start becomes positive infinity, which the int cast turns into
    // Integer.MAX_VALUE, so the whole string is searched backwards.
    start = Double.isNaN(start) ? java.lang.Double.POSITIVE_INFINITY :
        Utils.toInteger((double)  start);
    return new DoubleValue((double) stringVal.lastIndexOf(substring, (int) start));
  }

  // Returns an array with the first match, or null if the pattern is not found.
  private static RuntimeEntityValue matchOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("match", 1, arguments);
    String str = string.getString();
    String patternParam = (arguments.size() < 1)
        ? ""
        : scope.evaluate(arguments.get(0)).getString();
    // The argument is compiled as a Java regular expression, so invalid syntax throws
    // PatternSyntaxException. The default "" matches at position 0, which yields an array holding
    // one empty string.
    Pattern pattern = Pattern.compile(patternParam);
    Matcher matcher = pattern.matcher(str);
    if (matcher.find()) {
      // Only the whole text of the first match goes into the array; capture groups are not
      // included.
      return new ArrayValue(new StringValue(matcher.group()));
    }
    return RuntimeEntityValue.NULL_VALUE;
  }

  private static RuntimeEntityValue replaceOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("replace", 2, arguments);
    String replaceValue = RuntimeEntityValue.UNDEFINED_VALUE.getString();
    RuntimeEntityValue replaceWithValue = RuntimeEntityValue.UNDEFINED_VALUE;
    if (arguments.size() > 0) {
      replaceValue = scope.evaluate(arguments.get(0)).getString();
      if (arguments.size() > 1) {
        replaceWithValue = scope.evaluate(arguments.get(1));
      }
    }
    String str = string.getString();
    // The search value is found as a literal substring, not a regex, and only its first occurrence
    // is replaced; for example, "a-b-c" with "-" and "+" gives index 1 and the result "a+b-c".
    int index = str.indexOf(replaceValue);
    // If the search string is not found, return the source string.
    if (index < 0) {
      return string;
    }
    // A function replacement is called with the matched text, its index and the original string,
    // and its result's string form is inserted.
    if (replaceWithValue instanceof FunctionValue) {
      FunctionValue function = (FunctionValue) replaceWithValue;
      replaceWithValue =
          function.invoke(
              scope,
              Arrays.<RuntimeEntityValue>asList(
                  new StringValue(replaceValue), new DoubleValue((double) index), string));
    }
    String beginning = str.substring(0, index);
    String newString = replaceWithValue.getString();
    // The tail starts just after the matched text, so the text's length decides how much of the
    // string is removed.
    String end = str.substring(index + replaceValue.length());
    return new StringValue(
        new StringBuilder(beginning.length() + newString.length() + end.length())
            .append(beginning)
            .append(newString)
            .append(end)
            .toString());
  }

  private static RuntimeEntityValue searchOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("search", 1, arguments);
    String patternParam = RuntimeEntityValue.UNDEFINED_VALUE.getString();
    if (arguments.size() > 0) {
      patternParam = scope.evaluate(arguments.get(0)).getString();
    }
    String str = string.getString();
    // Unlike replace, search treats its argument as a Java regex and returns the start offset of
    // the first match.
    Pattern pattern = Pattern.compile(patternParam);
    Matcher matcher = pattern.matcher(str);
    if (matcher.find()) {
      return new DoubleValue((double) matcher.start());
    }
    return new DoubleValue(-1.0);
  }

  private static RuntimeEntityValue sliceOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("slice", 2, arguments);
    String str = string.getString();
    double start = 0.0;
    if (arguments.size() > 0) {
      start = scope.evaluate(arguments.get(0)).getDouble();
    }
    start = Utils.toInteger((double)  start);
    if (start < 0) {
      // A negative start counts back from the end and is clamped at 0; a positive start is capped
      // at the length.
      start = Math.max(str.length() + start, 0);
    } else {
      start = Math.min(start, str.length());
    }
    double end = str.length();
    if (arguments.size() > 1) {
      end = scope.evaluate(arguments.get(1)).getDouble();
    }
    end = Utils.toInteger((double)  end);
    if (end < 0) {
      end = Math.max(str.length() + end, 0);
    } else {
      end = Math.min(end, str.length());
    }
    // This keeps end from falling below start, so substring does not throw. For example, "hello"
    // with (3, 1) gives end 3 and "", and with (-3, 4) gives start 2, end 4 and "ll".
    end = Math.max(end - start, 0) + start;

    return new StringValue(str.substring((int) start, (int) end));
  }

  private static RuntimeEntityValue splitOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("split", 2, arguments);
    String str = string.getString();
    if (str.length() == 0) {
      // An empty receiver returns a one-element array holding that empty string, whatever the
      // separator or limit.
      return new ArrayValue(string);
    }
    List<RuntimeEntityValue> parts = new ArrayList<>();
    if (arguments.size() == 0) {
      // If no argument is provided, return one element with the whole string.
      parts.add(string);
    } else {
      String separatorStr = scope.evaluate(arguments.get(0)).getString();
      // The default limit is Integer.MAX_VALUE.
      long limit = 2147483648L - 1L;
      if (arguments.size() > 1) {
        limit = Utils.doubleToUnsignedInt(scope.evaluate(arguments.get(1)).getDouble());
      }
      if (limit == 0) {
        return new ArrayValue();
      }
      // Pattern.quote makes the separator literal. For the default limit, (int) limit + 1 wraps to
      // Integer.MIN_VALUE, and Java's split treats a negative limit as unlimited and keeps
      // trailing empty strings.
      String[] entries = str.split(Pattern.quote(separatorStr), (int) limit + 1);
      int start = 0;
      int end = entries.length;
      // With an empty separator, empty strings at either end of the Java result are dropped.
      if (separatorStr.equals("") && entries.length > 0) {
        if (entries[0].equals("")) {
          start = 1;
        }
        if (entries[entries.length - 1].equals("")) {
          --end;
        }
      }
      // Splitting with limit + 1 leaves the unsplit remainder as an extra last element; drop it.
      if (entries.length > limit) {
        --end;
      }
      for (int i = start; i < end; ++i) {
        parts.add(new StringValue(entries[i]));
      }
    }
    return new ArrayValue(parts);
  }

  private static RuntimeEntityValue substringOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArgumentsAtMost("substring", 2, arguments);
    String str = string.getString();
    int param1 = (arguments.size() > 0)
        ? (int) Utils.toInteger((double)  scope.evaluate(arguments.get(0)).getDouble())
        : 0;
    int param2 = (arguments.size() > 1)
        ? (int) Utils.toInteger((double)  scope.evaluate(arguments.get(1)).getDouble())
        : str.length();
    // Both bounds are clamped to [0, length], and a reversed pair is swapped, so "hello" with (4,
    // 1) gives "ell".
    param1 = Math.min(Math.max(param1, 0), str.length());
    param2 = Math.min(Math.max(param2, 0), str.length());
    int start = Math.min(param1, param2);
    int end = Math.max(param1, param2);
    return new StringValue(str.substring(start, end));
  }

  private static RuntimeEntityValue toStringOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("toString", 0, arguments);
    // The receiver is returned as is, after checking that no arguments were passed.
    return string;
  }

  private static RuntimeEntityValue toLocaleLowerCaseOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("toLocaleLowerCase", 0, arguments);
    String str = string.getString();
    // The no-argument toLowerCase uses the JVM's default locale, so results can differ by
    // platform; toLowerCase below fixes Locale.ENGLISH instead.
    return new StringValue(str.toLowerCase());
  }

  private static RuntimeEntityValue toLowerCaseOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("toLowerCase", 0, arguments);
    String str = string.getString();
    return new StringValue(str.toLowerCase(Locale.ENGLISH));
  }

  private static RuntimeEntityValue toLocaleUpperCaseOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("toLocaleUpperCase", 0, arguments);
    String str = string.getString();
    // Like toLocaleLowerCase, this depends on the JVM default locale, while toUpperCase uses
    // Locale.ENGLISH.
    return new StringValue(str.toUpperCase());
  }

  private static RuntimeEntityValue toUpperCaseOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("toUpperCase", 0, arguments);
    String str = string.getString();
    return new StringValue(str.toUpperCase(Locale.ENGLISH));
  }

  private static RuntimeEntityValue trimOp(
      StringValue string, Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments("trim", 0, arguments);
    String str = string.getString();
    // Java's trim removes leading and trailing characters at or below U+0020, which is not the
    // same set as Unicode whitespace.
    return new StringValue(str.trim());
  }

  private StringCommandEvaluator() {
    // prevents instantiation.
  }
}
