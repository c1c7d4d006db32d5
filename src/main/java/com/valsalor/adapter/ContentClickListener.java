/*
 * Opens the record screen for one sent-content row with its content id and project id. First it
 * marks the row's prompt as "0" and saves the row's number under its id in the adapter's
 * preferences.
 */
package com.valsalor.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.valsalor.bean.EntitySendedContent;
import com.valsalor.activity.Content_have_been_record_;

class ContentClickListener implements View.OnClickListener {
	final RendContentAdapter adapter;
	private final int position;

	ContentClickListener(RendContentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				Content_have_been_record_.class);
		intent.putExtra("id",
				((EntitySendedContent) adapter.list.get(position)).getPerson_content_id());
		intent.putExtra("project_id", ((EntitySendedContent) adapter.list.get(position))
				.getPerson_content_project_id());

		((EntitySendedContent) adapter.list.get(position)).setPerson_content_prompt("0");
		SharedPreferences.Editor editor = adapter.preferences.edit();
		// Key is the content id as text and value the parsed number: id 42 with number "7" stores
		// 7 under "42". A non-numeric number throws NumberFormatException before the activity
		// starts.
		editor.putInt(
				((EntitySendedContent) adapter.list.get(position)).getPerson_content_id() + "",
				Integer.parseInt(((EntitySendedContent) adapter.list.get(position))
						.getPerson_content_number()));
		editor.commit();
		adapter.context.startActivity(intent);
	}
}
