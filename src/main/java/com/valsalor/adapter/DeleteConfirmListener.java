/*
 * Handles a confirmed delete. It records the row's project id and position on the adapter and on
 * the owning activity, then broadcasts a DelPersonContent request carrying the session id,
 * username and that project id.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.valsalor.activity.PersonalContentActivity;
import com.valsalor.bean.EntitySendedContent;
import com.valsalor.config.AppConstants;

import java.util.HashMap;

class DeleteConfirmListener implements DialogInterface.OnClickListener {


    private final int position;
    final ContentDeleteListener parent;


    DeleteConfirmListener(ContentDeleteListener parent, int position) {
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value kept is the row's project id, the same one later sent as project_id.
        parent.adapter.person_content_del_id = ((EntitySendedContent) parent.adapter.list.get(position))
                .getPerson_content_project_id();

        Log.e("TAG", "person_content_del_id:"
                + ((EntitySendedContent) parent.adapter.list.get(position))
                .getPerson_content_project_id());
        // The adapter's context must be a PersonalContentActivity, or the casts below throw
        // ClassCastException.
        parent.adapter.mposition = position;
        // the reply is handled by the activity, which reads the id and position under its own names
        ((PersonalContentActivity) parent.adapter.context).searchText = parent.adapter.person_content_del_id;
        ((PersonalContentActivity) parent.adapter.context).pendingIndex = position;

        // The intent names its receiver by action, and setPackage limits delivery to receivers in
        // this app's own package. The extras tell that receiver which command to run, which action
        // to reply on and which endpoint to call.
        Intent mIntent = new Intent();
        mIntent.putExtra("command", "common");
        mIntent.putExtra("flag", "DelPersonContent");
        mIntent.setAction("com.SycService.LoginMyReceiver");
        mIntent.setPackage(parent.adapter.context.getPackageName());
        mIntent.putExtra("action",
                "com.PersonalContentActivity.ContentReceiver");
        mIntent.putExtra("url",
                "http://203.0.113.10/RealEstate/index.php?m=Message&a=updateMessage");
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("sess_session_id", AppConstants.sessionId);

        map.put("username", AppConstants.username);

        map.put("project_id", parent.adapter.person_content_del_id);
        // HashMap is Serializable, so putExtra carries the whole map.
        mIntent.putExtra("map", map);
        parent.adapter.context.sendBroadcast(mIntent);
    }
}
