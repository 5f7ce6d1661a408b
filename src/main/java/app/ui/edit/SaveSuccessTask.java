/*
 * Runnable that replaces whatever fills frDetailApp in the editor's parent fragment manager with a
 * SaveAndShareFragment built from the editor's prefUtil, the given path and the given Uri.
 */
package app.ui.edit;

import android.net.Uri;

import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment;
import com.velmelix.igallery.ui.presentation.saveimage.SaveAndShareFragment;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class SaveSuccessTask implements Runnable {
    public final EditImageFragment fragment;
    public final String path;
    public final Uri uri;

    public SaveSuccessTask(EditImageFragment editImageFragment, String path, Uri uri) {
        this.fragment = editImageFragment;
        this.path = path;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditImageFragment editImageFragment = this.fragment;
        String path = this.path;
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(editImageFragment, "$this_saveSuccess");
        FragmentManager fragmentManager = editImageFragment.getParentFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        backStackRecord.replace(R.id.frDetailApp, SaveAndShareFragment.newInstance(editImageFragment.prefUtil, path, uri));
        // Adding the transaction to the back stack under this name lets Back undo the replace and
        // return to the editor.
        backStackRecord.addToBackStack("SaveAndShareFragment");
        // Unlike commit, this does not throw if the state was already saved, but the transaction
        // can then be lost when the activity is restored.
        backStackRecord.commitAllowingStateLoss();
    }
}
