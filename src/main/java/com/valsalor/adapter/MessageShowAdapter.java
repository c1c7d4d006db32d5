/*
 * Draws a chat conversation in a list, one row per EntityMessage. getView inflates or reuses a
 * row, hides every bubble and share card, then uses the message tag to pick a side: tag 0 fills
 * the other party's half (phoneText, iconTwo, layoutThree), and any other tag fills the user's own
 * half (nameText, iconOne, layoutFour). The message type string then picks a gift, request, plain
 * text, confirmation or shared-listing layout. Every row gets fresh click and long-click listeners
 * that carry the adapter and the row position, and showDelete opens the confirm dialog whose
 * positive button acts on that position.
 */
package com.valsalor.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.Options;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yipai.realestate.R;

import java.util.List;

public class MessageShowAdapter extends BaseAdapter{
	
	/**
	 * Items must be EntityMessage, since getView casts each one; the caller's list object is kept,
	 * not copied.
	 */
	List<Object> list;
	/**
	 * pathPhoto is the user's own avatar image, loaded into every row.
	 */
	String pathPhoto,message_phone;

	protected ImageLoader imageLoader ;
	protected DisplayImageOptions my_options;
	protected DisplayImageOptions other_options ;
	Context context;
	DatabaseHelper db ;
	/**
	 * Holds the dialog last opened by showDelete; each call replaces it.
	 */
	AlertDialog delalertDialog;
	List<Object> listFriend;
	
    public MessageShowAdapter (List<Object> list,String pathPhoto,String message_phone,Context context,List<Object> listFriend){
    	this.list=list;
    	this.pathPhoto=pathPhoto;
    	this.message_phone=message_phone;
		this.imageLoader=ImageLoader.getInstance();
		my_options=Options.getmyOptions();//初始化UIL框架的参数，展示本人的头像
		other_options=Options.getOtherOptions();//初始化UIL框架的参数,展示对方的头像
		db = new DatabaseHelper(context);
		this.context = context;
		this.listFriend = listFriend;
    }
    
    /**
     * Returns new params on each call, so each bubble owns its own; they place the bubble left of
     * the user's avatar with a 10 px bottom margin.
     */
    private RelativeLayout.LayoutParams setMinePosition()
    {
    	 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				 RelativeLayout.LayoutParams.WRAP_CONTENT, //width
				 RelativeLayout.LayoutParams.WRAP_CONTENT);    //height
		 params.addRule(RelativeLayout.LEFT_OF,R.id.iv_userhead_mine); 
		 params.setMargins(0, 0, 0, 10);
		 return params;
    }
    
    /**
     * Mirrors setMinePosition: the bubble goes right of the other party's avatar, with the same 10
     * px bottom margin.
     */
    private RelativeLayout.LayoutParams setOtherPosition()
    {
    	 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				 RelativeLayout.LayoutParams.WRAP_CONTENT, //width
				 RelativeLayout.LayoutParams.WRAP_CONTENT);    //height
		 params.addRule(RelativeLayout.RIGHT_OF,R.id.iv_userhead_other); 
		 params.setMargins(0, 0, 0, 10);
		 return params;
    }
	 //弹出删除信息确认对话框
    final void showDelete(final int i){ 
		delalertDialog  = new AlertDialog.Builder(context)
			.setTitle("删除信息")
			.setMessage("是否删除该信息？") 
			.setPositiveButton("确定", new DeleteMessageConfirmListener(this,i)) 
			.setNegativeButton("取消", new DismissDialogListener(this)) 
			.create();
		delalertDialog.show();
    }
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int i, View view, ViewGroup parent) {
		MessageShowViewHolder holder;
		// A new row inflates the layout once and caches every view it needs in the holder;
		// recycled rows reuse that holder from the tag.
		if(view==null){
			view=LayoutInflater.from(context).inflate(R.layout.pai_msg_show_txt, null);
			holder=new MessageShowViewHolder(this);
			
			holder.avatarOne=(CircleImageView)view.findViewById(R.id.iv_userhead_mine);
			holder.avatarTwo=(CircleImageView)view.findViewById(R.id.iv_userhead_other);
			
			holder.nameText=(TextView)view.findViewById(R.id.pai_msg_show_item_right);	
			holder.iconOne=(ImageView)view.findViewById(R.id.pai_msg_show_item_demand);
			holder.iconTwo=(ImageView)view.findViewById(R.id.give_away);
			holder.phoneText=(TextView)view.findViewById(R.id.pai_msg_show_item_left);
			
			holder.layoutOne = (LinearLayout)view.findViewById(R.id.line_mine);
			holder.layoutTwo = (LinearLayout)view.findViewById(R.id.line_other);
			
			holder.layoutFour = (LinearLayout)view.findViewById(R.id.div_layouy_myself);
			holder.layoutThree = (LinearLayout)view.findViewById(R.id.div_layouy_yourself);
			
			holder.textOne = (TextView)view.findViewById(R.id.div_item_title);
			holder.textTwo = (TextView)view.findViewById(R.id.div_item_rooms);
			holder.textThree = (TextView)view.findViewById(R.id.div_item_zone);
			holder.textFour = (TextView)view.findViewById(R.id.div_item_id);
			
			holder.textFive = (TextView)view.findViewById(R.id.div_yourself_item_title);
			holder.textSix = (TextView)view.findViewById(R.id.div_yourself_item_rooms);
			holder.textSeven = (TextView)view.findViewById(R.id.div_yourself_item_zone);
			holder.textEight = (TextView)view.findViewById(R.id.div_yourself_item_id);
			
			view.setTag(holder);
		}
		else{
			holder=(MessageShowViewHolder)view.getTag();
		}
		// Recycled rows may still show the previous message's bubble or share card, so all four
		// are hidden before the branches below turn on only what this message needs; an unknown
		// type leaves the row with avatars but no bubble.
		holder.layoutFour.setVisibility(View.GONE);
		holder.layoutThree.setVisibility(View.GONE);
		holder.phoneText.setVisibility(View.GONE);
		holder.nameText.setVisibility(View.GONE);
		
		//展示我自己的头像
		imageLoader.displayImage(pathPhoto,holder.avatarOne,my_options);
		
		EntityMessage emssage = (EntityMessage)list.get(i);
		// The other party's avatar comes from each message's own photo path rather than from a
		// value fixed for the adapter.
		String path = emssage.getMessage_photo_path();
		imageLoader.displayImage(path, holder.avatarTwo,other_options);
		// Tag 0 draws the message on the other party's side; every other tag value draws it on the
		// user's side.
		if(emssage.getMessage_tag()==0){
		// On this side, name_1 is read only by the zengsong branch.
		String name_1="";
		if(emssage.getMessage_name().length()>10)
		{
			name_1 = StringUtils.subStringCN(emssage.getMessage_name(),10);
		}else{
			name_1 = emssage.getMessage_name();
		}
			// iconTwo starts hidden, so only the gift, request and confirmation branches show it.
			holder.iconTwo.setVisibility(View.GONE);
			// The gift bubble reads 赏你, then a line break, then the amount plus 拍币; for example,
			// content 5 gives 5拍币 on the second line. 100 px of right padding and setOtherPosition
			// place it right of the other avatar.
			if("paibiGift".equals(emssage.getMessage_type())){
				holder.phoneText.setText("\t赏你\t\n"+emssage.getMessage_content()+"拍币");
				holder.phoneText.setTextColor(Color.parseColor("#ffffff"));
				holder.phoneText.setPadding(0, 0, 100, 0);
				holder.phoneText.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams params = setOtherPosition();
				holder.phoneText.setLayoutParams(params);
				holder.phoneText.setBackgroundResource(R.drawable.paibi_mine_background);
				holder.phoneText.setVisibility(View.VISIBLE);
				holder.iconTwo.setBackgroundResource(R.drawable.paibi_gift_blue_default);
				holder.iconTwo.setVisibility(View.VISIBLE);
			}else if("paibiRequest".equals(emssage.getMessage_type())){
				// Uses the same layout as the gift, with 向你 text and the request icon; here the
				// tab comes after the line break.
				holder.phoneText.setText("\t向你\n\t"+emssage.getMessage_content()+"拍币");
				holder.phoneText.setTextColor(Color.parseColor("#ffffff"));
				holder.phoneText.setPadding(0, 0, 100, 0);
				holder.phoneText.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams params = setOtherPosition();
				holder.phoneText.setLayoutParams(params);
				holder.phoneText.setBackgroundResource(R.drawable.paibi_mine_background);
				holder.phoneText.setVisibility(View.VISIBLE);
				holder.iconTwo.setBackgroundResource(R.drawable.paibi_request_blue_default);
				holder.iconTwo.setVisibility(View.VISIBLE);
			}else if("message".equals(emssage.getMessage_type())){
				holder.phoneText.setText(emssage.getMessage_content()+"");
				if(emssage.getMessage_content().length()==1){
					holder.phoneText.setGravity( Gravity.CENTER );
				}
				holder.phoneText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
				// Plain text builds its own params instead of calling setOtherPosition, so it can
				// add a 5 px top margin and a 30 px right margin, with the chatfrom_bg bubble.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						 RelativeLayout.LayoutParams.WRAP_CONTENT, //width
						 RelativeLayout.LayoutParams.WRAP_CONTENT);    //height
				 params.addRule(RelativeLayout.RIGHT_OF,R.id.iv_userhead_other); 
				 params.setMargins(0, 5, 30, 10);
				holder.phoneText.setLayoutParams(params);
				holder.phoneText.setTextColor(Color.parseColor("#ffffff"));
			    holder.phoneText.setVisibility(View.VISIBLE);
			    holder.phoneText.setBackgroundResource(R.drawable.chatfrom_bg);
			}else if("zengsong".equals(emssage.getMessage_type())){
				// The confirmation shows the shortened sender name over 已确认, with the confirm
				// icon.
				holder.phoneText.setText("\t"+name_1+"\t\n已确认");
				holder.phoneText.setTextColor(Color.parseColor("#ffffff"));
				holder.phoneText.setPadding(0, 0, 100, 0);
				holder.phoneText.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams params = setOtherPosition();
				holder.phoneText.setLayoutParams(params);
				holder.phoneText.setBackgroundResource(R.drawable.paibi_mine_background);
				holder.iconTwo.setBackgroundResource(R.drawable.paibi_certain_blue_default);
				holder.iconTwo.setVisibility(View.VISIBLE);
				holder.phoneText.setVisibility(View.VISIBLE);
			}else if("share".equals(emssage.getMessage_type())){
					// For a shared listing, the card fields come from the same item as emssage;
					// each missing field is set to an empty string, which also clears any text a
					// recycled row may still hold.
					holder.layoutThree.setVisibility(View.VISIBLE);
					holder.layoutThree.setGravity(Gravity.CENTER);
					EntityMessage emssage_1 = (EntityMessage)list.get(i);
					String message_share_house_name = emssage_1.getMessage_share_house_name();
					String message_home_type = emssage_1.getMessage_home_type();
					String message_share_all_price = emssage_1.getMessage_share_all_price();
					String message_data_id = emssage_1.getMessage_data_id();
					
					if(StringUtils.checkNull(message_share_house_name))
					{
						holder.textFive.setText("");
					}else{
						holder.textFive.setText(message_share_house_name);
					}
					if(StringUtils.checkNull(message_home_type))
					{
						holder.textSix.setText("");
					}else{
						holder.textSix.setText(message_home_type);
					}
					if(StringUtils.checkNull(message_share_all_price))
					{
						holder.textSeven.setText("");
					}else{
						// The price gets 万 appended; for example, 120 becomes 120万.
						holder.textSeven.setText(message_share_all_price+"万");
					}
					if(StringUtils.checkNull(message_data_id))
					{
						holder.textEight.setText("");
					}else{
						// The id gets 视频编号- prepended; for example, 35 becomes 视频编号-35.
						holder.textEight.setText("视频编号-"+message_data_id);
					}
			}
			// Only the other party's half stays visible, whichever type matched.
			holder.layoutTwo.setVisibility(View.VISIBLE);
			holder.layoutOne.setVisibility(View.GONE);
		}else{
		    // On the user's own side, iconOne starts hidden and is shown only by the gift, request
		    // and confirmation branches.
		    holder.iconOne.setVisibility(View.GONE);
			// As on the other side, names longer than 10 characters are cut to 10 by subStringCN,
			// and shorter names are used as they are.
			String name_1="";
			if(emssage.getMessage_name().length()>10)
			{
				name_1 = StringUtils.subStringCN(emssage.getMessage_name(),10);
			}else{
				name_1 = emssage.getMessage_name();
			}
			if("paibiGift".equals(emssage.getMessage_type())){
				  // For example, name Lee and content 5 give 赠送Lee, then 5拍币 on the next line; 100
				  // px of left padding and setMinePosition put it left of the user's avatar.
				  holder.nameText.setText("赠送"+name_1+"\n"+emssage.getMessage_content()+"拍币");
				  holder.nameText.setPadding(100, 0, 0, 0);
				  holder.nameText.setGravity(Gravity.CENTER);
				  holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				  RelativeLayout.LayoutParams params = setMinePosition();
					holder.nameText.setLayoutParams(params);
					holder.iconOne.setBackgroundResource(R.drawable.paibi_gift_yellow_default);
					holder.nameText.setBackgroundResource(R.drawable.paibi_other_background);
					holder.nameText.setVisibility(View.VISIBLE);
					holder.iconOne.setVisibility(View.VISIBLE);
			}else if("paibiRequest".equals(emssage.getMessage_type())){
				  // The request reads 向, the name and 索要, then the amount plus 拍币; its padding
				  // differs from the gift: 50 px left and 10 px top and bottom.
				  holder.nameText.setText("向"+name_1+"索要\n"+emssage.getMessage_content()+"拍币");
				  holder.nameText.setTextColor(Color.parseColor("#ffffff"));
			      holder.nameText.setPadding(50, 10, 0, 10);
			      holder.nameText.setGravity(Gravity.CENTER);
			      RelativeLayout.LayoutParams params = setMinePosition();
					holder.nameText.setLayoutParams(params);
					holder.nameText.setBackgroundResource(R.drawable.paibi_other_background);
				  holder.nameText.setVisibility(View.VISIBLE);
				  holder.iconOne.setBackgroundResource(R.drawable.paibi_request_yellow_default);
				  holder.iconOne.setVisibility(View.VISIBLE);
			}else if("message".equals(emssage.getMessage_type())){
				  StringBuilder sb = new StringBuilder();
                  holder.nameText.setText(sb.append(emssage.getMessage_content()).toString());
                  // A one-character message is centred in its bubble; longer text is left-aligned
                  // and centred vertically.
                  if(emssage.getMessage_content().length()==1){
                   holder.nameText.setGravity( Gravity.CENTER );
                  }else{
                   holder.nameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
                  }
				  // These params give a 10 px left margin and a 5 px top margin; the text is dark
				  // on chatto_bg, unlike the white text the other bubbles use.
				  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						 RelativeLayout.LayoutParams.WRAP_CONTENT, //width
						 RelativeLayout.LayoutParams.WRAP_CONTENT);    //height
				 params.addRule(RelativeLayout.LEFT_OF,R.id.iv_userhead_mine); 
				 params.setMargins(10, 5, 0, 10); 
				 holder.nameText.setLayoutParams(params);
				holder.nameText.setTextColor(Color.parseColor("#4c4c4c"));
				holder.nameText.setBackgroundResource(R.drawable.chatto_bg);
				holder.nameText.setVisibility(View.VISIBLE);
			}else if("zengsong".equals(emssage.getMessage_type())){
				// The user's confirmation shows 我 over 已确认, with no name.
				holder.nameText.setText("我\t\n已确认");
				holder.nameText.setPadding(100, 0, 0, 0);
				holder.nameText.setGravity(Gravity.CENTER);
				holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				RelativeLayout.LayoutParams params = setMinePosition();
				holder.nameText.setLayoutParams(params);
				holder.nameText.setBackgroundResource(R.drawable.paibi_other_background);
				holder.iconOne.setBackgroundResource(R.drawable.paibi_certain_yellow_default);
				holder.nameText.setVisibility(View.VISIBLE);
				holder.iconOne.setVisibility(View.VISIBLE);
			}else if("share".equals(emssage.getMessage_type())){
					// The card is filled the same way as on the other side, but into textOne to
					// textFour, and shown on the share_my background.
					holder.layoutFour.setVisibility(View.VISIBLE);
					holder.layoutFour.setGravity(Gravity.CENTER);
					holder.layoutFour.setBackgroundResource(R.drawable.share_my);
					EntityMessage emssage_1 = (EntityMessage)list.get(i);
					String message_share_house_name = emssage_1.getMessage_share_house_name();
					String message_home_type = emssage_1.getMessage_home_type();
					String message_share_all_price = emssage_1.getMessage_share_all_price();
					String message_data_id = emssage_1.getMessage_data_id();
					
					if(StringUtils.checkNull(message_share_house_name))
					{
						holder.textOne.setText("");
					}else{
						holder.textOne.setText(message_share_house_name);
					}
					if(StringUtils.checkNull(message_home_type))
					{
						holder.textTwo.setText("");
					}else{
						holder.textTwo.setText(message_home_type);
					}
					if(StringUtils.checkNull(message_share_all_price))
					{
						holder.textThree.setText("");
					}else{
						holder.textThree.setText(message_share_all_price+"万");
					}
					if(StringUtils.checkNull(message_data_id))
					{
						holder.textFour.setText("");
					}else{
						holder.textFour.setText("视频编号-"+message_data_id);
					}
			}
			// Only the user's half stays visible.
			holder.layoutOne.setVisibility(View.VISIBLE);
			holder.layoutTwo.setVisibility(View.GONE);
		}
		// Listeners are made again on every call with the current position, so a recycled view
		// never keeps an earlier row's position.
		holder.phoneText.setOnClickListener(new MessageClickListener(this,i));  		 //接收消息的显示文本的点击
		holder.nameText.setOnClickListener(new MessageMineClickListener (this,i));		 //展示我自己的显示文本的点击
		holder.layoutFour.setOnLongClickListener(new MessageItemLongClickListener(this,i)); //长按我分享的消息
		holder.layoutThree.setOnLongClickListener(new MessageItemLongClickListener(this,i)); //长按对方分享的消息
		holder.phoneText.setOnLongClickListener(new MessageItemLongClickListener(this,i)); //长按消息
		holder.nameText.setOnLongClickListener(new MessageItemLongClickListener(this, i));
		// Only the other party's share card gets a click listener; the user's own card responds to
		// long-press only.
		holder.layoutThree.setOnClickListener(new ShareMessageClickListener(this,i));//点击分享的消息
		return view;
	}

}
