// Stand-in for the ad service's AdMobAdapter: only its class names a request's network extras.
package com.google.ads.mediation.admob

class AdMobAdapter
