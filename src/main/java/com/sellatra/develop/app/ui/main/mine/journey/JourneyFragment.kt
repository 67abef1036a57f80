/*
 * Shows the journeys for one trip status and runs the actions of each journey's server-sent
 * buttons. loadList records the requested page in mPage before it calls JourneyViewModel, and
 * onModelRefresh later uses mPage to decide whether the answer replaces or extends mItems. Any
 * other answer whose type starts with "journey" reloads page 1, so statuses and buttons come fresh
 * from the server.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.FragmentJourneyBinding
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.widget.JourneyCancelDialog
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast

import kotlinx.android.synthetic.main.fragment_journey.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 行程列表 Fragment，每个状态一页；每条行程展示后台下发的按钮（btnList），点击执行对应操作
 */
class JourneyFragment : BVMFragment<JourneyViewModel>() {
    /** 当前行程状态 */
    private var mTripStatus: Int = 1
    /** 加载页码 */
    private var mPage: Int = 1
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * Shared with mAdapter: it is changed in place and then announced with notifyDataSetChanged.
     */
    private val mItems = arrayListOf<Journey>()

    companion object {
        private const val tripStatus = "tripStatus"

        // 按钮类型：同意、拒绝、取消行程、修改行程、同意修改、拒绝修改、撤回修改、反馈、删除
        const val btnAgree = 1
        const val btnRefuse = 2
        const val btnCancel = 3
        const val btnEdit = 4
        const val btnEditAgree = 5
        const val btnEditRefuse = 6
        const val btnEditRevoke = 7
        const val btnFeedback = 8
        const val btnDelete = 9

        // The status goes into arguments and is read back in initData.
        fun newInstance(status: Int): JourneyFragment {
            val fragment = JourneyFragment()
            val bundle = Bundle()
            bundle.putInt(tripStatus, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_journey

    override fun initVM(): JourneyViewModel = getViewModel()

    override fun initUI() {
        super.initUI()
        (mBinding as FragmentJourneyBinding).viewModel = mViewModel

        mAdapter.register(Journey::class.java, JourneyItemDelegate(object : BItemDelegate.BItemActionListener<Journey> {
            override fun onClick(item: Journey, position: Int, action: Int) {
                // action is 0 or 1, from the item's two buttons. getOrNull ignores a tap whose
                // index has no entry, such as the second button of a journey whose btnList holds
                // one item.
                item.btnList.getOrNull(action)?.let { onJourneyAction(item, it.btnType) }
            }
        }))
        mAdapter.items = mItems
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        refreshLayout.setOnRefreshListener { loadList(1) }
        // Asks for the page after the last one requested; mPage changes only in loadList.
        refreshLayout.setOnLoadMoreListener { loadList(mPage + 1) }
    }

    override fun initData() {
        // Falls back to 1 only when arguments is null; a bundle without the key yields 0.
        mTripStatus = arguments?.getInt(tripStatus) ?: 1
        loadList(1)
    }

    override fun onResume() {
        super.onResume()
        // 从修改、反馈页面返回时刷新
        if (mItems.isNotEmpty()) loadList(1)
    }

    private fun loadList(page: Int) {
        // Set before the request, so each response is judged against the page last asked for.
        mPage = page
        // Sends the signed-in user's mobile, or an empty string when there is no user or info.
        mViewModel.getJourneyList(SignManager.getInstance().getCurrUser()?.info?.mobile ?: "", mTripStatus, page)
    }

    private fun onJourneyAction(journey: Journey, btnType: Int) {
        when (btnType) {
            btnAgree -> mViewModel.journeyAgree(journey.id)
            btnRefuse -> mViewModel.journeyRefuse(journey.id)
            btnCancel -> showCancelDialog(journey)
            // the edit screen takes days ("yyyy-M-d") and adds the times itself
            btnEdit -> AppRouter.goJourneyEdit(requireActivity(), journey.id, journey.tripStartDate.substringBefore(" "), journey.tripEndDate.substringBefore(" "), journey.arrival)
            btnEditAgree -> mViewModel.journeyEditAgree(journey.id)
            btnEditRefuse -> mViewModel.journeyEditRefuse(journey.id)
            btnEditRevoke -> mViewModel.journeyEditRevoke(journey.id)
            btnFeedback -> AppRouter.goJourneyFeedback(journey.id)
            btnDelete -> mViewModel.journeyDelete(journey.id)
        }
    }

    /** 取消行程需填写原因 */
    private fun showCancelDialog(journey: Journey) {
        // The dialog is kept in the inherited mDialog field and cast back for its typed API.
        mDialog = JourneyCancelDialog(requireContext())
        val dialog = mDialog as JourneyCancelDialog
        dialog.setConfirm("确定") {
            // 原因为空时对话框不关闭
            if (dialog.content.isEmpty()) {
                toast("请输入取消原因")
            } else {
                // A successful cancel comes back as a journey-prefixed type and reloads page 1.
                mViewModel.journeyCancel(journey.id, dialog.content)
            }
        }
        dialog.show()
    }

    override fun onModelLoading(model: BViewModel.UIModel) {
        // Both indicators are stopped when loading ends, whichever of refresh or load-more started
        // it.
        if (!model.isLoading) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // journeyList is matched first, so the prefix test below never treats the list answer as
        // an action.
        if (model.type == "journeyList") {
            // gettriplist answers a plain list, 20 a page
            val list = model.data as? List<Journey> ?: listOf()
            // Page 1 replaces the list; any later page is appended to it.
            if (mPage == 1) mItems.clear()
            mItems.addAll(list)
            // A short page ends paging: 20 items keep load-more on, while 13 turn it off.
            refreshLayout.setEnableLoadMore(list.size >= 20)
            mAdapter.notifyDataSetChanged()
        } else if (model.type?.startsWith("journey") == true) {
            // 每个操作成功后，行程状态与按钮由后台重新下发
            loadList(1)
        }
    }
}
