package googledata.experiments.mobile.gmscore.analytics.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class ConfigFlagsFlagsImpl implements ConfigFlagsFlags {
  public static final PhenotypeFlag<Long> batchRetryIntervalK;
  public static final PhenotypeFlag<String> batchingPath;
  public static final PhenotypeFlag<String> batchingStrategyK;
  public static final PhenotypeFlag<Long> campaignsTimeLimitMillis;
  public static final PhenotypeFlag<String> compressionStrategyK;
  public static final PhenotypeFlag<Long> dispatchAlarmMillis;
  public static final PhenotypeFlag<Boolean> enableGcmTaskService;
  public static final PhenotypeFlag<String> fallbackResponsesK;
  public static final PhenotypeFlag<String> firstPartyExperimentId;
  public static final PhenotypeFlag<Long> firstPartyExperimentVariant;
  public static final PhenotypeFlag<Long> httpConnectionConnectTimeoutMillis;
  public static final PhenotypeFlag<Long> httpConnectionReadTimeoutMillis;
  public static final PhenotypeFlag<Long> initialLocalDispatchMillis;
  public static final PhenotypeFlag<Long> initializationWarningThreshold;
  public static final PhenotypeFlag<String> insecureHost;
  public static final PhenotypeFlag<Long> localDispatchIntervalMillis;
  public static final PhenotypeFlag<String> loggingTag;
  public static final PhenotypeFlag<Long> maxBatchPostLength;
  public static final PhenotypeFlag<Long> maxDispatchAlarmMillis;
  public static final PhenotypeFlag<Long> maxGetLength;
  public static final PhenotypeFlag<Long> maxHitLengthK;
  public static final PhenotypeFlag<Long> maxHitsPerBatch;
  public static final PhenotypeFlag<Long> maxHitsPerDispatch;
  public static final PhenotypeFlag<Long> maxHitsPerRequestK;
  public static final PhenotypeFlag<Long> maxLocalDispatchMillis;
  public static final PhenotypeFlag<Long> maxPostLengthK;
  public static final PhenotypeFlag<Long> maxStoredHits;
  public static final PhenotypeFlag<Long> maxStoredHitsPerApp;
  public static final PhenotypeFlag<Long> maxStoredPropertiesPerApp;
  public static final PhenotypeFlag<Long> maxTokens;
  public static final PhenotypeFlag<Long> minLocalDispatchMillis;
  public static final PhenotypeFlag<Long> monitoringSamplePeriodMillis;
  public static final PhenotypeFlag<String> secureHost;
  public static final PhenotypeFlag<Boolean> serviceClientEnabled;
  public static final PhenotypeFlag<Long> serviceConnectTimeoutMillis;
  public static final PhenotypeFlag<Boolean> serviceEnabled;
  public static final PhenotypeFlag<Long> serviceIdleDisconnectMillis;
  public static final PhenotypeFlag<Long> serviceMonitorInterval;
  public static final PhenotypeFlag<Long> serviceReconnectThrottleMillis;
  public static final PhenotypeFlag<Long> serviceSecondConnectDelayMillis;
  public static final PhenotypeFlag<Long> serviceUnexpectedReconnectMillis;
  public static final PhenotypeFlag<String> simplePath;
  public static final PhenotypeFlag<Double> tokensPerSec;
  static {
    // The factory is built and configured with disableBypassPhenotypeForDebug before any
    // createFlagRestricted call, so every flag below comes from that configured factory; each key
    // here is the short form, without the package prefix that ConfigFlagsConstants adds.
    PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.analytics")).disableBypassPhenotypeForDebug();
    // The default 3600 is in seconds, as the key says, which is one hour; the L suffix makes the
    // literal a long to match the PhenotypeFlag<Long> field, and the same holds for each Long flag
    // below.
    batchRetryIntervalK = factory.createFlagRestricted("analytics.batch_retry_interval.seconds.k", 3600L);
    batchingPath = factory.createFlagRestricted("analytics.batching_endpoint", "/batch");
    batchingStrategyK = factory.createFlagRestricted("analytics.batching_strategy.k", "BATCH_BY_BRUTE_FORCE");
    // 86400000 ms is 24 × 60 × 60 × 1000, one day; monitoringSamplePeriodMillis and
    // serviceMonitorInterval share this default.
    campaignsTimeLimitMillis = factory.createFlagRestricted("analytics.campaigns.time_limit", 86400000L);
    compressionStrategyK = factory.createFlagRestricted("analytics.compression_strategy.k", "GZIP");
    // 7200000 ms is two hours, the same as maxLocalDispatchMillis; maxDispatchAlarmMillis defaults
    // to 32400000 ms, nine hours, so at defaults the alarm value sits below its maximum.
    dispatchAlarmMillis = factory.createFlagRestricted("analytics.dispatch_alarm_millis", 7200000L);
    enableGcmTaskService = factory.createFlagRestricted("analytics.gcm_task_service", false);
    // The flag type is String, so the two status codes in the default arrive as the single text
    // 404,502.
    fallbackResponsesK = factory.createFlagRestricted("analytics.fallback_responses.k", "404,502");
    firstPartyExperimentId = factory.createFlagRestricted("analytics.first_party_experiment_id", "");
    firstPartyExperimentVariant = factory.createFlagRestricted("analytics.first_party_experiment_variant", 0L);
    httpConnectionConnectTimeoutMillis = factory.createFlagRestricted("analytics.http_connection.connect_timeout_millis", 60000L);
    // The read-timeout default, 61000 ms, is one second longer than the 60000 ms connect timeout
    // above it.
    httpConnectionReadTimeoutMillis = factory.createFlagRestricted("analytics.http_connection.read_timeout_millis", 61000L);
    // 5000 ms, well below minLocalDispatchMillis at 120000 ms, so at defaults the initial value is
    // not held to that minimum.
    initialLocalDispatchMillis = factory.createFlagRestricted("analytics.initial_local_dispatch_millis", 5000L);
    initializationWarningThreshold = factory.createFlagRestricted("analytics.initialization_warning_threshold", 5000L);
    insecureHost = factory.createFlagRestricted("analytics.insecure_host", "http://www.google-analytics.com");
    // At defaults minLocalDispatchMillis is 120000 ms, this interval is 120000 ms, equal to the
    // minimum, and maxLocalDispatchMillis is 7200000 ms; nothing in this class checks that min ≤
    // interval ≤ max once overrides replace these values.
    localDispatchIntervalMillis = factory.createFlagRestricted("analytics.local_dispatch_millis", 120000L);
    loggingTag = factory.createFlagRestricted("analytics.log_tag", "GAv4-SVC");
    // Three length limits share the default 8192, which is 8 × 1024: maxBatchPostLength here,
    // maxHitLengthK and maxPostLengthK; maxGetLength is much smaller at 2036.
    maxBatchPostLength = factory.createFlagRestricted("analytics.max_batch_post_length", 8192L);
    maxDispatchAlarmMillis = factory.createFlagRestricted("analytics.max_dispatch_alarm_millis", 32400000L);
    maxGetLength = factory.createFlagRestricted("analytics.max_get_length", 2036L);
    maxHitLengthK = factory.createFlagRestricted("analytics.max_hit_length.k", 8192L);
    // maxHitsPerBatch, maxHitsPerDispatch and maxHitsPerRequestK all default to 20, so at defaults
    // none of the three is tighter than the others.
    maxHitsPerBatch = factory.createFlagRestricted("analytics.max_hits_per_batch", 20L);
    maxHitsPerDispatch = factory.createFlagRestricted("analytics.max_hits_per_dispatch", 20L);
    maxHitsPerRequestK = factory.createFlagRestricted("analytics.max_hits_per_request.k", 20L);
    maxLocalDispatchMillis = factory.createFlagRestricted("analytics.max_local_dispatch_millis", 7200000L);
    maxPostLengthK = factory.createFlagRestricted("analytics.max_post_length.k", 8192L);
    // At defaults the global cap of 20000 is ten times the per-app cap of 2000, so at least ten
    // apps at their own cap are needed to reach it.
    maxStoredHits = factory.createFlagRestricted("analytics.max_stored_hits", 20000L);
    maxStoredHitsPerApp = factory.createFlagRestricted("analytics.max_stored_hits_per_app", 2000L);
    maxStoredPropertiesPerApp = factory.createFlagRestricted("analytics.max_stored_properties_per_app", 100L);
    // With tokensPerSec defaulting to 0.5, 60 tokens correspond to 60 / 0.5 = 120 seconds at that
    // rate.
    maxTokens = factory.createFlagRestricted("analytics.max_tokens", 60L);
    minLocalDispatchMillis = factory.createFlagRestricted("analytics.min_local_dispatch_millis", 120000L);
    monitoringSamplePeriodMillis = factory.createFlagRestricted("analytics.monitoring.sample_period_millis", 86400000L);
    secureHost = factory.createFlagRestricted("analytics.secure_host", "https://ssl.google-analytics.com");
    // serviceClientEnabled and serviceEnabled default to true and enableGcmTaskService to false,
    // so with no overrides both service switches read true and the task-service switch reads
    // false.
    serviceClientEnabled = factory.createFlagRestricted("analytics.service_client_enabled", true);
    // Service-client timings at defaults: 5000 ms connect timeout, 10000 ms idle disconnect,
    // 1800000 ms (thirty minutes) reconnect throttle, 5000 ms second-connect delay and 60000 ms
    // unexpected reconnect.
    serviceConnectTimeoutMillis = factory.createFlagRestricted("analytics.service_client.connect_timeout_millis", 5000L);
    serviceEnabled = factory.createFlagRestricted("analytics.service_enabled", true);
    serviceIdleDisconnectMillis = factory.createFlagRestricted("analytics.service_client.idle_disconnect_millis", 10000L);
    serviceMonitorInterval = factory.createFlagRestricted("analytics.service_monitor_interval", 86400000L);
    serviceReconnectThrottleMillis = factory.createFlagRestricted("analytics.service_client.reconnect_throttle_millis", 1800000L);
    serviceSecondConnectDelayMillis = factory.createFlagRestricted("analytics.service_client.second_connect_delay_millis", 5000L);
    serviceUnexpectedReconnectMillis = factory.createFlagRestricted("analytics.service_client.unexpected_reconnect_millis", 60000L);
    simplePath = factory.createFlagRestricted("analytics.simple_endpoint", "/collect");
    // The 0.5D literal makes this the only Double flag, matching the double return type of
    // tokensPerSec().
    tokensPerSec = factory.createFlagRestricted("analytics.tokens_per_sec", 0.5D);
  }

  /**
   * Sets nothing because all flag state is static; the injector may create any number of instances
   * and they read identical flags.
   */
  @Inject
  public ConfigFlagsFlagsImpl() {
  }
  /**
   * Returns true without any flag lookup, unlike every other accessor here.
   */
  @java.lang.Override
  public boolean compiled() {
    return true;
  }
  /**
   * Each accessor reads its static flag through get() at call time and returns the result; no
   * value is copied into the instance, and for Long flags the boxed result is unboxed to the long
   * return type.
   */
  @java.lang.Override
  public long batchRetryIntervalK() {
    return batchRetryIntervalK.get();
  }
  @java.lang.Override
  public String batchingPath() {
    // Slash-prefixed path at its default; simplePath() likewise defaults to a slash-prefixed path.
    return batchingPath.get();
  }
  @java.lang.Override
  public String batchingStrategyK() {
    return batchingStrategyK.get();
  }
  @java.lang.Override
  public long campaignsTimeLimitMillis() {
    return campaignsTimeLimitMillis.get();
  }
  @java.lang.Override
  public String compressionStrategyK() {
    return compressionStrategyK.get();
  }
  @java.lang.Override
  public long dispatchAlarmMillis() {
    return dispatchAlarmMillis.get();
  }
  @java.lang.Override
  public boolean enableGcmTaskService() {
    // The Boolean from get() is unboxed to the primitive boolean return type, as in
    // serviceClientEnabled() and serviceEnabled().
    return enableGcmTaskService.get();
  }
  @java.lang.Override
  public String fallbackResponsesK() {
    // Returns the raw comma-joined text exactly as the flag holds it.
    return fallbackResponsesK.get();
  }
  @java.lang.Override
  public String firstPartyExperimentId() {
    return firstPartyExperimentId.get();
  }
  @java.lang.Override
  public long firstPartyExperimentVariant() {
    return firstPartyExperimentVariant.get();
  }
  @java.lang.Override
  public long httpConnectionConnectTimeoutMillis() {
    return httpConnectionConnectTimeoutMillis.get();
  }
  @java.lang.Override
  public long httpConnectionReadTimeoutMillis() {
    return httpConnectionReadTimeoutMillis.get();
  }
  @java.lang.Override
  public long initialLocalDispatchMillis() {
    return initialLocalDispatchMillis.get();
  }
  @java.lang.Override
  public long initializationWarningThreshold() {
    return initializationWarningThreshold.get();
  }
  @java.lang.Override
  public String insecureHost() {
    // At its default the host includes the http scheme, while secureHost() defaults to one with
    // https.
    return insecureHost.get();
  }
  @java.lang.Override
  public long localDispatchIntervalMillis() {
    return localDispatchIntervalMillis.get();
  }
  @java.lang.Override
  public String loggingTag() {
    return loggingTag.get();
  }
  @java.lang.Override
  public long maxBatchPostLength() {
    return maxBatchPostLength.get();
  }
  @java.lang.Override
  public long maxDispatchAlarmMillis() {
    return maxDispatchAlarmMillis.get();
  }
  @java.lang.Override
  public long maxGetLength() {
    return maxGetLength.get();
  }
  @java.lang.Override
  public long maxHitLengthK() {
    return maxHitLengthK.get();
  }
  @java.lang.Override
  public long maxHitsPerBatch() {
    return maxHitsPerBatch.get();
  }
  @java.lang.Override
  public long maxHitsPerDispatch() {
    return maxHitsPerDispatch.get();
  }
  @java.lang.Override
  public long maxHitsPerRequestK() {
    return maxHitsPerRequestK.get();
  }
  @java.lang.Override
  public long maxLocalDispatchMillis() {
    return maxLocalDispatchMillis.get();
  }
  @java.lang.Override
  public long maxPostLengthK() {
    return maxPostLengthK.get();
  }
  @java.lang.Override
  public long maxStoredHits() {
    return maxStoredHits.get();
  }
  @java.lang.Override
  public long maxStoredHitsPerApp() {
    return maxStoredHitsPerApp.get();
  }
  @java.lang.Override
  public long maxStoredPropertiesPerApp() {
    return maxStoredPropertiesPerApp.get();
  }
  @java.lang.Override
  public long maxTokens() {
    // Pairs with tokensPerSec(); the two defaults give the 120-second ratio noted where the flags
    // are created.
    return maxTokens.get();
  }
  @java.lang.Override
  public long minLocalDispatchMillis() {
    return minLocalDispatchMillis.get();
  }
  @java.lang.Override
  public long monitoringSamplePeriodMillis() {
    return monitoringSamplePeriodMillis.get();
  }
  @java.lang.Override
  public String secureHost() {
    return secureHost.get();
  }
  @java.lang.Override
  public boolean serviceClientEnabled() {
    return serviceClientEnabled.get();
  }
  @java.lang.Override
  public long serviceConnectTimeoutMillis() {
    return serviceConnectTimeoutMillis.get();
  }
  /**
   * Reads a different flag from serviceClientEnabled() above, though both default to true.
   */
  @java.lang.Override
  public boolean serviceEnabled() {
    return serviceEnabled.get();
  }
  @java.lang.Override
  public long serviceIdleDisconnectMillis() {
    return serviceIdleDisconnectMillis.get();
  }
  @java.lang.Override
  public long serviceMonitorInterval() {
    return serviceMonitorInterval.get();
  }
  @java.lang.Override
  public long serviceReconnectThrottleMillis() {
    return serviceReconnectThrottleMillis.get();
  }
  @java.lang.Override
  public long serviceSecondConnectDelayMillis() {
    return serviceSecondConnectDelayMillis.get();
  }
  @java.lang.Override
  public long serviceUnexpectedReconnectMillis() {
    // The longest service-client reconnect value comes from serviceReconnectThrottleMillis(), not
    // this one: 1800000 ms against 60000 ms at defaults.
    return serviceUnexpectedReconnectMillis.get();
  }
  @java.lang.Override
  public String simplePath() {
    return simplePath.get();
  }
  @java.lang.Override
  public double tokensPerSec() {
    // Unboxes the Double from get() to the primitive double, the only accessor here with that
    // return type.
    return tokensPerSec.get();
  }
}
