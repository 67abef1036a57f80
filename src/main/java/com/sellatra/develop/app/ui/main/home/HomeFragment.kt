/*
 * Shows recommended users as a stack of swipeable cards, sends a like or dislike for each swipe,
 * and keeps swiped or removed cards in a back-stack that the back button restores. Loads go
 * through loadRecommendUser with mPage and searchType, and every view model reply comes back to
 * onModelRefresh keyed by model.type. That method fills mItems, moves the page, sets currentUser
 * and continues the paid WeChat and chat flows. mItems is the same list instance held by the
 * adapter and the swipe callback, mRemoveList holds the newest removal first, and currentUser is
 * the card the action buttons act on. UI lookups use requireView, so setup runs only once the view
 * exists.
 */
package com.sellatra.develop.app.ui.main.home

import android.location.Address
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.FragmentHomeBinding
import com.sellatra.develop.app.request.bean.Like
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.widget.MathDialog
import com.sellatra.develop.app.ui.widget.PayDialog
import com.sellatra.develop.app.utils.ChatUtils
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.app.utils.PermissionManager
import com.sellatra.develop.app.utils.requestPermissions
import com.sellatra.develop.app.utils.startLocation
import com.sellatra.develop.library.common.api.SPManager
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.widget.swipecard.CardItemTouchHelperCallback
import com.sellatra.develop.library.common.widget.swipecard.CardLayoutManager
import com.sellatra.develop.library.common.widget.swipecard.OnSwipeListener
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMSystem
import com.vmloft.develop.library.tools.utils.VMTheme

import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeFragment : BVMFragment<HomeViewModel>() {
    /**
     * 当前用户
     */
    private lateinit var mUser: User

    /**
     * Next page to request; onRefresh resets it to 1, and onModelRefresh raises it only while
     * loaded plus removed users are still below the server total.
     */
    private var mPage = 1
    private var userId = ""
    /**
     * Becomes "2" only after a setLocation reply and returns to "1" through the country button;
     * every load passes it on.
     */
    var searchType = "1"  //1表示为默认搜索, 2表示当前位置搜索

    // Adapter
    private val mAdapter by lazy { MultiTypeAdapter() }

    // 数据列表
    private val mItems = arrayListOf<User>()
    /**
     * Back-stack of cards that left the top, newest at index 0; a page-1 load clears it.
     */
    private var mRemoveList = mutableListOf<User>()
    /**
     * Target of the WeChat and chat buttons; null when the stack is empty or no result has arrived
     * yet.
     */
    var currentUser: User? = null
    /**
     * 0 until the first tap on the guide cover, then 2; the cover click handler only checks for 0.
     */
    var coverGuideIndex = 0

    //当附近没有人时，请求次数的计数
    var zeroCount = 0
    /**
     * Starts at 1 and is overwritten by each ticket-count reply; 0 means the action is free.
     */
    var wechatCostCount = 1  //查看微信扣费次数
    var chatCostCount = 1  //查看对话扣费次数
    override fun layoutId(): Int = R.layout.fragment_home

    override fun initVM(): HomeViewModel = getViewModel()

    /**
     * First load always asks for page 1 with the default search type.
     */
    override fun initData() {
        mViewModel.loadRecommendUser(mPage, type = searchType)
    }

    override fun initUI() {
        super.initUI()

        (mBinding as FragmentHomeBinding).viewModel = mViewModel

        VMTheme.changeShadow(targetView = findViewById<View>(R.id.matchBackIV))

        // Runs before the listeners below because it sets mUser, which the event handlers and
        // dialogs read.
        bindViews()

        //点击新用户引导
        findViewById<RelativeLayout>(R.id.rvCover).setOnClickListener() {
            // The first tap swaps the first guide image for the second; any later tap hides the
            // whole cover.
            if (coverGuideIndex == 0) {
                coverGuideIndex = 2
                findViewById<ImageView>(R.id.firstCover).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.secondCoverRv).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rvCover).visibility = View.GONE
            }
        }

        //回退到上一个
        findViewById<ImageView>(R.id.matchBackIV).setOnClickListener() {
            // Restores the newest removed user to the top and makes it current; since index 0 is
            // always the latest removal, repeated taps walk back in reverse order of removal.
            if (mRemoveList.isNotEmpty()) {
                mItems.add(0, mRemoveList[0])
                currentUser = mRemoveList[0]
                val nick = currentUser?.info?.nickname
                Log.e("HomeFragment", "nick:$nick")
                mAdapter.notifyDataSetChanged()
                mRemoveList.removeAt(0)
            }
        }

        // 初始化 RecyclerView
        initRecyclerView()

        // 会员余额调整
        LDEventBus.observe(this, "eventUserPay", Int::class.java) {

            onRefresh()
        }

        // 筛选条件调整
        LDEventBus.observe(this, "eventUserFilter", Boolean::class.java) {

            onRefresh()
        }

        LDEventBus.observe(this, "eventUserInfo", User::class.java) {
            // 修改个人信息
            mUser = it
        }

        // The top card moves into the back-stack, whatever the status value, and currentUser
        // becomes the new top, or null once the stack is empty.
        LDEventBus.observe(this, "eventLikeStatus", Int::class.java) { status ->
            //移除当前条目并放入回退列表
            if (mItems.isNotEmpty()) {
                mRemoveList.add(0, mItems[0])
                mItems.removeAt(0)
                mAdapter.notifyDataSetChanged()
            }
            currentUser = mItems.firstOrNull()
        }
        //  获取微信
        findViewById<LinearLayout>(R.id.wechatLv).setOnClickListener() {
            if (currentUser == null) {
                show("用户不存在")
                return@setOnClickListener
            }
            // VIPs fetch the WeChat id straight away; others first ask for the ticket cost with
            // cost number 2, the WeChat counterpart of the chat button's 1.
            val costNum = 2
            val isVip = EquityUtils.isVip()
            val userId = currentUser?.info?.id ?: ""
            if (isVip) {
                mViewModel.getWx(userId)
            } else {
                //扣费
                mViewModel.loadCostTicketCount(costNum, userId = userId, true)
            }
        }
        findViewById<LinearLayout>(R.id.chatLv).setOnClickListener() {
            if (currentUser == null) {
                show("用户不存在")
                return@setOnClickListener
            }
            // Chat always goes through the cost lookup, whether or not the user is a VIP.
            val costNum = 1
            currentUser?.let { user ->
                mViewModel.loadCostTicketCount(costNum, userId = user.info.id, true)
            }
        }
        // 同国设置
        findViewById<ImageView>(R.id.matchCountryIV).setOnClickListener {
            // Switches back to the default search and reloads from page 1.
            searchType = "1"
            onRefresh()
        }
        //当前设置
        findViewById<ImageView>(R.id.matchDriveIV).setOnClickListener {
            // After the permission callback, the location fix goes to setLocation; its
            // "setLocation" reply sets searchType to "2" and refreshes.
            requestPermissions(requireActivity(),
                object : CommonCallBack<Boolean> {
                    override fun callBack(permission: Boolean) {
                        // The loading indicator is shown before the location lookup starts; a fix
                        // with an address hides it (setLocation's state), else it goes after 5 s.
                        showLoading()
                        VMSystem.runInUIThread({ hideLoading() }, 5000)
                        startLocation(requireContext(), object : CommonCallBack<Address> {
                            override fun callBack(location: Address) {
                                mViewModel.setLocation(location.latitude, location.longitude)
                            }
                        })
                    }
                })
        }
        //更改支付方式
        findViewById<ImageView>(R.id.switchPayTypeIv).setOnClickListener {
            showPayDialog()
        }
    }

    private fun bindViews() {
        // Falls back to an empty User when nobody is signed in; the background is set only when
        // the user id is non-empty, with sex 2 choosing the woman background and any other value
        // the man one.
        mUser = SignManager.getInstance().currUser ?: User()
        userId = mUser.info.id
        if (!TextUtils.isEmpty(userId)) {
            view?.findViewById<ConstraintLayout>(R.id.homeLayoutBg)?.setBackgroundResource(
                if (mUser.info.sex == 2) R.drawable.bg_home_woman else R.drawable.bg_home_man)
        }

        // setShowCover is called before the cover appears, so the guide and first dialog show
        // once; here sex 1 picks the female image and anything else the male one.
        if (SPManager.getInstance().isShowCover()) {
            SPManager.getInstance().setShowCover()
            findViewById<RelativeLayout>(R.id.rvCover).visibility = View.VISIBLE
            CommonPickerUtils.showFirstDialog(
                if (mUser.info.sex == 1) R.drawable.bg_first_female else R.drawable.bg_first_man,
                requireActivity())
        } else {
            findViewById<RelativeLayout>(R.id.rvCover).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.wechatLv).visibility = View.VISIBLE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view with no cards triggers a fresh page-1 load.
        if (!hidden) {
            if (mItems.size == 0) {
                onRefresh()
            }
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "recommend") {
            model.data?.let {
                // A page-1 result replaces everything, so a refresh also empties the back-stack.
                if (mPage == 1) {
                    mItems.clear()
                    mRemoveList.clear()
                }
                (model.data as List<User>).apply {
                    mItems.addAll(this)
                }
                // Example: listTotal 30 with 10 cards shown and 5 removed gives 15 < 30, so mPage
                // goes up; once the sum reaches the total, mPage stays, and onSwipedClear asks for
                // the same page again.
                if (mItems.size + mRemoveList.size < model.listTotal) mPage++
                mAdapter.notifyDataSetChanged()
            }
            // Runs even when model.data is null; an empty adapter starts the empty-result retry,
            // otherwise the top card becomes current.
            currentUser = null
            if (mAdapter.itemCount == 0) {
                showMatchEmptyDialog()
            } else {
                currentUser = mItems[0]
            }
        } else if (model.type == "changePay") {
            // Saves the mUser that showPayDialog edited as the signed-in user, then reloads, since
            // the pay mode can change the results.
            SignManager.getInstance().currUser = mUser
            onRefresh()
        } else if (model.type == "like") {
            // 点赞结果
            likeResult(model.data as Like)
        } else if (model.type == "resetRecommend") {
            // 重置推荐
            onRefresh()
        } else if (model.type == "setLocation") {
            searchType = "2"
            onRefresh()
        } else if (model.type == "loadCostTicketCount1") {
            //对话消耗月票次数
            chatCostCount = model.data as Int
            checkChat()
        } else if (model.type == "loadCostTicketCount2") {
            //查看微信消耗月票次数
            wechatCostCount = model.data as Int
            checkWechat()
        } else if (model.type == "authMsg") {
            //解锁私信后进入聊天
            currentUser?.let { ChatUtils.goChatUser(it.info.id) }

        } else if (model.type == "wechat") {
            //获取用户wx
            val wechatId = model.data as String
            // An empty string means the user has not entered a WeChat id, so no dialog opens.
            if (wechatId == "") {
                show("该用户未填写微信")
                return
            }
            CommonPickerUtils.showWXDialog(wechatNumber = wechatId, activity = requireActivity())

        } else if (model.type == "checkOpenWechat") {
            //是否开启获取微信
            val isOpen = model.data as Boolean
            Log.e("HomeFragment", "isOpen:$isOpen")
            // Stores the flag app-wide and shows or hides the WeChat button to match.
            App.isShowGetWeacht = isOpen
            findViewById<LinearLayout>(R.id.wechatLv).visibility =
                if (!isOpen) View.GONE else View.VISIBLE
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter.register(User::class.java,
            MatchItemDelegate(object : BItemDelegate.BItemListener<User> {
                override fun onClick(data: User) {
                    AppRouter.goUserInfo(data.info.id, 1)
                }
            }))
        // The adapter and the callback below share this very list, so removals in either place
        // show in both.
        mAdapter.items = mItems
        findViewById<RecyclerView>(R.id.matchRecyclerView).adapter = mAdapter
        val callback = CardItemTouchHelperCallback(mAdapter, mItems)
        callback.setOnSwipedListener(object : OnSwipeListener<User> {
            override fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int) {
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, user: User, direction: Int) {
                // Direction 1 sends like 0 and any other direction sends like 1; for example a
                // swipe with direction 4 sends 1.
                val like = if (direction == 1) 0 else 1
                mViewModel.handleLikeOrDislike(user, like)
                // The swiped user goes onto the back-stack so the back button can restore it.
                mRemoveList.add(0, user)
                // If the callback has already taken the user out of mItems, indexOf gives -1 and
                // nextIndex 0, so the first remaining card becomes current; a last card leaves
                // currentUser null.
                val nextIndex = mItems.indexOf(user) + 1
                currentUser = if (mItems.size > nextIndex) mItems[nextIndex] else null
            }

            override fun onSwipedClear() {
                // When the stack runs out, the current mPage is requested with the active search
                // type.
                mViewModel.loadRecommendUser(mPage, type = searchType)
            }
        })
        // The touch helper is built first because CardLayoutManager takes it, and it is attached
        // only after the layout manager is set.
        val touchHelper = ItemTouchHelper(callback)
        val layoutManager = CardLayoutManager(findViewById<RecyclerView>(R.id.matchRecyclerView), touchHelper)
        findViewById<RecyclerView>(R.id.matchRecyclerView).layoutManager = layoutManager
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.matchRecyclerView))
    }

    /**
     * 喜欢结果反馈
     */
    private fun likeResult(like: Like) {
        // The match dialog opens only when both users like each other and onlineStatus is 1, and
        // only if the reply carries a user.
        if (like.bothLike == 1 && like.onlineStatus == 1) {
            like.user?.let {
                showLikeDialog(it)
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun onRefresh(test: Boolean = false) {
        // Resets the empty-result retry budget as well as the page, so every refresh gets new
        // retries.
        zeroCount = 0
        mPage = 1
        mViewModel.loadRecommendUser(mPage, type = searchType)
    }

    /**
     * showBecomeVipDialog
     */
    private fun showBecomeVipDialog(type: String) {
        CommonPickerUtils.showBecomeVipDialog(requireActivity(),
            type,
            object : CommonCallBack<Int> {
                override fun callBack(type: Int) {
                    // Negative opens the VIP top-up page, positive the free-ticket page; any other
                    // value does nothing.
                    if (type == CommonPickerUtils.negative) {
                        AppRouter.go("/App/vipTopUp")
                    } else if (type == CommonPickerUtils.positive) {
                        AppRouter.go("/App/FreeTicket")
                    }
                }
            })
    }

    /**
     *
     * showCostTicketDialog
     */
    private fun showCostTicketDialog(costType: Int = 1) {

        // costType 1 builds the WeChat tip from wechatCostCount; any other value builds the
        // unlock-chat tip from chatCostCount.
        var tip = String.format(VMStr.byRes(R.string.cost_ticket),
            wechatCostCount.toString(),
            "查看微信号")
        if (costType != 1) {
            tip = String.format(VMStr.byRes(R.string.cost_ticket),
                chatCostCount.toString(),
                "解锁私信")
        }
        CommonPickerUtils.showCostTicket(requireActivity(), tip, object : CommonCallBack<Int> {
            override fun callBack(type: Int) {
                // Negative just closes; any other result spends tickets on the action picked by
                // costType.
                if (type == CommonPickerUtils.negative) {
                } else {
                    //花月票
                    if (costType == 1) {
                        mViewModel.getWx(currentUser?.info?.id ?: "")
                    } else {
                        mViewModel.authMsg(currentUser?.info?.id ?: "")
                    }
                }
            }
        })
    }

    private fun checkChat() {
        // A cost of 0 opens chat at once; otherwise enough tickets asks for confirmation, and too
        // few offers the VIP dialog.
        if (chatCostCount == 0) {
            //免费直接跳转IM聊天活动
            ChatUtils.goChatUser(currentUser?.info?.id ?: "")
        } else {


            if (EquityUtils.isEnoughTicket(chatCostCount)) {
                //月票足够,弹框替代
                showCostTicketDialog(2)
            } else {
                //去成为会员,还是购买欢颜币
                showBecomeVipDialog(VMStr.byRes(R.string.to_become_common))
            }
        }


    }

    private fun checkWechat() {
        // Same steps as checkChat, but the free case fetches the WeChat id and confirmation uses
        // the WeChat tip.
        if (wechatCostCount == 0) {
            //免费直接获取微信号
            mViewModel.getWx(currentUser?.info?.id ?: "")
        } else {
            if (EquityUtils.isEnoughTicket(wechatCostCount)) {
                //月票足够,弹框替代
                showCostTicketDialog(1)
            } else {
                //去成为会员,还是购买欢颜币
                showBecomeVipDialog(VMStr.byRes(R.string.to_become_check_wechat))
            }
        }
    }

    /**
     * showMatchEmptyDialog
     */
    private fun showMatchEmptyDialog() {
        // Only runs with a context; it calls resetRequest, then reloads while zeroCount is below
        // 4, so after a refresh empty results at counts 0 to 3 each start a reload and the fifth
        // empty result stops.
        context?.let {
            resetRequest()
            if (zeroCount < 4) {
                mViewModel.loadRecommendUser(mPage, type = searchType)
            }
            zeroCount++
        }
    }

    /**
     * showLikeDialog
     */
    private fun showLikeDialog(user: User) {
        // Any open dialog is dismissed before mDialog is replaced, so the old one is not left
        // showing.
        if (mDialog?.isShowing == true) {
            mDialog?.dismiss()
        }

        context?.let {
            mDialog = MathDialog(it)
            (mDialog as MathDialog).apply {
                setMatchAvatar1(mUser.info.avatar ?: mUser.info.avatar)
                setMatchAvatar2(user.info.avatar ?: user.info.avatar)
                // The shared-destination text lists the signed-in user's countries and then
                // cities, each joined with " / ".
                setLocation("共同目的地: [ ${
                    VMStr.listToStr(mUser.countries.map { country -> country.countryName },
                        " / ")
                } ] "
                    + "[ ${VMStr.listToStr(mUser.cities.map { city -> city.cityName }, " / ")} ] ")
                setPositive("下次再说")
                // Confirm first runs the video-cert check; its callback then routes to video
                // verification for the matched user with "call".
                setConfirm("发起视频") {
                    //判断有没有视频认证
                    PermissionManager.requestVideoCert(requireContext(),
                        object : CommonCallBack<Boolean> {
                            override fun callBack(authed: Boolean) {
                                AppRouter.goVideoVerify(user.info.id, "call")
                            }
                        })
                }
            }
            mDialog?.show()
        }
    }

    /**
     * showOnlyVipDialog
     */
    private fun showOnlyVipDialog() {
        // Positive opens the free-ticket page and any other value the VIP top-up, the reverse of
        // showBecomeVipDialog's mapping.
        CommonPickerUtils.showOnlyVipDialog(requireActivity(), object : CommonCallBack<Int> {
            override fun callBack(type: Int) {
                if (type == CommonPickerUtils.positive) {
                    AppRouter.go("/App/FreeTicket")
                } else {
                    AppRouter.go("/App/vipTopUp")
                }
            }
        })
    }

    /**
     * 展示支付方式选择对话框
     */
    private fun showPayDialog() {
        context?.let {
            // The dialog asks for the VIP dialog through setNeedVipCallback whatever boolean it
            // passes.
            mDialog = PayDialog(it).apply {
                setNeedVipCallback(object : CommonCallBack<Boolean> {
                    override fun callBack(isNeedVip: Boolean) {
                        showOnlyVipDialog()
                    }
                })
                // 当前支付方式
                setPayMode((mUser.payType ?: "1").toInt())
                setPositive("")
                setConfirm("确定") {
                    // The chosen mode is written into mUser before changePayMode; the "changePay"
                    // reply then saves mUser to SignManager and refreshes.
                    mUser.payType = getPayMode().toString()
                    // 更改支付方式
                    mViewModel.changePayMode(mUser)
                }
            }
            mDialog?.show()
        }
    }

    // 在根视图中按 id 查找控件
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById<T>(id)!!
}
