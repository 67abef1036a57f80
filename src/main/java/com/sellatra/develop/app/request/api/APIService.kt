/*
 * Declares the Retrofit contract through which the app reaches its backend. Each method maps one
 * HTTP call to a path under a few service prefixes and decodes the reply into an APIResponse
 * wrapper around a bean type. Callers get an implementation from a Retrofit instance and invoke
 * the suspend methods from a coroutine; Retrofit encodes the parameters, awaits the reply and
 * returns the decoded body. Form posts send fields as url-encoded pairs, bulk updates take a
 * RequestBody the caller has already built, and uploads send multipart parts. Phone binding, the
 * sign-in calls and sign-up all post to one token endpoint and differ only in their fields.
 */
package com.sellatra.develop.app.request.api

import com.sellatra.develop.app.request.bean.Ads
import com.sellatra.develop.app.request.bean.Agreement
import com.sellatra.develop.app.request.bean.Announcement
import com.sellatra.develop.app.request.bean.Appointment
import com.sellatra.develop.app.request.bean.Attachment
import com.sellatra.develop.app.request.bean.Category
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.request.bean.Help
import com.sellatra.develop.app.request.bean.InviteRecord
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.app.request.bean.Like
import com.sellatra.develop.app.request.bean.Match
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.request.bean.Notify
import com.sellatra.develop.app.request.bean.Post
import com.sellatra.develop.app.request.bean.Province
import com.sellatra.develop.app.request.bean.Question
import com.sellatra.develop.app.request.bean.ReportReason
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.request.bean.Token
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.bean.UserFilter
import com.sellatra.develop.app.request.bean.UserSig
import com.sellatra.develop.app.request.bean.Version
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.api.APIResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries; moving the service under a sub-path means editing
 * these strings, not only the base URL. Methods returning APIResponse<*> leave the payload type
 * open, so callers can only inspect the wrapper itself.
 */
interface APIService {

    /**
     * Shares its path with getUserInfo; this variant sends no userId query at all.
     */
    @GET("/mrhs-ums/getuserinfo")
    suspend fun getCurrentUserInfo(): APIResponse<User>

    /**
     * position goes out unchanged as the query value, so the ad slot is chosen purely by that
     * integer.
     */
    @GET("/mrhs-admin/getadvertlist")
    suspend fun getADSList(@Query("position") position: Int): APIResponse<List<Ads>>

    /**
     * Uses page/limit paging with defaults page 1 and limit 20, so a call with no arguments asks
     * for the first twenty entries; getCategoryList defaults its page to 0, so check the start
     * index before sharing paging code between them.
     */
    @GET("/mrhs-admin/getfaqlist")
    suspend fun getHelpList(
        @Query("page") page: Int = 1,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<List<Help>>

    @GET("/mrhs-admin/getfaqinfo")
    suspend fun getHelpInfo(
        @Query("id") id: String
    ): APIResponse<Help>

    @GET("/mrhs-admin/getcountrylist")
    suspend fun getCountryList(): APIResponse<List<StateCity>>

    /**
     * type selects which agreement is returned and is passed through unchanged.
     */
    @GET("/mrhs-admin/getagreement")
    suspend fun getAgreement(@Query("type") type: Int): APIResponse<Agreement>

    @GET("/mrhs-admin/dictionaries/getdict")
    suspend fun getReasonList(@Query("typeCode") typeCode: String?): APIResponse<List<ReportReason>>

    /**
     * The default only lets the call compile without an argument; the mobile field is still
     * written into the form body, because Retrofit drops only null fields.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/getsmscode")
    suspend fun codeByPhone(@Field("mobile") mobile: String = ""): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/getemailcode")
    suspend fun codeByEmail(@Field("email") email: String): APIResponse<*>

    /**
     * The reply type is left open, so success can only be judged from the wrapper.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/verifymobile")
    suspend fun codeVerify(
        @Field("mobile") mobile: String,
        @Field("verifyCode") verifyCode: String
    ): APIResponse<*>

    /**
     * The body is sent as given; its content type and encoding are whatever the caller set when
     * building the RequestBody.
     */
    @POST("/mrhs-admin/fullfilluserinfo")
    suspend fun changeUserInfo(@Body body: RequestBody): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/checknickname")
    suspend fun checkNickname(@Field("nickname") nickname: String): APIResponse<Common>

    /**
     * addFriend takes a prebuilt body while deleteFriend sends a single form field id, so the two
     * calls need differently shaped input.
     */
    @POST("/mrhs-admin/addfriend")
    suspend fun addFriend(@Body body: RequestBody): APIResponse<Common>

    @FormUrlEncoded
    @POST("/mrhs-admin/deleteFromFriendList")
    suspend fun deleteFriend(@Field("id") id: String): APIResponse<Common>

    /**
     * Takes no parameters, so nothing in the request itself names the user.
     */
    @GET("/mrhs-admin/getusersig")
    suspend fun getUserSig(): APIResponse<UserSig>

    /**
     * page has no default here, unlike getHelpList, so every caller must pass it.
     */
    @GET("/mrhs-admin/getannouncelist")
    suspend fun loadAnnouncementList(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<List<Announcement>>

    @GET("/mrhs-admin/getannuncedetail")
    suspend fun loadAnnouncementDetail(
        @Query("id") id: String
    ): APIResponse<Announcement>

    /**
     * Decodes into Province, while getWorldCityList and getCountryList decode into StateCity.
     */
    @GET("/mrhs-admin/getcitylist")
    suspend fun getCityList(): APIResponse<List<Province>>

    @GET("/mrhs-admin/getworldcitylist")
    suspend fun getWorldCityList(): APIResponse<List<StateCity>>

    @GET("/mrhs-admin/getquestionlist")
    suspend fun getQuestionList(): APIResponse<List<Question>>

    /**
     * All ids travel in one form field; joining them into that string is the caller's job.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/agreebatchdel")
    suspend fun removeAppointments(@Field("ids") ids: String): APIResponse<*>

    /**
     * authHigh repeats these three fields and adds idcardFront and idcardBack, which are sent as
     * plain strings rather than file parts.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/applyauth")
    suspend fun auth(
        @Field("mobile") mobile: String,
        @Field("realname") realname: String,
        @Field("idcard") idcard: String
    ): APIResponse<*>

    @GET("/mrhs-ums/userTicket/sendMessage")
    suspend fun authMsg(@Query("userId") userId: String): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/applyadvancedauth")
    suspend fun authHigh(
        @Field("mobile") mobile: String,
        @Field("realname") realname: String,
        @Field("idcard") idcard: String,
        @Field("idcardFront") idcardFront: String,
        @Field("idcardBack") idcardBack: String
    ): APIResponse<*>

    /**
     * urls is one string field, as in report, savePhontos and journeyFeedback, so several
     * addresses must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/applyfeedback")
    suspend fun feedback(
        @Field("mobile") mobile: String,
        @Field("content") content: String,
        @Field("urls") urls: String
    ): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/saveuserphoto")
    suspend fun savePhontos(
        @Field("urls") urls: String
    ): APIResponse<*>

    /**
     * photoIds carries every id in a single field, sent together with the mobile number.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/deluserphoto")
    suspend fun delPhontos(
        @Field("mobile") mobile: String,
        @Field("photoIds") photoIds: String
    ): APIResponse<*>

    /**
     * Sends the current number, the new number and the verification code together in one form
     * body.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/modifymobile")
    suspend fun changePhone(
        @Field("mobile") mobile: String,
        @Field("newMobile") newMobile: String,
        @Field("verifyCode") verifyCode: String
    ): APIResponse<*>


    /**
     * Posts to the same token endpoint as signInByPhone, signInByWeChat and signUp. The form calls
     * differ in their fields and in the loginType default: 6 here, 1 in signInByPhone and 3 in
     * signInByWeChat. The client fields are sent as ordinary form fields with defaults, and each
     * call decodes a Token.
     */
    @FormUrlEncoded
    @POST("/mrhs-auth/oauth/token")
    suspend fun bindPhone(
        @Field("mobile") mobile: String,
        @Field("verifyCode") verifyCode: String,
        @Field("openid") openid: String,
        @Field("loginType") loginType: Int = 6,
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET"
    ): APIResponse<Token>

    /**
     * Same endpoint and client fields as bindPhone but without openid; loginType defaults to 1.
     */
    @FormUrlEncoded
    @POST("/mrhs-auth/oauth/token")
    suspend fun signInByPhone(
        @Field("mobile") mobile: String,
        @Field("verifyCode") verifyCode: String,
        @Field("loginType") loginType: Int = 1,
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET"
    ): APIResponse<Token>

    /**
     * Needs only openid besides the client fields; loginType defaults to 3.
     */
    @FormUrlEncoded
    @POST("/mrhs-auth/oauth/token")
    suspend fun signInByWeChat(
        @Field("openid") openid: String,
        @Field("loginType") loginType: Int = 3,
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET"
    ): APIResponse<Token>

    /**
     * Unlike the other token calls this one takes a caller-built body, so any loginType or client
     * fields must be placed inside that body.
     */
    @POST("/mrhs-auth/oauth/token")
    suspend fun signUp(@Body body: RequestBody): APIResponse<Token>

    /**
     * Sends no body and no parameters.
     */
    @POST("/mrhs-auth/oauth/logout")
    suspend fun signOut(): APIResponse<*>

    @POST("/mrhs-ums/members/cancelaccount")
    suspend fun cancelAccount(): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/admin/sendAnnounce")
    suspend fun sendAnnounce(@Field("userId") userId: String): APIResponse<*>

    /**
     * hisId names the reported user, type is an integer passed through, and urls follows the
     * single-string convention.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/reportuser")
    suspend fun report(
        @Field("hisId") hisId: String,
        @Field("content") content: String,
        @Field("urls") urls: String,
        @Field("type") type: Int
    ): APIResponse<*>


    @FormUrlEncoded
    @POST("/mrhs-admin/setuserverifyvideo")
    suspend fun setVerifyVideo(
        @Field("videoId") videoId: String
    ): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/deluserverifyvideo")
    suspend fun delVerifyVideos(
        @Field("videoIds") videoIds: String
    ): APIResponse<*>

    /**
     * Decodes a single Media, whereas getUserAlbum decodes a list of them.
     */
    @GET("/mrhs-admin/getuserverifyvideo")
    suspend fun getUserVerifyVideo(
        @Query("userId") userId: String
    ): APIResponse<Media>

    @GET("/mrhs-admin/getuseronlinestatus")
    suspend fun getUserStatus(
        @Query("userId") userId: String
    ): APIResponse<Common>

    /**
     * page is required and limit defaults to 20.
     */
    @GET("/mrhs-admin/getuserofflinevideo")
    suspend fun getUserOfflineVideo(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<List<Media>>

    @GET("/mrhs-admin/getuseralbum")
    suspend fun getUserAlbum(
        @Query("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<List<Media>>

    @GET("/mrhs-admin/getnoticecount")
    suspend fun getNotifyUnreadCount(): APIResponse<Common>

    /**
     * Neither page nor limit has a default here, unlike most other list calls.
     */
    @GET("/mrhs-admin/getnotifylist")
    suspend fun getNotifyList(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): APIResponse<List<Notify>>

    /**
     * getMatchList and getFansList take the same parameters and both decode into List<Match>, so
     * one list adapter type can show either.
     */
    @GET("/mrhs-admin/getmatchlist")
    suspend fun getMatchList(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): APIResponse<List<Match>>

    @GET("/mrhs-admin/getfanslist")
    suspend fun getFansList(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): APIResponse<List<Match>>

    @FormUrlEncoded
    @POST("/mrhs-admin/removematchnewstatus")
    suspend fun removeMatchNewStatus(
        @Field("id") id: String
    ): APIResponse<*>

    /**
     * opt is an integer passed through as the form value; the reply decodes into Like.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/handlelike")
    suspend fun handleLikeOrDislike(
        @Field("hisId") hisId: String,
        @Field("opt") opt: Int
    ): APIResponse<Like>

    /**
     * mobile is nullable and dropped from the query when null; tripStatus is always sent.
     */
    @GET("/mrhs-admin/gettriplist")
    suspend fun getJourneyList(
        @Query("mobile") mobile: String?,
        @Query("tripStatus") tripStatus: Int,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<List<Journey>>

    @FormUrlEncoded
    @POST("/mrhs-admin/applycanceltrip")
    suspend fun journeyCancel(
        @Field("id") id: String?,
        @Field("cancelReason") cancelReason: String?
    ): APIResponse<*>

    /**
     * The start answers here and the edit answers below (agree, refuse, revoke) each post one
     * nullable id field.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/agreetripstart")
    suspend fun journeyAgree(@Field("id") id: String?): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/refusetripstart")
    suspend fun journeyRefuse(@Field("id") id: String?): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/agreetripedit")
    suspend fun journeyEditAgree(@Field("id") id: String?): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/refusetripedit")
    suspend fun journeyEditRefuse(@Field("id") id: String?): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/revoketripedit")
    suspend fun journeyEditRevoke(@Field("id") id: String?): APIResponse<*>

    /**
     * Edit requests go as a caller-built body, while the answers to them use id forms.
     */
    @POST("/mrhs-admin/applyedittrip")
    suspend fun journeyEdit(@Body body: RequestBody): APIResponse<*>

    @FormUrlEncoded
    @POST("/mrhs-admin/deltrip")
    suspend fun journeyDelete(@Field("id") id: String?): APIResponse<*>

    /**
     * Every string field is nullable and omitted when null; type is always sent.
     */
    @FormUrlEncoded
    @POST("/mrhs-admin/feedbacktrip")
    suspend fun journeyFeedback(
        @Field("tripId") tripId: String?,
        @Field("type") type: Int,
        @Field("content") content: String?,
        @Field("urls") urls: String?
    ): APIResponse<*>

    /**
     * Among the trip calls, the only one that decodes a Journey reply.
     */
    @POST("/mrhs-admin/starttrip")
    suspend fun journeyPublish(@Body body: RequestBody): APIResponse<Journey>

    /**
     * Paged like getJourneyList but without the mobile filter.
     */
    @GET("/mrhs-admin/getagreelist")
    suspend fun getAppointmentList(
        @Query("tripStatus") tripStatus: Int,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<List<Appointment>>

    /**
     * page is required; limit and type have defaults and are still sent.
     */
    @GET("/mrhs-ums/gethomeuserlist")
    suspend fun getRecommendUser(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int = 20,
        @Query("type") type:String=""
    ): APIResponse<List<User>>

    /**
     * Same path as getCurrentUserInfo; this variant adds the userId query.
     */
    @GET("/mrhs-ums/getuserinfo")
    suspend fun getUserInfo(
        @Query("userId") userId: String = ""
    ): APIResponse<User>

    /**
     * Uses current/size paging and returns an APIPage instead of a bare list; size defaults to 1,
     * so callers wanting a fuller page must pass it.
     */
    @GET("/mrhs-ums/dynamic/userDynamicList")
    suspend fun loadDynamics(
        @Query("current") page: Int = 1,
        @Query("size") size: Int = 1,
        @Query("sex") sex: String = ""
    ): APIResponse<APIPage<Dynamic>>

    /**
     * Same paging as loadDynamics, without the sex filter.
     */
    @GET("/mrhs-ums/dynamic/myList")
    suspend fun loadMyDynamics(
        @Query("current") page: Int = 1,
        @Query("size") size: Int = 1
    ): APIResponse<APIPage<Dynamic>>

    @POST("/mrhs-ums/dynamic/add")
    suspend fun publishDynamic(@Body body: RequestBody): APIResponse<*>

    @GET("/mrhs-ums/userTicket/dynamicTop")
    suspend fun setTopDynamic(@Query("id") id: String): APIResponse<*>

    /**
     * getInviteCode and getInviteCover both decode a Common payload.
     */
    @GET("/mrhs-admin/getinvitecode")
    suspend fun getInviteCode(): APIResponse<Common>

    @GET("/mrhs-admin/getposter")
    suspend fun getInviteCover(): APIResponse<Common>

    /**
     * The payload decodes as a plain String.
     */
    @GET("/mrhs-ums/dynamic/queryWxChat")
    suspend fun getWx(@Query("userId") userId: String): APIResponse<String>

    @FormUrlEncoded
    @POST("/mrhs-admin/removefans")
    suspend fun removeLikeMe(
        @Field("hisId") id: String
    ): APIResponse<*>

    /**
     * Carries no service prefix, so it resolves to /members directly under the host.
     */
    @GET("/members/clearLocation")
    suspend fun clearLocation(
        @Query("userId") userId: String
    ): APIResponse<*>

    @Multipart
    @PUT("/api/sign/cover")
    suspend fun updateCover(@Part file: MultipartBody.Part): APIResponse<User>

    @Multipart
    @PUT("/api/sign/avatar")
    suspend fun updateAvatar(@Part file: MultipartBody.Part): APIResponse<User>

    @PUT("/api/sign/info")
    suspend fun updateInfo(@Body body: RequestBody): APIResponse<User>

    /**
     * Page defaults to 0 here, and the reply is an APIPage rather than a bare list.
     */
    @GET("/api/category")
    suspend fun getCategoryList(
        @Query("page") page: Int = 0,
        @Query("limit") pageSize: Int = 20
    ): APIResponse<APIPage<Category>>

    @GET("/api/post")
    suspend fun getPostList(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): APIResponse<APIPage<Post>>

    /**
     * loadInviteRecords and loadAwardRecords use current/size paging with size defaulting to 1 and
     * decode the same InviteRecord type.
     */
    @GET("/mrhs-ums/userInviter/inviteList")
    suspend fun loadInviteRecords(
        @Query("current") page: Int = 1,
        @Query("size") size: Int = 1
    ): APIResponse<APIPage<InviteRecord>>

    @GET("/mrhs-ums/userInviter/awardList")
    suspend fun loadAwardRecords(
        @Query("current") page: Int = 1,
        @Query("size") size: Int = 1
    ): APIResponse<APIPage<InviteRecord>>

    /**
     * The payload is a bare String.
     */
    @GET("/mrhs-ums/members/getInviteCode")
    suspend fun loadFilledInviteCode(): APIResponse<String>

    @FormUrlEncoded
    @POST("/mrhs-ums/members/saveInviteCode")
    suspend fun saveInviteCode(
        @Field("inviteCode") inviteCode: String
    ): APIResponse<*>

    @POST("/mrhs-ums/members/addFillUserinfo")
    suspend fun saveUserInfo(
        @Body body: RequestBody
    ): APIResponse<*>

    /**
     * checkCustomerService and checkGetWechat each decode a bare Boolean payload.
     */
    @GET("/mrhs-ums/members/getAllowService")
    suspend fun checkCustomerService(): APIResponse<Boolean>

    @GET("/mrhs-ums/members/getAllowWechat")
    suspend fun checkGetWechat(): APIResponse<Boolean>

    @FormUrlEncoded
    @POST("/mrhs-ums/members/updateWechat")
    suspend fun updateWchat(
        @Field("wechat") wechat: String = ""
    ): APIResponse<*>

    @POST("/mrhs-admin/resetlike")
    suspend fun resetRecommend(): APIResponse<*>

    @POST("/mrhs-ums/usersearch/submit")
    suspend fun setFilter(@Body body: RequestBody): APIResponse<*>

    @GET("/mrhs-ums/usersearch/get")
    suspend fun getUserFilter(): APIResponse<UserFilter>

    /**
     * Coordinates are passed as strings, so their formatting is decided by the caller.
     */
    @GET("/mrhs-ums/members/updateLocation")
    suspend fun setLocation(
        @Query("latitude") lat: String,
        @Query("longitude") lng: String
    ): APIResponse<*>

    /**
     * appType defaults to 2 and is always sent.
     */
    @GET("/mrhs-admin/admin/getAppVersionInfo")
    suspend fun checkVersion(@Query("appType") appType: Int = 2): APIResponse<Version>

    /**
     * id is placed into the path segment, and Retrofit URL-encodes it there.
     */
    @POST("/api/attachment/{id}")
    fun deletePicture(@Path("id") id: String): APIResponse<Any>

    /**
     * page is sent as a query parameter even though the request is a POST.
     */
    @POST("/api/sign/upByEmail")
    suspend fun template(@Query("page") page: Int): APIResponse<String>

    /**
     * upload and uploadByUrl each take one part and decode one Attachment.
     */
    @Multipart
    @POST("/api/attachment")
    fun upload(@Part file: MultipartBody.Part): APIResponse<Attachment>

    @Multipart
    @POST("/api/attachment/url")
    fun uploadByUrl(@Part file: MultipartBody.Part): APIResponse<Attachment>

    /**
     * The whole MultipartBody is the request body, so the caller builds every part; the reply is a
     * list of Attachments.
     */
    @POST("/api/attachments")
    fun uploadMultipart(@Body body: MultipartBody): APIResponse<List<Attachment>>

    /**
     * title, content and category are all required, non-null form fields.
     */
    @FormUrlEncoded
    @POST("/api/post")
    suspend fun publishPost(
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("category") category: String
    ): APIResponse<*>


    ////   图片资源，视频资源提交

    @FormUrlEncoded
    @POST("/mrhs-admin/submitverify")
    suspend fun subOfflineVideo(
        @Field("mobile") mobile: String,
        @Field("streamId") streamId: String
       ): APIResponse<*>

    /////获取cos上传临时秘钥
    @FormUrlEncoded
    @POST("/mrhs-admin/getcosuploadtoken")
    suspend fun getCosUploadToken(
        @Field("resourceType") resourceType: Int=1,

    ): APIResponse<CosTempToken>
}
