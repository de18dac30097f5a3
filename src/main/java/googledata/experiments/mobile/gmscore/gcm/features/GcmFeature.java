package googledata.experiments.mobile.gmscore.gcm.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * GcmFeature supplies the current GcmFeatureFlags. By default the flags come from
 * GcmFeatureFlagsImpl; another source can be set via the setFlagsSupplier() function.
 */
public final class GcmFeature implements Supplier<GcmFeatureFlags> {
  /**
   * Always the memoized wrapper, never the raw supplier passed in, so the flags object is fixed
   * once first read.
   */
  private final Supplier<GcmFeatureFlags> supplier;

  public GcmFeature(Supplier<GcmFeatureFlags> theSupplier) {
    // Suppliers.memoize calls theSupplier at most once per GcmFeature, on the first successful
    // get(), and returns that same object afterwards. A null supplier fails here, at construction.
    // If the delegate throws, nothing is cached and the next get() tries again. A null result is
    // cached like any other value, and every static accessor would then throw on it.
    this.supplier = Suppliers.memoize(theSupplier);
  }

  public GcmFeature() {
    // Suppliers.ofInstance already returns the same object each time, so the memoizing in the
    // other constructor changes nothing for this path. Each GcmFeature made this way holds its own
    // GcmFeatureFlagsImpl, separate from the one behind INSTANCE.
    this(Suppliers.ofInstance(new GcmFeatureFlagsImpl()));
  }

  /**
   * Not final: setFlagsSupplier swaps the whole GcmFeature rather than mutating it. The default
   * GcmFeatureFlagsImpl is built when the class loads, even if a supplier is set later.
   */
  private static GcmFeature INSTANCE = 
      new GcmFeature(Suppliers.ofInstance(new GcmFeatureFlagsImpl()));

  /** Returns the current GcmFeatureFlags object. */
  public static GcmFeatureFlags getGcmFeatureFlags() {
    // INSTANCE is read on every call, so a GcmFeatureFlags fetched before a setFlagsSupplier call
    // keeps its old values. Callers that hold on to it do not see the change.
    return INSTANCE.get();
  }

  /** Sets the supplier of the current GcmFeatureFlags object. The supplier is memoized. */
  public static void setFlagsSupplier(Supplier<GcmFeatureFlags> supplier) {
    // The new supplier is not called here, only on the next accessor. Any object cached by the
    // previous instance is dropped. A supplier that returns a different object on each call is
    // still called only once for this instance.
    INSTANCE = new GcmFeature(supplier);
  }

  @Override
  public GcmFeatureFlags get() {
    // The same object on every call once the first call has succeeded, so identity comparisons
    // between results hold within one GcmFeature.
    return supplier.get();
  }

  public static boolean compiled() {
    // Every static accessor below re-reads INSTANCE and calls get(). Two accessors used in one
    // operation can therefore come from different flag objects if setFlagsSupplier runs between
    // them. To read several flags consistently, fetch getGcmFeatureFlags() once and read them from
    // that object.
    return INSTANCE.get().compiled();
  }

  /** Whether to add the FID to the extras bundle. */
  public static boolean addFidToExtrasBundle() {
    return INSTANCE.get().addFidToExtrasBundle();
  }

  /** Whether to add the include-stopped-packages flag to the intent. */
  public static boolean addFlagIncludeStoppedPackagesToIntent() {
    return INSTANCE.get().addFlagIncludeStoppedPackagesToIntent();
  }

  /** C2DM AID URL. */
  public static String c2dmAidUrl() {
    return INSTANCE.get().c2dmAidUrl();
  }

  /** Caches the Wi-Fi SSID without using getNetworkCapabilities. */
  public static boolean cacheWifiSsidWithoutGetNetCap() {
    return INSTANCE.get().cacheWifiSsidWithoutGetNetCap();
  }

  /** Catches and guards against possible NullPointerExceptions from calls to AlarmManager.cancel. */
  public static boolean catchAlarmCancelNpes() {
    return INSTANCE.get().catchAlarmCancelNpes();
  }

  public static boolean checkLoginNullAuthToken() {
    return INSTANCE.get().checkLoginNullAuthToken();
  }

  /** Check for null unacked S2D ids. */
  public static boolean checkNullUnackedS2did() {
    return INSTANCE.get().checkNullUnackedS2did();
  }

  public static boolean checkQueueOnRestartInBackgroundThread() {
    return INSTANCE.get().checkQueueOnRestartInBackgroundThread();
  }

  public static boolean checkinEnableIdTokenFile() {
    return INSTANCE.get().checkinEnableIdTokenFile();
  }

  /** Interval to log Clearcut events, in seconds. */
  public static long clearcutLoggingPeriodSecs() {
    return INSTANCE.get().clearcutLoggingPeriodSecs();
  }

  /** Clearcut QOS tier. */
  public static long clearcutQosTier() {
    return INSTANCE.get().clearcutQosTier();
  }

  /** Maximum size of data messages. */
  public static long dataMessageMaxSize() {
    return INSTANCE.get().dataMessageMaxSize();
  }

  /** Unparsed list of whitelisted data message categories. */
  public static String dataMessageWhitelistedCategoriesUnparsed() {
    // Returned exactly as stored. Splitting it into categories, and treating an empty string, is
    // up to the caller.
    return INSTANCE.get().dataMessageWhitelistedCategoriesUnparsed();
  }

  /** Default TTL for messages sent without one set, in seconds. */
  public static long defaultTtlSec() {
    // Seconds. For example, a value of 3600 is one hour, or 3600000 ms.
    return INSTANCE.get().defaultTtlSec();
  }

  /** Whether to delete S2D ids if TooBigException occurs. */
  public static boolean deleteS2dIdsOnTooBigException() {
    return INSTANCE.get().deleteS2dIdsOnTooBigException();
  }

  /** Dev-mode diagnostics setting. */
  public static long diagnosticsDevMode() {
    return INSTANCE.get().diagnosticsDevMode();
  }

  /** Don't connect if the Android ID is missing. */
  public static boolean doNotConnectWithMissingAndroidId() {
    return INSTANCE.get().doNotConnectWithMissingAndroidId();
  }

  /** Do nothing in secondary-user service lifecycle hooks. */
  public static boolean doNothingInSecondaryUserServiceLifecycleHooks() {
    return INSTANCE.get().doNothingInSecondaryUserServiceLifecycleHooks();
  }

  /** Whether to enable Checkbox data collection. */
  public static boolean enableCheckboxCollection() {
    return INSTANCE.get().enableCheckboxCollection();
  }

  /** Enables client queue events for proxied notifications. */
  public static boolean enableClientQueueEventsForProxyNotifications() {
    return INSTANCE.get().enableClientQueueEventsForProxyNotifications();
  }

  /** Enable compatibility preconditions checks. */
  public static boolean enableCompatPreconditionChecks() {
    return INSTANCE.get().enableCompatPreconditionChecks();
  }

  /** Enable doze notification. */
  public static boolean enableDozeNotification() {
    return INSTANCE.get().enableDozeNotification();
  }

  /** Enable earthquake topic updates. */
  public static boolean enableEarthquakeTopicUpdates() {
    return INSTANCE.get().enableEarthquakeTopicUpdates();
  }

  /** Enable forwarding actionable notifications. */
  public static boolean enableForwardingActionableNotifications() {
    return INSTANCE.get().enableForwardingActionableNotifications();
  }

  /** Enable periodically restarting locks while processing packets. */
  public static boolean enablePeriodicRestartLocksWhileProcessingPackets() {
    return INSTANCE.get().enablePeriodicRestartLocksWhileProcessingPackets();
  }

  /** Enable processing of previously queued messages. */
  public static boolean enableProcessPreviouslyQueuedMessages() {
    return INSTANCE.get().enableProcessPreviouslyQueuedMessages();
  }

  /** Enable proxying notification messages. */
  public static boolean enableProxyingNotificationMessages() {
    return INSTANCE.get().enableProxyingNotificationMessages();
  }

  /** Enable the redesigned connection package. */
  public static boolean enableRedesignedConnectionPackage() {
    return INSTANCE.get().enableRedesignedConnectionPackage();
  }

  /** Enables registration eventlog 2. */
  public static boolean enableRegistrationEventlog2() {
    return INSTANCE.get().enableRegistrationEventlog2();
  }

  /** Service restart alarm setting. */
  public static long enableServiceRestartAlarm() {
    // Despite the enable prefix this returns a long, not a boolean. Callers must treat it as a
    // numeric setting rather than an on/off switch.
    return INSTANCE.get().enableServiceRestartAlarm();
  }

  /** Enable TCP_USER_TIMEOUT. */
  public static boolean enableTcpUserTimeout() {
    return INSTANCE.get().enableTcpUserTimeout();
  }

  /** Whether to use an IntentOperation for forwarding instant app messages. */
  public static boolean forwardInstantAppUsingIntentOperation() {
    return INSTANCE.get().forwardInstantAppUsingIntentOperation();
  }

  /** Initial retry delay for the client queue, in seconds. */
  public static long gcmClientQueueInitialRetryDelayS() {
    // Seconds, whereas the backoff flags are in ms. For example, 5 here is 5000 ms.
    return INSTANCE.get().gcmClientQueueInitialRetryDelayS();
  }

  /** Maximum number of client queue messages for doze. */
  public static long gcmClientQueueMaxMessagesForDoze() {
    return INSTANCE.get().gcmClientQueueMaxMessagesForDoze();
  }

  /** Maximum number of client queue messages for retry. */
  public static long gcmClientQueueMaxMessagesForRetry() {
    return INSTANCE.get().gcmClientQueueMaxMessagesForRetry();
  }

  /** Maximum number of client queue retries. */
  public static long gcmClientQueueMaxRetries() {
    return INSTANCE.get().gcmClientQueueMaxRetries();
  }

  /** GCM connection enabled setting. */
  public static long gcmConnectionEnabled() {
    // A long rather than a boolean, so any value other than the expected ones reaches the caller
    // unchanged. It is not limited to on/off.
    return INSTANCE.get().gcmConnectionEnabled();
  }

  public static long gcmDirectBootRefreshS() {
    return INSTANCE.get().gcmDirectBootRefreshS();
  }

  /** Direct boot scope. */
  public static String gcmDirectBootScope() {
    return INSTANCE.get().gcmDirectBootScope();
  }

  /** Turn on/off per-client queue counters. */
  public static boolean gcmEnableClientQueueCounters() {
    return INSTANCE.get().gcmEnableClientQueueCounters();
  }

  /** Whether to fall back on auth errors. */
  public static boolean gcmEnableErrAuthFallback() {
    return INSTANCE.get().gcmEnableErrAuthFallback();
  }

  public static boolean gcmEnableWearIosOptimization() {
    return INSTANCE.get().gcmEnableWearIosOptimization();
  }

  /** Enable fallback reconnect. */
  public static boolean gcmFallbackReconnect() {
    return INSTANCE.get().gcmFallbackReconnect();
  }

  /** GMS registration refresh period, in seconds. */
  public static long gcmGmsRegRefreshS() {
    return INSTANCE.get().gcmGmsRegRefreshS();
  }

  /** gcm sender for group key */
  public static String gcmGroupSender() {
    return INSTANCE.get().gcmGroupSender();
  }

  /** GCM groups message format. */
  public static long gcmGroupsMsgFormat() {
    return INSTANCE.get().gcmGroupsMsgFormat();
  }

  /** Period in seconds between group refreshes. */
  public static long gcmGroupsRefreshPeriodS() {
    return INSTANCE.get().gcmGroupsRefreshPeriodS();
  }

  public static long gcmHcBackoff() {
    return INSTANCE.get().gcmHcBackoff();
  }

  /** Whether to include doze mode in logs. */
  public static boolean gcmIncludeDozeModeInLogs() {
    return INSTANCE.get().gcmIncludeDozeModeInLogs();
  }

  /** Maximum number of client events. */
  public static long gcmMaxClientEvents() {
    return INSTANCE.get().gcmMaxClientEvents();
  }

  /** Maximum backoff, in ms. */
  public static long gcmMaximumBackoffMs() {
    return INSTANCE.get().gcmMaximumBackoffMs();
  }

  /** Ack threshold for message removal. */
  public static long gcmMessageRemoveAckThreshold() {
    return INSTANCE.get().gcmMessageRemoveAckThreshold();
  }

  /** Minimum reconnect backoff, in ms. */
  public static long gcmMinReconnectBackoffMs() {
    // In ms like gcmMinimumBackoffMs, but a separate flag. Changing one does not move the other.
    return INSTANCE.get().gcmMinReconnectBackoffMs();
  }

  /** Minimum backoff, in ms. */
  public static long gcmMinimumBackoffMs() {
    // Pairs with gcmMaximumBackoffMs. Both are in ms, so a backoff built from them lies between
    // the two when the minimum is not above the maximum.
    return INSTANCE.get().gcmMinimumBackoffMs();
  }

  /** Length of the IPv4 network id key, in bytes. */
  public static long gcmNetworkIdIpv4KeyBytes() {
    // A count of bytes taken from an address. An IPv4 address has 4 bytes, so values above 4 leave
    // nothing more to take.
    return INSTANCE.get().gcmNetworkIdIpv4KeyBytes();
  }

  /** Length of the IPv6 network id key, in bytes. */
  public static long gcmNetworkIdIpv6KeyBytes() {
    // A count of bytes taken from an address. An IPv6 address has 16 bytes, so values above 16
    // leave nothing more to take.
    return INSTANCE.get().gcmNetworkIdIpv6KeyBytes();
  }

  /** Number of registration threads. */
  public static long gcmNumRegisterThreads() {
    // A thread count returned as a long. A caller sizing a pool needs a positive value that fits
    // in an int.
    return INSTANCE.get().gcmNumRegisterThreads();
  }

  /** Socket timeout. */
  public static long gcmSoTimeout() {
    // No unit is stated here. Check how the caller applies this value before changing it, since
    // the neighbouring timeouts are in ms.
    return INSTANCE.get().gcmSoTimeout();
  }

  /** Whether to store the reconnect delay. */
  public static boolean gcmStoreReconnectDelay() {
    return INSTANCE.get().gcmStoreReconnectDelay();
  }

  /** Whether to get the GMS registration token on update. */
  public static boolean getGmsRegistrationTokenOnUpdate() {
    return INSTANCE.get().getGmsRegistrationTokenOnUpdate();
  }

  /** Read the SSID through a callback and cache it. */
  public static boolean getSsidThroughCallbackAndCacheIt() {
    return INSTANCE.get().getSsidThroughCallbackAndCacheIt();
  }

  /** GMS GCM sender. */
  public static String gmsGcmSender() {
    return INSTANCE.get().gmsGcmSender();
  }

  /** Maximum reconnect delay without network connectivity. */
  public static long gmsMaxNoNetworkReconnectDelay() {
    // No unit is stated here. gmsMaxReconnectDelay has the same open unit, so keep the two in the
    // same unit when changing either.
    return INSTANCE.get().gmsMaxNoNetworkReconnectDelay();
  }

  /** Maximum reconnect delay. */
  public static long gmsMaxReconnectDelay() {
    return INSTANCE.get().gmsMaxReconnectDelay();
  }

  /** Minimum connection duration. */
  public static long gmsMinConnectionDuration() {
    return INSTANCE.get().gmsMinConnectionDuration();
  }

  /** GSF token files. */
  public static String gsfTokenFiles() {
    // A single String even though the name is plural. Any splitting into separate files happens
    // outside this class.
    return INSTANCE.get().gsfTokenFiles();
  }

  /** Multiplier used for the backoff between reconnections. */
  public static String gtalkReconnectBackoffMultiplier() {
    // The multiplier comes back as a String. Converting it to a number, and handling text that
    // does not parse, is left to the caller.
    return INSTANCE.get().gtalkReconnectBackoffMultiplier();
  }

  /** Short network downtime threshold. */
  public static long gtalkShortNetworkDowntime() {
    // No unit is stated here. Compare it only with values known to share its unit.
    return INSTANCE.get().gtalkShortNetworkDowntime();
  }

  /** Period in ms in which to limit the number of high priority messages. */
  public static long highPriorityQuotaPeriodMillis() {
    // In ms. For example, 60000 limits high priority messages per minute.
    return INSTANCE.get().highPriorityQuotaPeriodMillis();
  }

  /** Initialize the package info store off the main thread. */
  public static boolean initializePackageInfoStoreOffMainThread() {
    return INSTANCE.get().initializePackageInfoStoreOffMainThread();
  }

  /** Load connection info registries lazily. */
  public static boolean loadConnectionInfoRegistriesLazily() {
    return INSTANCE.get().loadConnectionInfoRegistriesLazily();
  }

  /** Maximum number of pending messages. */
  public static long maxPendingMessages() {
    return INSTANCE.get().maxPendingMessages();
  }

  /** Maximum number of upstream messages that can be queued up per app. */
  public static long maxUpstreamMessagesPerApp() {
    return INSTANCE.get().maxUpstreamMessagesPerApp();
  }

  /** MCS server hostname. */
  public static String mcsHostname() {
    return INSTANCE.get().mcsHostname();
  }

  /** MCS port. */
  public static long mcsPort() {
    // Returned as a long. A TCP port only ranges from 0 to 65535, so narrowing it to an int or
    // short is up to the caller.
    return INSTANCE.get().mcsPort();
  }

  /** MCS reconnect backoff period, in ms. */
  public static long mcsReconnectBackoffPeriodMs() {
    return INSTANCE.get().mcsReconnectBackoffPeriodMs();
  }

  /** MCS reconnect bad request limit. */
  public static long mcsReconnectBadRequestLimit() {
    return INSTANCE.get().mcsReconnectBadRequestLimit();
  }

  /** Enable MCS reconnect. */
  public static boolean mcsReconnectEnabled() {
    return INSTANCE.get().mcsReconnectEnabled();
  }

  /** MCS reconnect local port. */
  public static long mcsReconnectLocalPort() {
    // Returned as a long. Like mcsPort, a usable port is 0 to 65535.
    return INSTANCE.get().mcsReconnectLocalPort();
  }

  /** Use a multi-user aware Direct Boot action. */
  public static boolean multiUserAwareDirectBootAction() {
    return INSTANCE.get().multiUserAwareDirectBootAction();
  }

  /** Timeout for pending messages, in ms. */
  public static long pendingMessageTimeoutMs() {
    return INSTANCE.get().pendingMessageTimeoutMs();
  }

  /** Window length of prioritized alarms, in ms. */
  public static long prioritizedAlarmWindowLengthMillis() {
    return INSTANCE.get().prioritizedAlarmWindowLengthMillis();
  }

  /** Queue messages before broadcasting them. */
  public static boolean queueMessageBeforeBroadcasting() {
    return INSTANCE.get().queueMessageBeforeBroadcasting();
  }

  /** Read the checkin ID token file. */
  public static boolean readCheckinIdTokenFile() {
    return INSTANCE.get().readCheckinIdTokenFile();
  }

  /** Read earthquake topics from a file. */
  public static boolean readEarthquakeTopicsFromFile() {
    return INSTANCE.get().readEarthquakeTopicsFromFile();
  }

  /** Relax network callback requirements. */
  public static boolean relaxNetworkCallbackRequirements() {
    return INSTANCE.get().relaxNetworkCallbackRequirements();
  }

  /** Remove the Wi-Fi signal strength from FCM diagnostics. */
  public static boolean removeFcmDiagnosticsWifiSignalStrength() {
    return INSTANCE.get().removeFcmDiagnosticsWifiSignalStrength();
  }

  /** Whether to delete the RMQ SQLite database on failure. */
  public static boolean rmqSqliteDeleteOnFail() {
    return INSTANCE.get().rmqSqliteDeleteOnFail();
  }

  /** Number of RMQ SQLite retry attempts. */
  public static long rmqSqliteRetryAttempts() {
    return INSTANCE.get().rmqSqliteRetryAttempts();
  }

  /** Whether to add the target SDK version in the registration request. */
  public static boolean sendTargetSdkVersionInRegistrations() {
    return INSTANCE.get().sendTargetSdkVersionInRegistrations();
  }

  /** Send the user-locked status. */
  public static boolean sendUserLockedStatus() {
    return INSTANCE.get().sendUserLockedStatus();
  }

  /** The time interval (in seconds) for the periodic setting of the service restart alarm. */
  public static long serviceRestartAlarmIntervalSeconds() {
    // Seconds, while prioritizedAlarmWindowLengthMillis is in ms. Convert before combining the
    // two: for example, 900 s is 900000 ms.
    return INSTANCE.get().serviceRestartAlarmIntervalSeconds();
  }

  /** Skip reading from GSF. */
  public static boolean skipReadingFromGsf() {
    return INSTANCE.get().skipReadingFromGsf();
  }

  /** Socket connection timeout, in ms. */
  public static long socketConnectionTimeoutMs() {
    return INSTANCE.get().socketConnectionTimeoutMs();
  }

  /** Whether to fall back on using the IP address instead of the SSID. */
  public static boolean ssidFallbackToIpAddress() {
    return INSTANCE.get().ssidFallbackToIpAddress();
  }

  /** SSL handshake timeout, in ms. */
  public static long sslHandshakeTimeoutMs() {
    return INSTANCE.get().sslHandshakeTimeoutMs();
  }

  /** TCP_USER_TIMEOUT in ms. */
  public static long tcpUserTimeoutMillis() {
    // In ms. For example, 30000 here is 30 seconds.
    return INSTANCE.get().tcpUserTimeoutMillis();
  }

  /** Use the anonymous logger for client Streamz. */
  public static boolean useAnonLoggerForClientStreamz() {
    return INSTANCE.get().useAnonLoggerForClientStreamz();
  }

  /** Use BroadcastOptions for the power allowlist. */
  public static boolean useBroadcastOptionsForPowerAllowlist() {
    return INSTANCE.get().useBroadcastOptionsForPowerAllowlist();
  }

  /** Use the cached Wi-Fi SSID. */
  public static boolean useCachedSsid() {
    return INSTANCE.get().useCachedSsid();
  }

  /** Use the callback alarm API. */
  public static boolean useCallbackAlarmApi() {
    return INSTANCE.get().useCallbackAlarmApi();
  }

  /** Use the ConnectivityManager facade. */
  public static boolean useConnectivityManagerFacade() {
    return INSTANCE.get().useConnectivityManagerFacade();
  }

  /** Use foreground cross-user broadcasts. */
  public static boolean useForegroundCrossUserBroadcast() {
    return INSTANCE.get().useForegroundCrossUserBroadcast();
  }

  /** Whether to use log verifier. */
  public static boolean useLogVerifier() {
    return INSTANCE.get().useLogVerifier();
  }

  /** Use network change callbacks to trigger reconnects. */
  public static boolean useNetworkChangeCallbackToTriggerReconnect() {
    return INSTANCE.get().useNetworkChangeCallbackToTriggerReconnect();
  }

  /** Use new prioritized alarm API. */
  public static boolean usePrioritizedAlarmApi() {
    return INSTANCE.get().usePrioritizedAlarmApi();
  }

  /** Call UsageStatsManager methods using reflection. */
  public static boolean useReflectionForUsageStatsManagerMethods() {
    return INSTANCE.get().useReflectionForUsageStatsManagerMethods();
  }

  /** Enable registration metrics. */
  public static boolean useRegistrationMetrics() {
    return INSTANCE.get().useRegistrationMetrics();
  }

  /** Count SSID lookups with Streamz. */
  public static boolean useStreamzToCountSsidLookup() {
    return INSTANCE.get().useStreamzToCountSsidLookup();
  }

  /** Whitelist if priority is reduced. */
  public static boolean whitelistIfPriorityReduced() {
    return INSTANCE.get().whitelistIfPriorityReduced();
  }
}
