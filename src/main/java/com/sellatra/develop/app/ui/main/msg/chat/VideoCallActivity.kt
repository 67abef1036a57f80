/*
 * Runs a one-to-one video call screen, opened through the router with a chat id and a call type of
 * "call" (placing) or "called" (receiving). Startup sets up the embedded chat panel and asks the
 * view model for the peer's profile. When the profile arrives, the header is filled and the call
 * starts, unless an incoming call lacks video permission, in which case an invite dialog comes
 * first. After that, status strings from the call layout set callStatus and pick which dialog to
 * show. onFinish sets a flag on the shared call instance, initData checks it for incoming calls,
 * and initUI clears it.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.databinding.ActivityVideoCallBindingImpl
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.ui.widget.InviteDialog
import com.sellatra.develop.app.utils.PermissionManager
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.CConstants
import com.sellatra.develop.library.common.widget.CommonDialog
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.vmloft.develop.library.tools.utils.logger.VMLog

import kotlinx.android.synthetic.main.activity_video_call.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 视频通话
 */
@Route(path = "/App/Video")
class VideoCallActivity : BVMActivity<MsgViewModel>() {

    /**
     * Chat type given to both ChatInfo objects built here.
     */
    var type = 1
    @Autowired
    lateinit var chatId: String
    @Autowired
    lateinit var callType: String  // call 为主动发起    called 为被呼叫
    var isShowCalled = false // 已经展示呼叫弹窗
    /**
     * Starts at 0 and is set only by showCallDialog; onBackPressed on the receiving side hangs up
     * only when it is 1 and otherwise rejects.
     */
    private var callStatus = 0 // 发起方通话是否接通 1 接通 2 拒绝 3 未接通

    var mUserInfo: User? = null
    var mIMUserInfo: V2TIMUserFullInfo? = null

    override fun layoutId(): Int {
        return R.layout.activity_video_call
    }

    override fun initVM(): MsgViewModel {
        return getViewModel(MsgViewModel::class)
    }

    override fun initData() {
        // Must run before chatId or callType is read, since both are lateinit and throw until the
        // router extras are copied in.
        ARouter.getInstance().inject(this);
        VMLog.i("视频通话")
        if (callType == "called") {
            val trtcCalling = TRTCAVCallImpl.sharedInstance(this) as TRTCAVCallImpl
            // The flag is set by onFinish, so an incoming-call screen that opens while it is still
            // set closes at once without loading anything.
            if (trtcCalling.isWaitingLastActivityFinished) {
                // 忽略界面启动
                VMLog.d("忽略通话界面启动")
                onFinish()
                return;
            }
        }

        initChat()
        // The profile comes back through onModelRefresh with type "userInfo", which leads on to
        // bindIMUserInfo.
        mViewModel.loadUserInfo(chatId)
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityVideoCallBindingImpl).setViewModel(mViewModel)
        val trtcCalling = TRTCAVCallImpl.sharedInstance(this) as TRTCAVCallImpl
        // Clears the flag that onFinish sets.
        trtcCalling.isWaitingLastActivityFinished = false

        hideSpace()
        setTopIcon(0)
        Log.e("devuser", "setCallId")
        CConstants.setCallId("", false)

        chatCallEndIV.setOnClickListener {
            chatVideoCallLayout.hangup()
        }

    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "userInfo") {
            mUserInfo = model.data as User
            bindIMUserInfo()
        }
    }

    override fun onBackPressed() {
        // Back does nothing while a dialog is showing, so the dialog's own buttons must be used.
        if (mDialog != null && mDialog!!.isShowing) {
            return
        }
        // The caller always hangs up; the receiver hangs up only after an accepted call and
        // otherwise rejects.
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

    /**
     * 绑定IM用户信息
     */
    private fun bindIMUserInfo() {
        mUserInfo?.let {
            var chatInfo = ChatInfo()
            // info!! throws if the loaded profile carries no info.
            chatInfo.id = it.info!!.id
            chatInfo.chatName = it.info!!.nickname
            chatInfo.type = type
            chatVideoCallLayout.chatLayout.chatInfo = chatInfo

            // Kept for showCalledDialog, which builds the invite text and avatar from them.
            avatar = it.info!!.avatar
            name = it.info!!.nickname
            chatTitleTV.text = it.info!!.nickname
            chatAgeTV.text = it.info!!.age.toString()
            if (it.info!!.sex == 2) {
                chatAgeTV.setBackgroundResource(R.drawable.shape_match_sex_age_woman_bg)
            }
        }
        if (callType == "called") {
            // With permission already granted the call starts directly; the invite dialog can
            // still appear later through the "called" status.
            if (PermissionManager.checkVideoCert(mActivity)) {
                // 已经授权
                initVideoCall()
            } else {
                showCalledDialog()
            }
        } else {
            initVideoCall()
        }
    }

    private fun getPermission() {
        PermissionManager.requestVideoCert(mActivity, object : CommonCallBack<Boolean> {
            override fun callBack(obj: Boolean) {
                if (obj) {
                    // initVideoCall runs before accept or reject so the call layout has been
                    // started with the peer.
                    initVideoCall()
                    chatVideoCallLayout.accept()
                } else {
                    initVideoCall()
                    // Permission refused: the incoming call is rejected and the screen closes.
                    chatVideoCallLayout.reject()
                    onFinish()
                }
            }
        })
    }

    private fun initChat() {
        chatVideoCallLayout.chatLayout.initDefault()
        chatVideoCallLayout.chatLayout.titleBar.visibility = View.GONE
        val chatInfo = ChatInfo()
        chatInfo.id = chatId
        chatInfo.type = type
        chatVideoCallLayout.chatLayout.chatInfo = chatInfo

        chatVideoCallLayout.chatLayout.inputLayout.disableAudioInput(true)
        chatVideoCallLayout.chatLayout.inputLayout.disableMoreInput(true)

        chatVideoCallLayout.chatLayout.messageLayout.setOnCustomMessageDrawListener { parent, info ->
            CustomMsgManager.getInstance().showCustomMsg(mActivity, parent, info)
        }
    }

    private var isInit = false
    private fun initVideoCall() {
        // Guards against repeated starts, since bindIMUserInfo, getPermission and the invite
        // dialog's reject button can all reach here.
        if (isInit) return
        isInit = true
        chatVideoCallLayout.setCallStatusListener {
            VMLog.d("通话状态 $it")
            showCallDialog(it)
        }

        var callUser = UserModel()
        callUser.userId = chatId
        // Empty strings are used when the profile or its info is not yet loaded.
        callUser.userAvatar = mUserInfo?.info?.avatar ?: ""
        callUser.userName = mUserInfo?.info?.nickname ?: ""
        callUser.userSig = TUIKitConfigs.getConfigs().generalConfig.userSig
        // The receiver passes the single peer, while the caller passes a list holding just that
        // peer.
        if (callType == "called") {
            chatVideoCallLayout.startCalled(this, callUser, null)
        } else {
            var list = mutableListOf<UserModel>()
            list.add(callUser)
            chatVideoCallLayout.startCall(this, list)
        }
    }

    private fun onFinish() {
        val trtcCalling = TRTCAVCallImpl.sharedInstance(this) as TRTCAVCallImpl
        // Tells the next incoming-call screen to close itself (see initData) until initUI clears
        // the flag.
        trtcCalling.isWaitingLastActivityFinished = true
        chatVideoCallLayout.destroy()
        chatVideoCallLayout.chatLayout.exitChat()
        finish()
    }

    /**
     * 展示对方已经拒绝的弹窗
     */
    private fun showRejectDialog() {
        // Only the receiving side sees this dialog; the placing side returns here without showing
        // anything or finishing.
        if (callType == "call") return
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).setContent("对方正忙，已拒绝你发起的视频频通话\n 你可以在匹配成功列表与对方沟通")
        (mDialog as CommonDialog).setPositive("")
        (mDialog as CommonDialog).setConfirm("确定", { onFinish() })
        mDialog!!.show()
    }

    /**
     * 展示未接通弹窗
     */
    private fun showBuyDialog() {
        // An unanswered call closes the caller's screen at once, while the receiver gets a dialog
        // that closes it on confirm.
        if (callType == "call") {
            onFinish()
            return
        }
        mDialog = CommonDialog(this)
        (mDialog as CommonDialog).setContent("对方正忙，未接通视频通话\n 你可以在匹配成功列表查看，稍后尝试")
        (mDialog as CommonDialog).setPositive("")
        (mDialog as CommonDialog).setConfirm("确定", { onFinish() })
        mDialog!!.show()
    }

    var avatar = ""
    var name = ""
    /**
     * 展示被呼叫弹窗
     */
    private fun showCalledDialog() {
        // isShowCalled ensures at most one invite dialog, whether it comes from bindIMUserInfo or
        // the "called" status.
        if (isShowCalled) return
        mDialog = InviteDialog(this)
        (mDialog as InviteDialog).setContent("[$name] 想要和您进行视频通话请问您是否同意 ？")
        (mDialog as InviteDialog).setAvatar(avatar)
        (mDialog as InviteDialog).setPositive("拒绝", {
            // Reject also starts the call layout first, so reject has an active call before the
            // screen closes.
            initVideoCall()
            chatVideoCallLayout.reject()
            onFinish()
        })
        (mDialog as InviteDialog).setConfirm("同意", { getPermission() })
        mDialog!!.show()
        isShowCalled = true
    }

    /**
     * 展示通话弹窗
     */
    private fun showCallDialog(call: String) {
        // Status events that arrive while the activity is finishing are dropped, so no dialog
        // opens on a closing screen.
        if (isFinishing) return
        when (call) {
            "accept" -> {
                callStatus = 1
                chatVideoCallLayout.setCallTips("请抓住机会，努力争取最佳印象哦~")
            }
            "reject" -> {
                callStatus = 2
                showRejectDialog()
            }
            "timeout" -> {
                // "timeout", "noresp" and "busy" are all handled alike as status 3.
                callStatus = 3
                showBuyDialog()
            }
            "noresp" -> {
                callStatus = 3
                showBuyDialog()
            }
            "busy" -> {
                callStatus = 3
                showBuyDialog()
            }
            "callend" -> {
                // A normal end or a cancel closes the screen without a dialog.
                onFinish()
            }
            "cancel" -> {
                onFinish()
            }
            "called" -> {
                // The receiver sees the invite, or nothing if it is already shown.
                showCalledDialog()
            }
        }
    }
}
