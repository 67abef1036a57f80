/*
 * Runs the forum list screen: a paged list of Dynamic posts with a gender filter, pull-to-refresh
 * and load-more, a looping two-image banner, and a flow for pinning a post. Every reload goes
 * through ForumViewModel.loadDynamics with the page and limit from the base fragment and the
 * current gender, and results come back through onModelRefresh keyed by model.type. The pin flow
 * keeps the tapped post in currentDynamic, asks for a ticket count, may show a cost or shortage
 * dialog, then calls setDynamicTop and reloads from the first page.
 */
package com.sellatra.develop.app.ui.main.forum

import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.request.bean.BannerBean
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.request.bean.SelectType
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.BannerUtils
import com.sellatra.develop.app.utils.ChatUtils
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vmloft.develop.library.tools.utils.VMStr
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.android.synthetic.main.fragment_forum.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForumFragment : BVMFragment<ForumViewModel>() {
    override fun layoutId(): Int {
        return R.layout.fragment_forum
    }

    override fun initVM(): ForumViewModel {
        return getViewModel(
            ForumViewModel::class
        )
    }

    /**
     * The post last tapped for messaging or pinning; setDynamicTop reads its id and sends an empty
     * id if it is null.
     */
    var currentDynamic: Dynamic? = null
    var map = HashMap<String, Any>()

    /**
     * Gender filter sent with every load: empty for all, otherwise "1" or "2".
     */
    var gender = ""

    /**
     * A list index is the position the filter popup returns, and type picks the gender value.
     */
    val categorys = listOf(SelectType(0, "全部"), SelectType(1, "男"), SelectType(2, "女"))

    private fun initRecycle() {
        getAdapter().register(Dynamic::class.java, DynamicDelegate(object : BItemDelegate.BItemActionListener<Dynamic> {
            override fun onClick(data: Dynamic, position: Int, viewId: Int) {
                if (viewId == BItemDelegate.ATION_OTHER) {
                    currentDynamic = data
                    ChatUtils.goChatUser(data.userId)
                } else if (viewId == BItemDelegate.ATION_UPDATE) {
                    currentDynamic = data
                    // 6 is passed as is; the reply arrives as loadCostTicketCount in
                    // onModelRefresh.
                    mViewModel.loadCostTicketCount(6)
                }

            }
        }))
        getAdapter().items = getItems()
        forumRecycle.adapter = getAdapter()
    }

    override fun initUI() {
        super.initUI()
        hideBackIcon()
        setEndTextColor(R.color.app_main)
        setTopTitle("结伴广场")
        setEndText("发布邀约") {
            AppRouter.go("/App/forumPublish")
        }
        // Pull-to-refresh goes back to the first page with the current filter.
        forumRefresh.setOnRefreshListener {
            // The indicator closes after 500 ms, whenever the load itself finishes.
            it.finishRefresh(500)
            // resetRequest comes before the load so getPage asks for the first page again.
            resetRequest()
            mViewModel.loadDynamics(getPage(), getLimit(), gender)
        }
        forumRefresh.setOnLoadMoreListener {
            // There is no reset here, so the load uses whatever page the base fragment holds now.
            mViewModel.loadDynamics(getPage(), getLimit(), gender)
            it.finishLoadMore(500)
        }

        filterForumTv.setOnClickListener {
            val popup = ForumFilterPopup(requireActivity(), object : CommonCallBack<Int> {
                override fun callBack(position: Int) {
                    filterForumTv.text = "筛选：" + categorys[position].title
                    // Example: position 2 sets the label to the third title and gender to "2",
                    // then the list reloads from the start.
                    when (categorys[position].type) {
                        0 -> {
                            gender = ""
                        }
                        1 -> {
                            gender = "1"
                        }
                        2 -> {
                            gender = "2"
                        }
                    }
                    resetRequest()
                    mViewModel.loadDynamics(getPage(), getLimit(), gender)
                }
            })
            popup.showPopupWindow(filterForumTv)
        }

        val bannerList = mutableListOf<BannerBean>()
        bannerList.add(BannerBean(null, null, R.drawable.bg_forum_banner1, null, 1))
        bannerList.add(BannerBean(null, null, R.drawable.bg_forum_banner2, null, 2))
        BannerUtils.setBannerAdapter(banner, LoveCarBannerAdapter(requireContext(), bannerList))
        banner.setIndicator(RectangleIndicator(requireContext()))
        banner.setLoopTime(3000L)
        banner.start()

        initRecycle()
        // Each eventDynamicPush reloads from the first page; the Boolean payload is ignored.
        LDEventBus.observe(
            this, "eventDynamicPush",
            Boolean::class.java
        ) { _ ->
            resetRequest()
            mViewModel.loadDynamics(getPage(), getLimit(), gender)
        }
    }

    override fun initData() {
        mViewModel.loadDynamics(getPage(), getLimit(), gender)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "loadDynamics") {
            val resultBean = model.data as APIPage<Dynamic>
            bindListData(resultBean.records, resultBean.total)
            // Load-more stays enabled only while the base fragment reports more pages after this
            // page is bound.
            forumRefresh.setEnableLoadMore(getHasMore())
        } else if (model.type == "loadCostTicketCount") {
            // A count of 1 or more means pinning costs tickets: the user confirms if they have
            // enough, or the shortage dialog opens; a count below 1 pins at once.
            if (model.data as Int >= 1) {
                if (EquityUtils.isEnoughTicket(model.data as Int)) {
                    showCostTicketDialog(String.format(VMStr.byRes(R.string.cost_ticket_common), model.data.toString()))
                } else {
                    showLackTicketDialog()
                }
            } else {
                mViewModel.setDynamicTop(currentDynamic?.id ?: "")
            }
        } else if (model.type == "setDynamicTop") {
            // After pinning, the list reloads from the first page so it reflects the change.
            resetRequest()
            mViewModel.loadDynamics(getPage(), getLimit(), gender)
        }
    }


    private fun showCostTicketDialog(title: String) {
        CommonPickerUtils.showCostTicket(requireActivity(), title, object : CommonCallBack<Int> {
            override fun callBack(state: Int) {
                // Cancelling leaves the post unpinned; any other state pins it.
                if (state == CommonPickerUtils.negative) {
                    return
                }
                mViewModel.setDynamicTop(currentDynamic?.id ?: "")
            }
        })
    }

    private fun showLackTicketDialog(title: String = "获得免费机票", cancelable: Boolean = false) {
        CommonPickerUtils.showLackTicketDialog("机票不足", VMStr.byRes(R.string.lack_ticket), title, "充值机票", requireActivity(), cancelable, object : CommonCallBack<Int> {
            override fun callBack(state: Int) {
                // The negative button opens the account page and the positive one the free-ticket
                // page; other states do nothing.
                if (state == CommonPickerUtils.negative) {
                    AppRouter.go("/App/account")
                } else if (state == CommonPickerUtils.positive) {
                    AppRouter.go("/App/FreeTicket")
                }

            }
        })
    }

    fun refresh() {
        // Reloads only when the view exists with its refresh layout, so calls made before the view
        // is created or after it is destroyed do nothing.
        if (view?.findViewById<SmartRefreshLayout>(R.id.forumRefresh) != null) {
            resetRequest()
            mViewModel.loadDynamics(getPage(), getLimit(), gender)
        }
    }
}
