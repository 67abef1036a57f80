/*
 * Opens a chat once the relation to the other user is known. Groups go straight to group chat. For
 * a single user, both entry points ask the IM SDK's friendship manager to check a one-element list
 * in both directions, and the async callback routes to the chat or to the verify screen.
 * Navigation therefore happens later, after onSuccess, and a null or empty result list leads
 * nowhere.
 */
package com.sellatra.develop.app.utils

import android.widget.Toast
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.router.AppRouter
import com.tencent.imsdk.v2.V2TIMFriendCheckInfo
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils

object ChatUtils {
    fun goChat(info: ConversationInfo){
        if (info.isGroup){
            AppRouter.goGroupChat(info.id, info.title)
        }else{

            // checkFriend takes a list, so the single id is wrapped, and only the first result is
            // read below.
            val userIDList = ArrayList<String>()
            userIDList.add(info.id)
            V2TIMManager.getFriendshipManager().checkFriend(userIDList, V2TIMFriendCheckInfo.V2TIM_FRIEND_CHECK_TYPE_BOTH, object :
                V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
                override fun onSuccess(list: List<V2TIMFriendCheckResult>?) {
                    if (list != null && list.isNotEmpty()){
                        // 3: 双向好友关系，直接进入聊天，否则走验证流程
                        if (list[0].resultType == 3){
                            AppRouter.goChat(info.id)
                        }else{
                            AppRouter.goChatVerify(info.id)
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
        }
    }

    fun goChatUser(id:String){
        // Unlike goChat, this path checks the network first and shows a toast instead of querying.
        if (!NetWorkUtils.IsNetWorkEnable(App.appContext)){
            Toast.makeText(App.appContext,"请检查您的网络",Toast.LENGTH_SHORT).show()
            return
        }
        val userIDList = ArrayList<String>()
        userIDList.add(id)
        V2TIMManager.getFriendshipManager().checkFriend(userIDList, V2TIMFriendCheckInfo.V2TIM_FRIEND_CHECK_TYPE_BOTH, object : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
            override fun onSuccess(list: List<V2TIMFriendCheckResult>?) {
                if (list != null && list.isNotEmpty()){
                    // Same result type test as in goChat.
                    if (list[0].resultType == 3){
                        AppRouter.goChat(id)
                    }else{
                        AppRouter.goChatVerify(id)
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }
}
