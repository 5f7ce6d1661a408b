// Stand-in for Facebook Audience Network's InterstitialAd (not on Maven Central): never loaded, never shown.
package com.facebook.ads

import android.content.Context

/**
 * loadAd never calls the config's listener, whereas Audience Network reports onAdLoaded or onError
 * to it.
 */
class InterstitialAd(context: Context?, placementId: String) : Ad {
    /** Always false: no ad ever loads. */
    val isAdLoaded: Boolean
        get() = false

    fun buildLoadAdConfig() = InterstitialLoadAdConfigBuilder()

    /** Loads nothing: no ad service answers here. */
    fun loadAd(config: InterstitialLoadAdConfig) {}

    /** Shows nothing and says so. */
    fun show(): Boolean = false

    override fun destroy() {}

    class InterstitialLoadAdConfigBuilder {
        private var listener: InterstitialAdListener? = null

        fun withAdListener(adListener: InterstitialAdListener?) = apply { listener = adListener }

        fun build() = InterstitialLoadAdConfig(listener)
    }

    class InterstitialLoadAdConfig internal constructor(internal val listener: InterstitialAdListener?)
}
