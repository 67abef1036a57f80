/*
 * Shows a one-to-one chat with the customer-service account whose id ARouter injects into chatId,
 * built on the IM chat layout with custom message rendering. initData injects the id, sets up the
 * panel, and asks MsgViewModel for the peer's profile and block status. onResume reloads the
 * message ticket cost and the current user. Every view-model result comes back through
 * onModelRefresh, keyed by a type string, which updates fields such as isBlack and
 * msgNeedTicketCount or closes the screen. Float-menu items and confirm dialogs start view-model
 * calls, and activity results either send a journey card or create a group chat with an invited
 * third user.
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMFloatMenu
import kotlinx.android.synthetic.main.activity_chat.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList

/**
 * Description 聊天详情界面，不存在同意拒绝关注操作
 */
@Route(path = "/App/CustomerService")
class ChatCustomerActivity : BVMActivity<MsgViewModel>() {

  /**
   * Peer profile, null until the "userInfo" refresh arrives; initChat and the invite branch both
   * check it before use.
   */
  var mUserInfo: User? = null
  /**
   * Last journey built from a requestCodeJourney result and sent as a custom message.
   */
  var mJourney: Journey? = null
  var isBlack = false
  var groupId: String? = null
  var groupName: String? = null

  lateinit var mUser: User
  lateinit var mFloatMenu: VMFloatMenu

  /**
   * Filled from the Intent only when ARouter.inject runs in initData, so any use of chatId before
   * that call throws the lateinit exception.
   */
  @Autowired
  lateinit var chatId: String

  /**
   * Tickets needed to unlock messaging, set by "loadCostTicketCount" and reset to 0 by "authMsg";
   * the show-cost listener reads it.
   */
  private var msgNeedTicketCount = 0

  /**
   * Ids that float-menu items report to onFloatClick.
   */
  private val floatIdReport = 16
  private val floatIdRemoveLike = 32
  private val floatIdAddBlack = 48
  private val floatIdRemoveBlack = 49
  private val floatIdShield = 64
  private val floatIdClear = 80

  /**
   * Copied into every ChatInfo this screen builds.
   */
  var type = 1 // 聊天类型 1 单聊 2 群聊
  var isFirst = true
  override fun layoutId(): Int {
    return R.layout.activity_chat
  }

  override fun initVM(): MsgViewModel {
    return getViewModel(MsgViewModel::class)
  }

  override fun initData() {
    // Must come first: initChat and the two loads below all read chatId.
    ARouter.getInstance().inject(this)
    // Falls back to an empty User when nobody is signed in, so mUser is always initialized.
    mUser = SignManager.getInstance().currUser ?: User()
    initChat()
    getMViewModel().loadUserInfo(chatId)
    getMViewModel().checkBlackStatus(chatId)
    chatLayout.setIsCustomerService(true)
  }

  override fun initUI() {
    super.initUI()
    // 绑定数据与视图
    (getMBinding() as ActivityChatBinding).viewModel = getMViewModel()

    hideSpace()//沉浸式状态栏
    initFloatMenu()
    // If the user holds enough tickets, offers to spend them. For example, with msgNeedTicketCount
    // 3 the cost_ticket text is formatted with "3" and the unlock label. Otherwise it offers the
    // VIP and free-ticket routes.
    chatLayout.inputLayout.setShowCostListener {
      if (EquityUtils.isEnoughTicket(msgNeedTicketCount)) {
        val des = VMStr.byRes(R.string.cost_ticket).format(
          msgNeedTicketCount.toString(),
          "解锁私信"
        )
        showCostTicketDialog(des)
      } else {
        showBecomeVipDialog(VMStr.byRes(R.string.to_become_common))
      }
    }
  }


  /**
   * Hides the lock overlay and tells the input bar that sending costs 0 tickets.
   */
  private fun setLockView() {
    lockLayout.visibility = View.GONE
    chatLayout.inputLayout.setSendMsgTicketCount(0)
  }


  /**
   * Each branch casts model.data to the type its producer sends; a mismatched payload throws
   * ClassCastException.
   */
  override fun onModelRefresh(model: BViewModel.UIModel) {
    when (model.type) {
      "userInfo" -> {
        mUserInfo = model.data as User
        bindIMUserInfo()
      }
      "deleteConversation" -> {
        // Skips finish when the activity is already finishing.
        if (getMActivity() != null && !getMActivity().isFinishing) finish()
      }
      "loadUserDetail" -> {
        mUser =
          SignManager.getInstance().currUser ?: User()
      }
      "checkBlackStatus" -> {
        isBlack = model.data as Boolean
      }
      "loadCostTicketCount" -> {
        msgNeedTicketCount = model.data as Int
        setLockView()
      }
      "authMsg" -> {
        msgNeedTicketCount = 0
        setLockView()
      }

      "createGroup" -> {
        // groupId and groupName were set in onActivityResult just before createGroup was called.
        AppRouter.goGroupChat(groupId!!, groupName!!)
      }
      "clearMsg" -> {
        // Rebuilds the panel so the cleared history is no longer shown.
        initChat()
      }
      "dislike" -> {
        // Removes the friendship in the IM SDK, then deletes the local conversation. The
        // asynchronous delete callback may also call finish after this one.
        delete(chatId)
        getMViewModel().deleteConversation(chatId)
        finish()
      }
      "addBlack" -> {
        isBlack = true
      }
      "removeBlack" -> {
        isBlack = false
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every return to the screen, so the unlock cost and the current user stay current
    // after visiting another screen.
    getMViewModel().loadCostTicketCount(1, chatId)
    getMViewModel().loadUserDetail()
  }

  override fun onBackPressed() {
    // Leaves the IM chat before finishing.
    onFinish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    // Ignores cancelled results and results without data.
    if (resultCode == Activity.RESULT_OK) {
      if (intent != null) {
        when (requestCode) {
          Constants.requestCodeJourney -> {
            // Missing extras become empty strings, the title defaults to "发起了行程", and both int
            // extras default to 1.
            val orderId = intent.getStringExtra("id") ?: ""
            val userId = intent.getStringExtra("userId") ?: ""
            val partnerId = intent.getStringExtra("partnerId") ?: ""
            val avatar = intent.getStringExtra("avatar") ?: ""
            val partnerAvatar = intent.getStringExtra("partnerAvatar") ?: ""
            val nickname = intent.getStringExtra("nickname") ?: ""
            val partnerNickname = intent.getStringExtra("partnerNickname") ?: ""
            val title = intent.getStringExtra("title") ?: "发起了行程"
            val cancelReason = intent.getStringExtra("cancelReason") ?: ""
            val tripTurnStatus = intent.getIntExtra("tripTurnStatus", 1)
            val arrival = intent.getStringExtra("arrival") ?: ""
            val tripStartDate = intent.getStringExtra("tripStartDate") ?: ""
            val tripEndDate = intent.getStringExtra("tripEndDate") ?: ""
            val applyUserFrom = intent.getIntExtra("applyUserFrom", 1)
            mJourney = Journey(
              orderId, userId, partnerId, avatar, partnerAvatar, nickname, partnerNickname,
              title, cancelReason, tripTurnStatus, arrival, tripStartDate, tripEndDate,
              applyUserFrom
            )
            CustomMsgManager.getInstance().sendJourneyMsg(chatLayout, mJourney!!)
          }
          Constants.requestCodeInvite -> {//邀请好友聊天，建立群聊
            val friendId = intent.getStringExtra("id") ?: ""
            val friendName = intent.getStringExtra("name") ?: ""
            if (TextUtils.isEmpty(friendId)) {
              toast("用户信息错误，无法邀请")
              return
            }
            val userInfo = mUserInfo
            if (userInfo == null) {
              toast("用户信息错误，无法邀请")
              return
            }
            //群聊唯一标识，“群聊创建时间戳+创建者id+私聊用户id”
            groupId = System.currentTimeMillis().toString() + "-" + mUser.info.id + "-" + chatId
            // Requires the "userInfo" refresh to have arrived; until then the invite stops above.
            groupName = mUser.info.nickname + "、" + userInfo.info.nickname + "、" + friendName
            // The member list holds the current user, the chat peer and the invited friend.
            getMViewModel().createGroup(groupId!!,
              groupName!!, listOf(mUser.info.id, userInfo.info.id, friendId))
          }
        }
      }
    }
  }


  /**
   * 绑定头像/昵称
   */
  private fun bindIMUserInfo() {
    // Does nothing until the peer profile has loaded. Once it has, the chat info uses the peer's
    // id and nickname, and the nickname becomes the screen title.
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
   * 初始化聊天面板
   */
  private fun initChat() {
    // 初始化聊天面板
    chatLayout.initDefault()
    // Hides the IM layout's own title bar in favour of the activity title set by setTopTitle.
    chatLayout.titleBar.visibility = View.GONE

    val chatInfo = ChatInfo()
    chatInfo.id = chatId
    chatInfo.type = type
    // On the first call from initData, mUserInfo is still null, so the name is filled later by
    // bindIMUserInfo.
    mUserInfo?.let { chatInfo.chatName = it.info.nickname }

    chatLayout.setChatInfo(chatInfo)
    // 自定义消息渲染
    chatLayout.messageLayout.setOnCustomMessageDrawListener { parent, messageInfo ->
      CustomMsgManager.getInstance()
        .showCustomMsg(getMActivity(), parent, messageInfo)
    }
  }

  /**
   * 初始化悬浮菜单
   */
  private fun initFloatMenu() {
    // Each menu item click is forwarded by index to onFloatClick.
    mFloatMenu = VMFloatMenu(this)
    mFloatMenu.setMenuBackground(R.drawable.shape_card_common_white)

    mFloatMenu.setItemClickListener(object : VMFloatMenu.IItemClickListener {
      override fun onItemClick(index: Int) {
        VMLog.d("点击了悬浮菜单 $index")
        onFloatClick(index)
      }
    })
  }

  private fun onFinish() {
    chatLayout.exitChat()
    finish()
  }


  /**
   * 悬浮按钮点击处理
   */
  private fun onFloatClick(id: Int) {
    // Maps the clicked id to its action; an id matching none of these is ignored.
    if (id == floatIdReport) {
      report()
    } else if (id == floatIdRemoveLike) {
      removeLike()
    } else if (id == floatIdAddBlack) {
      addBlack()
    } else if (id == floatIdRemoveBlack) {
      removeBlack()
    } else if (id == floatIdClear) {
      clearMsg()
    }
  }


  private fun checkIsFriend() {
  }


  /**
   * 用户聊天举报
   */
  private fun report() {
    // Opens the report screen for this chat peer with report type "1".
    AppRouter.goReport(chatId, "1")
  }

  /**
   * 屏蔽该用户
   */
  private fun shieldUser() {
    // Registers the dialog with the base activity before showing it; confirming blocks the user
    // the same way addBlack does.
    setMDialog(CommonDialog(this))
    val mDialog = getMDialog() as CommonDialog
    mDialog.setContent("屏蔽该用户后该用户给你发送的消息将不再提示")
    mDialog.setPositive("取消")
    mDialog.setConfirm("确定") {
      getMViewModel().addBlack(chatId)
    }
    mDialog.show()
  }

  /**
   * 加入黑名单
   */
  private fun addBlack() {
    // Confirming calls addBlack, whose "addBlack" refresh sets isBlack to true.
    setMDialog(CommonDialog(this))
    val mDialog = getMDialog() as CommonDialog
    mDialog.setContent("加入黑名单您将不再收到对方消息 并且该用户不会再推荐给您")
    mDialog.setPositive("取消")
    mDialog.setConfirm("确定") {
      getMViewModel().addBlack(chatId)
    }
    mDialog.show()
  }

  /**
   * 解除全部聊天记录
   */
  private fun clearMsg() {
    // On confirm, the "clearMsg" refresh re-initializes the panel.
    setMDialog(CommonDialog(this))
    val mDialog = getMDialog() as CommonDialog
    mDialog.setContent("你确定清空与该用户的聊天记录吗？")
    mDialog.setPositive("取消")
    mDialog.setConfirm("确定") {
      getMViewModel().clearMsg(chatId)
    }
    mDialog.show()
  }

  /**
   * 移除好友
   */
  private fun removeLike() {
    // Confirming passes 0 as the like/dislike argument for this peer.
    setMDialog(CommonDialog(this))
    val mDialog = getMDialog() as CommonDialog
    mDialog.setContent("你确定删除该好友吗？")
    mDialog.setPositive("取消")
    mDialog.setConfirm("确定") {
      getMViewModel().handleLikeOrDislike(chatId, 0)
    }
    mDialog.show()
  }

  /**
   * 移出黑名单
   */
  private fun removeBlack() {
    // Confirming calls removeBlack, whose "removeBlack" refresh sets isBlack to false.
    setMDialog(CommonDialog(this))
    val mDialog = getMDialog() as CommonDialog
    mDialog.setContent("加入黑名单您将不再收到对方消息 并且该用户不会再推荐给您")
    mDialog.setPositive("取消")
    mDialog.setConfirm("确定") {
      getMViewModel().removeBlack(chatId)
    }
    mDialog.show()
  }


  private fun showCostTicketDialog(text: String) {
    CommonPickerUtils.showCostTicket(getMActivity(), text, object : CommonCallBack<Int> {
      override fun callBack(result: Int) {
        // Any result other than negative spends the tickets; the "authMsg" refresh then sets the
        // cost to 0.
        if (result == CommonPickerUtils.negative) return
        getMViewModel().authMsg(chatId)
      }
    })
  }

  private fun showBecomeVipDialog(text: String) {
    CommonPickerUtils.showBecomeVipDialog(getMActivity(), text, object : CommonCallBack<Int> {
      override fun callBack(result: Int) {
        // Negative opens VIP top-up and positive opens free tickets; any other result does
        // nothing.
        when (result) {
          CommonPickerUtils.negative -> {
            AppRouter.go("/App/vipTopUp")
          }
          CommonPickerUtils.positive -> {
            AppRouter.go("/App/FreeTicket")
          }
        }
      }
    })
  }

  private fun delete(userId: String) {
    val infoList: MutableList<String> = ArrayList()
    infoList.add(userId)
    // Deletes the friendship in both directions for this single id.
    V2TIMManager.getFriendshipManager()
            .deleteFromFriendList(infoList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
              override fun onSuccess(r: List<V2TIMFriendOperationResult>?) {
                ToastUtil.toastShortMessage("好友已删除")
                // Lets other screens drop this user; then this screen closes.
                LDEventBus.post("eventDeleteFriend", userId)
                finish()
              }
              override fun onError(errorCode: Int, desc: String) {
                // On failure the screen stays open and shows the SDK error code and description.
                ToastUtil.toastShortMessage("Error code = $errorCode, desc = $desc")
              }
            })
  }
}
