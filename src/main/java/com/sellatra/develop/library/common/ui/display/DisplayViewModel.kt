/*
 * Declares the picture viewer's view model, obtained through Koin, with single and batch save
 * calls that take source URLs and target file paths.
 */
package com.sellatra.develop.library.common.ui.display

import android.content.Context
import com.sellatra.develop.library.common.base.BViewModel

class DisplayViewModel : BViewModel() {

    fun savePictureSingle(context: Context, url: String, path: String) {

    }

    fun savePictureMulti(context: Context, urlList: List<String>, pathList: List<String>) {

    }

}
