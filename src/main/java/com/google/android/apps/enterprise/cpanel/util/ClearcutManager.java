package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.ClearcutLogger.LogEventBuilder;
import com.google.android.gms.clearcut.LogVerifier;
import com.google.android.libraries.consentverifier.ProtoCollectionBasis;
import com.google.android.libraries.consentverifier.logging.CollectionBasisLogVerifier;
import com.google.wireless.enterprise.cpanel.tracking.CPanelEventLogProto.CPanelEvent;
import com.google.wireless.enterprise.cpanel.tracking.CPanelEventLogProto.CPanelEvent.Environment;
import com.google.wireless.enterprise.cpanel.tracking.CPanelEventLogProto.CPanelEvent.Type;
import com.google.wireless.enterprise.cpanel.tracking.CPanelEventLogProto.CPanelEvent.View;

import logs.proto.wireless.enterprise.cpanel.CpanelMobileTrackingLogCollectionBasisHelper;

/**
 * Helper for managing access to the clearcut logging SDK. We have singleton instances of the
 * ClearcutManager in-order to get a single LOG_SOURCE_NAME assigned.
 */
public class ClearcutManager {
  // We must have a log source name for using clearcutLogging.
  private static final String LOG_SOURCE_NAME = "CPANEL_APP";
  // Singleton instance to be used across application.
  private static ClearcutManager clearcutManager = null;
  /**
   * Raw byte events in logEvent use this logger directly, bypassing the wrapper.
   */
  private final ClearcutLogger clearcutLogger;
  // Using a wrapper around ClearcutLogger for testing purpose.
  private final ClearcutLoggerWrapper clearcutLoggerWrapper;
  // Validates logs against a proto collection basis (consent model).
  private final LogVerifier logVerifier;

  /**
   * A null wrapper means the real logger gets wrapped; tests pass their own.
   */
  private ClearcutManager(Context context, ClearcutLoggerWrapper clearcutLoggerWrapper) {
    clearcutLogger = new ClearcutLogger(context, LOG_SOURCE_NAME, null);
    // The clearcutLoggerWrapper is null in-case of running App.
    if (null == clearcutLoggerWrapper) {
      this.clearcutLoggerWrapper = new ClearcutLoggerWrapper(clearcutLogger);
    } else {
      this.clearcutLoggerWrapper = clearcutLoggerWrapper;
    }

    // The verifier is attached only to logEvent's raw events, not to the typed events sent through
    // the wrapper.
    ProtoCollectionBasis basis =
        CpanelMobileTrackingLogCollectionBasisHelper.CPanelEvent.getInstance();
    logVerifier = CollectionBasisLogVerifier.newInstance(context, basis);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for add user operation in CPanel
   * and logs it.
   * 
   * @param timeTakenMillis
   * @return logged CPanelEvent
   */
  public CPanelEvent logAddUserLatencyMetrics(final long timeTakenMillis) {
    // Adding a user always counts one entity.
    CPanelEvent addUserEvent =
        createEvent(Type.TYPE_CLOSE, View.ADD_USER, 1, timeTakenMillis);
    return logCPanelEvent(addUserEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for add group operation in CPanel
   * and logs it.
   * 
   * @param timeTakenMillis
   * @return logged CPanelEvent
   */
  public CPanelEvent logAddGroupLatencyMetrics(final long timeTakenMillis) {
    // Adding a group also always counts one entity.
    CPanelEvent addGroupEvent =
        createEvent(Type.TYPE_CLOSE, View.ADD_GROUP, 1, timeTakenMillis);
    return logCPanelEvent(addGroupEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for delete group operation in CPanel
   * and logs it.
   * 
   * @param timeTakenMillis
   * @param groups 
   * @return logged CPanelEvent
   */
  public CPanelEvent logDeleteGroupLatencyMetrics(final long timeTakenMillis, final int groups) {
    // Here the entity count comes from the caller, unlike add user and add group, which fix it at
    // 1.
    CPanelEvent deleteGroupEvent =
        createEvent(Type.TYPE_CLOSE, View.DELETE_GROUP, groups, timeTakenMillis);
    return logCPanelEvent(deleteGroupEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for delete user operation in CPanel
   * and logs it.
   * 
   * @param timeTakenMillis
   * @param numberOfUsers the number of user delete operation invoked for at a time
   * @return logged CPanelEvent
   */
  public CPanelEvent logDeleteUserLatencyMetrics(final long timeTakenMillis,
      final int numberOfUsers) {
    CPanelEvent deleteUserEvent =
        createEvent(Type.TYPE_CLOSE, View.DELETE_USER, numberOfUsers, timeTakenMillis);
    return logCPanelEvent(deleteUserEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for list user operation in CPanel
   * and logs it.
   * 
   * @param timeTakenMillis
   * @param numberOfUsers
   * @return logged CPanelEvent
   */
  public CPanelEvent logListUserLatencyMetrics(final long timeTakenMillis,
      final int numberOfUsers) {
    CPanelEvent listUserEvent =
        createEvent(Type.TYPE_CLOSE, View.LIST_USER, numberOfUsers, timeTakenMillis);
    return logCPanelEvent(listUserEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for list group operation in CPanel
   * and logs it.
   * 
   * @param timeTakenMillis
   * @param groups number of groups
   * @return logged CPanelEvent
   */
  public CPanelEvent logListGroupLatencyMetrics(final long timeTakenMillis,
      final int groups) {
    CPanelEvent listGroupEvent =
        createEvent(Type.TYPE_CLOSE, View.LIST_GROUPS, groups, timeTakenMillis);
    return logCPanelEvent(listGroupEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for list audit logs operation in
   * CPanel and logs it.
   * 
   * @param timeTakenMillis
   * @param auditLogs number of audit Log entries
   * @return logged CPanelEvent
   */
  public CPanelEvent logListAuditLogsLatencyMetrics(final long timeTakenMillis, final int auditLogs) {
    CPanelEvent listAuditLogsEvent = createEvent(Type.TYPE_CLOSE, View.LIST_AUDIT_LOGS,
        auditLogs, timeTakenMillis);
    return logCPanelEvent(listAuditLogsEvent);
  }

  /**
   * Constructs a CPanelEvent object specifying total time taken for list notifications operation in
   * CPanel and logs it.
   * 
   * @param timeTakenMillis
   * @param notifications number of notification entries
   * @return logged CPanelEvent
   */
  public CPanelEvent logListNotificationsLatencyMetrics(final long timeTakenMillis, final int notifications) {
    CPanelEvent listNotificationsEvent = createEvent(Type.TYPE_CLOSE, View.LIST_NOTIFICATIONS,
        notifications, timeTakenMillis);
    return logCPanelEvent(listNotificationsEvent);
  }
  
  /**
   * Constructs a CPanelEvent object specifying total time taken for adding a user to a group in
   * CPanel and logs it.
   * 
   * @param timeTakenMillis
   * @param groups
   * @return logged CPanelEvent
   */
  public CPanelEvent logAddMemberToGroupLatencyMetrics(final long timeTakenMillis, final int groups) {
    CPanelEvent addMemberToGroupEvent = createEvent(Type.TYPE_CLOSE, View.ADD_USER_TO_GROUP, groups,
        timeTakenMillis);
    return logCPanelEvent(addMemberToGroupEvent);
  }
  
  /**
   * Every latency event is TYPE_CLOSE. For example, deleting 3 users in 850 ms gives entityCount 3
   * and timetakenMillis 850.
   */
  private CPanelEvent createEvent(final Type type, final View view, final int entityCount,
      final long timetakenMillis) {
    CPanelEvent event = CPanelEvent.newBuilder().setType(type).setView(view)
        .setEntityCount(entityCount).setTimetakenMillis(timetakenMillis).setEnv(getEnvironment())
        .build();
    return event;
  }

  /**
   * Only device test environments report TEST. Every other environment reports PROD.
   */
  private CPanelEvent.Environment getEnvironment() {
    if (CPanelApplication.getEnvironment().isDeviceTestEnvironment()) {
      return Environment.TEST;
    } else {
      return Environment.PROD;
    }
  }

  /**
   * Logs the event through the clearcutLoggerWrapper when Clearcut logging is enabled.
   * 
   * @return the CPanelEvent passed in
   */
  private CPanelEvent logCPanelEvent(CPanelEvent cPanelEvent) {
    // The event is built and returned even when logging is disabled, so callers get the same value
    // either way.
    if (CPanelApplication.getEnvironment().isClearcutLoggingEnabled()) {
      LogEventBuilder logEventBuilder = clearcutLoggerWrapper.newEvent(cPanelEvent);
      logEventBuilder.log();
    } else {
      CpanelLogger.logv("ClearcutLogging is disabled!");
    }
    return cPanelEvent;
  }

  // Logs raw event bytes under the given log source, checked by the log verifier.
  public void logEvent(String logSourceName, byte[] bytes) {
    // Unlike logCPanelEvent, nothing goes to Logcat when disabled. The log source name given here
    // replaces LOG_SOURCE_NAME for this event.
    if (CPanelApplication.getEnvironment().isClearcutLoggingEnabled()) {
      LogEventBuilder logEventBuilder = clearcutLogger.newEvent(bytes);
      logEventBuilder.setLogVerifier(logVerifier);
      logEventBuilder.setLogSourceName(logSourceName);
      logEventBuilder.log();
    }
  }

  /**
   * The first call fixes the instance, and any context or wrapper passed later is ignored. A test
   * wrapper therefore only takes effect if this runs before any other getInstance.
   */
  public static synchronized ClearcutManager getInstance(Context context,
      ClearcutLoggerWrapper clearcutLoggerWrapper) {
    if (clearcutManager == null) {
      // The application context keeps the singleton from holding on to an Activity after it is
      // destroyed.
      clearcutManager =
          new ClearcutManager(context.getApplicationContext(), clearcutLoggerWrapper);
    }
    return clearcutManager;
  }

  /**
   * Returns the same singleton as the two-argument overload, creating it with the real logger if
   * absent.
   */
  public static synchronized ClearcutManager getInstance(Context context) {
    if (clearcutManager == null) {
      clearcutManager = new ClearcutManager(context.getApplicationContext(), null);
    }
    return clearcutManager;
  }
}
