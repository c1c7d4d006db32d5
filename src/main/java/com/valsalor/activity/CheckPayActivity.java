/*
 * Payment screen that loads a page in a WebView while a loading dialog is shown. initViews sets
 * the title, configures the WebView settings, installs a CheckPayWebViewClient, then shows the
 * dialog and starts a CheckPayRelationTask with the single argument 1801. The client, the dialog's
 * cancel listener and the task all receive this activity. Pause and resume are reported to
 * MobclickAgent.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.view.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_webpay)
public class CheckPayActivity extends BaseActivity {
	@ViewById
    TextView titleView;
    @ViewById(R.id.top_head_container)
    FrameLayout topHeadContainer;
	
	@ViewById(R.id.payWebview)
	WebView payWebView;
	
	LoadingDialog loadingDialog;
		
	Handler handler = new CheckPayHandler(this);
	
	@AfterInject
	void init(){
	}
	
	@AfterViews
	void initViews(){
		topHeadContainer.setVisibility(View.VISIBLE);
		titleView.setText("充值 ");
		
		// The settings are applied before the client is set and before the task starts, so they
		// are in place for the first page that loads.
		WebSettings setting =  payWebView.getSettings();
		                setting.setJavaScriptEnabled(true);// 设置支持javascript脚本
		                setting.setJavaScriptCanOpenWindowsAutomatically(true);
		                setting.setAllowFileAccess(true); // 允许访问文件
		                setting.setBuiltInZoomControls(true); // 设置显示缩放按钮
		                setting.setDomStorageEnabled(true); 
		                setting.setUseWideViewPort(true);
		                setting.setLoadWithOverviewMode(true);
		                // Built-in zoom is on but its on-screen buttons are hidden, so pinch zoom
		                // works without the zoom control overlay.
		                setting.setSupportZoom(true);
		                setting.setDisplayZoomControls(false);
		                setting.setSupportMultipleWindows(true);
		                setting.setDefaultTextEncodingName("UTF-8");
		                
		   payWebView.requestFocus(); // 触摸焦点起作用
       payWebView.setWebViewClient(new CheckPayWebViewClient(this));
        // A new dialog is built each time initViews runs and replaces the field.
        loadingDialog = new LoadingDialog(this, R.style.loading_dialog_tran, true, R.drawable.bg_loading_white);
        // Outside taps do not cancel the dialog. Any cancel that does happen is reported to
        // CheckPayCancelListener.
        loadingDialog.setCanceledOnTouchOutside(false);
        
        loadingDialog.setOnCancelListener(new CheckPayCancelListener(this));
        
		loadingDialog.setLoadingImage(true, R.drawable.bg_loading_white);
		loadingDialog.setMessage("正在加载");
		// Shown before the task starts, so it is already visible while the task runs.
		loadingDialog.show();
		// The request value is wrapped in a one-element Integer array, which matches the varargs
		// form of execute.
		new CheckPayRelationTask(this).execute(new Integer[]{Integer.valueOf(1801)});
	}
	@Click(R.id.title_back)
	void back(){
		finish();
	}
	
	
	 @Override
	    public void onPause() {
	        super.onPause();
	        MobclickAgent.onPause(this);
	    }

	    @Override
	    public void onResume() {
	        super.onResume();
	        MobclickAgent.onResume(this);
	    }

	

}
