package com.sellatra.develop.app.ui.ads

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sellatra.develop.app.request.bean.Ads
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.router.CRouter
import com.youth.banner.adapter.BannerAdapter

/**
 * Each Ads item becomes one banner page; the holder is built in code (the cover with the ad's title
 * over its bottom edge), so no layout file is inflated.
 */
class ADSAdapter(list: List<Ads>): BannerAdapter<Ads, ADSAdapter.ADSViewHolder>(list){

    override fun onBindView(holder: ADSViewHolder, data: Ads, position: Int, size: Int) {
        // Loads the cover from the item's url; the two trailing arguments are passed straight to
        // IMGLoader.loadCover.
        IMGLoader.loadCover(holder.coverIV,data?.url,true,8)
        holder.titleTV.text = data?.title
        holder.itemView.setOnClickListener {
            // Tapping a page opens the item's link in the web router.
            CRouter.goWeb(data?.link)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ADSViewHolder {
        val imageView = ImageView(parent.context)
        // The image must fill the whole banner page, so both dimensions match the parent.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The title names the ad on its page, light on a dark strip so it reads on any picture.
        val titleView = TextView(parent.context)
        titleView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        titleView.setBackgroundColor(Color.parseColor("#99000000"))
        titleView.setTextColor(Color.WHITE)
        titleView.setPadding(24, 12, 24, 12)
        val page = FrameLayout(parent.context)
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.addView(imageView)
        page.addView(titleView)
        return ADSViewHolder(page)
    }

    class ADSViewHolder( itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * These casts hold because onCreateHolder always passes a page of the cover and the title.
         */
        var coverIV: ImageView = (itemView as ViewGroup).getChildAt(0) as ImageView
        var titleTV: TextView = (itemView as ViewGroup).getChildAt(1) as TextView
    }


}
