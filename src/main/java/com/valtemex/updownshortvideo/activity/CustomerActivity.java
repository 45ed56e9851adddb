/*
 * Adds nothing to BaseActivity; the test expects MeFragment's ll_customer row to open it.
 */
package com.valtemex.updownshortvideo.activity;

public class CustomerActivity extends BaseActivity {
}
