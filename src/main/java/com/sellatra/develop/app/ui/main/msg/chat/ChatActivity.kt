/*
 * Hosts a one-to-one IM chat screen for the peer whose id arrives as chatId, built on the chat UI
 * kit's chat layout and driven by MsgViewModel. initData injects chatId, sets up the chat layout
 * and requests the peer profile and block status. onResume reloads the unlock cost and the current
 * user. Every view-model result returns through onModelRefresh keyed by a type string, which
 * updates the shared fields (mUserInfo, isBlack, msgNeedTicketCount, groupId/groupName) and then
 * refreshes the title, lock overlay or navigation. A top-bar float menu and extra input-panel
 * actions lead to other screens, and journey and invite picks come back through onActivityResult.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import android.app.Activity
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
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonDialog
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu
import kotlinx.android.synthetic.main.activity_chat.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 创建聊天页面
 */
@Route(path = "/App/Chat")
class ChatActivity : BVMActivity<MsgViewModel>() {

    /**
     * Filled from the launching intent's "chatId" extra by the ARouter inject call in initData. It
     * is the conversation id given to the chat layout and the target id of every view-model call,
     * so it must be injected before initChat or any load runs.
     */
    @Autowired
    lateinit var chatId: String

    /**
     * The signed-in user, or an empty User when none is stored; refreshed on "loadUserDetail". Its
     * nickname names the actor in journey system messages, and its id and nickname go into new
     * group ids and names.
     */
    lateinit var mUser: User
    /**
     * groupId and groupName are assigned just before createGroup is requested and read back with
     * !! when the "createGroup" result arrives.
     */
    var groupId: String? = null
    var groupName: String? = null
    /**
     * Peer profile from the "userInfo" result; null until then, which leaves the chat name unset
     * in initChat and makes an invite pick abort.
     */
    var mUserInfo: User? = null
    /**
     * Chooses whether the float menu offers the add-to-blacklist or remove-from-blacklist entry;
     * set from the status check and from the add/remove results.
     */
    var isBlack = false
    lateinit var mFloatMenu: VMFloatMenu

    /**
     * Float menu item ids matched in onFloatClick; each value must stay distinct.
     */
    private val floatIdReport = 0x10
    private val floatIdRemoveLike = 0x20
    private val floatIdAddBlack = 0x30
    private val floatIdRemoveBlack = 0x31
    private val floatIdShield = 0x40
    private val floatIdClear = 0x50

    /**
     * Tickets needed to unlock messaging this peer. It starts at 1, so the lock overlay shows
     * until "loadCostTicketCount" or "authMsg" reports otherwise; 0 hides it.
     */
    private var msgNeedTicketCount = 1
    var mJourney: Journey? = null

    /**
     * Chat type given to every ChatInfo built here.
     */
    var type = 1
    var isFirst = true

    override fun initVM(): MsgViewModel = getViewModel()

    override fun layoutId(): Int = R.layout.activity_chat

    /**
     * chatId must be injected first because initChat and both loads read it.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
        mUser = SignManager.getInstance().currUser ?: User()
        initChat()
        mViewModel.loadUserInfo(chatId)
        mViewModel.checkBlackStatus(chatId)
    }

    /**
     * 初始化 UI
     */
    override fun initUI() {
        super.initUI()
        (mBinding as ActivityChatBinding).viewModel = mViewModel
        hideSpace()
        // Each tap on the end icon rebuilds and shows the float menu, so initFloatMenu must have
        // run first; mFloatMenu is lateinit.
        setEndIcon(R.drawable.ic_topbar_chat_more) {
            showMoreFloatMenu(it)
        }

        initFloatMenu()
        // Journey screens post "refuse", "edit" or "agree" on this bus. Each value sends a system
        // message into this chat naming the current user, and any other value is ignored.
        LDEventBus.observe(this, "eventNotifyJourney", String::class.java) { msg ->
            when (msg) {
                "refuse" -> CustomMsgManager.getInstance()
                    .sendSystemMsg(chatLayout, "[${mUser.info.nickname}]拒绝了行程邀请")
                "edit" -> CustomMsgManager.getInstance()
                    .sendSystemMsg(chatLayout, "[${mUser.info.nickname}]编辑了行程")
                "agree" -> CustomMsgManager.getInstance()
                    .sendSystemMsg(chatLayout, "[${mUser.info.nickname}]已同意行程邀请")
            }
        }
        // Runs when the input panel asks to pay for sending. If the user holds at least
        // msgNeedTicketCount tickets, the pay dialog opens; otherwise the VIP dialog opens. For
        // example, with a count of 1 the cost string is formatted with "1" and the unlock label.
        chatLayout.inputLayout.setShowCostListener {
            if (EquityUtils.isEnoughTicket(msgNeedTicketCount)) {
                val contentStr = VMStr.byRes(R.string.cost_ticket).format(msgNeedTicketCount.toString(), "解锁私信")
                showCostTicketDialog(contentStr)
            } else {
                showBecomeVipDialog(VMStr.byRes(R.string.to_become_common))
            }
        }
    }

    /**
     * Configures the chat layout for chatId. It is called from initData and again after the
     * "clearMsg" result, so the emptied history is reloaded.
     */
    private fun initChat() {
        // 初始化功能
        chatLayout.initDefault()
        // The kit's own title bar is hidden; the activity's top bar shows the peer name through
        // setTopTitle instead.
        chatLayout.titleBar.visibility = View.GONE
        // 构造聊天信息
        val chatInfo = ChatInfo()
        // 设置聊天会话 ID  群聊的话为群组 ID
        chatInfo.id = chatId
        // 设置聊天类型
        chatInfo.type = type
        // On the first call mUserInfo is usually still null because loadUserInfo has only just
        // been requested; bindIMUserInfo sets the name once the profile arrives.
        mUserInfo?.let {
            chatInfo.chatName = it.info.nickname
        }
        chatLayout.setChatInfo(chatInfo)
        // Messages that need custom drawing are rendered by CustomMsgManager.
        chatLayout.messageLayout.setOnCustomMessageDrawListener { group, info ->
            CustomMsgManager.getInstance().showCustomMsg(mActivity, group, info)
        }
        // The order of these calls fixes placement: journey goes in at index 0, video call at
        // index 1, and invite uses addAction without an index.
        addJourneyPublishAction()
        addVideoCallAction()
        addInviteAction()
    }

    private fun checkIsFriend() {
    }

    private fun addVideoCallAction() {
        val videoCallAction = InputMoreActionUnit()
        videoCallAction.iconResId = R.drawable.ic_more_video_call
        videoCallAction.titleId = R.string.video_call
        videoCallAction.setOnClickListener {
            // Starts a video call to chatId in "call" mode.
            AppRouter.goVideo(chatId, "call")
        }
        chatLayout.inputLayout.addAction(videoCallAction, 1)
    }

    private  fun addJourneyPublishAction(){
        val journey = InputMoreActionUnit()
        journey.iconResId = R.drawable.ic_more_journey
        journey.titleId = R.string.journey_publish
        journey.setOnClickListener {
            // Opens journey publishing for this peer; onActivityResult handles the returned data
            // under Constants.requestCodeJourney.
            AppRouter.goJourneyPublish(this@ChatActivity, chatId, "")
        }
        chatLayout.inputLayout.addAction(journey, 0)  // 在第一个
    }

    private fun addInviteAction() {
        val journey = InputMoreActionUnit()
        journey.iconResId = R.drawable.ic_more_invite
        journey.titleId = R.string.journey_group
        journey.setOnClickListener {
            // Opens contact selection for a result; onActivityResult reads the picked contact's
            // "id" and "name" under Constants.requestCodeInvite.
            AppRouter.goResult(this@ChatActivity, "/App/ContactSelect", Constants.requestCodeInvite)
        }
        chatLayout.inputLayout.addAction(journey)
    }

    private fun initFloatMenu() {
        // The menu is created once here; its items are rebuilt each time in showMoreFloatMenu.
        mFloatMenu = VMFloatMenu(this)
        mFloatMenu.setMenuBackground(R.drawable.shape_card_common_white)
        mFloatMenu.setItemClickListener(object : VMFloatMenu.IItemClickListener {
            override fun onItemClick(id: Int) {
                VMLog.d("点击了悬浮菜单 $id")
                onFloatClick(id)
            }
        })
    }

    private fun setLockView() {
        // A count of 1 or more shows the lock overlay and 0 hides it; the same count is passed to
        // the input panel.
        lockLayout.visibility = if (msgNeedTicketCount >= 1) View.VISIBLE else View.GONE
        chatLayout.inputLayout.setSendMsgTicketCount(msgNeedTicketCount)
    }

    private fun onFinish() {
        // Leaves the kit chat session before closing the activity; back presses go through here.
        chatLayout.exitChat()
        finish()
    }

    /**
     * Dispatches view-model results by type string; unknown types are ignored. Each cast assumes
     * the result type carries the matching payload (User, Boolean or Int).
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "userInfo") {
            mUserInfo = model.data as User
            bindIMUserInfo()
        } else if (model.type == "checkBlackStatus") {
            isBlack = model.data as Boolean
        } else if (model.type == "loadCostTicketCount") {
            msgNeedTicketCount = model.data as Int
            setLockView()
        } else if (model.type == "authMsg") {
            msgNeedTicketCount = 0
            setLockView()
        } else if (model.type == "createGroup") {
            // groupId and groupName were set in onActivityResult just before createGroup was
            // requested.
            AppRouter.goGroupChat(groupId!!, groupName!!)
        } else if (model.type == "clearMsg") {
            // Reinitialises the chat so the cleared history is shown.
            initChat()
        } else if (model.type == "dislike") {
            // Dislike removes the peer from IM friends on both sides and deletes the "c2c_"
            // conversation. The delete success callback, this line and the "deleteConversation"
            // result may each call finish.
            delete(chatId)
            mViewModel.deleteConversation("c2c_$chatId")
            finish()
        } else if (model.type == "addBlack") {
            isBlack = true
        } else if (model.type == "removeBlack") {
            isBlack = false
        } else if (model.type == "deleteConversation") {
            // Finishes only if the activity is not already finishing, since the dislike path may
            // have finished it already.
            if (mActivity!=null && !mActivity.isFinishing){
                finish()
            }
        }else if(model.type == "loadUserDetail"){
            // Refreshes the cached current user after onResume's loadUserDetail.
            mUser = SignManager.getInstance().currUser?: User()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry data are handled. These defaults feed the Journey branch; the
        // invite branch shadows userId and nickname with its own vals.
        if (resultCode == Activity.RESULT_OK && data != null) {
            var userId = ""
            var partnerId = ""
            var avatar = ""
            var partnerAvatar = ""
            var nickname = ""
            var partnerNickname = ""
            var title = ""
            var cancelReason = ""
            var tripTurnStatus = 1
            var arrival = ""
            var tripStartDate = ""
            var tripEndDate = ""
            var applyUserFrom = 1
            if (requestCode == Constants.requestCodeJourney) {
                val id = data.getStringExtra("id") ?: ""
                userId = data.getStringExtra("userId") ?: ""
                partnerId = data.getStringExtra("partnerId") ?: ""
                avatar = data.getStringExtra("avatar") ?: ""
                partnerAvatar = data.getStringExtra("partnerAvatar") ?: ""
                nickname = data.getStringExtra("nickname") ?: ""
                partnerNickname = data.getStringExtra("partnerNickname") ?: ""
                // Missing string extras become empty strings, except the title, which gets a
                // default text. Missing int extras become 1.
                title = data.getStringExtra("title") ?: "发起了行程"
                cancelReason = data.getStringExtra("cancelReason") ?: ""
                tripTurnStatus = data.getIntExtra("tripTurnStatus", 1)
                arrival = data.getStringExtra("arrival") ?: ""
                tripStartDate = data.getStringExtra("tripStartDate") ?: ""
                tripEndDate = data.getStringExtra("tripEndDate") ?: ""
                applyUserFrom = data.getIntExtra("applyUserFrom", 1)
                mJourney = Journey(id,userId,partnerId,avatar,partnerAvatar,nickname,partnerNickname,title,cancelReason,tripTurnStatus,arrival,tripStartDate, tripEndDate,applyUserFrom)
                // The Journey is kept in mJourney and sent as a journey message into this chat.
                CustomMsgManager.getInstance().sendJourneyMsg(chatLayout,mJourney!!)
            }else if(requestCode == Constants.requestCodeInvite){
                val userId = data.getStringExtra("id") ?: ""
                val nickname = data.getStringExtra("name") ?: ""
                // An invite aborts with a toast when the picked id is empty or the peer profile
                // has not loaded yet.
                if (TextUtils.isEmpty(userId)) {
                    toast("用户信息错误，无法邀请")
                    return
                }
                val peerInfo = mUserInfo
                if (peerInfo == null) {
                    toast("用户信息错误，无法邀请")
                    return
                }
                // Built from the current time, own id and chatId; for example, time 123, own id
                // "a" and chatId "b" give "123-a-b".
                groupId = System.currentTimeMillis().toString() + "-" + mUser.info.id + "-" + chatId
                // The peer profile is known to be loaded at this point.
                groupName = mUser.info.nickname + "、" + peerInfo.info.nickname + "、" + nickname
                // Members are the current user, the peer and the picked contact, in that order;
                // the name lists their nicknames in the same order.
                val userIdList = listOf(mUser.info.id, peerInfo.info.id, userId)
                mViewModel.createGroup(groupId!!, groupName!!, userIdList)
            }
        }
    }

    /**
     * Replaces the chat info with one keyed by the loaded profile's id and nickname, then sets the
     * top title. Does nothing while mUserInfo is null.
     */
    private fun bindIMUserInfo() {
        mUserInfo?.let {
            val chatInfo = ChatInfo()
            chatInfo.id = it.info.id
            chatInfo.chatName = it.info.nickname
            chatInfo.type = type
            chatLayout.setChatInfo(chatInfo)
            setTopTitle(it.info.nickname)
        }
    }

    /**
     * Items are rebuilt on every open so the blacklist entry matches the current isBlack. The menu
     * is anchored at the icon's bottom-right corner, taken from its x/y plus its width/height.
     */
    private fun showMoreFloatMenu(view: View) {
        mFloatMenu.clearAllItem()
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdReport, "匿名举报", icon = R.drawable.ic_menu_report))
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdRemoveLike, "不再喜欢", icon = R.drawable.ic_menu_dislike))
        if (isBlack) {
            mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdRemoveBlack, "移除黑名单", icon = R.drawable.ic_menu_blacklist_remove))
        } else {
            mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdAddBlack, "加入黑名单", icon = R.drawable.ic_menu_blacklist_add))
        }
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdClear, "删除聊天记录", icon = R.drawable.ic_menu_delete))
        mFloatMenu.showAtLocation(view, view.x.toInt() + view.width, view.y.toInt() + view.height)
    }

    private fun onFloatClick(id: Int) {
        // Ids with no matching branch are ignored.
        when (id) {
            floatIdReport -> {
                report()
            }
            floatIdRemoveLike -> {
                removeLike()
            }
            floatIdAddBlack -> {
                addBlack()
            }
            floatIdRemoveBlack -> {
                removeBlack()
            }
            floatIdClear -> {
                clearMsg()
            }
        }
    }

    override fun onBackPressed() {
        onFinish()
    }

    /**
     * 举报
     */
    private fun report() {
        // Opens reporting for this peer with type "1".
        AppRouter.goReport(chatId, "1")
    }

    /**
     * 屏蔽用户
     */
    private fun shieldUser() {
        // After confirmation, blocks the peer through the same addBlack view-model call as the
        // blacklist entry.
        mDialog = CommonDialog(this).apply {
            setContent("屏蔽该用户后该用户给你发送的消息将不再提示")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.addBlack(chatId)
            }
            show()
        }
    }

    /**
     * 清除消息记录
     */
    private fun clearMsg() {
        // After confirmation, asks the view model to clear the history; its "clearMsg" result
        // reinitialises the chat.
        mDialog = CommonDialog(this).apply {
            setContent("你确定清空与该用户的聊天记录吗？")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.clearMsg(chatId)
            }
            show()
        }
    }

    /**
     * 不再喜欢
     */
    private fun removeLike() {
        // After confirmation, sends dislike (0); the "dislike" result then deletes the friend and
        // the conversation.
        mDialog = CommonDialog(this).apply {
            setContent("你确定删除该好友吗？")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.handleLikeOrDislike(chatId, 0)
            }
            show()
        }
    }

    private  fun delete(userId:String){
        val userIDList = mutableListOf<String>("$userId")
        // Removes userId from the IM friend list on both sides. On success it toasts, posts
        // "eventDeleteFriend" with the id for other screens, and finishes; on error it only toasts
        // the code and description.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIDList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>) {
                ToastUtil.toastShortMessage("好友已删除")
                LDEventBus.post("eventDeleteFriend", "$userId")
                finish()
            }

            override fun onError(code: Int, desc: String) {
                ToastUtil.toastShortMessage("Error code = $code, desc = $desc")
            }
        })
    }

    /**
     * 添加到黑名单
     */
    private fun addBlack() {
        // After confirmation, blacklists the peer; the "addBlack" result sets isBlack, so the menu
        // then offers removal.
        mDialog = CommonDialog(this).apply {
            setContent("加入黑名单您将不再收到对方消息 并且该用户不会再推荐给您")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.addBlack(chatId)
            }
            show()
        }
    }

    /**
     * 移除黑名单
     */
    private fun removeBlack() {
        // After confirmation, removes the peer from the blacklist; the "removeBlack" result clears
        // isBlack.
        mDialog = CommonDialog(this).apply {
            setContent("加入黑名单您将不再收到对方消息 并且该用户不会再推荐给您")
            setPositive("取消")
            setConfirm("确定") {
                mViewModel.removeBlack(chatId)
            }
            show()
        }
    }

    /**
     * 显示购票弹窗
     */
    private fun showCostTicketDialog(content: String) {
        // Any answer except negative unlocks messaging through authMsg, whose result sets
        // msgNeedTicketCount to 0 and hides the lock.
        CommonPickerUtils.showCostTicket(mActivity, content, object : CommonCallBack<Int> {
            override fun callBack(data: Int) {
                if (data == CommonPickerUtils.negative) {
                    return
                }
                mViewModel.authMsg(chatId)
            }
        })
    }

    /**
     * 显示升级到VIP弹窗
     */
    private fun showBecomeVipDialog(content: String) {
        // Negative opens VIP top-up and positive opens the free-ticket screen; other values do
        // nothing.
        CommonPickerUtils.showBecomeVipDialog(mActivity, content, object : CommonCallBack<Int> {
            override fun callBack(data: Int) {
                if (data == CommonPickerUtils.negative) {
                    AppRouter.go("/App/vipTopUp")
                } else if (data == CommonPickerUtils.positive) {
                    AppRouter.go("/App/FreeTicket")
                }
            }
        })
    }

    /**
     * Reloads the ticket cost for this peer and the current user on every resume, so changes made
     * on screens opened from here are picked up.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadCostTicketCount(1, chatId)
        mViewModel.loadUserDetail()
    }
}
