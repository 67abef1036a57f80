// Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk, not served here): a notification or
// pass-through message with its extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private final String messageId;
    private final String title;
    private final String content;
    private final HashMap<String, String> extra;

    public MiPushMessage(String messageId, String title, String content, Map<String, String> extra) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.extra = extra == null ? new HashMap<>() : new HashMap<>(extra);
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},title={" + title + "},content={" + content + "},extra={" + extra + "}";
    }
}
