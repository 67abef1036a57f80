package com.sellatra.develop.app.ui.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.sellatra.develop.app.request.bean.Ads
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.router.CRouter
import com.youth.banner.adapter.BannerAdapter

/**
 * Each Ads item becomes one banner page; the holder is a bare ImageView, so no layout file is
 * inflated.
 */
class ADSAdapter(list: List<Ads>): BannerAdapter<Ads, ADSAdapter.ADSViewHolder>(list){

    override fun onBindView(holder: ADSViewHolder, data: Ads, position: Int, size: Int) {
        // Loads the cover from the item's url; the two trailing arguments are passed straight to
        // IMGLoader.loadCover.
        IMGLoader.loadCover(holder.coverIV,data?.url,true,8)
        holder.coverIV.setOnClickListener {
            // Tapping a page opens the item's link in the web router.
            CRouter.goWeb(data?.link)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ADSViewHolder {
        val imageView = ImageView(parent.context)
        // The image must fill the whole banner page, so both dimensions match the parent.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ADSViewHolder(imageView)
    }

    class ADSViewHolder( itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * This cast holds because onCreateHolder always passes an ImageView as itemView.
         */
        var coverIV: ImageView = itemView as ImageView
    }


}
