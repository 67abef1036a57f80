/*
 * Wraps the Tencent IM SDK (V2TIMManager) and TUIKit in one shared object whose suspend methods
 * return APIResult values. Each suspend method moves to Dispatchers.IO, presets a result, starts
 * one SDK call with a callback, and blocks that IO thread on a one-count CountDownLatch until
 * onSuccess or onError replaces the result and counts down. init must run before the other calls:
 * it configures TUIKit and registers listeners that turn incoming messages into notifications and
 * LDEventBus posts. auth logs in and starts offline push, and exit and unInit log out and tear the
 * SDK down.
 */
package com.sellatra.develop.app.im

import android.content.Context
import android.util.Log
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.notify.NotifyManager
import com.sellatra.develop.app.push.OfflinePushConfig
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.image.IMGLoader
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.vmloft.develop.library.tools.utils.logger.VMLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/**
 * Describe IM功能管理
 */
class IMManager {

  /**
   * Holds the one shared IMManager; the lazy delegate is synchronized by default, so the first
   * access from any thread builds it exactly once.
   */
  companion object {
    /**
     * Describe 单例
     */
    val instance: IMManager by lazy {
      IMManager()
    }
    /**
     * The property getter of instance already compiles to getInstance() on the JVM, so this
     * function is renamed to sharedInstance to avoid a clashing JVM signature.
     */
    @JvmName("sharedInstance") fun getInstance() = instance
  }

  /**
   * Describe 添加到黑名单
   * @param userId String 对方UID
   */
  suspend fun addBlack(userId: String): APIResult<String> = withContext(Dispatchers.IO) {
    // Preset success: onSuccess only counts down, so a successful call returns this message. The
    // callback writes result on an SDK thread, and countDown/await make that write visible to the
    // reading thread.
    var result: APIResult<String> = APIResult.Success(msg = "添加黑名单完成")
    val countDownLatch = CountDownLatch(1)
    // The per-user operation results given to onSuccess are not inspected; only onError turns the
    // outcome into an Error.
    V2TIMManager.getFriendshipManager().addToBlackList(arrayListOf<String?>(userId).toMutableList(), object : V2TIMValueCallback<MutableList<V2TIMFriendOperationResult>> {
      override fun onSuccess(t: MutableList<V2TIMFriendOperationResult>?) {
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    // Blocks the IO thread, not just the coroutine, with no timeout; the method returns only after
    // one of the two callbacks runs.
    countDownLatch.await()
    result
  }

  /**
   * Describe IM 授权
   * @param userId String 用户ID
   * @param userSig String 用户签名
   */
  suspend fun auth(userId: String, userSig: String): APIResult<String> = withContext(Dispatchers.IO) {
    Log.e("send p111", "auth")
    var result: APIResult<String> = APIResult.Success(msg = "登录成功")
    val countDownLatch = CountDownLatch(1)
    TUIKit.login(userId, userSig, object : IUIKitCallBack {
      override fun onError(module: String, code: Int, desc: String) {
        VMLog.e("IM 登录失败 $module $code $desc")
        result = APIResult.Error(code = code.toString(), error = desc)
        countDownLatch.countDown()
      }

      override fun onSuccess(data: Any?) {
        // Offline push is set up only after a successful login and before the latch is released,
        // so it has started by the time auth returns.
        OfflinePushConfig.init()
        VMLog.d("IM 登录成功 $data")
        countDownLatch.countDown()
      }

    })
    countDownLatch.await()
    result
  }

  /**
   * Describe 判断对方在不在黑名单中
   * @param userId String 对方UID
   */
  suspend fun checkBlackStatus(userId: String): APIResult<Boolean> = withContext(Dispatchers.IO) {
    // Placeholder with no data; both callbacks overwrite it before the latch opens.
    var result: APIResult<Boolean> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<MutableList<V2TIMFriendInfo>?> {
      override fun onSuccess(resultList: MutableList<V2TIMFriendInfo>?) {
        result = APIResult.Success(data = false)
        // Linear scan of the whole blacklist; the first matching userID gives true. For example,
        // blacklist [a, b] and userId b gives true, and an empty blacklist gives false.
        for (temp in resultList!!) {
          if (temp.userID == userId) {
            result = APIResult.Success(data = true)
            break
          }
        }
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe 清空会话
   * @param conversationId String 会话ID
   */
  suspend fun clearMsg(conversationId: String): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    val start = System.currentTimeMillis()
    // Fetches at most 30 C2C messages for this ID, with null as the starting message, so each call
    // deletes at most one page. With 45 messages, one call deletes 30 and leaves 15 for a later
    // call.
    V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversationId, 30, null, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
      override fun onSuccess(list: MutableList<V2TIMMessage>) {
        if (list.isEmpty()) {
          result = APIResult.Success(msg = "清空会话成功")
          countDownLatch.countDown()
          // Returns before deleteMessages is reached; the latch has already been counted down, so
          // await still opens.
          return
        }
        V2TIMManager.getMessageManager().deleteMessages(list, object : V2TIMCallback {
          override fun onSuccess() {
            // The list cannot be empty here because the empty case returned above, so a deleted
            // page yields an empty msg. Only a fetch that finds nothing yields the "清空会话成功"
            // message, which lets a caller tell that nothing is left.
            result = if (list.isEmpty()) {
              APIResult.Success(msg = "清空会话成功")
            } else {
              APIResult.Success(msg = "")
            }
            countDownLatch.countDown()
          }

          override fun onError(code: Int, desc: String?) {
            result = APIResult.Error(code = code.toString(), error = desc!!)
            countDownLatch.countDown()
          }
        })
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()

    val end = System.currentTimeMillis()
    VMLog.d("耗时 ${(end - start)}")
    // 保证整个操作至少持续 1 秒
    if (end - start < 1000) {
      // Pads the total time to one second by blocking the IO thread. For example, 300 ms elapsed
      // gives a 700 ms sleep, and 1200 ms elapsed gives no sleep.
      Thread.sleep(1000 - (end - start))
    }
    result
  }

  /**
   * Describe 创建群
   * @param groupId String 群UID
   * @param groupName String 群名
   */
  suspend fun createGroup(groupId: String, groupName: String, memberIds: List<String>): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "创建成功")
    val countDownLatch = CountDownLatch(1)
    val groupInfo = V2TIMGroupInfo()
    groupInfo.groupID = groupId
    groupInfo.groupName = groupName
    // The group type string "Work" is passed to the SDK unchanged.
    groupInfo.groupType = "Work"

    val list = mutableListOf<V2TIMCreateGroupMemberInfo>()
    // Each member ID becomes a create-member entry with only userID set; an empty memberIds list
    // sends an empty member list.
    for (i in memberIds) {
      list.add(V2TIMCreateGroupMemberInfo().apply {
        userID = i
      })
    }

    V2TIMManager.getGroupManager().createGroup(groupInfo, list, object : V2TIMValueCallback<String> {
      override fun onSuccess(msg: String?) {
        // On success, the string the SDK returns replaces the preset "创建成功" message.
        result = APIResult.Success(msg = msg!!)
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe 删除会话
   * @param conversationId String 会话ID
   */
  suspend fun deleteConversation(conversationId: String): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "删除会话成功")
    val countDownLatch = CountDownLatch(1)
    // The ID is passed as given, unlike getConversation, which adds a "c2c_" prefix itself.
    V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
      override fun onSuccess() {
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe 解散群组
   * @param groupId String 群组ID
   */
  suspend fun dissolveGroup(groupId: String): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "解散群组成功")
    val countDownLatch = CountDownLatch(1)
    // This calls dismissGroup, which disbands the group for all members.
    V2TIMManager.getInstance().dismissGroup(groupId, object : V2TIMCallback {
      override fun onSuccess() {
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe IM 退出
   */
  fun exit() {
    // Not suspending: it returns before logout finishes, and both outcomes are only logged.
    TUIKit.logout(object : IUIKitCallBack {
      override fun onSuccess(data: Any?) {
        VMLog.e("IM 退出成功 $data")
      }

      override fun onError(module: String?, code: Int, desc: String?) {
        VMLog.e("IM 退出失败 $module $code $desc")
      }
    })
  }

  /**
   * Describe === 退出群聊
   * @param groupId String 群ID
   */
  suspend fun exitGroup(groupId: String): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "推出群组成功")
    val countDownLatch = CountDownLatch(1)
    // quitGroup removes only the logged-in user, whereas dissolveGroup dismisses the group for
    // everyone.
    V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
      override fun onSuccess() {
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 获取与指定用户的会话
   */
  suspend fun getConversation(conversationId: String): APIResult<V2TIMConversation?> = withContext(Dispatchers.IO) {
    var result: APIResult<V2TIMConversation?> = APIResult.Success(msg = "获取会话成功")
    val countDownLatch = CountDownLatch(1)
    // Builds the SDK conversation ID from the argument, so "123" becomes "c2c_123"; callers pass
    // the bare ID without a prefix.
    V2TIMManager.getConversationManager().getConversation("c2c_${conversationId}", object : V2TIMValueCallback<V2TIMConversation> {
      override fun onSuccess(conversation: V2TIMConversation) {
        result = APIResult.Success(msg = "获取会话成功", data = conversation)
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 获取IM群信息
   * @param groupId String 群ID
   */
  suspend fun getIMGroupInfo(groupId: String): APIResult<V2TIMGroupInfo?> = withContext(Dispatchers.IO) {
    var result: APIResult<V2TIMGroupInfo?> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    V2TIMManager.getGroupManager().getGroupsInfo(arrayListOf<String?>(groupId).toMutableList(), object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {
      override fun onSuccess(resultList: MutableList<V2TIMGroupInfoResult>?) {
        // Only one group ID was requested, so the groupInfo of the first result entry is returned
        // as data.
        result = APIResult.Success(msg = "", data = resultList!![0].groupInfo)
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 获取群成员列表
   * @param groupId String 群ID
   */
  suspend fun getIMGroupMemberList(groupId: String): APIResult<List<V2TIMGroupMemberFullInfo>?> = withContext(Dispatchers.IO) {
    var result: APIResult<List<V2TIMGroupMemberFullInfo>?> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    // Filter 0 and starting sequence 0 request the first page; only that page's memberInfoList is
    // returned, and the next sequence in the result is not followed.
    V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
      override fun onSuccess(infoResult: V2TIMGroupMemberInfoResult?) {
        result = APIResult.Success(msg = "", data = infoResult!!.memberInfoList)
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 获取用户信息
   * @param userId String 用户ID
   */
  suspend fun getIMUserInfo(userId: String): APIResult<V2TIMUserFullInfo?> = withContext(Dispatchers.IO) {
    var result: APIResult<V2TIMUserFullInfo?> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    V2TIMManager.getInstance().getUsersInfo(arrayListOf<String?>(userId).toMutableList(), object : V2TIMValueCallback<MutableList<V2TIMUserFullInfo>> {
      override fun onSuccess(resultList: MutableList<V2TIMUserFullInfo>?) {
        // One user ID was requested, so the first profile in the list is returned.
        result = APIResult.Success(msg = "", data = resultList!![0])
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 初始化 IM
   */
  fun init(context: Context) {
    // The config objects are replaced before TUIKit.init so that init reads them: read status is
    // hidden, audio and video calls are enabled, and the SDK and custom-face configs use defaults.
    val configs = TUIKit.getConfigs()
    configs.generalConfig = GeneralConfig()
    configs.generalConfig.showRead = false
    configs.generalConfig.supportAVCall = true
    configs.sdkConfig = V2TIMSDKConfig()
    configs.customFaceConfig = CustomFaceConfig()
    TUIKit.init(context, Constants.timId(), configs)
    TUIKit.addIMEventListener(object : IMEventListener() {
      override fun onNewMessage(msg: V2TIMMessage) {
        VMLog.d("收到新消息 $msg")
        // Builds the notification text by checking element types in order, so the first non-null
        // one wins: text, then image, then custom data, then a generic fallback.
        val result = when {
          msg.textElem != null -> {
            msg.textElem.text
          }
          msg.imageElem != null -> {
            "[图片]"
          }
          msg.customElem != null -> {
            // Custom data is read as a JSON object with a "msgType" field; a missing field gives 0
            // and falls to the default label. Data that is not valid JSON is read as having no fields.
            val json = try {
              JSONObject(String(msg.customElem.data))
            } catch (e: JSONException) {
              JSONObject()
            }
            // Worked example: {"msgType":3,"msgData":{"systemText":"hi"}} gives "hi",
            // {"msgType":1} gives "[行程]", and {"msgType":9} gives "[自定义消息]".
            when (json.optInt("msgType")) {
              1 -> "[行程]"
              2 -> "[离线验证视频]"
              // For type 3 the text is taken from msgData.systemText; a missing msgData or
              // systemText gives an empty string.
              3 -> json.optJSONObject("msgData")?.optString("systemText") ?: ""
              else -> "[自定义消息]"
            }
          }
          else -> {
            "收到一条新消息"
          }
        }
        // Each message TUIKit reports produces one notification with the preview text, the sender
        // nickname and the message ID.
        NotifyManager.sendNotify(result, msg.nickName, msg.msgID)
      }
    })
    // For every received C2C or group message, text or custom, "eventNotifyMsg" is posted with
    // "1"; the content itself is not forwarded.
    V2TIMManager.getInstance().addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
      override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
        super.onRecvC2CCustomMessage(msgID, sender, customData)
        LDEventBus.post("eventNotifyMsg", "1")
      }

      override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
        super.onRecvC2CTextMessage(msgID, sender, text)
        LDEventBus.post("eventNotifyMsg", "1")
      }

      override fun onRecvGroupCustomMessage(groupID: String?, msgID: String?, sender: V2TIMGroupMemberInfo?, customData: ByteArray?) {
        super.onRecvGroupCustomMessage(groupID, msgID, sender, customData)
        LDEventBus.post("eventNotifyMsg", "1")
      }

      override fun onRecvGroupTextMessage(groupID: String?, msgID: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
        super.onRecvGroupTextMessage(groupID, msgID, sender, text)
        LDEventBus.post("eventNotifyMsg", "1")
      }
    })
    // Each newly added friend causes one "eventNotifyFriend" post carrying a User built only from
    // the friend's ID and profile nickname.
    V2TIMManager.getFriendshipManager().setFriendListener(object : V2TIMFriendshipListener() {
      override fun onFriendListAdded(users: MutableList<V2TIMFriendInfo>) {
        super.onFriendListAdded(users)
        for (user in users) {
          LDEventBus.post("eventNotifyFriend", User(
              info = User.Info(id = user.userID, nickname = user.userProfile.nickName)
          ))
        }
      }
    })
  }

  /**
   * Describe 邀请用户加入群
   * @param groupId String 群ID
   * @param userId String 用户ID
   */
  suspend fun inviteUserJoin(groupId: String, userId: String): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    V2TIMManager.getGroupManager().inviteUserToGroup(groupId, arrayListOf<String?>(userId).toMutableList(), object : V2TIMValueCallback<MutableList<V2TIMGroupMemberOperationResult>> {
      override fun onSuccess(resultList: MutableList<V2TIMGroupMemberOperationResult>?) {
        // 0 失败 1 成功 2 已经在群中
        result = if (resultList!![0].result == 0) {
          APIResult.Error(code = "-1", error = "操作失败")
        } else if (resultList[0].result == 1) {
          APIResult.Success(msg = "操作成功")
        } else if (resultList[0].result == 2) {
          APIResult.Error(code = "-1", error = "操作失败，对方已在群里")
        } else {
          APIResult.Error(code = "-1", error = "操作失败")
        }
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe 移除黑名单
   * @param userId String 对方UID
   */
  suspend fun removeBlack(userId: String): APIResult<String> = withContext(Dispatchers.IO) {
    var result: APIResult<String> = APIResult.Success(msg = "移除黑名单完成")
    val countDownLatch = CountDownLatch(1)
    V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayListOf<String?>(userId).toMutableList(), object : V2TIMValueCallback<MutableList<V2TIMFriendOperationResult>> {
      override fun onSuccess(t: MutableList<V2TIMFriendOperationResult>?) {
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 设置 IM 用户信息
   * @param user User 用户信息
   */
  suspend fun setIMUserInfo(user: User): APIResult<V2TIMUserFullInfo?> = withContext(Dispatchers.IO) {
    var result: APIResult<V2TIMUserFullInfo?> = APIResult.Success(msg = "")
    val countDownLatch = CountDownLatch(1)
    // Maps the app user to an IM profile; the avatar is passed through IMGLoader.wrapUrl before it
    // is sent as faceUrl.
    val info = V2TIMUserFullInfo().apply {
      gender = user.info.sex
      nickname = user.info.nickname
      faceUrl = IMGLoader.wrapUrl(user.info.avatar)
    }
    V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
      override fun onSuccess() {
        result = APIResult.Success(msg = "更新用户信息成功")
        countDownLatch.countDown()
      }

      override fun onError(code: Int, desc: String?) {
        result = APIResult.Error(code = code.toString(), error = desc!!)
        countDownLatch.countDown()
      }
    })
    countDownLatch.await()
    result
  }

  /**
   * Describe === 销毁 IM
   */
  fun unInit() {
    // exit only starts the logout and does not wait for it, so unInit proceeds without waiting for
    // the logout callback.
    exit()
    TUIKit.unInit()
  }
}
