/*
 * Background thread that asks ProjectApi.readMessage for more contact details of the activity's
 * project and posts the raw result string to the activity's handler. The offset sent is
 * AppConstants.constantV times the number of rows already in items, so each run follows on from
 * what is already loaded. The known error strings are routed to the failure message and everything
 * else to the success message; the handler then parses or reports it on the main thread.
 */
package com.valsalor.activity;

import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

/**
 * 联系人获取发布内容详情
 *
 */
class PersonalContentDetailFetchThread extends Thread {
    /** The activity that will accept responses. */
    private final PersonalContentDetaActivity activity;

    PersonalContentDetailFetchThread(PersonalContentDetaActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the main thread because readMessage performs network I/O, so all UI work goes
     * through activity.handler.
     */
    @Override
    public void run() {
        // 联系人
        String person_content_detail_telephone_string = new ProjectApi()
                .readMessage(AppConstants.sessionId, AppConstants.userName,
                        activity.projectId, AppConstants.constantV
                                * activity.items.size());

        // The strings "600", "false", "201" and "203" all produce the same failure message; the
        // raw string is kept in obj so handleError can tell them apart.
        if ("600".equals(person_content_detail_telephone_string)) {
            Message message = new Message();
            message.what = PersonalContentDetailHandler.MSG_FAILED_NO_NETWORK;
            message.obj = person_content_detail_telephone_string;
            activity.handler.sendMessage(message);
        } else if ("false".equals(person_content_detail_telephone_string)) {
            Message message = new Message();
            message.what = PersonalContentDetailHandler.MSG_FAILED_NO_NETWORK;
            message.obj = person_content_detail_telephone_string;
            activity.handler.sendMessage(message);
        } else if ("201".equals(person_content_detail_telephone_string)) {
            Message message = new Message();
            message.what = PersonalContentDetailHandler.MSG_FAILED_NO_NETWORK;
            message.obj = person_content_detail_telephone_string;
            activity.handler.sendMessage(message);
        } else if ("203".equals(person_content_detail_telephone_string)) {
            Message message = new Message();
            message.what = PersonalContentDetailHandler.MSG_FAILED_NO_NETWORK;
            message.obj = person_content_detail_telephone_string;
            activity.handler.sendMessage(message);
        } else {
            // Any other string, including one not starting with JSON, is sent as a success and
            // passed to parseDetails unchanged.
            Message message = new Message();
            message.what = PersonalContentDetailHandler.MSG_DETAIL_SUCCESS;
            message.obj = person_content_detail_telephone_string;
            activity.handler.sendMessage(message);
        }
    }
}
