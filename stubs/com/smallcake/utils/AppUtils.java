// Stand-in for the unserved utility library com.smallcake.utils: only the member the app calls.
package com.smallcake.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The versionName of the app's package, or "" when PackageManager doesn't know it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
