/*
 * Shows the invite screen: initData asks InfoViewModel for the cover, the invite code and the
 * first records page, and each result comes back through onModelRefresh keyed by a type string.
 * The inviteCode field is filled only when the "inviteCode" result arrives, and every share button
 * reads it at click time, so a tap before then sends the initial value. Two tab views switch
 * mRecordType between 1 and 2 and request that list again. Saving renders inviteContainerCL, the
 * same view passed to sharing, into a bitmap.
 */
package com.sellatra.develop.app.ui.info

import android.content.Intent
import android.os.Build
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ActivityInviteBinding
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.InviteRecord
import com.sellatra.develop.app.utils.ShareUtils
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.utils.bitmap.VMBitmap

import kotlinx.android.synthetic.main.activity_invite.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/Invite")
class InviteActivity : BVMActivity<InfoViewModel>() {

    /**
     * Tab selector: 1 is invite records, 2 is award records. It starts at 1 to match the request
     * in initData, so tapping the first tab at startup returns early in switchRecordTab.
     */
    var mRecordType = 1
    var inviteCode = ""

    override fun initData() {
        mViewModel.getInviteCover()
        mViewModel.getInviteCode()
        // The page size of 500 matches the one used in switchRecordTab.
        mViewModel.getInviteRecords(mRecordType, getPage(), 500)
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityInviteBinding).viewModel = mViewModel

        setTopTitle(R.string.journey_invite)
        shareClick()
        initRecycle()

        // Tapping either tab view goes through switchRecordTab, which ignores a tap on the tab
        // already shown.
        inviteRecordRv.setOnClickListener{
            switchRecordTab(1)
        }
        awardRecordRv.setOnClickListener {
            switchRecordTab(2)
        }

        VMTheme.changeShadow(inviteContainerCL)
    }

    /**
     * Casts are unchecked and trust the type tag. Both record types fill the same list through
     * bindListData, and unknown tags are ignored.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        when(model.type){
            "inviteCover" -> {
                val common = model.data as Common
                loadCover(common.postURL)
            }
            "inviteCode" -> {
                val common = model.data as Common
                inviteCodeTV.text = "邀请码：${common.inviteCode}"
                inviteCode = common.inviteCode
            }
            "inviteRecords" -> {
                val page = model.data as APIPage<InviteRecord>
                bindListData(page.records)
            }
            "awardRecords" -> {
                val page = model.data as APIPage<InviteRecord>
                bindListData(page.records)
            }
        }
    }

    private fun initRecycle() {
        adapter.register(InviteRecord::class.java, InviteDelegate())
        adapter.items = items
        inviteRecordRecycle.adapter = adapter
    }

    private fun loadCover(cover: String?) {
        // A null or empty URL skips the load and leaves the image view as it is.
        if (cover.isNullOrEmpty()) return
        // 仅上方两角为圆角
        val options = IMGLoader.Options(cover, isRadius = true, radiusLT = 8, radiusRT = 8, radiusLB = 0, radiusRB = 0)
        IMGLoader.load(options, inviteCoverIV)
    }

    /**
     * Every target gets the same container view and reads inviteCode when tapped, not when the
     * listener is set.
     */
    fun shareClick() {
        // 微信
        wechatLv.setOnClickListener {
            ShareUtils.shareWechat(ShareUtils.wechat, inviteContainerCL, inviteCode)
        }
        // 朋友圈
        wxMomentLv.setOnClickListener {
            ShareUtils.shareWechat(ShareUtils.weMoment, inviteContainerCL, inviteCode)
        }
        // QQ
        qqLv.setOnClickListener {
            ShareUtils.shareQQ(ShareUtils.qq, inviteContainerCL, inviteCode)
        }
        // QQ空间
        qqZoneLv.setOnClickListener {
            ShareUtils.shareQQ(ShareUtils.qqZone, inviteContainerCL, inviteCode)
        }
        // 保存本地
        saveImageLv.setOnClickListener {
            saveInvitePicture()
        }
    }

    private fun saveInvitePicture() {
        // 加载要保存的布局
        val bitmap = VMBitmap.loadCacheBitmapFromView(inviteContainerCL)
        // A null bitmap shows the failure toast and saves nothing.
        if (bitmap != null) {
            // 存储本地相册，获取返回的 uri
            val uri = VMBitmap.saveBitmapToPictures(bitmap, "MRHSApp/", "inviteImage.jpg")
            // 检查并通知系统更新
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            }
            toast("保存图片成功")
        } else {
            toast("保存图片失败，请稍后重试")
        }
    }

    /**
     * Example: on tab 1, tapping the award tab sets type 2, hides both underlines, shows
     * awardRecordLine, resets and requests type 2. Any other type hides both lines and sends no
     * request.
     */
    private fun switchRecordTab(type: Int) {
        if (type == mRecordType) {
            return
        }

        mRecordType = type
        inviteRecordLine.visibility = View.GONE
        awardRecordLine.visibility = View.GONE
        when(mRecordType) {
            1 -> {
                inviteRecordLine.visibility = View.VISIBLE
                // resetRequest runs before getPage() so the page value is read after the reset.
                resetRequest()
                mViewModel.getInviteRecords(mRecordType, getPage(), 500)
            }
            2 -> {
                awardRecordLine.visibility = View.VISIBLE
                resetRequest()
                mViewModel.getInviteRecords(mRecordType, getPage(), 500)
            }
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel(InfoViewModel::class)
    }

    override fun layoutId(): Int {
        return R.layout.activity_invite
    }
}
