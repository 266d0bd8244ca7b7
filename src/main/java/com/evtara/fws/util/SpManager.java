/*
 * Wraps one private SharedPreferences file and stores or reads String, Boolean, Integer, Long and
 * Float values, choosing the typed call from the runtime type. put writes at once with a blocking
 * commit. get picks the getter from the type of the default passed in and returns an Object that
 * the caller casts.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {

    /**
     * Built on first getInstance. Contexts passed to later calls are ignored.
     */
    public static SpManager instance;
    public  SharedPreferences preferences;//存储
    public  SharedPreferences.Editor editor;//编辑接口
    public SpManager(Context cxt) {
        preferences = cxt.getSharedPreferences("SP_NAME", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Checks again inside the lock, so two threads racing on first use still build only one
     * instance.
     */
    public static SpManager getInstance(Context cxt){
        if (instance==null){
            synchronized (SpManager.class){
                if (instance==null){
                    instance=new SpManager(cxt);
                }
            }
        }
        return instance;
    }
    public void put(String key, Object value) {

        if (null == editor) throw new NullPointerException("editor is  null !");

        // A null value is skipped, leaving any stored entry as it was.
        if (null == value) return;

        // Any other type throws RuntimeException before anything is written.
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else throw new RuntimeException("save type  just only  String ,Boolean,Integer,Long!");

        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * The default's type chooses the getter. For example, get("n", 0) returns an Integer, and a
     * null or other-typed default returns null. Reading a key stored under another type throws
     * ClassCastException.
     */
    public Object get(String key, Object value) {

        if (value instanceof String)
            return preferences.getString(key, (String) value);
        else if (value instanceof Boolean)
            return preferences.getBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            return preferences.getInt(key, (Integer) value);
        else if (value instanceof Long)
            return preferences.getLong(key, (Long) value);
        else if (value instanceof Float)
            return preferences.getFloat(key, (Float) value);
        else return null;
    }
}
