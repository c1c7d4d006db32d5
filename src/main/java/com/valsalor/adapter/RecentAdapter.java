/*
 * Shows recent contacts as rows with a name (or the number when there is no name), a formatted
 * date and an optional check image. One boolean flag per entry, sized from the list at
 * construction, records selection. getSelect toggles one flag and notifyData clears them all; both
 * trigger a redraw through getView, which picks the pressed or unpressed image from the flag.
 */
package com.valsalor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.bean.RecentBean;
import com.valsalor.utils.BaseTools;
import com.yipai.realestate.R;

import java.util.List;

/**
 * 最近联系人Adapter
 */
public class RecentAdapter extends BaseAdapter {
    LayoutInflater mLayoutInflater;
    int mitemLayoutId;
    Context mcontext;
    List<RecentBean> mcalllogListData;
    /**
     * One flag per list entry, all false at start; its length is fixed when the adapter is built.
     */
    private boolean[] selector;
    private boolean hideSelector;

    public RecentAdapter(Context context, List<RecentBean> calllogListData,
                         int itemLayoutId, boolean hideSelector) {
        mcontext = context;
        mcalllogListData = calllogListData;
        mitemLayoutId = itemLayoutId;
        mLayoutInflater = LayoutInflater.from(mcontext);
        this.hideSelector = hideSelector;
        selector = new boolean[mcalllogListData.size()];
        for (int i = 0; i < mcalllogListData.size(); i++) {
            selector[i] = false;
        }
    }

    @Override
    public int getCount() {
        return mcalllogListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mcalllogListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode rather than its position.
        return mcalllogListData.get(position).hashCode();
    }

    /**
     * Flips the flag at position and returns the live array, not a copy; for flags [false, false,
     * false], getSelect(1) leaves [false, true, false].
     */
    public boolean[] getSelect(int position) {

        if (selector[position]) {
            selector[position] = false;
        } else {
            selector[position] = true;
        }
        notifyDataSetChanged();

        return selector;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecentItemHolder holder;

        if (convertView == null) {
            holder = new RecentItemHolder(this);
            convertView = mLayoutInflater.inflate(R.layout.recent_list_item,
                    null);
            holder.numberText = (TextView) convertView
                    .findViewById(R.id.call_log_item_number);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.call_log_item_date);
            holder.selectorImage = (ImageView) convertView
                    .findViewById(R.id.pai_personal_recent_item_selector);
            convertView.setTag(holder);
        } else {
            holder = (RecentItemHolder) convertView.getTag();
        }

        RecentBean entity = mcalllogListData.get(position);

        // hideSelector is fixed at construction; when true it hides the check image on every row.
        if (hideSelector) {
            holder.selectorImage.setVisibility(View.GONE);
        } else {
            holder.selectorImage.setVisibility(View.VISIBLE);
        }

        if (selector[position]) {
            // Every bind of a selected row keeps the soft keyboard open.
            InputMethodManager manager = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity, since it is cast to one to find the focused view.
            manager.showSoftInput(((Activity) mcontext).getCurrentFocus(), InputMethodManager.SHOW_FORCED);
            holder.selectorImage
                    .setImageResource(R.drawable.pai_personal_contacts_item_pressed);
        } else {
            holder.selectorImage
                    .setImageResource(R.drawable.pai_personal_contacts_item_unpressed);
        }

        // A null name falls back to the number; an empty name is still used as the name.
        if (entity.getName() != null) {
            holder.numberText.setText(entity.getName());
        } else {
            holder.numberText.setText(entity.getNumber());
        }
        holder.dateText.setText(BaseTools.getDateToString(entity.getDate()));
        return convertView;
    }

    /**
     * Clears every selection flag and redraws, leaving the array length unchanged.
     */
    public void notifyData() {
        for (int i = 0; i < selector.length; i++) {
            selector[i] = false;
        }
        notifyDataSetChanged();

    }

}
