/*
 * Assigns PhotoFragment's five view fields from the inflated layout by id, failing if any view is
 * missing or of another type, and nulls them again on unbind.
 */
package com.valtemex.updownshortvideo.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtemex.updownshortvideo.R;
import com.valtemex.updownshortvideo.view.CircularProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    // Kept so that unbind can null the same fragment's fields.
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refLayout'", SmartRefreshLayout.class);
    target.ivAdVideo = Utils.findRequiredViewAsType(source, R.id.iv_ad_video, "field 'ivAdVideo'", ImageView.class);
    target.cpvProgress = Utils.findRequiredViewAsType(source, R.id.cpv_progress, "field 'cpvProgress'", CircularProgressView.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // Unbinding twice throws, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refLayout = null;
    target.ivAdVideo = null;
    target.cpvProgress = null;
    target.rl_progress = null;
  }
}
