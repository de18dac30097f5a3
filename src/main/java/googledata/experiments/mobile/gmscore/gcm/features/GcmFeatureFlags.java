/*
 * Declares parameterless read-only accessors for the GCM feature flags. They return boolean for
 * switches, long for counts, sizes and durations, and String for text values such as hosts and
 * senders. Apart from compiled(), each accessor is named in camel case after a key constant in
 * GcmFeatureConstants. The unit of a long shows only in the name suffix (S, Secs, Sec, Ms, Millis,
 * Seconds), so callers must convert by that suffix.
 */
package googledata.experiments.mobile.gmscore.gcm.features;

/**
 * The Phenotype flags API for the GCM features.
 */
public interface GcmFeatureFlags {

  /**
   * Has no matching key constant in GcmFeatureConstants.
   */
  boolean compiled();

  boolean addFidToExtrasBundle();

  boolean addFlagIncludeStoppedPackagesToIntent();

  String c2dmAidUrl();

  boolean cacheWifiSsidWithoutGetNetCap();

  boolean catchAlarmCancelNpes();

  boolean checkinEnableIdTokenFile();

  boolean checkLoginNullAuthToken();

  boolean checkNullUnackedS2did();

  boolean checkQueueOnRestartInBackgroundThread();

  long clearcutLoggingPeriodSecs();

  long clearcutQosTier();

  long dataMessageMaxSize();

  /**
   * Returns the raw String; as the Unparsed suffix says, splitting it into categories is left to
   * the caller.
   */
  String dataMessageWhitelistedCategoriesUnparsed();

  long defaultTtlSec();

  boolean deleteS2dIdsOnTooBigException();

  /**
   * Returns a long, so callers compare a number instead of testing a boolean.
   */
  long diagnosticsDevMode();

  boolean doNotConnectWithMissingAndroidId();

  boolean doNothingInSecondaryUserServiceLifecycleHooks();

  boolean enableCheckboxCollection();

  boolean enableClientQueueEventsForProxyNotifications();

  boolean enableCompatPreconditionChecks();

  boolean enableDozeNotification();

  boolean enableEarthquakeTopicUpdates();

  boolean enableForwardingActionableNotifications();

  boolean enablePeriodicRestartLocksWhileProcessingPackets();

  boolean enableProcessPreviouslyQueuedMessages();

  boolean enableProxyingNotificationMessages();

  boolean enableRedesignedConnectionPackage();

  boolean enableRegistrationEventlog2();

  /**
   * Returns a long although named like a switch, so a caller checks its numeric value.
   */
  long enableServiceRestartAlarm();

  boolean enableTcpUserTimeout();

  boolean forwardInstantAppUsingIntentOperation();

  long gcmClientQueueInitialRetryDelayS();

  long gcmClientQueueMaxMessagesForDoze();

  long gcmClientQueueMaxMessagesForRetry();

  long gcmClientQueueMaxRetries();

  /**
   * Returns a long, not a boolean, despite the Enabled wording.
   */
  long gcmConnectionEnabled();

  long gcmDirectBootRefreshS();

  String gcmDirectBootScope();

  boolean gcmEnableClientQueueCounters();

  boolean gcmEnableErrAuthFallback();

  boolean gcmEnableWearIosOptimization();

  boolean gcmFallbackReconnect();

  long gcmGmsRegRefreshS();

  long gcmGroupsMsgFormat();

  String gcmGroupSender();

  long gcmGroupsRefreshPeriodS();

  long gcmHcBackoff();

  boolean gcmIncludeDozeModeInLogs();

  /**
   * In milliseconds, per the Ms suffix, even though the backing key gcm_maximum_backoff names no
   * unit.
   */
  long gcmMaximumBackoffMs();

  long gcmMaxClientEvents();

  long gcmMessageRemoveAckThreshold();

  long gcmMinimumBackoffMs();

  long gcmMinReconnectBackoffMs();

  long gcmNetworkIdIpv4KeyBytes();

  long gcmNetworkIdIpv6KeyBytes();

  long gcmNumRegisterThreads();

  long gcmSoTimeout();

  /**
   * Returns a boolean, not a duration, despite the Delay wording.
   */
  boolean gcmStoreReconnectDelay();

  boolean getGmsRegistrationTokenOnUpdate();

  boolean getSsidThroughCallbackAndCacheIt();

  String gmsGcmSender();

  long gmsMaxNoNetworkReconnectDelay();

  long gmsMaxReconnectDelay();

  long gmsMinConnectionDuration();

  String gsfTokenFiles();

  /**
   * Returns a String, so using it as a multiplier means parsing it and handling a value that does
   * not parse.
   */
  String gtalkReconnectBackoffMultiplier();

  long gtalkShortNetworkDowntime();

  long highPriorityQuotaPeriodMillis();

  boolean initializePackageInfoStoreOffMainThread();

  boolean loadConnectionInfoRegistriesLazily();

  long maxPendingMessages();

  long maxUpstreamMessagesPerApp();

  String mcsHostname();

  long mcsPort();

  long mcsReconnectBackoffPeriodMs();

  long mcsReconnectBadRequestLimit();

  boolean mcsReconnectEnabled();

  long mcsReconnectLocalPort();

  boolean multiUserAwareDirectBootAction();

  long pendingMessageTimeoutMs();

  long prioritizedAlarmWindowLengthMillis();

  boolean queueMessageBeforeBroadcasting();

  boolean readCheckinIdTokenFile();

  boolean readEarthquakeTopicsFromFile();

  boolean relaxNetworkCallbackRequirements();

  boolean removeFcmDiagnosticsWifiSignalStrength();

  boolean rmqSqliteDeleteOnFail();

  long rmqSqliteRetryAttempts();

  boolean sendTargetSdkVersionInRegistrations();

  boolean sendUserLockedStatus();

  long serviceRestartAlarmIntervalSeconds();

  boolean skipReadingFromGsf();

  long socketConnectionTimeoutMs();

  boolean ssidFallbackToIpAddress();

  long sslHandshakeTimeoutMs();

  /**
   * Goes together by name with enableTcpUserTimeout(): the timeout is a long in milliseconds, and
   * the switch is a separate boolean.
   */
  long tcpUserTimeoutMillis();

  boolean useAnonLoggerForClientStreamz();

  boolean useBroadcastOptionsForPowerAllowlist();

  boolean useCachedSsid();

  boolean useCallbackAlarmApi();

  boolean useConnectivityManagerFacade();

  boolean useForegroundCrossUserBroadcast();

  boolean useLogVerifier();

  boolean useNetworkChangeCallbackToTriggerReconnect();

  boolean usePrioritizedAlarmApi();

  boolean useReflectionForUsageStatsManagerMethods();

  boolean useRegistrationMetrics();

  boolean useStreamzToCountSsidLookup();

  /**
   * Read from the short key gcm_whitelist_if_priority_reduced, which has no GcmFeature__ prefix.
   */
  boolean whitelistIfPriorityReduced();
}
