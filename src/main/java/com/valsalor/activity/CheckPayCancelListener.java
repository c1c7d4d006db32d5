/*
 * Dialog cancel listener tied to the pay-check screen; a cancel takes no action here.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class CheckPayCancelListener implements DialogInterface.OnCancelListener{

	
	final CheckPayActivity owner;
	
	CheckPayCancelListener(CheckPayActivity context){
		this.owner = context;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		
	}

}
