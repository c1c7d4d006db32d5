/*
 * Screen for changing the password. save reads the old, new and confirm fields, applies three
 * checks in a fixed order, and only when all of them pass starts a ChangePasswordTask on a new
 * thread. The handler field is built with this activity when the instance is created. Pause and
 * resume are reported to MobclickAgent.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.personal_changepassword)
public class ChangePasswordActivity extends BaseActivity{
	@ViewById
    TextView titleView;
    @ViewById(R.id.top_head_container)
    FrameLayout topHeadContainer;
	
	@ViewById
	EditText oldPassword;
	@ViewById
	EditText newPassword;
	@ViewById
	EditText confirmPassword;
	
	@ViewById
	Button saveButton;
	
	String oldPwdText;
	String newPwdText;
	private String confirmPwdText;
		
	/**
	 * Created when the field initialiser runs, so it exists before init or any view binding.
	 */
	Handler handler = new ChangePasswordHandler(this);
	
	@AfterInject
	void init(){
	}
	
	public void showToast(String text){
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
	@AfterViews
	void initViews(){
		topHeadContainer.setVisibility(View.VISIBLE);
		titleView.setText("修改密码");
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

	
	@Click
	void save(){
		oldPwdText = oldPassword.getText().toString();
		newPwdText = newPassword.getText().toString();
		confirmPwdText = confirmPassword.getText().toString();
		// The length message shows only when both the new and the confirm value are under 6
		// characters. For example, new "abc" with confirm "abcdefg" passes this check and is
		// caught by the mismatch check instead. Because this check comes first, two empty new
		// fields show the length message and not the empty message.
		if (newPwdText.length()<6&&confirmPwdText.length()<6) 
		{
			showShortToast("密码不能少于6位");
		 }
		else if (oldPwdText == null || "".equals(oldPwdText) || newPwdText == null || "".equals(newPwdText) || confirmPwdText == null || "".equals(confirmPwdText)){
			showToast("密码不能为空！");
			
		}else if (!newPwdText.equals(confirmPwdText)) {
			showToast("新密码前后不一致！");
		}else{
			// The task runs on a plain background thread, not the UI thread, and no check here
			// prevents a second tap from starting another one.
			ChangePasswordTask task = new ChangePasswordTask(this);
			new Thread(task).start();
		}
	}

}
