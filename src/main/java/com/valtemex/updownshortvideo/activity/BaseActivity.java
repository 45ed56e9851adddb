/*
 * Base of the app's screens, adding a progress dialog and short toasts to FragmentActivity; the OK
 * and error toasts look just like the plain one.
 */
package com.valtemex.updownshortvideo.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // Built on the first show and then reused, so dismissing before any show does nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastOK(String msg) {
        showToast(msg);
    }

    public void showToastErr(String msg) {
        showToast(msg);
    }
}
