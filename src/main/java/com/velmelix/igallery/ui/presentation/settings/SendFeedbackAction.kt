/*
 * Composes a feedback email whose subject carries the app version and whose body lists device
 * details, then hands it to an email client. Model, locale, Android release, screen size and
 * density, free external storage and time zone are gathered into one text block. The send intent
 * is limited to mail apps through a mailto selector, and a toast asks the user to write manually
 * if no app can take it.
 */
package com.velmelix.igallery.ui.presentation.settings

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.StrictMode
import android.util.DisplayMetrics
import android.widget.Toast

import java.util.Locale
import java.util.TimeZone

class SendFeedbackAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        val pro = fragment.prefUtil.isPurchased()
        val isProVersion = if (pro) "" else "Pro Version"
        // Throws if the fragment is not attached, since the context is forced non-null.
        val context = fragment.context!!
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // A failed package lookup leaves the version as an empty string in the subject.
        val version = if (packageInfo != null) packageInfo.versionName else ""
        val subject = "Feedback iPhoto v$version$isProVersion"
        val email = arrayOf(
            "feedback@mail.example",
        )
        // Allows file:// URIs in the mail intent without a FileUriExposedException
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val devEmail = Intent(Intent.ACTION_SENDTO)
        devEmail.data = Uri.parse("mailto:")
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        val deviceDetails = StringBuilder("DEVICE INFORMATION\n\n")
        // Densities not matched below, such as 420 dpi, keep the HDPI default.
        var screenDensity = "HDPI"
        when (Resources.getSystem().displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> screenDensity = "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> screenDensity = "MDPI"
            DisplayMetrics.DENSITY_HIGH -> screenDensity = "HDPI"
            DisplayMetrics.DENSITY_XHIGH -> screenDensity = "XHDPI"
            DisplayMetrics.DENSITY_XXHIGH -> screenDensity = "XXHDPI"
            DisplayMetrics.DENSITY_XXXHIGH -> screenDensity = "XXXHDPI"
        }
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val sdAvailSize = stat.blockSizeLong * stat.availableBlocksLong
        // Bytes to megabytes by integer division: 262144 free blocks of 4096 bytes give 1073741824
        // bytes, which is 1024 MB; remainders are dropped.
        val MB_Available = sdAvailSize / 1048576L
        deviceDetails.append(
            "Device ${Build.MODEL}, ${Locale.getDefault()}, " + "Android ${Build.VERSION.RELEASE}, Screen ${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}, $screenDensity, Free space ${MB_Available}MB, TimeZone ${TimeZone.getDefault()
                .getDisplayName(false, TimeZone.SHORT)}",
        )
        deviceDetails.append("\n\n")
        emailIntent.putExtra(Intent.EXTRA_TEXT, deviceDetails.toString())
        // The selector makes only apps that accept a mailto SENDTO intent eligible, while the
        // SEND_MULTIPLE intent still carries the recipient, subject and text extras.
        emailIntent.selector = devEmail
        try {
            context.startActivity(emailIntent)
        } catch (ex: Exception) {
            Toast.makeText(
                context,
                "Please send mail to feedback@mail.example",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
