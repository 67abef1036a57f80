// Stand-in for the vmloft tools library (not served here): SharedPreferences storage. getEntry()
// is the app's default file, getEntry(name) a named one; Entry.get returns the stored value, or
// the default (whose type picks the preference type) when the key is absent.
package com.vmloft.develop.library.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vmloft.develop.library.tools.VMTools;

public class VMSPUtil {

    public static Entry getEntry() {
        Context context = VMTools.getContext();
        return new Entry(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public static Entry getEntry(String name) {
        return new Entry(VMTools.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static class Entry {
        private final SharedPreferences sp;

        Entry(SharedPreferences sp) {
            this.sp = sp;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, T defaultValue) {
            if (!sp.contains(key)) {
                return defaultValue;
            }
            Object value = sp.getAll().get(key);
            if (value == null || defaultValue == null) {
                return (T) value;
            }
            // Stored numbers come back in the type of the default when the two differ (Int vs Long).
            if (defaultValue instanceof Long && value instanceof Number) {
                return (T) Long.valueOf(((Number) value).longValue());
            }
            if (defaultValue instanceof Integer && value instanceof Number) {
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            if (!defaultValue.getClass().isInstance(value)) {
                return defaultValue;
            }
            return (T) value;
        }

        public void put(String key, Object value) {
            edit(key, value).commit();
        }

        public void putAsync(String key, Object value) {
            edit(key, value).apply();
        }

        private SharedPreferences.Editor edit(String key, Object value) {
            SharedPreferences.Editor editor = sp.edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            return editor;
        }
    }
}
