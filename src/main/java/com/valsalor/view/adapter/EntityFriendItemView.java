/*
 * Row view for one friend in a list. setText stores the friend and shows the name and avatar, and
 * a tap on the row runs enterDetailActivity. What the tap does depends on the "command" extra of
 * the hosting Activity's intent. It may open the gift screen, open the request screen, open a
 * chat, or broadcast a share of the house described in that intent, and each of these finishes the
 * host Activity afterwards. setText must be called before a tap, since each branch reads the
 * stored friend.
 */
package com.valsalor.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.activity.PersonalPaibiGiftPaiBi_;
import com.valsalor.activity.PersonalPaibiRequestPaiBi_;
import com.valsalor.bean.EntityFriend;
import com.valsalor.config.AppConstants;
import com.valsalor.fragment.Msg_show_chat_;
import com.valsalor.utils.Options;
import com.valsalor.view.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yipai.realestate.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.pai_personal_friend_item)
public class EntityFriendItemView extends LinearLayout
{

	@ViewById
	CircleImageView pai_personal_friend_img;

	@ViewById
	LinearLayout pai_personal_friend_line;

	@ViewById
	TextView pai_personal_friend_name;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options = Options.getOtherOptions();
	
	/**
	 * Friend shown by this row; it is null until setText(EntityFriend) is called.
	 */
	EntityFriend entityFriend;

	public EntityFriendItemView(Context context)
	{
		super(context);
	}

	//在这个方法中实现各种页面跳转
	public void enterDetailActivity(){
		// The context is cast to Activity, so this row must be hosted by an Activity. A missing or
		// unknown command matches no branch, and the tap then does nothing.
		String command = ((Activity)getContext()).getIntent().getStringExtra("command");
		if("paibiGift".equals(command)){//赠送拍币
			// Trimmed phone numbers are compared so surrounding spaces cannot hide a match with
			// the signed-in user. On a match only a toast is shown and the host stays open.
			if(AppConstants.userPhone.trim().equals(entityFriend.getFriend_phone().trim())){
				Toast.makeText(getContext(), "不能给自己赠送拍币", Toast.LENGTH_SHORT).show();
			}
			else{
				System.out.println("PersonalPaibiGiftPaiBi_");
				Intent intent = new Intent(getContext(),PersonalPaibiGiftPaiBi_.class);
				intent.putExtra("friend_id", entityFriend.getFriend_id());
				intent.putExtra("photo_path", entityFriend.getFriend_photo_path());
				intent.putExtra("friend_phone", entityFriend.getFriend_phone());
				getContext().startActivity(intent);
				((Activity)getContext()).finish();
			}
		}
		else if("paibiRequest".equals(command)){//索要拍币
			// Unlike the gift, message and share branches, the request branch makes no self check
			// before starting the screen.
			Intent intent = new Intent(getContext(),PersonalPaibiRequestPaiBi_.class);
			intent.putExtra("friend_id", entityFriend.getFriend_id());
			intent.putExtra("photo_path", entityFriend.getFriend_photo_path());
			intent.putExtra("friend_phone", entityFriend.getFriend_phone());
			getContext().startActivity(intent);
			((Activity)getContext()).finish();
		}
		else if("message".equals(command)){//发送消息
			System.out.println("消息");
			if(AppConstants.userPhone.trim().equals(entityFriend.getFriend_phone().trim())){
				Toast.makeText(getContext(), "不能给自己发送信息", Toast.LENGTH_SHORT).show();
			}
			else{
				Intent intent = new Intent(getContext(),Msg_show_chat_.class);
				intent.putExtra("message_phone", entityFriend.getFriend_phone());
				getContext().startActivity(intent);
				((Activity)getContext()).finish();
			}
			
		}
		else if("share".equals(command)){//分享
			System.out.println("分享");
			// The shared house's id, name, price and type are all read from the host Activity's
			// intent, not from the friend.
			final String data_id = ((Activity)getContext()).getIntent().getStringExtra("data_id");
			if(AppConstants.userPhone.trim().equals(entityFriend.getFriend_phone().trim())){
				Toast.makeText(getContext(), "不能分享给自己吧", Toast.LENGTH_SHORT).show();
			}
			else{
				final String house_name = ((Activity)getContext()).getIntent().getStringExtra("house_name");
				final String allPrice = ((Activity)getContext()).getIntent().getStringExtra("allPrice");
				final String homeType = ((Activity)getContext()).getIntent().getStringExtra("homeType");
				// The share goes out as a broadcast with a fixed action rather than as a started
				// screen. Under the "friend_id" key it sends the friend's data id, not the friend
				// id used by the other branches.
				final Intent intent = new Intent();
				intent.setAction("com.SycService.LoginMyReceiver");
				intent.putExtra("command", "shareUploadHouse");
				intent.putExtra("friend_id", entityFriend.getFriend_data_id());
				intent.putExtra("friend_name", entityFriend.getFriend_name());
				intent.putExtra("friend_phone", entityFriend.getFriend_phone());
				intent.putExtra("data_id", data_id);
				intent.putExtra("house_name", house_name);
				intent.putExtra("allPrice", allPrice);
				intent.putExtra("homeType", homeType);
				intent.putExtras(intent);
				getContext().sendBroadcast(intent);
				((Activity)getContext()).finish();
			}
		}
	}
	
	@Click
	void pai_personal_friend_line()
	{
		enterDetailActivity();
	}

	public void setText(EntityFriend entityFriend)
	{
		this.entityFriend = entityFriend;
		setText(entityFriend.getFriend_name(), entityFriend.getFriend_photo_path());
	}

	/**
	 * An empty name or photo path leaves the current text or image unchanged. The image is loaded
	 * asynchronously by the shared ImageLoader using the stored options.
	 */
	public void setText(String friend_name, String friend_photo_path)
	{
		if (!"".equals(friend_name))
			this.pai_personal_friend_name.setText(friend_name);
		if (!"".equals(friend_photo_path))
		{
			imageLoader.displayImage(friend_photo_path,
					pai_personal_friend_img, options);
		}
	}
}
