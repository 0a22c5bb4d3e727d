// Stand-in for Firebase Performance Monitoring's Kotlin accessor (com.google.firebase:firebase-perf-ktx),
// which is not served: `Firebase.performance` is the FirebasePerformance stand-in's instance.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
