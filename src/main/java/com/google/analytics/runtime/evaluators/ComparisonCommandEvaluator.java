package com.google.analytics.runtime.evaluators;

import com.google.analytics.runtime.Scope;
import com.google.analytics.runtime.Utils;
import com.google.analytics.runtime.entities.BooleanValue;
import com.google.analytics.runtime.entities.DoubleValue;
import com.google.analytics.runtime.entities.JavascriptValue;
import com.google.analytics.runtime.entities.NullValue;
import com.google.analytics.runtime.entities.RuntimeEntityValue;
import com.google.analytics.runtime.entities.StringValue;
import com.google.analytics.runtime.entities.UndefinedValue;
import com.google.analytics.runtime.execution.Commands;

import java.util.List;

public class ComparisonCommandEvaluator extends CommandEvaluator {
  public ComparisonCommandEvaluator() {
    this.handledCommands.add(Commands.EQUALS);
    this.handledCommands.add(Commands.GREATER_THAN);
    this.handledCommands.add(Commands.GREATER_THAN_EQUALS);
    this.handledCommands.add(Commands.IDENTITY_EQUALS);
    this.handledCommands.add(Commands.IDENTITY_NOT_EQUALS);
    this.handledCommands.add(Commands.LESS_THAN);
    this.handledCommands.add(Commands.LESS_THAN_EQUALS);
    this.handledCommands.add(Commands.NOT_EQUALS);
  }

  /** {@inheritDoc} */
  @Override
  public RuntimeEntityValue evaluate(
      String command, Scope scope, List<RuntimeEntityValue> arguments) {
    // The count is checked before get(0) and get(1), so a wrong number of arguments fails here.
    Utils.assertOperationArguments(Utils.parseCommand(command), 2, arguments);

    // Evaluate the left and right hand side only once.
    RuntimeEntityValue left = scope.evaluate(arguments.get(0));
    RuntimeEntityValue right = scope.evaluate(arguments.get(1));

    boolean isTrue;
    switch (Utils.parseCommand(command)) {
      case EQUALS:
        isTrue = abstractEquals(left, right);
        break;
      case GREATER_THAN:
        // a > b is computed as b < a, and a >= b as b <= a. Both sides are already evaluated
        // above, so swapping them does not change evaluation order.
        isTrue = lessThan(right, left);
        break;
      case GREATER_THAN_EQUALS:
        isTrue = lessThanEquals(right, left);
        break;
      case IDENTITY_EQUALS:
        isTrue = Utils.strictEquals(left, right);
        break;
      case IDENTITY_NOT_EQUALS:
        isTrue = !Utils.strictEquals(left, right);
        break;
      case LESS_THAN:
        isTrue = lessThan(left, right);
        break;
      case LESS_THAN_EQUALS:
        isTrue = lessThanEquals(left, right);
        break;
      case NOT_EQUALS:
        isTrue = !abstractEquals(left, right);
        break;
      default:
        return super.defaultFail(command);
    }
    // The result is one of the shared TRUE_RESULT and FALSE_RESULT constants, never a new
    // instance.
    return isTrue ? RuntimeEntityValue.TRUE_RESULT : RuntimeEntityValue.FALSE_RESULT;
  }

  /*********************************************************************************
   * Helper Methods
   *********************************************************************************/

  /**
   * Compares two values to determine if the left hand side is less than the right hand side. The
   * type conversion here is general conforming to the ECMA 5.1 specification.
   */
  private static boolean lessThan(RuntimeEntityValue lhs, RuntimeEntityValue rhs) {
    // Converting first means a JavascriptValue compared with a string takes the string branch
    // below.
    if (lhs instanceof JavascriptValue) {
      // Handle the rare case where we need to compare javascript values.
      lhs = new StringValue(lhs.getString());
    }
    if (rhs instanceof JavascriptValue) {
      // Handle the rare case where we need to compare javascript values.
      rhs = new StringValue(rhs.getString());
    }

    if (lhs instanceof StringValue && rhs instanceof StringValue) {
      // If both hand sides are strings, then do a lexicographical comparison.
      String lhsString = lhs.getString();
      String rhsString = rhs.getString();
      // This is the same as compareTo < 0. compareTo orders by UTF-16 code unit, so "B" < "a" is
      // true.
      return !(lhsString.compareTo(rhsString) >= 0);
    }

    // Mixed operands reach this point too, so a string compared with a number is compared
    // numerically.
    double lhsDouble = lhs.getDouble();
    double rhsDouble = rhs.getDouble();
    // If either one is NaN, the comparison is undefined; here it yields false.
    if (Double.isNaN(lhsDouble) || Double.isNaN(rhsDouble)) {
      // As a result, both 1 < NaN and NaN < 1 are false.
      return false;
    }

    // If the left hand side is -0 and the right hand side is +0 then these are "equal"
    // and we can return false. If the left hand side is +0 and the right hand side is -0,
    // these are also considered "equal" and we can return false.
    if ((lhsDouble == 0.0 && rhsDouble == -0.0) || (lhsDouble == -0.0 && rhsDouble == 0.0)) {
      // Double.compare orders -0.0 below 0.0, so without this check -0 < +0 would be true. Because
      // 0.0 == -0.0 holds in Java, this returns false whenever both values are zero.
      return false;
    }
    // Return whether the one double is less than the other.
    return !(Double.compare(lhsDouble, rhsDouble) >= 0);
  }

  /**
   * Evaluates the equals (==) operation, which allows for coercion.
   *
   * @param lhs Left hand side of the comparison
   * @param rhs Right hand side of the comparison
   * @return true if the left hand side and right hand side are equal
   */
  private static boolean abstractEquals(RuntimeEntityValue lhs, RuntimeEntityValue rhs) {
    // Operands of the same class are compared without any conversion.
    if (lhs.getClass().equals(rhs.getClass())) {
      // Only worry about comparisons if the lhs class matches the rhs class.
      if (lhs instanceof UndefinedValue || lhs instanceof NullValue) {
        // If the lhs and the rhs classes are the same, and the lhs is undefined or null,
        // then the rhs must be null or undefined and therefore they are equal.
        return true;
      } else if (lhs instanceof DoubleValue) {
        // For doubles, check if either one is NaN. 'Not a number' is never
        // equal to anything, including another NaN value.
        if (Double.isNaN(lhs.getDouble()) || Double.isNaN(rhs.getDouble())) {
          return false;
        }
        // Unboxing with doubleValue makes -0.0 == 0.0 true, whereas Double.equals would treat them
        // as different.
        return lhs.getDouble().doubleValue() == rhs.getDouble().doubleValue();
      } else if (lhs instanceof StringValue) {
        return lhs.getString().equals(rhs.getString());
      } else if (lhs instanceof BooleanValue) {
        return lhs.getBoolean().equals(rhs.getBoolean());
      } else {
        // Any other pair of the same class is equal only when both are the same instance.
        return lhs == rhs; // Compare based on reference
      }
    } else if (((lhs instanceof UndefinedValue) || (lhs instanceof NullValue))
        && ((rhs instanceof UndefinedValue) || (rhs instanceof NullValue))) {
      // If lhs and rhs are of different types, but are either undefined or null,
      // these are, as per the specification, equal.
      return true;
    } else if (lhs instanceof DoubleValue && rhs instanceof StringValue) {
      // The string side is converted to a number and the pair is compared again as two numbers.
      return abstractEquals(lhs, new DoubleValue(rhs.getDouble()));
    } else if (lhs instanceof StringValue && rhs instanceof DoubleValue) {
      return abstractEquals(new DoubleValue(lhs.getDouble()), rhs);
    } else if (lhs instanceof BooleanValue) {
      // A boolean on either side becomes a number first, and the recursion may then convert the
      // other side as well. Each recursive call replaces one side with a DoubleValue or
      // StringValue, so the recursion always ends.
      return abstractEquals(new DoubleValue(lhs.getDouble()), rhs);
    } else if (rhs instanceof BooleanValue) {
      return abstractEquals(lhs, new DoubleValue(rhs.getDouble()));
    } else if ((lhs instanceof StringValue || lhs instanceof DoubleValue)
        && rhs instanceof JavascriptValue) {
      return abstractEquals(lhs, new StringValue(rhs.getString()));
    } else if (lhs instanceof JavascriptValue
        && (rhs instanceof StringValue || rhs instanceof DoubleValue)) {
      RuntimeEntityValue jsString = new StringValue(lhs.getString());
      return abstractEquals(jsString, rhs);
    } else {
      return false; // Don't know what it could be
    }
  }

  /** Compares two values to determine if the left hand side is less than or equal to the right. */
  private static boolean lessThanEquals(RuntimeEntityValue lhs, RuntimeEntityValue rhs) {
    if (lhs instanceof JavascriptValue) {
      // Handle the rare case where we need to compare javascript values.
      lhs = new StringValue(lhs.getString());
    }
    if (rhs instanceof JavascriptValue) {
      // Handle the rare case where we need to compare javascript values.
      rhs = new StringValue(rhs.getString());
    }

    // a <= b is computed as !(b < a). NaN is excluded first because lessThan returns false for
    // NaN, which would otherwise make the result true. Two strings skip the NaN test, so they are
    // compared even when their numeric form is NaN.
    if (lhs instanceof StringValue && rhs instanceof StringValue
        || !(Double.isNaN(lhs.getDouble())
            || Double.isNaN(rhs.getDouble()))) {
      // If both hand sides are strings, then do a lexicographical comparison.
      // Alternatively, if none of the doubles is NaN then do the numerical comparison.
      return !lessThan(rhs, lhs);
    } else {
      return false;
    }
  }
}
