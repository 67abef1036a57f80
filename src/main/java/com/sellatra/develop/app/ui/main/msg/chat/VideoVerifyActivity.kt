/*
 * Runs a one-to-one video verification call with the user given by chatId, either placing it or
 * answering it depending on callType, with a chat view embedded below the call. initData reads the
 * route extras, prepares the chat and asks the view model for the peer's profile. When that
 * profile arrives in onModelRefresh, bindIMUserInfo fills the header and either starts the call or
 * first shows an invitation. Status strings from the call layout go to showCallDialog, which
 * records progress in callStatus and opens a chain of dialogs: add friend, its result, then an
 * offer to submit the recorded stream (mStreamId) for offline review. The dialog chains close the
 * screen through onFinish.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityVideoVerifyBinding
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.ui.widget.InviteDialog
import com.sellatra.develop.app.utils.PermissionManager
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.CConstants
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.widget.CommonDialog
import com.tencent.liteav.AVCallManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.vmloft.develop.library.tools.utils.logger.VMLog

import kotlinx.android.synthetic.main.activity_video_verify.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 视频验证通话界面
 */
@Route(path = "/App/VideoVerify")
class VideoVerifyActivity : BVMActivity<MsgViewModel>() {

    /**
     * Id of the other party, used as the chat id, as the callee's userId and as one half of the
     * stream id.
     */
    @Autowired lateinit var chatId: String // 聊天 Id

    /**
     * Only the exact value "called" selects the answering side in initChat, bindIMUserInfo and
     * initVideoCall; onBackPressed instead checks for "call".
     */
    @Autowired lateinit var callType: String// called 接听方，call 发起方
    private lateinit var mUser: User // 当前用户信息
    /**
     * Stays null until the "userInfo" refresh arrives; while it is null, initVideoCall falls back
     * to an empty avatar and name.
     */
    var mUserInfo: User? = null

    /**
     * Conversation type given to every ChatInfo built here.
     */
    var type = 1
    /**
     * name and avatar are copied from mUserInfo in bindIMUserInfo and shown in the invite and
     * friend dialogs; they are empty until then.
     */
    var name = ""
    var avatar = ""
    /**
     * Keeps showCalledDialog from opening the invitation more than once.
     */
    var isShowCalled = false
    /**
     * Lets the call be configured and started only once, although the accept path, the reject path
     * and the permission result all call initVideoCall.
     */
    private var isInit = false
    /**
     * Call progress: 0 before any status, 1 accepted, 2 rejected, 3 timeout, busy or no response,
     * and 4 once the add-friend prompt has begun; showAddFriendDialog and onBackPressed branch on
     * it.
     */
    private var callStatus = 0
    /**
     * Stream id of this call, built in initChat and later submitted for offline review.
     */
    private lateinit var mStreamId:String

    override fun layoutId(): Int = R.layout.activity_video_verify

    override fun initVM(): MsgViewModel = getViewModel()

    /**
     * Injection must come first because every later step reads chatId and callType. On the
     * answering side, if the shared call engine is still waiting for an earlier call screen to
     * close, this screen closes at once without loading the chat or the profile.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
        // A missing signed-in user is replaced by an empty User, so mUser.info can always be read.
        mUser = SignManager.getInstance().currUser ?: User()
        VMLog.i("视频认证通话")
        if (callType == "called") {
            var trtcCall = TRTCAVCallImpl.sharedInstance(this@VideoVerifyActivity) as TRTCAVCallImpl
            if (trtcCall.isWaitingLastActivityFinished) {

                VMLog.d("忽略通话界面启动")
                onFinish()
                return
            }
        }
        initChat()
        // The result comes back through onModelRefresh with type "userInfo", which continues in
        // bindIMUserInfo.
        mViewModel.loadUserInfo(chatId)
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityVideoVerifyBinding).setViewModel(mViewModel)
        var trtcCall = TRTCAVCallImpl.sharedInstance(this@VideoVerifyActivity) as TRTCAVCallImpl
        // Clears the flag that onFinish sets and that initData checks before ignoring an answering
        // launch.
        trtcCall.isWaitingLastActivityFinished=false
        hideSpace()
        setTopIcon(0)
        Log.e("callTrace", "setCallId")
        CConstants.setCallId("", false)
        chatCallEndIV.setOnClickListener {
            chatVideoCallLayout.hangup()
        }
    }

    private fun initChat() {
        // The caller's id always comes first: when answering, the caller is chatId, and when
        // calling, it is the current user. Both ends therefore build the same id.
        mStreamId= if (callType == "called"){
            AVCallManager.getInstance().generateStreamId(chatId, mUser.info.id)
        }else{
            AVCallManager.getInstance().generateStreamId(mUser.info.id, chatId)
        }
        // Embeds the chat with its title bar hidden and voice and extra input turned off;
        // CustomMsgManager draws the custom messages.
        chatVideoCallLayout.chatLayout.initDefault()
        chatVideoCallLayout.chatLayout.titleBar.visibility = View.GONE
        val chatInfo = ChatInfo()
        chatInfo.id = chatId
        chatInfo.type = type
        chatVideoCallLayout.chatLayout.setChatInfo(chatInfo)
        chatVideoCallLayout.chatLayout.inputLayout.disableAudioInput(true)
        chatVideoCallLayout.chatLayout.inputLayout.disableMoreInput(true)
        chatVideoCallLayout.chatLayout.messageLayout.setOnCustomMessageDrawListener { group, info ->
            run {
                CustomMsgManager.getInstance().showCustomMsg(mActivity, group, info)
            }
        }
    }

    /**
     *  绑定 IM 用户信息
     */
    private fun bindIMUserInfo() {
        // Replaces the ChatInfo set in initChat with one that carries the peer's nickname. If the
        // profile is null, the header stays empty but the call logic below still runs.
        val chatInfo = ChatInfo()
        mUserInfo?.let {
            chatInfo.id = it.info.id
            chatInfo.chatName = it.info.nickname
            chatInfo.type = type
            chatVideoCallLayout.chatLayout.setChatInfo(chatInfo)
            avatar = it.info.avatar
            name = it.info.nickname
            chatTitleTV.text = name
            chatAgeTV.text = it.info.age.toString()
            // Only sex value 2 changes the age badge background; any other value keeps the layout
            // default.
            if (it.info.sex == 2) {
                chatAgeTV.setBackgroundResource(R.drawable.shape_match_sex_age_woman_bg)
            }
        }
        if (callType == "called") {
            // The answering side starts the call directly only when the video permissions are
            // already granted. Otherwise the invitation lets the user agree, which requests the
            // permissions through getPermission.
            if (PermissionManager.checkVideoCert(mActivity)) {
                initVideoCall()
            }else{
                showCalledDialog()
            }
        }else{
            initVideoCall()
        }
    }

    private fun getPermission() {
        PermissionManager.requestVideoCert(mActivity, object : CommonCallBack<Boolean> {
            override fun callBack(obj: Boolean) {
                obj.run {
                    // Both branches start the call first, because accept and reject act on a
                    // started call; a refusal also rejects the call and closes the screen.
                    if (this) {
                        initVideoCall()
                        chatVideoCallLayout.accept()
                    } else {
                        initVideoCall()
                        chatVideoCallLayout.reject()
                        onFinish()
                    }

                }
            }
        })
    }

    private fun initVideoCall() {
        if (isInit)return
        isInit=true
        chatVideoCallLayout.setVerify(true)
        // Every status string from the layout is routed to showCallDialog.
        chatVideoCallLayout.setCallStatusListener { status ->
            VMLog.d("通话状态 $status")
            showCallDialog(status)
        }
        val userModel = UserModel()
        // The peer is described by chatId, profile fields and the IM user signature from the
        // TUIKit config.
        userModel.userId = chatId
        userModel.userAvatar = mUserInfo?.info?.avatar ?: ""
        userModel.userName = mUserInfo?.info?.nickname ?: ""
        userModel.userSig = TUIKitConfigs.getConfigs().generalConfig.userSig
        // The answering side starts in called mode with null as the third argument; the calling
        // side places a call to a one-element callee list.
        if (callType == "called") {
            chatVideoCallLayout.startCalled(this, userModel, null)
        } else {
            val callees = arrayListOf<UserModel>()
            callees.add(userModel)
            chatVideoCallLayout.startCall(this, callees)
        }
    }

    /**
     * Sets the engine's waiting flag before tearing down the call and leaving the chat, then posts
     * "eventNotifyFriend" with a User that holds only chatId.
     */
    private fun onFinish() {
        var trtcCall = TRTCAVCallImpl.sharedInstance(this@VideoVerifyActivity) as TRTCAVCallImpl
        trtcCall.isWaitingLastActivityFinished=true
        chatVideoCallLayout.destroy()
        chatVideoCallLayout.chatLayout.exitChat()
        LDEventBus.post("eventNotifyFriend", User(User.Info(chatId)))
        finish()
    }

    private fun showAddFriendDialog() {
        // Status 0 calls onFinish. With status 1 the prompt continues. Values 2 to 4 return
        // without a dialog, so a repeated "callend" after the status becomes 4 shows nothing.
        when (callStatus) {
            0 -> onFinish()
            1 -> {}
            else -> return
        }
        callStatus = 4
        // Calls where the layout's time is above 5 close without the prompt; for example, time 6
        // closes and time 5 shows the dialog.
        if (chatVideoCallLayout.time > 5) {
            onFinish()
            return
        }
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("是否添加[$name]为好友？")
        // Declining leads to a confirmation. Adding calls addFriend with 1, and the answer arrives
        // as "addFriend" in onModelRefresh.
        dialog.setPositive("残忍拒绝", View.OnClickListener {
            showNotAddFriendDialog()
        })
        dialog.setConfirm("添加好友", View.OnClickListener {
            mViewModel.addFriend(chatId, 1)
        })
        dialog.show()
    }

    /**
     * status is friendStatus from "addFriend", or 2 from "rejectFriend". A status of 1 means both
     * agreed, and a system message is then sent into the chat. A status of 2 means a missed match,
     * and any other value means waiting for the other side. Every status except 1 posts
     * "eventNotifyConversation" with chatId, and confirming always leads to the offline-video
     * offer.
     */
    private fun showAddResult(status: Int) {
        when (status) {
            1 -> {}
            else -> LDEventBus.post("eventNotifyConversation", chatId)
        }
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        when (status) {
            1 -> {
                dialog.setContent("你已和[$name]成为好友，可至聊天-好友查看聊天")
                CustomMsgManager.getInstance().sendSystemMsg(
                    chatVideoCallLayout.chatLayout,
                    "恭喜配对成功，，如果鼓不起勇气和陌生人单独出行，可以邀请朋友也来回首进行配对，四人一起出游哦！"
                )
            }
            2 -> dialog.setContent("很遗憾你们擦肩而过，您可以再看看其他人，寻找新伙伴")
            else -> dialog.setContent("你已添加对方，等待对方操作")
        }
        dialog.setPositive("")
        dialog.setConfirm("确定", View.OnClickListener {
            showSubOfflineVideoDialog()
        })
        dialog.show()
    }

    /**
     * Handles timeout, busy and no response. The answering side closes without a message; only the
     * caller sees the notice before closing.
     */
    private fun showBuyDialog() {
        if (callType == "called") {
            onFinish()
            return
        }
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("对方正忙，未接通视频通话，你可以稍后在聊天列表与对方沟通尝试")
        dialog.setPositive("")
        dialog.setConfirm("确定", View.OnClickListener {
            onFinish()
        })
        dialog.show()
    }

    private fun showCallDialog(status: String) {
        // Keeps dialogs from opening on a screen that is already closing; unknown status strings
        // are ignored.
        if (isFinishing) return
        when (status) {
            "called" -> showCalledDialog()
            "reject" -> {
                callStatus = 2
                showRejectDialog()
            }
            "timeout" -> {
                callStatus = 3
                showBuyDialog()
            }
            "busy" -> {
                callStatus = 3
                showBuyDialog()
            }
            "cancel" -> {
                onFinish()
            }
            "noresp" -> {
                callStatus = 3
                showBuyDialog()
            }
            "accept" -> {
                callStatus = 1
                chatVideoCallLayout.setCallTips("请抓住机会，努力争取最佳印象哦~")
            }
            "callend" -> {
                showAddFriendDialog()
            }
        }
    }

    private fun showCalledDialog() {
        if (isShowCalled) return
        mDialog = InviteDialog(this)
        val dialog = mDialog as InviteDialog
        dialog.setContent("[$name] 想要和您进行视频验证，请问您是否同意 ？")
        dialog.setAvatar(avatar)
        dialog.setPositive("拒绝", View.OnClickListener {
            // Rejecting still calls initVideoCall so the layout has a call to reject; agreeing
            // requests the permissions first.
            initVideoCall()
            chatVideoCallLayout.reject()
            onFinish()
        })
        dialog.setConfirm("同意", View.OnClickListener {
            getPermission()
        })
        dialog.show()
        isShowCalled = true
    }

    /**
     * 显示不加好友弹窗
     */
    private fun showNotAddFriendDialog() {
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("你确定不要和[$name]成为好友？")
        dialog.setPositive("再想想", View.OnClickListener {
            // Restores status 1, because showAddFriendDialog set it to 4 and would otherwise
            // return without a dialog.
            callStatus = 1
            showAddFriendDialog()
        })
        dialog.setConfirm("确定", View.OnClickListener {
            // Sends addFriend with 0; the outcome returns through onModelRefresh.
            mViewModel.addFriend(chatId, 0)
        })
        dialog.show()
    }

    private fun showRejectDialog() {
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("对方正忙，已拒绝你发起的视频频通话，你可以稍后在聊天列表与对方沟通尝试")
        dialog.setPositive("")
        dialog.setConfirm("确定", View.OnClickListener {
            onFinish()
        })
        dialog.show()
    }


    private fun showSubOfflineVideoDialog() {
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("刚刚的视频已存储，是否提交审核作为离线视频验证使用？")
        dialog.setPositive("取消", View.OnClickListener {
            onFinish()
        })
        dialog.setConfirm("提交", View.OnClickListener {
            // Submits the current user's mobile and the stream id from initChat; success arrives
            // as "subOfflineVideo".
            mViewModel.subOfflineVideo(
                (SignManager.getInstance().currUser ?: User()).info.mobile,
                mStreamId
            )
        })
        dialog.show()
    }

    private fun showSubOfflineVideoResult() {
        mDialog = CommonDialog(this)
        val dialog = mDialog as CommonDialog
        dialog.setContent("视频已提交后台审核，后续可以使用离线视频验证功能")
        dialog.setPositive("")
        dialog.setConfirm("确定", View.OnClickListener {
            onFinish()
        })
        dialog.show()
    }

    /**
     * Dispatches view model results by type string, and each type opens the next step of the flow.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "userInfo") {
            mUserInfo = model.data as User
            bindIMUserInfo()
        }
        if (model.type == "addFriend") {
            val common: Common = (model.data as Common)
            showAddResult(common.friendStatus)
        }
        if (model.type == "rejectFriend") {
            showAddResult(2)
        }
        if (model.type == "subOfflineVideo") {
            showSubOfflineVideoResult()
        }
    }

    override fun onBackPressed() {
        // Back does nothing while a dialog is showing. The caller always hangs up, while the
        // answering side hangs up only after acceptance (status 1) and otherwise rejects. super is
        // not called, so back never closes the screen by itself.
        if ((mDialog != null && mDialog!!.isShowing)) return
        if (callType == "call") {
            chatVideoCallLayout.hangup()
        } else {
            if (callStatus == 1) {
                chatVideoCallLayout.hangup()
            } else {
                chatVideoCallLayout.reject()
            }
        }

    }
}
