package com.evtara.fws.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享-url
 */

public class WeChatShareUtil {

    public IWXAPI api;
    public Context context;
    public static WeChatShareUtil instance = null;

    /**
     * Each call unregisters the previous api and registers a new one with the application context
     * of the given context, so the shared instance never holds an Activity.
     */
    public static WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil();
        }
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        instance.context = context.getApplicationContext();
        instance.initApi();
        return instance;
    }

    public final void initApi() {
        // The same app id must be passed to both createWXAPI and registerApp.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * @param url url
     * @param shareTitle 分享标题
     * @param coverImage 分享封面位图
     * @param shareSummary 分享描述
     * @param scene 分享场景--朋友圈、好友等
     */
    public boolean shareWebpage(String url, String shareTitle, Bitmap coverImage, String shareSummary, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        return sendMediaMessage(webpage,shareTitle,coverImage,shareSummary,scene);
    }

    /**
     * 发送分享消息给微信
     * @param scene 分享场景--朋友圈、好友等
     */
    public final boolean sendMediaMessage(WXMediaMessage.IMediaObject mediaObject, String shareTitle, Bitmap coverImage, String shareSummary, int scene) {
        // 用媒体对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (shareTitle != null) {
            // 这里面设置分享的标题
            msg.title = shareTitle;
        }
        if (shareSummary != null) {
            // 这里面设置分享的描述
            msg.description = shareSummary;
        }
        if (coverImage != null) {
            // 设置 WXMediaMessage 对象的 thumbData 属性，格式：byte[]
            msg.thumbData = compressBitmap(coverImage, true);
        }
        // 构造一个 Req 对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction 字段用于标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        // 设置发送的消息内容
        req.message = msg;
        // 设置分享场景
        req.scene = scene;
        // 向微信发送请求
        return api.sendReq(req);
    }

    /**
     * 是否支持微信朋友圈
     */
    public boolean isTimelineSupported() {
        // Timeline sharing counts as supported only when the installed WeChat reports an API level
        // at or above this constant.
        return this.api.getWXAppSupportAPI() >= 0x21020001;
    }

    /**
     * 压缩图片
     * @param bmp bitmap
     * @param needRecycle 是否需要回收Bitmap对象
     */
    public final byte[] compressBitmap(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the output is not reduced in
        // size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has read the pixels; doing it earlier would
            // leave nothing to encode.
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

}
