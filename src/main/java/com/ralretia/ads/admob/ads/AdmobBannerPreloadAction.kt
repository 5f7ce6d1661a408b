/*
 * A no-op callback object, and invoking it does nothing.
 */
package com.ralretia.ads.admob.ads

object AdmobBannerPreloadAction: () -> Unit {
    override fun invoke() = Unit
}
