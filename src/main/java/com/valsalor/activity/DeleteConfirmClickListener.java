/*
 * Runs when the user confirms a deletion. It saves the row's position and project id on the
 * content activity, then broadcasts a request for a background receiver to call the server. The
 * reply comes back as a broadcast that PersonalContentReceiver handles using the two saved fields.
 */
package com.valsalor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.valsalor.bean.EntitySendedContent;
import com.valsalor.config.AppConstants;

import java.util.HashMap;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    final ItemDeleteClickListener parent;
    private final int position;

    DeleteConfirmClickListener(ItemDeleteClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The project id is kept in searchText because the receiver reads it later to delete the
        // matching local house records.
        parent.adapter.activity.searchText = ((EntitySendedContent) parent.adapter.activity.items
                .get(position)).getPerson_content_project_id();
        Log.e("TAG", "person_content_del_id:" + ((EntitySendedContent) parent.adapter.activity.items
                .get(position)).getPerson_content_project_id());
        // The receiver copies pendingIndex into the message that removes the row, so it must be
        // set before the broadcast goes out.
        parent.adapter.activity.pendingIndex = position;
        Intent msgIntent = new Intent();
        msgIntent.putExtra("command", "common");
        // PersonalContentReceiver recognises the reply to this request by the same
        // DelPersonContent text in its command extra.
        msgIntent.putExtra("flag", "DelPersonContent");
        msgIntent.setAction("com.SycService.LoginMyReceiver");
        msgIntent.setPackage(parent.adapter.activity.getPackageName());
        msgIntent.putExtra("action",
                "com.PersonalContentActivity.ContentReceiver");
        msgIntent.putExtra("url",
                "http://203.0.113.10/RealEstate/index.php?m=Message&a=updateMessage");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sess_session_id", AppConstants.sessionId);
        map.put("username", AppConstants.username);
        map.put("project_id", parent.adapter.activity.searchText);
        // The map carries the session id, the username and the project id as the request's
        // parameters.
        msgIntent.putExtra("map", map);
        parent.adapter.activity.sendBroadcast(msgIntent);
    }

}
