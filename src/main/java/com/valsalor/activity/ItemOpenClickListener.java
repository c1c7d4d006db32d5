/*
 * Opens the detail screen for the tapped row, passing its id and project id. It also marks the row
 * as read by zeroing its prompt and saving its current number in the activity's preferences, keyed
 * by the row's id.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.valsalor.bean.EntitySendedContent;

class ItemOpenClickListener implements View.OnClickListener {

    final PersonalContentAdapter adapter;
    private final int position;

    ItemOpenClickListener(PersonalContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PersonalContentDetaActivity_.class);
        intent.putExtra("id", ((EntitySendedContent) adapter.activity.items.get(position)).getPerson_content_id());
        intent.putExtra("project_id", ((EntitySendedContent) adapter.activity.items.get(position))
                .getPerson_content_project_id());

        // 修改浏览次数
        ((EntitySendedContent) adapter.activity.items.get(position)).setPerson_content_prompt("0");
        SharedPreferences.Editor ed = adapter.activity.preferences.edit();
        // PersonalContentAdapter compares against this saved number to decide whether to show the
        // new-item marker; for example, saving number "7" makes the next bind compute 7 - 7 = 0,
        // which hides the marker.
        ed.putInt(((EntitySendedContent) adapter.activity.items.get(position)).getPerson_content_id() + "", Integer
                .parseInt(((EntitySendedContent) adapter.activity.items.get(position)).getPerson_content_number()));
        ed.commit();
        adapter.activity.startActivity(intent);
    }

}
