// Stand-in for YImagePicker's ImageItem (com.ypx.imagepicker.bean, not served here): one picked,
// taken or cropped file.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * Holds only the uri, path, MIME type and crop path, while the library's ImageItem also carries
 * fields such as width, height and duration.
 */
public class ImageItem implements Serializable {

    private transient Uri uri;
    private String uriString;
    private String path;
    private String mimeType;
    private String cropUrl;

    public ImageItem() {
    }

    public ImageItem(Uri uri, String path, String mimeType) {
        setUri(uri);
        this.path = path;
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        if (uri == null && uriString != null) uri = Uri.parse(uriString);
        if (uri == null && path != null) uri = Uri.fromFile(new File(path));
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        this.uriString = uri == null ? null : uri.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    @Override
    public String toString() {
        return "ImageItem{uri=" + uriString + ", path=" + path + ", mimeType=" + mimeType + ", cropUrl=" + cropUrl + "}";
    }
}
