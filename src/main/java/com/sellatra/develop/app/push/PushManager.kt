/*
 * Sets JPush aliases and tags and tracks each request until its result arrives. putAlias and
 * putTag use the string's hashCode as the operation sequence, store the string under that key in a
 * pending map, and call JPushInterface. PushReceiver passes each result to checkAliasResult or
 * checkTagsResult, which look up the pending entry by sequence. On success the entry moves to a
 * confirmed set; on error codes 6002 or 6014 it is removed and delayHandler calls putAlias or
 * putTag again after 60 seconds. reset deletes every pending and confirmed entry through JPush,
 * then clears all four collections.
 */
package com.sellatra.develop.app.push

import android.content.Context
import android.os.Handler
import android.os.Message
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import com.sellatra.develop.app.app.App
import com.sellatra.develop.library.common.event.LDEventBus
import com.vmloft.develop.library.tools.utils.logger.VMLog

/**
 * 消息推送相关处理
 */
class PushManager {

    // 待确认的 alias 操作 key-操作序号（alias 的 hashCode） value-推送 alias
    private val aliasMap = LinkedHashMap<Int, String>()
    // 待确认的 tag 操作 key-操作序号（tag 的 hashCode） value-推送 tag
    private val tagMap = LinkedHashMap<Int, String>()
    // 已确认设置成功的 alias
    private val confirmedAliasSet = LinkedHashSet<String>()
    // 已确认设置成功的 tag
    private val confirmedTagSet = LinkedHashSet<String>()

    /**
     * 推送相关操作延迟处理
     */
    private val delayHandler = object : Handler() {
        // A what of 0 means alias and 1 means tag, matching the values that checkAliasResult and
        // checkTagsResult pass to retry; obj holds the string they removed from the pending map.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    putAlias(msg.obj as String)
                }
                1 -> {
                    putTag(msg.obj as String)
                }
            }
        }
    }


    /**
     * 异常状态码处理
     */
    private fun retry(code: Int, what: Int, value: String) {
        VMLog.e("推送设置错误处理 $code")
        // Only 6002 and 6014 are rescheduled. For any other code the value is only logged, and it
        // is already gone from the pending map without being confirmed.
        when (code) {
            6002, 6014 -> {
                val message = Message()
                message.what = what
                message.obj = value
                // 稍后重试
                delayHandler.sendMessageDelayed(message, 60 * 1000)
            }
        }
    }

    /**
     * 处理 Alias 返回结果
     */
    fun checkAliasResult(pushMessage: JPushMessage) {
        val sequence = pushMessage.sequence
        // Results whose sequence is not pending are ignored, for example a repeated callback or a
        // deleteAlias result after reset has cleared the map.
        if (!aliasMap.containsKey(sequence)) {
            return
        }
        // 操作成功删除记录，否则继续上报
        if (pushMessage.errorCode == 0) {
            aliasMap.remove(sequence)?.let { confirmedAliasSet.add(it) }
            // 如果是主动设置成功发送事件通知
            if (needSendAnnounce) {
                LDEventBus.post("eventNotifyPush", 0)
            }
        } else {
            // Removing the entry first is required, because putAlias returns early while the key
            // is still present. The !! holds because containsKey was checked above.
            retry(pushMessage.errorCode, 0, aliasMap.remove(sequence)!!)
        }
    }

    /**
     * 处理 Tag 返回结果
     */
    fun checkTagsResult(pushMessage: JPushMessage) {
        val sequence = pushMessage.sequence
        if (!tagMap.containsKey(sequence)) {
            return
        }
        // 操作成功删除记录，否则继续上报
        if (pushMessage.errorCode == 0) {
            tagMap.remove(sequence)?.let { confirmedTagSet.add(it) }
        } else {
            retry(pushMessage.errorCode, 1, tagMap.remove(sequence)!!)
        }
    }

    /**
     * 初始化消息推送相关
     */
    fun init(context: Context) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)
    }

    /**
     * 设置 Alias
     */
    fun putAlias(alias: String) {
        val sequence = alias.hashCode()
        // While the same alias is still pending, a second call returns without calling JPush. Once
        // its result is handled the key is removed, so the alias can be sent again.
        if (!aliasMap.containsKey(sequence)) {
            aliasMap[sequence] = alias
        } else {
            return
        }
        JPushInterface.setAlias(App.appContext, sequence, alias)
    }

    /**
     * 设置 Tag
     */
    fun putTag(tag: String) {
        val sequence = tag.hashCode()
        if (!tagMap.containsKey(sequence)) {
            tagMap[sequence] = tag
        } else {
            return
        }
        JPushInterface.setTags(App.appContext, sequence, setOf(tag))
    }

    /**
     * 清除 Alias 身份
     */
    fun removeAlias(alias: String) {
        // Reuses the alias hashCode as the sequence. It does not change aliasMap or
        // confirmedAliasSet; only reset clears them.
        JPushInterface.deleteAlias(App.appContext, alias.hashCode())
    }

    /**
     * 清除 Tag 身份
     */
    fun removeTag(tag: String) {
        // cleanTags receives no tag list, so the string is used only to derive the sequence
        // number.
        JPushInterface.cleanTags(App.appContext, tag.hashCode())
    }

    /**
     *  重置所有设置
     */
    fun reset() {
        // Entries still awaiting a result and confirmed ones are both removed.
        for (value in aliasMap.values + confirmedAliasSet) {
            removeAlias(value)
        }
        // The loop above walks a new combined collection, so clearing the maps afterwards does not
        // disturb it.
        aliasMap.clear()
        confirmedAliasSet.clear()
        for (value in tagMap.values + confirmedTagSet) {
            removeTag(value)
        }
        tagMap.clear()
        confirmedTagSet.clear()
    }

    companion object {

        /**
         * Lazily creates one shared PushManager on first access; PushReceiver reaches it through
         * this property.
         */
        val instance by lazy { PushManager() }
        /**
         * The JvmName is needed because the instance property already generates a JVM getter named
         * getInstance, so Java callers get sharedInstance() instead.
         */
        @JvmName("sharedInstance") fun getInstance() = instance

        // 当前是否主动更新推送状态，Alias 设置成功后发送事件通知
        var needSendAnnounce = false
    }
}
