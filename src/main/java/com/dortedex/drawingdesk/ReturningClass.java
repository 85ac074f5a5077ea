package com.dortedex.drawingdesk;

import android.content.Context;
import android.content.SharedPreferences;

public class ReturningClass {

    public static SharedPreferences getPrefs(Context context) {
        // Only this app reads the file; every flag below shares this one file, so renaming it
        // loses saved values.
        return context.getSharedPreferences("UserNameAcrossApplication", Context.MODE_PRIVATE);
    }

    public static boolean getIsPremium(Context context) {
        return getPrefs(context).getBoolean("isPremium", false);
    }

    public static void setIsPremium(Context context, boolean premium) {
        // commit() writes synchronously, so the value is on disk before this returns.
        getPrefs(context).edit().putBoolean("isPremium", premium).commit();
    }

    public static boolean getWantToReview(Context context) {
        // Defaults to true, so a fresh install is asked for a review until this is set false.
        return getPrefs(context).getBoolean("review", true);
    }

    public static void setWantToReview(Context context, boolean review) {
        getPrefs(context).edit().putBoolean("review", review).commit();
    }
}
