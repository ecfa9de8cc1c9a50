package com.rallario.lazyshop.video.ijk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays a video with ijkplayer on a SurfaceView inside this frame. setVideoURI opens the source
 * (dropping any earlier one) and start plays it as soon as it is prepared. The picture is either
 * stretched over the whole view or fitted inside it with the video's own proportions (see
 * setAspectRatio).
 */
public class IjkVideoView extends FrameLayout {

    /** Aspect ratio mode: the picture fills the whole view, stretched if need be. */
    public static final int AR_STRETCH = 0;
    /** Aspect ratio mode: the picture keeps its proportions, as large as fits in the view. */
    public static final int AR_FIT = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private final SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private IjkMediaPlayer mMediaPlayer;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private int mAspectRatio = AR_STRETCH;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentState = STATE_IDLE;
    /** What start/pause asked for; applied once the player is prepared. */
    private int mTargetState = STATE_IDLE;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player keeps its place without a picture; a new surface shows it again.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * AR_STRETCH (0) or AR_FIT (1).
     */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    /**
     * Called when a source has played to its end.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Opens uri for playback, releasing the player of any earlier source. Playback starts with
     * start().
     */
    public void setVideoURI(Uri uri) {
        release();
        mVideoWidth = 0;
        mVideoHeight = 0;
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mCurrentState = STATE_PREPARED;
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                requestLayout();
                if (mTargetState == STATE_PLAYING) {
                    start();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mCurrentState = STATE_COMPLETED;
                mTargetState = STATE_COMPLETED;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(uri.toString());
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * Plays the source: at once if it is prepared, else as soon as it is.
     */
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * Stops playback and releases the player; a new setVideoURI is needed to play again.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release();
        mTargetState = STATE_IDLE;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentState = STATE_IDLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int surfaceWidth = width;
        int surfaceHeight = height;
        if (mAspectRatio == AR_FIT && mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            // Fit the video's proportions inside the view, centred (the frame's gravity).
            if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                surfaceHeight = (int) ((long) width * mVideoHeight / mVideoWidth);
            } else {
                surfaceWidth = (int) ((long) height * mVideoWidth / mVideoHeight);
            }
        }
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
