/*
 * Runs a one-to-one chat screen for the peer whose id is in chatId, where that peer can be checked
 * by online or offline video before a friend request is answered. initData injects chatId, builds
 * the Tencent IM chat layout and asks MsgViewModel for the peer's profile, block status and
 * conversation. Every reply comes back through onModelRefresh, keyed on the UIModel type string,
 * which updates a field or opens the next dialog in a flow. Sending is gated by
 * msgNeedTicketCount: while it is 1 or more the lock view shows, and confirming the cost dialog
 * calls authMsg, whose reply drops the count to 0. All dialogs share the one mDialog field, so
 * each new dialog replaces the reference to the previous one.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityChatBinding
import com.sellatra.develop.app.report.ReportManager
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.app.utils.PermissionManager
import com.sellatra.develop.app.utils.SendMsgUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu
import kotlinx.android.synthetic.main.activity_chat.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：认证聊天页
 */
@Route(path = "/App/ChatVerify")
class ChatVerifyActivity : BVMActivity<MsgViewModel>() {

    // 用户 id
    @Autowired
    lateinit var chatId: String

    /**
     * showMoreFloatMenu rebuilds the items on each open, and clicks reach onFloatClick through the
     * listener set in initFloatMenu.
     */
    lateinit var mFloatMenu: VMFloatMenu
    /**
     * Item ids given to VMFloatMenu.ItemBean and matched back in onFloatClick.
     */
    private val floatIdReport = 16  // 匿名举报
    private val floatIdRemoveLike = 32  // 取消喜欢功能
    private val floatIdAddBlack = 48  //  拉黑
    private val floatIdRemoveBlack = 49  //  移除黑名单
    private val floatIdShield = 64  // 取消屏蔽功能
    private val floatIdClear = 80  // 清空消息

    // 对方是否已加入黑名单
    var isBlack = false
    /**
     * Signed-in user, or an empty User when SignManager has none, so nickname interpolation in
     * system messages has a non-null user to read; refreshed on each loadUserDetail reply.
     */
    lateinit var mUser: User

    /**
     * Peer profile, null until the userInfo reply; dialogs opened before that read the nickname
     * through safe calls, and Kotlin interpolates a null as the text "null".
     */
    var mUserInfo: User? = null
    /**
     * Set from the conversationInfo reply; while it is null, onTodayLimit never blocks a send and
     * onSendSuccess counts nothing.
     */
    var mConversation: V2TIMConversation? = null

    // 发送消息所需车厘子数量，0--不需支付
    private var msgNeedTicketCount = 1

    /**
     * Never reassigned in this class, so every ChatInfo built here uses the one-to-one
     * conversation type.
     */
    var type = V2TIMConversation.V2TIM_C2C

    /**
     * Lets onResume skip initChat on the first resume only; every later resume rebuilds the chat
     * layout.
     */
    var isFirst = true

    override fun initVM(): MsgViewModel {
        return getViewModel(MsgViewModel::class)
    }

    override fun layoutId(): Int {
        return R.layout.activity_chat
    }

    override fun initData() {
        // Must run before anything reads chatId: it fills the lateinit property from the intent
        // extra, and initChat and the three loads below read it immediately.
        ARouter.getInstance().inject(this)
        mUser = SignManager.getInstance().getCurrUser() ?: User()
        initChat()
        // The three replies arrive in onModelRefresh as userInfo, checkBlackStatus and
        // conversationInfo.
        mViewModel.loadUserInfo(chatId)
        mViewModel.checkBlackStatus(chatId)
        mViewModel.getConversation(chatId)

        // Any eventVip post, whatever its Boolean value, makes messaging free: the count becomes 0
        // and setLockView hides the lock.
        LDEventBus.observe(this, "eventVip", Boolean::class.java) {
            msgNeedTicketCount = 0
            setLockView()
        }
    }

    override fun initUI() {
        super.initUI()

        (mBinding as ActivityChatBinding).viewModel = mViewModel
        hideSpace()

        // The top-bar icon opens the float menu, anchored to the icon view.
        setEndIcon(R.drawable.ic_topbar_chat_more) {
            showMoreFloatMenu(it)
        }
        initFloatMenu()

        // Closes this screen when an eventNotifyFriend post carries this same peer id.
        LDEventBus.observe(this, "eventNotifyFriend", User::class.java) { userBean ->
            if (userBean.info.id == chatId) {
                finish()
            }
        }

        // Tapping the locked input asks the user to pay. With enough tickets the cost dialog
        // offers to unlock, and its confirm calls authMsg; without them the VIP dialog points to
        // buying or claiming tickets.
        chatLayout.inputLayout.setShowCostListener {
            // 显示需要消耗点数的弹窗
            if (EquityUtils.isEnoughTicket(msgNeedTicketCount)) {
                // The count goes into the first format slot and the fixed action label into the
                // second.
                val content = String.format(VMStr.byRes(R.string.cost_ticket), "$msgNeedTicketCount", "解锁私信")
                showCostTicketDialog(content)
            } else {
                showBecomeVipDialog()
            }

        }
        // Posts a system line with the current user's nickname when the trip invitation is edited,
        // agreed to or refused; any other value sends nothing.
        LDEventBus.observe(this, "eventNotifyJourney", String::class.java) { show ->
            show?.let {
                when (show) {
                    "edit" -> {
                        CustomMsgManager.getInstance().sendSystemMsg(chatLayout, "[${mUser.info.nickname}]已编辑行程邀请")
                    }
                    "agree" -> {
                        CustomMsgManager.getInstance().sendSystemMsg(chatLayout, "[${mUser.info.nickname}]已同意行程邀请")
                    }
                    "refuse" -> {
                        CustomMsgManager.getInstance().sendSystemMsg(chatLayout, "[${mUser.info.nickname}]已拒绝行程邀请")
                    }
                }
            }
        }
    }

    /**
     * Runs from initData, again after a clearMsg reply, and on every resume after the first, each
     * time on the same chatLayout. The chat name is set only if user info has already loaded;
     * bindIMUserInfo sets it once the profile arrives.
     */
    private fun initChat() {
        chatLayout.inputLayout.disableSendPhotoAction(true)
        chatLayout.inputLayout.disableCaptureAction(true)
        chatLayout.initDefault()
        chatLayout.titleBar.visibility = View.GONE
        val info = ChatInfo()
        info.id = chatId
        info.type = type
        mUserInfo?.let {
            info.chatName = it.info.nickname
        }
        chatLayout.setChatInfo(info)
        chatLayout.inputLayout.disableSendPhotoAction(true)
        chatLayout.inputLayout.disableCaptureAction(true)

        chatLayout.setMsgSendCallback(object : AbsChatLayout.MsgSendCallback {
            // Returns true after a toast about the 20-message daily cap, but only when a
            // conversation is loaded and checkTodayLimit reports the cap; in every other case it
            // returns false.
            override fun onTodayLimit(): Boolean {
                mConversation?.let {
                    val limit = CustomMsgManager.getInstance().checkTodayLimit(it)
                    if (limit) {
                        toast("非好友每天只能发送 20 条消息")
                        return true
                    }
                }
                return false
            }

            // Bumps the sent-message count for this conversation through CustomMsgManager; nothing
            // is counted before conversationInfo arrives.
            override fun onSendSuccess() {
                mConversation?.let { conversation ->
                    CustomMsgManager.getInstance().msgCountPlus(conversation)
                }
            }

        })

        // Custom message types are drawn into their view holders by CustomMsgManager.
        chatLayout.messageLayout
            .setOnCustomMessageDrawListener { viewHolder, msg ->
                CustomMsgManager.getInstance().showCustomMsg(mActivity, viewHolder, msg)
            }

        addOnlineVerify()
        addOfflineVerify()
    }

    /**
     * 添加在线验证按钮
     */
    private fun addOnlineVerify() {
        val unit = InputMoreActionUnit()
        unit.iconResId = R.drawable.ic_more_online_verify
        unit.setTitleId(R.string.msg_online_verify)
        unit.setOnClickListener {
            // A visible lock means msgNeedTicketCount is 1 or more, so the tap becomes the payment
            // prompt and the status check is skipped.
            if (lockLayout.visibility == View.VISIBLE) {
                // 显示需要消耗点数的弹窗
                if (EquityUtils.isEnoughTicket(msgNeedTicketCount)) {
                    val content = String.format(VMStr.byRes(R.string.cost_ticket_common), "$msgNeedTicketCount")
                    showCostTicketDialog(content)
                } else {
                    showBecomeVipDialog()
                }
                return@setOnClickListener
            }
            // The reply comes back as userStatus. An online peer leads to the camera permission
            // and then live verification; an offline peer gets a video message and an offline
            // notice.
            mViewModel.getUserStatus(chatId)
        }
        chatLayout.inputLayout.addAction(unit)

    }

    /**
     * 添加离线验证按钮
     */
    private fun addOfflineVerify() {
        val unit = InputMoreActionUnit()
        unit.iconResId = R.drawable.ic_more_offline_verify
        unit.setTitleId(R.string.msg_offline_verify)
        unit.setOnClickListener {
            if (lockLayout.visibility == View.VISIBLE) {
                // 显示需要消耗点数的弹窗
                if (EquityUtils.isEnoughTicket(msgNeedTicketCount)) {
                    val content = String.format(VMStr.byRes(R.string.cost_ticket_common), "$msgNeedTicketCount")
                    showCostTicketDialog(content)
                } else {
                    showBecomeVipDialog()
                }
                return@setOnClickListener
            }
            // Type 2 is the offline path: once permission is granted it fetches the peer's verify
            // video, and the flow continues in onModelRefresh under userVerifyVideo and then
            // selfVerifyVideo.
            requestPermission(2)
        }
        chatLayout.inputLayout.addAction(unit)

    }


    /**
     * 初始化悬浮窗
     */
    private fun initFloatMenu() {
        // Background and click routing are set once here; items are added each time the menu
        // opens, in showMoreFloatMenu.
        mFloatMenu = VMFloatMenu(this)
        mFloatMenu.setMenuBackground(R.drawable.shape_card_common_white)
        mFloatMenu.itemClickListener = object : VMFloatMenu.IItemClickListener {
            override fun onItemClick(id: Int) {
                VMLog.d("点击了悬浮菜单 $id")
                onFloatClick(id)
            }
        }
    }

    /**
     * Rebuilds ChatInfo from the loaded profile so the chat name and top title show the peer's
     * nickname; does nothing while mUserInfo is null.
     */
    private fun bindIMUserInfo() {
        mUserInfo?.let {
            val info = ChatInfo()
            info.id = it.info.id
            info.chatName = it.info.nickname
            info.type = type
            this.chatLayout.setChatInfo(info)
            setTopTitle(it.info.nickname)
        }
    }

    /**
     * Single receiver for MsgViewModel replies, matched on the type string. Each cast assumes the
     * data type that the matching load posts, so a different type throws ClassCastException.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "userInfo") {
            mUserInfo = model.data as User
            bindIMUserInfo()
        }
        if (model.type == "checkBlackStatus") {
            isBlack = model.data as Boolean
        }
        // userStatus through userVerifyVideo form one else-if chain and the other checks are
        // separate ifs; the type strings are all different, so at most one branch runs for each
        // model.
        if (model.type == "userStatus") {
            val common = model.data as Common
            // Only onlineStatus 1 counts as online; any other value, including 0, takes the
            // offline path.
            if (common.onlineStatus == 1) {
                ReportManager.reportEvent("match_online")
                requestPermission(1)
            } else {
                SendMsgUtils.sendOnlineVideoMsg(chatLayout)
                showUserOfflineDialog()
            }
        } else if (model.type == "loadCostTicketCount") {
            // Reply to the loadCostTicketCount call made in onResume. For example, 0 hides the
            // lock, while 3 keeps the lock and passes 3 to the input layout.
            msgNeedTicketCount = model.data as Int
            setLockView()
        } else if (model.type == "authMsg") {
            msgNeedTicketCount = 0
            setLockView()
        } else if (model.type == "userVerifyVideo") {
            // Offline verification, first step: the peer must have a verify video with a non-empty
            // url before the current user's own video is fetched.
            if (model.data !is Media) {
                showOtherNoOfflineDialog()
            } else {
                val media = model.data as Media
                if (TextUtils.isEmpty(media.url)) {
                    showOtherNoOfflineDialog()
                } else {
                    // Takes the id from SignManager's current user rather than from mUser; the
                    // reply arrives as selfVerifyVideo.
                    val user = SignManager.getInstance().getCurrUser() ?: User()
                    mViewModel.getSelfVerifyVideo(user.info.id)
                }
            }
        }
        // Second step: only a non-empty url on the user's own video opens the send dialog;
        // otherwise the user is told a successful video call is needed first.
        if (model.type == "selfVerifyVideo") {
            if (model.data !is Media) {
                showNoOfflineDialog()
            } else {
                val media = model.data as Media
                if (TextUtils.isEmpty(media.url)) {
                    showNoOfflineDialog()
                } else {
                    showOfflineSendDialog(model.data as Media)
                }
            }
        }
        // friendStatus picks the text in showAddResult: 1 means now friends, 2 means missed, and
        // any other value means waiting for the peer.
        if (model.type == "addFriend") {
            val common = model.data as Common
            showAddResult(common.friendStatus)
        }
        // A rejection is shown with status 2, the missed-match text.
        if (model.type == "rejectFriend") {
            showAddResult(2)
        }
        if (model.type == "addBlack") {
            isBlack = true
        }
        if (model.type == "removeBlack") {
            isBlack = false
        }
        // Rebuilds the chat layout after the messages are cleared.
        if (model.type == "clearMsg") {
            initChat()
        }

        if (model.type == "conversationInfo") {
            mConversation = model.data as V2TIMConversation?
        }
        if (model.type == "loadUserDetail") {
            // Refreshes mUser after the loadUserDetail call made in onResume.
            mUser = SignManager.getInstance().getCurrUser() ?: User()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        } else {
            initChat()
        }
        // Reloads the per-message cost on every resume, so the lock matches the latest count after
        // returning from another screen.
        mViewModel.loadCostTicketCount(1, chatId)
        mViewModel.loadUserDetail()
    }

    /**
     * 请求视频权限
     */
    private fun requestPermission(certType: Int) {
        // certType 1 opens live verification with this peer, and any other value fetches the
        // peer's offline verify video; nothing happens if permission is denied.
        PermissionManager.requestVideoCert(mActivity, object : CommonCallBack<Boolean> {
            override fun callBack(granted: Boolean) {
                if (!granted) return
                if (certType == 1) {
                    // 跳转到实时验证页面
                    AppRouter.goVideoVerify(chatId, "call")
                } else {
                    mViewModel.getUserVerifyVideo(chatId)
                }

            }
        })
    }

    private fun setLockView() {
        // The lock shows for any count of 1 or more and hides for 0 or less; the input layout
        // receives the same count.
        lockLayout.visibility = if (msgNeedTicketCount < 1) View.GONE else View.VISIBLE
        chatLayout.inputLayout.setSendMsgTicketCount(msgNeedTicketCount)
    }

    /**
     * Opened after live verification returns RESULT_OK. Confirming sends addFriend with 1; the
     * other button opens a second dialog that can send 0.
     */
    private fun showAddFriendDialog() {

        ReportManager.reportEvent("match_offline")
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("是否添加[${mUserInfo?.info?.nickname}]为好友？")
            setPositive("残忍拒绝") {
                showNotAddFriendDialog()
            }
            setConfirm("添加好友") {
                mViewModel.addFriend(chatId, 1)
            }
            show()
        }
    }

    /**
     * This dialog and showAddFriendDialog open each other, so the user can move between them until
     * one is confirmed with 1 or 0.
     */
    private fun showNotAddFriendDialog() {
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("你确定不要和[${mUserInfo?.info?.nickname}]成为好友？")
            setPositive("再想想") {
                showAddFriendDialog()
            }
            setConfirm("确定") {
                mViewModel.addFriend(chatId, 0)
            }
            show()
        }

    }

    /**
     * Any status other than 1 posts eventNotifyConversation with the peer id; status 1 also drops
     * a pairing system message into the chat. Confirming closes the chat through onFinish.
     */
    private fun showAddResult(status: Int) {
        if (status != 1) {
            LDEventBus.post("eventNotifyConversation", chatId)
        }
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            when (status) {
                1 -> {
                    setContent("你已和[${mUserInfo?.info?.nickname}]成为好友，可至聊天-好友查看聊天")
                    CustomMsgManager.getInstance()
                        .sendSystemMsg(this@ChatVerifyActivity.chatLayout, "恭喜配对成功，，如果鼓不起勇气和陌生人单独出行，可以邀请朋友也来回首进行配对，四人一起出游哦！")
                }
                2 -> {
                    setContent("很遗憾你们擦肩而过，您可以再看看其他人，寻找新伙伴")
                }
                else -> {
                    setContent("你已添加对方，等待对方操作")
                }
            }
            setPositive("")
            setConfirm("确定") {
                onFinish()
            }
            show()
        }

    }

    /**
     * Shown when the user's own verify video is missing or has an empty url.
     */
    private fun showNoOfflineDialog() {
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("必须成功视频过一次才可以使用离线视频验证")
            setPositive("")
            setConfirm("确定")
            show()
        }
    }

    /**
     * Shown when the peer has no verify video, or its url is empty.
     */
    private fun showOtherNoOfflineDialog() {
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("对方不支持离线视频")
            setPositive("")
            setConfirm("确定")
            show()
        }
    }

    /**
     * Shown for a peer who is not online, right after the video message is sent.
     */
    private fun showUserOfflineDialog() {
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("对方离线，无法进行在线验证")
            setPositive("")
            setConfirm("确定")
            show()
        }
    }

    /**
     * Confirming hands the user's own media to CustomMsgManager to send to chatId; cancelling
     * sends nothing.
     */
    private fun showOfflineSendDialog(media: Media) {
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("离线视频是否发送给对方？\n双方互发视频后才可查看已发送视频")
            setPositive("取消")
            setConfirm("确定") {
                CustomMsgManager.getInstance().sendOfflineVideo(this@ChatVerifyActivity.chatLayout, media, chatId)
            }
            show()
        }
    }

    /**
     * Cleared and refilled on each open, so the blacklist item matches the current isBlack.
     */
    private fun showMoreFloatMenu(v: View) {
        mFloatMenu.clearAllItem()
        mFloatMenu.addItem(
            VMFloatMenu.ItemBean(floatIdReport, "匿名举报", iconId = R.drawable.ic_menu_report)
        )
        if (isBlack) {
            mFloatMenu.addItem(
                VMFloatMenu.ItemBean(floatIdRemoveBlack, "移除黑名单", iconId = R.drawable.ic_menu_blacklist_remove)
            )
        } else {
            mFloatMenu.addItem(
                VMFloatMenu.ItemBean(floatIdAddBlack, "加入黑名单", iconId = R.drawable.ic_menu_blacklist_add)
            )
        }
        // Placed at the anchor's position plus its size. For example, an anchor at x 900, y 40
        // that is 96 by 96 gives the point 996, 136.
        mFloatMenu.showAtLocation(v, v.x.toInt() + v.width, v.y.toInt() + v.height)

    }

    /**
     * Any id other than these three does nothing.
     */
    private fun onFloatClick(id: Int) {
        if (id == floatIdReport) {
            report()
        } else if (id == floatIdAddBlack) {
            addBlack()
        } else if (id == floatIdRemoveBlack) {
            removeBlack()
        }
    }

    /**
     * 显示车厘子不足弹窗
     */
    private fun showBecomeVipDialog() {
        // The negative index opens the top-up page and the positive index opens the free-ticket
        // page; any other index does nothing.
        CommonPickerUtils.showBecomeVipDialog(mActivity, null, object : CommonCallBack<Int> {
            override fun callBack(index: Int) {
                if (index == CommonPickerUtils.negative) {
                    // 跳转到车厘子购买页面
                    AppRouter.go("/App/vipTopUp")
                } else if (index == CommonPickerUtils.positive) {
                    // 跳转到领取车厘子免费页面
                    AppRouter.go("/App/FreeTicket")
                }
            }

        })
    }

    private fun showCostTicketDialog(content: String) {
        CommonPickerUtils.showCostTicket(mActivity, content, object : CommonCallBack<Int> {
            override fun callBack(index: Int) {
                // Only the negative index cancels. Every other index, not just positive, calls
                // authMsg, whose reply sets the count to 0.
                if (index == CommonPickerUtils.negative) {
                    return
                }
                mViewModel.authMsg(chatId)
            }

        })
    }

    /**
     * 将用户加入黑名单
     */
    private fun addBlack() {
        // isBlack changes only when the addBlack reply arrives, and the menu shows the remove
        // entry the next time it opens.
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("加入黑名单您将不再收到对方消息 并且该用户不会再推荐给您")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.addBlack(chatId)
            }
            show()
        }
    }

    /**
     * 将用户移除黑名单
     */
    private fun removeBlack() {
        // Confirming calls removeBlack; its reply clears isBlack.
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).apply {
            setContent("加入黑名单您将不再收到对方消息 并且该用户不会再推荐给您")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.removeBlack(chatId)
            }
            show()
        }
    }

    /**
     * 举报
     */
    private fun report() {
        AppRouter.goReport(chatId, "1")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the video-verify request code leads to the friend dialog;
        // cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == Constants.requestCodeVerifyVideo) {
            showAddFriendDialog()
        }
    }

    /**
     * Back goes through onFinish instead of super, so the chat layout exits before the screen
     * closes.
     */
    override fun onBackPressed() {
        onFinish()
    }

    /**
     * Used by back and by the add-result confirm; exitChat runs before finish.
     */
    private fun onFinish() {
        chatLayout.exitChat()
        finish()
    }

}
