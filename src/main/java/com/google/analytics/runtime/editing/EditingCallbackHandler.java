package com.google.analytics.runtime.editing;

import com.google.analytics.runtime.Scope;
import com.google.analytics.runtime.Utils;
import com.google.analytics.runtime.dynamic.EventNativeFunctions;
import com.google.analytics.runtime.entities.DoubleValue;
import com.google.analytics.runtime.entities.PixieFunctionValue;
import com.google.analytics.runtime.entities.RuntimeEntityValue;

import java.util.Collections;
import java.util.TreeMap;

/**
 * Handles edit and create callbacks that may be pending for the next event.
 */
public class EditingCallbackHandler {

  public static final int CALLBACK_OK = 0;
  public static final int CALLBACK_UNMODIFIED = 1;
  public static final int CALLBACK_ERROR = 2;
  public static final int CALLBACK_UNKNOWN = -1;

  // Mapping from an integer priority to a PixieFunctionValue callback.
  final TreeMap<Integer, PixieFunctionValue> editCallbackMap =
      new TreeMap<Integer, PixieFunctionValue>();

  final TreeMap<Integer, PixieFunctionValue> createCallbackMap =
      new TreeMap<Integer, PixieFunctionValue>();

  /**
   * Save callbacks for a subsequent call to {@link #triggerCallbacks}.
   */
  public void register(String callbackName, int priority,
      PixieFunctionValue callback, String callbackType) {
    TreeMap<Integer, PixieFunctionValue> callbackMap;
    if ("create".equals(callbackType)) {
      callbackMap = createCallbackMap;
    } else if ("edit".equals(callbackType)) {
      callbackMap = editCallbackMap;
    } else {
      throw new IllegalStateException("Unknown callback type: " + callbackType);
    }
    addCallback(callbackMap, callback, priority);
  }

  /**
   * Trigger all pending edit and create callbacks based on the given source.
   *
   * @param scope The scope in which these callbacks should be called.
   * @param context the associated {@link EventContext} in which this logic
   *        is operating.
   */
  public void triggerCallbacks(Scope scope, EventContext context) {
    // A single handler bound to the context is passed to every edit and create callback.
    RuntimeEntityValue eventHandler = new EventNativeFunctions(context);

    // TreeMap iterates keys in ascending order, so lower priorities edit the event first and later
    // callbacks see their changes.
    for (Integer priority : editCallbackMap.keySet()) {
      // A fresh clone is taken before each callback, so a rollback undoes only the failing
      // callback's changes and keeps earlier successful edits.
      Event eventBeforeEdit = context.getOutputEvent().clone();
      int status = invokeCallback(scope, editCallbackMap.get(priority),
          eventHandler);
      // CALLBACK_OK, CALLBACK_UNMODIFIED and any other number keep the edits; only an error or a
      // non-numeric return restores the event.
      if (status == CALLBACK_ERROR || status == CALLBACK_UNKNOWN) {
        // Roll back event to a clone made before we called the function, since
        // the callback
        // failed at some point.
        context.setOutputEvent(eventBeforeEdit);
      }
    }
    // Create callbacks run only after every edit callback, and their status is ignored, so nothing
    // they do is rolled back.
    for (Integer priority : createCallbackMap.keySet()) {
      invokeCallback(scope, createCallbackMap.get(priority), eventHandler);
    }
  }

  private int invokeCallback(Scope callbackScope,
      PixieFunctionValue callbackFunction, RuntimeEntityValue eventHandler) {
    RuntimeEntityValue returnValue =
        callbackFunction.invoke(callbackScope,
            Collections.singletonList(eventHandler));
    // Only number return types are valid.
    if (returnValue instanceof DoubleValue) {
      return Utils.doubleToInt(returnValue.getDouble());
    }
    // A non-numeric return, including no return value, counts as CALLBACK_UNKNOWN and triggers a
    // rollback for edit callbacks.
    return CALLBACK_UNKNOWN;
  }

  /**
   * Adds the supplied callback to the specified map using the specified integer
   * priority. A duplicate priority is replaced by one past the highest priority
   * currently in the map.
   */
  private void addCallback(
      TreeMap<Integer, PixieFunctionValue> callbacks,
      PixieFunctionValue callback, int priority) {
    if (callbacks.containsKey(priority)) {
      // With keys {1, 5}, registering priority 1 again stores the callback at 6, so it runs after
      // every callback already registered.
      priority = callbacks.lastKey() + 1;
    }
    callbacks.put(priority, callback);
  }
}
