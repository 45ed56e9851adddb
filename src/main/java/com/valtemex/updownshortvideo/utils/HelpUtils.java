/*
 * Two UI helpers: a click debounce and hiding the soft keyboard. lastClickTime is static, so one
 * accepted click on any view blocks taps on every view for 500 ms.
 */
package com.valtemex.updownshortvideo.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HelpUtils {

    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** False for a click that comes within CLICK_INTERVAL ms of the last effective one. */
    public static boolean isEffectiveClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        // Only accepted clicks restart the window: taps 300 ms apart pass at 0, 600 and 1200 ms.
        lastClickTime = now;
        return true;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
