/*
 * Connects MeFragment's view fields to views in the inflated layout and wires seven of those views
 * to its onViewClicked handler. The constructor looks up each id in source and assigns the result
 * to the matching target field. For each clickable view it installs a DebouncingOnClickListener
 * that forwards the clicked view. The seven view fields keep those clickable views so that unbind
 * can remove their listeners; unbind then nulls the target's fields and can succeed only once.
 */
package com.valtemex.updownshortvideo.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtemex.updownshortvideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private MeFragment target;

  /**
   * Each of these seven fields keeps one view that got a click listener in the constructor (this
   * one gets the ll_about view), so unbind can detach it without looking it up again.
   */
  private View view7f0800ed;

  private View view7f0800f6;

  private View view7f0800f1;

  private View view7f0801c8;

  private View view7f0800f2;

  private View view7f0800f0;

  private View view7f0800f5;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_bind_key, "field 'tvBindKey' and method 'onViewClicked'");
    target.tvBindKey = Utils.castView(view, R.id.tv_bind_key, "field 'tvBindKey'", TextView.class);
    view7f0801c8 = view;
    // The listener passes the clicked view itself, and onViewClicked chooses its branch by that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bind_key = Utils.findRequiredViewAsType(source, R.id.ll_bind_key, "field 'll_bind_key'", LinearLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.llShowKey = Utils.findRequiredViewAsType(source, R.id.ll_show_key, "field 'llShowKey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refLayout, activityMain and tv_version_name are plain fields with no click handling.
    target.refLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refLayout'", SmartRefreshLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    // ll_yhxy and ll_yszc have no field in the fragment; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "method 'onViewClicked'");
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszc, "method 'onViewClicked'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.etKey = null;
    target.tvBindKey = null;
    target.ll_bind_key = null;
    target.tvKey = null;
    target.llShowKey = null;
    target.llMsg = null;
    target.llNotice = null;
    target.llCustomer = null;
    target.llAbout = null;
    target.refLayout = null;
    target.activityMain = null;
    target.tv_version_name = null;

    // Removing the listeners drops their references to target, since each anonymous listener
    // captures it.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
  }
}
