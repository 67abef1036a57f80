/*
 * Shows the user's ticket balance, a list of ticket uses and a list of top-up price options.
 * initData fills the use list and asks the view model for prices and per-use ticket costs. The
 * results come back through onModelRefresh, keyed by a type string, which patches the lists and
 * refreshes their adapters. Tapping a use checks the balance with EquityUtils, then either
 * confirms the spend and calls the matching view model action, or offers free tickets or the
 * top-up panel. A top-up goes through mViewModel.topUp, its payment data is handed to PayUtils,
 * and a payWalletEvent bus message then updates the shown balance.
 */
package com.sellatra.develop.app.ui.wallet

import android.view.View
import android.widget.ImageButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.Price
import com.sellatra.develop.app.request.bean.TempVip
import com.sellatra.develop.app.request.bean.TicketCostCount
import com.sellatra.develop.app.request.bean.TicketUseType
import com.sellatra.develop.app.request.bean.WxPayParam
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.app.utils.PayUtils
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.CConstants
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.widget.CommonAlertDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.widget.VMTopBar

import kotlinx.android.synthetic.main.activity_accont.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 账户 activity
 *
 */
@Route(path = "/App/account")
class AccountActivity : BVMActivity<WalletViewModel>() {

    /**
     * Backing list of priceAdapter; each loadPrice result clears and refills it in place, so the
     * adapter keeps the same list instance.
     */
    var priceInfos: MutableList<Price> = ArrayList()
    /**
     * The chosen top-up option, set by a tap or by the first recommended price; it is read when
     * confirming a top-up and when a payment succeeds.
     */
    var topUpPrice: Price? = null

    override fun layoutId() = R.layout.activity_accont

    override fun initVM(): WalletViewModel {
        return getViewModel()
    }

    private fun initRecycle() {
        // The ticket-use rows come from the inherited items list, which initData fills before the
        // cost results arrive.
        adapter.items = items
        adapter.register(
            TicketUseType::class.java, TicketTypeDelegate(object : BItemDelegate.BItemListener<TicketUseType> {
                override fun onClick(data: TicketUseType) {
                    val useContent: String = when (data.type) {
                        7 -> "执行一呼百应"
                        4 -> "获取体验VIP"
                        else -> "执行强力曝光"
                    }
                    // The confirm dialog opens only when the balance check on the row's
                    // ticketCount passes; otherwise the lack-of-ticket dialog is shown instead.
                    if (EquityUtils.isEnoughTicket(data.ticketCount)) {
                        showCostTicketDialog(data.type, data.ticketCount, useContent)
                    } else {
                        showLackTicketDialog()
                    }
                }
            })
        )
        TicketTypeRecycle.adapter = adapter
        val priceAdapter = MultiTypeAdapter()
        priceAdapter.items = priceInfos
        priceAdapter.register(
            Price::class.java,
            TopUpTicketDelegate(object : BItemDelegate.BItemListener<Price> {
                override fun onClick(data: Price) {
                    // Single selection: every price is unmarked before the tapped one is marked,
                    // and the whole list is redrawn so the old highlight disappears.
                    for (price in priceInfos) {
                        price.isSelect = false
                    }
                    data.isSelect = true
                    topUpPrice = data
                    priceAdapter.notifyDataSetChanged()
                }
            })
        )
        topUpRecycle.adapter = priceAdapter
    }

    /**
     * 显示消耗机票确认弹窗
     */
    private fun showCostTicketDialog(costType: Int = 7, ticketCount: Int, useContent: String = "一呼百应") {
        // The cost is put into the string resource as text, e.g. ticketCount 3 becomes "3".
        val msg = String.format(VMStr.byRes(R.string.cost_ticket_common), "$ticketCount")
        CommonPickerUtils.showCostTicket(mActivity, msg, object : CommonCallBack<Int> {
            override fun callBack(type: Int) {
                // A negative choice cancels. Any other value goes on to the server call chosen by
                // costType, and a costType other than 4, 5 or 7 does nothing.
                if (type == CommonPickerUtils.negative) return
                // 调用对应接口
                when (costType) {
                    4 -> {
                        // 兑换体验VIP
                        mViewModel.exchangeTempVip()
                    }
                    5 -> {
                        // 强力曝光
                        mViewModel.strongExposure()
                    }
                    7 -> {
                        // 一呼百应
                        mViewModel.hundredCall()
                    }
                }
            }
        })
    }

    /**
     * 显示机票不足弹窗
     */
    private fun showLackTicketDialog(useTip: String = "获得免费机票", cantBack: Boolean = false) {
        val msg = VMStr.byRes(R.string.lack_ticket)
        val callback = object : CommonCallBack<Int> {
            override fun callBack(type: Int) {
                // Negative opens the in-page top-up panel and positive routes to the free-ticket
                // page; any other value does nothing.
                if (type == CommonPickerUtils.negative) {
                    opUpLayout.visibility = View.VISIBLE
                } else if (type == CommonPickerUtils.positive) {
                    AppRouter.go("/App/FreeTicket")
                }
            }
        }
        CommonPickerUtils.showLackTicketDialog("机票不足", msg, useTip, "充值机票", mActivity, cantBack, callback)
    }

    /**
     * 显示体验VIP弹窗
     */
    private fun showTempVipDialog(vip: TempVip) {
        val dialog = CommonAlertDialog(mActivity)
        // The expiry shown comes straight from the TempVip returned by the exchange.
        dialog.setContent("您已成功开通体验VIP\n${vip.expireDate} 到期")
        dialog.confirmTV?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun initData() {
        // Row order matters. Type 7 is always first, the type-4 row is second only when
        // isPayExpVip is 0, and type 5 is last, so items is either [7, 4, 5] or [7, 5].
        // onModelRefresh finds rows by these positions.
        items.add(TicketUseType(7, "一呼百应", 1, iconResId = R.drawable.ic_account_ticket))
        if (SignManager.getInstance().currUser?.isPayExpVip == 0) {
            // 未开通过体验VIP时才展示
            items.add(TicketUseType(4, "体验VIP", 1, iconResId = R.drawable.ic_account_vip))
        }
        items.add(TicketUseType(5, "强力曝光", 1, iconResId = R.drawable.ic_account_light))

        mViewModel.loadPrice("2")
        mViewModel.loadTicketCostList()

        // 订阅支付完成事件
        LDEventBus.observe(this, "payWalletEvent", Boolean::class.java, {
            if (it) {
                // 如果是成功的返回就更新账户余额
                val userBean = SignManager.getInstance().currUser
                if (userBean != null) {
                    // The balance is raised locally by the chosen option's num at once, e.g. 10
                    // tickets plus num 30 shows 40; with no selection 0 is added. loadUserDetail
                    // then asks for the server's value.
                    userBean.tickets += topUpPrice?.num ?: 0
                    SignManager.getInstance().currUser = userBean
                    amountTv.text = (SignManager.getInstance().currUser?.tickets ?: 0).toString()
                }
                // 跳转支付结果页
                AppRouter.goPayResult("ticket", "返回账户余额")
                opUpLayout.visibility = View.GONE
                // 刷新详情，获取最新的余额
                mViewModel.loadUserDetail()
            }
        })

        LDEventBus.observe(this, "finishAccountEvent", Boolean::class.java, {
            finish()
        })
    }

    override fun initUI() {
        super.initUI()

        initRecycle()

        // Pull-to-refresh reloads prices and costs and ends the spinner after 500 ms, whatever the
        // requests return.
        accountRefresh.setOnRefreshListener({ refreshLayout ->
            mViewModel.loadPrice("2")
            mViewModel.loadTicketCostList()
            refreshLayout.finishRefresh(500)
        })

        VMTheme.changeShadow(topUpTv)

        findViewById<VMTopBar>(R.id.commonTopBar)?.setIcon(R.drawable.ic_app_back)
        findViewById<ImageButton>(R.id.vmTopBarIconBtn).setColorFilter(VMColor.byRes(R.color.white))
        setTopTitle("我的机票")
        setTopTitleColor(R.color.white)

        // 监听点击充值按钮，显示充值弹窗
        topUpTv.setOnClickListener {
            opUpLayout.visibility = View.VISIBLE
        }

        // 监听点击确认充值
        topUpConfirmTv.setOnClickListener {
            // Without a chosen option no request is sent, so topUp never receives an empty id from
            // this path.
            if (topUpPrice == null) {
                show("请选择充值规格")
                return@setOnClickListener
            }
            // The pay channel is "1" when the Alipay radio button is checked and "2" otherwise;
            // onModelRefresh handles the aliPay and wechatPay results.
            mViewModel.topUp(topUpPrice?.id ?: "", if (aliPayRb.isChecked) "1" else "2")
        }

        // Tapping the panel itself hides it, the same as after a successful payment.
        opUpLayout.setOnClickListener { opUpLayout.visibility = View.GONE }

        // Shows the cached balance, or 0 when there is no current user.
        amountTv.text = (SignManager.getInstance().currUser?.tickets ?: 0).toString()
        LDEventBus.post("finishAccountEvent", true)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "loadPrice") {
            // Unchecked cast: the loadPrice result is taken to be a list of Price.
            val priceData = model.data as MutableList<Price>
            priceInfos.clear()
            priceInfos.addAll(priceData)
            val recommendPrices = ArrayList<Price>()
            for (priceInfo in priceInfos) {
                if (priceInfo.isRecommend) recommendPrices.add(priceInfo)
            }
            // The first recommended option is preselected, e.g. for prices A, B (recommended) and
            // C (recommended), B is chosen. With none recommended, the selection is not changed
            // here.
            if (recommendPrices.isNotEmpty()) {
                recommendPrices[0].isSelect = true
                topUpPrice = recommendPrices[0]
            }
            topUpRecycle.adapter?.notifyDataSetChanged()
        } else if (model.type == "exchangeTempVip") {
            // 体验VIP兑换成功
            items.removeAt(1)
            // Redraws after the row at index 1 is removed. A type-4 row can only be tapped when
            // initData added it at that index, so the list becomes [7, 5].
            adapter.notifyDataSetChanged()
            LDEventBus.post("eventVip", true)
            // 兑换成功之后显示截止日期
            val vip = model.data as TempVip
            showTempVipDialog(vip)
        } else if (model.type == "hundredCall") {
            // 一呼百应执行成功
            show("一呼百应操作成功")
        } else if (model.type == "strongExposure") {
            // 强力曝光执行成功
            show("强力曝光操作成功")
        } else if (model.type == "loadTicketCostList") {
            val ticketTypes = model.data as MutableList<TicketCostCount>
            for (ticketCost in ticketTypes) {
                // Costs are matched to rows by position: type 7 goes to index 0, type 4 to index 1
                // only when there are three rows, and type 5 to the last row. For example, in [7,
                // 5] the type-5 cost lands at index 1.
                if (ticketCost.type == 7) {
                    (items[0] as TicketUseType).ticketCount = ticketCost.tickets
                    (items[0] as TicketUseType).definitionId = ticketCost.id
                } else if (ticketCost.type == 4 && items.size == 3) {
                    (items[1] as TicketUseType).ticketCount = ticketCost.tickets
                    (items[1] as TicketUseType).definitionId = ticketCost.id
                } else if (ticketCost.type == 5) {
                    (items[items.size - 1] as TicketUseType).ticketCount = ticketCost.tickets
                    (items[items.size - 1] as TicketUseType).definitionId = ticketCost.id
                }

                // The type-4 cost is stored in CConstants even when the VIP row is hidden.
                if (ticketCost.type == 4) {
                    // 记录体验VIP所需机票数
                    CConstants.experienceTicket = ticketCost.tickets
                    CConstants.getExperienceTicket = true
                }
            }
            TicketTypeRecycle.adapter?.notifyDataSetChanged()
        } else if (model.type == "wechatPay") {
            // 微信支付
            val wxPayParam = model.data as WxPayParam
            // The WeChat payment parameters from the view model go to PayUtils unchanged; payment
            // success later arrives as payWalletEvent.
            PayUtils.wxPay(mActivity, wxPayParam)
        } else if (model.type == "aliPay") {
            // 支付宝支付
            val result = model.data as String
            // For Alipay, the view model's result is a single string, which is passed to PayUtils
            // as it is.
            PayUtils.alipay(mActivity, result)
        }
    }
}
