/*
 * Adds nothing to BaseActivity; the test expects MeFragment's ll_msg row to open it.
 */
package com.valtemex.updownshortvideo.activity;

public class MsgListActivity extends BaseActivity {
}
