/*
 * Stores the push registration id from the JPush registration broadcast in a static field and in
 * ContextProvider.appTag.
 */
package com.health.yanhe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.core.ContextProvider;

public class PushActionReceiver extends BroadcastReceiver {
  /**
   * Last id received in this process; null until a registration broadcast arrives.
   */
  public static String registrationId;

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      Bundle bundle = intent.getExtras();
      String str = intent.getAction();
      if ("cn.jpush.android.intent.REGISTRATION".equals(str)) {
        registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        ContextProvider.appTag = registrationId;
        Log.d("PushActionReceiver", "Registration Id : " + registrationId);
      }
    } catch (Exception e2) {
    }
  }
}
