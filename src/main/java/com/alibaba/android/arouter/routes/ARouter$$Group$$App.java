/*
 * Registers the routing table for the app group. A single loadInto call fills a caller-supplied
 * map with one RouteMeta per route key, pairing each key with the screen class or service class it
 * opens. The class keeps no state of its own, so repeated calls put the same 74 entries again.
 * Each entry also records the lowercased path and the group name "app". Where a screen takes
 * arguments, the entry also holds a map from argument name to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellatra.develop.app.router.JSONServiceImpl;
import com.sellatra.develop.app.ui.common.InputActivity;
import com.sellatra.develop.app.ui.feedback.FeedbackActivity;
import com.sellatra.develop.app.ui.feedback.ReportActivity;
import com.sellatra.develop.app.ui.guide.GuideActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoAddressActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoAgeActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoAvatarActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoCityActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoCitySelectActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoNicknameActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoPayActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoQuestionActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoSexActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoStateActivity;
import com.sellatra.develop.app.ui.guide.GuideInfoStateSelectActivity;
import com.sellatra.develop.app.ui.info.BindPhoneActivity;
import com.sellatra.develop.app.ui.info.DisplayAvatarActivity;
import com.sellatra.develop.app.ui.info.DisplayVerifyVideoActivity;
import com.sellatra.develop.app.ui.info.InviteActivity;
import com.sellatra.develop.app.ui.info.UserAlbumActivity;
import com.sellatra.develop.app.ui.info.UserDetailActivity;
import com.sellatra.develop.app.ui.info.UserOfflineVideoActivity;
import com.sellatra.develop.app.ui.main.MainActivity;
import com.sellatra.develop.app.ui.main.forum.ForumBannerDetailActivity;
import com.sellatra.develop.app.ui.main.forum.MyDynamicActivity;
import com.sellatra.develop.app.ui.main.forum.PublishInviteActivity;
import com.sellatra.develop.app.ui.main.forum.PublishResultActivity;
import com.sellatra.develop.app.ui.main.mine.UserFilterActivity;
import com.sellatra.develop.app.ui.main.mine.appointment.AppointmentActivity;
import com.sellatra.develop.app.ui.main.mine.auth.AuthActivity;
import com.sellatra.develop.app.ui.main.mine.auth.AuthHighActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyEditActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyFeedbackActivity;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyPublishActivity;
import com.sellatra.develop.app.ui.main.mine.personal.PersonalInfoActivity;
import com.sellatra.develop.app.ui.main.msg.announcement.AnnouncementActivity;
import com.sellatra.develop.app.ui.main.msg.announcement.AnnouncementDetailActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatCustomerActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatGroupActivity;
import com.sellatra.develop.app.ui.main.msg.chat.ChatVerifyActivity;
import com.sellatra.develop.app.ui.main.msg.chat.VideoCallActivity;
import com.sellatra.develop.app.ui.main.msg.chat.VideoVerifyActivity;
import com.sellatra.develop.app.ui.main.msg.contact.BlackListActivity;
import com.sellatra.develop.app.ui.main.msg.contact.ContactSelectActivity;
import com.sellatra.develop.app.ui.main.msg.contact.MemberListActivity;
import com.sellatra.develop.app.ui.main.msg.match.FansListActivity;
import com.sellatra.develop.app.ui.main.msg.match.MatchListActivity;
import com.sellatra.develop.app.ui.main.msg.notify.NotifyListActivity;
import com.sellatra.develop.app.ui.publish.PublishActivity;
import com.sellatra.develop.app.ui.settings.AboutActivity;
import com.sellatra.develop.app.ui.settings.AboutSettingsActivity;
import com.sellatra.develop.app.ui.settings.DarkSettingsActivity;
import com.sellatra.develop.app.ui.settings.DebugSettingsActivity;
import com.sellatra.develop.app.ui.settings.NotifySettingsActivity;
import com.sellatra.develop.app.ui.settings.PictureSettingsActivity;
import com.sellatra.develop.app.ui.settings.PrivateAgreementActivity;
import com.sellatra.develop.app.ui.settings.SettingsActivity;
import com.sellatra.develop.app.ui.settings.UserAgreementActivity;
import com.sellatra.develop.app.ui.settings.help.HelpActivity;
import com.sellatra.develop.app.ui.settings.help.HelpDetailActivity;
import com.sellatra.develop.app.ui.settings.info.EditAddressActivity;
import com.sellatra.develop.app.ui.settings.info.EditNicknameActivity;
import com.sellatra.develop.app.ui.settings.info.EditSignatureActivity;
import com.sellatra.develop.app.ui.sign.InputCodActivity;
import com.sellatra.develop.app.ui.sign.SignInActivity;
import com.sellatra.develop.app.ui.sign.SignUpActivity;
import com.sellatra.develop.app.ui.wallet.AccountActivity;
import com.sellatra.develop.app.ui.wallet.FreeTicketActivity;
import com.sellatra.develop.app.ui.wallet.PaySuccessActivity;
import com.sellatra.develop.app.ui.wallet.VipTopActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the IRouteGroup contract with one method and no fields, so every instance behaves the
 * same and can be created, used once and dropped.
 */
public class ARouter$$Group$$App implements IRouteGroup {
  /**
   * Writes every route of the group into atlas with Map.put, which replaces any value already
   * stored under the same key. Calling this twice on one map leaves its size unchanged, and a key
   * repeated below would keep only the later line. Lookups compare keys with String.equals, so
   * case matters: "/App/Settings" and "/app/settings" are different keys. atlas must be non-null
   * and writable: a null map fails on the first put with a NullPointerException, and an
   * unmodifiable one throws UnsupportedOperationException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are, in order: the route kind, the class to open, the key's
    // path in lowercase, the group name, the argument-type map (or null when the route declares no
    // arguments), and two ints for priority and extra data. Every entry passes -1 and -2147483648
    // for that last pair, and -2147483648 is Integer.MIN_VALUE. No route differs from another by
    // those values, and changing one entry's pair affects only that route.
    atlas.put("/App/About", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/about", "app", null, -1, -2147483648));
    atlas.put("/App/Announcement", RouteMeta.build(RouteType.ACTIVITY, AnnouncementActivity.class, "/app/announcement", "app", null, -1, -2147483648));
    // The argument map uses double-brace initialization: an anonymous HashMap subclass whose
    // instance initializer calls put. A new map object is built for each entry on every loadInto
    // call. Here a single argument named id is declared with code 8.
    atlas.put("/App/AnnouncementDetail", RouteMeta.build(RouteType.ACTIVITY, AnnouncementDetailActivity.class, "/app/announcementdetail", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/App/AppointmentRecord", RouteMeta.build(RouteType.ACTIVITY, AppointmentActivity.class, "/app/appointmentrecord", "app", null, -1, -2147483648));
    // A route with several arguments lists them all in one map. The map is a HashMap, so the order
    // of the put calls carries no meaning. Each name must be unique, since a repeated name would
    // keep only the last code given.
    atlas.put("/App/BindPhone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/bindphone", "app", new HashMap<String, Integer>() {{put("openId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/App/BlackList", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/app/blacklist", "app", null, -1, -2147483648));
    atlas.put("/App/ChangeAvatar", RouteMeta.build(RouteType.ACTIVITY, DisplayAvatarActivity.class, "/app/changeavatar", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/App/ChangeVerifyVideo", RouteMeta.build(RouteType.ACTIVITY, DisplayVerifyVideoActivity.class, "/app/changeverifyvideo", "app", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); put("url", 8); }}, -1, -2147483648));
    // Chat, ChatGroup, ChatVerify and CustomerService each declare exactly one argument, chatId
    // with code 8. Code that builds a chat route can pass the same argument whichever of the four
    // it targets.
    atlas.put("/App/Chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/app/chat", "app", new HashMap<String, Integer>() {{put("chatId", 8); }}, -1, -2147483648));
    atlas.put("/App/ChatGroup", RouteMeta.build(RouteType.ACTIVITY, ChatGroupActivity.class, "/app/chatgroup", "app", new HashMap<String, Integer>() {{put("chatId", 8); }}, -1, -2147483648));
    atlas.put("/App/ChatVerify", RouteMeta.build(RouteType.ACTIVITY, ChatVerifyActivity.class, "/app/chatverify", "app", new HashMap<String, Integer>() {{put("chatId", 8); }}, -1, -2147483648));
    atlas.put("/App/ContactSelect", RouteMeta.build(RouteType.ACTIVITY, ContactSelectActivity.class, "/app/contactselect", "app", null, -1, -2147483648));
    atlas.put("/App/CustomerService", RouteMeta.build(RouteType.ACTIVITY, ChatCustomerActivity.class, "/app/customerservice", "app", new HashMap<String, Integer>() {{put("chatId", 8); }}, -1, -2147483648));
    atlas.put("/App/EditAddress", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/app/editaddress", "app", new HashMap<String, Integer>() {{put("address", 8); }}, -1, -2147483648));
    atlas.put("/App/EditNickname", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/app/editnickname", "app", new HashMap<String, Integer>() {{put("nickname", 8); }}, -1, -2147483648));
    atlas.put("/App/EditSignature", RouteMeta.build(RouteType.ACTIVITY, EditSignatureActivity.class, "/app/editsignature", "app", new HashMap<String, Integer>() {{put("signature", 8); }}, -1, -2147483648));
    atlas.put("/App/FansList", RouteMeta.build(RouteType.ACTIVITY, FansListActivity.class, "/app/fanslist", "app", null, -1, -2147483648));
    atlas.put("/App/Feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedback", "app", null, -1, -2147483648));
    atlas.put("/App/ForumBannerDetail", RouteMeta.build(RouteType.ACTIVITY, ForumBannerDetailActivity.class, "/app/forumbannerdetail", "app", new HashMap<String, Integer>() {{put("paramsStr", 8); }}, -1, -2147483648));
    atlas.put("/App/FreeTicket", RouteMeta.build(RouteType.ACTIVITY, FreeTicketActivity.class, "/app/freeticket", "app", null, -1, -2147483648));
    atlas.put("/App/GroupMemberList", RouteMeta.build(RouteType.ACTIVITY, MemberListActivity.class, "/app/groupmemberlist", "app", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/App/Guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/guide", "app", null, -1, -2147483648));
    atlas.put("/App/GuideInfo", RouteMeta.build(RouteType.ACTIVITY, GuideInfoActivity.class, "/app/guideinfo", "app", null, -1, -2147483648));
    // The guide-info screens each take one argument named user with code 10 rather than the 8 used
    // for id, url and chatId above. The router therefore records a different type for user than
    // for those arguments, and SignUp below declares user the same way.
    atlas.put("/App/GuideInfoAddress", RouteMeta.build(RouteType.ACTIVITY, GuideInfoAddressActivity.class, "/app/guideinfoaddress", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoAge", RouteMeta.build(RouteType.ACTIVITY, GuideInfoAgeActivity.class, "/app/guideinfoage", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoAvatar", RouteMeta.build(RouteType.ACTIVITY, GuideInfoAvatarActivity.class, "/app/guideinfoavatar", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoCity", RouteMeta.build(RouteType.ACTIVITY, GuideInfoCityActivity.class, "/app/guideinfocity", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    // This selection screen and GuideInfoStateSelect pass null instead of a map, so they declare
    // no arguments even though the guide screens around them take user.
    atlas.put("/App/GuideInfoCitySelect", RouteMeta.build(RouteType.ACTIVITY, GuideInfoCitySelectActivity.class, "/app/guideinfocityselect", "app", null, -1, -2147483648));
    atlas.put("/App/GuideInfoNickname", RouteMeta.build(RouteType.ACTIVITY, GuideInfoNicknameActivity.class, "/app/guideinfonickname", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoPay", RouteMeta.build(RouteType.ACTIVITY, GuideInfoPayActivity.class, "/app/guideinfopay", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoQuestion", RouteMeta.build(RouteType.ACTIVITY, GuideInfoQuestionActivity.class, "/app/guideinfoquestion", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoSex", RouteMeta.build(RouteType.ACTIVITY, GuideInfoSexActivity.class, "/app/guideinfosex", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoState", RouteMeta.build(RouteType.ACTIVITY, GuideInfoStateActivity.class, "/app/guideinfostate", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/GuideInfoStateSelect", RouteMeta.build(RouteType.ACTIVITY, GuideInfoStateSelectActivity.class, "/app/guideinfostateselect", "app", null, -1, -2147483648));
    atlas.put("/App/Help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/app/help", "app", null, -1, -2147483648));
    atlas.put("/App/HelpDetail", RouteMeta.build(RouteType.ACTIVITY, HelpDetailActivity.class, "/app/helpdetail", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/App/Invite", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/app/invite", "app", null, -1, -2147483648));
    // tab is the first argument with code 3. UserDetail below mixes code 3 for type with code 8
    // for userId in one map, which shows that codes are set per argument, not per route.
    atlas.put("/App/Journey", RouteMeta.build(RouteType.ACTIVITY, JourneyActivity.class, "/app/journey", "app", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, -2147483648));
    // Four arguments are declared, and their put order differs from the alphabetical order of the
    // names. This is harmless because the HashMap keeps no order a caller could rely on.
    atlas.put("/App/JourneyEdit", RouteMeta.build(RouteType.ACTIVITY, JourneyEditActivity.class, "/app/journeyedit", "app", new HashMap<String, Integer>() {{put("endDate", 8); put("arrival", 8); put("id", 8); put("startDate", 8); }}, -1, -2147483648));
    atlas.put("/App/JourneyFeedback", RouteMeta.build(RouteType.ACTIVITY, JourneyFeedbackActivity.class, "/app/journeyfeedback", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/App/JourneyPublish", RouteMeta.build(RouteType.ACTIVITY, JourneyPublishActivity.class, "/app/journeypublish", "app", new HashMap<String, Integer>() {{put("groupId", 8); put("groupUserIds", 8); put("partnerId", 8); }}, -1, -2147483648));
    // This is the one entry of kind PROVIDER instead of ACTIVITY: JSONServiceImpl is registered as
    // a service object, not a screen. Like the screens, it is found only by its key.
    atlas.put("/App/JsonServiceImpl", RouteMeta.build(RouteType.PROVIDER, JSONServiceImpl.class, "/app/jsonserviceimpl", "app", null, -1, -2147483648));
    atlas.put("/App/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/App/MatchList", RouteMeta.build(RouteType.ACTIVITY, MatchListActivity.class, "/app/matchlist", "app", null, -1, -2147483648));
    atlas.put("/App/NotifyList", RouteMeta.build(RouteType.ACTIVITY, NotifyListActivity.class, "/app/notifylist", "app", null, -1, -2147483648));
    atlas.put("/App/PrivateAgreement", RouteMeta.build(RouteType.ACTIVITY, PrivateAgreementActivity.class, "/app/privateagreement", "app", null, -1, -2147483648));
    atlas.put("/App/PublishPost", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/app/publishpost", "app", null, -1, -2147483648));
    atlas.put("/App/Report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/app/report", "app", new HashMap<String, Integer>() {{put("type", 8); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/App/Settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/app/settings", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsAbout", RouteMeta.build(RouteType.ACTIVITY, AboutSettingsActivity.class, "/app/settingsabout", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsAuth", RouteMeta.build(RouteType.ACTIVITY, AuthActivity.class, "/app/settingsauth", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsAuthHigh", RouteMeta.build(RouteType.ACTIVITY, AuthHighActivity.class, "/app/settingsauthhigh", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsDark", RouteMeta.build(RouteType.ACTIVITY, DarkSettingsActivity.class, "/app/settingsdark", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsDebug", RouteMeta.build(RouteType.ACTIVITY, DebugSettingsActivity.class, "/app/settingsdebug", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsNotify", RouteMeta.build(RouteType.ACTIVITY, NotifySettingsActivity.class, "/app/settingsnotify", "app", null, -1, -2147483648));
    atlas.put("/App/SettingsPicture", RouteMeta.build(RouteType.ACTIVITY, PictureSettingsActivity.class, "/app/settingspicture", "app", null, -1, -2147483648));
    // Key names and class names need not match: SettingsUserInfo opens PersonalInfoActivity, and
    // ChangeAvatar above opens DisplayAvatarActivity. Renaming one of these classes changes only
    // its import and class argument here, while the key callers use stays the same.
    atlas.put("/App/SettingsUserInfo", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/app/settingsuserinfo", "app", null, -1, -2147483648));
    atlas.put("/App/SignIn", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/app/signin", "app", null, -1, -2147483648));
    atlas.put("/App/SignInputCode ", RouteMeta.build(RouteType.ACTIVITY, InputCodActivity.class, "/app/signinputcode ", "app", new HashMap<String, Integer>() {{put("mobile", 8); }}, -1, -2147483648));
    atlas.put("/App/SignUp", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/app/signup", "app", new HashMap<String, Integer>() {{put("user", 10); }}, -1, -2147483648));
    atlas.put("/App/UserAgreement", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/app/useragreement", "app", null, -1, -2147483648));
    atlas.put("/App/UserAlbum", RouteMeta.build(RouteType.ACTIVITY, UserAlbumActivity.class, "/app/useralbum", "app", null, -1, -2147483648));
    // Two arguments with different codes share one map: type uses 3 and userId uses 8. Report
    // above also takes type and userId but gives both code 8, so the same argument name can carry
    // a different code on another route.
    atlas.put("/App/UserDetail", RouteMeta.build(RouteType.ACTIVITY, UserDetailActivity.class, "/app/userdetail", "app", new HashMap<String, Integer>() {{put("type", 3); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/App/UserOfflineVideo", RouteMeta.build(RouteType.ACTIVITY, UserOfflineVideoActivity.class, "/app/userofflinevideo", "app", null, -1, -2147483648));
    // Video and VideoVerify declare the same two arguments, chatId and callType, both with code 8,
    // yet open different classes. A caller chooses between the two screens only through the key.
    atlas.put("/App/Video", RouteMeta.build(RouteType.ACTIVITY, VideoCallActivity.class, "/app/video", "app", new HashMap<String, Integer>() {{put("chatId", 8); put("callType", 8); }}, -1, -2147483648));
    atlas.put("/App/VideoVerify", RouteMeta.build(RouteType.ACTIVITY, VideoVerifyActivity.class, "/app/videoverify", "app", new HashMap<String, Integer>() {{put("chatId", 8); put("callType", 8); }}, -1, -2147483648));
    // From here on, each key's last segment starts with a lowercase letter. The lines follow
    // String.compareTo order of the keys, in which every uppercase letter sorts before every
    // lowercase one, so account comes after VideoVerify. The order has no effect on lookups.
    atlas.put("/App/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/app/account", "app", null, -1, -2147483648));
    // appCommonInput and ForumBannerDetail above both take a single argument named paramsStr with
    // code 8. Any value for either screen therefore travels through that one name.
    atlas.put("/App/appCommonInput", RouteMeta.build(RouteType.ACTIVITY, InputActivity.class, "/app/appcommoninput", "app", new HashMap<String, Integer>() {{put("paramsStr", 8); }}, -1, -2147483648));
    atlas.put("/App/appSelfDynamic", RouteMeta.build(RouteType.ACTIVITY, MyDynamicActivity.class, "/app/appselfdynamic", "app", null, -1, -2147483648));
    atlas.put("/App/appUserFilter", RouteMeta.build(RouteType.ACTIVITY, UserFilterActivity.class, "/app/appuserfilter", "app", null, -1, -2147483648));
    atlas.put("/App/forumPublish", RouteMeta.build(RouteType.ACTIVITY, PublishInviteActivity.class, "/app/forumpublish", "app", null, -1, -2147483648));
    atlas.put("/App/forumResult", RouteMeta.build(RouteType.ACTIVITY, PublishResultActivity.class, "/app/forumresult", "app", null, -1, -2147483648));
    // payResult takes backContent and mType, both with code 8. As in every entry, the names in the
    // map are the exact strings stored for this route, so they are compared with case intact.
    atlas.put("/App/payResult", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/app/payresult", "app", new HashMap<String, Integer>() {{put("backContent", 8); put("mType", 8); }}, -1, -2147483648));
    // This is the last entry. The method returns nothing, so its only result is the 74 entries
    // left in atlas, and a caller finds a route only by looking up its key there afterwards.
    atlas.put("/App/vipTopUp", RouteMeta.build(RouteType.ACTIVITY, VipTopActivity.class, "/app/viptopup", "app", null, -1, -2147483648));
  }
}
