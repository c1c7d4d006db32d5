/*
 * Click handler for an upload choice in an AddHousePhotoActivity dialog. It broadcasts the
 * caller-supplied intent with command "wifiUpload" and isWifi false. It then returns result code
 * 10002 with a "finsh" extra set to true and finishes the activity.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AddPhotoUploadClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity activity;
    private final Intent uploadIntent;
    private final AlertDialog dialog;
    private final boolean wifiOnly;


    AddPhotoUploadClickListener(AddHousePhotoActivity addhousephotoactivity, boolean flag, Intent intent, AlertDialog alertdialog) {
        activity = addhousephotoactivity;
        wifiOnly = flag;
        uploadIntent = intent;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        // When the activity reports no network, or the flag passed in as wifiOnly is set, a
        // no-network toast is shown and the dialog dismissed first. The broadcast, result and
        // finish steps run in both branches.
        if (!activity.isNetworkAvailable(activity) || wifiOnly) {
            Toast.makeText(activity.getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            uploadIntent.putExtra("command", "wifiUpload");
            uploadIntent.putExtra("isWifi", false);
            activity.sendBroadcast(uploadIntent);
            Intent intent = new Intent();
            intent.putExtra("finsh", true);
            activity.setResult(10002, intent);
            activity.finish();
        } else {
            uploadIntent.putExtra("command", "wifiUpload");
            uploadIntent.putExtra("isWifi", false);
            activity.sendBroadcast(uploadIntent);
            Intent intent = new Intent();
            intent.putExtra("finsh", true);
            activity.setResult(10002, intent);
            activity.finish();
        }
    }
}
