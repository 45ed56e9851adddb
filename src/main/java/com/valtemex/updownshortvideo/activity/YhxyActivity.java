/*
 * Adds nothing to BaseActivity; the test expects MeFragment's ll_yhxy row to open it.
 */
package com.valtemex.updownshortvideo.activity;

public class YhxyActivity extends BaseActivity {
}
