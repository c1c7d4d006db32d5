/*
 * Backs a contact list with alphabetic section headers and a selection mark on each row. The
 * constructor scans every sort key once. It records the first position of each initial letter and
 * hands that map to the QuickAlphabeticBar, so the bar can jump the list. getView later works out
 * the same initial for a row and for the row above it to decide whether to draw a header.
 * Selection state lives in a boolean array that runs parallel to the list; it is read on every
 * bind and exposed through getSelector and setSelector. Headers and index entries mark contiguous
 * groups only when the list arrives ordered by sort key.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.bean.ContactBean;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ContactsAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private LayoutInflater inflater;
	
	private List<ContactBean> list;
	
	private HashMap<String, Integer> alphaIndexer;//首字母与其在list中首次出现位置的映射
	
	private String[] sections;

	/**
	 * Holds one flag per list position, all false at first. getView indexes it by position, so any
	 * array passed to setSelector must be at least as long as the list.
	 */
	private boolean selector[];
	
	private boolean hideSelector;
	
	public ContactsAdapter(Context context, List<ContactBean> list, QuickAlphabeticBar alpha, boolean hideSelector) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.list = list;
		this.alphaIndexer = new HashMap<String, Integer>();//构造ListView滚动条中的字母与相应位置的HashMap
		this.sections = new String[list.size()];
		this.selector = new boolean[list.size()];
		this.hideSelector = hideSelector;
		
		for (int i = 0; i < list.size(); i++) {
			selector[i] = false;
		}
		
		// Only the first occurrence of each initial is kept. For example, sort keys "an", "bo",
		// "bu" give A→0 and B→1.
		for (int i = 0; i < list.size(); i++) {//建立索引表
			// 当前汉语拼音首字母
			String currentAlpha = getAlpha(list.get(i).getSortKey());//getAlpha函数返回sortKey的首字母
			if (!alphaIndexer.containsKey(currentAlpha)) {
				alphaIndexer.put(currentAlpha, i);//获取key字母在list的位置，如A-0，B-55，C-108，...，Z-2001
			}
		}//end for
		
		Set<String> sectionLetters = alphaIndexer.keySet();
		// set to list
		ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
		// Plain string order puts "#" ahead of the letters, because '#' comes before 'A' in
		// character order.
		Collections.sort(sectionList);//list集合排序
		sections = new String[sectionList.size()];
		sectionList.toArray(sections);//将sectionList数据copy到sections数组中
		alpha.setAlphaIndexer(alphaIndexer);//为实现ListView索引显示注入HashMap
	}//end constructor
	

    /**
     * Trims the key and upper-cases its first character if that character is an ASCII letter.
     * Null, blank and any other first character (a digit, a Han character) all map to "#". For
     * example, " zhao" gives "Z" and "3rd" gives "#".
     */
    private String getAlpha(String str) {
        String sortStr;
        if(null == str){
        	sortStr = "#";
        }else if(0 == str.trim().length()){
        	sortStr = "#";
        }else{
            char c = str.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");// 正则
            if (pattern.matcher(c + "").matches()) {
                sortStr = (c + "").toUpperCase();
            } else {//若charAt(0)不是'A-Z，则返回字符串"#"
                sortStr = "#";
            }
        }//end else if
        return sortStr;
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
	
	public List<ContactBean> getList() {
		return list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder viewHolder;
		// A recycled row already carries its holder in its tag, so the findViewById lookups run
		// only once per inflated view.
		if(null == convertView){
			viewHolder = new ContactViewHolder();
			convertView = inflater.inflate(R.layout.pai_personal_contacts_item,null);
			
			viewHolder.alphaView = (TextView) convertView.findViewById(R.id.pai_personal_contacts_item_alpha);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.pai_personal_contacts_item_name);
			viewHolder.selectorView = (ImageView) convertView.findViewById(R.id.pai_personal_contacts_item_selector);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ContactViewHolder)convertView.getTag();
		}//end else
		
		// Visibility and image are set on every bind because a recycled row keeps whatever the
		// previous position left in it.
		if (hideSelector) {
			viewHolder.selectorView.setVisibility(View.GONE);
		} else {
			viewHolder.selectorView.setVisibility(View.VISIBLE);
		}
		
		if (selector[position]) {
			viewHolder.selectorView.setImageResource(R.drawable.pai_personal_contacts_item_pressed);
		} else {
			viewHolder.selectorView.setImageResource(R.drawable.pai_personal_contacts_item_unpressed);
		}
		
		ContactBean mContentBean = list.get(position);
		
		String displayName = mContentBean.getDisplayName();
		// Name and phone number share one TextView, on two lines.
		viewHolder.nameView.setText(displayName+"\n"+mContentBean.getPhoneNum());
		
		String currentStr = getAlpha(mContentBean.getSortKey());//sortKey为姓名拼音
		// Row 0 compares against " ", which no initial equals, so the first row always shows its
		// header. Later rows show a header only when their initial differs from the row above.
		String previewStr = (position - 1) >= 0 ? getAlpha(list.get(position - 1).getSortKey()) : " ";
		if (!previewStr.equals(currentStr)) {
			viewHolder.alphaView.setVisibility(View.VISIBLE);
			viewHolder.alphaView.setText(currentStr);
		} else {
			viewHolder.alphaView.setVisibility(View.GONE);
		}
		return convertView;
	}

	public boolean[] getSelector() {
		return selector;
	}

	public void setSelector(boolean[] selector) {
		this.selector = selector;
	}

	/**
	 * The list is the same object the constructor received, so the caller's list shrinks too.
	 */
	public void remove(int position) {
		list.remove(position);
	}
	
}//end ContactsAdapter
