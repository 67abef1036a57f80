/*
 * Supplies the pages of a banner carousel from a list of BannerBean items. Each page inflates
 * item_forum_banner and loads the item's resId into its image. Tapping a page routes to the forum
 * banner detail path, passing the item's targetType as a string.
 */
package com.sellatra.develop.app.ui.main.forum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.BannerBean
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.image.IMGLoader
import com.youth.banner.adapter.BannerAdapter

class LoveCarBannerAdapter(context: Context, datas: MutableList<BannerBean>) :
    BannerAdapter<BannerBean, LoveCarBannerAdapter.BannerViewHolder>(datas) {

    var mContext: Context? = context

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflating with a null parent discards the root's XML layout params, so MATCH_PARENT is
        // set explicitly on the next line to make each page fill the banner.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_banner, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, item: BannerBean, position: Int, size: Int) {
        val imageView = holder!!.imageView

        IMGLoader.loadCover(imageView, item.resId, false, 0)
        holder.itemView.setOnClickListener {
            AppRouter.go("/App/ForumBannerDetail", item.targetType.toString())
        }
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
    }
}
