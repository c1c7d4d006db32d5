package com.valsalor.activity;

import android.util.Log;

import com.valsalor.http.project.ProjectApi;

import java.util.Map;

/**
 * 发布
 *
 */
class AddHousePhotoUploadTask implements Runnable {

    /** The activity that will accept responses. */
    private final AddHousePhotoActivity activity;

    /**
     * Create a task that works on the provided activity.
     *
     * @param activity
     *            The activity to receive responses.
     */
    AddHousePhotoUploadTask(AddHousePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The title is checked on the calling thread, so this must not run on the UI thread.
        Log.e("dawn", "upload click isRelease=" + AddHousePhotoActivity.isReleasing);
        Map<String, String> moduleMap = new ProjectApi()
                .checkMessageTitle(activity.promoTitleEdit.getText().toString());
        // "success" and "error" both go on to release. Only "fales", spelled exactly that way,
        // shows the warning; any other code does nothing.
        if ("success".equals(moduleMap.get("code"))) {
            activity.saveAndRelease();
        } else if ("error".equals(moduleMap.get("code"))) {
            activity.saveAndRelease();
        } else if ("fales".equals(moduleMap.get("code"))) {
            activity.showSensitiveWarning(moduleMap.get("data"));
        }
    }

}
