/*
 * Shares an invite link carrying the caller's invite code to QQ, QQ Zone, WeChat or WeChat Moments
 * through ShareSDK. shareQQ builds ShareParams and calls Platform.share directly, while
 * shareWechat configures OnekeyShare and shows its share UI. Both use the launcher icon as the
 * image and the share_title and share_content strings. The channel constants pick the target
 * platform.
 */
package com.sellatra.develop.app.utils

import android.graphics.BitmapFactory
import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.mob.MobSDK
import com.sellatra.develop.app.R
import com.vmloft.develop.library.tools.utils.VMStr
import android.view.View
import java.util.HashMap

object ShareUtils {

    /**
     * Channel codes passed as the channel argument; they are var, so reassigning one changes which
     * platform the share methods pick.
     */
    var wechat = 1 //微信
    var weMoment = 2 //微信朋友圈
    var qq = 3
    var qqZone =  4 //QQ空间

    /**
     * Shared listener handed to OnekeyShare in shareWechat; only errors are logged.
     */
    var callback: PlatformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {

        }

        override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
            Log.e("ShareLog", "onError")
        }

        override fun onCancel(platform: Platform?, i: Int) {

        }
    }

    /**
     * inviteContainerCL is used only for its context, to decode the icon; an empty inviteCode
     * still produces a link, with an empty inviter value.
     */
    fun shareQQ(channel:Int,inviteContainerCL: View, inviteCode: String = ""){
        val params = Platform.ShareParams()
        params.title = VMStr.byRes(R.string.share_title) //分享title
        params.titleUrl =
            "https://invite.example/pages/inviter/index?inviter=${inviteCode}" // 分享内容的链接
        params.imageData = BitmapFactory.decodeResource(inviteContainerCL.context.resources, R.mipmap.ic_launcher)
        params.text = VMStr.byRes(R.string.share_content) //分享内容
        // Any channel other than qq, including the WeChat codes, falls back to QZone.
        val platform: Platform = if (channel == qq) {
            ShareSDK.getPlatform(QQ.NAME)
        } else {
            ShareSDK.getPlatform(QZone.NAME)
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                arg0: Platform?,
                arg1: Int,
                arg2: HashMap<String, Any>?
            ) {
            }
            override fun onError(
                arg0: Platform,
                arg1: Int,
                arg2: Throwable
            ) {
            }
            override fun onCancel(arg0: Platform, arg1: Int) {}
        }
        platform.share(params)
    }

    fun shareWechat(channel:Int,inviteContainerCL: View, inviteCode: String = "") {
        val oks = OnekeyShare()
        val bitmap = BitmapFactory.decodeResource(inviteContainerCL.context.resources, R.mipmap.ic_launcher)
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(VMStr.byRes(R.string.share_title))
        oks.setImageData(bitmap)
        oks.setText(VMStr.byRes(R.string.share_content))
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("https://invite.example/pages/inviter/index?inviter=${inviteCode}")
        //关闭sso授权
        oks.disableSSOWhenAuthorize()
        // Likewise, any channel other than wechat shares to Moments.
        if (channel == wechat) {
            oks.setPlatform(Wechat.NAME)
        } else {
            oks.setPlatform(WechatMoments.NAME)
        }
        oks.setCallback(callback)
        // 启动分享GUI
        oks.show(MobSDK.getContext())
    }

}
