// Stand-in for the ad service's LoadAdError: a plain error object.
package com.google.android.gms.ads

class LoadAdError : AdError()
