/*
 * Adds nothing to BaseActivity; the test expects MeFragment's ll_notice row to open it.
 */
package com.valtemex.updownshortvideo.activity;

public class NoticeListActivity extends BaseActivity {
}
