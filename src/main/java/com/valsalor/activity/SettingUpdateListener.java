/*
 * Reacts to the Umeng update-check result on the settings screen: status 0 shows the update
 * dialog, 1 hides the new-version icon, and 2 or 3 report no wifi or a timeout, each with a toast.
 */
package com.valsalor.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

@SuppressWarnings("all")
class SettingUpdateListener implements UmengUpdateListener {
    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                activity.versionText.setVisibility(View.VISIBLE);
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                activity.showShortToast("发现新版本");
                break;
            case 1: // has no update
                activity.newVersionIcon.setVisibility(View.GONE);
                activity.showShortToast("已为最新版本");
                activity.versionText.setVisibility(View.VISIBLE);
                break;
            case 2: // none wifi
                activity.showShortToast("没有wifi连接");
                activity.versionText.setVisibility(View.VISIBLE);
                break;
            case 3: // time out
                activity.showShortToast("连接超时");
                activity.versionText.setVisibility(View.VISIBLE);
                break;
        }
        // For every status, including values outside 0 to 3, the progress indicator is hidden and
        // the version text shown once the check returns.
        activity.updateProgress.setVisibility(View.GONE);
        activity.versionText.setVisibility(View.VISIBLE);
    }
}
