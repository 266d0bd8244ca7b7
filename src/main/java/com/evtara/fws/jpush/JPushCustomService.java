/*
 * Receives JPush callbacks. A custom message whose extra JSON has a type containing pending_order
 * loads a sound and posts MessageEvent code 21 on the default EventBus. Opening a notification
 * resets the app badge to zero.
 */
package com.evtara.fws.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.util.SoundHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushCustomService extends JPushMessageService {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // String.valueOf turns a null extra into the text "null", so logging never throws here.
        Log.e("ss",String.valueOf(customMessage.extra));
        // A null or empty extra skips parsing entirely, so no sound or event follows.
        if (!TextUtils.isEmpty(customMessage.extra)){
            try {
                JSONObject jsonObject = new JSONObject(customMessage.extra);
                // The has check avoids a JSONException for a missing key. contains is a substring
                // match, so a type of "new_pending_order" also qualifies.
                if (jsonObject.has("type") && jsonObject.getString("type").contains("pending_order")){
                    // The sound is loaded before the event is posted, so subscribers reacting to
                    // code 21 run after loadSound has been called.
                    SoundHelper.getInstance().loadSound();
                    EventBus.getDefault().post(new MessageEvent(21));
                }
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The badge is cleared on every opened notification, whatever its content.
        JPushInterface.setBadgeNumber(context, 0);
    }
}
