/*
 * Base activity that the other screens extend, bundling navigation, network checks, a string cache
 * and dialogs. The launch helpers build an Intent and hand it to SlideLauncher; the openActivity
 * forms also finish the caller, and finish itself is overridden to play a slide-out transition.
 * Network state comes from ConnectivityManager or HttpUtils. Strings are kept in an ACache tied to
 * this context. A single progress dialog is created on first use and shared by the show, dismiss
 * and isShow methods, and relogin builds a blocking dialog from mActivity, which onCreate must
 * have set first.
 */
package com.valsalor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valsalor.http.HttpUtils;
import com.valsalor.utils.ACache;
import com.valsalor.utils.DialogUtil;
import com.valsalor.utils.StringUtils;
import com.valsalor.wedget.SlideActivity.SlideLauncher;
import com.yipai.realestate.R;

public class BaseActivity extends Activity {

    Activity mActivity;

    public static final int REQUEST_CODE = 1000;
    private boolean mNeedBackGesture = false;

    /**
     * Launches intentClass with the optional extras and keeps the caller open. Both branches pass
     * requestcode to SlideLauncher.launch unchanged, so 0 and any other value are handled the same
     * way.
     */
    public void itActivity(Class<?> intentClass, Bundle bundle, int requestcode) {
        Intent intent = new Intent(this, intentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestcode == 0) {
            SlideLauncher.launch(this, intent, 0);
        } else {
            SlideLauncher.launch(this, intent, requestcode);
        }
    }
    
    public void itActivity(Class<?> intentClass) {
       
        itActivity(intentClass, null, 0);
    }


    /**
     * Same launch as itActivity, followed by finish(). Because finish is overridden below, the
     * closing activity also plays the slide transition.
     */
    public void openActivity(Class<?> intentClass, Bundle bundle, int flag) {
        Intent intent = new Intent(this, intentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flag == 0) {
            SlideLauncher.launch(this, intent, 0);
        } else {
            SlideLauncher.launch(this, intent, flag);
        }
        finish();
    }
    
    public void openActivity(Class<?> intentClass) {
       
        openActivity(intentClass, null, 0);
        finish();
    }

    /**
     * Launches with flag as the request code and keeps this activity open to receive the result.
     */
    public void openActivityForResult(Class<?> intentClass, int flag) {
        itActivity(intentClass, null, flag);
    }
    
   
    /**
     * Same as itActivity(intentClass): no extras, request code 0, and the caller stays on the
     * stack.
     */
    public void nofinishopenActivity(Class<?> intentClass) {
       
        itActivity(intentClass, null, 0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because relogin inflates and builds its dialog with mActivity, so relogin
        // must not run before onCreate.
        mActivity = this;
    }

    protected void onPause() {
        super.onPause();
    }

    public boolean isSupportSlide() {
        return true;
    }

    public void showShortToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns an empty string whatever arguments are passed; getCityUrl below does the same.
     */
    public String getMesUrl(String type, String count) {
        return "";
    }

    public String getCityUrl(String count) {
        return "";
    }

    /**
     * Any connected active network counts, Wi-Fi or mobile data; no active network gives false.
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
       
        // Only the active network is checked, and it must be in the CONNECTED state, so a network
        // that is still CONNECTING gives false.
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // Only the type of the active network is tested, not its state, so an active Wi-Fi network
        // that is not yet connected still gives true.
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Runs super.finish first, then the override transition, so every finish call (including those
     * from openActivity) slides out. Use defaultFinish to close without it.
     */
    public void finish() {
        super.finish();
        actityAnim();
    }

    public void actityAnim() {
        // overridePendingTransition only takes effect when called right after finish or
        // startActivity, which is why it follows super.finish.
        this.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_right_out);
    }

    public void defaultFinish() {
        super.finish();
    }

    /**
     * Scans every network rather than only the active one and returns true at the first one in the
     * CONNECTED state, printing each network's state and type name to standard output. It returns
     * false when the service is missing, the array is null or no network is connected.
     */
    public boolean isNetworkAvailable(Activity activity)   
    {   
        boolean ret=false;
        // 得到网络连接信息 
        Context context = activity.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);   
        if (connectivity == null)   
        {   
            ret=false;  
        }   
        else  // 获取网络连接管理的对象   
        {  
        // 获取网络连接的信息   
         NetworkInfo[] info = connectivity.getAllNetworkInfo();   
        if (info != null)   
        {   
        // 判断当前网络是否已经连接   
        for(int i=0;i <info.length;i++)
        {
            System.out.println(i+"===状态==="+info[i].getState());
            System.out.println(i+"===类型==="+info[i].getTypeName());
            if (info[i].getState() == NetworkInfo.State.CONNECTED)   
              {   
                return true;   
              }   
            }
          }   
        }
        return ret;   
      }

    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    public boolean hasNetWork() {
        // Delegates to HttpUtils.isNetworkConnected with this activity as the context.
        if (HttpUtils.isNetworkConnected(this)) {
            return true;
        }
        return false;
    }

    public String getCacheStr(String key) {
        ACache aCache = ACache.get(this);
        String str = aCache.getAsString(key);
        return str;
    }

    public void setCacheStr(String key, String value) {
        // Empty values are skipped, so passing an empty string neither stores it nor clears an
        // existing entry under the key.
        if (!StringUtils.isEmpty(value)) {
            ACache aCache = ACache.get(this);
            aCache.put(key, value);
        }
    }
    public void setNeedBackGesture(boolean needBackGesture) {
        mNeedBackGesture = needBackGesture;
    }

    /**
     * Created lazily by showProgressDialog and then reused for the life of the activity.
     */
    private Dialog progressDialog;

    public void showProgressDialog() {
        // Any exception from creating or showing the dialog is printed and swallowed, so callers
        // never see a failure here.
        try {
            if (progressDialog == null) {
                progressDialog = DialogUtil.createLoadingDialog(this);
            }
            progressDialog.show();
        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    public void dismissProgressDialog() {
        try {
            // Dismisses only a dialog that exists and is showing, so calling this before
            // showProgressDialog or twice in a row does nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Returns false before the first showProgressDialog call, after a dismiss, and when isShowing
     * throws.
     */
    public boolean isShow() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return true;
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return false;
    }
    
    /**
     * Shows a dialog that cannot be cancelled, whose only way out is the confirm button that logs
     * out. It inflates with mActivity, which onCreate sets to this activity.
     */
    public void relogin() {
    	
    	View view = LayoutInflater.from(mActivity).inflate(R.layout.pai_repeat_login_dialog, null);
    	final Dialog mDialog =  new AlertDialog.Builder(mActivity)
    	.setView(view)
    	.setCancelable(false)
    	.create();
    	
    	Button certainButton = (Button) view.findViewById(R.id.pai_repeat_login_certain);
    	
    	// The listener is given both this activity and the dialog it belongs to.
    	certainButton.setOnClickListener(new LogoutClickListener(this, mDialog));
    	// Together with setCancelable(false), this blocks both the back key and outside taps,
    	// leaving the button as the only way to close the dialog.
    	mDialog.setCanceledOnTouchOutside(false);
    	mDialog.show();
	}
}
