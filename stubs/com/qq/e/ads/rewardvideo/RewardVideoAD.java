// Stand-in for the ad SDK com.qq.e (not served): no ad is fetched or played. Loading reports onADLoad then
// onVideoCached; showing reports onADShow, onADExpose, onVideoComplete, onReward and onADClose.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD(Activity activity) {
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClose();
    }
}
