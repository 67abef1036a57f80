/*
 * Shows the current user's own companion posts as a paged, refreshable list, and lets them start a
 * chat with a post's user or pin a post. List loads come from initData, pull-to-refresh and
 * load-more, which all call loadMyDynamics with page and limit. Every result arrives in
 * onModelRefresh, keyed by its type string. Pinning runs in order: a click stores currentDynamic,
 * loadCostTicketCount returns a number, a dialog may confirm, then setDynamicTop runs and its
 * result reloads the list from a reset request.
 */
package com.sellatra.develop.app.ui.main.forum

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.ChatUtils
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.vmloft.develop.library.tools.utils.VMStr
import kotlinx.android.synthetic.main.activity_my_dynamci.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 我的结伴信息
 */
@Route(path = "/App/appSelfDynamic")
class MyDynamicActivity : BVMActivity<ForumViewModel>() {


    override fun initVM(): ForumViewModel = getViewModel()

    override fun layoutId(): Int = R.layout.activity_my_dynamci

    override fun initData() {
        mViewModel.loadMyDynamics(page, limit)
    }

    /**
     * Set by both item actions, but only read when pinning, so the pin request targets the last
     * post clicked.
     */
    var currentDynamic: Dynamic? = null
    override fun initUI() {
        super.initUI()
        setTopTitle("我的结伴信息")
        dynamicRefresh.setOnRefreshListener {
            resetRequest()
            // The indicator is closed after a 500 ms delay whether or not the load succeeds.
            it.finishRefresh(500)
            mViewModel.loadMyDynamics(page, limit)

        }
        dynamicRefresh.setOnLoadMoreListener {
            it.finishLoadMore(500)
            mViewModel.loadMyDynamics(page, limit)
        }
        initRecycle()
    }


    private fun initRecycle() {


        adapter.register(
            Dynamic::class.java, DynamicDelegate(object : BItemDelegate.BItemActionListener<Dynamic> {
                override fun onClick(data: Dynamic, position: Int, action: Int) {
                    // Only these two actions are handled; any other action value is ignored.
                    if (action == BItemDelegate.ATION_OTHER) {
                        //沟通
                        currentDynamic = data
                        ChatUtils.goChatUser(data.userId)
                    } else if (action == BItemDelegate.ATION_UPDATE) {
                        //置顶
                        currentDynamic = data
                        mViewModel.loadCostTicketCount(6)

                    }
                }
            })
        )
        //绑定数据
        adapter.items = items
        dynamicRecycle.adapter = adapter

    }


    var map = HashMap<String, Any>()


    //扣除机票成功后 需要总列表重新刷新
    private fun showCostTicketDialog(msg: String) {
        CommonPickerUtils.showCostTicket(mActivity, msg,
            object : CommonCallBack<Int> {
                override fun callBack(data: Int) {
                    // Cancelling returns without pinning; any other choice pins.
                    if (data == CommonPickerUtils.negative) return
                    // Falls back to an empty id when currentDynamic is null.
                    mViewModel.setDynamicTop(currentDynamic?.id ?: "")
                }

            })
    }

    private fun showLackTicketDialog(tips: String = "获得免费机票", cancel: Boolean = false) {
        CommonPickerUtils.showLackTicketDialog(
            "机票不足",
            VMStr.byRes(R.string.lack_ticket),
            tips,
            "充值机票",
            mActivity,cancel,
            object : CommonCallBack<Int> {
                override fun callBack(data: Int) {
                    // Negative opens the recharge screen and positive opens the free-ticket
                    // screen; other values do nothing.
                    when (data) {
                        CommonPickerUtils.negative -> {
                            //去充值
                            AppRouter.go("/App/account")
                        }

                        CommonPickerUtils.positive -> {
                            //去领取
                            AppRouter.go("/App/FreeTicket")
                        }
                    }
                }
            })
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "loadMyDynamics" -> {
                val page = model.data as APIPage<Dynamic>
                bindListData(page.records, page.total);
                // Load-more stays enabled only while hasMore is true after binding this page.
                dynamicRefresh.setEnableLoadMore(hasMore)
            }

            "loadCostTicketCount" -> {//查看余额
                // With 0 or less, the post is pinned at once with no dialog. With 3, if
                // isEnoughTicket(3) is true, a confirm dialog shows "3" in its message. Otherwise
                // the lack-of-tickets dialog shows.
                if ((model.data as Int) >= 1) {
                    //余额足够不需要充值
                    if (EquityUtils.isEnoughTicket(model.data as Int)) {
                        val msg = String.format(
                            VMStr.byRes(R.string.cost_ticket_common),
                            model.data.toString()
                        )
                        showCostTicketDialog(msg)
                    } else {
                        showLackTicketDialog()
                    }
                } else {
                    mViewModel.setDynamicTop(currentDynamic?.id ?: "")
                }
            }

            "setDynamicTop" -> {
                // After a successful pin, the list restarts from the reset request so the new
                // order is shown.
                resetRequest()
                mViewModel.loadMyDynamics(page, limit)
            }
        }
    }

}
