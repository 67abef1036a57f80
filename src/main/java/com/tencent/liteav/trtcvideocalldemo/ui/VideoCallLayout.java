/*
 * A LinearLayout that runs a group video call beside an embedded chat panel. startCall (outgoing)
 * or startCalled (incoming) sets the call type and participant list, then initData sets up the
 * ringtone, the shared call object and its listener, and a background timer thread, and shows the
 * local camera. Call events come back through mTRTCAVCallListener. They are forwarded as status
 * strings to a CallStatusListener and add or recycle remote video tiles, keeping
 * mCallUserModelList and mCallUserModelMap in step. destroy stops the ringtone, closes the camera,
 * unregisters the listener and quits the timer thread.
 */
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.vmloft.develop.library.tools.utils.VMSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCallLayout extends LinearLayout {

    private static final String   TAG = VideoCallLayout.class.getSimpleName();
    // 聊天界面
    private ChatLayout mChatLayout;
    // 计时ui
    private TextView mTimeTv;
    // 通话提示语句
    private TextView mCallTipsTV;
    /**
     * Elapsed seconds in normal mode, remaining seconds in verify mode; getTime returns it.
     */
    private int mTimeCount;
    // 是否为倒计时模式
    private boolean isVerify = false;
    /**
     * Non-null while the timer is scheduled; showTimeCount checks it so the timer is not started
     * twice.
     */
    private Runnable mTimeRunnable;
    // 视频界面
    private TRTCVideoLayoutManager mVideoLayoutManager;
    private UserModel mSelfModel;
    /**
     * Set by startCall or startCalled before initData, which branches on it.
     */
    private int mCallType;
    private static final int callTypeCall   = 1;
    private static final int callTypeCalled = 2;
    private UserModel mSponsorUserModel;
    private String     mGroupId;
    private List<UserModel> mOtherInvitingUserModelList;
    private Ringtone        mRingtone; // 振铃
    private CallStatusListener mCallStatusListener;
    /**
     * Bound to mTimeHandlerThread's looper, so timer ticks run off the UI thread.
     */
    private Handler            mTimeHandler;
    private HandlerThread      mTimeHandlerThread;
    private ITRTCAVCall mITRTCAVCall;
    /**
     * Remote participants; the map holds the same objects keyed by userId, so callbacks that only
     * get an id can find and remove the entry from both.
     */
    private List<UserModel> mCallUserModelList = new ArrayList<>();
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();
    private boolean     isHandsFree             = true;
    private boolean     isMuteMic               = false;

    public VideoCallLayout(Context context) {
        this(context, null);
    }

    public VideoCallLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run after mCallType and mCallUserModelList are set, as startCall and startCalled do.
     * Each call registers the listener again and starts a new HandlerThread.
     */
    private void initData() {
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mRingtone = RingtoneManager.getRingtone(this.getContext(), ringUri);

        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(getContext());
        mITRTCAVCall.addListener(mTRTCAVCallListener);

        // Calls start with the microphone muted and hands-free off; nothing else in this class
        // changes these.
        mITRTCAVCall.setMicMute(true);
        mITRTCAVCall.setHandsFree(false);
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());
        mSelfModel = ProfileManager.getInstance().getUserModel();

        // Incoming call: show the local preview, report "called" and ring until accept, reject or
        // destroy stops it.
        if (mCallType == callTypeCalled) {
            showWaitingResponseView();

            callStatus("called");
            mRingtone.play();
        } else {
            // Outgoing call: index invitees by id so busy, no-response and reject callbacks can
            // find and drop them.
            for (UserModel callUser : mCallUserModelList) {
                mCallUserModelMap.put(callUser.userId, callUser);
            }
            startInviting();
            showInvitingView();
            callStatus("call");
        }
    }

    /**
     * Asks the layout manager for a tile keyed by userId and returns null when none is allocated,
     * in which case every caller stops. Loads the rounded avatar (RADIUS 30) only for a non-empty
     * avatar URL, so placeholder users keep the default head image.
     */
    private TRTCVideoLayout addUserToManager(UserModel model) {
        Log.e("zjun11", "addUserToManager");
        TRTCVideoLayout layout = mVideoLayoutManager.allocCloudVideoView(model.userId);
        if (layout == null) {
            return null;
        }
        layout.getUserNameTv().setText(model.userName);
        if (!TextUtils.isEmpty(model.userAvatar)) {
            GlideEngine.loadCornerImage(layout.getHeadImg(), model.userAvatar, null, RADIUS);
        }
        return layout;
    }

    /**
     * Inflates the layout and binds views; voice input and the "more" panel are turned off in the
     * embedded chat input.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_video_call_layout, this);
        mChatLayout = findViewById(R.id.chatLayout);
        mVideoLayoutManager = findViewById(R.id.trtc_layout_manager);
        mTimeTv = findViewById(R.id.videoCallTimeTV);
        mCallTipsTV = findViewById(R.id.videoCallTipsTV);
        mChatLayout.getInputLayout().disableAudioInput(true);
        mChatLayout.getInputLayout().disableMoreInput(true);
    }

    private void showOtherInvitingUserView() {
        if (mOtherInvitingUserModelList == null || mOtherInvitingUserModelList.size() == 0) {
            return;
        }
        int imageSize = getResources().getDimensionPixelOffset(R.dimen.small_image_size);
        int imageMargin = getResources().getDimensionPixelOffset(R.dimen.small_image_left_margin);
    }

    /**
     * Sends one group invite with every invitee id, call type 2 and mGroupId.
     */
    private void startInviting() {
        List<String> userList = new ArrayList<>();
        for (UserModel model : mCallUserModelList) {
            userList.add(model.userId);
        }
        mITRTCAVCall.groupCall(userList, 2, mGroupId);
    }

    /**
     * Does nothing until setCallStatusListener has been called. The strings sent are call, called,
     * accept, callend, cancel, timeout, error, invite, busy, noresp and reject.
     */
    private void callStatus(String status) {
        if (mCallStatusListener != null) {
            mCallStatusListener.onCallStatus(status);
        }
    }

    public void setCallTips(String tips) {
        mCallTipsTV.setText(tips);
    }

    public void setCallStatusListener(CallStatusListener listener) {
        this.mCallStatusListener = listener;
    }

    /**
     * Verify mode counts down from 15; otherwise counting starts at 0 and goes up.
     */
    public void setVerify(boolean verify) {
        isVerify = verify;
        if (verify) {
            this.mTimeCount = 15;
        } else {
            this.mTimeCount = 0;
        }
    }

    public void accept() {
        // mRingtone is null before initData and after destroy, so accept does nothing in those
        // states.
        if (mRingtone == null) {
            return;
        }
        mRingtone.stop();
        mITRTCAVCall.accept();
        callStatus("accept");
    }

    public void reject() {
        // Same guard as accept: ignored before initData or after destroy.
        if (mRingtone == null) {
            return;
        }
        mRingtone.stop();
        mITRTCAVCall.reject();
        callStatus("callend");
    }

    public void hangup() {
        // mITRTCAVCall is null until initData runs.
        if (mITRTCAVCall == null) {
            return;
        }

        mITRTCAVCall.hangup();
        stopTimeCount();
        callStatus("callend");
    }

    /**
     * 显示被呼叫等待界面
     */
    public void showWaitingResponseView() {
        // The own id must be registered with the manager before the self tile is allocated.
        mVideoLayoutManager.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, layout.getVideoView());
        showOtherInvitingUserView();
    }

    public void showInvitingView() {
        mVideoLayoutManager.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, layout.getVideoView());
    }

    /**
     * Runs on every remote join; showTimeCount ignores calls after the first until the timer is
     * stopped.
     */
    public void showCallingView() {
        showTimeCount();
    }

    /**
     * Worked example in verify mode: shows 00:15, then 00:14 down to 00:00 one second apart. On
     * the next tick mTimeCount is 0, so it hangs up and does not reschedule, about 16 seconds in
     * all.
     */
    private void showTimeCount() {
        if (this.mTimeRunnable != null) {
            return;
        }
        // Resets the countdown even if setVerify set it earlier, so each restart counts from 15
        // again.
        if (isVerify) {
            mTimeCount = 15;
        }
        mTimeTv.setText(getShowTime(mTimeCount));
        if (this.mTimeRunnable == null) {
            this.mTimeRunnable = () -> {
                if (isVerify) {
                    if (mTimeCount <= 0) {
                        hangup();
                        stopTimeCount();
                        return;
                    }
                    mTimeCount--;
                } else {
                    mTimeCount++;
                }
                if (mTimeTv != null) {
                    // The tick runs on the background thread, so the TextView update is posted to
                    // the UI thread.
                    VMSystem.INSTANCE.runInUIThread(() -> mTimeTv.setText(getShowTime(mTimeCount)), 0L);
                }
                // The runnable reschedules itself every second; only stopTimeCount's
                // removeCallbacks ends the chain.
                mTimeHandler.postDelayed(mTimeRunnable, 1000L);

            };
        }
        mTimeHandler.postDelayed(mTimeRunnable, 1000L);
    }

    public int getTime() {
        return mTimeCount;
    }

    /**
     * Clearing mTimeRunnable lets a later showTimeCount start a fresh timer.
     */
    private void stopTimeCount() {
        if (this.mTimeHandler != null) {
            this.mTimeHandler.removeCallbacks(this.mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * Minutes are not wrapped at 60: 75 gives "01:15", 3600 gives "60:00".
     */
    private String getShowTime(int time) {
        return String.format("%02d:%02d", time / 60, time % 60);
    }

    /**
     * Safe to call before initData because every resource is null-checked; the ringtone is nulled
     * so accept and reject become no-ops afterwards.
     */
    public void destroy() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
        if (mITRTCAVCall != null) {
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
        stopTimeCount();
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
    }

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later removals in the callbacks
     * change that list too.
     */
    public void startCall(Context context, List<UserModel> mUserModelList) {
        TUIKitLog.i(TAG, "startCallSomeone");
        ((TRTCAVCallImpl)TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        mCallType = callTypeCall;
        this.mCallUserModelList = mUserModelList;
        initData();
    }

    /**
     * A null list leaves the existing list (empty by default) in place.
     */
    public void startCalled(Context context, UserModel sponsor, List<UserModel> mUserModelList) {
        TUIKitLog.i(TAG, "startBeingCall");
        ((TRTCAVCallImpl)TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        mCallType = callTypeCalled;
        mSponsorUserModel = sponsor;
        if (mUserModelList != null) {
            this.mCallUserModelList = mUserModelList;
        }
        initData();
    }

    private static final int RADIUS = 30;

    /**
     * Status is forwarded at once on the callback's thread. Most view and list changes are posted
     * to the UI thread through runInUIThread.
     */
    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onCallEnd() {
            callStatus("callend");
        }

        @Override
        public void onCallingCancel() {
            callStatus("cancel");
        }

        @Override
        public void onCallingTimeout() {
            callStatus("timeout");
        }

        @Override
        public void onError(int code, String errorMsg) {
            ToastUtil.toastLongMessage("发送错误[" + code + "]:" + errorMsg);
            callStatus("error");
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            callStatus("invite");
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onLineBusy(String userId) {
            callStatus("busy");
            // Only users still being tracked are removed; for an unknown id only the status is
            // reported.
            if (mCallUserModelMap.containsKey(userId)) {
                Log.e("zjun1111", "onLineBusy1111");
                mVideoLayoutManager.recyclerCloudViewView(userId);
                UserModel callInfo = mCallUserModelMap.remove(userId);
                if(callInfo != null){
                    mCallUserModelList.remove(callInfo);
                }
            }
        }

        @Override
        public void onNoResp(String userId) {
            callStatus("noresp");
            VMSystem.INSTANCE.runInUIThread(() ->{
                if (mCallUserModelMap.containsKey(userId)) {
                    Log.e("zjun1111", "onNoResp11111");
                    mVideoLayoutManager.recyclerCloudViewView(userId);
                    UserModel callInfo = mCallUserModelMap.remove(userId);
                    if(callInfo != null){
                        mCallUserModelList.remove(callInfo);
                    }
                }
            },0L);

        }

        @Override
        public void onReject(String userId) {
            callStatus("reject");
            VMSystem.INSTANCE.runInUIThread(() ->{
                if (mCallUserModelMap.containsKey(userId)) {
                    Log.e("zjun1111", "onReject1111");
                    mVideoLayoutManager.recyclerCloudViewView(userId);
                    UserModel callInfo = mCallUserModelMap.remove(userId);
                    if (callInfo != null) {
                        mCallUserModelList.remove(callInfo);
                    }
                }
            },0L);

        }

        @Override
        public void onUserEnter(String userId) {
            // Starts the timer on the first join and adds a placeholder model whose name is the id
            // and whose avatar is blank. After a tile is allocated it fetches the real profile.
            callStatus("accept");
            VMSystem.INSTANCE.runInUIThread(() ->{
                Log.e("zjun", "onUserEnter:" + userId);
                showCallingView();
                UserModel model = new UserModel();
                model.userId = userId;
                model.phone = "";
                model.userName = userId;
                model.userAvatar = "";
                // Added to both collections so later leave or busy callbacks can remove the user
                // by id.
                mCallUserModelList.add(model);
                mCallUserModelMap.put(model.userId, model);

                TRTCVideoLayout layout = addUserToManager(model);
                if (layout == null) {
                    return;
                }
                // Asynchronous; the result updates the tile only if the user is still in the map.
                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel model) {
                        // If the user left before the profile arrived, the map entry is gone and
                        // the update is skipped.
                        UserModel callInfo = mCallUserModelMap.get(model.userId);
                        if (callInfo != null) {
                            callInfo.userName = model.userName;
                            callInfo.userAvatar = model.userAvatar;
                            callInfo.phone = model.phone;
                            TRTCVideoLayout layout = mVideoLayoutManager.findCloudViewView(model.userId);
                            if (layout != null) {
                                GlideEngine.loadCornerImage(layout.getHeadImg(), callInfo.userAvatar, null, RADIUS);
                                layout.getUserNameTv().setText(callInfo.userName);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the tile keeps the id as its name.
                        ToastUtil.toastLongMessage("获取用户" + userId + "的资料失败");
                    }
                });

            },0L);
        }

        @Override
        public void onUserLeave(String userId) {
            callStatus("callend");
            VMSystem.INSTANCE.runInUIThread(() ->{
                // Any remote leave stops the call timer, even when other participants remain.
                stopTimeCount();
                Log.e("zjun1111", "onUserLeave1111");
                mVideoLayoutManager.recyclerCloudViewView(userId);
                UserModel callInfo = mCallUserModelMap.remove(userId);
                if (callInfo != null) {
                    mCallUserModelList.remove(callInfo);
                }
            },0L);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            Log.e("zjun1111", isVideoAvailable ? "有效的画面1111" : "无效的画面");
            TRTCVideoLayout layout = mVideoLayoutManager.findCloudViewView(userId);
            if (layout != null) {
                layout.setVideoAvailable(isVideoAvailable);
                if (isVideoAvailable) {
                    Log.e("zjun1111", isVideoAvailable ? "有效的画面2222" : "无效的画面2222");
                    mITRTCAVCall.startRemoteView(userId, layout.getVideoView());
                } else {
                    Log.e("zjun1111", isVideoAvailable ? "有效的画面33333" : "无效的画面2222");
                    mITRTCAVCall.stopRemoteView(userId);
                }
            } else {
                Log.e("zjun1111","layout==null");
                // The no-argument Handler uses the current thread's looper, so this callback's
                // thread must have one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("zjun1111","重新加载");
                        onUserVideoAvailable(userId,isVideoAvailable);
                    }
                },500);

            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Keys are user ids; users without a tile are skipped.
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                String          userId = entry.getKey();
                TRTCVideoLayout layout = mVideoLayoutManager.findCloudViewView(userId);
                if (layout != null) {
                    layout.setAudioVolumeProgress(entry.getValue());
                }
            }
        }
    };

    /**
     * Receives the status strings sent by callStatus.
     */
    public interface CallStatusListener {
        void onCallStatus(String status);
    }
}
