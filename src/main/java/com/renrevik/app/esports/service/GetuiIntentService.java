package com.renrevik.app.esports.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.bean.GetuiMsgInfo;
import com.renrevik.app.esports.event.UpdateViewEvent;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;

/**
 * 个推消息接收
 * <p>
 * Receives the push events. A pass-through message carries a GetuiMsgInfo as JSON
 * ({"title":..,"content":..}); it is shown as a notification that opens the app, and the unread
 * count on the main screen is refreshed (UpdateViewEvent type 3). A notification the push service
 * shows by itself refreshes the count as well.
 */
public class GetuiIntentService extends GTIntentService {

    private static final String TAG = "GetuiIntentService";
    private static final String CHANNEL_ID = "channel_push";

    /** Each message gets its own notification id, so a new one does not replace the last. */
    private static int notificationId = 1000;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * The request interceptor reads the client id from the push manager on every request, so it
     * is only logged here.
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d(TAG, "clientId = " + clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg == null ? null : msg.getPayload();
        if (payload == null || payload.length == 0) {
            return;
        }
        GetuiMsgInfo info = parse(new String(payload, Charset.forName("UTF-8")));
        if (TextUtils.isEmpty(info.title) && TextUtils.isEmpty(info.content)) {
            return;
        }
        showNotification(context, info);
        EventBus.getDefault().post(new UpdateViewEvent(3));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "command result, action = " + (cmdMessage == null ? -1 : cmdMessage.getAction()));
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        EventBus.getDefault().post(new UpdateViewEvent(3));
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * The JSON message; text that is not a JSON object becomes the content, under no title.
     */
    private GetuiMsgInfo parse(String text) {
        GetuiMsgInfo info = null;
        try {
            info = new Gson().fromJson(text, GetuiMsgInfo.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "payload is not a message: " + text);
        }
        if (info == null) {
            info = new GetuiMsgInfo();
            info.content = text;
        }
        return info;
    }

    /**
     * A notification with the message's title (the app's name when it has none) and content; a
     * tap opens the app.
     */
    private void showNotification(Context context, GetuiMsgInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(context, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        int id;
        synchronized (GetuiIntentService.class) {
            id = notificationId++;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);

        String title = TextUtils.isEmpty(info.title) ? context.getString(R.string.app_name) : info.title;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(info.content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(info.content))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
