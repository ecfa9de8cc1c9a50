/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native media player no registry
 * serves. Only the part of the player contract the app uses is here.
 */
package tv.danmaku.ijk.media.player;

/**
 * A media player, as seen by its listeners.
 */
public interface IMediaPlayer {

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Called when the source is ready to play.
     */
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    /**
     * Called when playback reaches the end of the source.
     */
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
