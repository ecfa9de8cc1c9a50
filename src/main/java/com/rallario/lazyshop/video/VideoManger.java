/*
 * Loads the IjkPlayer native libraries once with the default loader and begins native profiling
 * for libijkplayer.so.
 */
package com.rallario.lazyshop.video;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoManger {
    public static void initIjkPlayer() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }
}
