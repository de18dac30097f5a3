/*
 * Keeps one measurement's data as a map from each data class to a single instance of that class,
 * along with a list of transports and the timing values for submission, delivery deadline and time
 * to live. Callers fill entries through add or ensure, which create each instance once by
 * reflection and merge into it. submit passes the object to the environment's measurement service,
 * and markAsSubmitted records the submit times. copy builds a new map holding fresh merged
 * instances but shares the environment, the clock and the transport objects.
 */
package com.google.android.gms.analytics;

import android.os.Build;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

public final class Measurement {
    private final MeasurementEnvironment environment;
    private final Clock clock;
    private long submitTimeMillis;
    private long backdateSubmitTimeMillis;
    private long submitElapsedRealtimeMillis;
    private long deliveryDeadlineMillis;
    private long timeToLiveMillis;
    private boolean isSubmitted;
    private final Map<Class<? extends MeasurementData>, MeasurementData> data;
    private final List<MeasurementTransport> transports;
    private boolean isPrototype;
    static final long DEFAULT_TIME_TO_LIVE_MILLIS = TimeUnit.DAYS.toMillis(35);
    static final long DEFAULT_DELIVERY_DEADLINE_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public Measurement copy() {
        return new Measurement(this);
    }

    public void add(MeasurementData data) {
        Preconditions.checkNotNull(data);
        Class<? extends MeasurementData> dataType = data.getClass();
        // Only direct subclasses of MeasurementData are accepted
        if (dataType.getSuperclass() != MeasurementData.class) {
            throw new IllegalArgumentException();
        } else {
            // The caller's object is never stored; its contents are merged into the instance kept
            // for its class, which is created on first use.
            data.mergeTo(this.ensure(dataType));
        }
    }

    public void remove(Class<? extends MeasurementData> dataType) {
        this.data.remove(dataType);
    }

    /**
     * Returns null when no entry of that class has been added or ensured.
     */
    public <T extends MeasurementData> T get(Class<T> dataType) {
        return (T) this.data.get(dataType);
    }

    /**
     * Unlike add, this does not require a direct subclass of MeasurementData; any class with an
     * accessible no-argument constructor gets an entry.
     */
    public <T extends MeasurementData> T ensure(Class<T> dataType) {
        MeasurementData measurementData = this.data.get(dataType);
        if (measurementData == null) {
            measurementData = createMeasurementData(dataType);
            this.data.put(dataType, measurementData);
        }

        return (T) measurementData;
    }

    /**
     * This is a live view of the map's values, so later adds and removes show through it.
     */
    public Collection<MeasurementData> getDataSet() {
        return this.data.values();
    }

    /**
     * Returns the internal list itself, so callers register transports by adding to it directly.
     */
    public List<MeasurementTransport> getTransports() {
        return this.transports;
    }

    /**
     * The time to live caps the deadline: the defaults give 30 minutes, but with the time to live
     * set to 10 minutes the result is 10 minutes.
     */
    public long getDeliveryDeadline() {
        return Math.min(this.deliveryDeadlineMillis, this.timeToLiveMillis);
    }

    public void setDeliveryDeadline(long millis) {
        // Negative values clamp to 0; setTimeToLive does the same.
        this.deliveryDeadlineMillis = millis < 0L ? 0L : millis;
    }

    public long getTimeToLive() {
        return this.timeToLiveMillis;
    }

    public void setTimeToLive(long millis) {
        this.timeToLiveMillis = millis < 0L ? 0L : millis;
    }

    public long getSubmitTimeMillis() {
        return this.submitTimeMillis;
    }

    public void setBackdateSubmitTime(long utcInMillis) {
        this.backdateSubmitTimeMillis = utcInMillis;
    }

    public long getBackdateSubmitTimeMillis() {
        return this.backdateSubmitTimeMillis;
    }

    /**
     * Returns 0 until markAsSubmitted runs; after that it uses the monotonic clock, so a mark at
     * 5000 and a reading of 8000 give 3000.
     */
    public long timeSinceSubmission() {
        return this.submitElapsedRealtimeMillis == 0L ? 0L : this.clock.elapsedRealtime() - this.submitElapsedRealtimeMillis;
    }

    public void submit() {
        this.getMeasurementService().submit(this);
    }

    Measurement(MeasurementEnvironment environment) {
        this(environment, DefaultClock.getInstance());
    }

    Measurement(MeasurementEnvironment environment, Clock clock) {
        Preconditions.checkNotNull(environment);
        Preconditions.checkNotNull(clock);
        this.environment = environment;
        this.clock = clock;
        this.deliveryDeadlineMillis = DEFAULT_DELIVERY_DEADLINE_MILLIS;
        this.timeToLiveMillis = DEFAULT_TIME_TO_LIVE_MILLIS;
        this.data = new HashMap();
        this.transports = new ArrayList();
    }

    /**
     * isSubmitted and isPrototype are not copied, so every copy starts unsubmitted and not a
     * prototype.
     */
    Measurement(Measurement original) {
        this.environment = original.environment;
        this.clock = original.clock;
        this.submitTimeMillis = original.submitTimeMillis;
        this.backdateSubmitTimeMillis = original.backdateSubmitTimeMillis;
        this.submitElapsedRealtimeMillis = original.submitElapsedRealtimeMillis;
        this.deliveryDeadlineMillis = original.deliveryDeadlineMillis;
        this.timeToLiveMillis = original.timeToLiveMillis;
        // The new list lets each copy add or remove transports independently, though the transport
        // objects themselves are shared.
        this.transports = new ArrayList(original.transports);
        this.data = new HashMap(original.data.size());
        Iterator iterator = original.data.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            // Each entry is rebuilt as a fresh instance that the original merges into, so editing
            // the copy's data leaves the original's entries unchanged.
            MeasurementData dataCopy = createMeasurementData((Class) entry.getKey());
            ((MeasurementData) entry.getValue()).mergeTo(dataCopy);
            this.data.put((Class) entry.getKey(), dataCopy);
        }

    }

    private static <T extends MeasurementData> T createMeasurementData(Class<T> dataType) {
        try {
            return (T) dataType.getDeclaredConstructor().newInstance();
        } catch (Exception error) {
            if (error instanceof InstantiationException) {
                throw new IllegalArgumentException("dataType doesn't have default constructor", error);
            } else if (error instanceof IllegalAccessException) {
                throw new IllegalArgumentException("dataType default constructor is not accessible", error);
            } else if (Build.VERSION.SDK_INT >= 19 && error instanceof ReflectiveOperationException) {
                throw new IllegalArgumentException("Linkage exception", error);
            } else {
                throw new RuntimeException(error);
            }
        }
    }

    public boolean isSubmitted() {
        return this.isSubmitted;
    }

    void markAsSubmitted() {
        this.submitElapsedRealtimeMillis = this.clock.elapsedRealtime();
        // A backdate of 0 means none was set, so the wall clock is read instead.
        if (this.backdateSubmitTimeMillis != 0L) {
            this.submitTimeMillis = this.backdateSubmitTimeMillis;
        } else {
            this.submitTimeMillis = this.clock.currentTimeMillis();
        }

        this.isSubmitted = true;
    }

    MeasurementEnvironment getEnvironment() {
        return this.environment;
    }

    MeasurementService getMeasurementService() {
        return this.environment.getMeasurementService();
    }

    boolean isPrototype() {
        return this.isPrototype;
    }

    /**
     * The flag is one-way: nothing here clears it.
     */
    void makePrototype() {
        this.isPrototype = true;
    }
}
