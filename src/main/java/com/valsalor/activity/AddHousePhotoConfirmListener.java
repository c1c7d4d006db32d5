/*
 * Click handler for the confirm button of a release dialog on the add-house-photo screen. When a
 * network is up and the wifi flag is false, it marks the house for upload, broadcasts the release
 * and closes the screen; otherwise it warns and clears the releasing flag.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("all")
class AddHousePhotoConfirmListener implements View.OnClickListener {
    final AddHousePhotoActivity activity;
    private final AlertDialog dialog;
    private final boolean wifi;
    private final Intent intent;

    AddHousePhotoConfirmListener(AddHousePhotoActivity context, boolean wifi, Intent intent, AlertDialog dialog) {
        this.activity = context;
        this.wifi = wifi;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold, so a true wifi flag takes the warning path even when a
        // network is available.
        if (activity.isNetworkAvailable(activity) && !wifi) {
            activity.houseDetail.setHouse_detail_uploadtype(1);
            // Upload type 1 is stored in the house_detail row matching houseDetailId before the
            // broadcast goes out.
            activity.database.update("house_detail", activity.houseDetail, "house_detail_id=?", new String[]{new StringBuilder(String.valueOf(activity.houseDetailId)).toString()});
            intent.putExtra("command", "releaseHouse");
            intent.putExtra("isWifi", true);
            activity.sendBroadcast(intent);
            dialog.dismiss();
            Intent data = new Intent();
            data.putExtra("finsh", true);
            // Result 10002 carries the "finsh" extra set to true back to the launching screen.
            activity.setResult(10002, data);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            AddHousePhotoActivity.isReleasing = false;
        }
    }
}
