/*
 * Screen where the user picks a VIP price tier and pays for it. Prices arrive through
 * onModelRefresh as a "loadPrice" model, and the first recommended tier is preselected. Tapping a
 * tier makes it the only selected one and stores it in selectPrice. Confirm sends its id and pay
 * type to topUp, and the "wechatPay" or "aliPay" reply goes to PayUtils. Payment success arrives
 * on "payWalletEvent", which refreshes user details, opens the result page and broadcasts updates.
 */
package com.sellatra.develop.app.ui.wallet

import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Price
import com.sellatra.develop.app.request.bean.WxPayParam
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.PayUtils
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.vmloft.develop.library.tools.utils.VMColor

import kotlinx.android.synthetic.main.activity_vip_top.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/vipTopUp")
class VipTopActivity : BVMActivity<WalletViewModel>() {

    /**
     * The price adapter holds this same list, so it is changed in place and then notified, never
     * reassigned.
     */
    var priceInfos = mutableListOf<Price>()

    var contents = mutableListOf<String>()

    /**
     * Stays null until a tier is tapped or preselected, and confirm will not pay while it is null.
     */
    var selectPrice: Price? = null

    override fun layoutId(): Int {
        return R.layout.activity_vip_top
    }

    override fun initVM(): WalletViewModel {
        return getViewModel()
    }

    override fun initUI() {
        super.initUI()

        setHeadBgColor(VMColor.byRes(R.color.black_20))
        setIconColor(VMColor.byRes(R.color.white))

        initContentRecycle()

        initRecycle()

        // The overlay opens from topUpTv, and a tap anywhere on it closes it again.
        topUpTv.setOnClickListener {
            opUpLayout.isVisible = true
        }

        opUpLayout.setOnClickListener {
            opUpLayout.isVisible = false
        }
        topUpConfirmTv.setOnClickListener {
            if (selectPrice == null) {
                show("请选择VIP规格")
                return@setOnClickListener
            }

            // Pay type: "1" for Alipay, "2" for WeChat
            mViewModel.topUp(selectPrice?.id?:"", if (aliPayRb.isChecked) "1" else "2")
        }

    }

    private fun initContentRecycle() {
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, VipContentDelegate())
        adapter.items = contents
        vipContentRecycle.adapter = adapter
    }

    private fun initRecycle() {
        val priceAdapter = MultiTypeAdapter()
        priceAdapter.items = priceInfos
        // Clearing every flag before setting the tapped one keeps exactly one tier selected, and
        // the whole list is then redrawn.
        priceAdapter.register(Price::class.java, TopUpVipDelegate(object : BItemDelegate.BItemListener<Price> {
            override fun onClick(data: Price) {
                priceInfos.forEach {
                    it.isSelect = false
                }
                data.isSelect = true
                selectPrice = data
                priceAdapter.notifyDataSetChanged()
            }
        }))
        topUpRecycle.adapter = priceAdapter
    }

    override fun initData() {
        contents.add("可以无限查看微信")
        contents.add("可以直接私信喜欢的人")
        contents.add("出行付费方式可以选择我请")
        contents.add("可以解锁聊天")
        contents.add("可以无限发布结伴信息")
        contents.add("VIP专属标识")
        // The content adapter holds contents itself, so adding rows and then notifying shows them.
        vipContentRecycle?.adapter?.notifyDataSetChanged()

        mViewModel.loadPrice("1")
        // Only a true value acts: the overlay closes, and the eventVip and ticketOrVipUpdate
        // events tell other listeners about the purchase.
        LDEventBus.observe(this, "payWalletEvent", Boolean::class.java) {
            if (it) {
                LDEventBus.post("eventVip", true)
                mViewModel.loadUserDetail()
                AppRouter.goPayResult("vip", "确定")
                opUpLayout.isVisible = false

                LDEventBus.post("ticketOrVipUpdate", true)
            }
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "loadPrice") {
            // Refilling the existing list keeps the adapter's reference valid. If two tiers are
            // recommended, the first is selected; if none is, nothing is preselected.
            priceInfos.clear()
            priceInfos.addAll(model.data as MutableList<Price>)
            val recommends = priceInfos.filter { it.isRecommend }
            if (recommends.isNotEmpty()) {
                recommends[0].isSelect = true
                selectPrice = recommends[0]
            }
            topUpRecycle.adapter?.notifyDataSetChanged()

        } else if (model.type == "wechatPay") {
            val wxPayParam = model.data as WxPayParam
            PayUtils.wxPay(mActivity, wxPayParam)
        } else if (model.type == "aliPay") {
            val aliCode = model.data as String
            PayUtils.alipay(mActivity, aliCode)
        }
    }
}
