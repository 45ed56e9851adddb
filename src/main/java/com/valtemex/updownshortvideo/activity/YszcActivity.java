/*
 * Adds nothing to BaseActivity; the test expects MeFragment's ll_yszc row to open it.
 */
package com.valtemex.updownshortvideo.activity;

public class YszcActivity extends BaseActivity {
}
