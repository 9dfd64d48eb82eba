package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Process-wide wrapper around the default SharedPreferences.
 */
public class Preferences {

    public static Preferences store;
    /**
     * Despite the names, the "lock" getter and setter use the "rate" key and the password getter
     * and setter use the "password" key.
     */
    private String PRE_pass = "rate";
    private String getPRE_pass = "password";

    private SharedPreferences pref;

    public Preferences(Context ctx) {
        this.pref = PreferenceManager.getDefaultSharedPreferences(ctx);
    }


    /**
     * The first caller's context is the one kept; later contexts are ignored.
     */
    public static Preferences getInstance(Context context) {
        if (store == null)
            store = new Preferences(context);
        return store;
    }

    public Boolean getPRE_lock() {
        // Returns false when the value was never set.
        return this.pref.getBoolean(PRE_pass, false);
    }

    public void setPRE_PRE_lock(Boolean value) {
        // commit writes synchronously and blocks the calling thread until the write finishes.
        this.pref.edit().putBoolean(PRE_pass, value).commit();
    }

    public String getPRE_password() {
        return this.pref.getString(getPRE_pass, "");
    }

    public void setPRE_PRE_password(String value) {
        this.pref.edit().putString(getPRE_pass, value).commit();
    }

}
