/*
 * Shows one group chat in the Tencent IM chat layout, with a menu to view members, leave the group
 * or dissolve it. initData injects chatId, sets up the layout and asks the view model for group
 * info and members. Results come back through onModelRefresh by type string. Group info sets the
 * title and enables the top menu, and the member list enables journey publishing. Leaving or
 * dissolving deletes the local conversation, then finishes. Journey and contact-pick results
 * arrive in onActivityResult.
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
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityChatBinding
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/ChatGroup")
class ChatGroupActivity : BVMActivity<MsgViewModel>() {

    /**
     * Filled by ARouter.inject in initData from the intent extra "chatId". Every later use depends
     * on that call having run first.
     */
    @Autowired
    lateinit var chatId: String

    lateinit var mUser: User
    /**
     * The last chatId segment after the first that differs from the current user id, so later
     * segments overwrite earlier ones.
     */
    var partnerId: String? = null
    /**
     * Comma-joined member ids, null until the member list arrives. The journey action refuses to
     * run while this is empty.
     */
    var groupUserIds: String? = null
    /**
     * Decides whether the dissolve item is offered in the top menu.
     */
    var isGroupOwner = false

    /**
     * Stays null until "imGroupInfo" arrives, and showMoreFloatMenu refuses to open until then.
     */
    var mIMGroupInfo: V2TIMGroupInfo? = null

    // 行程数据
    var mJourney: Journey? = null

    /**
     * Used for both ChatInfo objects given to the layout.
     */
    var type = V2TIMConversation.V2TIM_GROUP

    lateinit var mFloatMenu: VMFloatMenu
    /**
     * Item ids given to ItemBean and matched in onFloatClick.
     */
    private val floatIdMember = 1
    private val floatIdExit = 2
    private val floatIdDissolve = 3

    override fun layoutId(): Int {
        return R.layout.activity_chat
    }

    override fun initVM(): MsgViewModel {
        return getViewModel(MsgViewModel::class)
    }

    override fun initData() {
        // Must run before anything reads chatId, since it is lateinit.
        ARouter.getInstance().inject(this)
        // Falls back to an empty User when no one is signed in.
        mUser = SignManager.getInstance().getCurrUser() ?: User()
        initChat()
        mViewModel.getIMGroupInfo(chatId)
        mViewModel.getIMGroupMemberList(chatId)
        // 解析群 ID，判断是否是群主
        val ids = VMStr.strToArray(chatId, "-")
        // Example: chatId "x-A-B" with current user A. Index 0 is skipped, index 1 equals A so
        // isGroupOwner becomes true, and index 2 sets partnerId to B. With user C, partnerId ends
        // up as B and C is not the owner.
        ids.forEachIndexed { index, s ->
            if (index > 0) {
                if (index == 1 && s == mUser.info.id) {
                    isGroupOwner = true
                }
                if (s != mUser.info.id) {
                    partnerId = s
                }
            }
        }
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityChatBinding).setViewModel(mViewModel)
        hideSpace()
        initFloatMenu()
        setEndIcon(R.drawable.ic_topbar_chat_more) {
            showMoreFloatMenu(it)
        }
    }

    private fun initChat() {
        findViewById<ChatLayout>(R.id.chatLayout).initDefault()
        // The layout's own title bar is hidden, and the group name is shown through setTopTitle
        // instead.
        findViewById<ChatLayout>(R.id.chatLayout).getTitleBar().visibility = View.GONE
        val chatInfo = ChatInfo()

        chatInfo.id = chatId
        chatInfo.type = type
        // First ChatInfo carries only the id, and bindIMGroupInfo replaces it once the group name
        // is known.
        findViewById<ChatLayout>(R.id.chatLayout).setChatInfo(chatInfo)
        // 添加自定义消息样式
        findViewById<ChatLayout>(R.id.chatLayout).getMessageLayout().setOnCustomMessageDrawListener(object :
            IOnCustomMessageDrawListener {
            override fun onDraw(parent: ICustomMessageViewGroup, msgInfo: MessageInfo) {
                // Every custom message is drawn by CustomMsgManager.
                CustomMsgManager.getInstance().showCustomMsg(mActivity, parent, msgInfo)
            }
        })
        addJourneyPublishAction()
        addInviteAction()
    }

    /**
     * 添加发起行程动作
     */
    private fun addJourneyPublishAction() {
        // 创建菜单项，图标和文字
        val addAction = InputMoreActionUnit()
        addAction.iconResId = R.drawable.ic_more_journey
        addAction.titleId = R.string.journey_publish
        addAction.setOnClickListener {
            // Blocks publishing until onModelRefresh has stored the member list.
            if (VMStr.isEmpty(groupUserIds)) {
                toast("未获取到群成员，无法发起行程")
                return@setOnClickListener
            }
            AppRouter.goJourneyPublish(this, partnerId!!, chatId, groupUserIds!!)
        }
        // Inserted at position 0, while the invite action in addInviteAction is appended at the
        // end.
        findViewById<ChatLayout>(R.id.chatLayout).getInputLayout().addAction(addAction, 0)
    }

    /**
     * 添加邀请人动作
     */
    private fun addInviteAction() {
        // 创建菜单项，图标和文字
        val addAction = InputMoreActionUnit()
        addAction.iconResId = R.drawable.ic_more_invite
        addAction.titleId = R.string.journey_invite
        addAction.setOnClickListener {
            // The picked contact comes back in onActivityResult under requestCodeInvite.
            AppRouter.goResult(this, "/App/ContactSelect", Constants.requestCodeInvite)
        }
        findViewById<ChatLayout>(R.id.chatLayout).getInputLayout().addAction(addAction)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return
            when (requestCode) {
                // Missing extras fall back to empty strings, except the title, which defaults to
                // "发起了行程", and the two int fields, which default to 1.
                Constants.requestCodeJourney -> {
                    val id = data.getStringExtra("id") ?: ""
                    val userId = data.getStringExtra("userId") ?: ""
                    // Local value, shadowing the partnerId field, which stays unchanged.
                    val partnerId = data.getStringExtra("partnerId") ?: ""
                    val avatar = data.getStringExtra("avatar") ?: ""
                    val partnerAvatar = data.getStringExtra("partnerAvatar") ?: ""
                    val nickname = data.getStringExtra("nickname") ?: ""
                    val partnerNickname = data.getStringExtra("partnerNickname") ?: ""
                    val title = data.getStringExtra("title") ?: "发起了行程"
                    val cancelReason = data.getStringExtra("cancelReason") ?: ""
                    val tripTurnStatus = data.getIntExtra("tripTurnStatus", 1)
                    val arrival = data.getStringExtra("arrival") ?: ""
                    val tripStartDate = data.getStringExtra("tripStartDate") ?: ""
                    val tripEndDate = data.getStringExtra("tripEndDate") ?: ""
                    val applyUserFrom = data.getIntExtra("applyUserFrom", 1)

                    mJourney = Journey(
                        id,
                        userId,
                        partnerId,
                        avatar,
                        partnerAvatar,
                        nickname,
                        partnerNickname,
                        title,
                        cancelReason,
                        tripTurnStatus,
                        arrival,
                        tripStartDate,
                        tripEndDate,
                        applyUserFrom
                    )
                    // The journey is kept in mJourney and posted into the chat as a custom
                    // message.
                    CustomMsgManager.getInstance().sendJourneyMsg(findViewById<ChatLayout>(R.id.chatLayout), mJourney!!)
                }

                Constants.requestCodeInvite -> {
                    val inviteUserId = data.getStringExtra("id") ?: ""
                    // An empty id shows a toast and sends no invite.
                    if (TextUtils.isEmpty(inviteUserId)) {
                        toast("用户信息错误，无法邀请")
                        return
                    }
                    mViewModel.inviteUserJoin(chatId, inviteUserId)
                }
            }
        }
    }

    /**
     * 初始化悬浮菜单
     */
    private fun initFloatMenu() {
        // Built once. Its items are cleared and rebuilt on every showMoreFloatMenu call.
        mFloatMenu = VMFloatMenu(this).apply {
            // 添加菜单监听
            setItemClickListener(object : VMFloatMenu.IItemClickListener {
                override fun onItemClick(index: Int) {
                    VMLog.d("点击了悬浮菜单 $index")
                    // The value is matched against the float ids in onFloatClick, and any other
                    // value does nothing.
                    onFloatClick(index)
                }
            })
            // 设置菜单背景
            setMenuBackground(R.drawable.shape_card_common_white)
        }
    }

    /**
     * 悬浮菜单点击事件
     */
    private fun onFloatClick(index: Int) {
        when (index) {
            floatIdMember -> member()
            floatIdExit -> exit()
            floatIdDissolve -> dissolve()
        }
    }

    /**
     * 显示悬浮菜单
     */
    private fun showMoreFloatMenu(view: View) {
        if (mIMGroupInfo == null) {
            toast("未获取到群信息，请稍后再试")
            return
        }
        // Items are rebuilt on each show, so the dissolve entry follows the current isGroupOwner.
        mFloatMenu.clearAllItem()
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdMember, "查看群成员", res = R.drawable.ic_menu_member))
        // floatIdDissolve is only added for the group owner.
        mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdExit, "退出群聊", res = R.drawable.ic_menu_quit_group))
        if (isGroupOwner) {
            mFloatMenu.addItem(VMFloatMenu.ItemBean(floatIdDissolve, "解散群聊", res = R.drawable.ic_menu_quit_group))
        }

        // Opens at the anchor's bottom-right corner, that is its x plus width and y plus height.
        mFloatMenu.showAtLocation(view, view.x.toInt() + view.width, view.y.toInt() + view.height)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "imGroupInfo") {
            bindIMGroupInfo(model.data as V2TIMGroupInfo)
        }
        if (model.type == "imGroupMemberList") {
            // Example: members with ids a, b and c give "a,b,c".
            groupUserIds = VMStr.listToStr((model.data as List<V2TIMGroupMemberFullInfo>).map {
                it.userID
            }, ",")
        }
        if (model.type == "exitGroup") {
            // Leaving and dissolving both end by deleting the local conversation "group_"+chatId.
            // Only the later "deleteConversation" result closes the screen.
            mViewModel.deleteConversation("group_${chatId}")
        }
        if (model.type == "dissolveGroup") {
            mViewModel.deleteConversation("group_${chatId}")
        }
        if (model.type == "deleteConversation") {
            // Finishes only after the conversation is deleted, so the chat is gone from the list
            // when the screen closes.
            finish()
        }
    }


    private fun bindIMGroupInfo(groupInfo: V2TIMGroupInfo?) {
        // A null value resets the menu gate and leaves the current title and chat info untouched.
        mIMGroupInfo = groupInfo
        mIMGroupInfo?.let {
            val groupInfo = ChatInfo()
            groupInfo.id = chatId
            groupInfo.chatName = it.groupName
            groupInfo.type = type
            // Replaces the id-only ChatInfo set in initChat with one that also carries the group
            // name.
            findViewById<ChatLayout>(R.id.chatLayout).setChatInfo(groupInfo)
            setTopTitle(it.groupName)
        }
    }

    /**
     * 群成员
     */
    private fun member() {
        // Opens the member list for this chatId.
        AppRouter.goGroupMemberList(chatId)
    }

    /**
     * 退出群聊
     */
    private fun exit() {
        // Success returns as "exitGroup" in onModelRefresh.
        mViewModel.exitGroup(chatId)
    }

    /**
     * 解散群聊
     */
    private fun dissolve() {
        // Success returns as "dissolveGroup" in onModelRefresh, and the menu only offers this to
        // the owner.
        mViewModel.dissolveGroup(chatId)
    }
}
