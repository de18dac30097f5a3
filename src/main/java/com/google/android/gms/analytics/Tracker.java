/*
 * Builds and sends analytics hits from two parameter maps: a persistent map whose keys start with
 * "&" plus a few internal keys such as "useSecure", and a one-shot map of campaign values that
 * only the next send uses. send strips the "&" prefix and merges tracker, caller and one-shot
 * values in that order, discards hits with no type or tracking id, then finishes the hit on the
 * service's worker thread, where sampling, rate limiting and delivery happen. The nested activity
 * listener counts started activities to decide when a new session begins. When auto tracking is
 * on, it also sends a screen view for each started activity. Settings come from public setters and
 * from an XML configuration provider.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.analytics.data.AppInfo;
import com.google.android.gms.analytics.internal.AdvertiserIdProvider;
import com.google.android.gms.analytics.internal.AnalyticsBaseService;
import com.google.android.gms.analytics.internal.AnalyticsConstants;
import com.google.android.gms.analytics.internal.AnalyticsContext;
import com.google.android.gms.analytics.internal.AnalyticsProperty;
import com.google.android.gms.analytics.internal.Hit;
import com.google.android.gms.analytics.internal.LinearRateLimiter;
import com.google.android.gms.analytics.internal.TrackerConfigurationProvider;
import com.google.android.gms.analytics.internal.Utils;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Tracker extends AnalyticsBaseService {
    /**
     * Not read by the shown code; the wait that is actually used is the 1000 ms floor in
     * checkForNewSession.
     */
    static final int NUM_MILLISECONDS_TO_WAIT_FOR_OPEN_ACTIVITY = 1000;
    /**
     * Upper bound for the "&a" hit id, both for its random start value and for the point where
     * send wraps it.
     */
    static final int HIT_ID_MAX = Integer.MAX_VALUE;
    /**
     * Query parameter of an incoming deep-link URI that carries the campaign query string parsed
     * by setCampaignParamsOnNextHit.
     */
    private static final String CLICK_REFERRER_PARAM = "referrer";
    private final ActivityTracker activityTracker;
    private boolean advertisingIdEnabled;
    private ExceptionReporter exceptionReporter;
    private final LinearRateLimiter rateLimiter;
    /**
     * One-shot campaign values keyed with "&". send copies them only into keys the hit lacks, then
     * clears the map on every send that gets past the opt-out check.
     */
    private final Map<String, String> ephemeralParams;
    /**
     * Persistent values sent with every hit. Only keys of the form "&x" reach the hit; "useSecure"
     * stays internal and only picks the transport flag.
     */
    private final Map<String, String> params;
    private TrackerConfigurationProvider xmlTrackerConfig;

    /**
     * Tracks activity starts and stops for session detection and automatic screen views. It is
     * registered with GoogleAnalytics only while a session timeout is set or auto tracking is on.
     */
    private class ActivityTracker extends AnalyticsBaseService implements GoogleAnalytics.ActivityLifespanListener {
        private boolean autoActivityTrackingEnabled;
        private boolean startSessionOnNextSend;
        private long lastActivityStoppedTime;
        /**
         * Session timeout in milliseconds. Any negative value means "not set" for registration
         * purposes.
         */
        private long sessionTimeout = -1;
        /**
         * Number of started but not yet stopped activities. activityStopped clamps it at zero.
         */
        private int activitiesActive;

        protected ActivityTracker(AnalyticsContext context) {
            super(context);
        }

        protected void onInitialize() {
        }

        protected void onShutdown() {
        }

        public void setSessionTimeout(long sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            onAutoTrackingStateChanged();
        }

        public long getSessionTimeout() {
            return this.sessionTimeout;
        }

        public void enableAutoActivityTracking(boolean enabled) {
            this.autoActivityTrackingEnabled = enabled;
            onAutoTrackingStateChanged();
        }

        public boolean getAutoActivityTrackingEnabled() {
            return this.autoActivityTrackingEnabled;
        }

        /**
         * Synchronized so that only one send consumes a pending session start. The flag is cleared
         * as it is read, so exactly one later hit gets "sc=start".
         */
        public synchronized boolean getAndResetNeedNewSession() {
            boolean needNewSession;
            needNewSession = this.startSessionOnNextSend;
            this.startSessionOnNextSend = false;
            return needNewSession;
        }

        /**
         * Registration depends on both settings, so each setter calls this after changing its
         * field.
         */
        private void onAutoTrackingStateChanged() {
            if (this.sessionTimeout >= 0 || this.autoActivityTrackingEnabled) {
                getGoogleAnalytics().registerActivityLifespanListener(Tracker.this.activityTracker);
            } else {
                getGoogleAnalytics().unregisterActivityLifespanListener(Tracker.this.activityTracker);
            }
        }

        public void activityStarted(Activity activity) {
            // Only the first activity after all have stopped can begin a session, and only if the
            // gap since the last stop is long enough.
            if (this.activitiesActive == 0 && checkForNewSession()) {
                this.startSessionOnNextSend = true;
            }
            this.activitiesActive++;
            // Auto tracking uses the activity's launch intent data as campaign values and sends a
            // screenview right away.
            if (this.autoActivityTrackingEnabled) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Tracker.this.setCampaignParamsOnNextHit(intent.getData());
                }
                Map<String, String> screenParams = new HashMap();
                screenParams.put("&t", "screenview");
                String screenName;
                // The alias from the XML config takes priority. Without a config the class's
                // canonical name becomes the screen name.
                if (Tracker.this.xmlTrackerConfig != null) {
                    screenName = Tracker.this.xmlTrackerConfig.getActivityAlias(activity);
                } else {
                    screenName = activity.getClass().getCanonicalName();
                }
                // Stored in the persistent map, so the screen name also stays on every later hit
                // until it is changed.
                Tracker.this.set("&cd", screenName);
                if (TextUtils.isEmpty((CharSequence) screenParams.get("&dr"))) {
                    String referrer = Tracker.getActivityReferrer(activity);
                    if (!TextUtils.isEmpty(referrer)) {
                        screenParams.put("&dr", referrer);
                    }
                }
                // This send also consumes any one-shot campaign values just set from the intent.
                Tracker.this.send(screenParams);
            }
        }

        /**
         * Records the stop time only when the last active activity stops, so checkForNewSession
         * measures the gap from that moment.
         */
        public void activityStopped(Activity activity) {
            this.activitiesActive--;
            this.activitiesActive = Math.max(0, this.activitiesActive);
            if (this.activitiesActive == 0) {
                this.lastActivityStoppedTime = getClock().elapsedRealtime();
            }
        }

        /**
         * The gap must be at least 1000 ms, even when the timeout is unset (-1). Example: last
         * stop at 5000 ms with a 30000 ms timeout gives a new session from 35000 ms on.
         */
        boolean checkForNewSession() {
            return getClock().elapsedRealtime() >= this.lastActivityStoppedTime + Math.max(1000, this.sessionTimeout);
        }

        int getActivitiesActive() {
            return this.activitiesActive;
        }
    }

    /**
     * A null trackingId leaves "&tid" unset; send then discards hits until set("&tid", ...) or the
     * config provides one. A null limiter is replaced by a default one named "tracking".
     */
    Tracker(AnalyticsContext context, String trackingId, LinearRateLimiter rateLimiter) {
        super(context);
        this.ephemeralParams = new HashMap();
        this.params = new HashMap();
        if (trackingId != null) {
            this.params.put("&tid", trackingId);
        }
        // Secure transport is the default; send parses this with true as its fallback.
        this.params.put("useSecure", "1");
        // The starting hit id is a random value between 1 and Integer.MAX_VALUE.
        this.params.put("&a", Integer.toString(new Random().nextInt(HIT_ID_MAX) + 1));
        if (rateLimiter == null) {
            this.rateLimiter = new LinearRateLimiter("tracking", getClock());
        } else {
            this.rateLimiter = rateLimiter;
        }
        this.activityTracker = new ActivityTracker(context);
    }

    /**
     * App name and version from the XML config are applied only when present, so values the caller
     * set earlier stay otherwise.
     */
    protected void onInitialize() {
        this.activityTracker.initialize();
        String appName = getXmlConfig().getAppName();
        if (appName != null) {
            set("&an", appName);
        }
        String appVersion = getXmlConfig().getAppVersion();
        if (appVersion != null) {
            set("&av", appVersion);
        }
    }

    protected void onShutdown() {
        this.activityTracker.shutdown();
    }

    /**
     * Applies each value only when the config has it. Exception reporting is the exception: its
     * flag is always applied, so a config can also turn reporting off.
     */
    void loadConfiguration(TrackerConfigurationProvider config) {
        logVerbose("Loading Tracker config values");
        this.xmlTrackerConfig = config;
        if (this.xmlTrackerConfig.hasTrackingId()) {
            String tid = this.xmlTrackerConfig.getTrackingId();
            set("&tid", tid);
            logVerbose("trackingId loaded", tid);
        }
        if (this.xmlTrackerConfig.hasSampleFrequency()) {
            String sampleFrequency = Double.toString(this.xmlTrackerConfig.getSampleFrequency());
            set("&sf", sampleFrequency);
            logVerbose("Sample frequency loaded", sampleFrequency);
        }
        if (this.xmlTrackerConfig.hasSessionTimeout()) {
            int sessionTimeoutInSec = this.xmlTrackerConfig.getSessionTimeout();
            // The config gives seconds; setSessionTimeout converts them to milliseconds.
            setSessionTimeout((long) sessionTimeoutInSec);
            logVerbose("Session timeout loaded", Integer.valueOf(sessionTimeoutInSec));
        }
        if (this.xmlTrackerConfig.hasAutoActivityTracking()) {
            boolean autoActivityTracking = this.xmlTrackerConfig.getAutoActivityTracking();
            enableAutoActivityTracking(autoActivityTracking);
            logVerbose("Auto activity tracking loaded", Boolean.valueOf(autoActivityTracking));
        }
        if (this.xmlTrackerConfig.hasAnonymizeIp()) {
            boolean anonymizeIp = this.xmlTrackerConfig.getAnonymizeIp();
            // A false value leaves any existing "&aip" in place; it never removes it.
            if (anonymizeIp) {
                set("&aip", "1");
            }
            logVerbose("Anonymize ip loaded", Boolean.valueOf(anonymizeIp));
        }
        enableExceptionReporting(this.xmlTrackerConfig.getReportUncaughtExceptions());
    }

    /**
     * Has an effect only while a reporter is installed, so the handler replaces the reporter only
     * when reporting is on.
     */
    void overrideUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        if (isExceptionReportingEnabled()) {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    private boolean isExceptionReportingEnabled() {
        return this.exceptionReporter != null;
    }

    /**
     * Synchronized and idempotent: asking for the current state returns early, so the reporter is
     * never wrapped twice or removed when absent.
     */
    public void enableExceptionReporting(boolean enable) {
        synchronized (this) {
            if (isExceptionReportingEnabled() == enable) {
                return;
            }
            // The reporter keeps the previous default handler so that disabling can restore it
            // exactly.
            if (enable) {
                Context context = getContext();
                Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
                this.exceptionReporter = new ExceptionReporter(this, originalHandler, context);
                Thread.setDefaultUncaughtExceptionHandler(this.exceptionReporter);
                logVerbose("Uncaught exceptions will be reported to Google Analytics");
            } else {
                Thread.UncaughtExceptionHandler originalHandler2 = this.exceptionReporter.getOriginalExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(originalHandler2);
                this.exceptionReporter = null;
                logVerbose("Uncaught exceptions will not be reported to Google Analytics");
            }
        }
    }

    /**
     * Takes seconds and stores milliseconds. For example, 30 becomes 30000. A negative input stays
     * negative and counts as unset.
     */
    public void setSessionTimeout(long sessionTimeoutInSeconds) {
        this.activityTracker.setSessionTimeout(sessionTimeoutInSeconds * 1000);
    }

    long getSessionTimeout() {
        return this.activityTracker.getSessionTimeout();
    }

    public void enableAutoActivityTracking(boolean enabled) {
        this.activityTracker.enableAutoActivityTracking(enabled);
    }

    boolean getAutoActivityTrackingEnabled() {
        return this.activityTracker.getAutoActivityTrackingEnabled();
    }

    LinearRateLimiter getRateLimiter() {
        return this.rateLimiter;
    }

    /**
     * Only keys of the form "&x" with at least one character after "&" count as hit parameters;
     * "&" alone and "useSecure" are rejected.
     */
    private static boolean isValidParam(Map.Entry<String, String> param) {
        String key = (String) param.getKey();
        return key.startsWith("&") && key.length() >= 2;
    }

    /**
     * Gives the wire name with the prefix removed, for example "&tid" to "tid", or null for a
     * rejected key.
     */
    private static String getParamName(Map.Entry<String, String> param) {
        if (isValidParam(param)) {
            return ((String) param.getKey()).substring(1);
        }
        return null;
    }

    /**
     * Later copies overwrite earlier ones for the same name. A null source is treated as empty.
     */
    private static void copyValidParams(Map<String, String> src, Map<String, String> dst) {
        Preconditions.checkNotNull(dst);
        if (src != null) {
            for (Map.Entry<String, String> param : src.entrySet()) {
                String name = getParamName(param);
                if (name != null) {
                    dst.put(name, (String) param.getValue());
                }
            }
        }
    }

    /**
     * Fills only names the destination lacks, so one-shot values never override tracker or caller
     * values.
     */
    private static void copyValidParamsIfMissing(Map<String, String> src, Map<String, String> dst) {
        Preconditions.checkNotNull(dst);
        if (src != null) {
            for (Map.Entry<String, String> param : src.entrySet()) {
                String name = getParamName(param);
                if (!(name == null || dst.containsKey(name))) {
                    dst.put(name, (String) param.getValue());
                }
            }
        }
    }

    /**
     * Runs on the caller's thread up to the hit id update. The rest of the hit is built and
     * delivered on the worker thread, using values captured here as finals.
     */
    public void send(Map<String, String> params) {
        final long sendTime = getClock().currentTimeMillis();
        // Returns before the one-shot map is cleared, so campaign values stay pending while the
        // app is opted out.
        if (getGoogleAnalytics().getAppOptOut()) {
            logDebug("AppOptOut is set to true. Not sending Google Analytics hit");
            return;
        }
        final boolean dryRunEnabled = getGoogleAnalytics().isDryRunEnabled();
        final Map<String, String> hit = new HashMap();
        copyValidParams(this.params, hit);
        // Caller values override tracker values with the same name.
        copyValidParams(params, hit);
        final boolean useSecure = Utils.safeParseBoolean((String) this.params.get("useSecure"), true);
        copyValidParamsIfMissing(this.ephemeralParams, hit);
        // Cleared before validation, so a hit discarded below still uses up the pending campaign
        // values.
        this.ephemeralParams.clear();
        final String hitType = (String) hit.get("t");
        if (TextUtils.isEmpty(hitType)) {
            getMonitor().recordDiscardedHit(hit, "Missing hit type parameter");
            return;
        }
        final String trackingId = (String) hit.get("tid");
        if (TextUtils.isEmpty(trackingId)) {
            getMonitor().recordDiscardedHit(hit, "Missing tracking id parameter");
            return;
        }
        // Read now so that a later change to the setting does not affect a hit already queued.
        final boolean admobCollectionEnabled = isAdvertisingIdCollectionEnabled();
        // Only screenview, pageview and appview hits advance the persistent hit id; the lock keeps
        // read-increment-write together across threads.
        synchronized (this) {
            if ("screenview".equalsIgnoreCase(hitType) || "pageview".equalsIgnoreCase(hitType) || "appview".equalsIgnoreCase(hitType) || TextUtils.isEmpty(hitType)) {
                String hitId = (String) this.params.get("&a");
                Preconditions.checkNotNull(hitId);
                int hitIdInt = Integer.parseInt(hitId) + 1;
                // The hit id wraps back to 1 before reaching the maximum.
                if (hitIdInt >= HIT_ID_MAX) {
                    hitIdInt = 1;
                }
                this.params.put("&a", Integer.toString(hitIdInt));
            }
        }
        getService().runOnWorkerThread(new Runnable() {
            public void run() {
                // A session start is flagged on the hit that runs on the worker after the first
                // activity begins a new session.
                if (Tracker.this.activityTracker.getAndResetNeedNewSession()) {
                    hit.put("sc", "start");
                }
                // A client id is filled in when the hit has none or an empty one, since sampling
                // below depends on it.
                Utils.putIfAbsentOrEmpty(hit, "cid", Tracker.this.getGoogleAnalytics().getClientId());
                // Sampling happens only when an "sf" value is present; an unparsable one counts as
                // 100.0 and is passed to the sampler with the client id.
                String sampleRate = (String) hit.get("sf");
                if (sampleRate != null) {
                    double sampleRateDouble = Utils.safeParseDouble(sampleRate, 100.0);
                    if (Utils.isSampledOut(sampleRateDouble, (String) hit.get("cid"))) {
                        Tracker.this.logDebug("Sampling enabled. Hit sampled out. sample rate", Double.valueOf(sampleRateDouble));
                        return;
                    }
                }
                AdvertiserIdProvider adIdProvider = Tracker.this.getAdvertiserIdFields();
                // When collection is disabled, ad fields are removed even if the caller supplied
                // them.
                if (admobCollectionEnabled) {
                    Utils.putIfAbsent(hit, "ate", adIdProvider.isAdTargetingEnabled());
                    Utils.putIfAbsent(hit, "adid", adIdProvider.getAdId());
                } else {
                    hit.remove("ate");
                    hit.remove("adid");
                }
                // App and device fields are filled only where the hit has no value, so explicit
                // settings win.
                AppInfo appInfo = Tracker.this.getAppFields().getAppInfo();
                Utils.putIfAbsent(hit, "an", appInfo.getAppName());
                Utils.putIfAbsent(hit, "av", appInfo.getAppVersion());
                Utils.putIfAbsent(hit, "aid", appInfo.getAppId());
                Utils.putIfAbsent(hit, "aiid", appInfo.getAppInstallerId());
                hit.put("v", "1");
                hit.put("_v", AnalyticsConstants.PLATFORM_AND_VERSION);
                Utils.putIfAbsent(hit, "ul", Tracker.this.getDeviceFields().getDeviceInfo().getLanguage());
                Utils.putIfAbsent(hit, "sr", Tracker.this.getDeviceFields().getScreenResolution());
                // Transaction and item hits bypass the rate limiter; every other type needs an
                // available token or is discarded.
                boolean skipRateLimit = hitType.equals("transaction") || hitType.equals("item");
                if (skipRateLimit || Tracker.this.rateLimiter.tokenAvailable()) {
                    // An "ht" value supplies the hit time; a missing or zero value falls back to
                    // the time send was called.
                    long hitTimeInMillis = Utils.safeParseLong((String) hit.get("ht"));
                    if (hitTimeInMillis == 0) {
                        hitTimeInMillis = sendTime;
                    }
                    // Dry run builds the final hit and logs it but records and delivers nothing.
                    if (dryRunEnabled) {
                        Hit dryRunHit = new Hit(Tracker.this, hit, hitTimeInMillis, useSecure);
                        Tracker.this.getMonitor().logInfo("Dry run enabled. Would have sent hit", dryRunHit);
                        return;
                    }
                    String clientId = (String) hit.get("cid");
                    Map<String, String> hitParams = new HashMap();
                    Utils.putIfAbsent(hitParams, "uid", hit);
                    Utils.putIfAbsent(hitParams, "an", hit);
                    Utils.putIfAbsent(hitParams, "aid", hit);
                    Utils.putIfAbsent(hitParams, "av", hit);
                    Utils.putIfAbsent(hitParams, "aiid", hit);
                    // The property carries a sub-map built from the hit's uid, an, aid, av and
                    // aiid entries. Whether "adid" is non-empty sets its ad id flag.
                    AnalyticsProperty property = new AnalyticsProperty(0, (String) Preconditions.checkNotNull(clientId), trackingId, !TextUtils.isEmpty((CharSequence) hit.get("adid")), 0, hitParams);
                    // The backend's result for recording the property is sent with the hit as
                    // "_s".
                    hit.put("_s", String.valueOf(Tracker.this.getBackend().recordHitToProperty(property)));
                    Hit realHit = new Hit(Tracker.this, hit, hitTimeInMillis, useSecure);
                    Tracker.this.getBackend().deliverHit(realHit);
                    return;
                }
                Tracker.this.getMonitor().recordDiscardedHit(hit, "Too many hits sent too quickly, rate limiting invoked");
            }
        });
    }

    /**
     * Keys are looked up with their "&" prefix. Values not set explicitly fall back to current
     * device, client id or app info for a few keys, and to null for the rest.
     */
    public String get(String param) {
        checkInitialized();
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        if (this.params.containsKey(param)) {
            return (String) this.params.get(param);
        }
        if (param.equals("&ul")) {
            return Utils.getLanguage(Locale.getDefault());
        }
        if (param.equals("&cid")) {
            return getClientIdFields().blockingGetClientId();
        }
        if (param.equals("&sr")) {
            return getDeviceFields().getScreenResolution();
        }
        if (param.equals("&aid")) {
            return getAppFields().getAppInfo().getAppId();
        }
        if (param.equals("&an")) {
            return getAppFields().getAppInfo().getAppName();
        }
        if (param.equals("&av")) {
            return getAppFields().getAppInfo().getAppVersion();
        }
        if (param.equals("&aiid")) {
            return getAppFields().getAppInfo().getAppInstallerId();
        }
        return null;
    }

    /**
     * Reads the persistent "&a" value that send advances.
     */
    public String getHitId() {
        String hitId = get("&a");
        Preconditions.checkNotNull(hitId);
        return hitId;
    }

    public String getTrackingId() {
        return get("&tid");
    }

    /**
     * A null key fails the precondition, while an empty key is ignored silently. A null value is
     * stored and then reaches the hit as null.
     */
    public void set(String param, String value) {
        Preconditions.checkNotNull(param, "Key should be non-null");
        if (!TextUtils.isEmpty(param)) {
            this.params.put(param, value);
        }
    }

    int getActivitiesActive() {
        return this.activityTracker.getActivitiesActive();
    }

    public void setSampleRate(double sampleRate) {
        set("&sf", Double.toString(sampleRate));
    }

    public void setUseSecure(boolean useSecure) {
        set("useSecure", Utils.booleanToString(useSecure));
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setLocation(String location) {
        set("&dl", location);
    }

    public void setReferrer(String referrer) {
        set("&dr", referrer);
    }

    public void setPage(String page) {
        set("&dp", page);
    }

    public void setHostname(String hostname) {
        set("&dh", hostname);
    }

    public void setTitle(String title) {
        set("&dt", title);
    }

    public void setLanguage(String language) {
        set("&ul", language);
    }

    public void setEncoding(String encoding) {
        set("&de", encoding);
    }

    public void setScreenColors(String screenColors) {
        set("&sd", screenColors);
    }

    /**
     * Stores "widthxheight", for example 800 and 600 become "800x600". Negative sizes are logged
     * and ignored.
     */
    public void setScreenResolution(int width, int height) {
        if (width < 0 || height < 0) {
            logWarn("Invalid width or height. The values should be non-negative.");
            return;
        }
        set("&sr", new StringBuilder(23).append(width).append("x").append(height).toString());
    }

    public void setViewportSize(String size) {
        set("&vp", size);
    }

    public void setClientId(String clientId) {
        set("&cid", clientId);
    }

    public String getClientId() {
        String cid = get("&cid");
        Preconditions.checkNotNull(cid);
        return cid;
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void setAppId(String appId) {
        set("&aid", appId);
    }

    public void setAppInstallerId(String appInstallerId) {
        set("&aiid", appInstallerId);
    }

    public void setAppVersion(String appVersion) {
        set("&av", appVersion);
    }

    public void setAnonymizeIp(boolean anonymizeIp) {
        set("&aip", Utils.booleanToString(anonymizeIp));
    }

    public void setCampaignParamsOnNextHit(Uri uri) {
        // Opaque URIs such as "mailto:" cannot return query parameters, so they are skipped.
        if (uri != null && !uri.isOpaque()) {
            String campaignData = uri.getQueryParameter(CLICK_REFERRER_PARAM);
            if (!TextUtils.isEmpty(campaignData)) {
                // The referrer value is itself a query string, so it is attached to a placeholder
                // URL to parse it. For example, "utm_source=a&utm_medium=b" yields "&cs"="a" and
                // "&cm"="b".
                Uri paramsUri = Uri.parse(new StringBuilder(String.valueOf(campaignData).length() + 18).append("http://hostname/?").append(campaignData).toString());
                String value = paramsUri.getQueryParameter("utm_id");
                if (value != null) {
                    // Each value found goes into the one-shot map, which only the next send uses.
                    this.ephemeralParams.put("&ci", value);
                }
                value = paramsUri.getQueryParameter("anid");
                if (value != null) {
                    this.ephemeralParams.put("&anid", value);
                }
                value = paramsUri.getQueryParameter("utm_campaign");
                if (value != null) {
                    this.ephemeralParams.put("&cn", value);
                }
                value = paramsUri.getQueryParameter("utm_content");
                if (value != null) {
                    this.ephemeralParams.put("&cc", value);
                }
                value = paramsUri.getQueryParameter("utm_medium");
                if (value != null) {
                    this.ephemeralParams.put("&cm", value);
                }
                value = paramsUri.getQueryParameter("utm_source");
                if (value != null) {
                    this.ephemeralParams.put("&cs", value);
                }
                value = paramsUri.getQueryParameter("utm_term");
                if (value != null) {
                    this.ephemeralParams.put("&ck", value);
                }
                value = paramsUri.getQueryParameter("dclid");
                if (value != null) {
                    this.ephemeralParams.put("&dclid", value);
                }
                value = paramsUri.getQueryParameter("gclid");
                if (value != null) {
                    this.ephemeralParams.put("&gclid", value);
                }
                value = paramsUri.getQueryParameter("aclid");
                if (value != null) {
                    this.ephemeralParams.put("&aclid", value);
                }
            }
        }
    }

    String getEphemeralParam(String key) {
        return (String) this.ephemeralParams.get(key);
    }

    /**
     * Checked once per send and captured for the worker thread.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdEnabled = enabled;
    }

    boolean isAdvertisingIdCollectionEnabled() {
        return this.advertisingIdEnabled;
    }

    /**
     * Reads the standard referrer-name extra of the launch intent. It returns null when the intent
     * or the value is missing or empty.
     */
    static String getActivityReferrer(Activity activity) {
        Preconditions.checkNotNull(activity);
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        String referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        if (TextUtils.isEmpty(referrer)) {
            return null;
        }
        return referrer;
    }

    /**
     * Denying signals sets "&npa"="1" on every later hit; allowing them removes the key.
     */
    public void allowAdPersonalizationSignals(final boolean enabled) {
        if (enabled) {
            params.remove("&npa");
        } else {
            params.put("&npa", "1");
        }
    }
}
