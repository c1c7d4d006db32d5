/*
 * Lists recorded entries, with each row showing a Bean_content_record's telephone and time. Data
 * grows through appendList and empties through clear, and both refresh the list; getView recycles
 * row views by keeping a view holder in each row's tag.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsalor.bean.Bean_content_record;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class Item_recentContentAdapter extends BaseAdapter{
	@RootContext
	Context context;
	/**
	 * Holds the rows in display order; getCount, getItem and getView all index into it.
	 */
	List<Bean_content_record> list_record = new ArrayList<Bean_content_record>();
	private String currentItem;
	
	//提供构造函数
	public Item_recentContentAdapter(Context context){
		this.context=context;
	}
	//添加数据
	public void appendList(List<Bean_content_record> list){
		// The add is skipped when the input is null, empty or already wholly contained, so
		// resending the same page adds nothing; a partly new list is added whole, repeats
		// included.
		if(list!=null&&!list_record.containsAll(list)&&list.size()>0){
			list_record.addAll(list);
		}
		notifyDataSetChanged();
	}

	//清除所有数据
	public void clear(){
		list_record.clear();
		notifyDataSetChanged();
	}
	
	//设置选定的值
	public void currentItem(String rowId) {
		this.currentItem = rowId;
	}
	@Override
	public int getCount() {
		return list_record.size();
	}
	@Override
	public Object getItem(int position) {
		return list_record.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift after clear and reload.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecentContentViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.content_have_been_record_item, null);
			holder=new RecentContentViewHolder(this);
			holder.titleText=(TextView)convertView.findViewById(R.id.record_phone);
			holder.subtitleText=(TextView)convertView.findViewById(R.id.record_time);
			convertView.setTag(holder);
		}	
		else{
			holder=(RecentContentViewHolder)convertView.getTag();
		}
		Bean_content_record record=list_record.get(position);
		holder.titleText.setText(record.getTelephone());
		holder.subtitleText.setText(record.getTime());
		return convertView;
	}

}
