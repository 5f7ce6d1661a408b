/*
 * Adapts Dexter's multi-permission callbacks to two plain lambdas, so a caller such as
 * requestStoragePermission passes a granted action and a denied action.
 */
package app.ui.filter

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Maps a multi-permission result onto the granted and denied callbacks.
 */
class PermissionListener(
    val onGranted: () -> Unit,
    val onDenied: () -> Unit
) : MultiplePermissionsListener {

    /**
     * Permanently denied permissions are also not granted, so they lead to onDenied as well.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // A null report calls neither callback.
        if (report != null) {
            // Counts as granted only if every requested permission was granted. A single denial
            // calls onDenied.
            if (report.areAllPermissionsGranted()) {
                onGranted()
            } else {
                onDenied()
            }
        }
    }

    /**
     * If token is null, the request is neither continued nor cancelled.
     */
    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>?, token: PermissionToken?) {
        // Continues the request without showing any rationale first.
        token?.continuePermissionRequest()
    }
}
