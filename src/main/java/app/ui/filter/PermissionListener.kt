package app.ui.filter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps a multi-permission result onto the granted and denied callbacks.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public PermissionListener(Function0<Unit> onGranted, Function0<Unit> onDenied) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report calls neither callback.
        if (report != null) {
            Function0<Unit> granted = this.onGranted;
            Function0<Unit> denied = this.onDenied;
            // Counts as granted only if every requested permission was granted. A single denial
            // calls onDenied.
            if (report.areAllPermissionsGranted()) {
                granted.invoke();
            } else {
                denied.invoke();
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        if (token != null) {
            // Continues the request without showing any rationale first.
            token.continuePermissionRequest();
        }
    }
}
