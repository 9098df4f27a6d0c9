// Stand-in for the consent service's FormError: a plain error object.
package com.google.android.ump

/**
 * Empty here, unlike the real FormError, which has an error code and message.
 */
class FormError
