// Stand-in for YImagePicker's presenter (com.ypx.imagepicker.presenter, not served here): the product
// supplies one (IMGPicker); the stand-in's plain pick flow asks it only to tell the user things.
package com.ypx.imagepicker.presenter;

import android.content.Context;

import java.io.Serializable;

/**
 * Unlike YImagePicker's presenter, this stub declares only the two messaging methods, with none
 * for image display or UI configuration.
 */
public interface IPickerPresenter extends Serializable {

    /** Shows a short message, e.g. that a picked file's type is not allowed. */
    void tip(Context context, String msg);

    /** Tells the user that more than {@code maxCount} items were picked (the first maxCount are kept). */
    void overMaxCountTip(Context context, int maxCount);
}
