/*
 * List adapter that shows one row per UpdataVersion. The title is "V" plus the version and a fixed
 * suffix, and the content line shows the entry's time. Row views are recycled by keeping a view
 * holder in each view's tag.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsalor.bean.UpdataVersion;
import com.yipai.realestate.R;

import java.util.List;

public class UpdateRecoderAdapter extends BaseAdapter{
	
	private List<UpdataVersion> listData;
	private LayoutInflater inflater ;
	
	public UpdateRecoderAdapter(List<UpdataVersion> listData , Context context)
	{
		// The list is kept by reference, so changes the caller makes to it appear after
		// notifyDataSetChanged.
		this.listData=listData;
		this.inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 UpdateRecoderViewHolder updateRecoderViewHolder;
		 
		 // A new row is inflated and its two text views cached only when no recycled view is
		 // offered. Otherwise the holder comes from the tag set below.
		 if(convertView==null)
		 {
			 updateRecoderViewHolder=new UpdateRecoderViewHolder(this);
			 
			 // Inflating with a null parent means the layout parameters on the item layout's root
			 // are not applied.
			 convertView=inflater.inflate(R.layout.update_recoder_item, null);
			 
			 updateRecoderViewHolder.contentView=(TextView)convertView.findViewById(R.id.update_content);
			 updateRecoderViewHolder.titleView=(TextView)convertView.findViewById(R.id.update_title);
			 
			 convertView.setTag(updateRecoderViewHolder);
		 }else{
			 updateRecoderViewHolder=(UpdateRecoderViewHolder)convertView.getTag();
		 }
		 
		 // For example, version 2.1 produces "V2.1" followed by the fixed suffix.
		 updateRecoderViewHolder.titleView.setText("V"+listData.get(position).getVersion()+"主要更新");
		 
		 updateRecoderViewHolder.contentView.setText(listData.get(position).getTime());
		 
		 return convertView;
	}

}
