// Stand-in for the TRTC call demo's call model (com.tencent.liteav.model, module source not served;
// the LiteAV engine under it is native): the call's invitations and answers travel as IM signalling
// through the IM stand-in, so a call placed here reaches the callee's listener and the answer comes
// back; the audio/video engine is absent (cameras and views are only recorded).
//
// Signalling data (JSON): an invitation {"call_type":2}; a busy answer {"line_busy":1}; hanging up a
// connected call sends the others a one-shot notice {"call_type":2,"call_end":<seconds>}.
// A test acting as the other user uses IMStandIn's signalling side door with these.
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCAVCallImpl implements ITRTCAVCall {
    public static final int TIMEOUT_SECONDS = 30;
    public static final String KEY_CALL_TYPE = "call_type";
    public static final String KEY_LINE_BUSY = "line_busy";
    public static final String KEY_CALL_END = "call_end";

    private static TRTCAVCallImpl instance;

    private final List<TRTCAVCallListener> listeners = new CopyOnWriteArrayList<>();
    private boolean waitingLastActivityFinished;
    private boolean micMute;
    private boolean handsFree = true;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    private boolean caller;
    private String incomingInviteID;
    private String sponsor;
    private int callType;
    private final Set<String> outgoingInviteIDs = new LinkedHashSet<>();
    private final Set<String> pending = new LinkedHashSet<>();
    private final Set<String> roomUsers = new LinkedHashSet<>();
    private long enterTime;

    private final V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            JSONObject json = parse(data);
            if (json.has(KEY_CALL_END)) {
                if (roomUsers.remove(inviter)) {
                    fire(l -> l.onUserLeave(inviter));
                    endIfAlone();
                }
                return;
            }
            if (!json.has(KEY_CALL_TYPE)) return;
            if (incomingInviteID != null || !roomUsers.isEmpty() || !pending.isEmpty()) {
                V2TIMManager.getSignalingManager().reject(inviteID, json(KEY_LINE_BUSY, 1), null);
                return;
            }
            caller = false;
            incomingInviteID = inviteID;
            sponsor = inviter;
            callType = json.optInt(KEY_CALL_TYPE, TYPE_VIDEO_CALL);
            List<String> invitees = new ArrayList<>(inviteeList);
            fire(l -> l.onInvited(inviter, invitees, groupID != null, callType));
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            if (!outgoingInviteIDs.contains(inviteID)) return;
            pending.remove(invitee);
            roomUsers.add(invitee);
            if (enterTime == 0) enterTime = System.currentTimeMillis();
            // Here entry and audio/video availability are reported as soon as the invitee accepts,
            // with no room to join, while the real call model reports them from TRTC when the user
            // enters the room and their streams start.
            fire(l -> l.onUserEnter(invitee));
            fire(l -> l.onUserAudioAvailable(invitee, true));
            if (callType == TYPE_VIDEO_CALL) fire(l -> l.onUserVideoAvailable(invitee, true));
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            if (!outgoingInviteIDs.contains(inviteID) || !pending.remove(invitee)) return;
            if (parse(data).has(KEY_LINE_BUSY)) fire(l -> l.onLineBusy(invitee));
            else fire(l -> l.onReject(invitee));
            endIfAlone();
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            if (!inviteID.equals(incomingInviteID)) return;
            reset();
            fire(TRTCAVCallListener::onCallingCancel);
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            if (outgoingInviteIDs.contains(inviteID)) {
                for (String u : inviteeList) {
                    if (pending.remove(u)) fire(l -> l.onNoResp(u));
                }
                endIfAlone();
            } else if (inviteID.equals(incomingInviteID)) {
                reset();
                fire(TRTCAVCallListener::onCallingTimeout);
            }
        }
    };

    private TRTCAVCallImpl() {
    }

    public static synchronized ITRTCAVCall sharedInstance(Context context) {
        if (instance == null) instance = new TRTCAVCallImpl();
        V2TIMManager.getSignalingManager().addSignalingListener(instance.signalingListener);
        return instance;
    }

    /** Drops the shared instance with its listeners and call state. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(instance.signalingListener);
            instance.listeners.clear();
            instance = null;
        }
    }

    public boolean isWaitingLastActivityFinished() {
        return waitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        waitingLastActivityFinished = waiting;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void groupCall(List<String> userIdList, int type, String groupId) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            fire(l -> l.onError(-1, "not logged in"));
            return;
        }
        if (incomingInviteID != null) {
            fire(l -> l.onError(-1, "an incoming call is waiting"));
            return;
        }
        List<String> invitees = new ArrayList<>();
        if (userIdList != null) {
            for (String u : userIdList) {
                if (u != null && !u.isEmpty() && !u.equals(me) && !pending.contains(u) && !roomUsers.contains(u) && !invitees.contains(u)) {
                    invitees.add(u);
                }
            }
        }
        if (invitees.isEmpty()) return;
        caller = true;
        callType = type;
        pending.addAll(invitees);
        String id = V2TIMManager.getSignalingManager().inviteInGroup(groupId, invitees, json(KEY_CALL_TYPE, type), TIMEOUT_SECONDS,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        pending.removeAll(invitees);
                        fire(l -> l.onError(code, desc));
                    }
                });
        if (id != null) outgoingInviteIDs.add(id);
    }

    @Override
    public void accept() {
        if (caller || incomingInviteID == null) return;
        String inviteID = incomingInviteID;
        String from = sponsor;
        V2TIMManager.getSignalingManager().accept(inviteID, null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                incomingInviteID = null;
                roomUsers.add(from);
                enterTime = System.currentTimeMillis();
                // The caller is reported as entered with audio/video at once, for the same reason
                // as on the caller's side.
                fire(l -> l.onUserEnter(from));
                fire(l -> l.onUserAudioAvailable(from, true));
                if (callType == TYPE_VIDEO_CALL) fire(l -> l.onUserVideoAvailable(from, true));
            }

            @Override
            public void onError(int code, String desc) {
                reset();
                fire(l -> l.onError(code, desc));
            }
        });
    }

    @Override
    public void reject() {
        if (caller || incomingInviteID == null) return;
        V2TIMManager.getSignalingManager().reject(incomingInviteID, null, null);
        reset();
    }

    @Override
    public void hangup() {
        if (!caller && incomingInviteID != null) {
            reject();
            return;
        }
        for (String id : outgoingInviteIDs) {
            V2TIMManager.getSignalingManager().cancel(id, json(KEY_CALL_TYPE, callType), null);
        }
        if (!roomUsers.isEmpty()) {
            long seconds = enterTime == 0 ? 0 : (System.currentTimeMillis() - enterTime) / 1000;
            try {
                JSONObject end = new JSONObject().put(KEY_CALL_TYPE, callType).put(KEY_CALL_END, seconds);
                V2TIMManager.getSignalingManager().inviteInGroup(null, new ArrayList<>(roomUsers), end.toString(), 0, null);
            } catch (JSONException ignored) {
            }
        }
        reset();
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        localView = txCloudVideoView;
        if (localView != null) localView.setUserId(V2TIMManager.getInstance().getLoginUser());
    }

    @Override
    public void closeCamera() {
        if (localView != null) localView.setUserId(null);
        localView = null;
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        if (txCloudVideoView == null) return;
        txCloudVideoView.setUserId(userId);
        remoteViews.put(userId, txCloudVideoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) view.setUserId(null);
    }

    @Override
    public void setMicMute(boolean isMute) {
        micMute = isMute;
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public boolean isHandsFree() {
        return handsFree;
    }

    /** Whether a call is ringing, waiting for answers or connected. */
    public boolean isInCall() {
        return incomingInviteID != null || !pending.isEmpty() || !roomUsers.isEmpty();
    }

    private void endIfAlone() {
        if (pending.isEmpty() && roomUsers.isEmpty()) {
            reset();
            fire(TRTCAVCallListener::onCallEnd);
        }
    }

    private void reset() {
        caller = false;
        incomingInviteID = null;
        sponsor = null;
        outgoingInviteIDs.clear();
        pending.clear();
        roomUsers.clear();
        enterTime = 0;
        for (TXCloudVideoView v : remoteViews.values()) v.setUserId(null);
        remoteViews.clear();
    }

    private interface Event {
        void on(TRTCAVCallListener l);
    }

    /**
     * No path here fires onUserVoiceVolume or onGroupCallInviteeListUpdate, while the real call
     * model passes speaker volumes on from TRTC during a call.
     */
    private void fire(Event event) {
        List<TRTCAVCallListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TRTCAVCallListener l : targets) {
                if (listeners.contains(l)) event.on(l);
            }
        });
    }

    private static JSONObject parse(String data) {
        if (data == null || data.isEmpty()) return new JSONObject();
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String json(String key, int value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
