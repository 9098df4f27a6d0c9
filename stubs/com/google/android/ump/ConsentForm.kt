// Stand-in for the consent service's ConsentForm: showing it obtains consent and dismisses it at once.
package com.google.android.ump

import android.app.Activity

class ConsentForm(private val information: ConsentInformation) {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
        onDismissed.onConsentFormDismissed(null)
    }
}
