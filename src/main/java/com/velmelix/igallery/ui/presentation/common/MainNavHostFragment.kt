/*
 * Hosts the main screens and hands its child fragment manager the injected factory, so child
 * screens can be built with constructor arguments.
 */
package com.velmelix.igallery.ui.presentation.common

import android.content.Context
import app.ui.fragment.AppFragmentFactory
import app.ui.fragment.HiltBaseFragment

/**
 * The nav host of activity_main. AppComponent injects the factory that builds the screens with the
 * shared PreferenceStore; it is installed before the host creates or restores its screens.
 */
class MainNavHostFragment : HiltBaseFragment() {

    @JvmField
    var fragmentFactory: AppFragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // fragmentFactory must be set before attach; if it is still null here, the !! throws a
        // NullPointerException.
        childFragmentManager.fragmentFactory = fragmentFactory!!
    }
}
