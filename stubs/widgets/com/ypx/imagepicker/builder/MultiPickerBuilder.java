// Stand-in for YImagePicker's MultiPickerBuilder (com.ypx.imagepicker.builder, not served here): the
// options of a pick or crop, then pick(...) / crop(...) through the plain flow of ImagePicker.
// Options that shape only the library's own gallery screens (columns, preview, camera cell,
// original-size switch, video-duration bounds) are kept but do not change the plain flow.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import com.ypx.imagepicker.PickerFlow;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {

    /** Crop styles: the crop fills the ratio, or the whole image is kept with the gap coloured. */
    public static final int CROP_STYLE_FILL = 1;
    public static final int CROP_STYLE_GAP = 2;

    public final IPickerPresenter presenter;
    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public final Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);
    public int maxCount = 9;
    /** 0 = single, 1 = multi. */
    public int selectMode = 1;
    public int columnCount = 4;
    public boolean showCamera;
    public boolean preview;
    public boolean original;
    public boolean previewVideo;
    public boolean videoSinglePick;
    public boolean singlePickImageOrVideoType;
    public boolean singlePickWithAutoComplete;
    public boolean showCameraOnlyInAllMediaSet;
    public long maxVideoDuration;
    public long minVideoDuration;
    public ArrayList<ImageItem> lastImageList;
    public ArrayList<ImageItem> shieldList;
    public int cropRatioX = 1;
    public int cropRatioY = 1;
    public int cropRectMinMargin;
    public int cropStyle = CROP_STYLE_FILL;
    public int cropGapBackgroundColor;
    public boolean cropSaveInDCIM;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        if (types != null && !types.isEmpty()) mimeTypes = EnumSet.copyOf(types);
        return this;
    }

    public MultiPickerBuilder mimeTypes(MimeType... types) {
        return mimeTypes(EnumSet.copyOf(Arrays.asList(types)));
    }

    public MultiPickerBuilder filterMimeTypes(Set<MimeType> types) {
        if (types != null) filterMimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        filterMimeTypes.addAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        this.singlePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean singlePickWithAutoComplete) {
        this.singlePickWithAutoComplete = singlePickWithAutoComplete;
        return this;
    }

    public MultiPickerBuilder showCameraOnlyInAllMediaSet(boolean showCameraOnlyInAllMediaSet) {
        this.showCameraOnlyInAllMediaSet = showCameraOnlyInAllMediaSet;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        this.maxVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        this.minVideoDuration = duration;
        return this;
    }

    /** Items picked before: with a multi pick they count towards maxCount. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        this.lastImageList = list;
        return this;
    }

    /** Items that may not be picked again. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> list) {
        this.shieldList = list;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        this.cropRatioX = x;
        this.cropRatioY = y;
        return this;
    }

    /**
     * Only stored. The crop here is computed with no crop box on screen, whereas the library uses
     * this margin for the box in its crop page.
     */
    public MultiPickerBuilder cropRectMinMargin(int margin) {
        this.cropRectMinMargin = margin;
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        this.cropStyle = style;
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        this.cropGapBackgroundColor = color;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean inDCIM) {
        this.cropSaveInDCIM = inDCIM;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, false, listener);
    }

    /** Picks one image and crops it to the ratio; the result's cropUrl is the cropped file. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, true, listener);
    }

    private void start(Activity activity, boolean crop, OnImagePickCompleteListener listener) {
        Set<MimeType> allowed = EnumSet.copyOf(mimeTypes);
        allowed.removeAll(filterMimeTypes);
        boolean multi = !crop && selectMode == 1;
        int room = maxCount - (multi && lastImageList != null ? lastImageList.size() : 0);
        if (multi && room <= 0) {
            if (presenter != null) presenter.overMaxCountTip(activity, maxCount);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        String[] names = new String[allowed.size()];
        int i = 0;
        for (MimeType t : allowed) names[i++] = t.getMimeTypeName();
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi && room > 1);
        PickerFlow.startForResult(activity, intent, result -> {
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int k = 0; k < clip.getItemCount(); k++) if (clip.getItemAt(k).getUri() != null) uris.add(clip.getItemAt(k).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            int limit = multi ? room : 1;
            for (Uri uri : uris) {
                MimeType type = MimeType.of(activity.getContentResolver().getType(uri), uri.getLastPathSegment());
                if (type == null || !allowed.contains(type)) {
                    if (presenter != null) presenter.tip(activity, "不支持的文件类型");
                    continue;
                }
                if (isShielded(uri)) continue;
                // The system picker sets no count limit, so items past the room left are dropped
                // here after the pick, with the over-count tip. The library's grid stops the
                // selection at maxCount instead.
                if (items.size() == limit) {
                    if (presenter != null) presenter.overMaxCountTip(activity, maxCount);
                    break;
                }
                items.add(new ImageItem(uri, PickerFlow.pathOf(activity, uri), type.getMimeTypeName()));
            }
            if (items.isEmpty()) return;
            if (crop) {
                ImageItem item = items.get(0);
                String cropped = cropToFile(activity, item);
                if (cropped == null) {
                    if (presenter != null) presenter.tip(activity, "图片裁剪失败");
                    return;
                }
                item.setCropUrl(cropped);
            }
            listener.onImagePickComplete(items);
        });
    }

    private boolean isShielded(Uri uri) {
        if (shieldList == null) return false;
        for (ImageItem item : shieldList) if (uri.equals(item.getUri())) return true;
        return false;
    }

    /** Crops the image to cropRatioX:cropRatioY (the middle part, or all of it on a coloured gap) into a JPEG file. */
    private String cropToFile(Activity activity, ImageItem item) {
        Bitmap source;
        try (InputStream in = activity.getContentResolver().openInputStream(item.getUri())) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            source = null;
        }
        if (source == null && item.getPath() != null) source = BitmapFactory.decodeFile(item.getPath());
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) return null;
        int w = source.getWidth();
        int h = source.getHeight();
        float ratio = (float) cropRatioX / cropRatioY;
        Bitmap out;
        // The library lets the user move and scale a crop box on its own screen; here the result
        // is fixed. With FILL it is the largest centred part of the ratio: for 1:1 on 400×300, ch
        // = 400 is more than 300, so a 300×300 part is taken from x 50. With GAP the whole image
        // is centred on a larger canvas: for 1:1 on 400×300 the canvas is 400×400, with the image
        // at y 50.
        if (cropStyle == CROP_STYLE_GAP) {
            int outW = Math.max(w, Math.round(h * ratio));
            int outH = Math.max(h, Math.round(w / ratio));
            out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(cropGapBackgroundColor);
            canvas.drawBitmap(source, (outW - w) / 2f, (outH - h) / 2f, null);
        } else {
            int cw = w;
            int ch = Math.round(w / ratio);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * ratio);
            }
            out = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        }
        File file = new File(PickerFlow.outputDir(activity, cropSaveInDCIM), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
