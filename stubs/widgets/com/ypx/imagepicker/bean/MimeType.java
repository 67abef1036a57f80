// Stand-in for YImagePicker's MimeType (com.ypx.imagepicker.bean, not served here): the image types
// with their MIME names and file extensions.
package com.ypx.imagepicker.bean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Image types only. The library's MimeType also lists video types, so there is no video value here
 * to pass to mimeTypes.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    HEIC("image/heic", "heic");

    private final String mimeTypeName;
    private final List<String> extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = Arrays.asList(extensions);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    /** The type of a MIME name ("image/jpg" counts as JPEG), or of a file name by its extension; null if none. */
    public static MimeType of(String mimeTypeName, String fileName) {
        if (mimeTypeName != null) {
            String m = mimeTypeName.toLowerCase(Locale.ROOT);
            if (m.equals("image/jpg")) return JPEG;
            if (m.equals("image/bmp")) return BMP;
            for (MimeType t : values()) if (t.mimeTypeName.equals(m)) return t;
        }
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                for (MimeType t : values()) if (t.extensions.contains(ext)) return t;
            }
        }
        return null;
    }
}
