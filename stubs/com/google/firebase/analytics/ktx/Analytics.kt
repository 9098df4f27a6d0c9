// Stand-in for the analytics service's Firebase.analytics extension: one FirebaseAnalytics for the app.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

/**
 * Needs no initialized Firebase app here, unlike the real extension.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = instance
