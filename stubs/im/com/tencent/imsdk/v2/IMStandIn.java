// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// the IM "server", kept in memory and shared by the whole process, and the side door through which a test
// (or the backend stand-in) acts as the other users. Not part of the SDK's API: the app never calls it.
//
// Side door (all static):
//   receive(from, to, msg) / receiveText / receiveCustom   deliver a one-to-one message from another user
//   receiveGroup(from, groupID, msg)                        deliver a group message from a member
//   makeFriends(a, b)                                       make two users friends both ways
//   setProfile(userID, nickname, faceUrl)                   set another user's profile
//   setUserSigVerifier(v)                                   check sigs at login (default: any non-empty sig)
//   messages(owner, conversationID), conversation(owner, conversationID)   read any user's store
//   addSignalingListener(userID, l), invite / accept / reject / cancel      signalling as any user
//   reset()                                                 forget everything and log out
// Listeners get their events posted to the main thread; callbacks of calls run on the calling thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiPredicate;

public final class IMStandIn {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG_INVALID = 70003;
    static final int ERR_IN_PEER_BLACKLIST = 20007;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_OWNER = 10004;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_INVITE_NOT_FOUND = 8010;

    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private static final Map<String, Invite> invites = new HashMap<>();
    private static final Map<String, List<V2TIMSignalingListener>> doorSignalingListeners = new HashMap<>();
    static final Map<String, V2TIMOfflinePushConfig> pushConfigs = new HashMap<>();
    private static long seq;
    private static volatile BiPredicate<String, String> userSigVerifier;

    private IMStandIn() {
    }

    static final class Conv {
        final V2TIMConversation info = new V2TIMConversation();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    static final class Group {
        final V2TIMGroupInfo info;
        final Map<String, Long> members = new LinkedHashMap<>();

        Group(V2TIMGroupInfo info) {
            this.info = info;
        }
    }

    static final class Invite {
        String id;
        String inviter;
        String groupID;
        final Set<String> pending = new LinkedHashSet<>();
        Runnable timeout;
        Handler handler;
    }

    // ---------------------------------------------------------------- side door

    /** Delivers a one-to-one message from {@code from} to {@code to}; returns 0 or the error code. */
    public static int receive(String from, String to, V2TIMMessage msg) {
        return sendC2C(from, to, msg);
    }

    public static int receiveText(String from, String to, String text) {
        return sendC2C(from, to, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static int receiveCustom(String from, String to, String json) {
        return sendC2C(from, to, V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** Delivers a group message from the member {@code from}; returns 0 or the error code. */
    public static int receiveGroup(String from, String groupID, V2TIMMessage msg) {
        return sendGroup(from, groupID, msg);
    }

    public static void makeFriends(String a, String b) {
        List<V2TIMFriendInfo> forA = new ArrayList<>();
        List<V2TIMFriendInfo> forB = new ArrayList<>();
        synchronized (IMStandIn.class) {
            if (set(friends, a).add(b)) forA.add(new V2TIMFriendInfo(profileCopy(b)));
            if (set(friends, b).add(a)) forB.add(new V2TIMFriendInfo(profileCopy(a)));
        }
        if (!forA.isEmpty()) friendsAdded(a, forA);
        if (!forB.isEmpty()) friendsAdded(b, forB);
    }

    public static void setProfile(String userID, String nickname, String faceUrl) {
        synchronized (IMStandIn.class) {
            V2TIMUserFullInfo p = profile(userID);
            p.nickName = nickname;
            p.faceUrl = faceUrl;
        }
    }

    /** Checks (userID, userSig) at login, e.g. against the backend that issued the sig; null accepts any non-empty sig. */
    public static void setUserSigVerifier(BiPredicate<String, String> verifier) {
        userSigVerifier = verifier;
    }

    static boolean sigAccepted(String userID, String userSig) {
        BiPredicate<String, String> v = userSigVerifier;
        // By default any non-empty sig passes, whereas the real IM SDK has its server check the
        // sig and refuses a forged or expired one.
        return userSig != null && !userSig.isEmpty() && (v == null || v.test(userID, userSig));
    }

    /** The messages {@code owner} holds in a conversation, oldest first. */
    public static List<V2TIMMessage> messages(String owner, String conversationID) {
        synchronized (IMStandIn.class) {
            Conv c = conv(owner, conversationID, false);
            return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
        }
    }

    public static V2TIMConversation conversation(String owner, String conversationID) {
        synchronized (IMStandIn.class) {
            Conv c = conv(owner, conversationID, false);
            return c == null ? null : c.info;
        }
    }

    public static void addSignalingListener(String userID, V2TIMSignalingListener listener) {
        synchronized (IMStandIn.class) {
            List<V2TIMSignalingListener> list = doorSignalingListeners.get(userID);
            if (list == null) doorSignalingListeners.put(userID, list = new CopyOnWriteArrayList<>());
            list.add(listener);
        }
    }

    public static void removeSignalingListener(String userID, V2TIMSignalingListener listener) {
        synchronized (IMStandIn.class) {
            List<V2TIMSignalingListener> list = doorSignalingListeners.get(userID);
            if (list != null) list.remove(listener);
        }
    }

    /**
     * Invites users as {@code inviter}. With timeoutSeconds &gt; 0 the invitation waits for answers and
     * times out; with 0 it is a one-shot notice that takes no answer. Returns the invite id.
     */
    public static String invite(String inviter, List<String> invitees, String groupID, String data, int timeoutSeconds) {
        final Invite inv = new Invite();
        final List<String> list;
        synchronized (IMStandIn.class) {
            inv.id = "invite-" + (++seq);
            inv.inviter = inviter;
            inv.groupID = groupID;
            inv.pending.addAll(invitees);
            list = Collections.unmodifiableList(new ArrayList<>(inv.pending));
            // With 0 the invite is never stored, so accept, reject and cancel give
            // ERR_INVITE_NOT_FOUND; in the IM SDK a timeout of 0 only turns off the timeout check.
            if (timeoutSeconds > 0) {
                invites.put(inv.id, inv);
                inv.handler = new Handler(Looper.getMainLooper());
                inv.timeout = () -> timeout(inv.id);
                inv.handler.postDelayed(inv.timeout, timeoutSeconds * 1000L);
            }
        }
        for (String u : list) {
            signal(u, l -> l.onReceiveNewInvitation(inv.id, inviter, groupID, list, data));
        }
        return inv.id;
    }

    public static int accept(String invitee, String inviteID, String data) {
        return answer(invitee, inviteID, data, true);
    }

    public static int reject(String invitee, String inviteID, String data) {
        return answer(invitee, inviteID, data, false);
    }

    public static int cancel(String inviter, String inviteID, String data) {
        Invite inv;
        List<String> pending;
        synchronized (IMStandIn.class) {
            inv = invites.get(inviteID);
            if (inv == null || !inv.inviter.equals(inviter)) return ERR_INVITE_NOT_FOUND;
            finish(inv);
            pending = new ArrayList<>(inv.pending);
        }
        for (String u : pending) {
            signal(u, l -> l.onInvitationCancelled(inviteID, inviter, data));
        }
        return 0;
    }

    /** Forgets all users, messages, groups and invitations, logs the client out and drops its listeners. */
    public static void reset() {
        synchronized (IMStandIn.class) {
            for (Invite inv : invites.values()) inv.handler.removeCallbacks(inv.timeout);
            profiles.clear();
            friends.clear();
            blacklists.clear();
            groups.clear();
            conversations.clear();
            invites.clear();
            doorSignalingListeners.clear();
            pushConfigs.clear();
        }
        V2TIMManager.getInstance().reset();
    }

    // ---------------------------------------------------------------- profiles and friends

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    static synchronized V2TIMUserFullInfo profileCopy(String userID) {
        return profile(userID).copy();
    }

    static synchronized void updateProfile(String userID, V2TIMUserFullInfo changes) {
        V2TIMUserFullInfo p = profile(userID);
        if (changes.nickNameSet) p.nickName = changes.nickName;
        if (changes.faceUrlSet) p.faceUrl = changes.faceUrl;
        if (changes.genderSet) p.gender = changes.gender;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> s = map.get(key);
        if (s == null) map.put(key, s = new LinkedHashSet<>());
        return s;
    }

    static synchronized int relation(String me, String other) {
        boolean mine = set(friends, me).contains(other);
        boolean theirs = set(friends, other).contains(me);
        return mine && theirs ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                : mine ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                : theirs ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST
                : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    static List<V2TIMFriendInfo> friendList(String me) {
        synchronized (IMStandIn.class) {
            List<V2TIMFriendInfo> out = new ArrayList<>();
            for (String id : set(friends, me)) out.add(new V2TIMFriendInfo(profile(id).copy()));
            return out;
        }
    }

    static List<V2TIMFriendOperationResult> deleteFriends(String me, List<String> ids, int deleteType) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        List<String> gone = new ArrayList<>();
        List<String> alsoGone = new ArrayList<>();
        synchronized (IMStandIn.class) {
            for (String id : ids) {
                boolean removed = set(friends, me).remove(id);
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && set(friends, id).remove(me)) {
                    alsoGone.add(id);
                }
                if (removed) gone.add(id);
                out.add(new V2TIMFriendOperationResult(id, removed ? 0 : 31704, removed ? "" : "not a friend"));
            }
        }
        if (!gone.isEmpty()) friendsDeleted(me, gone);
        for (String id : alsoGone) friendsDeleted(id, Collections.singletonList(me));
        return out;
    }

    static List<V2TIMFriendOperationResult> black(String me, List<String> ids, boolean add) {
        synchronized (IMStandIn.class) {
            List<V2TIMFriendOperationResult> out = new ArrayList<>();
            Set<String> s = set(blacklists, me);
            for (String id : ids) {
                boolean changed = add ? s.add(id) : s.remove(id);
                out.add(new V2TIMFriendOperationResult(id, 0, changed ? "" : add ? "already in blacklist" : "not in blacklist"));
            }
            return out;
        }
    }

    static List<V2TIMFriendInfo> blackList(String me) {
        synchronized (IMStandIn.class) {
            List<V2TIMFriendInfo> out = new ArrayList<>();
            for (String id : set(blacklists, me)) out.add(new V2TIMFriendInfo(profile(id).copy()));
            return out;
        }
    }

    private static void friendsAdded(String owner, List<V2TIMFriendInfo> added) {
        if (V2TIMManager.getInstance().isLoggedInAs(owner)) {
            post(() -> V2TIMManager.getFriendshipManager().dispatchAdded(added));
        }
    }

    private static void friendsDeleted(String owner, List<String> deleted) {
        if (V2TIMManager.getInstance().isLoggedInAs(owner)) {
            post(() -> V2TIMManager.getFriendshipManager().dispatchDeleted(deleted));
        }
    }

    // ---------------------------------------------------------------- conversations and messages

    static String c2cID(String userID) {
        return "c2c_" + userID;
    }

    static String groupConvID(String groupID) {
        return "group_" + groupID;
    }

    static Conv conv(String owner, String conversationID, boolean create) {
        Map<String, Conv> mine = conversations.get(owner);
        if (mine == null) {
            if (!create) return null;
            conversations.put(owner, mine = new LinkedHashMap<>());
        }
        Conv c = mine.get(conversationID);
        if (c == null && create) {
            c = new Conv();
            c.info.conversationID = conversationID;
            if (conversationID.startsWith("group_")) {
                c.info.type = V2TIMConversation.V2TIM_GROUP;
                c.info.groupID = conversationID.substring("group_".length());
            } else {
                c.info.type = V2TIMConversation.V2TIM_C2C;
                c.info.userID = conversationID.startsWith("c2c_") ? conversationID.substring("c2c_".length()) : conversationID;
            }
            mine.put(conversationID, c);
        }
        if (c != null) refreshShowName(c.info);
        return c;
    }

    private static void refreshShowName(V2TIMConversation info) {
        if (info.type == V2TIMConversation.V2TIM_GROUP) {
            Group g = groups.get(info.groupID);
            info.showName = g != null && g.info.groupName != null ? g.info.groupName : info.groupID;
            info.faceUrl = null;
        } else {
            V2TIMUserFullInfo p = profile(info.userID);
            info.showName = p.nickName != null && !p.nickName.isEmpty() ? p.nickName : info.userID;
            info.faceUrl = p.faceUrl;
        }
    }

    private static void store(String owner, String conversationID, V2TIMMessage msg, boolean unread) {
        Conv c = conv(owner, conversationID, true);
        c.messages.add(msg);
        c.info.lastMessage = msg;
        if (unread && !msg.self) c.info.unreadCount++;
    }

    static V2TIMMessage newMessage() {
        V2TIMMessage m = new V2TIMMessage();
        synchronized (IMStandIn.class) {
            m.msgID = "msg-" + (++seq);
            m.seq = seq;
        }
        m.timestamp = System.currentTimeMillis() / 1000;
        return m;
    }

    private static void stamp(String from, V2TIMMessage msg) {
        V2TIMUserFullInfo p = profile(from);
        msg.sender = from;
        msg.nickName = p.nickName;
        msg.faceUrl = p.faceUrl;
        msg.self = true;
        msg.read = true;
        msg.seq = ++seq;
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /** Sends a one-to-one message; {@code msg} becomes the sender's copy. Returns 0 or the error code. */
    static int sendC2C(String from, String to, V2TIMMessage msg) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || msg == null) return ERR_INVALID_PARAMETERS;
        V2TIMMessage copy;
        synchronized (IMStandIn.class) {
            stamp(from, msg);
            msg.userID = to;
            msg.groupID = null;
            if (set(blacklists, to).contains(from)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                store(from, c2cID(to), msg, false);
                copy = null;
            } else {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                store(from, c2cID(to), msg, false);
                copy = msg.copy();
                copy.userID = from;
                copy.self = false;
                copy.read = false;
                store(to, c2cID(from), copy, true);
            }
        }
        changed(from, c2cID(to));
        if (copy == null) return ERR_IN_PEER_BLACKLIST;
        deliver(to, copy);
        changed(to, c2cID(from));
        return 0;
    }

    /** Sends a group message; {@code msg} becomes the sender's copy. Returns 0 or the error code. */
    static int sendGroup(String from, String groupID, V2TIMMessage msg) {
        if (from == null || groupID == null || msg == null) return ERR_INVALID_PARAMETERS;
        List<String> others = new ArrayList<>();
        List<V2TIMMessage> copies = new ArrayList<>();
        synchronized (IMStandIn.class) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_GROUP_NOT_FOUND;
            if (!g.members.containsKey(from)) return ERR_NOT_GROUP_MEMBER;
            stamp(from, msg);
            msg.groupID = groupID;
            msg.userID = null;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            store(from, groupConvID(groupID), msg, false);
            for (String member : g.members.keySet()) {
                if (member.equals(from)) continue;
                V2TIMMessage copy = msg.copy();
                copy.self = false;
                copy.read = false;
                store(member, groupConvID(groupID), copy, true);
                others.add(member);
                copies.add(copy);
            }
        }
        changed(from, groupConvID(groupID));
        for (int i = 0; i < others.size(); i++) {
            deliver(others.get(i), copies.get(i));
            changed(others.get(i), groupConvID(groupID));
        }
        return 0;
    }

    static String insertLocal(String owner, String userID, String sender, V2TIMMessage msg) {
        synchronized (IMStandIn.class) {
            msg.seq = ++seq;
            msg.sender = sender;
            msg.self = owner.equals(sender);
            msg.read = true;
            msg.userID = userID;
            msg.groupID = null;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            store(owner, c2cID(userID), msg, false);
        }
        changed(owner, c2cID(userID));
        return msg.msgID;
    }

    /** Newest first, at most {@code count}, older than {@code lastMsg} when given. */
    static List<V2TIMMessage> history(String owner, String conversationID, int count, V2TIMMessage lastMsg) {
        synchronized (IMStandIn.class) {
            List<V2TIMMessage> out = new ArrayList<>();
            Conv c = conv(owner, conversationID, false);
            if (c == null) return out;
            for (int i = c.messages.size() - 1; i >= 0 && out.size() < count; i--) {
                V2TIMMessage m = c.messages.get(i);
                if (lastMsg == null || m.seq < lastMsg.seq) out.add(m);
            }
            return out;
        }
    }

    static void deleteMessages(String owner, List<V2TIMMessage> list) {
        Set<String> ids = new LinkedHashSet<>();
        for (V2TIMMessage m : list) ids.add(m.msgID);
        List<String> touched = new ArrayList<>();
        synchronized (IMStandIn.class) {
            Map<String, Conv> mine = conversations.get(owner);
            if (mine == null) return;
            for (Conv c : mine.values()) {
                if (c.messages.removeIf(m -> ids.contains(m.msgID))) {
                    c.info.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
                    touched.add(c.info.conversationID);
                }
            }
        }
        for (String id : touched) changed(owner, id);
    }

    static void markRead(String owner, String conversationID) {
        synchronized (IMStandIn.class) {
            Conv c = conv(owner, conversationID, false);
            if (c == null || c.info.unreadCount == 0) return;
            c.info.unreadCount = 0;
            for (V2TIMMessage m : c.messages) m.read = true;
        }
        changed(owner, conversationID);
    }

    static V2TIMConversation conversationOf(String owner, String conversationID) {
        synchronized (IMStandIn.class) {
            return conv(owner, conversationID, true).info;
        }
    }

    /** Conversations holding messages, the latest first. */
    static List<V2TIMConversation> conversationList(String owner) {
        synchronized (IMStandIn.class) {
            List<V2TIMConversation> out = new ArrayList<>();
            Map<String, Conv> mine = conversations.get(owner);
            if (mine == null) return out;
            for (Conv c : mine.values()) {
                if (c.info.lastMessage == null) continue;
                refreshShowName(c.info);
                out.add(c.info);
            }
            out.sort((a, b) -> Long.compare(b.lastMessage.seq, a.lastMessage.seq));
            return out;
        }
    }

    static void deleteConversation(String owner, String conversationID) {
        synchronized (IMStandIn.class) {
            Map<String, Conv> mine = conversations.get(owner);
            if (mine == null || mine.remove(conversationID) == null) return;
        }
        changed(owner, null);
    }

    static void setDraft(String owner, String conversationID, String draft) {
        synchronized (IMStandIn.class) {
            V2TIMConversation info = conv(owner, conversationID, true).info;
            info.draftText = draft;
            info.draftTimestamp = draft == null ? 0 : System.currentTimeMillis() / 1000;
        }
    }

    private static void deliver(String owner, V2TIMMessage msg) {
        if (V2TIMManager.getInstance().isLoggedInAs(owner)) {
            post(() -> V2TIMManager.getMessageManager().dispatchNewMessage(msg));
        }
    }

    private static void changed(String owner, String conversationID) {
        if (!V2TIMManager.getInstance().isLoggedInAs(owner)) return;
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (IMStandIn.class) {
            Conv c = conversationID == null ? null : conv(owner, conversationID, false);
            if (c != null) list.add(c.info);
        }
        post(() -> V2TIMManager.getConversationManager().dispatchChanged(list));
    }

    // ---------------------------------------------------------------- groups

    static int createGroup(String owner, V2TIMGroupInfo info, List<String> memberIDs, String[] outID) {
        synchronized (IMStandIn.class) {
            String id = info.groupID;
            if (id == null || id.isEmpty()) id = "@TGS#" + (++seq);
            if (groups.containsKey(id)) return ERR_GROUP_ID_IN_USE;
            V2TIMGroupInfo stored = info.copy();
            stored.groupID = id;
            if (stored.groupType == null) stored.groupType = "Work";
            stored.owner = owner;
            stored.createTime = System.currentTimeMillis() / 1000;
            Group g = new Group(stored);
            g.members.put(owner, stored.createTime);
            for (String m : memberIDs) {
                if (m != null && !m.isEmpty() && !g.members.containsKey(m)) g.members.put(m, stored.createTime);
            }
            stored.memberCount = g.members.size();
            groups.put(id, g);
            outID[0] = id;
            return 0;
        }
    }

    static List<V2TIMGroupInfoResult> groupsInfo(List<String> ids) {
        synchronized (IMStandIn.class) {
            List<V2TIMGroupInfoResult> out = new ArrayList<>();
            for (String id : ids) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                Group g = groups.get(id);
                if (g == null) {
                    r.resultCode = ERR_GROUP_NOT_FOUND;
                    r.resultMessage = "group not found";
                } else {
                    r.groupInfo = g.info.copy();
                }
                out.add(r);
            }
            return out;
        }
    }

    /** Returns 0 and fills {@code out}, or the error code. */
    static int members(String groupID, V2TIMGroupMemberInfoResult out) {
        synchronized (IMStandIn.class) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_GROUP_NOT_FOUND;
            for (Map.Entry<String, Long> e : g.members.entrySet()) {
                V2TIMUserFullInfo p = profile(e.getKey());
                V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
                m.userID = e.getKey();
                m.nickName = p.nickName;
                m.faceUrl = p.faceUrl;
                m.joinTime = e.getValue();
                m.role = e.getKey().equals(g.info.owner) ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                        : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                out.memberInfoList.add(m);
            }
            return 0;
        }
    }

    /** Returns 0 and fills {@code out}, or the error code. */
    static int inviteToGroup(String by, String groupID, List<String> ids, List<V2TIMGroupMemberOperationResult> out) {
        synchronized (IMStandIn.class) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_GROUP_NOT_FOUND;
            if (!g.members.containsKey(by)) return ERR_NOT_GROUP_MEMBER;
            for (String id : ids) {
                if (id == null || id.isEmpty()) {
                    out.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
                } else if (g.members.containsKey(id)) {
                    out.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
                } else {
                    g.members.put(id, System.currentTimeMillis() / 1000);
                    out.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
                }
            }
            g.info.memberCount = g.members.size();
            return 0;
        }
    }

    /** The owner leaving hands the group to the longest-standing member; the last one leaving ends it. */
    static int quitGroup(String user, String groupID) {
        synchronized (IMStandIn.class) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_GROUP_NOT_FOUND;
            if (g.members.remove(user) == null) return ERR_NOT_GROUP_MEMBER;
            if (g.members.isEmpty()) {
                groups.remove(groupID);
            } else {
                if (user.equals(g.info.owner)) g.info.owner = g.members.keySet().iterator().next();
                g.info.memberCount = g.members.size();
            }
            return 0;
        }
    }

    /** Only the owner may dismiss a group; it is gone for every member. */
    static int dismissGroup(String user, String groupID) {
        synchronized (IMStandIn.class) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_GROUP_NOT_FOUND;
            if (!user.equals(g.info.owner)) return ERR_NOT_GROUP_OWNER;
            groups.remove(groupID);
            return 0;
        }
    }

    // ---------------------------------------------------------------- signalling

    interface SignalCall {
        void call(V2TIMSignalingListener l);
    }

    private static void signal(String userID, SignalCall call) {
        List<V2TIMSignalingListener> targets = new ArrayList<>();
        synchronized (IMStandIn.class) {
            List<V2TIMSignalingListener> door = doorSignalingListeners.get(userID);
            if (door != null) targets.addAll(door);
        }
        if (V2TIMManager.getInstance().isLoggedInAs(userID)) {
            targets.addAll(V2TIMManager.getSignalingManager().listeners);
        }
        for (V2TIMSignalingListener l : targets) post(() -> call.call(l));
    }

    private static int answer(String invitee, String inviteID, String data, boolean accepted) {
        Invite inv;
        List<String> notify = new ArrayList<>();
        synchronized (IMStandIn.class) {
            inv = invites.get(inviteID);
            if (inv == null || !inv.pending.remove(invitee)) return ERR_INVITE_NOT_FOUND;
            notify.add(inv.inviter);
            notify.addAll(inv.pending);
            if (inv.pending.isEmpty()) finish(inv);
        }
        for (String u : notify) {
            if (accepted) {
                signal(u, l -> l.onInviteeAccepted(inviteID, invitee, data));
            } else {
                signal(u, l -> l.onInviteeRejected(inviteID, invitee, data));
            }
        }
        return 0;
    }

    private static void finish(Invite inv) {
        invites.remove(inv.id);
        if (inv.handler != null) inv.handler.removeCallbacks(inv.timeout);
    }

    private static void timeout(String inviteID) {
        Invite inv;
        List<String> pending;
        synchronized (IMStandIn.class) {
            inv = invites.remove(inviteID);
            if (inv == null) return;
            pending = Collections.unmodifiableList(new ArrayList<>(inv.pending));
        }
        signal(inv.inviter, l -> l.onInvitationTimeout(inviteID, pending));
        for (String u : pending) signal(u, l -> l.onInvitationTimeout(inviteID, pending));
    }

    // ---------------------------------------------------------------- delivery

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
