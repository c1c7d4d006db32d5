/*
 * Adapter that builds one list row per entry in the activity's shared items list. It reads that
 * list on each call rather than keeping a copy, so the list's contents decide what is shown. The
 * handler that fills items must call notifyDataSetChanged for new rows to appear. Rows are
 * inflated once, cached in a PersonalContentDetailViewHolder tag and reused when Android recycles
 * them.
 */
package com.valsalor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsalor.bean.EntitySendedContentDetail;
import com.yipai.realestate.R;

/**
 * 发布内容适配器
 *
 */
class PersonalContentDetailAdapter extends BaseAdapter {
    /** The activity that will accept responses. */
    private final PersonalContentDetaActivity activity;
    private Context context;

    public PersonalContentDetailAdapter(PersonalContentDetaActivity activity,
            Context context) {
        this.activity = activity;
        this.context = context;
        // The inflater is stored on the activity, not on the adapter, and getView reads it from
        // there, so this constructor must run before the first row is drawn.
        activity.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is read live from activity.items, so clearing or refilling that list changes
        // the row count on the next layout pass.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a refill of items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PersonalContentDetailViewHolder holder;
        // A null convertView means no recycled row is available, so this branch inflates a new one
        // and looks up its child views once.
        if (null == convertView) {
            holder = new PersonalContentDetailViewHolder(this);
            convertView = activity.inflater.inflate(
                    R.layout.personal_content_detail_item, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_detail_item_name);
            holder.telephoneView = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_detail_item_telephone);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.pai_personal_content_detail_item_count);
            holder.topView = convertView
                    .findViewById(R.id.pai_personal_content_detail_item_top);
            holder.buttonView = convertView
                    .findViewById(R.id.pai_personal_content_detail_item_button);
            convertView.setTag(holder);
        } else {
            holder = (PersonalContentDetailViewHolder) convertView.getTag();
        }
        // Recycled rows keep the visibility and text of their previous position, so each field is
        // reset on every call before the new values are applied.
        holder.topView.setVisibility(View.VISIBLE);
        holder.buttonView.setVisibility(View.GONE);
        holder.nameView.setVisibility(View.GONE);
        holder.nameView.setText("");
        String telephone = ((EntitySendedContentDetail) activity.items
                .get(position)).getPerson_content_detail_telephone();
        holder.telephoneView.setText(new StringBuilder(String
                .valueOf(telephone)).toString());
        // The count is shown with the 次 suffix appended, so a stored count of "5" is displayed as
        // "5次".
        holder.countView.setText(new StringBuilder(String
                .valueOf(((EntitySendedContentDetail) activity.items
                        .get(position)).getPerson_content_detail_count()))
                .append("次").toString());

        // Only the last row shows its button; for 3 items, position 2 shows it and positions 0 and
        // 1 hide it.
        if (position == activity.items.size() - 1) {
            holder.buttonView.setVisibility(View.VISIBLE);
        } else {
            holder.buttonView.setVisibility(View.GONE);

        }
        return convertView;
    }
}
