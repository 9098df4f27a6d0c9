// Stand-in for the consent service's ConsentInformation: each update succeeds, with a form available, and
// asks for consent until a form has been shown.
package com.google.android.ump

import android.app.Activity

class ConsentInformation {
    /**
     * Lacks the consent library's NOT_REQUIRED status, so no update here ever finds consent
     * unneeded.
     */
    object ConsentStatus {
        const val UNKNOWN = 0
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    var consentStatus = ConsentStatus.UNKNOWN
    val isConsentFormAvailable = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        if (consentStatus != ConsentStatus.OBTAINED) {
            consentStatus = ConsentStatus.REQUIRED
        }
        onSuccess.onConsentInfoUpdateSuccess()
    }
}
