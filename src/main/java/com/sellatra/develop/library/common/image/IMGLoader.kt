/*
 * Loads images into an ImageView with Glide. Callers either describe the load in Options or use
 * loadAvatar and loadCover, which build Options and call load. load turns relative string paths
 * into full addresses through wrapUrl, then chains a centre crop, an optional blur and one corner
 * shape into a single transformation, and sets the placeholder.
 */
package com.sellatra.develop.library.common.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation
import android.graphics.Bitmap
import com.sellatra.develop.library.common.common.CConstants
import com.vmloft.develop.library.tools.utils.VMDimen

/**
 * desc: 图片加载（Glide）
 */
object IMGLoader {

    /**
     * 加载配置
     * @param res 图片地址（网络地址、本地路径）或图片资源 id
     * @param isRadius 是否圆角，四角各自的圆角 radiusLT/RT/LB/RB 有一个不为 0 时按各自的圆角，否则统一为 radiusSize（dp）
     */
    data class Options(
        var res: Any?,
        var isCircle: Boolean = false,
        var isRadius: Boolean = false,
        var radiusSize: Int = 4,
        var radiusLT: Int = 0,
        var radiusRT: Int = 0,
        var radiusLB: Int = 0,
        var radiusRB: Int = 0,
        var isBlur: Boolean = false,
        var placeholder: Int = 0,
    )

    /** 创建一个用于显示图片的控件 */
    fun createView(context: Context): ImageView {
        return ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    }

    /** 补全图片地址：网络地址和本地路径不变，服务器相对路径加上媒体服务器地址 */
    fun wrapUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        // Full addresses and absolute local paths pass through unchanged.
        if (url.contains("://") || url.startsWith("/")) return url
        val host = CConstants.mediaHost()
        // Exactly one slash joins the two parts: the relative path a/b.jpg becomes host/a/b.jpg
        // whether or not the host ends with a slash.
        return if (host.endsWith("/")) host + url else "$host/$url"
    }

    /** 加载头像，默认圆形 */
    fun loadAvatar(imageView: ImageView, url: String?, isCircle: Boolean = true) {
        // Exactly one of the circle and corner options is on. The corners use the default
        // radiusSize of 4.
        load(Options(url, isCircle = isCircle, isRadius = !isCircle), imageView)
    }

    /** 加载封面 */
    fun loadCover(
        imageView: ImageView,
        res: Any?,
        isRadius: Boolean = false,
        radiusSize: Int = 4,
        isBlur: Boolean = false,
        placeholder: Int = 0,
    ) {
        load(Options(res, isRadius = isRadius, radiusSize = radiusSize, isBlur = isBlur, placeholder = placeholder), imageView)
    }

    /** 按配置加载 */
    fun load(options: Options, imageView: ImageView) {
        // Only strings are rewritten; resource ids and other types reach Glide as they are. A null
        // or empty string becomes "".
        val res = options.res.let { if (it is String) wrapUrl(it) else it }
        // The centre crop comes first, so the blur and the corners are applied to the cropped
        // bitmap.
        val transforms = arrayListOf<Transformation<Bitmap>>(CenterCrop())
        if (options.isBlur) transforms.add(BlurTransformation())
        // Only the first matching shape is added, so a circle overrides any corner settings.
        when {
            options.isCircle -> transforms.add(CircleCrop())
            // The OR of the four radii is non-zero when any one of them is non-zero.
            options.isRadius && (options.radiusLT or options.radiusRT or options.radiusLB or options.radiusRB) != 0 ->
                transforms.add(
                    GranularRoundedCorners(
                        VMDimen.dp2px(options.radiusLT).toFloat(), VMDimen.dp2px(options.radiusRT).toFloat(),
                        VMDimen.dp2px(options.radiusRB).toFloat(), VMDimen.dp2px(options.radiusLB).toFloat()
                    )
                )
            // A radiusSize of 0 or less adds no corners.
            options.isRadius && options.radiusSize > 0 -> transforms.add(RoundedCorners(VMDimen.dp2px(options.radiusSize)))
        }
        var request = GlideApp.with(imageView).load(res).transform(MultiTransformation(transforms))
        // The same drawable is used for the placeholder and for a failed load. 0 means neither is
        // set.
        if (options.placeholder != 0) request = request.placeholder(options.placeholder).error(options.placeholder)
        request.into(imageView)
    }
}
