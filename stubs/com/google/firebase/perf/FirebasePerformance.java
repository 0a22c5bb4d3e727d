// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not
// served. Traces only record their counters in memory; nothing is collected or sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public Trace newTrace(String traceName) {
        return Trace.create(traceName);
    }
}
