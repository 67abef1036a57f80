/*
 * Builds, sends and renders custom chat messages for the Tencent IM UI kit, and keeps
 * per-conversation state as a JSON object in each conversation's draft text. Outgoing payloads are
 * JSON with "msgType" (1 journey, 2 offline video, 3 system notice) and "msgData". showCustomMsg
 * parses an incoming custom element and hands msgData to the matching bind method, which inflates
 * a layout into the message view group. The draft JSON carries "sentOffline", "time" and
 * "msgCount": sendOfflineVideo sets sentOffline, and checkOfflineVideo reads it before opening the
 * other side's video; the count methods reset msgCount when the stored time is on another day, and
 * msgCountPlus increments it.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.im.IMManager
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.SPManager
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.JsonUtils
import com.sellatra.develop.library.common.utils.toast
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.vmloft.develop.library.tools.utils.VMDate
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.utils.logger.VMLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Description:自定义消息管理
 */
class CustomMsgManager {

    /**
     * The journey card goes in through addMessageItemView, so it is the whole row rather than a
     * bubble; json is the msgData text of the incoming message.
     */
    private fun bindJourneyMsg(context: Context, group: ICustomMessageViewGroup, json: String) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.widget_custom_msg_journey_layout, null)
        group.addMessageItemView(view)
        val containerCL = view.findViewById<View>(R.id.journeyItemContainerCL)
        val title = view.findViewById<TextView>(R.id.journeyItemTitleTV)
        val destination = view.findViewById<TextView>(R.id.journeyItemDestinationTV)
        val startDate = view.findViewById<TextView>(R.id.journeyItemStartDateTV)
        val endDate = view.findViewById<TextView>(R.id.journeyItemEndDateTV)

        view.setOnClickListener {
            // Every journey card opens the same route with the same argument, whatever journey it
            // shows.
            AppRouter.goJourney(0)
        }

        VMTheme.changeShadow(containerCL, 0.2f)

        // If parsing yields null, the safe calls below set every text to null, and the title check
        // compares null with the user id. If no user is signed in either, both sides are null and
        // the card reads as sent by the current user.
        val journey: Journey? = JsonUtils.formJson(json, Journey::class.java)
        val user = SignManager.instance.getCurrUser()
        if (journey?.userId == user?.info?.id) {
            title.text = "您已发起行程，等待对方同意"
        } else {
            title.text = "对方已发起行程，等待您同意"
        }
        destination.text = journey?.arrival
        startDate.text = journey?.tripStartDate
        endDate.text = journey?.tripEndDate
    }

    /** 绑定离线视频消息 */
    private fun bindOfflineVideoMsg(
        context: Context,
        group: ICustomMessageViewGroup,
        json: String,
        msg: MessageInfo
    ) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.widget_custom_msg_offline_layout, null)
        // Unlike the journey and system cards, this view is placed as bubble content through
        // addMessageContentView.
        group.addMessageContentView(view)
        val coverIV = view.findViewById<ImageView>(R.id.mediaCoverIV)

        // An unparsable payload falls back to an empty Media, so the cover load and the click
        // handler still run with its default fields.
        val media = JsonUtils.formJson(json, Media::class.java) ?: Media()
        IMGLoader.loadCover(coverIV, media.videoAvatar)

        view.setOnClickListener {
            // The media parsed at bind time is captured, so a click uses the id and url from this
            // message.
            checkOfflineVideo(context, msg, media)
        }
    }

    /** 绑定系统通知消息 */
    private fun bindSystemNotifyMsg(context: Context, group: ICustomMessageViewGroup, json: String) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.widget_custom_msg_system_layout, null)
        group.addMessageItemView(view)

        val systemText = view.findViewById<TextView>(R.id.systemNotifyTV)
        // Here json is already the plain systemText string that showCustomMsg pulled out of
        // msgData.
        systemText.text = json
    }

    /** 查看离线视频 */
    private fun checkOfflineVideo(context: Context, msg: MessageInfo, media: Media) {
        // The conversation lookup runs on GlobalScope's default dispatcher, so each toast below
        // switches to Dispatchers.Main.
        GlobalScope.launch {
            // 检查是否有权限查看离线视频
            val result = IMManager.instance.getConversation(msg.timMessage.userID)
            if (result is APIResult.Success) {
                // The sender can always open their own video. The receiver can open it only once
                // their own copy of this conversation's draft has sentOffline set, which
                // sendOfflineVideo writes.
                if (checkOfflineStatus(result.data!!) || msg.isSelf) {
                    if (msg.isSelf) {
                        AppRouter.goDisplayVerifyVideo(media.id, media.url, "show")
                    } else {
                        // This branch casts context to Activity, so the view must have been bound
                        // with an Activity context.
                        AppRouter.goDisplayVerifyVideo(context as Activity, media.id, media.url)
                    }
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        toast(context, "您还未发送离线视频，无法查看对方的离线视频")
                    }
                }
            } else {
                // 处理获取会话信息失败的情况
                GlobalScope.launch(Dispatchers.Main) {
                    toast(context, "获取会话信息失败，请稍后重试")
                }
            }
        }
    }

    /** 是否发送过离线视频，是否解锁离线视频 */
    fun checkOfflineStatus(conversation: V2TIMConversation): Boolean {
        VMLog.i("CustomMsgManager 检查离线视频状态")
        // 获取草稿
        val draft = conversation.draftText ?: "{}"
        // A missing draft becomes an empty object; a draft that is not JSON makes this constructor
        // throw JSONException.
        val draftJson = JSONObject(draft)
        // 检查离线视频状态
        return draftJson.optBoolean("sentOffline", false)
    }

    /** 发送过离线视频才能查看对方的离线视频 */
    fun setOfflineStatus(conversation: V2TIMConversation) {
        VMLog.i("CustomMsgManager 设置离线视频状态")
        // 获取草稿
        val draft = conversation.draftText ?: "{}"
        val draftJson = JSONObject(draft)
        // 设置离线视频状态
        draftJson.put("sentOffline", true)
        // The write is asynchronous with no callback, and this code does not update the draftText
        // of the conversation object it was given.
        V2TIMManager.getConversationManager()
            .setConversationDraft(conversation.conversationID, draftJson.toString(), null)
    }

    /**
     * Returns true once today's count reaches 1000000. For example, a stored time from yesterday
     * with msgCount 5 is reset to time=now and msgCount=0 and written back, so the call returns
     * false.
     */
    fun checkTodayLimit(conversation: V2TIMConversation): Boolean {
        VMLog.i("CustomMsgManager 检查消息数")
        val draft = conversation.draftText ?: "{}"
        val draftJson = JSONObject(draft)
        // 上次记录的时间
        val lastTime = draftJson.optLong("time")
        val now = System.currentTimeMillis()
        if (!VMDate.isSameDate(now, lastTime)) {
            // 不是同一天，重置消息数为0
            VMLog.i("CustomMsgManager 不是同一天，重置消息数")
            draftJson.put("time", now)
            draftJson.put("msgCount", 0)
            V2TIMManager.getConversationManager()
                .setConversationDraft(conversation.conversationID, draftJson.toString(), null)
        }
        // 检查本地消息数
        val msgCount = draftJson.optInt("msgCount", 0)
        VMLog.i("CustomMsgManager 当天消息数 $msgCount")
        return msgCount >= 1000000
    }

    /** 当天已发送的消息数，跨天时重置 */
    @Throws(JSONException::class)
    fun todayMsgCount(conversation: V2TIMConversation): Int {
        // Applies the same day reset as checkTodayLimit but returns the count itself, so it can
        // serve as the reset step before msgCountPlus.
        VMLog.i("CustomMsgManager 当天消息数")
        val draft = conversation.draftText ?: "{}"
        val draftJson = JSONObject(draft)
        // 上次记录的时间
        val lastTime = draftJson.optLong("time")
        val now = System.currentTimeMillis()
        if (!VMDate.isSameDate(now, lastTime)) {
            VMLog.i("CustomMsgManager 不是同一天，重置消息数")
            draftJson.put("time", now)
            draftJson.put("msgCount", 0)
            V2TIMManager.getConversationManager()
                .setConversationDraft(conversation.conversationID, draftJson.toString(), null)
        }
        // After a reset this reads the 0 just put, not the old stored value.
        return draftJson.optInt("msgCount", 0)
    }

    /** 消息数+1 */
    fun msgCountPlus(conversation: V2TIMConversation) {
        VMLog.i("CustomMsgManager 消息数+1")
        val draft = conversation.draftText ?: "{}"
        val draftJson = JSONObject(draft)
        // 今天已经发送的消息数
        val msgCount = draftJson.optInt("msgCount", 0)
        // No day check is made here, so todayMsgCount or checkTodayLimit should run first on a new
        // day; otherwise yesterday's count keeps growing. Example: a stale 7 becomes 8 instead of
        // 1.
        draftJson.put("msgCount", msgCount + 1)
        // The whole object is written back, so the sentOffline and time keys kept in the same
        // draft survive the update.
        V2TIMManager.getConversationManager()
            .setConversationDraft(conversation.conversationID, draftJson.toString(), null)
    }

    /** 发送自定义行程消息 */
    fun sendJourneyMsg(chatLayout: ChatLayout, journey: Journey) {
        // 聊天界面发送自定义消息
        //定义消息的类型，方便接收端识别展示ui
        val actionChat = JSONObject()
        // The receiver's showCustomMsg uses this type to pick the journey binder.
        actionChat.put("msgType", msgTypeJourney)
        // The journey is serialized and then reparsed, so msgData nests as an object rather than
        // an escaped string; on receipt optString turns it back into JSON text for formJson.
        actionChat.put("msgData", JSONObject(JsonUtils.toJson(journey, Journey::class.java)))

        //生成自定义消息的消息体，并且指定自定义消息类型
        val chatCustomMsg = MessageInfoUtil.buildCustomMessage(actionChat.toString())
        //开始发送自定义消息
        chatLayout.sendMessage(chatCustomMsg, false)
    }

    /** 发送自定义离线视频消息 */
    fun sendOfflineVideo(chatLayout: ChatLayout, media: Media, chatId: String) {
        // 聊天界面发送自定义消息
        //定义消息的类型，方便接收端识别展示ui
        val msgObject = JSONObject()
        msgObject.put("msgType", msgTypeOfflineVideo)
        val dataJson = JSONObject(JsonUtils.toJson(media, Media::class.java))
        // 增加发送人id
        val user = SignManager.instance.getCurrUser()
        // With no signed-in user the value is null, and org.json's put with null removes the key
        // rather than storing null.
        dataJson.put("createrUid", user?.info?.id)
        // 增加接收人id
        dataJson.put("receiverUid", chatId)
        msgObject.put("msgData", dataJson)

        //生成自定义消息的消息体，并且指定自定义消息类型
        val chatCustomMsg = MessageInfoUtil.buildCustomMessage(msgObject.toString())
        //开始发送自定义消息
        chatLayout.sendMessage(chatCustomMsg, false)

        // 取消息会话
        GlobalScope.launch {
            // The conversation is looked up by the user id on the message just built; if the
            // lookup fails, sentOffline is not set and the sender's side stays locked for viewing
            // the other party's video.
            val result = IMManager.instance.getConversation(chatCustomMsg.timMessage.userID)
            if (result is APIResult.Success) {
                // 标记已发送离线视频
                setOfflineStatus(result.data!!)
            }
        }
    }

    /** 发送系统消息 */
    fun sendSystemMsg(chatLayout: ChatLayout, content: String) {
        // 聊天界面发送自定义消息
        //定义消息的类型，方便接收端识别展示ui
        val msgObject = JSONObject()
        // System notices nest an object holding systemText, which showCustomMsg reads with
        // optJSONObject.
        msgObject.put("msgType", msgTypeSystemNotify)
        val dataJson = JSONObject()
        dataJson.put("systemText", content)
        msgObject.put("msgData", dataJson)

        //生成自定义消息的消息体，并且指定自定义消息类型
        val chatCustomMsg = MessageInfoUtil.buildCustomMessage(msgObject.toString())
        //开始发送自定义消息
        chatLayout.sendMessage(chatCustomMsg, false)
    }

    /** 往本地数据库插入一条自定义系统消息 */
    fun saveLocalSystemMsg(userId: String, name: String, content: String) {
        // 检查本地是 不是已经创建过
        val ids = SPManager.instance.getLocalIMIds()
        // Each userId gets at most one local notice, tracked through the id list in SPManager.
        if (ids.isNotEmpty()) {
            if (ids.contains(userId)) {
                return
            }
        }

        //定义消息的类型，方便接收端识别展示ui
        val msgObject = JSONObject()
        // The payload matches sendSystemMsg, but it is only inserted into local storage for that
        // user's C2C conversation and is not sent.
        msgObject.put("msgType", msgTypeSystemNotify)
        val dataJson = JSONObject()
        dataJson.put("systemText", content)
        msgObject.put("msgData", dataJson)
        //生成自定义消息的消息体，并且指定自定义消息类型
        val chatCustomMsg = MessageInfoUtil.buildCustomMessage(msgObject.toString())

        //往对方的聊天会话插入本地消息
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
            chatCustomMsg.timMessage, userId, name, null
        )

        // 记录本地数据
        SPManager.instance.putLocalIMIds(userId)
    }

    /** 绑定自定义消息类型 */
    fun showCustomMsg(context: Context, parent: ICustomMessageViewGroup, info: MessageInfo) {
        // Non-custom elements are left to the UI kit's own renderers.
        if (info.timMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return
        }
        // The custom data bytes are decoded with the platform default charset.
        val jsonStr = String(info.timMessage.customElem.data)
        if (TextUtils.isEmpty(jsonStr)) {
            return
        }

        // Malformed payloads are logged and skipped, so nothing is added to the view group.
        val json = try {
            JSONObject(jsonStr)
        } catch (e: JSONException) {
            VMLog.i("CustomMsgManager 自定义消息格式错误 ${e.message}")
            return
        }
        // A missing msgType reads as 0, which matches no branch and draws nothing.
        val msgType = json.optInt("msgType", 0)
        when (msgType) {
            // 用户可以定义多种消息类型，在这里进行展示ui绑定
            msgTypeJourney -> {
                // 展示行程邀请
                bindJourneyMsg(context, parent, json.optString("msgData"))
            }

            // Both the journey and offline video binders get msgData as text and parse it again
            // themselves.
            msgTypeOfflineVideo -> {
                // 离线视频消息
                bindOfflineVideoMsg(context, parent, json.optString("msgData"), info)
            }

            msgTypeSystemNotify -> {
                // If msgData is missing or not an object, nothing is bound.
                val msgData = json.optJSONObject("msgData") ?: return
                bindSystemNotifyMsg(context, parent, msgData.optString("systemText"))
            }

            else -> {

            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one instance created on
         * first access.
         */
        val instance: CustomMsgManager by lazy { CustomMsgManager() }
        /**
         * The property getter already compiles to getInstance on the companion, so this function
         * is renamed sharedInstance on the JVM to avoid a signature clash.
         */
        @JvmName("sharedInstance") fun getInstance() = instance

        // 1行程
        const val msgTypeJourney = 1

        // 2离线视频
        const val msgTypeOfflineVideo = 2

        // 3系统通知消息
        const val msgTypeSystemNotify = 3
    }
}
