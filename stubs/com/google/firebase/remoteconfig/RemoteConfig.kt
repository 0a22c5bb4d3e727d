// Stand-in for Firebase Remote Config's Kotlin accessor (com.google.firebase:firebase-config),
// which is not served: `Firebase.remoteConfig` is the FirebaseRemoteConfig stand-in's instance.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
