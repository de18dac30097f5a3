package com.google.android.apps.enterprise.cpanel.model.audit;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This class is a representation of an audit activity log event with human readable descriptions.
 */
public class ReadableAuditLogEvent {
  private final AuditLogEvent event;
  private String description;
  private String message;
  private String type;

  public ReadableAuditLogEvent(AuditLogEvent event) {
    this.event = event;
    // All three strings are resolved once, here, with the resources current at construction.
    init();
  }

  public String getMessage() {
    return message;
  }

  public String getDescription() {
    return description;
  }

  public String getType() {
    return type;
  }

  protected Resources getResources() {
    return CpanelInjector.getInstance().getCurrentResources();
  }

  /**
   * Initializes the readable representation of an event.
   */
  private void init() {
    Resources res = getResources();

    /*
     * Parsing the type field into a human readable string. If we don't recognize the type then we
     * just output the type string.
     */
    try {
      // valueOf is case-sensitive and throws IllegalArgumentException for any unlisted name, the
      // empty string included. The catch then falls back to the raw type.
      AuditTypeName eventType = AuditTypeName.valueOf(event.getEventType());
      type = res.getString(eventType.name);
    } catch (IllegalArgumentException e) {
      type = event.getEventType();
    }

    /*
     * Parsing the message and the description fields into human readable strings. If we don't
     * recognize the event then we just output the event name and build a default description of the
     * supplied parameters.
     */
    try {
      AuditEventName eventName = AuditEventName.valueOf(event.getName());
      message = res.getString(eventName.name);
      // The description resource is a format string. Its arguments arrive in the order the raw
      // template names them, and a parameter absent from the event is passed as null.
      description = res.getString(eventName.description, getParameterValues(res, eventName));
    } catch (IllegalArgumentException e) {
      /*
       * Cannot recognize the event, so the description is built from the list of parameters and
       * their values
       */
      message = event.getName();
      description = buildParameterMap(res);
    }
  }

  /*
   * Builds a list of parameter names and values.
   */
  private String buildParameterMap(Resources res) {
    StringBuilder builder = new StringBuilder();

    // Each parameter value will be listed on its own line in the following pattern:
    // name : value
    AuditLogParameter[] parameters = event.getParameters();
    for (AuditLogParameter param : parameters) {
      // Attempt to decode the parameter name. If we cannot recognize the parameter then we just use
      // the raw name
      String name;

      try {
        AuditParameterName parameterName = AuditParameterName.valueOf(param.getName());
        name = res.getString(parameterName.name);
      } catch (IllegalArgumentException e) {
        // Cannot recognize the parameter name
        name = param.getName();
      }

      String value = param.getValue();
      // Creates string in the form name : value\n
      builder.append(name + " : " + value + "\n");
    }

    // Removes the trailing newline character
    if (builder.length() > 0) {
      builder.deleteCharAt(builder.length() - 1);
    }

    return builder.toString();
  }

  /*
   * Retrieves the list of audit log parameter values that can be inserted directly into the
   * description string using String.format.
   */
  private Object[] getParameterValues(Resources res, AuditEventName eventName) {
    List<String> orderedParams = getOrderedParamsForDesc(res, eventName);

    // Save all parameter values in a map so they can be ordered to fill the description template.
    AuditLogParameter[] parameters = event.getParameters();
    Map<String, String> nameToValueMap = Maps.newHashMap();
    for (AuditLogParameter param : parameters) {
      // If a parameter name repeats, the last value wins.
      nameToValueMap.put(param.getName(), param.getValue());
    }

    int numberParams = orderedParams.size();
    Object[] params = new Object[numberParams];

    // Reorders the parameter values to insert them into the description template.
    for (int i = 0; i < numberParams; i++) {
      params[i] = nameToValueMap.get(orderedParams.get(i));
    }

    return params;
  }

  /*
   * Figures out the correct order to fill the description set of parameters.
   * 
   * For example, the description "{user_email} has change his/her password from {old_password} to
   * {new_password}" would return [user_email, old_password, new_password].
   */
  static List<String> getOrderedParamsForDesc(Resources res, AuditEventName eventName) {
    // rawDescription names the placeholders. Their order must match the argument positions in the
    // description format string, because values are passed by position.
    String desc = res.getString(eventName.rawDescription);
    List<String> results = Lists.newArrayList();
    int fromIndex = 0;
    while ((fromIndex = desc.indexOf("{", fromIndex)) >= 0) {
      int startIdx = fromIndex + 1;
      int endIdx = desc.indexOf("}", startIdx + 1);
      results.add(desc.substring(startIdx, endIdx));
      // Scanning resumes at the closing brace, so each placeholder is read once. For "{a} to {b}"
      // the opening braces sit at 0 and 7, which gives [a, b].
      fromIndex = endIdx;
    }
    return results;
  }

  /**
   * An ordering comparator on {@link AuditEventName}.
   * 
   */
  public static Comparator<AuditEventName> getEventComparator() {
    return new Comparator<AuditEventName>() {

      @Override
      public int compare(AuditEventName o1, AuditEventName o2) {
        Resources res = CpanelInjector.getInstance().getCurrentResources();
        // Orders by display label, not by enum order. Resources are fetched again on every
        // comparison.
        return res.getString(o1.name).compareTo(res.getString(o2.name));
      }

    };
  }
}
