/*
 * Screen for sending pai coins to a friend. init runs before the views exist: it reads the intent
 * extras and registers the GiftSuccess receiver. It then asks the in-app service for the balance,
 * fetches the giftable amount over HTTP and loads the friend row. initViews reads that friend to
 * show a name. A click validates the input and broadcasts a giftPaiBi request, and the reply comes
 * back through the receiver to handler. canGift and the static AppConstants balances are shared
 * between the click path, the receiver and the HTTP result.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityFriend;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.HttpPoster;
import com.valsalor.utils.Options;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.circleImageView.CircleImageView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.pai_personal_paibi_gigt_pai_bi)
public class PersonalPaibiGiftPaiBi extends BaseActivity {
	@ViewById
	LinearLayout backLayout;
	@ViewById
	TextView titleView;
	@ViewById
	TextView balanceText;
	@ViewById
	TextView hintText;
	@ViewById
	CircleImageView iconImage;
	@ViewById
	Button presentButton;
	@ViewById
	EditText inputEdit;
	
	
	DatabaseHelper dbHelper;
	EntityFriend friend;
	PersonalPaibiGiftPaiBi$GiftSuccess giftReceiver;
	private EMConversation conversation;
	private int friendId;
	private String photoPath;
	private String friendPhone;
	/**
	 * Guards onGiftClick against repeat requests; cleared after a click that gets past validation
	 * and set true again by the receiver on any reply.
	 */
	protected boolean canGift = true;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions imageOptions;
	/**
	 * Receives what=1 (success bundle) and what=0 (error text) messages built by GiftSuccess.
	 */
	Handler handler = new PersonalPaibiGiftPaiBiHandler(this);
	
	/**
	 * A missing friend_id extra gives -1, which is non-zero, so the lookup runs by id "-1"; only
	 * an explicit 0 switches to the phone lookup. With no matching row, friend stays null.
	 */
	private void loadFriend() {
		if(friendId!=0){
			List<Object> objFriends = dbHelper.queryWithCondition("friend", "friend_id=?", new String[]{friendId+""});
			if(objFriends != null && objFriends.size() > 0){
				friend = (EntityFriend) objFriends.get(0);
			}
		}else{
			// Concatenating with "" turns a null phone into the query argument "null".
			List<Object> objFriends = dbHelper.queryWithCondition("friend", "friend_phone=?", new String[]{friendPhone+""});
			if(objFriends != null && objFriends.size() > 0){
				friend = (EntityFriend) objFriends.get(0);
			}
		}
		
	}
	
	/**
	 * Runs after injection but before initViews, so friend is already loaded when initViews picks
	 * the name or phone to show.
	 */
	@AfterInject
	void init(){
		imageLoader = ImageLoader.getInstance();
		imageOptions = Options.getCustomOptions();

		friendId = getIntent().getIntExtra("friend_id", -1);
		friendPhone = getIntent().getStringExtra("friend_phone");
		photoPath = getIntent().getStringExtra("photo_path");
		
		IntentFilter intentfilter = new IntentFilter("com.PersonalPaibiGiftPaiBi.GiftSuccess");
		giftReceiver = new PersonalPaibiGiftPaiBi$GiftSuccess(this);
		// Registered before the getPaiBi broadcast below is sent; onDestroy unregisters it.
		this.registerReceiver(giftReceiver, intentfilter);//注册广播
		
		dbHelper = new DatabaseHelper(this);
		Intent currentTimeIntent = new Intent();
		currentTimeIntent.setAction("com.SycService.LoginMyReceiver");
		// setPackage limits delivery to receivers inside this app.
		currentTimeIntent.setPackage(getPackageName());
		currentTimeIntent.putExtra("command", "getPaiBi");
		sendBroadcast(currentTimeIntent);
		// Called through the subclass override, so it returns at once and the HTTP work runs on a
		// background thread.
		loadPaiBi();
		loadFriend();
	}
	
	void sendGift(String giftcount, int paiBiCount) throws JSONException {
		conversation = EMChatManager.getInstance().getConversationByType(friendPhone, EMConversationType.Chat); //查找与好友friendPhone的会话
		// Empty text sends nothing; a paiBiCount of zero or less sends a plain text message
		// without the gift attributes.
		if(giftcount.length() > 0) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT); //创建一个文本消息
			message.addBody(new TextMessageBody(giftcount));
			if( paiBiCount > 0) {
				message.setAttribute("paibi", paiBiCount);
				message.setAttribute("FangChanImageText", 1);
				message.setAttribute("belongsTo", hintText.getText().toString());
				message.setAttribute("ReceiveMessage", "向我增送给" + paiBiCount + "拍币");  //收到
				
				JSONObject extObject = new JSONObject();
				extObject.put("em_push_title", "向我增送给" + paiBiCount + "拍币");
				// The push title is nested in a JSON object stored under the em_apns_ext
				// attribute.
				message.setAttribute("em_apns_ext", extObject);
				
				message.setAttribute("SendMessage", "向" + hintText.getText().toString() + "增送" + paiBiCount + "拍币"); //已发送
			}
			message.setReceipt(friendPhone);
			//将新的消息内容加入到此会话中
			conversation.addMessage(message);
			//发送消息
			EMChatManager.getInstance().sendMessage(message, new PersonalPaibiGiftPaiBiCallBack(this));
		}
	}
	
	@AfterViews
	void initViews() {
		titleView.setText("赠送");
		
		if(friend != null){
			hintText.setText(friend.getFriend_name());
		}else{
			hintText.setText(friendPhone);
		}
		
		balanceText.setText("系统拍币不可用于赠送\n可用赠送" + AppConstants.giftablePaiBi + "拍币");
	}
	
	// back
	@Click
	void back() {
		finish();
	}
	
	/**
	 * Posts the session id and username. Only result "0" with code 200 updates giftablePaiBi; for
	 * example an info of {"code":200,"message":15} sets it to 15. Other results, codes or parse
	 * exceptions keep the cached value. updateBalance still runs, so the label is redrawn either
	 * way.
	 */
	@Background
	void loadPaiBi() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sess_session_id", AppConstants.sessionId);
		params.put("username", AppConstants.username);
		
		Map<String, String> data = HttpPoster.post("http://203.0.113.10/RealEstate/index.php?m=User&a=do_paibi",params, null);
		String errno = data.get("result");
		if ("0".equals(errno)) {
			String info = data.get("info");
			JSONObject response;
			try {
				response = StringUtils.getJson(info);
				int responseCode = response.getInt("code");
				switch (responseCode) {
					case 200:
						AppConstants.giftablePaiBi = response.getInt("message");
						break;
					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("-4".equals(errno)) {
			// error results leave the cached balance unchanged
		} else if ("-5".equals(errno)) {
		} else if ("-3".equals(errno)) {
		} else {
		}
		updateBalance();
	}
	
	@UiThread
	void updateBalance() {
		balanceText.setText("系统拍币不可用于赠送\n可用赠送" + AppConstants.giftablePaiBi + "拍币");
	}
	
	// gift
	@Click
	void onGiftClick() {
		if(canGift){
			String str = null;
			if(friend == null){
				str = friendPhone;
			}else{
				str = friend.getFriend_phone();
			}
			// "[0-9]*" also matches an empty string, so this pattern alone does not reject empty
			// input.
			Pattern pattern = Pattern.compile("[0-9]*");//  正则表达式
			if(!pattern.matcher(str).matches()){
				showShortToast("选择的好友不合法");
				return;
			}
			String giftcount = inputEdit.getText().toString();
			if(giftcount.equals("")) {
				showShortToast("赠送的数量不能为空");
				return ;
			} 
			if(giftcount.equals("0")) {
				showShortToast("赠送的数量不能为0");
				return ;
			}
			if (str != null && !"".equals(str) && giftcount != null && !"".equals(giftcount)) {
				if(!pattern.matcher(giftcount).matches()){
					showShortToast("拍币数填写不合法");
					return;
				}
				try {
					// A count too large for an int, such as "99999999999", throws
					// NumberFormatException and is reported as insufficient balance.
					if (Integer.parseInt(giftcount) > AppConstants.giftablePaiBi) {
						showShortToast("余额不足");
						return;
					}
				} catch (NumberFormatException e) {
					showShortToast("余额不足");
					return;
				}
				// Both sides are trimmed, so surrounding spaces do not hide a gift to one's own
				// number.
				if (AppConstants.username.trim().equals(str.trim())) {
					showShortToast("不可以给自己赠送拍币");
					return;
				}

				Intent currentTimeIntent = new Intent();
				currentTimeIntent.setAction("com.SycService.LoginMyReceiver");
				currentTimeIntent.setPackage(getPackageName());

				Bundle b = new Bundle();
				b.putString("command", "giftPaiBi");
				
				b.putString("telephoneGift", str);
				// The request uses the keys telephoneGift and countGift; the reply that
				// GiftSuccess reads carries telephoneGift and count.
				b.putString("countGift", giftcount);
				
				currentTimeIntent.putExtras(b);
				sendBroadcast(currentTimeIntent);
			}
		}
		// Also reached when canGift was already false, so repeated clicks keep gifting blocked
		// until a reply arrives.
		canGift = false;
	}
	@UiThread
	void finishWithSuccess(){
		Intent intent = new Intent();
		intent.putExtra("success", true);
		// Returns result code 10006 with success=true to the caller; the subclass posts this onto
		// the main thread.
		setResult(10006, intent);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(giftReceiver);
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
