/*
 * Web client for the pay screen that retitles the page when the payment-type or pay page finishes
 * loading, and watches navigations for the result and wxpay urls.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valsalor.PayActivity;

class CheckPayWebViewClient extends WebViewClient{


	final CheckPayActivity owner;
	
	CheckPayWebViewClient(CheckPayActivity context){
		this.owner = context;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (url.indexOf("http://www.pay-portal.example/RealEstate/View/Recharge/paytype.php") != -1) {
			Log.e("TAG", "进了选择支付方式的页面");
			owner.titleView.setText("请选择支付方式");
		}else if(url.indexOf("http://www.pay-portal.example/RealEstate/index.php?m=Recharge&a=rechargePay") != -1){
			Log.e("TAG", "进了支付的页面");
			owner.titleView.setText("支付");
		}
		
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every url is loaded in this same view and true is returned, so no link is handed to
			// another app.
			view.loadUrl(url);
			if (url.indexOf("http://www.pay-portal.example/RealEstate/View/Recharge/result.php") != -1) {
				// The text after the first question mark decides the outcome: if it contains
				// success the screen closes, otherwise a toast asks the user to contact support.
				String string=url.substring(url.indexOf("?")+1);
				Log.e("TAG", string);
				if (string.indexOf("success") != -1) {
					owner.finish();	
				}else{
					owner.showShortToast("充值失败,请联系客服");
				}
			}
			if (url.indexOf("http://www.pay-portal.example/RealEstate/pay/wxpay/wxpayapi.php") != -1) {
				// The query string is passed unchanged as wxStr to PayActivity with request code
				// 0; with no question mark, indexOf gives -1, so the whole url is taken.
				String wxStr = url.substring(url.indexOf("?") + 1);
				Bundle bd = new Bundle();
				bd.putString("wxStr", wxStr);
				owner.openActivity(PayActivity.class, bd, 0);
			}
			return true;
	}
}
