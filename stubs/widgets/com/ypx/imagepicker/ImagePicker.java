// Stand-in for YImagePicker's entry point (com.ypx.imagepicker.ImagePicker, not served here): a multi
// pick / crop builder, and taking a photo or a video with the device's camera app (see PickerFlow).
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePicker {

    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Takes a photo into {@code imageName}.jpg; the result's path is that file. */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        File file = new File(PickerFlow.outputDir(activity, isCopyInDCIM), imageName + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        PickerFlow.startForResult(activity, intent, result -> {
            if (result.getResultCode() != Activity.RESULT_OK) return;
            if (file.length() == 0) {
                // A camera app that ignores EXTRA_OUTPUT hands back a small bitmap in "data".
                Bundle extras = result.getData() == null ? null : result.getData().getExtras();
                Object data = extras == null ? null : extras.get("data");
                if (!(data instanceof Bitmap)) return;
                try (OutputStream os = new FileOutputStream(file)) {
                    ((Bitmap) data).compress(Bitmap.CompressFormat.JPEG, 90, os);
                } catch (IOException e) {
                    return;
                }
            }
            deliver(listener, file, "image/jpeg");
        });
    }

    /** Records a video of at most {@code maxDuration} ms into {@code videoName}.mp4; the result's path is that file. */
    public static void takeVideo(Activity activity, String videoName, long maxDuration, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        File file = new File(PickerFlow.outputDir(activity, isCopyInDCIM), videoName + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (maxDuration / 1000));
        PickerFlow.startForResult(activity, intent, result -> {
            if (result.getResultCode() != Activity.RESULT_OK) return;
            if (file.length() == 0) {
                // A camera app that ignores EXTRA_OUTPUT hands back the video's uri.
                Uri uri = result.getData() == null ? null : result.getData().getData();
                if (uri == null) return;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    if (in == null) return;
                    PickerFlow.copy(in, file);
                } catch (IOException | RuntimeException e) {
                    return;
                }
            }
            deliver(listener, file, "video/mp4");
        });
    }

    private static void deliver(OnImagePickCompleteListener listener, File file, String mimeType) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(Uri.fromFile(file), file.getAbsolutePath(), mimeType));
        listener.onImagePickComplete(items);
    }
}
