/*
 * Collects the page route paths used with ARouter and wraps each kind of navigation in a helper.
 * Each helper builds a postcard for a path, attaches the extras the target page reads, and calls
 * navigation. Helpers that take an Activity and a request code start the page for a result, so the
 * answer comes back to that activity's result callback; the others just start the page. Extra key
 * names such as chatId, userId or paramsStr form the contract with the target pages, which must
 * read the same keys.
 */
package com.sellatra.develop.app.router

import android.app.Activity
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.request.bean.User

/**
 * Holds no state of its own: every helper builds a fresh postcard through ARouter.getInstance(),
 * so ARouter must be initialised before any of these is called.
 */
object AppRouter {

    //所有页面地址设置在此处
    const val appMain = "/App/Main"
    const val appGuide = "/App/Guide"
    const val appSignIn = "/App/SignIn"
    const val appSignUp = "/App/SignUp"
    const val appSignInputCode = "/App/SignInputCode "
    const val appCustomerService = "/App/CustomerService"
    const val appAbout = "/App/About"
    const val appUserAgreement = "/App/UserAgreement"
    const val appPrivateAgreement = "/App/PrivateAgreement"
    const val appReport = "/App/Report"
    const val appInvite = "/App/Invite"
    const val appFeedback = "/App/Feedback"
    const val appSettings = "/App/Settings"
    const val appSettingsDebug = "/App/SettingsDebug"
    const val appHelp = "/App/Help"
    const val appHelpDetail = "/App/HelpDetail"
    const val appSettingsAbout = "/App/SettingsAbout"
    const val appSettingsDark = "/App/SettingsDark"
    const val appSettingsNotify = "/App/SettingsNotify"
    const val appSettingsPicture = "/App/SettingsPicture"
    const val appContactSelect = "/App/ContactSelect"
    const val appGroupMemberList = "/App/GroupMemberList"
    const val appChat = "/App/Chat"
    const val appChatGroup = "/App/ChatGroup"
    const val appVideo = "/App/Video"
    const val appVideoVerify = "/App/VideoVerify"

    const val appDisplayAvatar = "/App/ChangeAvatar"
    const val appDisplayVerifyVideo = "/App/ChangeVerifyVideo"

    const val appChatVerify = "/App/ChatVerify"
    const val appJourney = "/App/Journey"
    const val appJourneyEdit = "/App/JourneyEdit"
    const val appJourneyPublish = "/App/JourneyPublish"
    const val appJourneyFeedback = "/App/JourneyFeedback"

    const val appMatchList = "/App/MatchList"
    const val appNotifyList = "/App/NotifyList"
    const val appUserDetail = "/App/UserDetail"
    const val appUserAlbum = "/App/UserAlbum"
    const val appUserOfflineVideo = "/App/UserOfflineVideo"
    const val appFreeTicket = "/App/FreeTicket"
    const val appAccount = "/App/account"
    const val appAnnouncement = "/App/Announcement"
    const val appAnnouncementDetail = "/App/AnnouncementDetail"
    const val appBlackList = "/App/BlackList"
    const val appFansList = "/App/FansList"
    const val appAppointmentRecord = "/App/AppointmentRecord"
    const val appEditNickname = "/App/EditNickname"
    const val appEditSignature = "/App/EditSignature"
    const val appEditAddress = "/App/EditAddress"
    const val appPersonalInfo = "/App/SettingsUserInfo"
    const val appAuth = "/App/SettingsAuth"
    const val appAuthHigh = "/App/SettingsAuthHigh"
    const val appBindPhone = "/App/BindPhone"

    const val appGuideInfo = "/App/GuideInfo"
    const val appGuideInfoAvatar = "/App/GuideInfoAvatar"
    const val appGuideInfoNickname = "/App/GuideInfoNickname"
    const val appGuideInfoAddress = "/App/GuideInfoAddress"
    const val appGuideInfoState = "/App/GuideInfoState"
    const val appGuideInfoStateSelect = "/App/GuideInfoStateSelect"
    const val appGuideInfoCity = "/App/GuideInfoCity"
    const val appGuideInfoCitySelect = "/App/GuideInfoCitySelect"
    const val appGuideInfoSex = "/App/GuideInfoSex"
    const val appGuideInfoPay = "/App/GuideInfoPay"
    const val appGuideInfoAge = "/App/GuideInfoAge"
    const val appGuideInfoQuestion = "/App/GuideInfoQuestion"
    const val appUserFilter = "/App/appUserFilter"
    const val appSelfDynamic = "/App/appSelfDynamic"
    const val appPublish = "/App/PublishPost"
    const val appPublishResult = "/App/forumResult"
    const val appVipTopUp = "/App/vipTopUp"
    const val appForumPublish = "/App/forumPublish"
    const val appForumBannerDetail = "/App/ForumBannerDetail"
    const val appCommonInput = "/App/appCommonInput"
    const val appPayResult = "/App/payResult"

    /**
     * 简单跳转
     * */
    fun go(path:String){
        // A call with only a path resolves to this overload, because Kotlin prefers the candidate
        // that needs no default arguments; it passes no extras.
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * 带参跳转
     * */
    fun go(path:String,params:String = ""){
        // An empty params string sends no extra at all, so the target sees paramsStr as absent
        // rather than as an empty string; any non-empty text is passed unchanged under paramsStr.
        if (params.isEmpty()) {
            ARouter.getInstance().build(path).navigation()
        } else {
            ARouter.getInstance().build(path).withString("paramsStr",params).navigation()
        }
    }

    /**
     * 容器页面
     * */
    fun goMain(){
        // NEW_TASK together with CLEAR_TASK wipes the existing task before the main page starts,
        // so pressing back from it cannot return to any earlier screen.
        ARouter.getInstance().build(appMain)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    /**
     * 登录
     * */
    fun goSignIn(){
        // Same flags as goMain: the sign-in page becomes the only page in a fresh task, and every
        // page that was open is dropped.
        ARouter.getInstance().build(appSignIn)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    /**
     * 输入验证码
     * */
    fun goInputCode(mobile:String){
        // The mobile value travels under the key mobile for the code-entry page to read.
        ARouter.getInstance().build(appSignInputCode).withString("mobile",mobile).navigation()
    }

    /**
     * Debug页面
     * */
    fun goSettingsDebug() {
        ARouter.getInstance().build(appSettingsDebug).navigation()
    }

    /**
     * 绑定手机号
     */
    fun goBindPhone(type:String, openId: String = "") {
        // openId is always put, so when the caller omits it the page receives an empty string
        // under openId, not a missing key.
        ARouter.getInstance().build(appBindPhone).withString("type", type)
            .withString("openId", openId).navigation()
    }

    fun goBindPhoneResult(activity: Activity, type:String, requestCode: Int) {
        // Result variant: starts the bind page with the caller's requestCode and sends only type,
        // so that page sees no openId extra.
        ARouter.getInstance().build(appBindPhone).withString("type",type).navigation(activity, requestCode)
    }

    /**
     * 启动用户详情页面
     *
     * @param userId 用户id
     * @see appUserDetail
     */
    fun goUserInfo(userId: String,type:Int) {
        // type goes in as an Int extra, so the detail page must read it as an Int, while userId is
        // a String.
        ARouter.getInstance().build(appUserDetail).withString("userId", userId).withInt("type",type).navigation()
    }

    /**
     * 启动视频通话页面
     *
     * @param chatId 用户id
     * @param type 呼叫类型
     * @see appVideo
     */
    fun goVideo(chatId: String,type: String) {
        // SINGLE_TOP makes Android hand the new intent to a video page already at the top of the
        // stack instead of stacking a second one; the call type is sent under callType, not type.
        ARouter.getInstance().build(appVideo).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("chatId", chatId).withString("callType", type).navigation()
    }

    /**
     * 去验证视频
     */
    fun goVideoVerify(chatId: String,type: String) {
        ARouter.getInstance().build(appVideoVerify).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("chatId", chatId).withString("callType", type).navigation()
    }

    /**
     * 显示头像
     *
     * @param url 头像地址
     */
    fun goDisplayAvatar(url: String) {
        ARouter.getInstance().build(appDisplayAvatar).withString("url", url).navigation()
    }

    /**
     * 显示认证视频
     *
     * @param url 视频地址
     * @param type set-设置，show-显示
     */
    fun goDisplayVerifyVideo(id:String,url: String,type: String = "set") {
        // type defaults to set; the overload below that takes an Activity always sends show
        // instead.
        ARouter.getInstance().build(appDisplayVerifyVideo).withString("id",id).withString("url",url).withString("type",type).navigation()
    }

    fun goDisplayVerifyVideo(activity: Activity,id:String,url: String) {
        // Forces type to show and starts the page for a result with
        // Constants.requestCodeVerifyVideo, so the caller's result handler must check that code.
        ARouter.getInstance().build(appDisplayVerifyVideo).withString("id",id).withString("url",url).withString("type","show").navigation(activity,Constants.requestCodeVerifyVideo)
    }

    /**
     * 启动群聊页面
     *
     * @param chatId 群聊id
     * @see appChatGroup
     */
    fun goGroupChat(chatId: String, name: String) {
        ARouter.getInstance().build(appChatGroup).withString("chatId", chatId).withString("name", name).navigation()
    }

    /**
     * 启动选人界面
     *
     * @param path 路径
     * @param code          返回码
     * @param selectedCount 已选人数
     */
    fun goSelectTargetResult(activity: Activity, path: String,selectedCount: Int = 1, code: Int) {
        // selectedCount is sent under the key maxCount. Because it has a default but comes before
        // code, a caller that wants the default of 1 must pass code by name, e.g.
        // goSelectTargetResult(act, path, code = 5).
        ARouter.getInstance().build(path).withInt("maxCount", selectedCount).navigation(activity, code)
    }

    /**
     * 启动群聊人员界面
     *
     * @param groupId 群聊Id
     */
    fun goGroupMemberList(groupId: String) {
        ARouter.getInstance().build(appGroupMemberList).withString("groupId", groupId).navigation()
    }

    /**
     * 启动聊天界面
     *
     * @param chatId 私聊id
     * @see appChat
     */
    fun goChat(chatId: String) {
        ARouter.getInstance().build(appChat).withString("chatId", chatId).navigation()
    }

    /**
     * 启动客服聊天界面
     *
     * @param chatId 私聊id
     * @see appCustomerService
     */
    fun goChatCustomerService(chatId: String) {
        ARouter.getInstance().build(appCustomerService).withString("chatId", chatId).navigation()
    }

    /**
     * 启动密聊验证页面
     *
     * @param chatId 私聊id
     * @see appChatVerify
     */
    fun goChatVerify(chatId: String) {
        ARouter.getInstance().build(appChatVerify).withString("chatId", chatId).navigation()
    }

    /**
     * 启动行程页面
     *
     * @param tab 菜单类型
     * @see appJourney
     */
    fun goJourney(tab: Int) {
        ARouter.getInstance().build(appJourney).withInt("tab", tab).navigation()
    }

    /**
     * 启动行程编辑页面
     *
     * @param id   邀约id
     * @param startDate
     * @param endDate
     * @param arrival 出发地与目的地
     * @see appJourneyEdit
     */
    fun goJourneyEdit(activity: Activity, id: String, startDate: String, endDate: String, arrival: String) {
        // Starts the edit page for a result with the fixed request code 1000, so the calling
        // activity must match 1000 when it handles the result; all four values go as String
        // extras.
        ARouter.getInstance().build(appJourneyEdit).withString("id", id)
            .withString("startDate", startDate).withString("endDate", endDate)
            .withString("arrival", arrival).navigation(activity, 1000)
    }

    /**
     * 启动行程发布页面
     *
     * @param partnerId   聊天id
     * @param groupId     群聊id
     * @param groupUserIds 群聊用户id
     * @see appJourneyPublish
     */
    fun goJourneyPublish(activity: Activity, partnerId: String, groupId: String,groupUserIds:String = "") {
        // groupUserIds defaults to an empty string and is always sent; the result returns to the
        // caller under Constants.requestCodeJourney.
        ARouter.getInstance().build(appJourneyPublish)
            .withString("partnerId", partnerId).withString("groupId", groupId)
            .withString("groupUserIds",groupUserIds).navigation(activity, Constants.requestCodeJourney)
    }

    /**
     * 启动行程提交反馈页面
     *
     * @param id 邀约id
     * @see appJourneyFeedback
     */
    fun goJourneyFeedback(id: String) {
        ARouter.getInstance().build(appJourneyFeedback).withString("id", id).navigation()
    }

    /**
     *  公告详情页
     * */
    fun goAnnouncementDetail(id:String){
        ARouter.getInstance().build(appAnnouncementDetail).withString("id",id).navigation()
    }

    /**
     *  信息完善
     * */
    fun goGuideInfoCollect(path:String,user:User){
        // The caller picks the target path, and the same User goes under the key user as a
        // Parcelable, so each page reached this way reads it from one place.
        ARouter.getInstance().build(path).withParcelable("user",user).navigation()
    }


    /**
     *  帮助中心详情页
     * */
    fun goHelpDetail(id:String){
        ARouter.getInstance().build(appHelpDetail).withString("id",id).navigation()
    }

    /**
     *  账号与安全
     * */
    fun goAccount(){
        ARouter.getInstance().build(appAccount).navigation()
    }

    /**
     *  举报
     * */
    fun goReport(userId: String, type: String = "0"){
        // type defaults to the string 0 and, like userId, is sent as a String extra.
        ARouter.getInstance().build(appReport).withString("userId",userId).withString("type",type).navigation()
    }

    /**
     *  带返回码跳转
     * */
    fun goResult(activity: Activity, path: String, requestCode: Int){
        // General form of the result helpers: any path, no extras, result delivered to activity
        // under requestCode.
        ARouter.getInstance().build(path).navigation(activity, requestCode)
    }

    /**
     *  支付结果
     * */
    fun goPayResult(mType: String, backContent: String){
        // SINGLE_TOP reuses a pay result page already on top, so a repeated call hands the new
        // mType and backContent to that page as a new intent rather than opening another page.
        ARouter.getInstance().build(appPayResult).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("mType",mType).withString("backContent",backContent).navigation()
    }

}
