// Stand-in for the ad service's FullScreenContentCallback.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(ad: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}
