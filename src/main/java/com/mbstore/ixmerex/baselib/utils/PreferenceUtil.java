/*
 * Reads and writes SharedPreferences through App.appContext, which must therefore be set before
 * any call. The default file is the private "config". Strings, ints and booleans are stored
 * directly. saveObject Java-serializes an object, Base64-encodes the bytes and stores the text as
 * a string, and getObject reverses those steps. Writes use apply(), so a read that follows in the
 * same process already sees the new value while the disk write finishes in the background.
 */
package com.mbstore.ixmerex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mbstore.ixmerex.baselib.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具，默认文件 "config"；对象序列化后以Base64保存
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "config";

    /**
     * The file is looked up on every call; Android caches SharedPreferences per file name, so
     * repeated calls reach the same instance.
     */
    private static SharedPreferences sp(String file) {
        return App.appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        putString(FILE_NAME, key, value);
    }

    public static void putString(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(FILE_NAME, key);
    }

    public static String getString(String file, String key) {
        // A missing key reads as "" rather than null, and getObject relies on that.
        return sp(file).getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp(FILE_NAME).edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp(FILE_NAME).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp(FILE_NAME).getBoolean(key, defValue);
    }

    /** 保存Serializable对象，传null删除 */
    public static void saveObject(String key, Object object) {
        if (object == null) {
            // A null object removes the key, so a later getObject returns null.
            sp(FILE_NAME).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // ObjectOutputStream throws NotSerializableException when the object, or any field it
            // reaches, is not Serializable. The catch below then only logs, and whatever was
            // stored under the key before stays in place.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the stream's buffered data into bos before its bytes are read.
            oos.close();
            // Base64.DEFAULT inserts line breaks, which Base64.decode with the same flag accepts
            // when reading back.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(String key) {
        // Reads from the default file, the same one saveObject writes to.
        String value = getString(key);
        if (EmptyUtil.isEmpty(value)) {
            return null;
        }
        try {
            // The text must be what saveObject stored. A decoding error, or a class that has
            // changed incompatibly since it was written, throws here, and the caller gets null
            // just as for a missing key. The result must be cast by the caller.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
