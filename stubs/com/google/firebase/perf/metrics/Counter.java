// Stand-in for Firebase Performance Monitoring's Counter (com.google.firebase:firebase-perf), which
// is not served: a named count that a Trace keeps in memory.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unlike the SDK's Counter, it has no increment or getter: only setCount, called from
 * Trace.putMetric, changes the count.
 */
public class Counter implements Parcelable {
    private final String name;
    private final AtomicLong count;

    public static final Parcelable.Creator<Counter> CREATOR = new Parcelable.Creator<Counter>() {
        @Override
        public Counter createFromParcel(Parcel in) {
            return new Counter(in);
        }

        @Override
        public Counter[] newArray(int size) {
            return new Counter[size];
        }
    };

    Counter(String name) {
        this.name = name;
        count = new AtomicLong(0);
    }

    private Counter(Parcel in) {
        name = in.readString();
        count = new AtomicLong(in.readLong());
    }

    void setCount(long value) {
        count.set(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeLong(count.get());
    }
}
