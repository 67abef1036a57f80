// Part of the YImagePicker stand-in (com.ypx.imagepicker, not served here): the plain flow behind it.
// Instead of the library's own gallery screens, it asks the device's picker or camera app with a
// standard intent (ACTION_GET_CONTENT, ACTION_IMAGE_CAPTURE, ACTION_VIDEO_CAPTURE) and reads the
// result that comes back through the activity's result registry; a test answers the started intent
// with Robolectric's ShadowActivity.receiveResult(...).
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public final class PickerFlow {

    private static final AtomicInteger KEYS = new AtomicInteger();

    private PickerFlow() {
    }

    /** Starts {@code intent} and hands its result to {@code callback} once. */
    public static void startForResult(Activity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("the picker needs a ComponentActivity");
        }
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "com.ypx.imagepicker#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    holder[0].unregister();
                    callback.onActivityResult(result);
                });
        holder[0].launch(intent);
    }

    /** Where taken or cropped files go: the public DCIM folder when asked, else the app's pictures folder. */
    public static File outputDir(Context context, boolean inDCIM) {
        File dir = inDCIM ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** A file path for {@code uri}: its own for file: uris, MediaStore's if it knows one, else a copy in the cache. */
    public static String pathOf(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) return path;
            }
        } catch (RuntimeException ignored) {
            // no MediaStore column for this provider: copy below
        }
        String name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
        File dir = new File(context.getCacheDir(), "picker");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            copy(in, out);
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void copy(InputStream in, File out) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
    }
}
