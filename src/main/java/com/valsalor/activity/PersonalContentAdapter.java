/*
 * Binds the activity's items list to list rows, reusing inflated rows through
 * ContentItemViewHolder. Each bind sets the texts and the new-item marker and resets the row's
 * swipe. It then attaches fresh listeners, each holding the row's position, for swiping, opening
 * and deleting. Those listeners reach the activity's items, preferences and per-row scroll arrays
 * through this adapter's activity field.
 */
package com.valsalor.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntitySendedContent;
import com.yipai.realestate.R;

class PersonalContentAdapter extends BaseAdapter {

    final PersonalContentActivity activity;

    PersonalContentAdapter(PersonalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return ((EntitySendedContent) activity.items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever an earlier row is removed.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.pai_personal_content_item2, null);
            holder = new ContentItemViewHolder(activity);
            holder.scrollView = (HorizontalScrollView) convertView
                    .findViewById(R.id.pai_personal_content_item_hsv);
            holder.line = (LinearLayout) convertView
                    .findViewById(R.id.pai_personal_content_item_line);
            holder.deleteButton = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_delete);
            holder.houseName = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_house_name);
            holder.homeName = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_home_name);
            holder.prompt = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_item_prompt);
            holder.hasNew = (ImageView) convertView
                    .findViewById(R.id.pai_personal_content_item_hasnew);

            // The content part is given the full window width, so the delete button beside it
            // inside the scroll view only comes into view when the row is scrolled.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(PersonalContentActivity.windowWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.line.setLayoutParams(lp);
            holder.homeName.setSingleLine();

            // Storing the holder as the tag lets a recycled convertView hand it back in the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (ContentItemViewHolder) convertView.getTag();
        }

        // The marker shows when the server's number is above the number saved when this id was
        // last opened. An id never opened reads 0, so number "3" gives 3 - 0 > 0 and the marker
        // shows.
        if ((Integer.parseInt(((EntitySendedContent) activity.items.get(position))
                .getPerson_content_number()) - activity.preferences
                .getInt(((EntitySendedContent) activity.items.get(position)).getPerson_content_id() + "", 0)) > 0) {
            holder.hasNew.setVisibility(View.VISIBLE);
        } else {
            holder.hasNew.setVisibility(View.GONE);
        }

        // A recycled row may still be scrolled open from the item it showed before, so it is put
        // back to closed.
        if (holder.scrollView.getScrollX() != 0) {
            holder.scrollView.scrollTo(0, 0);
        }

        // The listeners are recreated on every bind because the position they hold changes when a
        // row view is reused.
        holder.scrollView.setOnTouchListener(new ItemSwipeTouchListener(this, position));

        holder.line.setOnClickListener(new ItemOpenClickListener(this, position));

        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new ItemDeleteClickListener(this, position));

        holder.houseName.setText(String.valueOf(((EntitySendedContent) activity.items.get(position)).getPerson_content_name()));
        holder.homeName.setText(String.valueOf(((EntitySendedContent) activity.items.get(position)).getPerson_content_home()));
        // For example, number 3 and count 10 show as "3/10次".
        holder.prompt.setText(((EntitySendedContent) activity.items.get(position)).getPerson_content_number() + "/"
                + ((EntitySendedContent) activity.items.get(position)).getPerson_content_count() + "次");

        return convertView;
    }

}
