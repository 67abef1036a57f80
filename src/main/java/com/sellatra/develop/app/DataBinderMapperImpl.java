/*
 * Maps this module's layout resource ids to data binding classes for the androidx data binding
 * library. getDataBinder turns a layout id into a dense local id from 1 to 87 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching BindingImpl; the switch over local ids is split across two
 * helpers in blocks of 50. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name
 * through InnerBrLookup. collectDependencies adds two more mappers for layouts and ids this class
 * does not know. Every table is static, filled once in a static initializer and only read
 * afterwards.
 */
package com.sellatra.develop.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.databinding.ActivityAboutUsBindingImpl;
import com.sellatra.develop.app.databinding.ActivityAccontBindingImpl;
import com.sellatra.develop.app.databinding.ActivityAnnouncementBindingImpl;
import com.sellatra.develop.app.databinding.ActivityAnnouncementDetailBindingImpl;
import com.sellatra.develop.app.databinding.ActivityAuthBindingImpl;
import com.sellatra.develop.app.databinding.ActivityAuthHighBindingImpl;
import com.sellatra.develop.app.databinding.ActivityBindPhoneBindingImpl;
import com.sellatra.develop.app.databinding.ActivityBlackListBindingImpl;
import com.sellatra.develop.app.databinding.ActivityChatBindingImpl;
import com.sellatra.develop.app.databinding.ActivityContactSelectBindingImpl;
import com.sellatra.develop.app.databinding.ActivityDisplayAvatarBindingImpl;
import com.sellatra.develop.app.databinding.ActivityDisplayVerifyVideoBindingImpl;
import com.sellatra.develop.app.databinding.ActivityFeedbackBindingImpl;
import com.sellatra.develop.app.databinding.ActivityFreeTicketBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoAddressBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoAgeBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoAvatarBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoCityBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoNicknameBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoPayBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoQuestionBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoSexBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoStateBindingImpl;
import com.sellatra.develop.app.databinding.ActivityGuideInfoStateSelectBindingImpl;
import com.sellatra.develop.app.databinding.ActivityHelpBindingImpl;
import com.sellatra.develop.app.databinding.ActivityInputBindingImpl;
import com.sellatra.develop.app.databinding.ActivityInputCodeBindingImpl;
import com.sellatra.develop.app.databinding.ActivityInviteBindingImpl;
import com.sellatra.develop.app.databinding.ActivityJourneyFeedbackBindingImpl;
import com.sellatra.develop.app.databinding.ActivityJourneyPublishBindingImpl;
import com.sellatra.develop.app.databinding.ActivityMainBindingImpl;
import com.sellatra.develop.app.databinding.ActivityMatchListBindingImpl;
import com.sellatra.develop.app.databinding.ActivityMemberListBindingImpl;
import com.sellatra.develop.app.databinding.ActivityMyDynamciBindingImpl;
import com.sellatra.develop.app.databinding.ActivityNotifyListBindingImpl;
import com.sellatra.develop.app.databinding.ActivityPersonalInfoBindingImpl;
import com.sellatra.develop.app.databinding.ActivityPublishBindingImpl;
import com.sellatra.develop.app.databinding.ActivityPublishInviteBindingImpl;
import com.sellatra.develop.app.databinding.ActivityPublishResultBindingImpl;
import com.sellatra.develop.app.databinding.ActivityReportBindingImpl;
import com.sellatra.develop.app.databinding.ActivitySettingsBindingImpl;
import com.sellatra.develop.app.databinding.ActivitySettingsInfoEditBindingImpl;
import com.sellatra.develop.app.databinding.ActivitySignInBindingImpl;
import com.sellatra.develop.app.databinding.ActivitySignUpBindingImpl;
import com.sellatra.develop.app.databinding.ActivityUserAlbumBindingImpl;
import com.sellatra.develop.app.databinding.ActivityUserDetailBindingImpl;
import com.sellatra.develop.app.databinding.ActivityUserFilterBindingImpl;
import com.sellatra.develop.app.databinding.ActivityUserOfflineVideoBindingImpl;
import com.sellatra.develop.app.databinding.ActivityVideoCallBindingImpl;
import com.sellatra.develop.app.databinding.ActivityVideoVerifyBindingImpl;
import com.sellatra.develop.app.databinding.ActivityVipTopBindingImpl;
import com.sellatra.develop.app.databinding.ActivityWalletBindingImpl;
import com.sellatra.develop.app.databinding.ActivityWebCommonBindingImpl;
import com.sellatra.develop.app.databinding.AnnouncementItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.AppointmentItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.FeedbackItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.FragmentAppointmentBindingImpl;
import com.sellatra.develop.app.databinding.FragmentConversationBindingImpl;
import com.sellatra.develop.app.databinding.FragmentExploreBindingImpl;
import com.sellatra.develop.app.databinding.FragmentForumBindingImpl;
import com.sellatra.develop.app.databinding.FragmentFriendBindingImpl;
import com.sellatra.develop.app.databinding.FragmentHomeBindingImpl;
import com.sellatra.develop.app.databinding.FragmentJourneyBindingImpl;
import com.sellatra.develop.app.databinding.FragmentMineBindingImpl;
import com.sellatra.develop.app.databinding.FriendItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.HelpItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.HomeMatchItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.ItemBottomSelectBindingImpl;
import com.sellatra.develop.app.databinding.ItemDynamicBindingImpl;
import com.sellatra.develop.app.databinding.ItemFreeTicketBindingImpl;
import com.sellatra.develop.app.databinding.ItemInviteRecordBindingImpl;
import com.sellatra.develop.app.databinding.ItemTicketUseTypeBindingImpl;
import com.sellatra.develop.app.databinding.ItemTopUpAmountBindingImpl;
import com.sellatra.develop.app.databinding.ItemTopUpVipBindingImpl;
import com.sellatra.develop.app.databinding.ItemVipContentBindingImpl;
import com.sellatra.develop.app.databinding.JourneyItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.MatchItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.MemberItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.NotifyItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.UserAlbumItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.UserDetailAlbumTitleItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.UserDetailQuestionItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.UserDetailStateCityItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.UserDetailTopItemDelegateBindingImpl;
import com.sellatra.develop.app.databinding.UserVideoItemDelegateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A null result from getDataBinder or 0 from getLayoutId means this mapper has no entry for the
 * layout. The library's merged mapper then tries the other mappers, including those returned by
 * collectDependencies. Adding a layout means touching four places in step: a constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the right helper, and an entry in InnerLayoutIdLookup whose
 * key equals that case's tag literal.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that to tell an unknown layout (0) from the first real entry, so no
   * layout may ever be given the value 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The ids follow the alphabetical order of the layout names with no gaps, each one more than the
   * previous. Inserting a layout in the middle shifts every later id, which can move cases across
   * the boundary between the two helper methods.
   */
  private static final int LAYOUT_ACTIVITYACCONT = 2;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENT = 3;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAUTH = 5;

  private static final int LAYOUT_ACTIVITYAUTHHIGH = 6;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 7;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 8;

  private static final int LAYOUT_ACTIVITYCHAT = 9;

  private static final int LAYOUT_ACTIVITYCONTACTSELECT = 10;

  private static final int LAYOUT_ACTIVITYDISPLAYAVATAR = 11;

  private static final int LAYOUT_ACTIVITYDISPLAYVERIFYVIDEO = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFREETICKET = 14;

  /**
   * activity_guide_info gets 15, ahead of the address variant at 16, because the shorter name
   * sorts first; the same rule places activity_input at 27 before activity_input_code at 28.
   */
  private static final int LAYOUT_ACTIVITYGUIDEINFO = 15;

  private static final int LAYOUT_ACTIVITYGUIDEINFOADDRESS = 16;

  private static final int LAYOUT_ACTIVITYGUIDEINFOAGE = 17;

  private static final int LAYOUT_ACTIVITYGUIDEINFOAVATAR = 18;

  private static final int LAYOUT_ACTIVITYGUIDEINFOCITY = 19;

  private static final int LAYOUT_ACTIVITYGUIDEINFONICKNAME = 20;

  private static final int LAYOUT_ACTIVITYGUIDEINFOPAY = 21;

  private static final int LAYOUT_ACTIVITYGUIDEINFOQUESTION = 22;

  private static final int LAYOUT_ACTIVITYGUIDEINFOSEX = 23;

  private static final int LAYOUT_ACTIVITYGUIDEINFOSTATE = 24;

  private static final int LAYOUT_ACTIVITYGUIDEINFOSTATESELECT = 25;

  private static final int LAYOUT_ACTIVITYHELP = 26;

  private static final int LAYOUT_ACTIVITYINPUT = 27;

  private static final int LAYOUT_ACTIVITYINPUTCODE = 28;

  private static final int LAYOUT_ACTIVITYINVITE = 29;

  private static final int LAYOUT_ACTIVITYJOURNEYFEEDBACK = 30;

  private static final int LAYOUT_ACTIVITYJOURNEYPUBLISH = 31;

  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMATCHLIST = 33;

  private static final int LAYOUT_ACTIVITYMEMBERLIST = 34;

  /**
   * The constant keeps the layout's own spelling, activity_my_dynamci, so it lines up with the
   * resource name, the tag literal and the binding class used below.
   */
  private static final int LAYOUT_ACTIVITYMYDYNAMCI = 35;

  private static final int LAYOUT_ACTIVITYNOTIFYLIST = 36;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 37;

  private static final int LAYOUT_ACTIVITYPUBLISH = 38;

  private static final int LAYOUT_ACTIVITYPUBLISHINVITE = 39;

  private static final int LAYOUT_ACTIVITYPUBLISHRESULT = 40;

  private static final int LAYOUT_ACTIVITYREPORT = 41;

  private static final int LAYOUT_ACTIVITYSETTINGS = 42;

  private static final int LAYOUT_ACTIVITYSETTINGSINFOEDIT = 43;

  private static final int LAYOUT_ACTIVITYSIGNIN = 44;

  private static final int LAYOUT_ACTIVITYSIGNUP = 45;

  private static final int LAYOUT_ACTIVITYUSERALBUM = 46;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 47;

  private static final int LAYOUT_ACTIVITYUSERFILTER = 48;

  private static final int LAYOUT_ACTIVITYUSEROFFLINEVIDEO = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCALL = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Its case
   * therefore has to sit in the second helper; a case for it in the first helper would never be
   * reached.
   */
  private static final int LAYOUT_ACTIVITYVIDEOVERIFY = 51;

  private static final int LAYOUT_ACTIVITYVIPTOP = 52;

  private static final int LAYOUT_ACTIVITYWALLET = 53;

  private static final int LAYOUT_ACTIVITYWEBCOMMON = 54;

  /**
   * From this id on, all remaining layouts (55 to 87) fall into the second helper, whatever their
   * naming prefix.
   */
  private static final int LAYOUT_ANNOUNCEMENTITEMDELEGATE = 55;

  private static final int LAYOUT_APPOINTMENTITEMDELEGATE = 56;

  private static final int LAYOUT_FEEDBACKITEMDELEGATE = 57;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 58;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 59;

  private static final int LAYOUT_FRAGMENTEXPLORE = 60;

  private static final int LAYOUT_FRAGMENTFORUM = 61;

  private static final int LAYOUT_FRAGMENTFRIEND = 62;

  private static final int LAYOUT_FRAGMENTHOME = 63;

  private static final int LAYOUT_FRAGMENTJOURNEY = 64;

  private static final int LAYOUT_FRAGMENTMINE = 65;

  private static final int LAYOUT_FRIENDITEMDELEGATE = 66;

  private static final int LAYOUT_GUIDESTATECITYITEMDELEGATE = 67;

  private static final int LAYOUT_HELPITEMDELEGATE = 68;

  private static final int LAYOUT_HOMEMATCHITEMDELEGATE = 69;

  private static final int LAYOUT_ITEMBOTTOMSELECT = 70;

  private static final int LAYOUT_ITEMDYNAMIC = 71;

  private static final int LAYOUT_ITEMFREETICKET = 72;

  private static final int LAYOUT_ITEMINVITERECORD = 73;

  private static final int LAYOUT_ITEMTICKETUSETYPE = 74;

  private static final int LAYOUT_ITEMTOPUPAMOUNT = 75;

  private static final int LAYOUT_ITEMTOPUPVIP = 76;

  private static final int LAYOUT_ITEMVIPCONTENT = 77;

  private static final int LAYOUT_JOURNEYITEMDELEGATE = 78;

  private static final int LAYOUT_MATCHITEMDELEGATE = 79;

  private static final int LAYOUT_MEMBERITEMDELEGATE = 80;

  private static final int LAYOUT_NOTIFYITEMDELEGATE = 81;

  private static final int LAYOUT_USERALBUMITEMDELEGATE = 82;

  private static final int LAYOUT_USERDETAILALBUMTITLEITEMDELEGATE = 83;

  private static final int LAYOUT_USERDETAILQUESTIONITEMDELEGATE = 84;

  private static final int LAYOUT_USERDETAILSTATECITYITEMDELEGATE = 85;

  private static final int LAYOUT_USERDETAILTOPITEMDELEGATE = 86;

  /**
   * 87 is the highest id and equals the number of layouts handled here. (87 - 1) / 50 = 1, so it
   * still goes to the second helper; ids from 101 upward would give methodIndex 2, and the switch
   * in getDataBinder has no case for that.
   */
  private static final int LAYOUT_USERVIDEOITEMDELEGATE = 87;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the capacity of 87 matches
   * the number of puts in the static block. The field must be declared above that block, because
   * Java rejects a static initializer that reads a static field by its simple name before its
   * declaration.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

  static {
    // Each put links one resource id to its local id. A layout left out here makes getDataBinder
    // return null for it, even if a case for its local id exists in a helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accont, LAYOUT_ACTIVITYACCONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement, LAYOUT_ACTIVITYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement_detail, LAYOUT_ACTIVITYANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_high, LAYOUT_ACTIVITYAUTHHIGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_select, LAYOUT_ACTIVITYCONTACTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_avatar, LAYOUT_ACTIVITYDISPLAYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_verify_video, LAYOUT_ACTIVITYDISPLAYVERIFYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_ticket, LAYOUT_ACTIVITYFREETICKET);
    // SparseIntArray keeps its keys sorted and looks them up by binary search. The order of these
    // puts therefore has no effect on lookups; it only mirrors the order of the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info, LAYOUT_ACTIVITYGUIDEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_address, LAYOUT_ACTIVITYGUIDEINFOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_age, LAYOUT_ACTIVITYGUIDEINFOAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_avatar, LAYOUT_ACTIVITYGUIDEINFOAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_city, LAYOUT_ACTIVITYGUIDEINFOCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_nickname, LAYOUT_ACTIVITYGUIDEINFONICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_pay, LAYOUT_ACTIVITYGUIDEINFOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_question, LAYOUT_ACTIVITYGUIDEINFOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_sex, LAYOUT_ACTIVITYGUIDEINFOSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_state, LAYOUT_ACTIVITYGUIDEINFOSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_info_state_select, LAYOUT_ACTIVITYGUIDEINFOSTATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input, LAYOUT_ACTIVITYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_code, LAYOUT_ACTIVITYINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journey_feedback, LAYOUT_ACTIVITYJOURNEYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journey_publish, LAYOUT_ACTIVITYJOURNEYPUBLISH);
    // activity_main maps to 32, which falls into the first helper because (32 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_list, LAYOUT_ACTIVITYMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_list, LAYOUT_ACTIVITYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_dynamci, LAYOUT_ACTIVITYMYDYNAMCI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_list, LAYOUT_ACTIVITYNOTIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_invite, LAYOUT_ACTIVITYPUBLISHINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_result, LAYOUT_ACTIVITYPUBLISHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_info_edit, LAYOUT_ACTIVITYSETTINGSINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_album, LAYOUT_ACTIVITYUSERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_filter, LAYOUT_ACTIVITYUSERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_offline_video, LAYOUT_ACTIVITYUSEROFFLINEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    // activity_video_verify maps to 51, the first id handled by the second helper; it is the put
    // right after the boundary between the two groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_verify, LAYOUT_ACTIVITYVIDEOVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_top, LAYOUT_ACTIVITYVIPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_common, LAYOUT_ACTIVITYWEBCOMMON);
    // Entries from here through the last put all carry ids above 50, so any change to their
    // numbering affects only internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_item_delegate, LAYOUT_ANNOUNCEMENTITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointment_item_delegate, LAYOUT_APPOINTMENTITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_item_delegate, LAYOUT_FEEDBACKITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journey, LAYOUT_FRAGMENTJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_item_delegate, LAYOUT_FRIENDITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_state_city_item_delegate, LAYOUT_GUIDESTATECITYITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_item_delegate, LAYOUT_HELPITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_match_item_delegate, LAYOUT_HOMEMATCHITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_select, LAYOUT_ITEMBOTTOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_ticket, LAYOUT_ITEMFREETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_record, LAYOUT_ITEMINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_use_type, LAYOUT_ITEMTICKETUSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_amount, LAYOUT_ITEMTOPUPAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_vip, LAYOUT_ITEMTOPUPVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_content, LAYOUT_ITEMVIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_item_delegate, LAYOUT_JOURNEYITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_item_delegate, LAYOUT_MATCHITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item_delegate, LAYOUT_MEMBERITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_delegate, LAYOUT_NOTIFYITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_album_item_delegate, LAYOUT_USERALBUMITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_album_title_item_delegate, LAYOUT_USERDETAILALBUMTITLEITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_question_item_delegate, LAYOUT_USERDETAILQUESTIONITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_state_city_item_delegate, LAYOUT_USERDETAILSTATECITYITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_top_item_delegate, LAYOUT_USERDETAILTOPITEMDELEGATE);
    // The last put gives id 87; after this block the array holds exactly 87 pairs. The JVM runs
    // this block once under the class-initialization lock, so every later reader sees the table
    // fully filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_video_item_delegate, LAYOUT_USERVIDEOITEMDELEGATE);
  }

  /**
   * Dependencies are created fresh on each call; the list itself is not cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper from the androidx data binding base adapters library, so ids and layouts
    // declared there resolve through the merged lookup as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper from the library.common package, which can resolve layouts and variable ids
    // that this class answers with null or 0.
    result.add(new com.sellatra.develop.library.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys, where ids 0 to 5 are defined; for example 5 gives
   * "viewModel". Any other id returns null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Handles local ids 1 to 50. Each case accepts only the exact tag "layout/<layout name>_0" and
   * then constructs that layout's binding. A wrong tag raises IllegalArgumentException naming the
   * layout and the tag received, and an id with no case here falls through to return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case returns or throws inside its braces, so control never falls through into the
      // next case.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal sits on the left of equals, so a tag of any type is compared without a cast,
        // and a non-String tag simply fails the match and reaches the throw.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(bindingComponent, view);
        }
        // String concatenation calls toString on the tag, so the message shows whatever object was
        // actually stored on the view.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // Id 2; the tag literal and the binding class both keep the layout's own spelling, accont,
      // so a rename has to change all three together.
      case  LAYOUT_ACTIVITYACCONT: {
        if ("layout/activity_accont_0".equals(tag)) {
          return new ActivityAccontBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_accont is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANNOUNCEMENT: {
        if ("layout/activity_announcement_0".equals(tag)) {
          return new ActivityAnnouncementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANNOUNCEMENTDETAIL: {
        if ("layout/activity_announcement_detail_0".equals(tag)) {
          return new ActivityAnnouncementDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_announcement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHHIGH: {
        if ("layout/activity_auth_high_0".equals(tag)) {
          return new ActivityAuthHighBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_high is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      // Id 9; only a root tagged "layout/activity_chat_0" yields ActivityChatBindingImpl.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSELECT: {
        if ("layout/activity_contact_select_0".equals(tag)) {
          return new ActivityContactSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPLAYAVATAR: {
        if ("layout/activity_display_avatar_0".equals(tag)) {
          return new ActivityDisplayAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_display_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPLAYVERIFYVIDEO: {
        if ("layout/activity_display_verify_video_0".equals(tag)) {
          return new ActivityDisplayVerifyVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_display_verify_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREETICKET: {
        if ("layout/activity_free_ticket_0".equals(tag)) {
          return new ActivityFreeTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_ticket is invalid. Received: " + tag);
      }
      // Id 15. Because the match is exact, a view tagged "layout/activity_guide_info_address_0"
      // fails this case even though it shares the prefix, and reaching this case with it throws
      // instead of returning the address binding.
      case  LAYOUT_ACTIVITYGUIDEINFO: {
        if ("layout/activity_guide_info_0".equals(tag)) {
          return new ActivityGuideInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info is invalid. Received: " + tag);
      }
      // Id 16, the first of the guide info variants; cases 16 to 25 differ only in the suffix of
      // their tag literal.
      case  LAYOUT_ACTIVITYGUIDEINFOADDRESS: {
        if ("layout/activity_guide_info_address_0".equals(tag)) {
          return new ActivityGuideInfoAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOAGE: {
        if ("layout/activity_guide_info_age_0".equals(tag)) {
          return new ActivityGuideInfoAgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_age is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOAVATAR: {
        if ("layout/activity_guide_info_avatar_0".equals(tag)) {
          return new ActivityGuideInfoAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOCITY: {
        if ("layout/activity_guide_info_city_0".equals(tag)) {
          return new ActivityGuideInfoCityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFONICKNAME: {
        if ("layout/activity_guide_info_nickname_0".equals(tag)) {
          return new ActivityGuideInfoNicknameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOPAY: {
        if ("layout/activity_guide_info_pay_0".equals(tag)) {
          return new ActivityGuideInfoPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOQUESTION: {
        if ("layout/activity_guide_info_question_0".equals(tag)) {
          return new ActivityGuideInfoQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOSEX: {
        if ("layout/activity_guide_info_sex_0".equals(tag)) {
          return new ActivityGuideInfoSexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEINFOSTATE: {
        if ("layout/activity_guide_info_state_0".equals(tag)) {
          return new ActivityGuideInfoStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_state is invalid. Received: " + tag);
      }
      // Id 25; its tag has a different suffix from that of id 24, so each layout gets its own
      // binding class.
      case  LAYOUT_ACTIVITYGUIDEINFOSTATESELECT: {
        if ("layout/activity_guide_info_state_select_0".equals(tag)) {
          return new ActivityGuideInfoStateSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_info_state_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUT: {
        if ("layout/activity_input_0".equals(tag)) {
          return new ActivityInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
      }
      // Id 28; the tag must be "layout/activity_input_code_0", so a view from activity_input (id
      // 27) is rejected here.
      case  LAYOUT_ACTIVITYINPUTCODE: {
        if ("layout/activity_input_code_0".equals(tag)) {
          return new ActivityInputCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNEYFEEDBACK: {
        if ("layout/activity_journey_feedback_0".equals(tag)) {
          return new ActivityJourneyFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_journey_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNEYPUBLISH: {
        if ("layout/activity_journey_publish_0".equals(tag)) {
          return new ActivityJourneyPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_journey_publish is invalid. Received: " + tag);
      }
      // Id 32; (32 - 1) / 50 = 0 is what routes it to this helper.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHLIST: {
        if ("layout/activity_match_list_0".equals(tag)) {
          return new ActivityMatchListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERLIST: {
        if ("layout/activity_member_list_0".equals(tag)) {
          return new ActivityMemberListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
      }
      // Id 35; the tag literal uses the layout's spelling, activity_my_dynamci, matching the entry
      // in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYMYDYNAMCI: {
        if ("layout/activity_my_dynamci_0".equals(tag)) {
          return new ActivityMyDynamciBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_dynamci is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYLIST: {
        if ("layout/activity_notify_list_0".equals(tag)) {
          return new ActivityNotifyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHINVITE: {
        if ("layout/activity_publish_invite_0".equals(tag)) {
          return new ActivityPublishInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHRESULT: {
        if ("layout/activity_publish_result_0".equals(tag)) {
          return new ActivityPublishResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSINFOEDIT: {
        if ("layout/activity_settings_info_edit_0".equals(tag)) {
          return new ActivitySettingsInfoEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_info_edit is invalid. Received: " + tag);
      }
      // Id 44; sign-in and sign-up at 44 and 45 have separate tags and bindings and never share a
      // case.
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERALBUM: {
        if ("layout/activity_user_album_0".equals(tag)) {
          return new ActivityUserAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFILTER: {
        if ("layout/activity_user_filter_0".equals(tag)) {
          return new ActivityUserFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEROFFLINEVIDEO: {
        if ("layout/activity_user_offline_video_0".equals(tag)) {
          return new ActivityUserOfflineVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_offline_video is invalid. Received: " + tag);
      }
      // Id 50, the last case in this helper; id 51 goes to internalGetViewDataBinding1 instead.
      case  LAYOUT_ACTIVITYVIDEOCALL: {
        if ("layout/activity_video_call_0".equals(tag)) {
          return new ActivityVideoCallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id that has no case here, such as one from 51 upward;
    // getDataBinder's division by 50 keeps those out as long as cases and constants stay aligned.
    return null;
  }

  /**
   * Handles local ids 51 to 87 with the same rule: an exact tag match builds the binding, a
   * mismatch throws IllegalArgumentException, and an id with no case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51; (51 - 1) / 50 = 1 is what brings it to this helper rather than the first.
      case  LAYOUT_ACTIVITYVIDEOVERIFY: {
        if ("layout/activity_video_verify_0".equals(tag)) {
          return new ActivityVideoVerifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPTOP: {
        if ("layout/activity_vip_top_0".equals(tag)) {
          return new ActivityVipTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBCOMMON: {
        if ("layout/activity_web_common_0".equals(tag)) {
          return new ActivityWebCommonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_common is invalid. Received: " + tag);
      }
      // Id 55; its tag literal omits the activity_ prefix used by the cases above, following the
      // layout's own resource name.
      case  LAYOUT_ANNOUNCEMENTITEMDELEGATE: {
        if ("layout/announcement_item_delegate_0".equals(tag)) {
          return new AnnouncementItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for announcement_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_APPOINTMENTITEMDELEGATE: {
        if ("layout/appointment_item_delegate_0".equals(tag)) {
          return new AppointmentItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKITEMDELEGATE: {
        if ("layout/feedback_item_delegate_0".equals(tag)) {
          return new FeedbackItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feedback_item_delegate is invalid. Received: " + tag);
      }
      // Id 58, the first of the layouts named fragment_, which run through id 65.
      case  LAYOUT_FRAGMENTAPPOINTMENT: {
        if ("layout/fragment_appointment_0".equals(tag)) {
          return new FragmentAppointmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORUM: {
        if ("layout/fragment_forum_0".equals(tag)) {
          return new FragmentForumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIEND: {
        if ("layout/fragment_friend_0".equals(tag)) {
          return new FragmentFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      // Id 63; the tag must be "layout/fragment_home_0", the same string InnerLayoutIdLookup maps
      // back to R.layout.fragment_home.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEY: {
        if ("layout/fragment_journey_0".equals(tag)) {
          return new FragmentJourneyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDITEMDELEGATE: {
        if ("layout/friend_item_delegate_0".equals(tag)) {
          return new FriendItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESTATECITYITEMDELEGATE: {
        if ("layout/guide_state_city_item_delegate_0".equals(tag)) {
          return new GuideStateCityItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guide_state_city_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPITEMDELEGATE: {
        if ("layout/help_item_delegate_0".equals(tag)) {
          return new HelpItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for help_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMATCHITEMDELEGATE: {
        if ("layout/home_match_item_delegate_0".equals(tag)) {
          return new HomeMatchItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_match_item_delegate is invalid. Received: " + tag);
      }
      // Id 70, the first of the layouts named item_, which run through id 77.
      case  LAYOUT_ITEMBOTTOMSELECT: {
        if ("layout/item_bottom_select_0".equals(tag)) {
          return new ItemBottomSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMIC: {
        if ("layout/item_dynamic_0".equals(tag)) {
          return new ItemDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREETICKET: {
        if ("layout/item_free_ticket_0".equals(tag)) {
          return new ItemFreeTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_free_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITERECORD: {
        if ("layout/item_invite_record_0".equals(tag)) {
          return new ItemInviteRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETUSETYPE: {
        if ("layout/item_ticket_use_type_0".equals(tag)) {
          return new ItemTicketUseTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_use_type is invalid. Received: " + tag);
      }
      // Id 75; the amount and VIP top-up layouts at 75 and 76 have separate tags, so a view from
      // one cannot be bound as the other.
      case  LAYOUT_ITEMTOPUPAMOUNT: {
        if ("layout/item_top_up_amount_0".equals(tag)) {
          return new ItemTopUpAmountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPVIP: {
        if ("layout/item_top_up_vip_0".equals(tag)) {
          return new ItemTopUpVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPCONTENT: {
        if ("layout/item_vip_content_0".equals(tag)) {
          return new ItemVipContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYITEMDELEGATE: {
        if ("layout/journey_item_delegate_0".equals(tag)) {
          return new JourneyItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHITEMDELEGATE: {
        if ("layout/match_item_delegate_0".equals(tag)) {
          return new MatchItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERITEMDELEGATE: {
        if ("layout/member_item_delegate_0".equals(tag)) {
          return new MemberItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for member_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYITEMDELEGATE: {
        if ("layout/notify_item_delegate_0".equals(tag)) {
          return new NotifyItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notify_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_USERALBUMITEMDELEGATE: {
        if ("layout/user_album_item_delegate_0".equals(tag)) {
          return new UserAlbumItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_album_item_delegate is invalid. Received: " + tag);
      }
      // Id 83; the user_detail cases from 83 to 86 differ only in the middle of their tag strings,
      // and the exact match keeps them apart.
      case  LAYOUT_USERDETAILALBUMTITLEITEMDELEGATE: {
        if ("layout/user_detail_album_title_item_delegate_0".equals(tag)) {
          return new UserDetailAlbumTitleItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_album_title_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILQUESTIONITEMDELEGATE: {
        if ("layout/user_detail_question_item_delegate_0".equals(tag)) {
          return new UserDetailQuestionItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_question_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILSTATECITYITEMDELEGATE: {
        if ("layout/user_detail_state_city_item_delegate_0".equals(tag)) {
          return new UserDetailStateCityItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_state_city_item_delegate is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILTOPITEMDELEGATE: {
        if ("layout/user_detail_top_item_delegate_0".equals(tag)) {
          return new UserDetailTopItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_top_item_delegate is invalid. Received: " + tag);
      }
      // Id 87, the highest local id and the last case; a new layout sorting after it would take id
      // 88 and still belong here.
      case  LAYOUT_USERVIDEOITEMDELEGATE: {
        if ("layout/user_video_item_delegate_0".equals(tag)) {
          return new UserVideoItemDelegateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_video_item_delegate is invalid. Received: " + tag);
      }
    }
    // Returned for a local id with no case here, for example anything from 1 to 50 if it were
    // routed to this helper.
    return null;
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_wallet becomes local
   * id 53, the tag is read, (53 - 1) / 50 = 1 selects the second helper, and
   * ActivityWalletBindingImpl is returned only if the tag is "layout/activity_wallet_0". A layout
   * this module does not know returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id absent from the table yields 0, which the next check treats as "not handled
    // here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 to 87 pass; for 0, the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each helper compares this same object against its
      // expected string.
      final Object tag = view.getTag();
      // A missing tag fails before either helper runs, with a RuntimeException instead of the
      // IllegalArgumentException the helpers throw for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex comes from integer division of (id - 1) by 50: ids 1 to 50 give 0 and ids 51
      // to 87 give 1. Subtracting 1 keeps id 50 in the first group, since 50 / 50 alone would give
      // 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, and for any methodIndex
    // beyond 1.
    return null;
  }

  /**
   * Maps a tag string back to its resource id, for example "layout/activity_main_0" to
   * R.layout.activity_main. A null or unknown tag returns 0, which signals that this mapper has no
   * entry for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly with 0, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The value is boxed in the map, so a missing key comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids the NullPointerException that unboxing a missing
    // entry would cause.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles the case of several root views. A null or empty array returns null at once. For a
   * layout in the table, an untagged first view throws RuntimeException; in every other path the
   * method returns null, so none of the layouts listed here gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload, with 0 meaning the layout is not in this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. It is filled once when the
   * class initializes, and the private constructor keeps instances from being created.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six puts below, ids 0 to 5.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Names are numbered in sorted order, with "_all" first at 0, then "data", "isLoading",
      // "item", "message" and "viewModel" at 1 to 5.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoading");
      sKeys.put(3, "item");
      sKeys.put(4, "message");
      // "viewModel" holds the highest id, 5; convertBrIdToString returns null for 6 and above.
      sKeys.put(5, "viewModel");
    }

    /**
     * Private, so the class serves only as a holder for its static map.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each tag string to its resource id for getLayoutId. It holds the same 87 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact literals the helper cases compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With a capacity of 87, HashMap rounds its table up to 128 buckets and a threshold of 96 (128
     * × 0.75), so all 87 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each key must equal the tag literal in the matching helper case. If they diverged,
      // getLayoutId would return an id whose root tag then fails the check in getDataBinder.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_accont_0", R.layout.activity_accont);
      sKeys.put("layout/activity_announcement_0", R.layout.activity_announcement);
      sKeys.put("layout/activity_announcement_detail_0", R.layout.activity_announcement_detail);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_auth_high_0", R.layout.activity_auth_high);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_contact_select_0", R.layout.activity_contact_select);
      sKeys.put("layout/activity_display_avatar_0", R.layout.activity_display_avatar);
      sKeys.put("layout/activity_display_verify_video_0", R.layout.activity_display_verify_video);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_free_ticket_0", R.layout.activity_free_ticket);
      // The plain guide info key and the keys of its variants differ only by suffix; HashMap
      // matches keys by exact equality, so each resolves to its own layout.
      sKeys.put("layout/activity_guide_info_0", R.layout.activity_guide_info);
      sKeys.put("layout/activity_guide_info_address_0", R.layout.activity_guide_info_address);
      sKeys.put("layout/activity_guide_info_age_0", R.layout.activity_guide_info_age);
      sKeys.put("layout/activity_guide_info_avatar_0", R.layout.activity_guide_info_avatar);
      sKeys.put("layout/activity_guide_info_city_0", R.layout.activity_guide_info_city);
      sKeys.put("layout/activity_guide_info_nickname_0", R.layout.activity_guide_info_nickname);
      sKeys.put("layout/activity_guide_info_pay_0", R.layout.activity_guide_info_pay);
      sKeys.put("layout/activity_guide_info_question_0", R.layout.activity_guide_info_question);
      sKeys.put("layout/activity_guide_info_sex_0", R.layout.activity_guide_info_sex);
      sKeys.put("layout/activity_guide_info_state_0", R.layout.activity_guide_info_state);
      sKeys.put("layout/activity_guide_info_state_select_0", R.layout.activity_guide_info_state_select);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_input_0", R.layout.activity_input);
      sKeys.put("layout/activity_input_code_0", R.layout.activity_input_code);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_journey_feedback_0", R.layout.activity_journey_feedback);
      sKeys.put("layout/activity_journey_publish_0", R.layout.activity_journey_publish);
      // "layout/activity_main_0" resolves to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into local id 32.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_list_0", R.layout.activity_match_list);
      sKeys.put("layout/activity_member_list_0", R.layout.activity_member_list);
      sKeys.put("layout/activity_my_dynamci_0", R.layout.activity_my_dynamci);
      sKeys.put("layout/activity_notify_list_0", R.layout.activity_notify_list);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_publish_invite_0", R.layout.activity_publish_invite);
      sKeys.put("layout/activity_publish_result_0", R.layout.activity_publish_result);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_settings_info_edit_0", R.layout.activity_settings_info_edit);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_user_album_0", R.layout.activity_user_album);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_user_filter_0", R.layout.activity_user_filter);
      sKeys.put("layout/activity_user_offline_video_0", R.layout.activity_user_offline_video);
      sKeys.put("layout/activity_video_call_0", R.layout.activity_video_call);
      // Entries from here on belong to layouts whose local ids are above 50, but this map ignores
      // the local numbering and stores only resource ids.
      sKeys.put("layout/activity_video_verify_0", R.layout.activity_video_verify);
      sKeys.put("layout/activity_vip_top_0", R.layout.activity_vip_top);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_web_common_0", R.layout.activity_web_common);
      sKeys.put("layout/announcement_item_delegate_0", R.layout.announcement_item_delegate);
      sKeys.put("layout/appointment_item_delegate_0", R.layout.appointment_item_delegate);
      sKeys.put("layout/feedback_item_delegate_0", R.layout.feedback_item_delegate);
      sKeys.put("layout/fragment_appointment_0", R.layout.fragment_appointment);
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_friend_0", R.layout.fragment_friend);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_journey_0", R.layout.fragment_journey);
      // Each key is unique, so no put here overwrites another; a duplicate key would silently keep
      // only the later resource id.
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/friend_item_delegate_0", R.layout.friend_item_delegate);
      sKeys.put("layout/guide_state_city_item_delegate_0", R.layout.guide_state_city_item_delegate);
      sKeys.put("layout/help_item_delegate_0", R.layout.help_item_delegate);
      sKeys.put("layout/home_match_item_delegate_0", R.layout.home_match_item_delegate);
      sKeys.put("layout/item_bottom_select_0", R.layout.item_bottom_select);
      sKeys.put("layout/item_dynamic_0", R.layout.item_dynamic);
      sKeys.put("layout/item_free_ticket_0", R.layout.item_free_ticket);
      sKeys.put("layout/item_invite_record_0", R.layout.item_invite_record);
      sKeys.put("layout/item_ticket_use_type_0", R.layout.item_ticket_use_type);
      sKeys.put("layout/item_top_up_amount_0", R.layout.item_top_up_amount);
      sKeys.put("layout/item_top_up_vip_0", R.layout.item_top_up_vip);
      sKeys.put("layout/item_vip_content_0", R.layout.item_vip_content);
      sKeys.put("layout/journey_item_delegate_0", R.layout.journey_item_delegate);
      sKeys.put("layout/match_item_delegate_0", R.layout.match_item_delegate);
      sKeys.put("layout/member_item_delegate_0", R.layout.member_item_delegate);
      sKeys.put("layout/notify_item_delegate_0", R.layout.notify_item_delegate);
      sKeys.put("layout/user_album_item_delegate_0", R.layout.user_album_item_delegate);
      sKeys.put("layout/user_detail_album_title_item_delegate_0", R.layout.user_detail_album_title_item_delegate);
      sKeys.put("layout/user_detail_question_item_delegate_0", R.layout.user_detail_question_item_delegate);
      sKeys.put("layout/user_detail_state_city_item_delegate_0", R.layout.user_detail_state_city_item_delegate);
      sKeys.put("layout/user_detail_top_item_delegate_0", R.layout.user_detail_top_item_delegate);
      // The last of the 87 entries; the key matches the literal in the id 87 case of
      // internalGetViewDataBinding1.
      sKeys.put("layout/user_video_item_delegate_0", R.layout.user_video_item_delegate);
    }

    /**
     * Private, so like InnerBrLookup this class only holds its static map and is never
     * instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
