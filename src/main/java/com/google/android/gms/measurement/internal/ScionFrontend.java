/*
 * Client-side front end of the measurement SDK. Public calls for events, user properties,
 * conditional user properties, consent and enablement are checked or copied on the caller's
 * thread, then queued on the scheduler's worker thread. There the *OnWorker methods apply
 * defaults, screen and session rules and hand parcels to the service client. Reads that need a
 * reply from the service block the caller through runOnWorkerSynchronously with a timeout, and
 * return an empty result when nothing arrives in time. Consent updates are filtered twice: first
 * by source precedence under consentLock against the cached settings, then on the worker by an
 * increasing counter against the last committed update. An inner activity lifecycle listener feeds
 * screen, session and campaign data from activity callbacks into the same worker path.
 */
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.CollectionUtils;

import googledata.experiments.mobile.gmscore.measurement.features.EnhancedCampaign;
import googledata.experiments.mobile.gmscore.measurement.features.FirebaseFeatureRolloutV1;
import googledata.experiments.mobile.gmscore.measurement.features.Fix1pConsent;
import googledata.experiments.mobile.gmscore.measurement.features.FixSessionization;
import googledata.experiments.mobile.gmscore.measurement.features.ScionSdkRefactor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Measurement Client. */
public class ScionFrontend extends ApiComponent {
  /** Value of the "extend_session" event parameter that extends or starts a session. */
  private static final long EXTEND_SESSION = 1;

  protected static final boolean ALLOW_INTERCEPTOR = true;

  /** The listeners registered with the {@link ScionFrontend} if any. */
  private final Set<ScionEventListener> onEventListeners = new CopyOnWriteArraySet<>();

  /** Guards the cached consent settings and their source. */
  private final Object consentLock = new Object();

  /**
   * Created lazily by setActivityLifecycleListener and stays null until then, so
   * disableActivityLifecycleListener and getActivityLifecycleListener must cope with null.
   */
  protected ScionActivityLifecycleListener activityLifecycleListener;

  /** Allows sending events into an {@link ScionEventInterceptor} from the client. */
  private ScionEventInterceptor eventInterceptor;

  /**
   * The current consent settings for the data collection required by this SDK. The consent values
   * are always derived from the {@link #cachedConsentSource} and the newly set values.
   */
  private ConsentSettings cachedConsentSettings;

  /** The source of the cached consent settings. */
  private int cachedConsentSource = 100;

  /**
   * The counter of the last consent update committed to persistent storage. Used to drop older
   * updates once a more recent one has been committed.
   */
  private long currentConsentCounter = -1;

  /** The current consent source in use that was last committed to storage. */
  private int currentConsentSource = 100;

  /** Ensures that app launch is the first event logged in any process session. */
  protected boolean appLaunchNeeded = true;

  /**
   * Receives the error events raised through Utils.maybeLogErrorEvent and logs them back through
   * this class with origin "auto". A non-empty package name goes through logEventAs, which
   * requires the package side. Any other call uses the plain three-argument logEvent.
   */
  private final Utils.EventLogger eventLogger = new Utils.EventLogger() {
          @Override
          public void logEvent(String packageName, String eventName, Bundle data) {
            if (!TextUtils.isEmpty(packageName)) {
              logEventAs("auto", eventName, data, packageName);
            } else {
              // Qualified with ScionFrontend.this because the anonymous class's own
              // logEvent(String, String, Bundle) would otherwise be resolved first and call
              // itself.
              ScionFrontend.this.logEvent("auto", eventName, data);
            }
          }
  };

  /** App Instance ID used to identify an app instance. */
  private final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

  /** Caches attribution data. */
  final AttributionCacheManager attributionCacheManager;

  /** Source of increasing counters for consent updates. */
  private final AtomicLong consentCounterSource = new AtomicLong(0);

  /** Class name of Tag Manager Service. */
  public static final String TAG_MANAGER_SERVICE_CLASS_NAME =
      "com.google.android.gms.tagmanager.TagManagerService";

  /** Whether initializing Tag Manager has already been attempted. */
  private boolean tagManagerInitAttempted;

  /**
   * Consent starts with both settings null and with cachedConsentSource at 100. Later setConsent
   * calls are ranked against that source by ConsentSettings.isConsentSourceHigherPrecedence.
   */
  protected ScionFrontend(Scion scion) {
    super(scion);
    attributionCacheManager = new AttributionCacheManager(scion);
    cachedConsentSettings = new ConsentSettings(/* adConsent= */ null, /* analyticsConsent= */ null);
  }

  @Override
  protected boolean onInitialize() {
    return false;
  }

  @Override
  protected void onShutdown() {}

  /**
   * Protected wrappers around the Application calls. setActivityLifecycleListener and
   * disableActivityLifecycleListener register and unregister only through these wrappers, so an
   * override here changes both paths.
   */
  protected void registerActivityLifecycleCallbacks(
      Application application, Application.ActivityLifecycleCallbacks activityLifecycleListener) {
    application.registerActivityLifecycleCallbacks(activityLifecycleListener);
  }

  protected void unregisterActivityLifecycleCallbacks(
      Application application, Application.ActivityLifecycleCallbacks activityLifecycleListener) {
    application.unregisterActivityLifecycleCallbacks(activityLifecycleListener);
  }

  /**
   * Does nothing when the application context is not an Application or no listener was created
   * yet. The listener object is kept after unregistering, so a later
   * setActivityLifecycleListener(true) registers the same instance again.
   */
  public void disableActivityLifecycleListener() {
    if (getContext().getApplicationContext() instanceof Application
        && activityLifecycleListener != null) {
      Application application = (Application) getContext().getApplicationContext();
      unregisterActivityLifecycleCallbacks(application, activityLifecycleListener);
    }
  }

  public Application.ActivityLifecycleCallbacks getActivityLifecycleListener() {
    return activityLifecycleListener;
  }

  // Creates the activity lifecycle listener if needed. If true, also (re-)registers it so that it
  // is registered only once.
  public void setActivityLifecycleListener(boolean register) {
    if (getContext().getApplicationContext() instanceof Application) {
      Application application = (Application) getContext().getApplicationContext();
      if (activityLifecycleListener == null) {
        activityLifecycleListener =
            new ScionActivityLifecycleListener();
      }

      if (register) {
        // Unregistering first means repeated calls with register=true leave the listener
        // registered once, not once per call, because Application keeps callbacks in a list.
        unregisterActivityLifecycleCallbacks(application, activityLifecycleListener);
        registerActivityLifecycleCallbacks(application, activityLifecycleListener);
        getMonitor().verbose().log("Registered activity lifecycle callback");
      }
    }
  }

  /**
   * Allows retrieval of test flag values for the boolean, string, long, int, and double methods by
   * blocking while the worker loop retrieves the value on behalf of the caller.
   */
  public Boolean getBooleanTestFlagValue() {
    // Blocks the calling thread for up to 15000 ms while the worker reads the flag for the current
    // app id. The value returned comes from the reference the worker fills, so it can be null if
    // the worker did not set it before the wait ended.
    final AtomicReference<Boolean> reference = new AtomicReference<>();

    return getScheduler()
        .runOnWorkerSynchronously(
            reference,
            15000L,
            "boolean test flag value",
            new Runnable() {
              @Override
              public void run() {
                // notify() must be called while holding the reference's monitor, or Java throws
                // IllegalMonitorStateException. The finally block wakes the waiting caller even
                // when the config lookup throws.
                synchronized (reference) {
                  try {
                    reference.set(getConfig().getBooleanTestFlagValue(getIdentity().getAppId()));
                  } finally {
                    reference.notify();
                  }
                }
              }
            });
  }

  /** @see #getBooleanTestFlagValue */
  public String getStringTestFlagValue() {
    // Same blocking hand-off as getBooleanTestFlagValue, with a 15000 ms limit and a string result
    // that may be null after a timeout.
    final AtomicReference<String> reference = new AtomicReference<>();

    return getScheduler().runOnWorkerSynchronously(
        reference,
        15000L,
        "String test flag value",
        new Runnable() {
          @Override
          public void run() {
            synchronized (reference) {
              try {
                reference.set(getConfig().getStringTestFlagValue(getIdentity().getAppId()));
              } finally {
                reference.notify();
              }
            }
          }
        });
  }

  /** @see #getBooleanTestFlagValue */
  public Long getLongTestFlagValue() {
    // Same blocking hand-off as getBooleanTestFlagValue, returning the long flag or null when the
    // wait ends first.
    final AtomicReference<Long> reference = new AtomicReference<>();

    return getScheduler().runOnWorkerSynchronously(
        reference,
        15000L,
        "long test flag value",
        new Runnable() {
          @Override
          public void run() {
            synchronized (reference) {
              try {
                reference.set(getConfig().getLongTestFlagValue(getIdentity().getAppId()));
              } finally {
                reference.notify();
              }
            }
          }
        });
  }

  /** @see #getBooleanTestFlagValue */
  public Integer getIntTestFlagValue() {
    // Same blocking hand-off as getBooleanTestFlagValue, returning the int flag or null when the
    // wait ends first.
    final AtomicReference<Integer> reference = new AtomicReference<>();

    return getScheduler().runOnWorkerSynchronously(
        reference,
        15000L,
        "int test flag value",
        new Runnable() {
          @Override
          public void run() {
            synchronized (reference) {
              try {
                reference.set(getConfig().getIntTestFlagValue(getIdentity().getAppId()));
              } finally {
                reference.notify();
              }
            }
          }
        });
  }

  /** @see #getBooleanTestFlagValue */
  public Double getDoubleTestFlagValue() {
    // Same blocking hand-off as getBooleanTestFlagValue, returning the double flag or null when
    // the wait ends first.
    final AtomicReference<Double> reference = new AtomicReference<>();

    return getScheduler().runOnWorkerSynchronously(
        reference,
        15000L,
        "double test flag value",
        new Runnable() {
          @Override
          public void run() {
            synchronized (reference) {
              try {
                reference.set(getConfig().getDoubleTestFlagValue(getIdentity().getAppId()));
              } finally {
                reference.notify();
              }
            }
          }
        });
  }

  /** Used by clients to change whether measurement is enabled. */
  public void setMeasurementEnabled(final Boolean enabled) {
    // Runs checks on the caller's thread, then queues the change. persist=true also records the
    // value as the API setting, which setMeasurementEnabledFromConsentDeniedAndOldService reads
    // before letting consent turn measurement back on.
    checkInitialized();
    checkOnClientSide();
    getScheduler().runOnWorker(
        new Runnable() {
          @Override
          public void run() {
            setMeasurementEnabledOnWorker(enabled, /* persist= */ true);
          }
        });
  }

  /** Sets the consent settings for the third-party partner. */
  public void setConsentThirdParty(Bundle consentSettings, long timestamp) {
    // Third-party consent is tagged with source -20 and then goes through the same precedence and
    // counter checks as every other source.
    setConsent(consentSettings, -20, timestamp);
  }

  /**
   * Handles setting developer consent values only if certain conditions are met. Expected to be
   * called from API surface.
   */
  public void setConsentFirstParty(Bundle consentSettings, long timestamp) {
    // When enabled, the GMP app id lookup runs on the worker thread.
    if (Fix1pConsent.compiled()
        && getConfig().getFlag(G.queryGmpAppIdOnWorkerThread)) {
      // With the flag on, the app id lookup and the consent update run later at high priority, and
      // this call returns before consent is applied.
      getScheduler().runOnWorkerWithHighPriority(
          () -> setConsentFirstPartyOnWorker(consentSettings, timestamp));
    } else {
      // Without the flag, the GMP app id is read and consent applied on the calling thread.
      setConsentFirstPartyOnWorker(consentSettings, timestamp);
    }
  }

  /**
   * Developer consent is applied with source 0 only when no GMP app id is configured. When an app
   * id is present, the bundle is dropped and only a warning is logged.
   */
  private void setConsentFirstPartyOnWorker(Bundle consentSettings, long timestamp) {
    if (TextUtils.isEmpty(getIdentity().getGmpAppId())) {
      setConsent(consentSettings, 0,
          timestamp);
    } else {
      getMonitor().warnNotMonitored()
          .log("Using developer consent only; google app id found");
    }
  }

  /**
   * Sets the consent settings using the settings bundle from source provided, and the timestamp for
   * when the new settings were set.
   */
  public void setConsent(Bundle consentSettings, int source, long timestamp) {
    checkInitialized();
    checkOnClientSide();
    // Invalid entries are only reported. The whole bundle is still handed to
    // ConsentSettings.fromBundle below.
    String firstInvalidSetting = ConsentSettings.getFirstInvalidSetting(consentSettings);
    if (firstInvalidSetting != null) {
      getMonitor().warnNotMonitored().log("Ignoring invalid consent setting", firstInvalidSetting);

      getMonitor()
          .warnNotMonitored()
          .log("Valid consent values are 'granted', 'denied'");
    }

    setConsent(
        ConsentSettings.fromBundle(consentSettings), source, timestamp);
  }

  /**
   * Sets the consent from the source with the new settings. The timestamp is the time the new
   * consent values were set.
   */
  public void setConsent(
      ConsentSettings newConsentSettings,
      int source,
      long timestamp) {
    checkInitialized();
    checkOnClientSide();
    // Empty consent settings are only accepted from the default source.
    if (source != -10
        && newConsentSettings.getAdStorageSetting() == null
        && newConsentSettings.getAnalyticsStorageSetting() == null) {
      // Empty means both the ad storage and the analytics storage settings are null. For any
      // source other than -10 such an update is dropped before it touches the cache or the
      // counter.
      getMonitor()
          .warnNotMonitored()
          .log("Discarding empty consent settings");

      return;
    }
    // These flags compare the incoming settings with the cached ones. They are computed inside the
    // lock before the cache is overwritten, so they describe the step from the previous state to
    // the new one.
    boolean newConsentWithdrawsConsent = false;
    boolean analyticsStorageTransitionedToAllowed = false;
    boolean newConsentPersisted;
    synchronized (consentLock) {
      // Only update from a source with higher precedence than the cached one.
      if (ConsentSettings.isConsentSourceHigherPrecedence(source, cachedConsentSource)) {
        newConsentWithdrawsConsent = newConsentSettings.withdrawsConsentFrom(cachedConsentSettings);
        analyticsStorageTransitionedToAllowed =
            newConsentSettings.isAnalyticsStorageAllowed()
                && !cachedConsentSettings.isAnalyticsStorageAllowed();
        // The cache becomes the merge of the new settings with the previous cache, and the source
        // is recorded so later calls are ranked against it.
        newConsentSettings = newConsentSettings.mergeFrom(cachedConsentSettings);
        cachedConsentSettings = newConsentSettings;
        cachedConsentSource = source;
        newConsentPersisted = true;
      } else {
        newConsentPersisted = false;
      }
    }
    // Final copies let the anonymous runnables below capture values that were assigned inside the
    // synchronized block.
    final boolean analyticsStorageTransitionedToAllowedFinal =
        analyticsStorageTransitionedToAllowed;
    final ConsentSettings newConsentSettingsFinal = newConsentSettings;
    if (newConsentPersisted) {
      // Each accepted update takes the next counter value. setConsentOnWorker compares it with
      // currentConsentCounter, so a task that reaches the worker late cannot overwrite a newer
      // commit from a source that ranks higher.
      final long consentCounter = consentCounterSource.getAndIncrement();
      // On withdrawal the cached app instance id is cleared at once on this thread. The
      // high-priority task then updates measurement enablement, resets analytics data locally
      // without a service-side reset, and only then commits the consent with
      // withdrawsConsent=true.
      if (newConsentWithdrawsConsent) {
        // Analytics data is reset, so the cached app instance id is no longer valid.
        setCachedAppInstanceId(null);

        getScheduler()
            .runOnWorkerWithHighPriority(
                new Runnable() {
                  @Override
                  public void run() {
                    setMeasurementEnabledFromConsentDeniedAndOldService(newConsentSettingsFinal);
                    resetAnalyticsDataOnWorker(timestamp, /* resetOnService= */ false);
                    setConsentOnWorker(
                        newConsentSettingsFinal,
                        source,
                        consentCounter,
                        /* withdrawsConsent= */ true,
                        analyticsStorageTransitionedToAllowedFinal);
                  }
                });
      } else {
        Runnable runnable =
            new Runnable() {
              @Override
              public void run() {
                setMeasurementEnabledFromConsentDeniedAndOldService(newConsentSettingsFinal);
                setConsentOnWorker(
                    newConsentSettingsFinal,
                    source,
                    consentCounter,
                    /* withdrawsConsent= */ false,
                    analyticsStorageTransitionedToAllowedFinal);
              }
            };
        // Sources 30 and -10 are queued at high priority like the withdrawal path. Other sources
        // wait in the normal worker queue, so a high-priority update queued later can still run
        // first.
        if (source == 30
            || source == -10) {
          getScheduler().runOnWorkerWithHighPriority(runnable);
        } else {
          getScheduler().runOnWorker(runnable);
        }
      }
    } else {
      // A lower-ranked source only produces this info log. No counter is taken and no worker task
      // is queued.
      getMonitor()
          .info()
          .log("Ignoring lower-priority consent settings, proposed settings", newConsentSettings);
    }
  }

  /** Handles SDK consent based state of measurement enabled. On the worker thread. */
  void setMeasurementEnabledFromConsentDeniedAndOldService(ConsentSettings newSettings) {
    checkOnWorkerThread();

    // Consent enables measurement when both analytics and ad storage are allowed. It is also true
    // whenever the service reports that it supports consent settings itself.
    final boolean enabledFromStorageConsent =
        (newSettings.isAnalyticsStorageAllowed() && newSettings.isAdStorageAllowed())
            || getServiceClient().serviceSupportsConsentSettings();
    // Nothing changes unless the derived value differs from the flag stored on scion. Example: the
    // API set enabled=false and consent then grants both storages; the derived value is true but
    // the API value is false, so measurement stays off. If consent later denies, false is applied
    // because it is more restrictive.
    if (enabledFromStorageConsent != scion.isEnabledFromStorageConsentOldService()) {
      scion.setEnabledFromStorageConsentOldService(enabledFromStorageConsent);
      Boolean measurementEnabledApi = getPersistedConfig().isMeasurementEnabledFromApi();

      // If sdk measurement api has not been called or the new value from consent is more
      // restrictive, then set the new value.
      if (!enabledFromStorageConsent || measurementEnabledApi == null || measurementEnabledApi) {
        // persist=false keeps the API-recorded value untouched, so a consent change never looks
        // like a developer call.
        setMeasurementEnabledOnWorker(enabledFromStorageConsent, /* persist= */ false);
      }
    }
  }

  /**
   * Sets whether data collection by default is enabled. Intended to disable data collection until
   * user has provided a consent choice.
   */
  public void setDefaultDataCollectionEnabled(final boolean newStateEnabled) {
    checkInitialized();
    checkOnClientSide();
    getScheduler().runOnWorker(
        new Runnable() {
          @Override
          public void run() {
            // Both states are snapshotted before the change so the checks below can compare before
            // and after.
            boolean beforeMeasurementState = scion.isEnabled();
            boolean beforeDefaultDataCollectionState = scion.isDefaultDataCollectionEnabled();
            scion.setDefaultDataCollectionEnabled(newStateEnabled);
            if (beforeDefaultDataCollectionState == newStateEnabled) {
              scion
                  .getMonitor()
                  .verbose()
                  .log("Default data collection state already set to", newStateEnabled);
            }
            // Warns when the effective state did not move, or when it ended up different from the
            // new default. The service state is refreshed afterwards in every case.
            if (scion.isEnabled() == beforeMeasurementState
                || scion.isEnabled() != scion.isDefaultDataCollectionEnabled()) {
              scion
                  .getMonitor()
                  .warnNotMonitored()
                  .log(
                      "Default data collection is different than actual status",
                      newStateEnabled,
                      beforeMeasurementState);
            }
            updateServiceMeasurementState();
          }
        });
  }

  /** Sets measurement enabled for the client. Always on worker thread. */
  private void setMeasurementEnabledOnWorker(Boolean enabled, boolean persist) {
    checkOnWorkerThread();
    checkOnClientSide();
    checkInitialized();

    getMonitor().debug().log("Setting app measurement enabled (FE)", enabled);
    // The effective value is stored on every call. Only API calls (persist=true) also store it as
    // the API value.
    getPersistedConfig().setMeasurementEnabled(enabled);

    if (persist) {
      getPersistedConfig().setMeasurementEnabledFromApi(enabled);
    }

    // The service is updated when scion's storage-consent flag is set, or when measurement is
    // being explicitly disabled. Enabling while that flag is false only records the value.
    if (scion.isEnabledFromStorageConsentOldService() || (enabled != null && !enabled)) {
      updateServiceMeasurementState();
    }
  }

  // Always called on the worker thread.
  private void setConsentOnWorker(
      ConsentSettings newConsentSettings,
      int source,
      long consentCounter,
      boolean withdrawsConsent,
      boolean analyticsStorageTransitionedToAllowed) {
    checkOnWorkerThread();
    checkOnClientSide();
    checkInitialized();
    // An update is dropped only when both conditions hold: its counter is not newer than the last
    // committed one, and the committed source ranks higher. Example: counters 5 and 6 are queued,
    // and 6 from a higher-ranked source commits first; 5 then arrives with 5 <= 6 and is dropped.
    if (consentCounter <= currentConsentCounter
        && ConsentSettings.isConsentSourceHigherPrecedence(currentConsentSource, source)) {
      getMonitor()
          .info()
          .log("Dropped out-of-date consent setting, proposed settings", newConsentSettings);
    } else {
      // PersistedConfig.setConsent can still refuse the update. Only when it accepts are the
      // committed counter and source advanced and the service told.
      if (getPersistedConfig().setConsent(newConsentSettings, source)) {
        currentConsentCounter = consentCounter;
        currentConsentSource = source;
        getServiceClient().setConsent(withdrawsConsent);
        // Asks the service for an app instance id with a throwaway reference once analytics
        // storage has become allowed. The result is not read here.
        if (analyticsStorageTransitionedToAllowed) {
          getServiceClient().getAppInstanceId(new AtomicReference<>());
        }

      } else {
        getMonitor()
            .info()
            .log("Lower precedence consent source ignored, proposed source", source);
      }
    }
  }

  /**
   * Runs on the worker, which checkAndSendAdPersonalization asserts. It first resends the stored
   * _npa value. Then it either records the first app launch when measurement is on and a launch is
   * still needed, or tells the service to refresh its enabled state; it never does both.
   */
  private void updateServiceMeasurementState() {
    checkAndSendAdPersonalization();
    if (scion.isEnabled() && appLaunchNeeded) {
      getMonitor()
          .debug()
          .log("Recording app launch after enabling measurement for the first time (FE)");

      appLaunch();
      if (FixSessionization.compiled()
          && getConfig().getFlag(G.enableSessionCheckOnResetAndEnable)) {
        // With the flag on, a session may be started right after the launch is recorded.
        getSessionController().sessionManager.checkIfShouldStartSessionAndMaybeStartSession();
      }
      // The attribution check is queued behind the current task rather than run inline.
      getScheduler()
          .runOnWorker(
              new Runnable() {
                @Override
                public void run() {
                  attributionCacheManager.checkCachedAttribution();
                }
              });
    } else {
      getMonitor().debug().log("Updating Scion state (FE)");
      getServiceClient().setMeasurementEnabled();
    }
  }

  private void checkAndSendAdPersonalization() {
    checkOnWorkerThread();
    // setUserPropertyOnWorker writes "true", "false" or "unset" here. null means nothing was
    // stored and nothing is sent; "unset" clears _npa, and the other two values map to 1 or 0.
    String adPersonalization = getPersistedConfig().nonPersonalizedAdsProperty.get();
    if (adPersonalization != null) {
      if ("unset".equals(adPersonalization)) {
        setUserPropertyOnWorker(
            "app",
            "_npa",
            /* value= */ null,
            getClock().currentTimeMillis());
      } else {
        boolean nonPersonalizedAds = "true".equals(adPersonalization);
        setUserPropertyOnWorker(
            "app",
            "_npa",
            nonPersonalizedAds ? 1L : 0L,
            getClock().currentTimeMillis());
      }
    }
  }

  /**
   * The caller returns before the value is written. The timeout is stored on the worker without
   * further checks in this class.
   */
  public void setSessionTimeoutDuration(final long millis) {
    checkOnClientSide();
    getScheduler().runOnWorker(
        new Runnable() {
          @Override
          public void run() {
            getPersistedConfig().sessionTimeoutDuration.set(millis);
            getMonitor()
                .debug()
                .log("Session timeout duration set", millis);
          }
        });
  }

  void logEvent(
      String origin, String name, Bundle params, boolean validatePublicParams) {
    // validatePublicParams is inverted into isInternal, so passing true sends the name through the
    // public-name check in logEventOnWorker.
    logEvent(
        origin,
        name,
        params,
        /* isInternal= */ !validatePublicParams,
        /* allowInterceptor= */ true,
        getClock().currentTimeMillis());
  }

  /** Logs events from Java App developers. */
  public void logEvent(String origin, String name, Bundle params) {
    // Treated as internal, so the public event-name check is skipped. The timestamp is taken now
    // on the calling thread, not when the worker runs.
    logEvent(
        origin,
        name,
        params,
        /* isInternal= */ true,
        /* allowInterceptor= */ true,
        /* timestampInMillis= */ getClock().currentTimeMillis());
  }

  /** Performs event logging on the worker thread. */
  void logEventOnWorker(String origin, String name, Bundle params) {
    checkOnClientSide();
    checkOnWorkerThread();
    // The timestamp is taken when this worker call runs, not when the event was first requested.
    logEventOnWorker(origin, name, getClock().currentTimeMillis(), params);
  }

  /** Logs an internal event on the worker thread. */
  void logEventOnWorker(String origin, String name, long timestampInMillis, Bundle params) {
    checkOnClientSide();
    checkOnWorkerThread();

    // Params are normalized here unless an interceptor is set and the name is not internal. This
    // matches the rule in the public logEvent, so intercepted events reach the interceptor without
    // normalization.
    boolean normalizeParams = eventInterceptor == null || Utils.isInternalName(name);

    logEventOnWorker(
        origin,
        name,
        timestampInMillis,
        params,
        /* allowInterceptor= */ true,
        normalizeParams,
        /* internal= */ true,
        /* packageName= */ null);
  }

  /**
   * Sets default event parameters. These parameters will be applied to every logged event. The bundle supplied
   * to this method will be merged with any default parameters previously set.
   * <p>
   * Parameter values must be strings, longs or doubles.
   * <p>
   * A parameter can be removed from the default parameters by setting its value to
   * null.
   *
   * @param defaultParams A bundle containing default parameters to be added to event parameters,
   * or null to clear the saved parameters.
   */
  public void setDefaultEventParameters(Bundle defaultParams) {
    Bundle internalParams;
    if (defaultParams == null) {
      internalParams = null;
    } else {
      // The copy is made on the caller's thread, so changes the caller makes to its own bundle
      // after this call are not seen by the queued task.
      internalParams = new Bundle(defaultParams);
    }
    getScheduler().runOnWorker(() -> {
      // A null argument replaces all defaults with an empty bundle and returns before the service
      // call below.
      if (internalParams == null) {
        getPersistedConfig().defaultEventParameters.set(new Bundle());
        return;
      }
      // New keys are merged into the stored defaults. A null value removes its key, a supported
      // value replaces it, and keys missing from the new bundle are kept.
      Bundle finalDefaults = getPersistedConfig().defaultEventParameters.get();
      for (String key : internalParams.keySet()) {
        Object value = internalParams.get(key);
        // Filter the values by type.
        if (value == null || value instanceof String || value instanceof Long
            || value instanceof Double) {
          // If the parameter name is invalid, continue processing other params.
          if (Utils.isInternalName(key)) {
            getMonitor().warnNotMonitored()
                .log("Invalid default event parameter name. Name", key);
          } else {
            if (value == null) {
              finalDefaults.remove(key);
            } else {
              // Only valid values are stored.
              if (getUtils().checkPrimitiveParamValue(/*ins=*/ "param", key,
                  getConfig().getMaxEventParamValueLength(), value)) {
                getUtils().putParamValue(finalDefaults, key, value);
              }
            }
          }
        } else {
          // Array values also raise error event 27 through eventLogger. Every unsupported type is
          // warned about and skipped.
          if (getUtils().isArrayValue(value)) {
            getUtils().maybeLogErrorEvent(eventLogger,
                27, null, null, 0);
          }
          getMonitor().warnNotMonitored()
              .log("Invalid default event parameter type. Name, value", key, value);
        }
      }
      // When the merged defaults exceed getMaxEventParamsCount, enforceParamLimit returns true and
      // error 26 is logged. The bundle stored and sent afterwards is finalDefaults as it stands
      // after that call.
      if (getUtils().enforceParamLimit(finalDefaults, getConfig().getMaxEventParamsCount())) {
        getUtils().maybeLogErrorEvent(eventLogger,
            26, null, null, 0);
        getMonitor().warnNotMonitored()
            .log("Too many default event parameters set. Discarding beyond event parameter limit");
      }
      getPersistedConfig().defaultEventParameters.set(finalDefaults);
      getServiceClient().setDefaultEventParameters(finalDefaults);
    });
  }

  /**
   * Logs an event. Always called on the worker thread. Applies default parameters, validation and
   * screen parameters, then passes the event to the interceptor or the service and notifies
   * listeners.
   */
  protected void logEventOnWorker(
      String origin,
      String name,
      long timestampInMillis,
      Bundle params,
      boolean allowInterceptor,
      boolean normalizeParams,
      boolean internal,
      String packageName) {
    // Both preconditions hold for calls from the public logEvent, which replaces a null origin
    // with "app" and null params with an empty bundle before queuing.
    Preconditions.checkNotEmpty(origin);
    Preconditions.checkNotNull(params);

    checkOnWorkerThread();
    checkInitialized();

    // A disabled instance drops the event before any side effect such as tag manager loading or
    // user property writes.
    if (!scion.isEnabled()) {
      getMonitor().debug().log("Event not sent since app measurement is disabled");
      return;
    }

    // A null safelist allows every event. A non-null list, even an empty one, admits only the
    // names it contains.
    List<String> safelistedEvents = getIdentity().getSafelistedEvents();

    if (safelistedEvents != null && !safelistedEvents.contains(name)) {
      getMonitor()
          .debug()
          .log("Dropping non-safelisted event. event name, origin", name, origin);
      return;
    }

    // Loading is attempted once per instance, on the first event that passes the checks above. The
    // flag is set before the attempt, so a failed load is not retried.
    if (!tagManagerInitAttempted) {
      tagManagerInitAttempted = true;
      initializeTagManagerIfAvailable();
    }

    // Record the gclid of campaign events as a user property.
    if ("_cmp".equals(name)
        && params.containsKey("gclid")
        && !getBaseUtils().isPackageSide()) {
      // Client-side _cmp events with a gclid store it as the _lgclid user property before the
      // event itself is sent.
      setUserPropertyOnWorker(
          "auto",
          "_lgclid",
          params.getString("gclid"),
          getClock().currentTimeMillis());
    }

    // Defaults are applied only on the client side and only when the interceptor is allowed.
    // logEventAs and logEventNoInterceptor pass false, so their events skip the defaults.
    if (!getBaseUtils().isPackageSide() && allowInterceptor) {
      if (Utils.shouldApplyDefaultEventParameters(name)) {
        getUtils().applyParameters(params, getPersistedConfig().defaultEventParameters.get());
      }
    }

    // Public-name validation applies to non-internal events, and on the client side _iap is
    // exempt. A failing name raises an error event carrying the normalized name under _ev and the
    // original length, then the event is dropped.
    if (!internal && (getBaseUtils().isPackageSide() || !"_iap".equals(name))) {
      int errorCode = scion.getUtils().checkValidPublicEventName(name);
      if (errorCode != 0) {
        getMonitor()
            .errorNotMonitored()
            .log("Invalid public event name. Event will not be logged (FE)",
                getLogFormatUtils().formatEventName(name));
        String normalizedName = scion.getUtils().normalizeStringValue(name,
            scion.getConfig().getMaxEventNameLength(), true);

        scion.getUtils().maybeLogErrorEvent(eventLogger,
            errorCode, "_ev", normalizedName, name != null ? name.length() : 0);
        return;
      }
    }

    // With the flag on, screen parameters are added only on the client side. Without it, the
    // package side looks up the screen by package name instead of skipping.
    if (ScionSdkRefactor.compiled()
        && getConfig().getFlag(G.enablePackageSideScreen)) {
      // Screens are only added on the client side.
      if (!getBaseUtils().isPackageSide()) {
        Screen screen = getScreenService().getCurrentScreenInternal();

        // Mark the screen as having had an event logged on it.
        if (screen != null && !params.containsKey("_sc")) {
          screen.eventLogged = true;
        }

        Utils.addScreenParametersToBundle(
            screen, params, allowInterceptor && !internal);
      }
    } else {
      Screen screen = null;
      if (getBaseUtils().isPackageSide()) {
        screen = getScreenService().getScreenForPackageName(packageName);
      } else {
        screen = getScreenService().getCurrentScreenInternal();
        if (screen != null && !params.containsKey("_sc")) {
          screen.eventLogged = true;
        }
      }

      Utils.addScreenParametersToBundle(
          screen,
          params,
          allowInterceptor && !internal);
    }
    boolean isAmOrigin = "am".equals(origin);
    boolean internalName = Utils.isInternalName(name);
    // The interceptor receives the event instead of the service, except for internal names and the
    // "am" origin. On that path none of the validation below runs and no listener is notified.
    if (allowInterceptor && eventInterceptor != null && !internalName && !isAmOrigin) {
      getMonitor()
          .debug()
          .log(
              "Passing event to registered event handler (FE)",
              getLogFormatUtils().formatEventName(name),
              getLogFormatUtils().eventParamBundleToString(params));
      Preconditions.checkNotNull(eventInterceptor);
      eventInterceptor.interceptEvent(origin, name, params, timestampInMillis);
    } else {
      // When uploading is not possible, the event is dropped here without a log.
      if (!scion.isUploadingPossible()) {
        return;
      }
      int nameError = getUtils().checkValidEventName(name);
      if (nameError != 0) {
        getMonitor()
            .errorNotMonitored()
            .log("Invalid event name. Event will not be logged (FE)",
                getLogFormatUtils().formatEventName(name));
        String normalizedName = getUtils().normalizeStringValue(
            name, getConfig().getMaxEventNameLength(), true);
        scion.getUtils().maybeLogErrorEvent(eventLogger, packageName,
            nameError, "_ev", normalizedName, name != null ? name.length() : 0);
        return;
      }
      // These names are passed to validateParams as exempt from its checks.
      List<String> exemptedParamNames =
          CollectionUtils.listOf(new String[] {"_o", "_sn", "_sc", "_si"});
      Bundle validParams = getUtils()
          .validateParams(
              packageName,
              name,
              params,
              exemptedParamNames,
              internal);
      Preconditions.checkNotNull(validParams);
      // Add client-side accumulated engagement time to user engagement events.
      if (!getBaseUtils().isPackageSide()
          && getScreenService().getCurrentScreenInternal() != null
          && "_ae".equals(name)) {
        // For client-side _ae with a current screen, accumulated engagement time is read and reset
        // before sending. A zero or negative value is not added to the params.
        long engagementMillis = getSessionController().getAndResetCurrentEngagementTimeUnconditional();
        if (engagementMillis > 0) {
          getUtils().addEngagementToParams(validParams, engagementMillis);
        }
      }
      if (FirebaseFeatureRolloutV1.compiled()
          && getConfig().getFlag(
              G.enableV1FirebaseFeatureRollout)) {
        // _ssr from any origin other than "auto" goes to handleSessionStartWithRollout, and a
        // false result drops the event. _ae events get feature data added instead.
        if (!"auto".equals(origin)
            && "_ssr".equals(name)) {
          if (!getUtils().handleSessionStartWithRollout(validParams)) {
            return;
          }
        } else if ("_ae".equals(name)) {
          getUtils().addFirebaseFeatureToParams(validParams);
        }

      }
      // Bundles to send; index 0 carries the event under its own name and origin.
      List<Bundle> bundlesWithEvents = new ArrayList<>();
      final Bundle finalParams = validParams;
      bundlesWithEvents.add(finalParams);

      // Clear the session properties if the session expired while the app was backgrounded.
      if (getPersistedConfig().lastSessionCheckpointMillis.get() > 0) {
        if (getPersistedConfig().isSessionExpiredOrNotExist(timestampInMillis)
            && getPersistedConfig().appBackgrounded.get()) {
          getMonitor()
              .verbose()
              .log("Current session is expired, remove the session number, ID, and engagement time");
          setUserPropertyOnWorker(
              "auto",
              "_sid",
              /* value= */ null,
              getClock().currentTimeMillis());
          setUserPropertyOnWorker(
              "auto",
              "_sno",
              /* value= */ null,
              getClock().currentTimeMillis());
          setUserPropertyOnWorker(
              "auto",
              "_se",
              /* value= */ null,
              getClock().currentTimeMillis());
        }
      }

      // extend_session equal to 1 starts or extends a session at the event's timestamp. Any other
      // value does nothing, including a missing key, which reads as 0.
      long extendSession = validParams.getLong("extend_session", 0);
      if (extendSession == EXTEND_SESSION) {
        getMonitor()
            .verbose()
            .log(
                "EXTEND_SESSION param attached: initiate a new session or extend the current active session");
        scion.getSessionController().initiateOrExtendSessionOnWorker(
            timestampInMillis, true);
      }
      // Iterates over a sorted copy of the keys while normalized bundle arrays are written back
      // into validParams.
      List<String> paramsWithBundles = new ArrayList<>(validParams.keySet());
      Collections.sort(paramsWithBundles);
      for (String paramWithBundle : paramsWithBundles) {
        if (paramWithBundle == null) {
          continue;
        }
        Bundle[] normalizedBundleArrayValue =
            getUtils().normalizeBundleArrayValue(validParams.get(paramWithBundle));
        if (normalizedBundleArrayValue != null) {
          validParams.putParcelableArray(paramWithBundle, normalizedBundleArrayValue);
        }
      }
      for (int i = 0; i < bundlesWithEvents.size(); i++) {
        String eventName = name;
        Bundle eventWithOptions = bundlesWithEvents.get(i);
        boolean extraParameterBundle = i != 0;
        if (extraParameterBundle) {
          eventName = "_ep";
        }
        // _o is set after validation, so the origin is carried in the parcel's params.
        // normalizeParams decides whether the bundle actually sent is normalized.
        eventWithOptions.putString("_o", origin);
        Bundle bundle = normalizeParams ? getUtils().normalizeParams(eventWithOptions) : eventWithOptions;
        EventParcel eventParcel =
            new EventParcel(
                eventName,
                new EventParams(bundle),
                origin,
                timestampInMillis);
        getServiceClient().logEvent(eventParcel, packageName);
        // listeners are not notified for the "am" origin
        if (!isAmOrigin) {
          // Each listener gets its own Bundle copy, so a listener changing its top-level entries
          // affects neither the parcel nor other listeners.
          for (ScionEventListener listener : onEventListeners) {
            listener.onEvent(origin, name, new Bundle(bundle),
                timestampInMillis);
          }
        }
      }
      if (!getBaseUtils().isPackageSide()
          && getScreenService().getCurrentScreenInternal() != null
          && "_ae".equals(name)) {
        // After a client-side _ae with a current screen is sent, engagement is recorded at the
        // current elapsed realtime.
        getSessionController().recordEngagement(
            /*reportDebugView=*/ true, /*includeCurrentEngagement*/ true, getClock()
                .elapsedRealtime());
      }
    }
  }

  /**
   * Same as API side logEvent method, but allows setting the package name.
   */
  public void logEventAs(String origin, String name, Bundle params,
      String packageName) {
    // Valid only on the package side. The event skips the interceptor and the defaults, is
    // normalized, and is attributed to packageName.
    checkOnPackageSide();
    logEvent(origin, name, params, /*allowInterceptor=*/ false,
        /*normalizeParams=*/ true, /*isInternal=*/ true, packageName);
  }

  /** Logs events from API clients. */
  public void logEventNoInterceptor(String origin, String name, Bundle params,
      long timestampInMillis) {
    // The caller supplies the timestamp, and the interceptor is bypassed, so the event goes
    // straight to validation and the service.
    logEvent(
        origin,
        name,
        params,
        /* isInternal= */ true,
        /* allowInterceptor= */ false,
        timestampInMillis);
  }

  public void logEvent(
      String origin,
      String name,
      Bundle params,
      boolean isInternal,
      boolean allowInterceptor,
      long timestampInMillis) {
    checkOnClientSide();

    // A null origin defaults to "app" and null params to an empty bundle, so the worker's
    // checkNotEmpty and checkNotNull hold for these calls.
    if (origin == null) {
      origin = "app";
    }

    if (params == null) {
      params = new Bundle();
    }

    // screen_view is not logged as an event here. It goes to the screen service as a manual screen
    // change with the given params and timestamp, and this method returns.
    if (Utils.isStringEqual(name, "screen_view")) {
      getScreenService().setManualScreenChange(params, timestampInMillis);
      return;
    }

    // Params are left for the interceptor to normalize when it will receive the event.
    boolean normalizeParams = !allowInterceptor || (eventInterceptor == null || Utils.isInternalName(name));

    runLogEventOnWorker(
        origin,
        name,
        timestampInMillis,
        params,
        /* allowInterceptor= */ allowInterceptor,
        /* normalizeParams= */ normalizeParams,
        /* internal= */ isInternal,
        /* packageName= */ null);
  }

  private void logEvent(
      String origin,
      String name,
      Bundle params,
      boolean allowInterceptor,
      boolean normalizeParams,
      boolean isInternal,
      String packageName) {
    // The timestamp is taken on the calling thread before the task is queued.
    runLogEventOnWorker(
        origin,
        name,
        /* timestampInMillis= */ getClock().currentTimeMillis(),
        params,
        /* allowInterceptor= */ allowInterceptor,
        /* normalizeParams= */ normalizeParams,
        /* internal= */ isInternal,
        /* packageName= */ packageName);
  }

  /** Copies the params and logs the event on the worker thread. */
  protected void runLogEventOnWorker(
      final String origin,
      final String name,
      final long timestampInMillis,
      final Bundle params,
      final boolean allowInterceptor,
      final boolean normalizeParams,
      final boolean internal,
      final String packageName) {
    // logEventOnWorker receives the bundle returned by Utils.makeBundleCopy, not the caller's
    // params object.
    final Bundle paramsCopy = Utils.makeBundleCopy(params);
    getScheduler()
        .runOnWorker(
            new Runnable() {
              @Override
              public void run() {
                logEventOnWorker(
                    origin,
                    name,
                    timestampInMillis,
                    paramsCopy,
                    allowInterceptor,
                    normalizeParams,
                    internal,
                    packageName);
              }
            });
  }

  /** Sets a user property for the given origin, name, and value. */
  public void setUserProperty(String origin, String name, Object value, boolean isInternal) {
    setUserProperty(origin, name, value, isInternal, getClock().currentTimeMillis());
  }

  /** Sets a user property for the given origin, name, and value. */
  public void setUserProperty(
      String origin, String name, Object value, boolean isInternal, long timestampInMillis) {
    if (origin == null) {
      origin = "app";
    }
    // The name is checked with the internal or the public rule, depending on isInternal. A failure
    // raises an error event with the normalized name and the name's length, and stops.
    int errorCode =
        isInternal
            ? getUtils().checkValidUserPropertyName(name)
            : getUtils().checkValidPublicUserPropertyName(name);
    if (errorCode != 0) {
      String normalizedName = getUtils().normalizeStringValue(
          name, getConfig().getMaxUserPropertyNameLength(), true);
      scion.getUtils().maybeLogErrorEvent(eventLogger,
          errorCode, "_ev", normalizedName, name != null ? name.length() : 0);
      return;
    }
    if (value != null) {
      errorCode = getUtils().checkUserPropertyValue(name, value);
      if (errorCode != 0) {
        String normalizedName = getUtils().normalizeStringValue(
            name, getConfig().getMaxUserPropertyNameLength(), true);
        int valueSize = 0;
        // The reported size is the string length for String or CharSequence values and 0 for any
        // other type.
        if (value instanceof String || value instanceof CharSequence) {
          valueSize = String.valueOf(value).length();
        }
        scion.getUtils().maybeLogErrorEvent(eventLogger,
            errorCode, "_ev", normalizedName, valueSize);
        return;
      }
      Object finalValue = getUtils().normalizeUserPropertyValue(name, value);
      // A value that normalizes to null is dropped without any error event.
      if (finalValue != null) {
        runSetUserPropertyOnWorker(origin, name, timestampInMillis, finalValue);
      }
    } else {
      // Allow user property to be cleared.
      runSetUserPropertyOnWorker(origin, name, timestampInMillis, /*value=*/ null);
    }
  }

  /** Sets a user property for the given origin, name, and value on the worker thread. */
  void runSetUserPropertyOnWorker(
      final String origin, final String name, final long timestampInMillis, final Object value) {
    // The caller's timestamp is passed through, so the property keeps the time of the request
    // rather than the time the worker runs.
    getScheduler()
        .runOnWorker(
            new Runnable() {
              @Override
              public void run() {
                setUserPropertyOnWorker(
                    origin,
                    name,
                    value,
                    timestampInMillis);
              }
            });
  }

  void setUserPropertyOnWorker(final String origin, String name, Object value, long passedTimestampms) {
    Preconditions.checkNotEmpty(origin);
    Preconditions.checkNotEmpty(name);

    checkOnWorkerThread();
    checkOnClientSide();
    checkInitialized();

    // allow_personalized_ads is rewritten into _npa with inverted meaning: the string "false" in
    // any case becomes 1, any other non-empty string becomes 0, and null clears it. The result is
    // stored in nonPersonalizedAdsProperty so updateServiceMeasurementState can resend it.
    // Example: "FALSE" sets _npa=1 and stores "true". Empty strings and non-string values keep the
    // original name. All this happens before the enabled check below.
    if ("allow_personalized_ads".equals(name)) {
      if (value instanceof String && !TextUtils.isEmpty(((String) value))) {
        value = "false".equals(((String) value).toLowerCase(Locale.ENGLISH)) ? 1L : 0L;
        name = "_npa";
        getPersistedConfig().nonPersonalizedAdsProperty.set(
            (Long) value == 1
                ? "true"
                : "false");
      } else if (value == null) {
        name = "_npa";
        getPersistedConfig().nonPersonalizedAdsProperty.set(
            "unset");
      }
    }

    if (!scion.isEnabled()) {
      getMonitor().verbose().log("User property not set since app measurement is disabled");
      return;
    }

    if (!scion.isUploadingPossible()) {
      return;
    }

    // The attribute carries the timestamp passed in by the caller, not the current time.
    UserAttributeParcel userAttribute =
        new UserAttributeParcel(
            name, passedTimestampms, value, origin);
    getServiceClient().setUserAttribute(userAttribute);
  }

  /**
   * Gets all user properties from the service. Blocks until they are returned or the request
   * times out.
   */
  public List<UserAttributeParcel> getUserProperties(final boolean internal) {
    checkOnClientSide();
    checkInitialized();
    getMonitor().verbose().log("Getting user properties (FE)");

    // Refused on the worker thread, where the queued task could not run while this call waits on
    // it. It is refused on the main thread as well; both return an empty list.
    if (getScheduler().isWorkerThread()) {
      getMonitor()
          .error()
          .log("Cannot get all user properties from analytics worker thread");
      return Collections.emptyList();
    }

    if (getBaseUtils().isMainThread()) {
      getMonitor().error().log("Cannot get all user properties from main thread");
      return Collections.emptyList();
    }
    final AtomicReference<List<UserAttributeParcel>> reference =
        new AtomicReference<List<UserAttributeParcel>>();
    scion
        .getScheduler()
        .runOnWorkerSynchronously(
            reference,
            5000L,
            "get user properties",
            new Runnable() {
              @Override
              public void run() {
                getServiceClient().getUserProperties(reference, internal);
              }
            });
    // A null reference after the 5000 ms wait is treated as a timeout and returns an empty list.
    List<UserAttributeParcel> userAttributes = reference.get();
    if (userAttributes == null) {
      getMonitor()
          .error()
          .log("Timed out waiting for get user properties, includeInternal", internal);
      return Collections.emptyList();
    }
    return userAttributes;
  }

  /** Returns the cached app instance id, if any. */
  public String getCachedAppInstanceId() {
    checkOnClientSide();
    return cachedAppInstanceId.get();
  }

  /** Updates the cached App Instance ID value. */
  void setCachedAppInstanceId(String appInstanceId) {
    // setConsent and resetAnalyticsData call this with null to drop the cached id.
    cachedAppInstanceId.set(appInstanceId);
  }

  public void getDeepLinkInternal() {
    checkOnWorkerThread();
    if (getPersistedConfig().deepLinkRetrievalComplete.get()) {
      getMonitor().debug().log("Deferred Deep Link already retrieved. Not fetching again.");
      return;
    }
    // The attempt counter is incremented before it is compared. With a maximum of 3, calls that
    // read 0, 1 and 2 fetch; the call that reads 3 marks retrieval complete and stops all further
    // attempts.
    long retries = getPersistedConfig().deepLinkRetrievalAttempts.get();
    getPersistedConfig().deepLinkRetrievalAttempts.set(retries + 1);
    if (retries >= getConfig()
        .getMaxDeepLinkRetries()) {
      getMonitor().warn().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
      getPersistedConfig().deepLinkRetrievalComplete.set(true);
      return;
    }
    scion.retrieveDeferredDeepLink();
  }

  /**
   * Clears the cached app instance id, then resets analytics data on the worker thread and
   * requests a new app instance id.
   */
  public void resetAnalyticsData(long millis) {
    // The cached id is cleared right away on the caller's thread, so getCachedAppInstanceId
    // returns null before the reset has run. After the reset, a new id is requested with a
    // throwaway reference.
    setCachedAppInstanceId(null);
    getScheduler()
        .runOnWorker(
            new Runnable() {
              @Override
              public void run() {
                resetAnalyticsDataOnWorker(millis);
                getServiceClient().getAppInstanceId(/* ref= */ new AtomicReference<>());
              }
            });
  }

  /** Always on the worker thread. */
  void resetAnalyticsDataOnWorker(final long timestampMillis) {
    resetAnalyticsDataOnWorker(timestampMillis, /* resetOnService= */ true);
  }

  /** Always on the worker thread. */
  void resetAnalyticsDataOnWorker(final long timestampMillis, boolean resetOnService) {
    checkOnWorkerThread();
    checkOnClientSide();
    checkInitialized();
    getMonitor().debug().log("Resetting analytics data (FE)");
    // Pending session runnables are cancelled first, so none of them runs against the data being
    // reset.
    getSessionController().cancelPendingRunnables();
    // The enabled state is read once and used both for the persisted reset and for
    // appLaunchNeeded. When disabled, appLaunchNeeded becomes true, so the next enable through
    // updateServiceMeasurementState records a launch.
    boolean enabled = scion.isEnabled();

    getPersistedConfig().resetAnalyticsData(timestampMillis, enabled);

    // setConsent's withdrawal path passes false, so there only local data is reset and the service
    // hears of the change through setConsent with withdrawsConsent true, if that update is
    // committed.
    if (resetOnService) {
      getServiceClient().resetAnalyticsData();
    }

    if (FixSessionization.compiled()
        && getConfig().getFlag(G.enableSessionCheckOnResetAndEnable)) {
      getSessionController().sessionManager.checkIfShouldStartSessionAndMaybeStartSession();
    }
    appLaunchNeeded = !enabled;
  }

  /** Records an app launch with the service and logs an OS upgrade event if needed. */
  public void appLaunch() {
    checkOnWorkerThread();
    checkOnClientSide();
    checkInitialized();
    if (!scion.isUploadingPossible()) {
      return;
    }

    // Deep link retrieval is queued as its own worker task, so it runs after this call and not
    // inside it.
    if (getConfig().getFlag(
            G.enableDeeplinkRetrieval)
        && getConfig().isDeepLinkActivated()) {
      getMonitor().debug().log("Deferred Deep Link feature enabled.");
      // Do Deferred Deep Link feature
      getScheduler()
          .runOnWorker(
              this::getDeepLinkInternal);
    }

    // Tell the service client to call app Launch
    getServiceClient().appLaunch();
    // appLaunchNeeded is cleared only after the service launch call. The early return above leaves
    // it set, so a later updateServiceMeasurementState can try again.
    appLaunchNeeded = false;
    // detect OS upgrade
    String version = getPersistedConfig().getAndSetOsVersion();
    // An empty stored version logs nothing. A version different from the current one logs _ou,
    // with the previous version under _po.
    if (!TextUtils.isEmpty(version)) {
      String newVersion = getEnvironmentInfo().getOsVersion();
      if (!version.equals(newVersion)) {
        Bundle upgradeData = new Bundle();
        upgradeData.putString("_po", version);
        logEventOnWorker("auto", "_ou", upgradeData);
      }
    }
  }

  /**
   * Sets the event interceptor. Only one non-null interceptor may be set.
   */
  public void setEventInterceptor(ScionEventInterceptor eventInterceptor) {
    checkOnWorkerThread();
    checkOnClientSide();
    checkInitialized();
    // Setting null always succeeds and removes the interceptor, and setting the same instance
    // again is allowed. Setting a different non-null interceptor while one is set fails
    // checkState.
    if (eventInterceptor != null && (eventInterceptor != this.eventInterceptor)) {
      Preconditions.checkState(
          this.eventInterceptor == null, "EventInterceptor already set.");
    }
    this.eventInterceptor = eventInterceptor;
  }

  /** Registers an {@link ScionEventListener}. */
  public void registerOnMeasurementEventListener(final ScionEventListener listener) {
    checkOnClientSide();
    checkInitialized();
    Preconditions.checkNotNull(listener);
    // CopyOnWriteArraySet rejects duplicates in add, and it lets logEventOnWorker iterate the
    // listeners while other threads register or unregister them.
    if (!onEventListeners.add(listener)) {
      getMonitor()
          .warn()
          .log("OnEventListener already registered");
    }
  }

  /** Unregisters an {@link ScionEventListener}. */
  public void unregisterOnMeasurementEventListener(final ScionEventListener listener) {
    checkOnClientSide();
    checkInitialized();
    Preconditions.checkNotNull(listener);
    if (!onEventListeners.remove(listener)) {
      getMonitor()
          .warn()
          .log("OnEventListener had not been registered");
    }
  }

  private void initializeTagManagerIfAvailable() {
    Class<?> tagManagerServiceClass;
    try {
      // Uses the context's class loader unless scion reports local dynamite. In that case
      // Class.forName(String) uses the loader of this class. A missing class is only logged at
      // info.
      if (!scion.isUsingLocalDynamite()) {
        tagManagerServiceClass =
            Class.forName(getTagManagerServiceClassName(), true, getContext().getClassLoader());
      } else {
        tagManagerServiceClass = Class.forName(getTagManagerServiceClassName());
      }
      initializeTagManager(tagManagerServiceClass);
    } catch (ClassNotFoundException e) {
      getMonitor().info().log("Tag Manager is not found and thus will not be used");
    }
  }

  private String getTagManagerServiceClassName() {
    return TAG_MANAGER_SERVICE_CLASS_NAME;
  }

  /**
   * Calls a static initialize(Context) by reflection, with a null receiver. Every failure,
   * including a missing method or an exception thrown inside it, is logged and swallowed.
   */
  public void initializeTagManager(Class<?> tagManagerServiceClass) {
    try {
      Method initialize = tagManagerServiceClass.getDeclaredMethod("initialize", Context.class);
      initialize.invoke(null, getContext());
    } catch (Exception error) {
      getMonitor().warn().log("Failed to invoke Tag Manager's initialize() method", error);
    }
  }

  /**
   * Logs the event on the worker thread, blocking until done, and returns the serialized bundle.
   */
  public byte[] logEventAndBundle(
      final String packageName, final String origin, final String name, Bundle params) {
    checkOnClientSide();
    Preconditions.checkNotEmpty(name);
    Preconditions.checkNotEmpty(origin);
    Preconditions.checkNotNull(params);

    // The parcel is built directly here, so this class applies no enabled, safelist, validation or
    // default-parameter handling to it.
    long timestampNow = getClock().currentTimeMillis();

    Bundle paramsCopy;

    if (params != null) {
      paramsCopy = new Bundle(params);
    } else {
      paramsCopy = new Bundle();
    }

    // Add the origin to the event parameters.
    paramsCopy.putString("_o", origin);

    final AtomicReference<byte[]> reference = new AtomicReference<byte[]>();
    final EventParcel eventParcel =
        new EventParcel(
            name, new EventParams(paramsCopy), origin, timestampNow);
    Scheduler scheduler = scion.getScheduler();
    // Blocks for up to 10000 ms. When the wait ends with no result, callers get an empty array,
    // never null.
    scheduler.runOnWorkerSynchronously(
        reference,
        10000L,
        "log and bundle",
        new Runnable() {
          @Override
          public void run() {
            scion.getServiceClient().logEventAndBundle(reference, eventParcel, packageName);
          }
        });

    byte[] outBuffer = reference.get();
    if (outBuffer == null) {
      getMonitor().warn().log("Timed out waiting for log and bundle");
      return new byte[0];
    }

    return outBuffer;
  }

  /** Returns the max number of user properties allowed per origin. */
  public int getMaxUserProperties(final String origin) {
    Preconditions.checkNotEmpty(origin);
    // Origin must be non-empty but does not affect the result; every origin gets the same
    // configured limit.
    return getConfig().getMaxUserPropertiesPerOrigin();
  }

  /** Used to set a conditional user property. */
  public void setConditionalUserProperty(Bundle conditionalUserProperty) {
    setConditionalUserProperty(conditionalUserProperty, getClock().currentTimeMillis());
  }

  /** Used to set a conditional user property internally. */
  public void setConditionalUserProperty(Bundle conditionalUserProperty, long timestampInMillis) {
    Preconditions.checkNotNull(conditionalUserProperty);
    checkOnClientSide();
    // app_id is removed from the copy in every case, so a caller-supplied one only triggers a
    // warning. The caller's bundle itself is left unchanged.
    Bundle copy = new Bundle(conditionalUserProperty);
    if (!TextUtils.isEmpty(copy.getString("app_id"))) {
      getMonitor()
          .warn()
          .log("Package name should be null when calling setConditionalUserProperty");
    }
    copy.remove("app_id");
    runSetConditionalUserPropertyOnWorker(copy, timestampInMillis);
  }

  /** Validates a conditional user property and saves it on the worker thread. */
  private void runSetConditionalUserPropertyOnWorker(
      final Bundle conditionalUserProperty, final long timestampInMillis) {
    // All validation in this method runs on the calling thread; only
    // setConditionalUserPropertyOnWorker is queued.
    Preconditions.checkNotNull(conditionalUserProperty);
    ScionConditionalUserProperty.validate(conditionalUserProperty);

    // These preconditions throw on the caller's thread, unlike the checks below, which only log
    // and return.
    Preconditions.checkNotEmpty(conditionalUserProperty.getString("name"));
    Preconditions.checkNotEmpty(conditionalUserProperty.getString("origin"));
    Preconditions.checkNotNull(conditionalUserProperty.get("value"));

    conditionalUserProperty.putLong(
        "creation_timestamp", timestampInMillis);

    final String name = conditionalUserProperty.getString("name");
    final Object value = conditionalUserProperty.get("value");

    int nameError = getUtils().checkValidUserPropertyName(name);
    if (nameError != 0) {
      getMonitor()
          .error()
          .log("Invalid conditional user property name",
              getLogFormatUtils().formatUserPropertyName(name));
      return;
    }

    if (getUtils().checkUserPropertyValue(name, value) != 0) {
      getMonitor()
          .error()
          .log("Invalid conditional user property value",
              getLogFormatUtils().formatUserPropertyName(name), value);
      return;
    }

    // A value that cannot be normalized is rejected even though checkUserPropertyValue accepted
    // it.
    Object finalValue = getUtils().normalizeUserPropertyValue(name, value);
    if (finalValue == null) {
      getMonitor()
          .error()
          .log("Unable to normalize conditional user property value",
              getLogFormatUtils().formatUserPropertyName(name), value);
      return;
    }

    ScionConditionalUserProperty.insertValue(conditionalUserProperty, finalValue);

    long finalTimeout =
        conditionalUserProperty.getLong("trigger_timeout");
    String triggerEventName = conditionalUserProperty.getString("trigger_event_name");
    // The trigger timeout is checked only when a trigger event name is present, and it must be
    // between 1 and the configured maximum inclusive. Example with a maximum of 1000: 0 fails,
    // 1000 passes, 1001 fails.
    if (!TextUtils.isEmpty(triggerEventName)
        && (finalTimeout > getConfig()
        .getMaxConditionalUserPropertyTriggerTimeoutMillis()
        || finalTimeout < 1)) {
      getMonitor()
          .error()
          .log("Invalid conditional user property timeout",
              getLogFormatUtils().formatUserPropertyName(name), finalTimeout);
      return;
    }

    long finalTimeToLive =
        conditionalUserProperty.getLong("time_to_live");
    // time_to_live is checked in every case with the same 1-to-maximum range. A missing key reads
    // as 0 and fails.
    if (finalTimeToLive > getConfig()
        .getMaxConditionalUserPropertyTimeToLiveMillis()
        || finalTimeToLive < 1) {
      getMonitor()
          .error()
          .log("Invalid conditional user property time to live",
              getLogFormatUtils().formatUserPropertyName(name), finalTimeToLive);
      return;
    }

    getScheduler()
        .runOnWorker(
            new Runnable() {
              @Override
              public void run() {
                setConditionalUserPropertyOnWorker(conditionalUserProperty);
              }
            });
  }

  /**
   * Clears the conditional user property with the given name, optionally with a clear event to
   * log.
   */
  public void clearConditionalUserProperty(
      String userPropertyName, String clearEventName, Bundle clearEventParams) {
    checkOnClientSide();
    runClearConditionalUserPropertyOnWorker(/*appid=*/ null, userPropertyName, clearEventName, clearEventParams);
  }

  /** Clears conditional user property. */
  private void runClearConditionalUserPropertyOnWorker(
      final String appId,
      final String userPropertyName,
      final String clearEventName,
      final Bundle clearEventParams) {
    // The timestamp is taken on the calling thread and saved as creation_timestamp. The clear
    // event params are stored only when a clear event name is given.
    final long timestampInMillis =
        getClock().currentTimeMillis();
    Preconditions.checkNotEmpty(userPropertyName);
    final Bundle finalConditionalUserProperty = new Bundle();
    if (appId != null) {
      finalConditionalUserProperty.putString("app_id", appId);
    }
    finalConditionalUserProperty.putString("name", userPropertyName);
    finalConditionalUserProperty.putLong(
        "creation_timestamp", timestampInMillis);
    if (clearEventName != null) {
      finalConditionalUserProperty.putString(
          "expired_event_name", clearEventName);
      finalConditionalUserProperty.putBundle(
          "expired_event_params", clearEventParams);
    }

    getScheduler()
        .runOnWorker(
            new Runnable() {
              @Override
              public void run() {
                clearConditionalUserPropertyOnWorker(finalConditionalUserProperty);
              }
            });
  }

  /** Sends a conditional user property to the service. */
  private void setConditionalUserPropertyOnWorker(final Bundle conditionalUserProperty) {
    checkOnWorkerThread();
    checkInitialized();
    Preconditions.checkNotNull(conditionalUserProperty);
    final String name = Preconditions.checkNotEmpty(conditionalUserProperty.getString("name"));
    final String origin =
        Preconditions.checkNotEmpty(conditionalUserProperty.getString("origin"));

    // scion's enabled state is checked here on the worker, not at request time, so a property
    // queued before measurement was disabled is dropped.
    Preconditions.checkNotNull(conditionalUserProperty.get("value"));
    if (!scion.isEnabled()) {
      getMonitor()
          .verbose()
          .log("Conditional property not set since app measurement is disabled");
      return;
    }

    // Uses triggered_timestamp, which this class does not set; a missing key reads as 0.
    UserAttributeParcel userAttr =
        new UserAttributeParcel(
            name,
            conditionalUserProperty.getLong("triggered_timestamp"),
            conditionalUserProperty.get("value"),
            origin);
    EventParcel trigEvent = null;
    EventParcel timeoutEvent = null;
    EventParcel expiredEvent = null;
    // All three event parcels are built with timestamp 0. If any of them throws
    // IllegalArgumentException, the whole property is dropped without a log.
    try {
      trigEvent =
          getUtils()
              .buildEventParcel(
                  conditionalUserProperty.getString("app_id"),
                  conditionalUserProperty.getString("triggered_event_name"),
                  conditionalUserProperty.getBundle(
                      "triggered_event_params"),
                  origin,
                  /* timestampInMillis= */ 0,
                  true,
                  true);
      timeoutEvent =
          getUtils()
              .buildEventParcel(
                  conditionalUserProperty.getString("app_id"),
                  conditionalUserProperty.getString("timed_out_event_name"),
                  conditionalUserProperty.getBundle(
                      "timed_out_event_params"),
                  origin,
                  /* timestampInMillis= */ 0,
                  true,
                  true);
      expiredEvent =
          getUtils()
              .buildEventParcel(
                  conditionalUserProperty.getString("app_id"),
                  conditionalUserProperty.getString("expired_event_name"),
                  conditionalUserProperty.getBundle(
                      "expired_event_params"),
                  origin,
                  /* timestampInMillis= */ 0,
                  true,
                  true);
    } catch (IllegalArgumentException e) {
      return;
    }

    // Sent with active=false and the creation timestamp set during validation.
    ConditionalUserPropertyParcel finalConditionalUserProperty =
        new ConditionalUserPropertyParcel(
            conditionalUserProperty.getString("app_id"),
            origin,
            userAttr,
            conditionalUserProperty.getLong("creation_timestamp"),
            /* active= */ false,
            conditionalUserProperty.getString("trigger_event_name"),
            timeoutEvent,
            conditionalUserProperty.getLong("trigger_timeout"),
            trigEvent,
            conditionalUserProperty.getLong("time_to_live"),
            expiredEvent);
    getServiceClient().setConditionalUserProperty(finalConditionalUserProperty);
  }

  /** Sends a cleared conditional user property to the service. */
  private void clearConditionalUserPropertyOnWorker(final Bundle conditionalUserProperty) {
    checkOnWorkerThread();
    checkInitialized();
    Preconditions.checkNotNull(conditionalUserProperty);
    final String name =
        Preconditions.checkNotEmpty(conditionalUserProperty.getString("name"));
    if (!scion.isEnabled()) {
      getMonitor()
          .verbose()
          .log("Conditional property not cleared since app measurement is disabled");
      return;
    }
    // The attribute carries only the name, with a null value, a zero timestamp and an empty
    // origin.
    UserAttributeParcel userAttr =
        new UserAttributeParcel(name, 0, null, "");

    EventParcel expiredEvent;
    try {
      // The clear event uses creation_timestamp, the time this clear was requested, and an empty
      // origin.
      expiredEvent =
          getUtils()
              .buildEventParcel(
                  conditionalUserProperty.getString("app_id"),
                  conditionalUserProperty.getString("expired_event_name"),
                  conditionalUserProperty.getBundle(
                      "expired_event_params"),
                  /* origin= */ "",
                  conditionalUserProperty.getLong("creation_timestamp"),
                  true,
                  true);
    } catch (IllegalArgumentException e) {
      return;
    }

    // active is read from the bundle, which runClearConditionalUserPropertyOnWorker never fills,
    // so it reads false.
    ConditionalUserPropertyParcel finalConditionalUserProperty =
        new ConditionalUserPropertyParcel(
            conditionalUserProperty.getString("app_id"),
            /* origin= */ "",
            userAttr,
            conditionalUserProperty.getLong("creation_timestamp"),
            conditionalUserProperty.getBoolean("active"),
            conditionalUserProperty.getString("trigger_event_name"),
            /* timedOutEventParcel= */ null,
            conditionalUserProperty.getLong("trigger_timeout"),
            /* trigEvent= */ null,
            conditionalUserProperty.getLong("time_to_live"),
            expiredEvent);
    getServiceClient().setConditionalUserProperty(finalConditionalUserProperty);
  }

  /**
   * Retrieves the conditional user properties for the given origin and property name prefix.
   */
  public ArrayList<Bundle> getConditionalUserProperties(String origin, String propertyNamePrefix) {
    checkOnClientSide();
    return handleGetConditionalUserProperties(null, origin, propertyNamePrefix);
  }

  /**
   * Retrieves the conditional user properties from the service. Blocks until they are returned or
   * the request times out.
   */
  ArrayList<Bundle> handleGetConditionalUserProperties(
      final String packageName,
      final String origin,
      final String propertyNamePrefix) {
    // Same thread guard as getUserProperties. A call from the worker or the main thread returns an
    // empty list without contacting the service.
    if (getScheduler().isWorkerThread()) {
      getMonitor()
          .error()
          .log("Cannot get conditional user properties from analytics worker thread");
      return new ArrayList<>(0);
    }
    if (getBaseUtils().isMainThread()) {
      getMonitor()
          .error()
          .log("Cannot get conditional user properties from main thread");
      return new ArrayList<>(0);
    }
    final AtomicReference<List<ConditionalUserPropertyParcel>> reference =
        new AtomicReference<List<ConditionalUserPropertyParcel>>();
    scion.getScheduler()
        .runOnWorkerSynchronously(
            reference,
            5000L,
            "get conditional user properties",
            new Runnable() {
              @Override
              public void run() {
                scion.getServiceClient()
                    .getConditionalUserProperties(reference, packageName, origin, propertyNamePrefix);
              }
            });
    List<ConditionalUserPropertyParcel> conditionalUserPropertyParcels =
        reference.get();
    // A null reference after the 5000 ms wait is treated as a timeout, and an empty list is
    // returned.
    if (conditionalUserPropertyParcels == null) {
      getMonitor()
          .error()
          .log("Timed out waiting for get conditional user properties", packageName);
      return new ArrayList<>();
    }
    return Utils.convertConditionalUserPropertyParcelToBundle(conditionalUserPropertyParcels);
  }

  /**
   * Returns the user properties for the given origin and property name prefix.
   */
  public Map<String, Object> getUserProperties(String origin, String propertyNamePrefix, boolean internal) {
    checkOnClientSide();
    return handleGetUserProperties(null, origin, propertyNamePrefix, internal);
  }

  /** Gets the user properties. */
  Map<String, Object> handleGetUserProperties(
      final String packageName,
      final String origin,
      final String propertyNamePrefix,
      final boolean includeInternal) {
    // Same thread guard as getUserProperties, returning an empty map instead of a list.
    if (getScheduler().isWorkerThread()) {
      getMonitor().error().log("Cannot get user properties from analytics worker thread");
      return Collections.emptyMap();
    }
    if (getBaseUtils().isMainThread()) {
      getMonitor().error().log("Cannot get user properties from main thread");
      return Collections.emptyMap();
    }
    final AtomicReference<List<UserAttributeParcel>> reference =
        new AtomicReference<List<UserAttributeParcel>>();
    scion
        .getScheduler()
        .runOnWorkerSynchronously(
            reference,
            5000L,
            "get user properties",
            new Runnable() {
              @Override
              public void run() {
                scion.getServiceClient()
                    .getUserProperties(
                        reference, packageName, origin, propertyNamePrefix, includeInternal);
              }
            });

    List<UserAttributeParcel> userProperties = reference.get();
    if (userProperties == null) {
      getMonitor()
          .error()
          .log("Timed out waiting for handle get user properties, includeInternal",
              includeInternal);
      return Collections.emptyMap();
    }
    // Entries with a null value are left out. If two parcels share a name, the later one in the
    // list wins.
    Map<String, Object> userPropertiesMap = new ArrayMap<>(userProperties.size());
    for (UserAttributeParcel userPropertyParcel : userProperties) {
      Object value = userPropertyParcel.getValue();
      if (value != null) {
        userPropertiesMap.put(userPropertyParcel.name, value);
      }
    }
    return userPropertiesMap;
  }

  /**
   * @hide
   */
  public String getCurrentScreenName() {
    // Reads getCurrentScreen, while the event path in logEventOnWorker uses
    // getCurrentScreenInternal.
    final Screen screen = scion.getScreenService().getCurrentScreen();

    if (screen != null) {
      return screen.screenName;
    }

    return null;
  }

  /**
   * @hide
   */
  public String getCurrentScreenClass() {
    final Screen screen =
        scion.getScreenService().getCurrentScreen();

    if (screen != null) {
      return screen.screenClass;
    }

    return null;
  }

  /**
   * Returns the custom app id if set, otherwise the GMP app id of the original package.
   */
  public String getGmpAppId() {
    // A custom app id takes priority. Otherwise the id is looked up for the original package, and
    // an IllegalStateException from that lookup is logged and yields null.
    if (scion.getCustomAppId() != null) {
      return scion.getCustomAppId();
    }
    try {
      return ScionUtils.getGmpAppId(
          getContext(), scion.getOriginalPackageName());
    } catch (IllegalStateException error) {
      scion.getMonitor().error().log("getGoogleAppId failed with exception", error);
      return null;
    }
  }

  /**
   * Forwards activity lifecycle callbacks to the screen service and the session controller.
   * onActivityCreated also pulls campaign data from the launching intent. Started and stopped
   * callbacks are ignored.
   */
  private class ScionActivityLifecycleListener
      implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
      try {
        getMonitor().verbose().log("onActivityCreated");
        Intent intent = activity.getIntent();
        // Activities without an intent, or without a hierarchical data URI, skip all referrer
        // work. The finally block still informs the screen service.
        if (intent == null) {
          return;
        }
        final Uri data = intent.getData();
        if (data == null || !data.isHierarchical()) {
          return;
        }
        String referrer;
        final String origin;
        // The origin becomes "gs" when getUtils().referrerIsGoogleSearch accepts the intent, and
        // "auto" otherwise.
        if (getUtils().referrerIsGoogleSearch(intent)) {
          origin = "gs";
        } else {
          origin = "auto";
        }
        referrer = data.getQueryParameter("referrer");
        // A null saved-state bundle marks a fresh creation. Only then are campaign parameters from
        // the URI logged.
        final boolean firstAppStart = bundle == null;
        final String originCopy = origin;
        getScheduler().runOnWorker(
            new Runnable() {
              @Override
              public void run() {
               handleReferrerForOnActivityCreated(
                   firstAppStart, data, originCopy, referrer);
              }
            });
      } catch (RuntimeException e) {
        getMonitor().error().log("Throwable caught in onActivityCreated", e);
      } finally {
        // The finally block makes sure the screen service sees every creation, including early
        // returns and caught runtime exceptions.
        getScreenService().onActivityCreated(activity, bundle);
      }
    }

    private void handleReferrerForOnActivityCreated(boolean firstAppStart, Uri data,
        String origin, String referrer) {
      checkOnWorkerThread();
      try {
        // The referrer query parameter is parsed first, so its gclid can be attached to the URI
        // campaign data as _cer when the URI has none of its own.
        Bundle referrerCampaignData = getUtils().parseReferrer(referrer,
            EnhancedCampaign.compiled()
                && getConfig().getFlag(
                    G.enableEnhancedCampaignClient),
            EnhancedCampaign.compiled()
                && getConfig().getFlag(G.enableSrsltidClient));
        if (firstAppStart) {
          Bundle campaignData = getUtils().extractCampaignParamsFromUri(data,
              EnhancedCampaign.compiled()
                  && getConfig().getFlag(
                      G.enableEnhancedCampaignClient),
              EnhancedCampaign.compiled()
                  && getConfig().getFlag(G.enableSrsltidClient));
          if (campaignData != null) {
            // URI-derived campaign data is tagged with _cis set to "intent", logged as _cmp and
            // cached for attribution.
            campaignData.putString("_cis", "intent");
            if (!campaignData.containsKey("gclid")
                && referrerCampaignData != null
                && referrerCampaignData.containsKey("gclid")) {
              campaignData.putString("_cer",
                  String.format("gclid=%s", referrerCampaignData.getString("gclid")));
            }
            logEventOnWorker(origin, "_cmp", campaignData);
            attributionCacheManager.cacheAttributionData(
                origin, campaignData);
          }
        }
        // Everything after this point needs a non-empty referrer query parameter.
        if (TextUtils.isEmpty(referrer)) {
          return;
        }
        getMonitor().debug()
            .log("Activity created with referrer", referrer);
        // With the flag on, a parseable referrer is logged as _cmp and cached, and _ldl is cleared
        // in either case. With the flag off, the raw referrer is stored as _ldl only if it
        // contains gclid and at least one of the five utm_ names. Example: "gclid=x&utm_source=y"
        // is stored; "utm_source=y" alone is only logged at debug.
        if (getConfig().getFlag(
            G.enableLastDeepLinkReferrerCampaign)) {
          if (referrerCampaignData != null) {
            logEventOnWorker(origin, "_cmp", referrerCampaignData);
            attributionCacheManager.cacheAttributionData(
                origin, referrerCampaignData);
          } else {
            getMonitor().debug()
                .log("Referrer does not contain valid parameters",
                    referrer);
          }
          setUserProperty("auto",
              "_ldl", null, true);
        } else if (!referrer.contains("gclid")
            || (!referrer.contains("utm_campaign")
            && !referrer.contains("utm_source")
            && !referrer.contains("utm_medium")
            && !referrer.contains("utm_term")
            && !referrer.contains("utm_content"))) {
          getMonitor()
              .debug()
              .log("Activity created with data 'referrer' without required params");
        } else {
          if (!TextUtils.isEmpty(referrer)) {
            setUserProperty("auto",
                "_ldl",
                referrer, true);
          }
        }
      } catch (RuntimeException e) {
        // Runtime failures while parsing or logging are caught here, so one bad referrer cannot
        // stop the worker task.
        getMonitor().error()
            .log("Throwable caught in handleReferrerForOnActivityCreated", e);
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      getScreenService().onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      // On pause the screen service is told first and the session controller second; on resume the
      // order is reversed.
      getScreenService().onActivityPaused(activity);
      getSessionController().recordPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
      getSessionController().recordResume();
      getScreenService().onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      getScreenService().onActivitySaveInstanceState(activity, bundle);
    }
  }

  /**
   * Returns the same logger that this class uses for its own error events.
   */
  Utils.EventLogger getEventLogger() {
    return eventLogger;
  }
}
