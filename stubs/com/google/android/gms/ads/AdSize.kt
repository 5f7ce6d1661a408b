// Stand-in for Google Mobile Ads' AdSize (play-services-ads is not on Maven Central): the banner sizes the code picks from.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val FULL_BANNER = AdSize(468, 60)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val LEADERBOARD = AdSize(728, 90)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmField val SMART_BANNER = AdSize(-1, -2)
    }
}
