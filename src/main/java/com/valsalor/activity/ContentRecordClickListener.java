/*
 * Click handler that sends the sent-record screen back through its owner's back method.
 */
package com.valsalor.activity;

import android.view.View;

class ContentRecordClickListener implements View.OnClickListener{

	final Content_have_been_record_ owner;
	ContentRecordClickListener(Content_have_been_record_ context){
		owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.back();
		
	}
}
