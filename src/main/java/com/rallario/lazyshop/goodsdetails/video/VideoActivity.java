/*
 * Plays one video full screen from the path stored under "path" in the intent's "bundle" extra.
 * Playback starts at once and pauses and resumes with the activity. The activity closes when the
 * video ends, on the back key, or when the close button is pressed. The player is stopped in
 * onDestroy.
 */
package com.rallario.lazyshop.goodsdetails.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.video.ijk.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoActivity extends BaseActivity{
    @BindView(R.id.videoView)
    IjkVideoView videoView;
    @BindView(R.id.video_view_closed)
    ImageView videoViewClosed;

    private String video_path = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ay_video;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        try {
            // If the "bundle" extra is missing, getBundleExtra yields null and the call below
            // throws. The catch block then shows the failure toast, and the activity stays open.
            video_path = getIntent().getBundleExtra("bundle").getString("path");
            //设置视频画面拉伸适配屏幕
            videoView.setAspectRatio(0);

            //自动播放
            videoView.setVideoURI(Uri.parse(video_path));
            videoView.start();

            // The activity finishes by itself once the video reaches its end.
            videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    finish();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            ToastUtl.showLongToast("视频播放失败");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the playback that onPause paused.
        videoView.start();
    }

    @Override
    protected void onPause() {
        // The player is paused before the superclass handling, so playback stops while the
        // activity is still considered resumed.
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping playback here releases the player when the activity is destroyed.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The check uses the event's own key code. The back key is consumed, returns true, stops
        // playback and closes the screen, while every other key goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            videoView.stopPlayback();
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Bound to the close icon, it does the same stop and finish as the back key.
     */
    @OnClick(R.id.video_view_closed)
    public void onViewClicked() {
        videoView.stopPlayback();
        finish();
    }
}
