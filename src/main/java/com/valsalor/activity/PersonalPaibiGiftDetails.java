/*
 * Shows one paibi gift message, loaded from the local database by the id passed in the intent, and
 * lets the user send a gift request broadcast. AndroidAnnotations runs initData after injection
 * and before views are bound, so the message is already loaded when initViews fills the text
 * fields. initViews chooses between two displays by the message tag. sendGift sends a broadcast
 * built from the message. A receiver registered in initData is unregistered in onDestroy.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_personal_paibi_gigt_details)
public class PersonalPaibiGiftDetails extends BaseActivity {

    @ViewById
    LinearLayout backLayout;
    @ViewById
    TextView titleText;

    @ViewById
    TextView hintText;
    @ViewById
    TextView numberText;
    @ViewById
    Button demandButton;
    @ViewById
    TextView nameText;

    /**
     * Registered in initData and unregistered in onDestroy, so it stays active for the whole life
     * of the activity.
     */
    PersonalPaibiGiftDetails$GiftReceiver giftReceiver;
    String messageName;
    long messageId;
    String phone;
    private List<Object> messages;
    EntityMessage message;

    Context context = PersonalPaibiGiftDetails.this;

    DatabaseHelper dbHelper;

    /**
     * 接收外来参数，读取消息并注册广播。
     */
    @AfterInject
    void initData() {
        messages = new ArrayList<Object>();
        // Defaults to -1 when the extra is missing, so the query then looks for message_id "-1".
        messageId = getIntent().getLongExtra("message_id", -1);
        messageName = getIntent().getStringExtra("mname");
        dbHelper = new DatabaseHelper(this);

        // Loading here, before views exist, means message is set by the time initViews runs; if no
        // row matches, message stays null and initViews leaves the layout defaults.
        loadMessage();
        giftReceiver = new PersonalPaibiGiftDetails$GiftReceiver(this);
        IntentFilter filter = new IntentFilter("com.PersonalPaibiGIFTDetails.GIFTReceiver");// 需要过滤的信息
        registerReceiver(giftReceiver, filter);
        phone = getIntent().getStringExtra("message_phone");
    }

    Handler handler = new PersonalPaibiGiftDetailsHandler(this);

    @AfterViews
    void initViews() {
        titleText.setText("赠送详情");
        if (message != null) {
            // Tag 0 shows the "to me" text and keeps the request button; any other tag puts
            // messageName into the name text, shows the success hint and hides the button.
            if (message.getMessage_tag() == 0) {
                // For example, content "50" is displayed as "50拍币".
                String dbData = message.getMessage_content() + "拍币";
                if (messageName != null) {
                    nameText.setText("向我赠送");
                }
                numberText.setText(dbData);
            } else {
                if (messageName != null) {
                    nameText.setText("向" + messageName + "赠送");
                }
                String dbData = message.getMessage_content() + "拍币";
                numberText.setText(dbData);
                hintText.setText("赠送成功");
                demandButton.setVisibility(View.GONE);
            }
        }
    }

    @Click
    void back() {
        this.finish();
    }

    /**
     * 向服务器发送赠送支付请求.
     */
    @Click
    void sendGift() {
        if (message != null) {
            // 内容不是数字时不发送请求
            try {
                // The parse only validates the content, and its value is not sent. Content that is
                // null, non-numeric such as "abc", or outside int range such as "3000000000" makes
                // the method return without broadcasting.
                Integer.parseInt(message.getMessage_content());
            } catch (Exception e) {
                return;
            }
            Intent giftPaiBiTrue = new Intent();
            // The broadcast carries a command name plus the project id and phone taken from the
            // loaded message.
            giftPaiBiTrue.setAction("com.SycService.LoginMyReceiver");
            giftPaiBiTrue.putExtra("command", "GiftPaiBiTrue");
            giftPaiBiTrue.putExtra("project_id", message.getMessage_project_id());
            giftPaiBiTrue.putExtra("phone", message.getMessage_phone());
            sendBroadcast(giftPaiBiTrue);
        }
    }

    private void loadMessage() {
        messages = dbHelper.queryWithCondition("message",
                "message_id=?",
                new String[]{messageId + ""});
        // Only the first matching row is used, and any further rows with the same id are ignored.
        if (messages != null && messages.size() > 0) {
            message = (EntityMessage) messages.get(0);
        }
    }

    /**
     * 涉及到UMENG统计功能相关代码.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call so session time is measured.
        MobclickAgent.onPause(this); // 统计时长
    }

    /**
     * 涉及到UMENG统计功能相关代码.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver does not outlive the activity.
        unregisterReceiver(giftReceiver);
    }
}
