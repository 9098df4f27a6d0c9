// Stand-in for the ad service's AdError: a plain error object.
package com.google.android.gms.ads

open class AdError
