/*
 * Runs a payment flow from a "wxStr" intent extra. onCreate creates payReq and signLog, registers
 * PayResultReceiver for the "com.PayActivity.finshReceiver" broadcast, and parses the extra into
 * money, count, telephone and relationId. If wxApi.a() returns true it starts PrepayTask;
 * otherwise it shows a toast and finishes. buildPayRequest fills payReq from prepayJson and signs
 * it through buildSign, and sendPayRequest then hands payReq to wxApi, so prepayJson must be set
 * before buildPayRequest runs.
 */
package com.valsalor;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.valsalor.activity.BaseActivity;
import com.valsalor.utils.StringUtils;
import com.tencent.a.b.g.c_2;
import com.yipai.realestate.R;

import java.util.LinkedList;
import java.util.List;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity{
	
	Context context = this;
	/**
	 * Built when the instance is constructed, with this activity as the context; the same handle
	 * does the check in onCreate and the send in sendPayRequest.
	 */
	final com.tencent.a.b.g.a_2  wxApi = c_2.a(context,null);
	com.tencent.a.b.f.a_2 payReq;
	StringBuffer signLog;
	JSONObject prepayJson;
	String count = null;
	String telephone = null;
	String relationId = null;
	PayResultReceiver payReceiver;
	/**
	 * Stays -1 unless a "money" parameter passes StringUtils.checkMath in parseExtras.
	 */
	int money = -1;
	String wxStr;
	
	
	
	/**
	 * Joins each pair as name=value& in list order, then appends the key, hashes the bytes with
	 * net.sourceforge.simcpux.a_2.a and upper-cases the result; e.g. [appid=A, noncestr=N] gives
	 * "appid=A&noncestr=N&key=YOUR_WX_API_KEY" before hashing.
	 */
	private String buildSign(List<NameValuePair> signParams) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < signParams.size(); i++) {
			sb.append(signParams.get(i).getName());
			sb.append('=');
			sb.append(signParams.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WX_API_KEY");

		// signLog is created in onCreate, so this method must only run after onCreate.
		signLog.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = net.sourceforge.simcpux.a_2.a(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}
	
	/**
	 * Expects the "wxStr" extra to be present; each &-separated part is matched by its name prefix
	 * and its value is taken after the last '='.
	 */
	private void parseExtras() {
				
		wxStr = getIntent().getStringExtra("wxStr");
		String[] wxParam = wxStr.split("&");
		
		for (int i = 0; i < wxParam.length; i++) {
			
			if (wxParam[i].startsWith("money")){
				
				// For "money=300" the value starts just past the '=' at index 5, giving "300".
				String imoney = wxParam[i]
						.substring(wxParam[i].lastIndexOf("=") + 1,
								wxParam[i].length());
				if (StringUtils.checkMath(imoney)) {
					money = Integer.parseInt(imoney);
				}
				
			}else if (wxParam[i].startsWith("count")){
				
				count = wxParam[i]
						.substring(wxParam[i].lastIndexOf("=") + 1,
								wxParam[i].length());
			}else if (wxParam[i].startsWith("telephone")){
				
				telephone = wxParam[i]
						.substring(wxParam[i].lastIndexOf("=") + 1,
								wxParam[i].length());
				
			}else if (wxParam[i].startsWith("relation_id")){
				
				relationId = wxParam[i]
						.substring(wxParam[i].lastIndexOf("=") + 1,
								wxParam[i].length());
			}
			
		}

	}
	
	
	/**
	 * Hashes the decimal string of a random integer in 0..9999, so there are at most 10000
	 * distinct nonces.
	 */
	final String createNonceStr() {
		SecureRandom random = new SecureRandom();
		return net.sourceforge.simcpux.a_2.a(String.valueOf(random.nextInt(10000)).getBytes());
	}
	
	private long currentTimeSeconds() {
		// Integer division truncates, e.g. 1999 ms gives 1 second.
		return (System.currentTimeMillis() / 1000);
	}
	
	final void buildPayRequest() {
		try {
					payReq.c = "YOUR_WX_APP_ID";
					payReq.d = "YOUR_WX_MCH_ID";
					payReq.e = prepayJson.getString("prepay_id");
					payReq.h = "Sign=WXPay";
					payReq.f = prepayJson.getString("noncestr");
					payReq.g = String.valueOf(currentTimeSeconds());

					// The pairs are added in ascending name order, and buildSign keeps list order,
					// so reordering them changes the signature.
					List<NameValuePair> signParams = new LinkedList<NameValuePair>();
					signParams.add(new BasicNameValuePair("appid", payReq.c));
					signParams.add(new BasicNameValuePair("noncestr", payReq.f));
					signParams.add(new BasicNameValuePair("package", payReq.h));
					signParams.add(new BasicNameValuePair("partnerid", payReq.d));
					signParams.add(new BasicNameValuePair("prepayid", payReq.e));
					signParams.add(new BasicNameValuePair("timestamp", payReq.g));

					payReq.i = buildSign(signParams);
					signLog.append("sign\n" + payReq.i + "\n\n");
					Log.e("orion", signParams.toString());
		} catch (JSONException e) {
			// Rethrows the JSONException unchecked, for example when "prepay_id" or "noncestr" is
			// missing, so the method needn't declare it.
			throw sneakyThrow(e);
		}
	}
 
	/**
	 * Sends payReq as buildPayRequest left it, so that must run first.
	 */
	final void sendPayRequest() {
		wxApi.a("YOUR_WX_APP_ID");
		wxApi.a(payReq);
	}	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		// payReq and signLog are created before any code that writes into them.
		payReq = new com.tencent.a.b.f.a_2();
		signLog = new StringBuffer();
		wxApi.a("YOUR_WX_APP_ID");
		payReceiver = new PayResultReceiver(this);
		IntentFilter filter = new IntentFilter("com.PayActivity.finshReceiver");
		registerReceiver(payReceiver, filter);
		// Runs after the receiver is registered and before the wxApi.a() check, so the parsed
		// fields are set before PrepayTask starts.
		parseExtras();
		if (wxApi.a()) {
			
			Log.e("com.valsalor.PayActivity", "isWXAppInstalled");
			new PrepayTask(this).execute();
			
		} else {
			
			showShortToast("未安装微信");
			this.finish();
			
		}
		
	}	
	
   @Override
   protected void onDestroy() {
	
	   super.onDestroy();
	   // Pairs with the registration in onCreate, which happens on every path, including the one
	   // that finishes right away.
	   unregisterReceiver(payReceiver);
   }	

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original exception propagates unwrapped;
		// the RuntimeException return type lets callers write "throw sneakyThrow(e)".
		throw (T) thrown;
	}
  
}
