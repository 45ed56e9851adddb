/*
 * Robolectric tests that drive MainActivity and its two fragments against an in-process
 * BackendServer, covering tabs, photo paging, the reward ring, the Me tab and click debouncing.
 * start points NetTool.baseUrl at the server and moves RxJava's io work onto the test thread
 * before the activity is built. idle and pass then run the main looper, either until nothing is
 * due or across a span of fake time.
 */
package com.valtemex.updownshortvideo.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valtemex.updownshortvideo.R;
import com.valtemex.updownshortvideo.activity.AboutActivity;
import com.valtemex.updownshortvideo.activity.CustomerActivity;
import com.valtemex.updownshortvideo.activity.MainActivity;
import com.valtemex.updownshortvideo.activity.MsgListActivity;
import com.valtemex.updownshortvideo.activity.NoticeListActivity;
import com.valtemex.updownshortvideo.activity.YhxyActivity;
import com.valtemex.updownshortvideo.activity.YszcActivity;
import com.valtemex.updownshortvideo.model.PlayOrPauseEvent;
import com.valtemex.updownshortvideo.net.NetTool;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app at MainActivity against the backend stand-in, as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    BackendServer backend;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back on the next line.
        backend = new BackendServer(0);
        // Must come before building the activity; NetTool.getApi reads baseUrl on every call, so
        // later changes also take effect.
        NetTool.baseUrl = "http://localhost:" + backend.server.getAddress().getPort() + "/";
        // Trampoline runs io-scheduled work at once on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void stop() {
        backend.server.stop(0);
        // Drops the io handler so it does not carry into other tests.
        RxJavaPlugins.reset();
    }

    void idle() {
        // Runs tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pass(int millis) {
        // Advances the fake clock, running tasks posted with delays up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    MeFragment openMe() {
        activity.findViewById(R.id.tv_me).performClick();
        idle();
        return (MeFragment) shown();
    }

    void play(int flag) {
        PlayOrPauseEvent event = new PlayOrPauseEvent();
        event.flag = flag;
        EventBus.getDefault().post(event);
    }

    @Test
    public void startsOnPhotosAndTabsSwitch() {
        assertTrue(shown() instanceof PhotoFragment);
        assertTrue(openMe() instanceof MeFragment);
        activity.findViewById(R.id.tv_photo).performClick();
        idle();
        assertTrue(shown() instanceof PhotoFragment);
    }

    @Test
    public void firstPageShowsImagesAndTitles() throws Exception {
        PhotoFragment photos = (PhotoFragment) shown();
        assertEquals(10, photos.mData.size());
        View first = photos.rvList.getLayoutManager().findViewByPosition(0);
        assertEquals("图片1", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        ImageView image = first.findViewById(R.id.iv_image);
        // Glide loads on its own threads in real time, so poll up to 200 × 25 ms = 5 s, idling so
        // the result can reach the view.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(image.getDrawable() != null);
    }

    @Test
    public void refreshReplacesAndLoadMoreAppendsUntilNoMoreData() {
        PhotoFragment photos = (PhotoFragment) shown();
        // Pages of ten over BackendServer's 25 photos: load-more brings 10, then 5, then no data,
        // leaving 25.
        int[] sizes = {20, 25, 25};
        for (int size : sizes) {
            assertTrue(photos.refLayout.autoLoadMore());
            pass(2000);
            assertEquals(size, photos.mData.size());
        }
        // After the empty page, load-more is expected to be refused.
        assertFalse(photos.refLayout.autoLoadMore());
        photos.refLayout.autoRefresh();
        pass(2000);
        // A refresh must replace the list with page one and allow load-more again.
        assertEquals(10, photos.mData.size());
        assertEquals("图片1", photos.mData.get(0).title);
        assertTrue(photos.refLayout.autoLoadMore());
    }

    @Test
    public void unreachableServerEndsRefreshAndKeepsList() {
        PhotoFragment photos = (PhotoFragment) shown();
        // Nothing answers now, yet the refresh must still end and the ten rows stay.
        backend.server.stop(0);
        photos.refLayout.autoRefresh();
        pass(2000);
        assertEquals(RefreshState.None, photos.refLayout.getState());
        assertEquals(10, photos.mData.size());
    }

    @Test
    public void fullRingRewardVideoCountsOneView() {
        PhotoFragment photos = (PhotoFragment) shown();
        photos.ivAdVideo.performClick();
        // A tap before the ring is full must not count a view.
        assertEquals(0, backend.integral);
        play(1);
        // 50 s of flag 1 is expected to fill the ring to 100.
        pass(50000);
        assertEquals(100, photos.progress);
        photos.ivAdVideo.performClick();
        // The reward callback must reach BackendServer within this one idle, raising integral to
        // 1, and the latest dialog must be closed again.
        idle();
        assertEquals(1, backend.integral);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Flag 2 is expected to reset the ring to 0, flag 4 to advance it to 10 in 5 s, and flag 3
        // to hold it.
        play(2);
        pass(5000);
        assertEquals(0, photos.progress);
        play(4);
        pass(5000);
        assertEquals(10, photos.progress);
        play(3);
        pass(5000);
        assertEquals(10, photos.progress);
        play(1);
        // Switching to Me while flag 1 is set must stop the ring, and the score shows the one
        // counted view.
        assertEquals("总观看数量：1", openMe().tvScore.getText().toString());
        pass(5000);
        assertEquals(10, photos.progress);
    }

    @Test
    public void meShowsUserBindRowAndVersion() {
        MeFragment me = openMe();
        // From BackendServer's user: its title, integral 0 sent as null yet shown as 0, and no key
        // yet, with the bind row expected visible and the key row hidden.
        assertEquals("测试用户", me.tvName.getText().toString());
        assertEquals("总观看数量：0", me.tvScore.getText().toString());
        assertEquals(View.VISIBLE, me.ll_bind_key.getVisibility());
        assertEquals(View.GONE, me.llShowKey.getVisibility());
        assertEquals("当前版本:V1.0", me.tv_version_name.getText().toString());
    }

    /** HelpUtils.isEffectiveClick reads the real clock: wait out its interval. */
    void waitClickInterval() throws InterruptedException {
        // 600 ms clears the 500 ms CLICK_INTERVAL with room to spare.
        Thread.sleep(600);
    }

    void bind(MeFragment me, String key) throws InterruptedException {
        waitClickInterval();
        me.etKey.setText(key);
        me.tvBindKey.performClick();
        idle();
    }

    @Test
    public void bindKeyToastsEachOutcome() throws InterruptedException {
        String url = NetTool.baseUrl;
        // The fragment's opening requests go to port 1, where nothing is expected to listen;
        // restoring the URL before binding sends the bind calls to BackendServer.
        NetTool.baseUrl = "http://localhost:1/";
        MeFragment me = openMe();
        NetTool.baseUrl = url;
        // An empty key gets its own toast; a blank one gets the message BackendServer returns for
        // a key that trims to empty.
        bind(me, "");
        assertEquals("请输入秘钥", ShadowToast.getTextOfLatestToast());
        bind(me, " ");
        assertEquals("秘钥不能为空", ShadowToast.getTextOfLatestToast());
        bind(me, "key-1");
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, me.llShowKey.getVisibility());
        assertEquals("key-1", me.tvKey.getText().toString());
        // With the server stopped, binding must fail with the failure toast.
        backend.server.stop(0);
        bind(me, "key-2");
        assertEquals("绑定失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreensOncePerTap() throws InterruptedException {
        MeFragment me = openMe();
        int[] rows = {R.id.ll_msg, R.id.ll_notice, R.id.ll_customer, R.id.ll_about, R.id.ll_yhxy, R.id.ll_yszc};
        Class<? extends Activity>[] screens = new Class[] {MsgListActivity.class, NoticeListActivity.class, CustomerActivity.class,
                AboutActivity.class, YhxyActivity.class, YszcActivity.class};
        for (int i = 0; i < rows.length; i++) {
            waitClickInterval();
            me.getView().findViewById(rows[i]).performClick();
            idle();
            // This second tap falls inside the 500 ms window, so exactly one Intent may be
            // recorded.
            me.getView().findViewById(rows[i]).performClick();
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The target must start from that Intent and have a non-empty title.
            assertTrue(Robolectric.buildActivity(screens[i], started).setup().get().getTitle().length() > 0);
        }
    }
}
