/*
 * Drives the login screen: it auto-fills saved credentials, validates manual input and requests a
 * login by sending a broadcast limited to this app's package. Setup runs in two steps:
 * initComponents registers a receiver for the reply action, opens the login preferences and builds
 * the loading dialog, and autoFillAndLogin then fills the inputs and may start a login at once.
 * handleLoginResponse reads the reply's code field and either opens an SMS code dialog or stores
 * the credentials and starts the chat-server login. The receiver is unregistered in onDestroy, and
 * onPause and onResume report session time to the analytics agent.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;
import com.valsalor.utils.StringUtils;
import com.valsalor.utils.Utils;
import com.valsalor.view.dialog.LoadingDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
@EActivity(R.layout.pai_login)
public class LoginActivity extends BaseActivity {

    @ViewById
    RelativeLayout relativeLoginLayout;

    @ViewById
    EditText usernameInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    Button loginButton;

    @ViewById
    ImageView dredgeImage;

    @ViewById
    TextView findPasswordText;

    @ViewById
    ImageView userProtocolImage;

    @ViewById
    CheckBox protocolCheckBox;

    /**
     * Registered in initComponents for the reply action and unregistered in onDestroy; the two
     * must stay paired.
     */
    ResultBroadcastReceiver loginReceiver;

    SharedPreferences prefs;

    LoadingDialog loadingDialog;

    Button resendButton;

    CodeCountDownTimer codeCountDown;

    boolean loginStarted;

    String logTag = "LoginActivity==========>";

    String username = "";

    String password = "";

    boolean loginFlag = false;

    /**
     * Receives the message with what set to 1 that requestVerificationCode posts after a code
     * request it counts as successful.
     */
    Handler handler = new LoginHandler(this);

    /**
     * 处理登陆返回信息
     *
     * @param content 返回内容
     */
    void handleLoginResponse(String content) {
        // A missing code key or malformed JSON throws JSONException, which is only printed, so
        // neither branch runs.
        try {
            String codeStatus = new JSONObject(content).getString("code");

            // Only the exact string "true" asks for the second step, e.g. {"code":"true"} opens
            // the code dialog and stores nothing, while {"code":"false"} takes the else branch.
            if ("true".equals(codeStatus)) {
                //需要短信验证
                showCodeDialog();
            } else {

                //保存用户名和密码
                AppConstants.userName = username;
                // Credentials go to the shared AppConstants fields and, through two separate
                // synchronous commits, to the login preferences that autoFillAndLogin reads on the
                // next start.
                AppConstants.userPassword = password;
                prefs.edit().putString("username", username).commit();
                prefs.edit().putString("password", password).commit();

                if (null != username && null != password) {
                    // The chat login starts only on this branch, after the reply did not ask for a
                    // code.
                    this.loginChat(username, "123456");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送登陆动作的广播
     *
     * @param username 用户名
     * @param password 密码
     */
    private void sendLoginBroadcast(String username, String password) {

        // The network is checked again here, so a login started offline shows a toast and sends no
        // broadcast.
        if (!(CommonUtils.isNetWorkConnected(LoginActivity.this))) {
            showShortToast("\u6ca1\u6709\u7f51\u7edc");
        } else {
            Intent intent = new Intent();
            intent.putExtra("command", "login");
            intent.setAction("com.SycService.LoginMyReceiver");
            intent.setPackage(getPackageName());
            Bundle b = new Bundle();
            b.putString("username", username);
            b.putString("password", password);
            intent.putExtras(b);
            LoginActivity.this.sendBroadcast(intent);
        }
    }

    /**
     * 登录环信服务器
     */
    final void loginChat(String username, String password) {

        // The callback receives this activity and both credentials, so the outcome of the chat
        // login is handled there.
        EMChatManager.getInstance().login(username, password, new ChatLoginCallback(this, username, password));
    }

    /**
     * 用户登录验证
     */
    private void showCodeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login_check, null);

        Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // A new timer and resend button replace the fields each time the dialog opens; the timer
        // is built with 60000L and 1000L.
        codeCountDown = new CodeCountDownTimer(this, 60000L, 1000L);

        resendButton = (Button) view.findViewById(R.id.login_code_edit_anew_obtain);
        resendButton.setOnClickListener(new GetCodeClickListener(this));

        EditText codeEditText = (EditText) view.findViewById(R.id.login_code_edit);

        Button sendButton = (Button) view.findViewById(R.id.login_code_send);
        sendButton.setOnClickListener(new VerifyCodeClickListener(this, codeEditText, dialog));

    }

    /**
     * 请求验证码，成功后通知handler
     */
    final void requestVerificationCode() {
        ProjectApi projectApi = new ProjectApi();
        String result = projectApi.sendVerificationCode(AppConstants.userId, AppConstants.userName);
        // Any result other than the exact string "false", including null, counts as success and
        // posts a message with what set to 1.
        if (!"false".equals(result)) {
            android.os.Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } else {
            Log.e("dawn", "get code result=" + result);
        }
    }

    @AfterInject
    void initComponents() {
        // Runs before the layout is set, so it must not touch views; it prepares what
        // autoFillAndLogin needs: the receiver, the login preferences and the loading dialog.
        loginReceiver = new ResultBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("com.LoginActivity.MyReceiverLogin");
        LoginActivity.this.registerReceiver(loginReceiver, filter);
        prefs = this.getSharedPreferences("login", Context.MODE_PRIVATE);

        loadingDialog = new LoadingDialog(this, R.style.loading_dialog_tran, true, R.drawable.bg_loading_white);
    }

    @AfterViews
    void autoFillAndLogin() {
        //get the login information from the shared preference file
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        //initialize all the input area display as the former
        usernameInput.setText(username);
        passwordInput.setText(password);

        AppConstants.loginInfo = "";

        usernameInput.addTextChangedListener(new UsernameWatcher(this));

        protocolCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        // The listener is attached before setChecked(true), so it hears the change when the box
        // starts unchecked.
        protocolCheckBox.setChecked(true);

        // With a non-empty password the third clause is true, so the whole test reduces to
        // password.length() != 0; e.g. saved username "" with password "abc" still starts an
        // auto-login, while an empty saved password never does.
        if ((!username.equals("") || username.length() != 0 || !password.equals("") || password.length() != 0)
                && password.length() != 0) {

            loginStarted = true;
            loadingDialog.setCanceledOnTouchOutside(false);
            // Auto-login uses LoginCancelListener, while the manual path in onLoginClicked uses
            // ProgressCancelListener.
            loadingDialog.setOnCancelListener(new LoginCancelListener(this));
            loadingDialog.setLoadingImage(true, R.drawable.bg_loading_white);
            loadingDialog.setMessage(getString(R.string.Is_landing));
            loadingDialog.show();

            sendLoginBroadcast(username, password);

            Log.i("TAG", "pass");
        }
    }


    /**
     * 注册页面跳转
     */
    @Click
    void openRegister() {
        Bundle b = new Bundle();
        // The three open methods differ only in this webtype string passed to WebActivity_.
        b.putString("webtype", "register");
        itActivity(WebActivity_.class, b, 0);
    }

    /**
     * 用户协议页面跳转
     */
    @Click
    void openUserProtocol() {

        Bundle b = new Bundle();
        b.putString("webtype", "userprotocol");
        itActivity(WebActivity_.class, b, 0);
    }

    /**
     * 找回密码页面跳转
     */
    @Click
    void openFindPassword() {

        Bundle b = new Bundle();
        b.putString("webtype", "findPWD");
        itActivity(WebActivity_.class, b, 0);
    }

    /**
     * 登录按钮
     */
    @Click
    void onLoginClicked() {
        username = usernameInput.getText().toString();
        password = passwordInput.getText().toString();

        // Checks run in a fixed order and stop at the first failure: empty fields, phone format
        // (checkPhoneNum and checkPhoneNumStrict must both pass), password length, the agreement
        // box, then the network; e.g. a valid phone with password "12345" has length 5 and stops
        // at the length check.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            showShortToast("\u7528\u6237\u540d\u548c\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!Utils.checkPhoneNum(username) || !Utils.checkPhoneNumStrict(username)) {
            showShortToast("\u624b\u673a\u683c\u5f0f\u4e0d\u6b63\u786e");
        } else if (password.length() < 6) {
            showShortToast("\u5bc6\u7801\u4e0d\u5f97\u5c0f\u4e8e6\u4f4d");
        } else if (!protocolCheckBox.isChecked()) {
            showShortToast("\u8bf7\u9009\u4e2d\u7528\u6237\u534f\u8bae");
        } else if (!(CommonUtils.isNetWorkConnected(LoginActivity.this))) {
            showShortToast("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        } else {
            loginStarted = true;
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new ProgressCancelListener(this));
            loadingDialog.setLoadingImage(true, R.drawable.bg_loading_white);
            loadingDialog.setMessage(getString(R.string.Is_landing));
            loadingDialog.show();
            sendLoginBroadcast(username, password);
        }
    }

    /**
     * 开通页面点击事件（预留）
     */
    @Click
    void onDredgeClicked() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initComponents; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        LoginActivity.this.unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics agent can measure time on
        // this screen.
        MobclickAgent.onResume(this);
    }
}
