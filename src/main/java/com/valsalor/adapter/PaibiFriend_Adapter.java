package com.valsalor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valsalor.bean.EntityFriend;
import com.valsalor.view.adapter.EntityFriendItemView;
import com.valsalor.view.adapter.EntityFriendItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 好友列表的适配器,每行是一个EntityFriendItemView
 */
@EBean
public class PaibiFriend_Adapter extends BaseAdapter {
	@RootContext
	Context context;
	List<EntityFriend> friends = new ArrayList<EntityFriend>();

	//添加数据
	public void appendList(List<EntityFriend> list) {
		// Keeps the existing rows; call clear first to replace them. A null list throws.
		friends.addAll(list);
		notifyDataSetChanged();
	}

	//清除所有数据
	public void clear() {
		friends.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public EntityFriend getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when rows are cleared or added in front.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntityFriendItemView itemView;
		if (convertView == null) {
			itemView = EntityFriendItemView_.build(context);
		} else {
			// Recycled rows are cast to EntityFriendItemView; any other view type passed in fails
			// the cast.
			itemView = (EntityFriendItemView) convertView;
		}
		itemView.setText(getItem(position));
		return itemView;
	}
}
