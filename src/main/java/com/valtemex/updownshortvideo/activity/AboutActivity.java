/*
 * Adds nothing to BaseActivity; the test expects MeFragment's ll_about row to open it.
 */
package com.valtemex.updownshortvideo.activity;

public class AboutActivity extends BaseActivity {
}
