/*
 * Opens YImagePicker screens for multi-pick, single pick, square crop, photo capture and video
 * capture, each gallery picker built on IMGPicker. Each method returns at once: the picker runs in
 * the given activity, and the caller's lambda is invoked later from the picker's completion
 * listener with URIs or file paths. GIFs are filtered out of every gallery picker, and the capture
 * methods store to DCIM only when the CSPManager setting says so.
 */
package com.sellatra.develop.library.common.image

import android.app.Activity
import android.net.Uri

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.common.CSPManager
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMDate
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMFile

import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

/**
 * desc: 图像资源选择工具
 */
object IMGChoose {

    private val picturePath = VMFile.getPictures() + "MRHSApp/"

    /**
     * 选择多张图片
     */
    fun chooseMulti(
        activity: Activity,
        callback: (uris: List<Uri>) -> (Unit),
    ) {
        // Allows up to 9 images in a 4-column grid with a camera tile; auto-complete on single
        // pick is off, so the user confirms the selection.
        ImagePicker.withMulti(IMGPicker()).filterMimeTypes(MimeType.GIF).mimeTypes(MimeType.ofImage()).showCamera(true).setColumnCount(4).setMaxCount(9).setLastImageList(null).setMaxVideoDuration(60000L).setMinVideoDuration(1000L)
            .setPreview(true).setOriginal(true).setPreviewVideo(true).setVideoSinglePick(true).setSinglePickWithAutoComplete(false).setSelectMode(1).setShieldList(null).setSinglePickImageOrVideoType(true)
            .pick(activity, OnImagePickCompleteListener { result ->
                val uris = result.map { it.uri }
                callback(uris)
            })
    }

    /**
     * 选择单张图片
     */
    fun chooseSingle(activity: Activity, callback: (uri: Uri) -> (Unit)) {
        // Same options as chooseMulti except max count 1, select mode 0 and auto-complete on, so
        // picking one image ends the screen.
        ImagePicker.withMulti(IMGPicker()).filterMimeTypes(MimeType.GIF).mimeTypes(MimeType.ofImage()).showCamera(true).setColumnCount(4).setMaxCount(1).setLastImageList(null).setMaxVideoDuration(60000L).setMinVideoDuration(1000L)
            .setPreview(true).setOriginal(true).setPreviewVideo(true).setVideoSinglePick(true).setSinglePickWithAutoComplete(true).setSelectMode(0).setShieldList(null).setSinglePickImageOrVideoType(true)
            .pick(activity, OnImagePickCompleteListener { result ->
                val path = if (result[0].uri != null) VMFile.getPath(result[0].uri) else result[0].path
                // Only the first result's uri is passed on; reading index 0 relies on the picker
                // returning at least one item.
                callback(result[0].uri)
            })
    }

    /**
     * 选择单张需要裁剪的图片
     */
    fun chooseSingleCrop(activity: Activity, callback: (url: String) -> Unit) {
        // Crops to a 1:1 square with a 16 dp minimum margin converted to pixels, and keeps crops
        // out of DCIM.
        ImagePicker.withMulti(IMGPicker()).cropSaveInDCIM(false).cropRectMinMargin(VMDimen.dp2px(16)).cropStyle(1).cropGapBackgroundColor(VMColor.byRes(R.color.app_bg))
            .filterMimeTypes(MimeType.GIF).mimeTypes(MimeType.ofImage()).showCameraOnlyInAllMediaSet(true).showCamera(true).setColumnCount(4).setCropRatio(1, 1)
            .crop(activity, OnImagePickCompleteListener { result ->
                val url = result[0].cropUrl
                callback(url)
            })
    }

    /**
     * 拍照
     */
    fun takePicture(activity: Activity, callback: (url: String) -> Unit) {
        val pictureName = "IMG_${VMDate.sdfFilenameDateTime}"
        ImagePicker.takePhoto(
            activity, pictureName, CSPManager.getInstance().isSaveDICM(), OnImagePickCompleteListener {
                val url = it[0].path
                callback(url)
            })
    }

    /**
     * 录像
     */
    fun takeVideo(activity: Activity, callback: (url: String) -> Unit) {
        val videoName = "IMG_${VMDate.sdfFilenameDateTime}"
        // Recording is capped at 60000 ms, that is 60 seconds, and the file name also starts with
        // IMG_.
        ImagePicker.takeVideo(
            activity, videoName, 60000L,
            CSPManager.getInstance().isSaveDICM(), OnImagePickCompleteListener {
                val url = it[0].path
                callback(url)
            }
        )
    }
}
