/*
 * Asks the user to confirm, then opens a Google Play search for the publisher's apps through a
 * market URI.
 */
package com.velmelix.igallery.ui.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.velmelix.igallery.utils.showDialogConfirm

class OpenPlayStoreAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        // A detached fragment has no context, so no dialog is shown.
        context?.let {
            context.showDialogConfirm("Open Google Play to download app?", " ", {},
                {
                    try {
                        val marketIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search" + "?q=pub:ExampleApps"),
                        )
                        // If no app handles market URIs, the resulting ActivityNotFoundException
                        // is swallowed and nothing visible happens.
                        fragment.startActivity(marketIntent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                },)
        }
    }
}
