/*
 * Static helpers for deleting an image file and for saving a bitmap as a PNG into the device
 * gallery. deleteMediaFile tries several direct deletions and, as its last step, calls
 * removeFromMediaStore, which deletes the matching images row by its stored path. saveBitmap
 * writes through MediaStore on API 29 and above and directly into the public DCIM folder below
 * that. It reports the outcome through a success or a failure callback.
 */
package app.ui.filter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MediaFileUtils {
    /**
     * Returns the result of the last direct delete call that ran, or false if an exception is
     * thrown; the MediaStore fallback does not change the returned value.
     */
    public static final boolean deleteMediaFile(@NotNull Context context, @NotNull String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "path");
        boolean result = false;

        try {
            File file = new File(filePath);
            boolean deleted = file.delete();
            // Each further attempt runs only while the file still exists: canonical path (symlinks
            // resolved), then deleteFile by bare name in the app's private files folder, then
            // absolute path.
            if (file.exists()) {
                deleted = file.getCanonicalFile().delete();
                if (file.exists()) {
                    deleted = context.deleteFile(file.getName());
                    if (file.exists()) {
                        deleted = file.getAbsoluteFile().delete();
                        if (file.exists()) {
                            removeFromMediaStore(context, filePath);
                        }
                    }
                }
            }

            // The scan runs whether or not deletion worked, so the media index can update its
            // entry for this path.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, (String[])null, (MediaScannerConnection.OnScanCompletedListener)null);
            Log.d("deleteStatus", "deleteFile: " + deleted);
            result = deleted;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Deletes only the first images row whose _data column equals the path, by its id; with no
     * match or a null cursor nothing is deleted.
     */
    public static final void removeFromMediaStore(@NotNull Context context, @NotNull String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "path");
        String[] projection = new String[]{"_id"};
        String selection = "_data = ?";
        String[] selectionArgs = new String[]{filePath};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(queryUri, "EXTERNAL_CONTENT_URI");
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.getContentResolver()");
        // Not inside a try: an exception from the query or delete propagates, and when called from
        // deleteMediaFile its catch swallows it.
        Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("_id");
                long id = cursor.getLong(columnIndex);
                Uri deleteUri = ContentUris.withAppendedId(queryUri, id);
                Intrinsics.checkNotNullExpressionValue(deleteUri, "withAppendedId(queryUri, id)");
                int deletedRows = contentResolver.delete(deleteUri, (String)null, (String[])null);
                Log.d("deleteStatus", "deleteFile22: " + deletedRows);
            }

            cursor.close();
        }

    }

    public static final void saveBitmap(@NotNull Context context, @NotNull Bitmap bitmap, @NotNull Function2<? super String, ? super Uri, Unit> onSaveSuccess, @NotNull Function1<? super String, Unit> onSavedFail) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(onSaveSuccess, "onSaveSuccess");
        Intrinsics.checkNotNullParameter(onSavedFail, "onSavedFail");
        // Tên file dựa trên thời gian hiện tại
        String filename = "ios_catti_" + System.currentTimeMillis() + ".png";

        try {
            Uri contentUri = null;
            String path;
            OutputStream outputStream;
            // On API 29+ a row is inserted under the DCIM relative path and the returned content
            // URI is both the write target and the uri passed to onSaveSuccess; path then holds
            // the URI's path, not a file-system path.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", filename);
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", "DCIM/Ios IGallery ");
                Uri insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null insert result throws here and ends in the failure callback.
                Intrinsics.checkNotNull(insertedUri);
                contentUri = insertedUri;
                path = contentUri.getPath();
                outputStream = contentResolver.openOutputStream(insertedUri);
            } else {
                // Below API 29 the file is written directly, contentUri stays null, so
                // onSaveSuccess receives a file-system path and a null uri.
                File imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String destDir = imagesDir.toString() + File.separator + "Ios IGallery ";
                File dir = new File(destDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }

                File file = new File(destDir, filename);
                path = file.getPath();
                outputStream = new FileOutputStream(file);

                // Quét lại để file hiện ra trong gallery
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
                context.sendBroadcast(mediaScanIntent);
            }

            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream)outputStream);
            Intrinsics.checkNotNull(outputStream);
            outputStream.flush();
            outputStream.close();
            // Gọi callback khi thành công
            onSaveSuccess.invoke(path, contentUri);
        } catch (Exception e) {
            // An exception whose message is null invokes neither callback.
            String msg = e.getMessage();
            if (msg != null) {
                onSavedFail.invoke(msg);
            }
        }
    }
}
