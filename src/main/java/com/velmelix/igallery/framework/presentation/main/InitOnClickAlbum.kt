/*
 * Album tab click handler that does nothing when Album is already the current tab. Otherwise it
 * logs the click. When both album transition prefs are set, it starts the activity's transition,
 * ends it 400 ms later and navigates 110 ms after that; if either pref is unset, it navigates at
 * once.
 */
package com.velmelix.igallery.framework.presentation.main

import android.os.Handler
import android.os.Looper
import com.base.util.ext.navigateToTab
import com.velmelix.igallery.framework.MainActivity

internal class InitOnClickAlbum (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        with(frag) {
            if (tabName!="Album") {
                logEvent("main_btnAlbum_click")
                if (prefUtil.isAlbumTransitionEnabled && prefUtil.isAlbumTransitionSupported) {
                    (activity as MainActivity).beginAlbumTransition()
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        (activity as? MainActivity)?.endAlbumTransition() ?: return@Runnable
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            navigateToTab("Album")
                        }, 110)
                    }, 400)
                } else {
                    navigateToTab("Album")
                }

            }
        }

    }

}
