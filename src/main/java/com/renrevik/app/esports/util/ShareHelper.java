/*
 * Shares content to WeChat and QQ through their SDKs, holding one lazily created client for each
 * in static fields. WeChat sharing checks that the client is installed, builds a media message
 * with a 150×150 PNG thumbnail and sends it as a request. Webpage shares first load the share
 * image with Glide and send only once it arrives. QQ sharing checks installation and the link,
 * then passes a parameter bundle to the QQ client. captureView and bitmapToPngBytes turn a view or
 * bitmap into the image data these messages use.
 */
package com.renrevik.app.esports.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.ShareInfo;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareHelper {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static com.tencent.tauth.Tencent tencent;
    /**
     * Creates the QQ client bound to the application context; getTencent calls this only while the
     * field is still null.
     */
    public static void initTencent() {
        tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.getInstance());
    }

    /**
     * WeChat API handle set by registerWeChat; the share methods read it directly, so
     * registerWeChat or getWxApi must have run before them.
     */
    private static IWXAPI wxApi;
    // 向微信注册APP
    public static void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // Re-registers the app id each time WeChat's refresh broadcast arrives, so the
        // registration is renewed on that signal.
        BaseApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static IWXAPI getWxApi() {
        // Registers lazily on first use; later calls return the same handle.
        if (wxApi == null) {
            registerWeChat();
        }
        return wxApi;
    }

    public static com.tencent.tauth.Tencent getTencent(){
        if (tencent==null){
            initTencent();
        }
        return tencent;
    }

    /**
     * 分享图片到微信好友
     */
    public static void shareImageToWeChat(Bitmap shareBmp) {
        // Both checks end with a toast and no request, so nothing is sent without the client or an
        // image.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("未安装微信客户端，请先安装", Toast.LENGTH_SHORT);
            return;
        }
        if (shareBmp == null) {
            ToastUtil.show("分享的图片不能为空", Toast.LENGTH_SHORT);
            return;
        }
        WXImageObject imgObj = new WXImageObject(shareBmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

// 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBmp, 150, 150, true);
        // The thumbnail is forced to 150×150 regardless of aspect ratio and is recycled inside
        // bitmapToPngBytes; the full image stays with the caller.
        msg.thumbData = bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // The session scene sends to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Builds the request tag as type plus the current milliseconds, e.g. "img" at 1234 ms gives
     * "img1234"; an empty or null type gives just "1234".
     */
    private static String buildTransaction(String type) {
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. With needRecycle the bitmap is
     * recycled after encoding, so the caller must not use it afterward. A failed close is only
     * logged.
     */
    public static byte[] bitmapToPngBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static Bitmap captureView(View layoutCard){
        layoutCard.setDrawingCacheEnabled(true);
        // Measures with UNSPECIFIED in both directions so the view takes its natural content size,
        // then lays it out at that size before building the drawing cache.
        layoutCard.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        layoutCard.layout(0, 0, layoutCard.getMeasuredWidth(),
                layoutCard.getMeasuredHeight());
         layoutCard.buildDrawingCache();
           Bitmap bitmap = layoutCard.getDrawingCache();
        layoutCard.getContentDescription();
        return bitmap;

    }

    public static void shareWebpageToWeChat(Context context, ShareInfo shareInfo, boolean isFriend) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("未安装微信客户端，请先安装", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(shareInfo.shareLink)) {
            ToastUtil.show("分享的连接不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // Only a successful image load leads to sendWebpage; this method sends nothing itself and
        // returns before the image arrives.
        GlideHelper.with(context).asBitmap().load(shareInfo.shareImg).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                sendWebpage(shareInfo.shareLink, shareInfo.shareTitle, shareInfo.shareDesc, loadedImage, isFriend);
            }
        });

    }

    /**
     * With isFriend true the page is posted to the WeChat timeline; with false it is sent to a
     * chat session. Unlike the image share, the transaction tag is the fixed string "webpage".
     */
    public static void sendWebpage(String webUrl, String title, String content, Bitmap bitmap, boolean isFriend) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = content;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.thumbData = bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        if (isFriend) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxApi.sendReq(req);
    }


    /**
     * The listener passed to every QQ share; all three callbacks are empty, so results, errors and
     * cancels are ignored.
     */
    static com.tencent.tauth.IUiListener qqShareListener = new com.tencent.tauth.IUiListener() {
        @Override
        public void onComplete(Object response) {

        }
        @Override
        public void onError(com.tencent.tauth.UiError e) {

        }
        @Override
        public void onCancel() {

        }
    };


    public static void shareToQQ(Activity context, ShareInfo shareInfo) {
        if(!getTencent().isQQInstalled(context)){
            ToastUtil.show("未安装QQ客户端，请先安装", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(shareInfo.shareLink)) {
            ToastUtil.show("分享的连接不能为空", Toast.LENGTH_SHORT);
            return;
        }

        Bundle params = new Bundle();
        // The bundle carries req_type 1, the link, title, summary, image URL and the app name from
        // string resources; only the link is checked before sending.
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.shareTitle);
        params.putString("summary",shareInfo.shareDesc );
        params.putString("targetUrl", shareInfo.shareLink);
        params.putString("imageUrl", shareInfo.shareImg);
        params.putString("appName", context.getResources().getString(R.string.app_name));
        getTencent().shareToQQ(context, params, qqShareListener);
    }
}
