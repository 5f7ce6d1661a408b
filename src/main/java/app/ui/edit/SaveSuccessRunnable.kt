/*
 * Shows an interstitial through MainActivity, then posts SaveSuccessTask with the fragment, file
 * path and uri to the main thread 110 ms later.
 */
package app.ui.edit

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment

class SaveSuccessRunnable(
    val fragment: EditImageFragment,
    val filePath: String,
    val uri: Uri
) : Runnable {
    override fun run() {
        // Stops here if detached.
        val activity = fragment.activity as? MainActivity ?: return
        activity.showGoogleInterstitial()
        Handler(Looper.getMainLooper()).postDelayed(SaveSuccessTask(fragment, filePath, uri), 110L)
    }
}
