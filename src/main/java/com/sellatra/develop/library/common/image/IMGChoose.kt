package com.sellatra.develop.library.common.image

import android.app.Activity
import android.net.Uri

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.common.CSPManager
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMDate
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMFile

import f.u.a.a
import f.u.a.c.d_2
import f.u.a.e.e_2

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
        // Same chain as chooseSingle, except it takes up to 9 items and passes the list in result
        // order.
        a.l(IMGPicker()).h(d_2.GIF).i(d_2.ofImage()).A(true).l(4).o(9).n(null).p(60000L).q(1000L)
            .r(true).s(true).t(true).x(true).y(false).u(1).v(null).z(true)
            .j(activity, e_2 { result ->
                val uris = result.map { it.uri }
                callback(uris)
            })
    }

    /**
     * 选择单张图片
     */
    fun chooseSingle(activity: Activity, callback: (uri: Uri) -> (Unit)) {
        a.l(IMGPicker()).h(d_2.GIF).i(d_2.ofImage()).A(true).l(4).o(1).n(null).p(60000L).q(1000L)
            .r(true).s(true).t(true).x(true).y(true).u(0).v(null).z(true)
            .j(activity, e_2 { result ->
                val path = if (result[0].uri != null) VMFile.getPath(result[0].uri) else result[0].path
                // Only the first selection is used, and an empty result throws here.
                callback(result[0].uri)
            })
    }

    /**
     * 选择单张需要裁剪的图片
     */
    fun chooseSingleCrop(activity: Activity, callback: (url: String) -> Unit) {
        a.l(IMGPicker()).e(false).d(VMDimen.dp2px(16)).f(1).c(VMColor.byRes(R.color.app_bg))
            .h(d_2.GIF).i(d_2.ofImage()).w(true).A(true).l(4).m(1, 1)
            .b(activity, e_2 { result ->
                val url = result[0].cropUrl
                callback(url)
            })
    }

    /**
     * 拍照
     */
    fun takePicture(activity: Activity, callback: (url: String) -> Unit) {
        // The name comes from the current time, so two captures with the same timestamp share a
        // name.
        val pictureName = "IMG_${VMDate.sdfFilenameDateTime}"
        a.i(
            activity, pictureName, CSPManager.getInstance().isSaveDICM(), e_2 {
                val url = it[0].path
                callback(url)
            })
    }

    /**
     * 录像
     */
    fun takeVideo(activity: Activity, callback: (url: String) -> Unit) {
        // Videos use the same IMG_ prefix as photos.
        val videoName = "IMG_${VMDate.sdfFilenameDateTime}"
        a.j(
            activity, videoName, 60000L,
            CSPManager.getInstance().isSaveDICM(), e_2 {
                val url = it[0].path
                callback(url)
            }
        )
    }
}
