/*
 * Holds the fully qualified names of the analytics configuration flags as compile-time string
 * constants. Each value is the configuration package name, one space, then the short key that
 * ConfigFlagsFlagsImpl passes to createFlagRestricted; for example BATCHING_PATH ends in
 * analytics.batching_endpoint, the key behind the batchingPath flag. The prefix text equals what
 * GmscoreAnalytics.getConfigPackageName returns, but it is written out literally, so every value
 * is a compile-time constant usable in switch labels and annotation values. ConfigFlagsFlagsImpl
 * repeats the short keys as its own literals, so renaming a key means editing both files.
 */
package googledata.experiments.mobile.gmscore.analytics.features;

/**
 * Only static constants live here; nothing reads or writes state.
 */
public final class ConfigFlagsConstants {
  /**
   * Constant names do not always match the key text: BATCHING_PATH ends in batching_endpoint and
   * SIMPLE_PATH in simple_endpoint, so match by value, not by name, when pairing a constant with a
   * flag.
   */
  public static final String BATCHING_PATH = "com.google.android.gms.analytics analytics.batching_endpoint";
  public static final String BATCHING_STRATEGY_K = "com.google.android.gms.analytics analytics.batching_strategy.k";
  /**
   * This key carries .seconds. in the middle, unlike the millisecond keys; the matching default in
   * ConfigFlagsFlagsImpl is 3600, which is one hour in seconds.
   */
  public static final String BATCH_RETRY_INTERVAL_K = "com.google.android.gms.analytics analytics.batch_retry_interval.seconds.k";
  /**
   * The key ends in time_limit with no unit, even though the constant name says MILLIS; the
   * implementation treats it as a long with default 86400000.
   */
  public static final String CAMPAIGNS_TIME_LIMIT_MILLIS = "com.google.android.gms.analytics analytics.campaigns.time_limit";
  public static final String COMPRESSION_STRATEGY_K = "com.google.android.gms.analytics analytics.compression_strategy.k";
  public static final String DISPATCH_ALARM_MILLIS = "com.google.android.gms.analytics analytics.dispatch_alarm_millis";
  public static final String ENABLE_GCM_TASK_SERVICE = "com.google.android.gms.analytics analytics.gcm_task_service";
  public static final String FALLBACK_RESPONSES_K = "com.google.android.gms.analytics analytics.fallback_responses.k";
  public static final String FIRST_PARTY_EXPERIMENT_ID = "com.google.android.gms.analytics analytics.first_party_experiment_id";
  public static final String FIRST_PARTY_EXPERIMENT_VARIANT = "com.google.android.gms.analytics analytics.first_party_experiment_variant";
  public static final String HTTP_CONNECTION_CONNECT_TIMEOUT_MILLIS = "com.google.android.gms.analytics analytics.http_connection.connect_timeout_millis";
  public static final String HTTP_CONNECTION_READ_TIMEOUT_MILLIS = "com.google.android.gms.analytics analytics.http_connection.read_timeout_millis";
  public static final String INITIALIZATION_WARNING_THRESHOLD = "com.google.android.gms.analytics analytics.initialization_warning_threshold";
  public static final String INITIAL_LOCAL_DISPATCH_MILLIS = "com.google.android.gms.analytics analytics.initial_local_dispatch_millis";
  public static final String INSECURE_HOST = "com.google.android.gms.analytics analytics.insecure_host";
  /**
   * The key is local_dispatch_millis without the word interval, while its bounds
   * MIN_LOCAL_DISPATCH_MILLIS and MAX_LOCAL_DISPATCH_MILLIS add min_ and max_ prefixes to the same
   * stem.
   */
  public static final String LOCAL_DISPATCH_INTERVAL_MILLIS = "com.google.android.gms.analytics analytics.local_dispatch_millis";
  /**
   * LOGGING_TAG maps to the shorter key log_tag.
   */
  public static final String LOGGING_TAG = "com.google.android.gms.analytics analytics.log_tag";
  public static final String MAX_BATCH_POST_LENGTH = "com.google.android.gms.analytics analytics.max_batch_post_length";
  public static final String MAX_DISPATCH_ALARM_MILLIS = "com.google.android.gms.analytics analytics.max_dispatch_alarm_millis";
  public static final String MAX_GET_LENGTH = "com.google.android.gms.analytics analytics.max_get_length";
  public static final String MAX_HITS_PER_BATCH = "com.google.android.gms.analytics analytics.max_hits_per_batch";
  public static final String MAX_HITS_PER_DISPATCH = "com.google.android.gms.analytics analytics.max_hits_per_dispatch";
  public static final String MAX_HITS_PER_REQUEST_K = "com.google.android.gms.analytics analytics.max_hits_per_request.k";
  public static final String MAX_HIT_LENGTH_K = "com.google.android.gms.analytics analytics.max_hit_length.k";
  public static final String MAX_LOCAL_DISPATCH_MILLIS = "com.google.android.gms.analytics analytics.max_local_dispatch_millis";
  public static final String MAX_POST_LENGTH_K = "com.google.android.gms.analytics analytics.max_post_length.k";
  public static final String MAX_STORED_HITS = "com.google.android.gms.analytics analytics.max_stored_hits";
  public static final String MAX_STORED_HITS_PER_APP = "com.google.android.gms.analytics analytics.max_stored_hits_per_app";
  public static final String MAX_STORED_PROPERTIES_PER_APP = "com.google.android.gms.analytics analytics.max_stored_properties_per_app";
  public static final String MAX_TOKENS = "com.google.android.gms.analytics analytics.max_tokens";
  public static final String MIN_LOCAL_DISPATCH_MILLIS = "com.google.android.gms.analytics analytics.min_local_dispatch_millis";
  public static final String MONITORING_SAMPLE_PERIOD_MILLIS = "com.google.android.gms.analytics analytics.monitoring.sample_period_millis";
  public static final String SECURE_HOST = "com.google.android.gms.analytics analytics.secure_host";
  public static final String SERVICE_CLIENT_ENABLED = "com.google.android.gms.analytics analytics.service_client_enabled";
  /**
   * Keys under service_client. use a dotted sub-namespace, while SERVICE_ENABLED,
   * SERVICE_CLIENT_ENABLED and SERVICE_MONITOR_INTERVAL use underscores at the top level; copy the
   * exact separator when adding a sibling key.
   */
  public static final String SERVICE_CONNECT_TIMEOUT_MILLIS = "com.google.android.gms.analytics analytics.service_client.connect_timeout_millis";
  public static final String SERVICE_ENABLED = "com.google.android.gms.analytics analytics.service_enabled";
  public static final String SERVICE_IDLE_DISCONNECT_MILLIS = "com.google.android.gms.analytics analytics.service_client.idle_disconnect_millis";
  public static final String SERVICE_MONITOR_INTERVAL = "com.google.android.gms.analytics analytics.service_monitor_interval";
  public static final String SERVICE_RECONNECT_THROTTLE_MILLIS = "com.google.android.gms.analytics analytics.service_client.reconnect_throttle_millis";
  public static final String SERVICE_SECOND_CONNECT_DELAY_MILLIS = "com.google.android.gms.analytics analytics.service_client.second_connect_delay_millis";
  public static final String SERVICE_UNEXPECTED_RECONNECT_MILLIS = "com.google.android.gms.analytics analytics.service_client.unexpected_reconnect_millis";
  public static final String SIMPLE_PATH = "com.google.android.gms.analytics analytics.simple_endpoint";
  public static final String TOKENS_PER_SEC = "com.google.android.gms.analytics analytics.tokens_per_sec";

  /**
   * Private so the class cannot be instantiated; it exists only for its constants.
   */
  private ConfigFlagsConstants() {}
}
