/*
 * Runs the message screen's chat, contact, notice and IM-account actions as coroutines and reports
 * each outcome through the UI state inherited from BViewModel. Each public method launches on
 * viewModelScope with the main dispatcher, and most first emit a loading state. Each then waits
 * for one call on MsgRepository, CommonRepository, InfoRepository or the IMManager singleton, and
 * emits a success state tagged with a dataType string or an error state. Several methods can run
 * at once and all write to the same state, so the dataType tag is what separates one method's
 * success from another's. A few methods also change process-wide state: App.imIsLogin,
 * SignManager's current user, and an LDEventBus post.
 */
package com.sellatra.develop.app.ui.main.msg

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.im.IMManager
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.InfoRepository
import com.sellatra.develop.app.request.repository.MsgRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no mutable state of its own beyond the three injected repositories. Every method returns
 * Unit as soon as its coroutine is launched, so callers receive results only by observing the
 * emitted UI state, never through return values.
 */
class MsgViewModel(
    private val repository: MsgRepository,
    private val commonRepository: CommonRepository,
    private val infoRepository: InfoRepository
) : BViewModel() {

    /**
     * 将用户加入黑名单
     */
    fun addBlack(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // The loading state comes first and the awaited result then produces a second
            // emission. The same two-step pattern repeats in the methods below.
            emitUIState(showLoading = true)
            val result = IMManager.getInstance().addBlack(userId)
            // Only Success and Error are handled. A result of any other kind emits nothing more,
            // so loading would be the last state this coroutine sends.
            if (result is APIResult.Success) {
                // Unlike most successes in this class, this one also carries a fixed msg next to
                // the returned data.
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "addBlack",
                    msg = "添加黑名单完成"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 添加好友
     */
    fun addFriend(userId: String, opt: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            when (val result = repository.addFriend(userId, opt)) {
                is APIResult.Success -> {
                    // opt is passed to the repository unchanged and also picks the tag. For
                    // example, opt = 1 gives addFriend, while 0, 2 or any other value gives
                    // rejectFriend.
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = if (opt == 1) "addFriend" else "rejectFriend"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 消息授权，成功后通知门票/会员状态刷新
     */
    fun authMsg(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            when (val result = repository.authMsg(userId)) {
                is APIResult.Success -> {
                    // The event is posted only on success and before the authMsg state is emitted.
                    // A failure posts nothing, so ticket and VIP listeners are not told of an
                    // unsuccessful authorisation.
                    LDEventBus.post("ticketOrVipUpdate", true)
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = "authMsg"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 初始化腾讯IM
     */
    fun authTim(userId: String, userSig: String) {
        // This check runs on the caller's thread before the coroutine is launched, so any
        // IMManager.init call finishes before auth is attempted. init is skipped whenever
        // TUIKitConfigs already holds a general config.
        if(TUIKitConfigs.getConfigs().generalConfig == null){
            IMManager.getInstance().init(App.appContext)
        }
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            val result = IMManager.getInstance().auth(userId, userSig)
            if (result is APIResult.Success) {
                // The flag is set only on success and before the emission, so anything reacting to
                // the authTim state already sees it as true. An error leaves App.imIsLogin as it
                // was and never resets it to false.
                App.imIsLogin = true
                // The success carries no data, only the tag, because the auth result's payload is
                // not forwarded.
                emitUIState(
                    isSuccess = true,
                    dataType = "authTim"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 检测当前用户是否在黑名单
     */
    fun checkBlackStatus(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The result data is forwarded exactly as IMManager returns it. The meaning of the
            // black-list status is left to whoever reads the checkBlackStatus state.
            when (val result = IMManager.getInstance().checkBlackStatus(userId)) {
                is APIResult.Success -> {
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = "checkBlackStatus"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 检测当前用户是否是客服
     */
    fun checkCustomerService() {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // No user id is passed here, so the repository call alone decides whose
            // customer-service status is checked.
            when (val result = repository.checkCustomerService()) {
                is APIResult.Success -> {
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = "checkCustomerService"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 清空聊天记录
     */
    fun clearMsg(conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // A success whose msg is null or empty (TextUtils.isEmpty treats both alike) causes
            // another clearMsg call for the same conversation. The loop ends only on a success
            // with non-empty msg, or on a result that is not a Success. For example, Success with
            // msg "" and then Success with msg "ok" means two calls, and the second result is the
            // one emitted.
            var result = IMManager.getInstance().clearMsg(conversationId)
            while (result is APIResult.Success && TextUtils.isEmpty(result.msg)){
                result = IMManager.getInstance().clearMsg(conversationId)
            }
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, data = result.data, dataType = "clearMsg")
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 创建群聊
     */
    fun createGroup(groupId: String, groupName: String, memberIds: List<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The group id, name and memberIds are handed to IMManager as given. An empty or
            // repeated member list is not filtered here.
            val result = IMManager.getInstance().createGroup(
                groupId, groupName, memberIds
            )
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "createGroup"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 删除会话
     */
    fun deleteConversation(conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Unlike clearMsg, this takes the first result as final and makes no repeat call, even
            // when the success has no msg.
            val result = IMManager.getInstance().deleteConversation(conversationId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "deleteConversation"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 解散群聊
     */
    fun dissolveGroup(groupId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Uses its own tag, distinct from exitGroup's, so an observer can tell dissolving a
            // group from leaving it even though both take only a group id.
            val result = IMManager.getInstance().dissolveGroup(groupId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "dissolveGroup"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 退出群聊
     */
    fun exitGroup(groupId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Same shape as dissolveGroup, with a different IMManager call and tag.
            val result = IMManager.getInstance().exitGroup(groupId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "exitGroup"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取相应位置广告
     */
    fun getAdsList(position: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // This request goes through commonRepository rather than the message repository. The
            // adsList tag does not include position, so two concurrent calls for different
            // positions emit successes with the same dataType, told apart only by their data.
            val result = commonRepository.getAdsList(position)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "adsList"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取会话详情
     */
    fun getConversation(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // This is the only method here that emits its first state with no arguments instead of
            // showLoading = true. What that first state contains depends on BViewModel's defaults.
            emitUIState()
            val result = IMManager.getInstance().getConversation(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "conversationInfo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取群资料
     */
    fun getIMGroupInfo(groupId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The result comes straight from the IM SDK wrapper, not from the app backend, and the
            // success uses the imGroupInfo tag.
            val result = IMManager.getInstance().getIMGroupInfo(groupId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "imGroupInfo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取群成员列表
     */
    fun getIMGroupMemberList(groupId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The member list is fetched for one group per call and forwarded unchanged under
            // imGroupMemberList.
            val result = IMManager.getInstance().getIMGroupMemberList(groupId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "imGroupMemberList"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取IM用户资料
     */
    fun getIMUserInfo(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // This reads the IM-side profile. loadUserInfo reads through MsgRepository instead and
            // uses a different tag, userInfo.
            val result = IMManager.getInstance().getIMUserInfo(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "imUserInfo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 发出请求 后台获取用户未读通知列表数目统计
     */
    fun getNotifyUnreadCount() {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Only the unread count is requested here. Its tag, notifyCount, keeps it apart from
            // the paged notifyList results emitted by loadNotifyList.
            val result = repository.getNotifyUnreadCount()
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "notifyCount"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取自己的视频认证信息
     */
    fun getSelfVerifyVideo(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // This makes the same repository call as getUserVerifyVideo. The two methods differ
            // only in the tag, selfVerifyVideo versus userVerifyVideo, so the observer knows whose
            // video came back.
            val result = repository.getUserVerifyVideo(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "selfVerifyVideo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取IM 密钥
     */
    fun getUserSig() {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The signature arrives only as data in the userSig state. Nothing here stores it or
            // passes it on to authTim by itself.
            when (val result = repository.getUserSig()) {
                is APIResult.Success -> {
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = "userSig"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 获取用户状态
     */
    fun getUserStatus(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The status for the given user is forwarded unchanged under the userStatus tag.
            when (val result = repository.getUserStatus(userId)) {
                is APIResult.Success -> {
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = "userStatus"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 获取他人的视频认证信息
     */
    fun getUserVerifyVideo(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Same call as getSelfVerifyVideo, distinguished only by the userVerifyVideo tag.
            val result = repository.getUserVerifyVideo(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "userVerifyVideo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 处理喜欢或者不喜欢
     */
    fun handleLikeOrDislike(userId: String, opt: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            val result = repository.handleLikeOrDislike(userId, opt)
            if (result is APIResult.Success) {
                // As in addFriend, opt is passed through and picks the tag: 1 gives like and any
                // other value gives dislike. Both outcomes carry the same fixed msg.
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    msg = "操作完成",
                    dataType = if (opt == 1) "like" else "dislike"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 邀请用户加入群组
     */
    fun inviteUserJoin(groupId: String, userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Invites exactly one user per call, so inviting several users takes several calls and
            // emits several inviteJoin states.
            val result = IMManager.getInstance().inviteUserJoin(groupId, userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "inviteJoin"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取平台公告详情
     */
    fun loadAnnouncementDetail(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            val result = repository.loadAnnouncementDetail(id)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "announcementDetail"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取平台公告列表
     */
    fun loadAnnouncementList(page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Defaults to page 1 with 20 items per page, and page and limit are forwarded without
            // checks. The error emission also carries the announcementList tag, so this list's
            // failures are tagged the same way as its successes.
            val result = repository.loadAnnouncementList(page, limit)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "announcementList"
                )
            } else if (result is APIResult.Error) {
                // Most methods emit errors without a dataType. The four paged list loaders in this
                // class (announcements, fans, matches, notifications) are the ones that tag their
                // errors.
                emitUIState(error = result.error, dataType = "announcementList")
            }
        }
    }

    /**
     * 获取门票消耗数
     */
    fun loadCostTicketCount(type: Int, userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Loading is explicitly switched off, so this count can be fetched without the loading
            // state that most other calls emit.
            emitUIState(showLoading = false)
            // type and userId go to commonRepository as given. The result comes back under
            // loadCostTicketCount whatever the type was.
            val result = commonRepository.loadCostTicketCount(type, userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "loadCostTicketCount"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取粉丝列表
     */
    fun loadFansList(page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Same paging defaults and error tagging as loadAnnouncementList, using the fansList
            // tag.
            val result = repository.loadFansList(page, limit)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "fansList"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error, dataType = "fansList")
            }
        }
    }

    /**
     * 获取匹配列表
     */
    fun loadMatchList(page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Paged the same way, using the matchList tag for both outcomes.
            val result = repository.loadMatchList(page, limit)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "matchList"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error, dataType = "matchList")
            }
        }
    }

    /**
     * 获取通知列表
     */
    fun loadNotifyList(page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Paged the same way as the other list loaders, using the notifyList tag. It is
            // separate from the unread count fetched by getNotifyUnreadCount.
            val result = repository.loadNotifyList(page, limit)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "notifyList"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error, dataType = "notifyList")
            }
        }
    }

    /**
     * 获取当前用户的资料详情
     */
    fun loadUserDetail() {
        viewModelScope.launch(Dispatchers.Main) {
            // Runs without a loading state and reads the signed-in user's own details through
            // InfoRepository, not MsgRepository.
            emitUIState(showLoading = false)
            val result = infoRepository.loadCurrentUserInfo()
            if (result is APIResult.Success){
                // The cast requires result.data to be a non-null User. Any other value throws
                // inside this coroutine before anything is emitted. The user is stored in
                // SignManager before the success state goes out, so code reacting to
                // loadUserDetail already sees the updated current user.
                SignManager.getInstance().currUser = result.data as User
                emitUIState(isSuccess = true, data = result.data, dataType = "loadUserDetail")
            }else if (result is APIResult.Error){
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Fetches another user's details by id and, unlike loadUserDetail, leaves SignManager
            // untouched.
            val result = repository.loadUserInfo(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "userInfo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 将用户移出黑名单
     */
    fun removeBlack(userId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Mirrors addBlack: the success carries a fixed msg with the data, and errors carry no
            // tag.
            val blackResult = IMManager.getInstance().removeBlack(userId)
            if (blackResult is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = blackResult.data,
                    dataType = "removeBlack",
                    msg = "移除黑名单完成"
                )
            } else if (blackResult is APIResult.Error) {
                emitUIState(error = blackResult.error)
            }
        }
    }


    /**
     * 移除匹配记录的新标记
     */
    fun removeMatchNewStatus(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // The id is passed to the repository unchanged, and the success is reported under
            // removeMatchNewStatus.
            val result = repository.removeMatchNewStatus(id)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    data = result.data,
                    dataType = "removeMatchNewStatus"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 提交离线视频
     */
    fun subOfflineVideo(phone: String, streamId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // phone and streamId are forwarded as given. Nothing here checks them for empty values
            // before the request.
            when (val result = repository.subOfflineVideo(phone, streamId)) {
                is APIResult.Success -> {
                    emitUIState(
                        isSuccess = true,
                        data = result.data,
                        dataType = "subOfflineVideo"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 设置当前用户TIM资料
     */
    fun updateTimUserInfo(user: User) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // Sends the given User to the IM profile through setIMUserInfo. As with authTim, the
            // success carries no data, only the updateTimUserInfo tag.
            val result = IMManager.getInstance().setIMUserInfo(user)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    dataType = "updateTimUserInfo"
                )
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }
}
