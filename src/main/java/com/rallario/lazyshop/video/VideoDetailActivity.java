/*
 * Plays one.mp4, two.mp4 and three.mp4 from the external storage root in a repeating cycle, and
 * restarts a separate audio player on a.mp3 at each clip. The completion listener uses count to
 * pick the next clip. The lifecycle methods pause, resume and release the audio player alongside
 * the video view.
 */
package com.rallario.lazyshop.video;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.video.ijk.IjkVideoView;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放页面
 */

public class VideoDetailActivity extends BaseActivity {
    @BindView(R.id.video_view)
    IjkVideoView videoView;

    /**
     * Says which clip follows on completion: 0 plays two.mp4 next, 1 plays three.mp4, and 2 goes
     * back to one.mp4 and resets to 0.
     */
    int count = 0;

    IjkMediaPlayer audioPlayer;

    /**
     * Set in onPause so that onResume restarts the audio only if it had been playing.
     */
    boolean audioWasPlaying;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        videoView.setAspectRatio(1);
        final String path = Environment.getExternalStorageDirectory().getPath();
        // The audio player is prepared before each clip starts, here and on every completion.
        playAudio(path);
        File file = new File(path + "/three.mp4");
        System.out.println("---------" + file.length() + "-----" + file.canRead());
        videoView.setVideoURI(Uri.parse(path + "/one.mp4"));
        videoView.start();
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (count == 0) {
                    playAudio(path);
                    videoView.setVideoURI(Uri.parse(path + "/two.mp4"));
                    videoView.start();
                    count++;
                } else if (count == 1) {
                    playAudio(path);
                    videoView.setVideoURI(Uri.parse(path + "/three.mp4"));
                    videoView.start();
                    count++;
                } else if (count == 2) {
                    playAudio(path);
                    videoView.setVideoURI(Uri.parse(path + "/one.mp4"));
                    videoView.start();
                    count = 0;
                }
            }
        });

    }

    /**
     * A player is created per call and kept; the previous one is released. An IOException from
     * setDataSource is only printed.
     */
    private void playAudio(String path) {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        IjkMediaPlayer player = new IjkMediaPlayer();
        audioPlayer = player;
        try {
            File file = new File(path + "/a.mp3");
            System.out.println("------" + file.getAbsolutePath() + "-----" + file.length());
            player.setDataSource(file.getAbsolutePath());
            player.prepareAsync();

        } catch (IOException e) {
            System.out.println(e.getMessage());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The video view and the current audio player are paused.
        videoView.pause();
        // Recorded before pausing, since isPlaying would read false afterwards.
        audioWasPlaying = audioPlayer != null && audioPlayer.isPlaying();
        if (audioWasPlaying) {
            audioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
        if (audioWasPlaying && audioPlayer != null) {
            audioPlayer.start();
            // Cleared so that a later resume without a pause in between does not restart the
            // audio.
            audioWasPlaying = false;
        }
    }

    @Override
    public void onDestroy() {
        // The native player is released and the field cleared before the activity is torn down.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        super.onDestroy();
    }


}
