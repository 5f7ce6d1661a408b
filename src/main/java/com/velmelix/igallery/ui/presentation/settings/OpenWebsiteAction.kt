/*
 * Asks for confirmation and then opens a web page listing more apps in whatever browser handles
 * the HTTPS URI, falling back to a toast when none exists.
 */
package com.velmelix.igallery.ui.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.velmelix.igallery.utils.showDialogConfirm

class OpenWebsiteAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        context?.let {
            // Only the second callback acts; the first is empty and does nothing.
            context.showDialogConfirm("Open my website to download app?", " ", {},
                {
                    try {
                        val marketIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://apps.example/more-apps"),
                        )
                        fragment.startActivity(marketIntent)
                    } catch (e: ActivityNotFoundException) {
                        // requireContext throws if the fragment has been detached by the time the
                        // user confirms, so this fallback needs an attached fragment.
                        Toast.makeText(
                            fragment.requireContext(),
                            "No application can handle this request." + " Please install a webbrowser",
                            Toast.LENGTH_LONG,
                        ).show()
                        e.printStackTrace()
                    }
                },)
        }
    }
}
