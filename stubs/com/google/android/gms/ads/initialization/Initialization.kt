// Stand-in for Google Mobile Ads' initialization listener and status (play-services-ads is not on Maven Central).
package com.google.android.gms.ads.initialization

/**
 * Declares none of the SDK's members, such as getAdapterStatusMap.
 */
interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
