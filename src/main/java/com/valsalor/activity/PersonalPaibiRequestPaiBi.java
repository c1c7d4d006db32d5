/*
 * Lets the user ask a friend, found by id or phone in the local database, for a count of paiBi,
 * and shows the current balance. init runs before the views exist. It registers the inner receiver
 * and loads the friend. initViews then fills the balance, title, avatar and hint from that state.
 * submitRequest checks the phone and count and broadcasts a requestPaiBi command. The reply comes
 * back as a broadcast that the receiver passes to the handler, or, for getPaiBi, uses to refresh
 * the balance. The receiver and submitRequest share the canRequest flag, and the receiver is
 * unregistered in onDestroy.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityFriend;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.Options;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

//拍币索要
@EActivity(R.layout.pai_personal_paibi_request_to)
public class PersonalPaibiRequestPaiBi extends BaseActivity {

	@ViewById
	LinearLayout backLayout;
    @ViewById
    TextView hintText,balanceText,titleText;
    @ViewById
    CircleImageView iconImage;
    @ViewById
    Button demandButton;
    @ViewById
    EditText inputEdit;

    /**
     * Shared loader and display options used in initViews to load the avatar from photoPath.
     */
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;


    DatabaseHelper dbHelper;
    RequestSuccess requestReceiver;

    private String extraText = "";
    /**
     * Comes from the friend_id extra and is -1 when that extra is absent; loadFriend uses the
     * phone lookup only when this is exactly 0.
     */
    private int friendId;
    private EntityFriend friend;
    private String friendPhone;
    private String photoPath;
    /**
     * Set to false at the end of submitRequest unless a validation check returned early. Any
     * broadcast the receiver gets sets it back to true, so a second tap waits for a reply.
     */
    boolean canRequest = true;



    //拍币索要结果的广播接受者
    public class RequestSuccess extends BroadcastReceiver {
        /**
         * Kept so the receiver can reach the activity's handler and balanceText.
         */
        final PersonalPaibiRequestPaiBi activity;

        public RequestSuccess(PersonalPaibiRequestPaiBi activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any incoming broadcast reopens submitting before the command is even checked.
            canRequest = true;
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            String command = intent.getStringExtra("command");

            if ("requestPaiBi".equals(command)) {
                if (isSuccess) {

                    // On success the handler gets what 0 with a Bundle holding the reply JSON, the
                    // phone and the count.
                    Message msg = new Message();
                    msg.what = 0;
                    Bundle b = new Bundle();
                    b.putString("JSON", intent.getStringExtra("JSON"));
                    b.putString("phone", intent.getStringExtra("telephoneRequest"));
                    b.putString("count", intent.getStringExtra("count"));
                    msg.obj = b;
                    activity.handler.sendMessage(msg);
                    // After a successful request the form stays locked, overriding the reset at
                    // the top of onReceive.
                    canRequest = false;
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    // On failure the handler gets what 1 with the Msg text; the string
                    // concatenation turns a missing Msg into the text "null" rather than a null
                    // obj.
                    msg.obj = "" + intent.getStringExtra("Msg");
                    activity.handler.sendMessage(msg);
                }

            } else {
                if (!StringUtils.checkNull(command)) {
                    if ("getPaiBi".equals(command)) {
                        if (intent.getBooleanExtra("isSuccess", false)) {
                            // The balance is stored in the shared AppConstants field, or -1 if the
                            // reply has no paibi extra, and then shown right away.
                            AppConstants.paiBiBalance = intent.getIntExtra("paibi", -1);
                            activity.balanceText.setText("余额" + AppConstants.paiBiBalance + "拍币");
                        }
                    }
                }
            }

        }

    }

    /**
     * 加载客户信息
     */
    private void loadFriend() {
        // Only the first matching row is used; if no row matches, friend stays null and callers
        // fall back to friendPhone.
        if (friendId != 0) {
            List<Object> objs = dbHelper.queryWithCondition("friend",
                    "friend_id=?", new String[]{friendId + ""});
            if (objs != null && objs.size() > 0) {
                friend = (EntityFriend) objs.get(0);
            }
        } else {
            List<Object> objs = dbHelper.queryWithCondition("friend",
                    "friend_phone=?", new String[]{friendPhone + ""});
            if (objs != null && objs.size() > 0) {
                friend = (EntityFriend) objs.get(0);
            }
        }

    }

    @AfterInject
    void init() {

        imageLoader = ImageLoader.getInstance();
        displayOptions = Options.getCustomOptions();
        // The friend id, phone and avatar path all come from the starting intent.
        friendId = getIntent().getIntExtra("friend_id", -1);
        friendPhone = getIntent().getStringExtra("friend_phone");
        photoPath = getIntent().getStringExtra("photo_path");

        dbHelper = new DatabaseHelper(this);

        // This action string must match the one the reply broadcasts are sent with, or the
        // receiver never fires.
        IntentFilter filter = new IntentFilter(
                "com.PersonalPaibiRequestPaiBi.RequestSuccess");
        requestReceiver = new RequestSuccess(this);
        registerReceiver(requestReceiver, filter);

        // Runs before the views exist, so friend is ready when initViews sets the hint.
        loadFriend();
    }

    @AfterViews
    void initViews(){
        balanceText.setText("余额" + AppConstants.paiBiBalance
                + "拍币");
        titleText.setText("索要");
        imageLoader.displayImage(photoPath, iconImage, displayOptions);

        // The hint shows the stored friend name, or the raw phone when no database row was found.
        if (friend != null) {
            hintText.setText(friend.getFriend_name());
        } else {
            hintText.setText(friendPhone);
        }
    }


    @Click
    void back(){
        finish();
    }


    /**
     * Created when the activity is constructed, so it exists before the receiver can post to it.
     */
    Handler handler = new PaiBiRequestHandler(this);


    @Click
    void submitRequest(){
        if (canRequest) {
            String telephoneNumber;
            // A found friend record's phone takes precedence over the phone from the intent.
            if (friend == null) {
                telephoneNumber = friendPhone;
            } else {
                telephoneNumber = friend.getFriend_phone();
            }
            // [0-9]* also matches an empty string, so an empty phone passes this check; "+86..."
            // would fail it.
            Pattern pattern = Pattern.compile("[0-9]*");
            if (!pattern.matcher(telephoneNumber).matches()) {
                showShortToast("电话不是数字");
                return;
            }

            String count = inputEdit.getText().toString();  //拍币数量

            if (count.equals("")) {
                showShortToast("索要数量不能为空");
                return;
            }

            // Only the exact text 0 is rejected here; a value such as 00 passes the later digit
            // check.
            if (count.equals("0")) {
                showShortToast("索要数量不能为0");
                return;
            }

            Pattern p=null;
            Matcher m=null;

            if (telephoneNumber != null && !"".equals(telephoneNumber)
                    && count != null && !"".equals(count)) {

                p = Pattern.compile("[0-9]*");
                m = p.matcher(count);
                if (!m.matches()) {
                    showShortToast("不是数字");
                    return;
                }


                // Both numbers are trimmed before comparing, so surrounding spaces can't make your
                // own number look like someone else's.
                if (!AppConstants.userPhone.trim().equals(telephoneNumber.trim())) {
                    //向指定用户索要拍币
                    Intent intent = new Intent();
                    // The request goes out as a broadcast with command, telephoneRequest and
                    // countRequest; its reply comes back through RequestSuccess.
                    intent.setAction("com.SycService.LoginMyReceiver");
                    Bundle b = new Bundle();
                    b.putString("command", "requestPaiBi");
                    b.putString("telephoneRequest", telephoneNumber);
                    b.putString("countRequest", count);
                    intent.putExtras(b);
                    sendBroadcast(intent);

                } else {
                    showShortToast("不可以向自己索要拍币");
                    return;
                }
            }
        }
        canRequest = false;
    }





    /**
     * Builds a confirmation dialog from its own layout with a fixed prompt. A touch outside can't
     * dismiss it, so the click image's listener, which receives the dialog, is the way out.
     */
    protected void showSuccessDialog(){
        View v = null;
        LayoutInflater inflater=LayoutInflater.from(this);
        v = inflater.inflate(R.layout.pai_personal_paibi_friend_affirm, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(v)
                .create();

        TextView prompt = (TextView) v
                .findViewById(R.id.pai_add_confirm_prompt);
        prompt.setText("索要成功，等待确认！");

        ImageView clickButton = (ImageView) v
                .findViewById(R.id.pai_add_confirm_click);

        dialog.setCanceledOnTouchOutside(false);

        clickButton.setOnClickListener(new PaiBiRequestDialogListener(this, dialog));

        dialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in init.
        unregisterReceiver(requestReceiver);
    }

    // 友盟 监听属性
    @Override
    public void onPause() {
        super.onPause();
        // The analytics agent's pause and resume calls are paired across onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
