// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf), which
// is not served. A trace records its start and stop times and its counters in memory and sends
// nothing.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.Timer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the SDK's Trace, start, stop and putMetric run no checks here: they work whether or not
 * the trace is running, any metric name is kept, and stop sends nothing.
 */
public class Trace implements Parcelable {
    private final String name;
    private final Map<String, Counter> counterNameToCounterMap = new ConcurrentHashMap<>();
    private Timer startTime;
    private Timer endTime;

    public static final Parcelable.Creator<Trace> CREATOR = new Parcelable.Creator<Trace>() {
        @Override
        public Trace createFromParcel(Parcel in) {
            return new Trace(in);
        }

        @Override
        public Trace[] newArray(int size) {
            return new Trace[size];
        }
    };

    private Trace(String name) {
        this.name = name;
    }

    private Trace(Parcel in) {
        name = in.readString();
        in.readMap(counterNameToCounterMap, Counter.class.getClassLoader());
        startTime = in.readParcelable(Timer.class.getClassLoader());
        endTime = in.readParcelable(Timer.class.getClassLoader());
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
        startTime = new Timer();
    }

    public void stop() {
        endTime = new Timer();
    }

    public void putMetric(String metricName, long value) {
        Counter counter = counterNameToCounterMap.get(metricName);
        if (counter == null) {
            counter = new Counter(metricName);
            counterNameToCounterMap.put(metricName, counter);
        }
        counter.setCount(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeMap(counterNameToCounterMap);
        out.writeParcelable(startTime, 0);
        out.writeParcelable(endTime, 0);
    }
}
