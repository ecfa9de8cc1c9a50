/*
 * Stand-in for the camera and the ZBar decoder behind the scan screen (a device and a native
 * library). It opens no camera, draws no preview and reads no frame: a decoded text reaches the
 * open scanner only through scan(String), which tests call in place of holding a code in front of
 * the camera. The torch switch is only remembered.
 */
package com.zbar.lib;

import android.view.SurfaceHolder;

/**
 * Camera preview plus decoder: while open, every code it reads is handed to its listener as text.
 */
public class CameraScanner {

    /**
     * Receives the text of each decoded code, on the main thread.
     */
    public interface OnDecodeListener {
        void onDecode(String result);
    }

    private static CameraScanner opened;

    private final OnDecodeListener listener;
    private boolean torchOn;

    public CameraScanner(OnDecodeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the preview on the holder and decoding. Here it only becomes the scanner that
     * scan(String) feeds.
     */
    public void open(SurfaceHolder holder) {
        opened = this;
    }

    /**
     * Stops decoding and releases the camera.
     */
    public void close() {
        if (opened == this) {
            opened = null;
        }
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    /**
     * Delivers text as if the open scanner had just decoded it. Call it on the main thread.
     *
     * @return false when no scanner is open, so nothing was delivered
     */
    public static boolean scan(String text) {
        CameraScanner scanner = opened;
        if (scanner == null) {
            return false;
        }
        scanner.listener.onDecode(text);
        return true;
    }
}
