package com.rallario.lazyshop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.config.LazyShopApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat: the share's url, title and description, with its image as the
 * thumbnail, either to a chat or to the moments timeline.
 */
public class SharedUtil {

    /** Edge of the square thumbnail, in pixels; WeChat takes thumbnails up to 32 KB. */
    private static final int THUMB_SIZE = 120;

    /**
     * isTimeline false shares to a chat (session), true to the moments timeline. The thumbnail is
     * fetched off the main thread; if it cannot be loaded the page is shared without one.
     */
    public static void SendToWX(Context context, final ShareBean shareBean, final boolean isTimeline) {
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] thumb = loadThumb(appContext, shareBean.getImageUrl());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareBean.getUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getDescription();
                        msg.thumbData = thumb;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                        IWXAPI api = WXAPIFactory.createWXAPI(appContext, LazyShopApp.WX_APP_ID);
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }

    /**
     * Must run off the main thread (Glide's blocking get). Returns JPEG bytes, or null when there
     * is no image url or the image cannot be loaded.
     */
    private static byte[] loadThumb(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            Bitmap bitmap = Glide.with(context).load(imageUrl).asBitmap().centerCrop()
                    .into(THUMB_SIZE, THUMB_SIZE).get();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
