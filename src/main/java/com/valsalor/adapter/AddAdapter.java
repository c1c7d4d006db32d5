/*
 * List adapter for room rows: one row per name in numberList, each with a NumberSelector_, plus
 * one trailing "add room" row. Selectors are kept in numberSelectorList, keyed by position, so a
 * newly built row can take over the previous row's selected number. removeItem re-keys that map
 * when a row is deleted, and the deletion flag controls the delete icons on rows past the fifth.
 */
package com.valsalor.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.view.NumberSelector_;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddAdapter extends BaseAdapter {

    /**
     * Map from position to selector for the live rows. It is public so callers can read the chosen
     * numbers, and removeItem returns this same instance.
     */
    public HashMap<Integer, NumberSelector_> numberSelectorList = new HashMap<Integer, NumberSelector_>();

    /**
     * Scratch map that removeItem uses to build the shifted keys before copying them back.
     */
    HashMap<Integer, NumberSelector_> nsl = new HashMap<Integer, NumberSelector_>();
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> numberList;
    private AlertDialog delalertDialog;
    private boolean is_delroom = false;

    public AddAdapter(Context context, ArrayList<String> numberList) {
        this.mContext = context;
        this.numberList = numberList;
        inflater = LayoutInflater.from(context);
    }

    public void uploadList(ArrayList<String> numberList) {
        this.numberList = numberList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra slot holds the trailing "add room" row, so an empty list still shows that row.
        return (numberList.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("TAG", "AddAdapter arg0:" + position);
        // A new row is inflated on every call and convertView is never reused, so each call also
        // replaces the selector stored for its position.
        View view = inflater.inflate(R.layout.pai_add_main_item, null);
        AddViewHolder addViewHolder = new AddViewHolder(this);
        addViewHolder.label = (TextView) view.findViewById(R.id.pai_add_main_item_textview);
        addViewHolder.numberSelector = (NumberSelector_) view.findViewById(R.id.pai_add_main_item_wheel);
        addViewHolder.imageView = (ImageView) view.findViewById(R.id.pai_add_main_item_add);

        view.setTag(addViewHolder);

        if (position < numberList.size()) {
            // A row is filled only when it is being added as the parent's next child. Otherwise a
            // blank, untagged row is returned in its place.
            if (parent.getChildCount() == position) {
                Log.e("TAG", "AddAdapter numberList.get(arg0):" + numberList.get(position));
                addViewHolder.label.setText(numberList.get(position));
                Log.e("numberList.get(arg0", "numberList.get(arg0)......." + numberList.get(position) + "=" + position);
                // Rows at index 5 and above show the delete icon only while deletion mode is on.
                // The first five rows keep their layout default.
                if (position > 4) {
                    if (is_delroom) {
                        addViewHolder.numberSelector.numberDelImg.setVisibility(View.VISIBLE);
                    } else {
                        addViewHolder.numberSelector.numberDelImg.setVisibility(View.GONE);
                    }
                }
                // Copies the old selector's number into the new one before replacing the map
                // entry, so a selection survives re-rendering.
                if (numberSelectorList.get(position) != null) {
                    addViewHolder.numberSelector.setSelectorNumber(numberSelectorList.get(position).getSelectorNumber());
                }
                numberSelectorList.put(position, addViewHolder.numberSelector);
            } else {
                view = inflater.inflate(R.layout.pai_add_main_item, null);
            }
        } else {
            // trailing "add room" entry
            addViewHolder.label.setVisibility(View.VISIBLE);
            addViewHolder.label.setText("添加房间");
            addViewHolder.numberSelector.setVisibility(View.GONE);
            addViewHolder.imageView.setVisibility(View.VISIBLE);

        }
        return view;
    }

    /**
     * Example: keys {0,1,2,3} with clicked_pos 1 give {0,1,2}, where old 2 becomes 1 and old 3
     * becomes 2, and the clicked entry is dropped. The result replaces the contents of
     * numberSelectorList rather than the map object.
     */
    public HashMap<Integer, NumberSelector_> removeItem(HashMap<Integer, NumberSelector_> nsl, int clicked_pos) {
        Log.d("ZZZ", "post--" + clicked_pos);
        this.nsl.clear();

        // shift the entries after the removed position down by one
        for (Map.Entry<Integer, NumberSelector_> entry : nsl.entrySet()) {
            Log.i("ZZZ", "item.getKey()-->" + entry.getKey());
            if (entry.getKey() != clicked_pos) {
                if (entry.getKey() > clicked_pos) {
                    this.nsl.put(entry.getKey() - 1, entry.getValue());
                } else if (entry.getKey() < clicked_pos) {
                    this.nsl.put(entry.getKey(), entry.getValue());
                }
            }
        }
        this.numberSelectorList.clear();
        for (Map.Entry<Integer, NumberSelector_> entry : this.nsl.entrySet()) {
            Log.i("ZZZ", "item.getKey()-->" + entry.getKey());
            this.numberSelectorList.put(entry.getKey(),
                    entry.getValue());
        }
        return numberSelectorList;
    }

    /**
     * This does not refresh the list, so the flag takes effect only when getView next runs.
     */
    public void setDelRoomStuas(boolean is_del) {
        this.is_delroom = is_del;
    }

}
