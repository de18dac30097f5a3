package com.google.analytics.runtime.evaluators;

import com.google.analytics.runtime.Scope;
import com.google.analytics.runtime.Utils;
import com.google.analytics.runtime.entities.RuntimeEntityValue;
import com.google.analytics.runtime.execution.Commands;

import java.util.ArrayList;
import java.util.List;

/**
 * The abstract base class that all of the individual command evaluators must extend so that each
 * individual command evaluator can declare what commands it handles.
 */
public abstract class CommandEvaluator {
  /**
   * Each subclass constructor fills this list, and defaultFail reads it to choose which exception
   * to throw. A command left out of the list is reported as not supported rather than not
   * implemented.
   */
  final List<Commands> handledCommands = new ArrayList<>();

  protected CommandEvaluator() {}

  /**
   * Use this helper method to evaluate a command. The command is converted to its String form and
   * passed to {@link #evaluate(String, Scope, List)}.
   *
   * @param command The command to evaluate, must never be null.
   * @param scope The current execution scope.
   * @param arguments The arguments to determine how to execute a given command.
   */
  public RuntimeEntityValue evaluate(
      Commands command, Scope scope, List<RuntimeEntityValue> arguments) {
    // This check runs before toString, so a null command fails with this message instead of a
    // NullPointerException.
    if (command == null) {
      throw new IllegalArgumentException("Command is null");
    }
    return evaluate(command.toString(), scope, arguments);
  }

  /**
   * Evaluates the given command.
   *
   * @param command The name of the command to evaluate.
   * @param scope The current execution scope.
   * @param arguments The arguments to determine how to execute a given command.
   * @return a RuntimeEntityValue that is the result of the evaluated command
   */
  public abstract RuntimeEntityValue evaluate(
      String command, Scope scope, List<RuntimeEntityValue> arguments);

  /**
   * Implementations call this when they cannot evaluate the command. It never returns normally.
   *
   * @param command The command passed to the evaluator.
   * @throws UnsupportedOperationException if the command is recognized but not implemented.
   * @throws IllegalArgumentException if the command is not recognized.
   */
  RuntimeEntityValue defaultFail(String command) {
    // The method is declared to return a value so that a switch default can write return
    // defaultFail(command).
    Commands name = Utils.parseCommand(command);
    if (this.handledCommands.contains(name)) {
      throw new UnsupportedOperationException("Command not implemented: " + command);
    }
    throw new IllegalArgumentException("Command not supported");
  }
}
