/*
 * Decides where the app goes once the loading screen's delay ends. After a two-second sleep it
 * reads the isfirst entry from the CHSSINFO preferences. If that entry is empty or missing, it
 * opens UserGuideActivity. Otherwise it calls getTodayInfo302 on a new DatabaseManager and opens
 * WeightActivity when that returns an empty string, or MainTabActivity when it does not. Every
 * branch ends by finishing the loading activity.
 */
package com.garmeto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garmeto.data.DatabaseManager;

class SplashRunnable implements Runnable {
    final LoadingActivity activity;

    SplashRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        SharedPreferences shared = activity.getSharedPreferences("CHSSINFO",
                Context.MODE_PRIVATE);
        String isFirst = shared.getString("isfirst", "");
        if ("".equals(isFirst)) {
            // 如果是第一次启动应用
            Intent intent = new Intent();
            intent.setClass(activity, UserGuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // 否则为第二次启动应用
            DatabaseManager manager = new DatabaseManager(
                    this.activity);
            if("".equals(manager.getTodayInfo302())){//如果没有今日体检记录，启动体检记录，否则启动主界面
                Intent intent = new Intent();
                intent.setClass(activity,
                        WeightActivity.class);
                activity.startActivity(intent);
            }else{
                Intent intent = new Intent();
                intent.setClass(activity,
                        MainTabActivity.class);
                activity.startActivity(intent);
            }

            activity.finish();
        }
    }
}
