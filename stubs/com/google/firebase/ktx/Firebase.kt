// Stand-in for the analytics service's Firebase entry point.
package com.google.firebase.ktx

object Firebase
