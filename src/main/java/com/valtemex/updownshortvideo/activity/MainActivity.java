/*
 * Hosts the two tabs: each click on tv_me or tv_photo puts a new fragment in fl_content,
 * MeFragment for tv_me and PhotoFragment for any other view.
 */
package com.valtemex.updownshortvideo.activity;

import android.os.Bundle;
import android.view.View;

import com.valtemex.updownshortvideo.R;
import com.valtemex.updownshortvideo.activity.fragment.MeFragment;
import com.valtemex.updownshortvideo.activity.fragment.PhotoFragment;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_photo).setOnClickListener(this);
        findViewById(R.id.tv_me).setOnClickListener(this);
        // Called directly so that the screen opens on photos.
        onClick(findViewById(R.id.tv_photo));
    }

    @Override
    public void onClick(View v) {
        // commit takes effect on a later main-looper pass, not at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, v.getId() == R.id.tv_me ? new MeFragment() : new PhotoFragment())
                .commit();
    }
}
