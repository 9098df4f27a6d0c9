// Stand-in for the analytics service's FirebaseAnalytics: it records nothing.
package com.google.firebase.analytics

/**
 * Has no methods here, unlike the real FirebaseAnalytics, which logs events.
 */
class FirebaseAnalytics
