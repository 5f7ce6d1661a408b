// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not on Maven Central): an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * Has none of the SDK builder's setters, such as addKeyword.
     */
    class Builder {
        fun build() = AdRequest()
    }
}
