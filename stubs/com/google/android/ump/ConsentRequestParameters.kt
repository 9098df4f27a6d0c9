// Stand-in for the consent service's ConsentRequestParameters.
package com.google.android.ump

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder {
            tagForUnderAgeOfConsent = underAge
            return this
        }

        fun build() = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}
