/*
 * Lists chat conversations that have at least one message, sorted by a comparator over pairs of
 * last-message time and conversation, and labels them with names and photos from the local friend
 * table. Friends are read from the database into friendMap; when the table is empty, a background
 * request refills it and then calls refreshConversations on the UI thread. refreshConversations
 * reloads friends and conversations, hands them to the adapter and switches between the list and
 * the empty image. initAdapterAndServices must run before initViews, because initViews attaches
 * the adapter it creates. A long press offers deleting a conversation with or without its chat
 * history.
 */
package com.valsalor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.activity.MainActivity_;
import com.valsalor.activity.PersonalPaibiFriend_;
import com.valsalor.bean.EntityFriend;
import com.valsalor.config.AppConstants;
import com.valsalor.http.HttpPoster;
import com.valsalor.utils.StringUtils;
import com.valsalor.database.DatabaseHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *关于消息的页面
 * 
 */
@EFragment(R.layout.fragment_msg)
public class Fragmen_chatAllHistory extends BaseFragment implements View.OnClickListener {
	private InputMethodManager inputMethodManager;
	/**
	 * Holds whatever the friend table's queryAll returned last; loadFriends and
	 * refreshConversations read its size, and each element is cast to EntityFriend.
	 */
	private List<Object> friends = new ArrayList<Object>();
	@ViewById
	TextView titleText;
	@ViewById
	ImageView moreButton;
	@ViewById
	ListView listView;
	@ViewById
	ImageView emptyImage;
    private ChatAllHistoryAdapter adapter;
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    DatabaseHelper friendDao;
 	/**
 	 * Keyed by friend phone, with the value {name, photo path}; loadFriends fills it, and a
 	 * repeated phone overwrites the earlier entry.
 	 */
 	Map<String,String[]> friendMap = new HashMap<String,String[]>();
 	/**
 	 * Static, so the last width measured by any instance is shared by all instances.
 	 */
 	public static int screenWidth;
	/**
	 * Last value passed to onHiddenChanged; it is false until the first call, so onResume treats a
	 * fresh fragment as visible.
	 */
	private boolean hidden;
    
	private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
		ConversationComparator convComp = new ConversationComparator(this);
		Collections.sort(conversationList, convComp);
	}

    /**
     * Builds the result in three steps: collect non-empty conversations paired with their last
     * message time, sort the pairs, then drop the times. For example, conversation A with 2
     * messages and B with 0 messages yield a list holding only A.
     */
    private List<EMConversation> loadConversations() {
    	// 获取所有会话
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Hashtable methods lock on the table itself, so holding its monitor makes other calls on
        // the table wait while values() is walked.
        synchronized (conversations) {
        	for (EMConversation conversation : conversations.values()) {
        		// Conversations with no messages are skipped, which also keeps getLastMessage from
        		// being called on them.
        		if (conversation.getAllMessages().size() != 0) {
        			sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
        		}
        	}
        }
        // If the comparator throws, the exception is printed and the pairs are returned in
        // whatever order the sort left them.
        try {
        sortConversations(sortList);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
        	list.add(sortItem.second);
        }
         	return list;
    }

	/**
	 * Runs after injection and before any view exists, so it sets up only non-view state. The
	 * adapter must be built here because initViews attaches it.
	 */
	@AfterInject
	void initAdapterAndServices() {
		inputMethodManager = (InputMethodManager)getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		friendDao=new DatabaseHelper(getActivity());
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels; // 获取分辨率宽度
		// Comes before the adapter is constructed so that friendMap already holds the stored
		// friends when the adapter receives it.
		loadFriends();
		adapter = new ChatAllHistoryAdapter(getActivity(),1,conversations,friendMap,screenWidth);
	}
	
	/**
	 * Reads every row of the friend table. With rows present it fills friendMap; with none it
	 * starts backgroundLoad to fetch them. It runs at injection and on every refresh, so an empty
	 * table starts a new fetch each time.
	 */
	void loadFriends(){
		friends = friendDao.queryAll("friend");
		if(friends.size() > 0){
		for(int i=0;i<friends.size();i++){
			String[] strings = new String[]{((EntityFriend)friends.get(i)).getFriend_name(),((EntityFriend)friends.get(i)).getFriend_photo_path()};
			friendMap.put(((EntityFriend)friends.get(i)).getFriend_phone(), strings);
		}
		}else{
			backgroundLoad();
		}
	}
	
	/**
	 * Fetches the friend list as SycService.getFriendList does and stores it in the friend table as
	 * PersonalPaibiFriendHandler does; the conversations are refreshed once friends were stored.
	 */
	@Background
	void backgroundLoad(){
		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=message&a=returnfriendship", param, null);
		int stored = 0;
		try {
			JSONObject jsonObject = new JSONObject(result.get("info") + "");
			// Returns without touching the table unless the response result is "0" and the JSON
			// code is 200.
			if (!"0".equals(result.get("result")) || 200 != jsonObject.getInt("code")) {
				return;
			}
			JSONArray jsonArray_friend = new JSONArray(jsonObject.getString("data"));
			// Holds the helper's lock while the table is cleared and refilled, so another block
			// synchronized on friendDao cannot interleave with the delete-then-insert sequence.
			synchronized (friendDao) {
				friendDao.delete2("friend", null, null);
				for (int i = 0; i < jsonArray_friend.length(); i++) {
					JSONObject jsonObject_friend = jsonArray_friend.getJSONObject(i);
					EntityFriend entityFriend = new EntityFriend();
					entityFriend.setFriend_data_id(jsonObject_friend.getInt("id"));
					entityFriend.setFriend_name(jsonObject_friend.getString("name"));
					entityFriend.setFriend_phone(jsonObject_friend.getString("username"));
					entityFriend.setFriend_photo("");
					String full_user_icon_path = jsonObject_friend.getString("icon");
					// An empty icon name gives an empty path rather than the bare upload prefix.
					entityFriend.setFriend_photo_path(StringUtils.checkNull(full_user_icon_path) ? ""
							: "http://www.files-host.example/app/upload/icon/" + full_user_icon_path);
					entityFriend.setFriend_type("");
					entityFriend.setFriend_department_name("");
					friendDao.insert("friend", entityFriend);
					stored++;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Refreshes only when at least one friend was stored. With none stored,
		// refreshConversations would find the table empty and loadFriends would start another
		// fetch. getActivity is null once the fragment is detached.
		if (stored > 0 && getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refreshConversations();
				}
			});
		}
	}
	
	@AfterViews
	void initViews() {
		titleText.setText("消息");
		moreButton.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
		registerForContextMenu(listView);
	}

	@Click
	void openPaibiFriend(){
		Intent intent = new Intent(getActivity(), PersonalPaibiFriend_.class);
		intent.putExtra("command", "message");
		startActivity(intent);
	}
	  /**
	   * Can run before views are bound, because the adapter and both views are null-checked before
	   * use.
	   */
	  public void refreshConversations() {
      	Log.e("TAG", "Fragmen_chatAllHistory refresh");
      	// 好友表可能在本页创建后才由好友列表写入
      	loadFriends();
        conversations.clear();
        conversations.addAll(loadConversations());
    	if (adapter != null) {
			adapter.notifyDataSetChanged(conversations);
		}
        if (emptyImage != null && listView != null) {
        	// The empty image shows when either the friend list or the conversation list is empty.
        	// For example, 3 conversations with 0 friends still hides the list.
        	if (friends.size() == 0 ||conversations.size() == 0) {
        		emptyImage.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        	}else{
        		emptyImage.setVisibility(View.GONE);
        		listView.setVisibility(View.VISIBLE);
        	}
		}
    }
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onSaveInstanceState stores isConflict when a conflict was shown, and a restore from that
		// state returns here early.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Long press on a conversation offers the two entries that onContextItemSelected handles.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, R.id.delete_conversation, 0, "删除会话");
		menu.add(0, R.id.delete_message, 0, "删除会话和聊天记录");
	}

	/**
	 * Maps the chosen item to deleteMessage: delete_message removes the conversation with its chat
	 * records, and delete_conversation removes the conversation only. The long-pressed row's
	 * position picks the conversation. Its invite messages are deleted, it is removed from the
	 * adapter, and MainActivity_ recounts unread messages. Returns true for the two known items
	 * and otherwise defers to the superclass.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean deleteMessage;
		boolean handled;
		if (item.getItemId() == R.id.delete_message) {
			deleteMessage = true;
			handled = true;
		} else if (item.getItemId() == R.id.delete_conversation) {
			deleteMessage = false;
			handled = true;
		}
		 else{
			deleteMessage = false;
			handled = false;
		 }
		EMConversation tobeDeleteCons = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
		// 删除此会话
		EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), deleteMessage);
		InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
		inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
		adapter.remove(tobeDeleteCons);
		adapter.notifyDataSetInvalidated();
		
		// 更新消息未读数
		((MainActivity_) getActivity()).updateUnreadPoint();
		if (handled) {
			return true;
		}
		return super.onContextItemSelected(item);
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Kept for onResume, which the framework calls without saying whether the fragment is
		// hidden.
		this.hidden = hidden;
		if (!hidden) {
			refreshConversations();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// conflictShown is read from the host MainActivity_.
		if (!hidden&&!((MainActivity_) getActivity()).conflictShown) {
			refreshConversations();
			adapter.notifyDataSetChanged();
		}
		refreshConversations();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        // A shown conflict takes precedence: account_removed is written only when conflictShown is
        // false and isConflict returns true.
        if(((MainActivity_)getActivity()).conflictShown){
            outState.putBoolean("isConflict", true);
        }else if(((MainActivity_)getActivity()).isConflict()){
			outState.putBoolean("account_removed", true);
		}
	}

}
