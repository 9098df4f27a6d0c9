// Stand-in for the ad service's banner AdView: an empty View that loads nothing.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    var adUnitId = ""

    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) {}

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}
