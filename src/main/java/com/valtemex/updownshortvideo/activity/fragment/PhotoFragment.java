/*
 * Shows a two-column paged list of photo items with pull-to-refresh and load-more, plus a circular
 * progress meter that unlocks a reward video ad. A one-second timer raises progress while
 * isPlaying is true, and PlayOrPauseEvent messages from EventBus switch isPlaying. Once progress
 * reaches 100, a tap on the ad image resets the meter and loads the ad; when the ad grants its
 * reward, rewardCallBack sends an encrypted timestamp to the server. The field page is shared by
 * the refresh, load-more and request callbacks, and the ad and reward steps require the host
 * activity to be MainActivity.
 */
package com.valtemex.updownshortvideo.activity.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtemex.updownshortvideo.R;
import com.valtemex.updownshortvideo.activity.MainActivity;
import com.valtemex.updownshortvideo.activity.adapter.NewListAdapter;
import com.valtemex.updownshortvideo.model.PhotosListItem;
import com.valtemex.updownshortvideo.model.PlayOrPauseEvent;
import com.valtemex.updownshortvideo.net.BaseObserver;
import com.valtemex.updownshortvideo.net.BaseResponse;
import com.valtemex.updownshortvideo.net.NetTool;
import com.valtemex.updownshortvideo.utils.AESUtils;
import com.valtemex.updownshortvideo.view.CircularProgressView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoFragment extends Fragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ref_layout)
    SmartRefreshLayout refLayout;
    @BindView(R.id.iv_ad_video)
    ImageView ivAdVideo;
    @BindView(R.id.cpv_progress)
    CircularProgressView cpvProgress;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    /**
     * The adapter reads this list directly; loadPhotoList changes it in place and then notifies
     * the adapter.
     */
    List<PhotosListItem> mData = new ArrayList<>();
    private NewListAdapter mAdapter;
    /**
     * Page number starting at 1 and sent with limit; refresh resets it to 1, and load-more
     * increments it before the request.
     */
    private int page = 1;
    private final int limit = 10;
    RewardVideoAD mRewardVideoAD;
    /**
     * Read by the timer on each tick; progress grows only while this is true.
     */
    boolean isPlaying = true;
    /**
     * Meter value kept within 0 to 100; at 100 a tap on the ad image starts the ad.
     */
    int progress = 0;
    CountDownTimer timer;

    public PhotoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, so events change isPlaying even while no
        // view exists, until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, view);
        startTimer();
        initView();
        loadPhotoList();
        check_video_restrictions();
        rl_progress.setVisibility(View.GONE);
        // Leaves the meter paused until a PlayOrPauseEvent with flag 1 or 4 sets isPlaying to
        // true.
        isPlaying = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops ticks that would otherwise keep calling setProgress on a view that is being torn
        // down.
        timer.cancel();
        super.onDestroyView();
    }

    private void initView() {
        ivAdVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the meter is full do nothing; a full meter is reset to 0 and paused
                // before the ad loads, so the next cycle has to fill it again.
                if (progress >= 100) {
                    isPlaying = false;
                    progress = 0;
                    cpvProgress.setProgress(progress);
                    loadAdRewardVideo();
                }
            }
        });
        refLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh also clears the no-more-data flag, so load-more works again after the
                // list had ended.
                page = 1;
                refLayout.setNoMoreData(false);
                loadPhotoList();
            }
        });
        refLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPhotoList();
            }
        });
        // Two vertical staggered columns, with nested scrolling turned off on the list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(false);
        mAdapter = new NewListAdapter(getContext(), mData);
        rvList.setAdapter(mAdapter);
    }

    private void loadPhotoList() {
        NetTool.getApi().loadPhotots(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<PhotosListItem>>>() {
                    @Override
                    public void onData(BaseResponse<List<PhotosListItem>> data) {
                        // Both finish calls run on every response, because the same handler serves
                        // refresh and load-more.
                        refLayout.finishRefresh();
                        refLayout.finishLoadMore();
                        if (data.isSuccess()) {
                            // Page 1 replaces the list and later pages append to it; a null or
                            // empty page marks the end, so page 4 returning 0 items stops further
                            // load-more.
                            if (page == 1) mData.clear();
                            if (data.data != null)
                                mData.addAll(data.data);
                            if (data.data == null || data.data.size() == 0) refLayout.setNoMoreData(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed page is rolled back so that the next load-more asks for it
                            // again: if page 3 fails, page returns to 2 and the next load-more
                            // retries 3. Code 422001 also ends paging.
                            if (page > 1) page--;
                            if (data.code == 422001) {
                                refLayout.setNoMoreData(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page > 1) page--;
                        refLayout.finishRefresh();
                        refLayout.finishLoadMore();
                    }
                });
    }

    /**
     * The progress dialog opened here stays up until onVideoCached or onError dismisses it.
     */
    private void loadAdRewardVideo() {
        ((MainActivity) getActivity()).showProgressDialog();
        // onVideoCached shows the ad, onReward starts the server callback, onADClose calls
        // check_video_restrictions and onError only closes the dialog; the other callbacks only
        // log.
        mRewardVideoAD = new RewardVideoAD(getActivity(), "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADExpose() {
                Log.e("~~~~", "");
            }

            @Override
            public void onADClose() {
                Log.e("~~~~", "");
                check_video_restrictions();
            }

            @Override
            public void onADLoad() {
                Log.e("~~~~", "");
            }

            @Override
            public void onVideoCached() {
                Log.e("~~~~", "");
                if (getActivity() == null) return;
                ((MainActivity) getActivity()).dismissProgressDialog();
                mRewardVideoAD.showAD(getActivity());
            }

            @Override
            public void onVideoComplete() {
                Log.e("~~~~", "");
            }

            @Override
            public void onADShow() {
                Log.e("~~~~", "");
            }

            @Override
            public void onADClick() {
                Log.e("~~~~", "");
            }

            @Override
            public void onError(AdError e) {
                Log.e("~~~~", "");
                if (getActivity() == null) return;
                ((MainActivity) getActivity()).dismissProgressDialog();
            }

            @Override
            public void onReward() {
                Log.e("~~~~", "");
                rewardCallBack();
            }
        });
        mRewardVideoAD.loadAD();
    }

    // Currently does nothing.
    private void check_video_restrictions() {
    }

    private void rewardCallBack() {
        ((MainActivity) getActivity()).showProgressDialog();
        // Gives a six-digit number from 100000 to 999999, which is appended after the millisecond
        // clock: 1234567890123 and 482913 give 1234567890123482913.
        int rand = new Random().nextInt(899999) + 100000;
        String time = "" + System.currentTimeMillis() + rand;
        // If encryption throws, the stack trace is printed and time keeps its plain value for the
        // request.
        try {
            time = AESUtils.encrypt("YOUR_AES_KEY", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response body is not inspected; both outcomes only close the dialog opened above.
        NetTool.getApi().videocallback(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        if (getActivity() == null) return;
                        ((MainActivity) getActivity()).dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getActivity() == null) return;
                        ((MainActivity) getActivity()).dismissProgressDialog();
                    }
                });
    }

    private void startTimer() {
        // Runs for one hour with a tick each second and restarts itself when it finishes, so ticks
        // continue until onDestroyView cancels it. At 2 per tick, the meter fills after 50 playing
        // seconds.
        timer = new CountDownTimer(3600000, 1000) {
            @Override
            public void onTick(long millis) {
                if (isPlaying) {
                    progress = progress + 2;
                    if (progress >= 100) {
                        // Clamps at 100, so the meter stays full while play continues.
                        progress = 100;
                    }
                    cpvProgress.setProgress(progress);
                }
            }

            @Override
            public void onFinish() {
                startTimer();
            }
        }.start();
    }

    @Subscribe
    public void onPlayOrPauseEvent(PlayOrPauseEvent event) {
        // Flags 1 and 4 resume counting, 2 and 3 pause it, and any other flag leaves isPlaying as
        // it was.
        if (event.flag == 1) {
            isPlaying = true;
        } else if (event.flag == 3) {
            isPlaying = false;
        } else if (event.flag == 2) {
            isPlaying = false;
        } else if (event.flag == 4) {
            isPlaying = true;
        }
    }
}
