/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native media player no registry
 * serves. There are no native libraries behind it: loading them does nothing, and the player
 * takes a source and prepares it without ever producing sound or pictures.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The ijk media player. This one plays nothing.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private String mDataSource;
    private OnPreparedListener mOnPreparedListener;
    private boolean mPlaying;

    /**
     * Loads the player's native libraries once per process; libLoader null means the system
     * loader. There are none to load here.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /**
     * Starts native profiling of the named library. There is none to profile here.
     */
    public static void native_profileBegin(String libName) {
    }

    public IjkMediaPlayer() {
    }

    /**
     * Sets the file path or URL to play.
     */
    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    /**
     * Prepares the source for playback without blocking; nothing is decoded, so it is ready at the
     * main thread's next turn.
     */
    public void prepareAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * Kept for the contract: this player never reaches the end of a source, since it plays none.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void start() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
    }

    public void release() {
        mPlaying = false;
        mOnPreparedListener = null;
    }

    /**
     * True from start until pause, stop or release.
     */
    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * No picture is decoded, so the video has no size.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }
}
