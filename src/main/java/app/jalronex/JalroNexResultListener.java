/*
 * Handles the result of an activity launched from JalroNexFragment that returns a file URI. On
 * success, it builds a Media record from the file at the URI's path and gives it to the media view
 * model to add to the fragment's album. The fragment's list is then refreshed in the completion
 * callback. The fragment's mediaType chooses between the video record and the image record. Only
 * the image branch also notifies the content resolver about the URI.
 */
package app.jalronex;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class JalroNexResultListener implements ActivityResultCallback<ActivityResult> {

    @NotNull
    public final JalroNexFragment fragment;

    public JalroNexResultListener(@NotNull JalroNexFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        JalroNexFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Cancelled or failed results add nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // An OK result without an intent or without a data URI yields null here, and the check
            // below then throws NullPointerException.
            Uri uri = result.getData() == null ? null : result.getData().getData();
            Intrinsics.checkNotNull(uri);
            String path = uri.getPath();
            // Only the URI's path part is used, so length and lastModified come from that file
            // path. File reports 0 for both when no such file exists.
            File file = new File(path);
            if (Intrinsics.areEqual(fragment.mediaType, "VIDEO")) {
                int albumId = fragment.getAlbumId();
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                String filePath = file.getPath();
                Intrinsics.checkNotNullExpressionValue(filePath, "file.path");
                String filePath1 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(filePath1, "file.path");
                String parentPath = file.getParentFile().getPath();
                Intrinsics.checkNotNullExpressionValue(parentPath, "file.parentFile.path");
                long length = file.length();
                long lastModified = file.lastModified();
                long currentTimeMillis = System.currentTimeMillis();
                // The record repeats the file path in two fields, stores the parent directory path
                // and stamps the current time. The constant 1 and the "mp4" extension differ from
                // the image branch's 2 and "jpg".
                Media media = new Media(0, albumId, name, 1, "mp4", filePath, filePath1, parentPath, length, true, lastModified, "", 0L, currentTimeMillis, false, 0L, 0);
                // The fragment reloads its media only when the view model invokes this callback.
                fragment.getMediaActionViewModel().addMedia(fragment.getAlbumId(), media, addedMedia -> {
                    fragment.refreshMedia();
                    return Unit.INSTANCE;
                });
            } else {
                int i = fragment.getAlbumId();
                String iName = file.getName();
                Intrinsics.checkNotNullExpressionValue(iName, "file.name");
                String iPath = file.getPath();
                Intrinsics.checkNotNullExpressionValue(iPath, "file.path");
                String iPath1 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(iPath1, "file.path");
                String iPath2 = file.getParentFile().getPath();
                Intrinsics.checkNotNullExpressionValue(iPath2, "file.parentFile.path");
                long length = file.length();
                long lastModified = file.lastModified();
                long currentTimeMillis = System.currentTimeMillis();
                fragment.getMediaActionViewModel().addMedia(fragment.getAlbumId(),
                        new Media(0, i, iName, 2, "jpg", iPath, iPath1, iPath2, length, true, lastModified, "", 0L,
                                currentTimeMillis, false, 0L, 0),
                        addedMedia -> {
                            fragment.refreshMedia();
                            return Unit.INSTANCE;
                        }
                );

                try {
                    // -1 is Activity.RESULT_OK, so this is true whenever the outer branch was
                    // taken.
                    if (result.getResultCode() == -1) {
                        Intrinsics.checkNotNull(uri);
                        Context context = fragment.getContext();
                        ContentResolver resolver = context == null ? null : context.getContentResolver();
                        // A detached fragment has no context, so this check throws. The catch
                        // below ends handling for that case and for any resolver exception,
                        // leaving the earlier addMedia call in place.
                        Intrinsics.checkNotNull(resolver);
                        resolver.notifyChange(uri, null);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
