/*
 * Completion listener for a remote-config fetch-and-activate task that copies one remote value
 * into MainActivity's preferences.
 */
package app.ads.init

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.velmelix.igallery.ui.MainActivity

/**
 * When fetched values were activated, stores "admobLoad", the flag InterstitialAdHandler reads to
 * pick AdMob or Unity Ads.
 */
class RemoteConfigFetchListener(val mainActivity: MainActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // A failed task or a false result leaves the stored flag as it was; apply writes the new
        // value asynchronously.
        if (task.isSuccessful && task.result == true) {
            mainActivity.prefUtil.editor.putBoolean("admobLoad", mainActivity.remoteConfig.getBoolean("admobLoad")).apply()
        }
    }
}
