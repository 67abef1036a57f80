/*
 * Keeps the signed-in session. The auth token and current user are cached in memory, mirrored to
 * SPManager, and loaded lazily on first read. Writing token also pushes it into CCApiRequest, so
 * network calls pick it up. Writing currUser persists a copy with the mobile and WeChat id moved
 * to base64 fields, then broadcasts the user on LDEventBus. isSingIn depends only on the token,
 * and signOut clears both values plus IM, push and API state.
 */
package com.sellatra.develop.app.common

import android.text.TextUtils

import com.sellatra.develop.app.im.IMManager
import com.sellatra.develop.app.push.PushManager
import com.sellatra.develop.app.request.bean.Token
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.api.CCApiRequest
import com.sellatra.develop.library.common.api.SPManager
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.CUtils
import com.sellatra.develop.library.common.utils.JsonUtils

import java.util.HashMap

/**
 * 用户登录逻辑管理类
 */
class SignManager {
    private var mCurrUser: User? = null

    // 当前会话Token
    private var mToken: Token? = null
    var token: Token?
        get() {
            // Storage is read only while mToken is null; after one successful load, later reads
            // return the in-memory copy. An empty stored value yields null, and any decode or
            // parse exception is swallowed, leaving mToken unchanged.
            try {
                if (mToken == null) {
                    val tokenJson = SPManager.getInstance().getToken()
                    if (TextUtils.isEmpty(tokenJson)) {
                        return null
                    }
                    val tokenValue = CUtils.base64Decode(tokenJson)
                    mToken = JsonUtils.formJson(tokenValue, Token::class.java)
                }
            } catch (e: Exception) {}
            return mToken

        }
        set(token) {
            mToken = token
            // The API token is updated before persisting. A null token becomes an empty stored
            // string, which the getter then treats as signed out.
            CCApiRequest.setToken(mToken?.token ?: "")
            if (mToken != null) {
                val tokenValue = CUtils.base64Encode(
                    JsonUtils.toJson(
                        mToken,
                        Token::class.java
                    )
                )
                SPManager.getInstance().putToken(tokenValue)
            } else {
                SPManager.getInstance().putToken("")
            }
        }

    private val mUserMap = HashMap<String, User>()

    var currUser: User?
        get() {
            if (mCurrUser == null) {
                val userInfo = SPManager.getInstance().getCurrUser()
                mCurrUser = JsonUtils.formJson(userInfo, User::class.java)
                if (mCurrUser != null) {
                    // Stored users carry the mobile and WeChat id only in base64 form. Each plain
                    // field is rebuilt when it is empty and its base64 counterpart is not.
                    if (mCurrUser!!.info != null &&
                        TextUtils.isEmpty(mCurrUser!!.info!!.mobile) &&
                        !TextUtils.isEmpty(mCurrUser!!.info!!.base64Mobile)
                    ) {
                        mCurrUser!!.info!!.mobile = CUtils.base64Decode(mCurrUser!!.info!!.base64Mobile)
                    }
                }
                if (mCurrUser != null) {
                    if ((TextUtils.isEmpty(mCurrUser!!.wechatId) && (!TextUtils.isEmpty(mCurrUser!!.base64WechatId)))) {
                        mCurrUser!!.wechatId = CUtils.base64Decode(mCurrUser!!.base64WechatId)
                    }

                }
            }
            return mCurrUser
        }
        set(user) {
            mCurrUser = user

            // The plain values are captured before being cleared so they can be restored after the
            // JSON is written.
            val mobile: String = user?.info?.mobile ?: ""
            val wxId :String = mCurrUser?.wechatId ?: ""
            // 本地缓存前移出明文手机号
            mCurrUser?.info?.let {
                it.setBase64PhoneNumber(mobile)
                it.mobile = ""
            }
            if(wxId != ""){
                mCurrUser?.setBase64Wechat(mCurrUser?.wechatId!!)
                mCurrUser?.wechatId = ""
            }
            // user and mCurrUser are the same reference, so the JSON reflects the cleared plain
            // fields.
            var currUserStr = JsonUtils.toJson(
                user,
                User::class.java
            )
            SPManager.getInstance().putCurrUser(currUserStr)

            mCurrUser?.info?.mobile = mobile
            mCurrUser?.wechatId = wxId
            mCurrUser?.info?.mobile = mobile
            // No event is posted when the user is set to null.
            mCurrUser?.let {
                LDEventBus.post("eventUserInfo", it)
            }
        }

    @JvmName("tokenOf") fun getToken() = token
    @JvmName("currUserOf") fun getCurrUser() = currUser
    @JvmName("putCurrUser") fun setCurrUser(user: User?) { currUser = user }

    /**
     * 获取缓存的用户信息
     */
    fun getUser(id: String): User? {
        return mUserMap[id]
    }

    /**
     * 是否登录
     */
    fun isSingIn(): Boolean {
        return token != null
    }

    /**
     * 退出登录接口调用成功之后调用
     */
    fun signOut() {
        // Setting token to null also clears the stored token and the CCApiRequest token, so
        // isSingIn becomes false.
        token = null
        currUser = null
        SPManager.getInstance().putLocalIMIds("", true)
        IMManager.getInstance().unInit()
        PushManager.getInstance().reset()
        CCApiRequest.setToken("")
    }

    companion object {
        /**
         * lazy initializes with synchronization by default, so concurrent first calls still get
         * one instance.
         */
        val instance: SignManager by lazy { SignManager() }
        @JvmName("sharedInstance") fun getInstance() = instance
    }
}
