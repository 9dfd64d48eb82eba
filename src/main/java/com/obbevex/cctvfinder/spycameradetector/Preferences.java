/*
 * Wraps the app's default SharedPreferences with a boolean lock flag and a password string, each
 * written synchronously with commit. getInstance lazily creates one shared instance from the first
 * context it receives and ignores the context on later calls.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    public static Preferences store;
    /**
     * The lock flag is stored under the "rate" key.
     */
    private String PRE_lock = "rate";
    private String PRE_password = "password";

    private SharedPreferences pref;

    public Preferences(Context ctx) {
        this.pref = PreferenceManager.getDefaultSharedPreferences(ctx);
    }


    public static Preferences getInstance(Context context) {
        if (store == null)
            store = new Preferences(context);
        return store;
    }

    public Boolean getPRE_lock() {
        // Returns false when nothing has been stored yet.
        return this.pref.getBoolean(PRE_lock, false);
    }

    public void setPRE_lock(Boolean value) {
        this.pref.edit().putBoolean(PRE_lock, value).commit();
    }

    public String getPRE_password() {
        // Returns an empty string when no password has been saved.
        return this.pref.getString(PRE_password, "");
    }

    public void setPRE_password(String value) {
        this.pref.edit().putString(PRE_password, value).commit();
    }

}
