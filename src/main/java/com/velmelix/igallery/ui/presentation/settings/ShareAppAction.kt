/*
 * Shares a plain-text message with the app's name and its Google Play store link through the
 * system chooser, doing nothing when the fragment has no context.
 */
package com.velmelix.igallery.ui.presentation.settings

import android.content.Intent

import com.velmelix.iphoto.photoios.iphonegallery.R

class ShareAppAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        context?.let {
            val application = context.applicationContext
            // The link is built from the application's package name, so it follows whatever ID the
            // build installs under.
            val myAppLink =
                "https://play.google.com/store/apps/details?id=" + application.packageName
            val appName = context.getString(R.string.app_name)
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download app " + context.getString(R.string.app_name) + ": " + myAppLink,
            )
            context.startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
    }
}
