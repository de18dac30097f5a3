/*
 * Evaluates the seven bitwise commands on runtime values by converting each evaluated argument
 * from a double to an integer, applying the matching Java operator, and wrapping the result in a
 * new DoubleValue. The constructor records every handled command in the inherited list, which lets
 * defaultFail tell a handled but unimplemented command apart from an unknown one. evaluate parses
 * the command name and dispatches to a static helper. Each helper checks the argument count before
 * touching the list, then evaluates its arguments through the scope in order, left before right.
 */
package com.google.analytics.runtime.evaluators;

import com.google.analytics.runtime.Scope;
import com.google.analytics.runtime.Utils;
import com.google.analytics.runtime.entities.DoubleValue;
import com.google.analytics.runtime.entities.RuntimeEntityValue;
import com.google.analytics.runtime.execution.Commands;

import java.util.List;

public class BitwiseCommandEvaluator extends CommandEvaluator {
  public BitwiseCommandEvaluator() {
    this.handledCommands.add(Commands.BITWISE_AND);
    this.handledCommands.add(Commands.BITWISE_LEFT_SHIFT);
    this.handledCommands.add(Commands.BITWISE_NOT);
    this.handledCommands.add(Commands.BITWISE_OR);
    this.handledCommands.add(Commands.BITWISE_RIGHT_SHIFT);
    this.handledCommands.add(Commands.BITWISE_UNSIGNED_RIGHT_SHIFT);
    this.handledCommands.add(Commands.BITWISE_XOR);
  }

  @Override
  public RuntimeEntityValue evaluate(
      String command, Scope scope, List<RuntimeEntityValue> arguments) {
    // Any command not matched by the seven cases reaches defaultFail, which always throws instead
    // of returning a value.
    Commands name = Utils.parseCommand(command);
    switch (name) {
      case BITWISE_AND:
        return bitwiseAnd(scope, arguments);
      case BITWISE_LEFT_SHIFT:
        return bitwiseLeftShift(scope, arguments);
      case BITWISE_NOT:
        return bitwiseNot(scope, arguments);
      case BITWISE_OR:
        return bitwiseOr(scope, arguments);
      case BITWISE_RIGHT_SHIFT:
        return bitwiseRightShift(scope, arguments);
      case BITWISE_UNSIGNED_RIGHT_SHIFT:
        return bitwiseUnsignedRightShift(scope, arguments);
      case BITWISE_XOR:
        return bitwiseXor(scope, arguments);
      default:
        return super.defaultFail(command);
    }
  }

  /*********************************************************************************
   * Helper Methods
   *********************************************************************************/

  private static DoubleValue bitwiseAnd(Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_AND, 2, arguments);
    // Both operands are evaluated through the scope before the operator runs, so any side effects
    // of the first argument happen before those of the second.
    int left = Utils.doubleToInt(scope.evaluate(arguments.get(0)).getDouble());
    int right = Utils.doubleToInt(scope.evaluate(arguments.get(1)).getDouble());
    // Any int fits exactly in a double, so the widening cast loses nothing; for example, 6 & 3
    // gives 2, returned as 2.0.
    return new DoubleValue((double) (left & right));
  }

  private static DoubleValue bitwiseOr(Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_OR, 2, arguments);
    int left = Utils.doubleToInt(scope.evaluate(arguments.get(0)).getDouble());
    int right = Utils.doubleToInt(scope.evaluate(arguments.get(1)).getDouble());
    return new DoubleValue((double) (left | right));
  }

  private static DoubleValue bitwiseXor(Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_XOR, 2, arguments);
    int left = Utils.doubleToInt(scope.evaluate(arguments.get(0)).getDouble());
    int right = Utils.doubleToInt(scope.evaluate(arguments.get(1)).getDouble());
    return new DoubleValue((double) (left ^ right));
  }

  private static DoubleValue bitwiseNot(Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_NOT, 1, arguments);
    int right = Utils.doubleToInt(scope.evaluate(arguments.get(0)).getDouble());
    // The complement of a signed int flips every bit, so for example 5 becomes -6 and is returned
    // as -6.0.
    return new DoubleValue((double) ~right);
  }

  private static DoubleValue bitwiseLeftShift(Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_LEFT_SHIFT, 2, arguments);
    int left = Utils.doubleToInt(scope.evaluate(arguments.get(0)).getDouble());
    // The shift count is read with doubleToUnsignedInt into a long, unlike the left operand. After
    // the mask below, a count of 33 becomes 1, so 1 shifted by 33 yields 2.
    long right = Utils.doubleToUnsignedInt(scope.evaluate(arguments.get(1)).getDouble());
    // Make sure we shift by less than 32 bits: only the low five bits of the
    // shift count are used.
    right &= 0x1F;
    return new DoubleValue((double) (left << right));
  }

  private static DoubleValue bitwiseRightShift(Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_RIGHT_SHIFT, 2, arguments);
    int left = Utils.doubleToInt(scope.evaluate(arguments.get(0)).getDouble());
    long right = Utils.doubleToUnsignedInt(scope.evaluate(arguments.get(1)).getDouble());
    // Make sure we shift by less than 32 bits: only the low five bits of the
    // shift count are used.
    right &= 0x1F;
    // The >> operator copies the sign bit into the vacated bits, so -8 shifted by 1 gives -4
    // rather than a large positive value.
    return new DoubleValue((double) (left >> right));
  }

  private static DoubleValue bitwiseUnsignedRightShift(
      Scope scope, List<RuntimeEntityValue> arguments) {
    Utils.assertOperationArguments(Commands.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, arguments);
    // Here the left operand is also read with doubleToUnsignedInt and held in a long, so >>>
    // shifts a 64-bit value and fills the vacated high bits with zeros.
    long left = Utils.doubleToUnsignedInt(scope.evaluate(arguments.get(0)).getDouble());
    long right = Utils.doubleToUnsignedInt(scope.evaluate(arguments.get(1)).getDouble());
    // Make sure we shift by less than 32 bits: only the low five bits of the
    // shift count are used.
    right &= 0x1F;
    return new DoubleValue((double) (left >>> right));
  }
}
