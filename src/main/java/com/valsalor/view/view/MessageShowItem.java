/*
 * Renders one chat-style row for a message and routes taps on that row to detail screens. setData
 * must run before any tap, because both click handlers read the message and friend list it stores.
 * setData first hides every variable part, then fills either the incoming side (tag 0) or the
 * outgoing side according to the message type. Most types show a bubble beside an avatar, with an
 * icon on some of them, while share messages show a property card instead. Tapping the incoming
 * bubble or card builds an Intent whose target and extras depend on the type and on the message's
 * confirmation flag.
 */
package com.valsalor.view.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.activity.HomeDetailFromUrlActivity_;
import com.valsalor.activity.PersonalPaiBiTrueSuccessActivity_;
import com.valsalor.activity.PersonalPaibiGiftDetails_;
import com.valsalor.activity.PersonalPaibiRequestDetails_;
import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;
import com.valsalor.utils.Options;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.pai_msg_show_txt)
public class MessageShowItem extends LinearLayout {
	/**
	 * Kept from the constructor and used as the source for every Intent and Toast the click
	 * handlers create.
	 */
	private Context context;
	/**
	 * Each field name must match a view id in the layout, because MessageShowItem_ looks the views
	 * up by id and assigns them to these fields.
	 */
	@ViewById
	TextView pai_msg_show_item_right,pai_msg_show_item_left,div_item_title
	,div_item_rooms,div_item_zone,div_item_id,div_yourself_item_title
	,div_yourself_item_rooms,div_yourself_item_zone,div_yourself_item_id;
	@ViewById
	ImageView pai_msg_show_item_demand,give_away;
	@ViewById
	CircleImageView iv_userhead_mine,iv_userhead_other;
	@ViewById
    LinearLayout div_layouy_yourself,line_other,div_layouy_myself,line_mine;
	
	/**
	 * Set only by setData and read by both click handlers, so a tap before setData has no message
	 * to read.
	 */
	private EntityMessage message;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	/**
	 * Starts empty, but setData replaces it with the caller's list, which may be null; the
	 * handlers check for null and emptiness and only ever use element 0.
	 */
	private List<EntityFriend> listfriend=new ArrayList<EntityFriend>();
	
	/**
	 * The options fetched here are reused for every avatar load in setData.
	 */
	public MessageShowItem(Context context) {
	    super(context);
	    this.context = context;
	    options = Options.getCustomOptions();
	}
	
	/**
	 * Styles the incoming bubble (white centred text, 100 px right padding, placed right of the
	 * other user's avatar) and shows it together with the gift icon; it never sets text, so
	 * callers may set the text before or after.
	 */
	private void setLeftItem(){
		 pai_msg_show_item_left.setTextColor(Color.parseColor("#ffffff"));
		 pai_msg_show_item_left.setPadding(0,0,100,0);
		 pai_msg_show_item_left.setGravity(Gravity.CENTER);
		 RelativeLayout.LayoutParams params=setOtherPosition();
		 pai_msg_show_item_left.setLayoutParams(params); 
		 pai_msg_show_item_left.setBackgroundResource(R.drawable.paibi_mine_background);
		 pai_msg_show_item_left.setVisibility(View.VISIBLE);
		 give_away.setBackgroundResource(R.drawable.paibi_gift_blue_default);
		 give_away.setVisibility(View.VISIBLE);
		 
	}
	/**
	 * Builds fresh params on every call, so replacing the bubble's params drops any rule left on
	 * it from the message the row showed before.
	 */
	private RelativeLayout.LayoutParams setMinePosition(){
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		   params.addRule(RelativeLayout.LEFT_OF, R.id.iv_userhead_mine);
		   params.setMargins(0,0,0,10);
		   return params;
	}
	private RelativeLayout.LayoutParams setOtherPosition(){
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		   params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_userhead_other);
		   params.setMargins(0,0,0,10);		    
		   return params;
	}
	
	
	/**
	 * Mirror of setLeftItem for the outgoing bubble: 100 px left padding, placed left of the own
	 * avatar, and the request icon shown.
	 */
	private void setRightItem(){
		 pai_msg_show_item_right.setTextColor(Color.parseColor("#ffffff"));
		 pai_msg_show_item_right.setPadding(100,0,0,0);
		 pai_msg_show_item_right.setGravity(Gravity.CENTER);
		 RelativeLayout.LayoutParams params=setMinePosition();
		 pai_msg_show_item_right.setLayoutParams(params); 
		 pai_msg_show_item_right.setBackgroundResource(R.drawable.paibi_other_background);
		 pai_msg_show_item_right.setVisibility(View.VISIBLE);
		 pai_msg_show_item_demand.setBackgroundResource(R.drawable.paibi_request_yellow_default);
		 pai_msg_show_item_demand.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reacts only to share messages; an empty or "0" collected flag opens the listing detail
	 * screen with the data id, share id and message id, and any other value only shows a toast.
	 */
	@Click
	void div_layouy_yourself(){
		//点击分享item跳转详情
		if("share".equals(message.getMessage_type())){
			Log.i("dawn", "other share click");
			String share_collected = message.getMessage_share_collected();   //share的收藏状态
			if(StringUtils.checkNull(share_collected)||"0".equals(share_collected)){
				Intent intent = new Intent(context,HomeDetailFromUrlActivity_.class);
				intent.putExtra("dataId", message.getMessage_data_id());
				intent.putExtra("shareId", message.getMessage_share_id());
				// The message id is passed here as a String, whereas the other handler puts
				// getMessage_id() into "message_id" directly.
				String messageid = new StringBuilder(String.valueOf(message.getMessage_id())).toString();
				intent.putExtra("messageId", messageid);
				context.startActivity(intent);
			}else{
				Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
			}
		}
	}


   /**
    * For each of the four payment types, a confirmation flag of "0" opens a details screen keyed
    * by message_id; any other flag value, null included, opens the success screen with send set to
    * "other" plus a command extra. The "mname" extra is the first friend's name when the list has
    * one, otherwise the message's phone.
    */
   @Click
	void pai_msg_show_item_left(){
		//判断点击的消息类型
	    String type = message.getMessage_type();
		if("paibiGift".equals(type)){
			// Stays null when the list is null or empty; it is only dereferenced under the same
			// non-empty check below.
			EntityFriend entityFriend=(listfriend!=null&&listfriend.size()>0)?listfriend.get(0):null;   //传递过来的对方信息值
		     String paibi= message.getMessage_true();
		     if("0".equals(paibi)){
		    	 Intent intent = new Intent(context,PersonalPaibiGiftDetails_.class);
				 intent.putExtra("message_id", message.getMessage_id());
				 if(listfriend!=null&&listfriend.size()>0){
					intent.putExtra("mname",entityFriend.getFriend_name());  //对方姓名
				 }else{
					intent.putExtra("mname", message.getMessage_phone());  //传递的手机号
				 }			
				 context.startActivity(intent);
		     }else{
			     Intent intent = new Intent(context,PersonalPaiBiTrueSuccessActivity_.class);
			     if(listfriend!=null&&listfriend.size()>0){
				      intent.putExtra("mname", entityFriend.getFriend_name()); //对方姓名
			          // Gift and request success screens get the amount as "paibi" in both
			          // branches, while the two confirmation types below send no amount.
			          intent.putExtra("paibi", message.getMessage_content());  //拍币数量
				 }else{				
					  intent.putExtra("mname", message.getMessage_phone());     // 对方手机号
					  intent.putExtra("paibi", message.getMessage_content());
				 }
			     intent.putExtra("send", "other");
			     intent.putExtra("command", "paibiGift");
			     context.startActivity(intent);
		     } 
		}else if("paibiRequest".equals(type)){
			EntityFriend entityFriend=(listfriend!=null&&listfriend.size()>0)?listfriend.get(0):null;   //传递过来的对方信息值
		     String paibi= message.getMessage_true();
		     if("0".equals(paibi)){
				 Intent intent = new Intent(context,PersonalPaibiRequestDetails_.class);
				 intent.putExtra("message_id", message.getMessage_id());
				 if(listfriend!=null&&listfriend.size()>0){
					intent.putExtra("mname", entityFriend.getFriend_name());  //对方姓名
				 }else{					
					intent.putExtra("mname", message.getMessage_phone());// 对方的手机号
				 }				 
				 context.startActivity(intent);
		     }else{
			     Intent intent = new Intent(context,PersonalPaiBiTrueSuccessActivity_.class);
			     if(listfriend!=null&&listfriend.size()>0){
				       intent.putExtra("mname",entityFriend.getFriend_name()); //对方姓名
				       intent.putExtra("paibi", message.getMessage_content());// 拍币数量
				 }else{
					  intent.putExtra("mname", message.getMessage_phone());   //  对方手机号
					  intent.putExtra("paibi", message.getMessage_content());  //拍币数量
				 }
			     intent.putExtra("send", "other");
			     intent.putExtra("command", "paibiRequest");
			     context.startActivity(intent);
		     }
		}else if("suoyao".equals(type)){
		     String paibi= message.getMessage_true();
		     if("0".equals(paibi)){
				 Intent intent = new Intent(context,PersonalPaibiRequestDetails_.class);
				 intent.putExtra("message_id", message.getMessage_id());
				 if(listfriend!=null&&listfriend.size()>0){
					 EntityFriend entityFriend=listfriend.get(0);
					intent.putExtra("mname", entityFriend.getFriend_name());
				 }else{
					intent.putExtra("mname", message.getMessage_phone());  //   对方手机号
				 }				 
				 context.startActivity(intent);
				 
		     }else{
			     Intent intent = new Intent(context,PersonalPaiBiTrueSuccessActivity_.class);
			     if(listfriend!=null&&listfriend.size()>0){
			         EntityFriend entityFriend=listfriend.get(0);
				     intent.putExtra("mname", entityFriend.getFriend_name());
				 }else{					
					  intent.putExtra("mname", message.getMessage_phone());   //  对方手机号
				}				
			     intent.putExtra("send", "other");
			     intent.putExtra("command", "zengsong");
			     context.startActivity(intent);
		     }
		}else if("zengsong".equals(type)){
		     String paibi= message.getMessage_true();
		     if("0".equals(paibi)){
				 Intent intent = new Intent(context,PersonalPaibiRequestDetails_.class);
				 intent.putExtra("message_id", message.getMessage_id());
				 if(listfriend!=null&&listfriend.size()>0){
					 EntityFriend entityFriend=listfriend.get(0);
					intent.putExtra("mname", entityFriend.getFriend_name());
				 }else{
					intent.putExtra("mname", message.getMessage_phone());  //   对方手机号
				 }				 
				 context.startActivity(intent);
				 
		     }else{
			     Intent intent = new Intent(context,PersonalPaiBiTrueSuccessActivity_.class);
			     if(listfriend!=null&&listfriend.size()>0){
			         EntityFriend entityFriend=listfriend.get(0);
				     intent.putExtra("mname", entityFriend.getFriend_name());
				 }else{					
					  intent.putExtra("mname", message.getMessage_phone());   //  对方手机号
				}				
			     intent.putExtra("send", "other");
			     intent.putExtra("command", "suoyao");
			     context.startActivity(intent);
		     }
		}
	}

	/**
	 * mName is used only in the outgoing gift and request texts; listfriend is stored for the
	 * click handlers, which run later.
	 */
	public void setData(EntityMessage message,String mName,List<EntityFriend> listfriend) {
		
		//传递的拍币对方好友list
		this.listfriend = listfriend;
		this.message = message;
		//刷新控件，屏蔽被重用问题
		div_layouy_myself.setVisibility(View.GONE);
		div_layouy_yourself.setVisibility(View.GONE);
		pai_msg_show_item_left.setVisibility(View.GONE);	//对方－left 设置不显示
		pai_msg_show_item_right.setVisibility(View.GONE);
		line_mine.setVisibility(View.GONE);		
		
		// The other user's avatar is loaded for every message, whichever side it is on; the own
		// avatar is never set here.
		String imgUrl = message.getMessage_photo_path();
		if(StringUtils.checkNull(imgUrl)){
			iv_userhead_other.setImageResource(R.drawable.icon_test);
		}else{
			imageLoader.displayImage(imgUrl, iv_userhead_other,options);
		}	
		// Only a tag of 0 takes the incoming branch; every other value, negative ones included,
		// takes the outgoing branch.
		int messageTag = message.getMessage_tag();
		if(messageTag==0){
			// The gift icon is hidden first so that the message and share types, which never call
			// setLeftItem, leave no icon from a reused row; the types that call setLeftItem turn
			// it back on.
			give_away.setVisibility(View.GONE);
			 if("paibiGift".equals(message.getMessage_type())){
				//拍币赠送消息
				setLeftItem();
				// Example: content "50" gives "\t向我赠送\t\n50拍币".
				pai_msg_show_item_left.setText("\t向我赠送\t\n"+message.getMessage_content()+"拍币");
			
			}else if("paibiRequest".equals(message.getMessage_type())){
				 //拍币请求消息
				 pai_msg_show_item_left.setText("\t向我索要\n\t"+message.getMessage_content()+"拍币");
				 setLeftItem();
			}else if("message".equals(message.getMessage_type())){
				//普通文本消息
				pai_msg_show_item_left.setText(new StringBuilder(String.valueOf(
				    message.getMessage_content())).toString());
				// Plain text messages skip setLeftItem and use their own params: 5 px top margin,
				// 30 px right margin and a chat background.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_userhead_other);
					params.setMargins(0,5,30,10);
					pai_msg_show_item_left.setLayoutParams(params); 
					pai_msg_show_item_left.setTextColor(Color.parseColor("#ffffff"));
					pai_msg_show_item_left.setVisibility(View.VISIBLE);
					pai_msg_show_item_left.setBackgroundResource(R.drawable.chatfrom_bg);
				
			}else if("suoyao".equals(message.getMessage_type())){
				//索要拍币确认消息	
				setLeftItem();
				pai_msg_show_item_left.setText("\t"+message.getMessage_name()+"\t\n已确认");
				// Has to come after setLeftItem, which would otherwise reset this icon to the gift
				// drawable.
				give_away.setBackgroundResource(R.drawable.paibi_certain_blue_default);
				give_away.setVisibility(View.VISIBLE);
				pai_msg_show_item_left.setVisibility(View.VISIBLE);
			}else if("zengsong".equals(message.getMessage_type())){
				//赠送拍币确认消息				
				pai_msg_show_item_left.setText("\t"+message.getMessage_name()+"\t\n已确认");
				setLeftItem();
				give_away.setBackgroundResource(R.drawable.paibi_certain_blue_default);
				give_away.setVisibility(View.VISIBLE);
				pai_msg_show_item_left.setVisibility(View.VISIBLE);
			}else if("share".equals(message.getMessage_type())){
				//对方分享的房源信息，点击item进入详情页面
				div_layouy_yourself.setVisibility(View.VISIBLE);
			    // Each empty card field falls back to a fixed text; the price gets 万 appended, so
			    // "350" shows as "350万".
			    String title=message.getMessage_share_house_name();
				String room=message.getMessage_home_type();
				String zone=message.getMessage_share_all_price();
				String share_id = message.getMessage_data_id();
				if(StringUtils.checkNull(title)){
					div_yourself_item_title.setText("鼎世华府");	
				}else{
					div_yourself_item_title.setText(title);	
				}
				if(StringUtils.checkNull(room)){
					div_yourself_item_rooms.setText("三室两厅一厨一卫");	
				}else{
					div_yourself_item_rooms.setText(room);	
				}			 
				if(StringUtils.checkNull(zone)){
					div_yourself_item_zone.setText("0万");	
				}else{
					div_yourself_item_zone.setText(new StringBuilder(String.valueOf(zone)).append("万").toString());	
				}
				if(StringUtils.checkNull(share_id)){
					div_yourself_item_id.setText("视频编号-00001");	
				}else{
				    div_yourself_item_id.setText("视频编号-"+share_id);
				}
			}
						
		    // Shows the incoming container and hides the outgoing one, so a reused row shows only
		    // one side.
		    line_other.setVisibility(View.VISIBLE);
		    line_mine.setVisibility(View.GONE);
		}else{
			// Hidden first for the same reason as give_away above; setRightItem shows it again for
			// the four payment types.
			pai_msg_show_item_demand.setVisibility(View.GONE);
			if("paibiGift".equals(message.getMessage_type())){
				//拍币赠送消息
				pai_msg_show_item_right.setText("向"+mName+"赠送\n"+message.getMessage_content()+"拍币");	
				setRightItem();
			}else if("paibiRequest".equals(message.getMessage_type())){
				//拍币请求消息
				pai_msg_show_item_right.setText("向"+mName+"索要\n"+message.getMessage_content()+"拍币");
				setRightItem();
				
			}else if("message".equals(message.getMessage_type())){
				//普通文本消息
				pai_msg_show_item_right.setText(new StringBuilder(String.valueOf(
						message.getMessage_content())).toString());
				// Outgoing plain text mirrors the incoming case: it sits left of the own avatar,
				// has 30 px left margin and uses dark grey text.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	    				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.addRule(RelativeLayout.LEFT_OF, R.id.iv_userhead_mine);
						params.setMargins(30,5,0,10);
						pai_msg_show_item_right.setLayoutParams(params); 
						pai_msg_show_item_right.setTextColor(Color.parseColor("#4c4c4c"));
  					    pai_msg_show_item_right.setBackgroundResource(R.drawable.chatto_bg);
						pai_msg_show_item_right.setVisibility(View.VISIBLE);
			}else if("zengsong".equals(message.getMessage_type())){
				
				//拍币赠送确认消息
				pai_msg_show_item_right.setText("我"+"\t\n已确认");
				setRightItem();
			}else if("suoyao".equals(message.getMessage_type())){
				//拍币索要确认消息
				pai_msg_show_item_right.setText("我"+"\t\n已确认");
				setRightItem();				
			}else if("share".equals(message.getMessage_type())){
				//自己分享的房源信息，点击item进入详情页面
				div_layouy_myself.setVisibility(View.VISIBLE);
			    String title=message.getMessage_share_house_name();
				String room=message.getMessage_home_type();
				String zone=message.getMessage_share_all_price();
				String share_id = message.getMessage_data_id();
				if(StringUtils.checkNull(title)){
					div_item_title.setText("鼎世华府");	
				}else{
					div_item_title.setText(title);	
				}
				if(StringUtils.checkNull(room)){
					div_item_rooms.setText("三室两厅一厨一卫");	
				}else{
					div_item_rooms.setText(room);	
				}			 
				if(StringUtils.checkNull(zone)){
					// On the outgoing side an empty price falls back to "200万", while the incoming
					// card falls back to "0万".
					div_item_zone.setText("200万");	
				}else{
					div_item_zone.setText(new StringBuilder(String.valueOf(zone)).append("万").toString());	
				}
				if(StringUtils.checkNull(share_id)){
					div_item_id.setText("视频编号-00001");	
				}else{
				     div_item_id.setText("视频编号-"+share_id);
				}				
			}			
			// Shows the outgoing container and hides the incoming one, mirroring the incoming
			// branch.
			line_mine.setVisibility(View.VISIBLE);
			line_other.setVisibility(View.GONE);
		}
		
	}
}
