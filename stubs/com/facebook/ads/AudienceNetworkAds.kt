// Stand-in for Facebook Audience Network's AudienceNetworkAds (not on Maven Central): initializing does nothing.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    /**
     * Unlike Audience Network, whose initialize starts its SDK, this one does nothing.
     */
    @JvmStatic
    fun initialize(context: Context?) {}
}
