// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the served one needs native code and does not fit the callers):
// a message. Each user holds their own copy: getUserID() is the other user of a one-to-one chat
// (the receiver on the sender's copy, the sender on the receiver's), getGroupID() the group of a
// group message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    boolean self;
    boolean read;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /**
     * This stub always returns null here because it never creates image messages; the SDK returns
     * the image element of an image message.
     */
    public V2TIMImageElem getImageElem() {
        return null;
    }

    V2TIMMessage copy() {
        V2TIMMessage c = new V2TIMMessage();
        c.msgID = msgID;
        c.timestamp = timestamp;
        c.seq = seq;
        c.sender = sender;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.userID = userID;
        c.groupID = groupID;
        c.self = self;
        c.read = read;
        c.status = status;
        c.elemType = elemType;
        c.textElem = textElem;
        c.customElem = customElem;
        return c;
    }

    @Override
    public String toString() {
        String body = textElem != null ? textElem.text
                : customElem != null && customElem.data != null ? new String(customElem.data) : "";
        return "V2TIMMessage{" + msgID + " from " + sender + (groupID != null ? " in " + groupID : " with " + userID)
                + ": " + body + "}";
    }
}
