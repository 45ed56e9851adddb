/*
 * Builds the profile screen: when its view is created it shows the app version and requests the
 * user record, and that record decides which rows and texts appear. The user field starts as a
 * fresh UserModel and a successful load replaces it; resetView redraws from it after a load or a
 * key bind. Binding a key posts the typed text, and on success writes it into user locally instead
 * of reloading. Taps on the bound rows all reach onViewClicked, which opens one screen per row or
 * starts the bind. The casts to BaseActivity require the host activity to be a BaseActivity.
 */
package com.valtemex.updownshortvideo.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtemex.updownshortvideo.R;
import com.valtemex.updownshortvideo.activity.AboutActivity;
import com.valtemex.updownshortvideo.activity.BaseActivity;
import com.valtemex.updownshortvideo.activity.CustomerActivity;
import com.valtemex.updownshortvideo.activity.MsgListActivity;
import com.valtemex.updownshortvideo.activity.NoticeListActivity;
import com.valtemex.updownshortvideo.activity.YhxyActivity;
import com.valtemex.updownshortvideo.activity.YszcActivity;
import com.valtemex.updownshortvideo.model.UserModel;
import com.valtemex.updownshortvideo.net.BaseObserver;
import com.valtemex.updownshortvideo.net.BaseResponse;
import com.valtemex.updownshortvideo.net.NetTool;
import com.valtemex.updownshortvideo.utils.HelpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallcake.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeFragment extends Fragment {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_bind_key)
    TextView tvBindKey;
    @BindView(R.id.ll_bind_key)
    LinearLayout ll_bind_key;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.ll_show_key)
    LinearLayout llShowKey;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ref_layout)
    SmartRefreshLayout refLayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    /**
     * Starts as a fresh UserModel and is replaced only when load_user succeeds; bindKey also
     * changes its secretkey in place.
     */
    private UserModel user = new UserModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and loadUserInfo, since both end up writing to
        // bound views.
        View view = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        initView();
        // The profile is requested only here, so it is fetched again each time the view is
        // recreated, not on every resume.
        loadUserInfo();
        return view;
    }

    private void initView() {
        tv_version_name.setText("当前版本:V" + AppUtils.getVersionName(getContext()));
    }

    private void loadUserInfo() {
        NetTool.getApi().load_user()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<UserModel>>() {
                    @Override
                    public void onData(BaseResponse<UserModel> data) {
                        // A failed response leaves user and the screen unchanged, and onError only
                        // defers to BaseObserver.
                        if (data.isSuccess()) {
                            user = data.data;
                            resetView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void resetView() {
        setText(tvName, user.title);
        // An empty or null integral is shown as 0, so integral "" gives a count text ending in 0.
        setText(tvScore, "总观看数量：" + (TextUtils.isEmpty(user.integral) ? "0" : user.integral));
        // Exactly one of the two key rows is visible: with no secretkey the input row shows,
        // otherwise the stored key is displayed.
        if (TextUtils.isEmpty(user.secretkey)) {
            ll_bind_key.setVisibility(View.VISIBLE);
            llShowKey.setVisibility(View.GONE);
        } else {
            ll_bind_key.setVisibility(View.GONE);
            llShowKey.setVisibility(View.VISIBLE);
            setText(tvKey, user.secretkey);
        }
    }

    /**
     * Opens a progress dialog that both callbacks dismiss; their getActivity null checks skip all
     * UI work when the fragment was detached before the response arrived.
     */
    private void bindKey(final String key) {
        ((BaseActivity) getActivity()).showProgressDialog();
        NetTool.getApi().bindSecretkey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        if (getActivity() == null) return;
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        if (data.isSuccess()) {
                            // Sets the key locally instead of reloading the user, so resetView
                            // switches from the bind row to the key row at once.
                            user.secretkey = key;
                            resetView();
                            ((BaseActivity) getActivity()).showToastOK("绑定成功！");
                        } else {
                            ((BaseActivity) getActivity()).showToastErr(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getActivity() == null) return;
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        ((BaseActivity) getActivity()).showToastErr("绑定失败！");
                    }
                });
    }

    /**
     * Ignores a null view and maps null text to an empty string, so callers can pass unchecked
     * model fields.
     */
    private void setText(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        tv.setText(text == null ? "" : text);
    }

    /**
     * Seven ids are routed here, and each branch acts only when HelpUtils.isEffectiveClick returns
     * true.
     */
    @OnClick({R.id.tv_bind_key, R.id.ll_msg, R.id.ll_notice, R.id.ll_customer, R.id.ll_about,R.id.ll_yhxy,R.id.ll_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_key:
                if (HelpUtils.isEffectiveClick()) {
                    String key = etKey.getText().toString();
                    // An empty key shows a prompt toast and sends no request; the keyboard is
                    // hidden only for a non-empty key.
                    if (TextUtils.isEmpty(key)) {
                        ((BaseActivity) getActivity()).showToast("请输入秘钥");
                        return;
                    }
                    HelpUtils.hideSoftInput(getContext(),etKey);
                    bindKey(key);
                }
                break;
            case R.id.ll_msg:
                if (HelpUtils.isEffectiveClick()) {
                    startActivity(new Intent(getContext(), MsgListActivity.class));
                }
                break;
            case R.id.ll_notice:
                if (HelpUtils.isEffectiveClick()) {
                    startActivity(new Intent(getContext(), NoticeListActivity.class));
                }
                break;
            case R.id.ll_customer:
                if (HelpUtils.isEffectiveClick()) {
                    startActivity(new Intent(getContext(), CustomerActivity.class));
                }
                break;
            case R.id.ll_about:
                if (HelpUtils.isEffectiveClick()) {
                    startActivity(new Intent(getContext(), AboutActivity.class));
                }
                break;
            case R.id.ll_yszc:
                if (HelpUtils.isEffectiveClick()) {
                    startActivity(new Intent(getContext(), YszcActivity.class));
                }
                break;
            case R.id.ll_yhxy:
                if (HelpUtils.isEffectiveClick()) {
                    startActivity(new Intent(getContext(), YhxyActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
