// Stand-in for Facebook Audience Network's AdOptionsView (not on Maven Central): a plain, empty FrameLayout.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

/**
 * Shows nothing, unlike the SDK's view, which displays the AdChoices icon.
 */
class AdOptionsView(context: Context?, ad: NativeBannerAd, nativeAdLayout: NativeAdLayout?) : FrameLayout(context!!)
