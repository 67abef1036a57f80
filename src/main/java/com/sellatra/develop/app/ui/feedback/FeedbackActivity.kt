/*
 * Lets the user write feedback, attach up to six pictures in a three-column grid, and send both
 * through ReportViewModel. Picture URLs live in mUrlList, while mItems is the list the adapter
 * shows. Both lists keep an empty string as the "add picture" tile, and it stays at the end.
 * Tapping that tile asks for permission, picks an image and hands it to the view model to upload;
 * onModelRefresh then inserts the returned URL before the tile. Submitting joins mUrlList with
 * commas and sends it with the user's mobile number, and a "feedback" result closes the screen.
 */
package com.sellatra.develop.app.ui.feedback

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityFeedbackBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.ui.widget.GridItemDecoration
import com.sellatra.develop.app.utils.DialogUtils
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog

import kotlinx.android.synthetic.main.activity_feedback.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/Feedback")
class FeedbackActivity : BVMActivity<ReportViewModel>() {

    /**
     * Falls back to a blank User when no one is signed in, so submitFeedback can read info.mobile
     * without a null check.
     */
    private lateinit var mUser: User
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * The adapter's backing list: picture URLs followed by the placeholder tile, until six
     * pictures are present.
     */
    private val mItems: ArrayList<Any> = ArrayList()
    /**
     * Uploaded URLs, always followed by a trailing empty placeholder.
     */
    private val mUrlList: ArrayList<String> = ArrayList()

    override fun initVM(): ReportViewModel {
        return getViewModel(ReportViewModel::class)
    }

    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initData() {
        mUser = SignManager.getInstance().currUser ?: User()
        // Seeds both lists with the placeholder tile, so the grid first shows only the add button.
        mUrlList.add("")
        mItems.addAll(mUrlList)
        mAdapter.notifyDataSetChanged()
    }

    override fun initUI() {
        super.initUI()
        ARouter.getInstance().inject(this)

        (mBinding as ActivityFeedbackBinding).viewModel = mViewModel
        setTopTitle(R.string.mine_feedback)
        initRecyclerView()
        feedbackSubmitTV.setOnClickListener {
            submitFeedback()
        }
    }

    private fun initRecyclerView() {
        mAdapter.register(
            String::class.java,
            FeedbackItemDelegate(object : BItemDelegate.BItemListener<String> {
                override fun onClick(data: String) {
                    // An empty entry is the "add picture" placeholder
                    if (VMStr.isEmpty(data)) {
                        choosePhoto()
                    } else {
                        // Each list drops only the first entry equal to this URL.
                        mUrlList.remove(data)
                        mItems.remove(data)
                        // When six pictures fill the grid the tile has been dropped, so removing
                        // one brings it back at the end.
                        if (!mItems.contains("")) {
                            mItems.add("")
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
        )
        mAdapter.items = mItems
        recyclerView.adapter = mAdapter

        // Three columns with 8dp gaps, so six pictures fill two rows.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        val space = VMDimen.dp2px(8)
        recyclerView.addItemDecoration(GridItemDecoration(space, 3))
    }

    private fun choosePhoto() {
        DialogUtils.showPermissionTipDialog(
            mActivity,
            "上传图片需要您授权手机存储权限和相机权限，同意后我们将请求该权限，是否同意？"
        ) {
            // The picked image goes straight to upload, and its URL comes back as an "upload"
            // model.
            IMGChoose.chooseSingle(this) {
                VMLog.i("选择图片结果 $it")
                mViewModel.upload(it)
            }
        }
    }

    /**
     * 反馈
     */
    private fun submitFeedback() {
        val content = feedbackContentET.text.toString().trim()
        // Blank or whitespace-only text stops here with a toast, even if pictures are attached.
        if (content.isEmpty()) {
            toast("反馈内容不能为空")
            return
        }
        // If the join returns null, an empty string is sent instead.
        val urlStr = VMStr.listToStr(mUrlList, ",") ?: ""
        mViewModel.feedback(mUser.info.mobile, content, urlStr)
    }

    /**
     * QQ客服
     */
    private fun goQQChat() {
        if (isQQClientAvailable(this)) {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            show("请安装QQ客户端")
        }
    }

    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        // Checks every installed package name for an exact match.
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            val pn: String = pinfo.get(i).packageName
            if (pn.equals("com.tencent.mobileqq")) {
                return true
            }
        }
        return false
    }

    /**
     * 刷新模型
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "upload") {
            // Inserting at size - 1 keeps the placeholder last: with ["a", ""] a new URL "b" gives
            // ["a", "b", ""].
            mUrlList.add(mUrlList.size - 1, model.data as String)
            mItems.add(mItems.size - 1, model.data as String)
            // Drop the "add picture" placeholder once six pictures are chosen
            if (mItems.size == 7) {
                mItems.removeLast()
            }
            mAdapter.notifyDataSetChanged()
        }

        if (model.type == "feedback") {
            toast("反馈成功")
            finish()
        }
    }
}
