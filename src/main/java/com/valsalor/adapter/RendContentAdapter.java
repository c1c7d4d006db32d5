/*
 * Lists sent contents as swipeable rows, each showing a name, a home, a discussion count and a
 * new-content badge, with a delete text revealed by scrolling the row sideways. Each list entry is
 * cast to EntitySendedContent. The badge compares the entry's content count with a read count kept
 * in SharedPreferences under the content id. Every bind resets the row's scroll and attaches fresh
 * touch, click and delete listeners that receive this adapter and the row position.
 */
package com.valsalor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntitySendedContent;
import com.valsalor.utils.BaseTools;
import com.yipai.realestate.R;

import java.util.List;

public class RendContentAdapter extends BaseAdapter {
    Context context;
    int screenWidth = 0;
    List<Object> list;
    SharedPreferences preferences;
    /**
     * startX and endX are held by reference, not copied.
     */
    int[] startX;
    int[] endX;
    int mposition = 0;
    String person_content_del_id;

    public RendContentAdapter(List<Object> list, Context context, int[] startX,
                              int[] endX, String person_content_del_id) {
        this.list = list;
        preferences = context.getSharedPreferences((String) null, 0);
        screenWidth = BaseTools.getWindowsWidth((Activity) context);
        this.startX = startX;
        this.endX = endX;
        this.context = context;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContentItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.my_content_right_item, null);
            holder = new ContentItemHolder(this);
            holder.scrollView = (HorizontalScrollView) convertView
                    .findViewById(R.id.pai_personal_content_item_hsv);
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.pai_personal_content_item_line);
            holder.deleteText = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_delete);
            holder.houseNameText = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_house_name);
            holder.homeNameText = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_home_name);
            holder.peopleText = (TextView) convertView
                    .findViewById(R.id.content_item_people);

            holder.newIcon = (ImageView) convertView
                    .findViewById(R.id.pai_personal_content_item_hasnew);
            // Fixing the content width to the screen width keeps each row's visible part filling
            // the screen, whatever the width of the delete text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    screenWidth, LinearLayout.LayoutParams.FILL_PARENT);
            holder.container.setLayoutParams(params);
            holder.homeNameText.setSingleLine();
            convertView.setTag(holder);

        } else {
            holder = (ContentItemHolder) convertView.getTag();
        }
        // 内容数
        int han = Integer.parseInt(((EntitySendedContent) list.get(position)).getPerson_content_number());
        // 已读数量
        int yue = preferences.getInt(
                ((EntitySendedContent) list.get(position)).getPerson_content_id() + "", 0);

        // The count is parsed with Integer.parseInt, so a non-numeric value throws; the read count
        // defaults to 0 when nothing is stored. With 5 contents and 3 read the difference is 2 and
        // the badge shows; with 5 and 5 it hides.
        if (han - yue > 0) {
            holder.newIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newIcon.setVisibility(View.GONE);
        }
        // A recycled view may still be scrolled from an earlier swipe; scrolling back to 0 hides
        // its delete text for the new row.
        if (holder.scrollView.getScrollX() != 0)
            holder.scrollView.scrollTo(0, 0);

        // Listeners are rebuilt on each bind so they carry this row's position, not the one the
        // view had before.
        holder.scrollView.setOnTouchListener(new ContentTouchListener(this, position));

        holder.container.setOnClickListener(new ContentClickListener(this, position));
        // The delete text sits beyond the row's width; swiping the row scrolls it into view.
        holder.deleteText.setVisibility(View.VISIBLE);
        holder.deleteText.setOnClickListener(new ContentDeleteListener(this, position));
        // Concatenating with an empty string prints a null value as "null".
        holder.houseNameText.setText(((EntitySendedContent) list.get(position)).getPerson_content_name() + "");
        holder.homeNameText.setText(((EntitySendedContent) list.get(position)).getPerson_content_home() + "");
        // 讨论人数设置
        String perple = ((EntitySendedContent) list.get(position)).getPeople();
        // A count of "0" hides the people text; any other value shows it followed by 人, so "3"
        // shows as 3人.
        if (!perple.equals("0")) {
            holder.peopleText.setVisibility(View.VISIBLE);
            holder.peopleText.setText(perple + "人");
        } else {
            holder.peopleText.setVisibility(View.GONE);
        }

        return convertView;
    }

}
