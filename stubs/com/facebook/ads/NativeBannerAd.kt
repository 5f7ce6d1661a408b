// Stand-in for Facebook Audience Network's NativeBannerAd (not on Maven Central): loadAd reports "no fill", the texts are null.
package com.facebook.ads

import android.content.Context
import android.view.View

class NativeBannerAd(context: Context?, placementId: String) : Ad {
    val adCallToAction: String? get() = null
    val advertiserName: String? get() = null
    val adSocialContext: String? get() = null
    val sponsoredTranslation: String? get() = null

    fun hasCallToAction(): Boolean = false

    fun buildLoadAdConfig() = NativeAdLoadConfigBuilder()

    /** Tells the config's listener "no fill" on the main thread. */
    fun loadAd(config: NativeAdLoadConfig) = AdError.postNoFill(this, config.listener)

    /**
     * Binds nothing, so no clicks or impressions are tracked, whereas Audience Network ties these
     * views to the ad.
     */
    fun registerViewForInteraction(view: View?, mediaView: MediaView?, clickableViews: List<View>?) {}

    fun unregisterView() {}

    override fun destroy() {}

    class NativeAdLoadConfigBuilder {
        private var listener: NativeAdListener? = null

        fun withAdListener(adListener: NativeAdListener?) = apply { listener = adListener }

        fun build() = NativeAdLoadConfig(listener)
    }

    class NativeAdLoadConfig internal constructor(internal val listener: NativeAdListener?)
}
