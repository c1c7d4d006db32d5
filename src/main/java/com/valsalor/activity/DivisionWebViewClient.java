/*
 * Web client that watches finished pages for the division result. A url containing jumpok.php
 * shows a success toast and closes the screen, and one containing jumperr.php shows a failure
 * toast and closes it.
 */
package com.valsalor.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DivisionWebViewClient extends WebViewClient{
	
	final DivisionChoiceActivity owner;

	DivisionWebViewClient(DivisionChoiceActivity context){
		this.owner = context;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.i("777", "----"+url);
		if (url.contains("jumpok.php")) {
			owner.showShortToast("部门选择成功");
			owner.finish();
		}else if(url.contains("jumperr.php")){
			owner.showShortToast("部门选择失败");
			owner.finish();
		}
		
		super.onPageFinished(view, url);
	}

}
