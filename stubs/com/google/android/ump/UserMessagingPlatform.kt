// Stand-in for the consent service's UserMessagingPlatform: one consent information for the app, and a form
// that loads at once.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    private val information = ConsentInformation()

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    @JvmStatic
    fun getConsentInformation(context: Context) = information

    /**
     * Always succeeds at once and never calls onFailure, unlike the real form, which loads
     * asynchronously and can fail.
     */
    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) = onSuccess.onConsentFormLoadSuccess(ConsentForm(information))
}
