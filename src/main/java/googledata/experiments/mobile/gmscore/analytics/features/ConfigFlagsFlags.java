/*
 * Declares one typed accessor per analytics configuration flag, so callers can depend on this
 * interface and read current values without touching PhenotypeFlag directly. Return types follow
 * each flag's stored type: long for counts, sizes and durations, String for paths, hosts and
 * strategy names, boolean for switches, and double only for tokensPerSec. ConfigFlagsFlagsImpl is
 * the implementation shown alongside it.
 */
package googledata.experiments.mobile.gmscore.analytics.features;

public interface ConfigFlagsFlags {
  /**
   * Counts seconds, not milliseconds; the implementation's default is 3600.
   */
  public long batchRetryIntervalK();

  public String batchingPath();

  public String batchingStrategyK();

  public long campaignsTimeLimitMillis();

  /**
   * Has no backing flag; the shown implementation returns true without any lookup.
   */
  public boolean compiled();

  public String compressionStrategyK();

  public long dispatchAlarmMillis();

  public boolean enableGcmTaskService();

  /**
   * Returns one String rather than a list; the implementation's default joins two status codes
   * with a comma.
   */
  public String fallbackResponsesK();

  public String firstPartyExperimentId();

  public long firstPartyExperimentVariant();

  public long httpConnectionConnectTimeoutMillis();

  public long httpConnectionReadTimeoutMillis();

  public long initialLocalDispatchMillis();

  public long initializationWarningThreshold();

  public String insecureHost();

  public long localDispatchIntervalMillis();

  public String loggingTag();

  public long maxBatchPostLength();

  public long maxDispatchAlarmMillis();

  public long maxGetLength();

  public long maxHitLengthK();

  public long maxHitsPerBatch();

  public long maxHitsPerDispatch();

  public long maxHitsPerRequestK();

  public long maxLocalDispatchMillis();

  public long maxPostLengthK();

  public long maxStoredHits();

  public long maxStoredHitsPerApp();

  public long maxStoredPropertiesPerApp();

  public long maxTokens();

  public long minLocalDispatchMillis();

  public long monitoringSamplePeriodMillis();

  /**
   * secureHost and insecureHost return the host with its scheme included, and at their defaults
   * they differ in that scheme.
   */
  public String secureHost();

  public boolean serviceClientEnabled();

  public long serviceConnectTimeoutMillis();

  public boolean serviceEnabled();

  public long serviceIdleDisconnectMillis();

  public long serviceMonitorInterval();

  public long serviceReconnectThrottleMillis();

  public long serviceSecondConnectDelayMillis();

  public long serviceUnexpectedReconnectMillis();

  public String simplePath();

  public double tokensPerSec();
}
