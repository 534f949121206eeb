/*
 * Handles package-added broadcasts by passing the intent's data string (the "package:" form naming
 * the installed app) to PackageNameNotifier and then unregistering itself from the given context,
 * so one registration handles a single install. Failures in either step are logged with that
 * string.
 */
package com.tencent.tmsecure.ad.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    private String packageData;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.PACKAGE_ADDED")){
            try{
                packageData = intent.getDataString();
                Log.e("TAG", "安装了:" + packageData + "包名的程序");
                PackageNameNotifier.getInstance().notifyPackage(packageData);
                context.unregisterReceiver(this);
            } catch (Exception e) {
                Log.e("TAG", "notify or unregister failed for " + packageData, e);

            }
        }
        if(intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")){
            intent.getDataString();
        }
    }
}
