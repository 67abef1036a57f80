// Not part of JPush: the side door of the JPush stand-in (see JPushInterface) for tests. It plays
// JPush's server: it makes the next alias / tag operations fail with a JPush error code, delivers a
// custom message or a notification to the app's JPushMessageReceiver the way JPush delivers them, and
// tells what the device registered.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public final class JPushSideDoor {

    private JPushSideDoor() {
    }

    /** The next {@code times} alias / tag operations answer {@code errorCode} (e.g. 6002 timeout, 6014 server busy). */
    public static void failNextOperations(int errorCode, int times) {
        synchronized (JPushInterface.class) {
            for (int i = 0; i < times; i++) JPushInterface.FAILURES.add(errorCode);
        }
    }

    /** A custom (pass-through) message, to onMessage. */
    public static CustomMessage deliverCustomMessage(Context context, String title, String message, String extra) {
        CustomMessage m = new CustomMessage();
        m.messageId = UUID.randomUUID().toString();
        m.title = title;
        m.message = message;
        m.contentType = "text";
        m.extra = extra;
        JPushInterface.send(context, JPushInterface.OP_MESSAGE, m);
        return m;
    }

    /** A notification that arrived, to onNotifyMessageArrived. */
    public static NotificationMessage deliverNotificationArrived(Context context, String title, String content, String extras) {
        NotificationMessage m = notification(title, content, extras);
        JPushInterface.send(context, JPushInterface.OP_NOTIFY_ARRIVED, m);
        return m;
    }

    /** A notification the user opened, to onNotifyMessageOpened. */
    public static NotificationMessage deliverNotificationOpened(Context context, String title, String content, String extras) {
        NotificationMessage m = notification(title, content, extras);
        JPushInterface.send(context, JPushInterface.OP_NOTIFY_OPENED, m);
        return m;
    }

    public static String registrationId(Context context) {
        return JPushInterface.prefs(context).getString("registrationId", null);
    }

    public static String alias(Context context) {
        return JPushInterface.prefs(context).getString("alias", null);
    }

    public static Set<String> tags(Context context) {
        return JPushInterface.prefs(context).getStringSet("tags", Collections.emptySet());
    }

    private static NotificationMessage notification(String title, String content, String extras) {
        NotificationMessage m = new NotificationMessage();
        m.msgId = UUID.randomUUID().toString();
        m.notificationId = m.msgId.hashCode();
        m.notificationTitle = title;
        m.notificationContent = content;
        m.notificationExtras = extras;
        return m;
    }
}
