// Stand-in for the ad service's MobileAds: initialization completes at once.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun interface OnInitializationCompleteListener {
        /**
         * This listener takes no InitializationStatus argument, unlike the ad library's listener.
         */
        fun onInitializationComplete()
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) = listener.onInitializationComplete()
}
