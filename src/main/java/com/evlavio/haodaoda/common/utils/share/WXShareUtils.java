/*
 * Sends a webpage card to WeChat, either to a chat or to the timeline, with an optional thumbnail
 * loaded through Glide. share and shareFriend only choose the scene. send checks that WeChat is
 * installed and starts a new thread per call to load and compress the thumbnail. That thread then
 * posts to the main looper, where the request is built and sent.
 */
package com.evlavio.haodaoda.common.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evlavio.haodaoda.common.constants.Key;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信网页分享：share 发给好友，shareFriend 发到朋友圈。没有安装微信时不做任何事。
 */
public class WXShareUtils {

    /**
     * 缩略图边长（px），编码后需小于微信的 32KB 限制
     */
    private static final int THUMB_SIZE = 120;

    private final Context context;
    private final IWXAPI api;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WXShareUtils(Context context) {
        // The Glide load on the worker thread uses this stored application context rather than the
        // caller's context.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(context, Key.WECHART.APP_ID, false);
        api.registerApp(Key.WECHART.APP_ID);
    }

    /**
     * 分享给微信好友
     */
    public void share(String title, String description, String url, String imageUrl) {
        send(SendMessageToWX.Req.WXSceneSession, title, description, url, imageUrl);
    }

    /**
     * 分享到朋友圈
     */
    public void shareFriend(String title, String description, String url, String imageUrl) {
        send(SendMessageToWX.Req.WXSceneTimeline, title, description, url, imageUrl);
    }

    private void send(int scene, String title, String description, String url, String imageUrl) {
        if (!api.isWXAppInstalled()) {
            return;
        }
        // The thumbnail is fetched off the main thread; the request is sent without one if it fails.
        new Thread(() -> {
            byte[] thumb = null;
            if (!TextUtils.isEmpty(imageUrl)) {
                try {
                    // submit(...).get() blocks the worker thread until a 120x120 centre-cropped
                    // bitmap is ready. Any exception, such as a bad URL, leaves thumb null.
                    Bitmap bitmap = Glide.with(context).asBitmap().load(imageUrl)
                            .centerCrop().submit(THUMB_SIZE, THUMB_SIZE).get();
                    thumb = toJpeg(bitmap);
                } catch (Exception ignored) {
                }
            }
            // A final copy is needed because the lambda posted below can only capture effectively
            // final locals.
            final byte[] thumbData = thumb;
            mainHandler.post(() -> {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = title;
                message.description = description;
                message.thumbData = thumbData;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes the transaction string differ from one request to the next.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                req.scene = scene;
                api.sendReq(req);
            });
        }).start();
    }

    /**
     * Encodes at quality 90, then drops by 20 while the bytes are over
     * WXMediaMessage.THUMB_LENGTH_LIMIT, so the tries are 90, 70, 50, 30, 10. The loop stops at
     * quality 10 and returns those bytes whatever their size.
     */
    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            // reset discards the earlier attempt, so each size check measures only the latest
            // encoding.
            out.reset();
            quality -= 20;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
