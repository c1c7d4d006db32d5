/*
 * AndroidAnnotations bean adapter that shows one EntityAddAllPhotoItemView per room entity. Each
 * entity is paired by index with a path map whose "currentPic" value is the photo shown.
 * appendList supplies the items together with the database, house id and screen width that each
 * view is built with.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.view.adapter.EntityAddAllPhotoItemView;
import com.valsalor.view.adapter.EntityAddAllPhotoItemView_;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class AddAllPhotoAdapter extends BaseAdapter {

    @RootContext
    Context context;
    int house_detail_id;
    DatabaseHelper database;
    List<Object> list = new ArrayList<Object>();
    List<Map<String, String>> listPath = new ArrayList<Map<String, String>>();

    int screenWidth;

    public void appendList(List<Object> list, int house_detail_id, List<Map<String, String>> listPath, DatabaseHelper database, int screenWidth) {
        // A batch is skipped only when every element is already present. A partly overlapping
        // batch is appended whole, duplicates included.
        if (list != null && list.size() > 0 && !this.list.containsAll(list)) {
            this.list.addAll(list);
        }
        if (listPath != null && listPath.size() > 0 && !this.listPath.containsAll(listPath)) {
            this.listPath.addAll(listPath);
        }
        // These values apply to views built or reset afterwards, including rows already on screen
        // once notifyDataSetChanged redraws them.
        this.database = database;
        this.house_detail_id = house_detail_id;
        this.screenWidth = screenWidth;
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        listPath.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // Entries must be EntityHomeDetail, and listPath needs an entry at the same index, or this
        // call throws.
        EntityHomeDetail entity = (EntityHomeDetail) list.get(arg0);
        String path = listPath.get(arg0).get("currentPic");
        EntityAddAllPhotoItemView view;
        // Recycled views are reset to the new room instead of being rebuilt.
        if (arg1 == null) {
            view = EntityAddAllPhotoItemView_.build(context, database, house_detail_id, entity, path, screenWidth);
        } else {
            view = (EntityAddAllPhotoItemView) arg1;
            view.reSetRoom(house_detail_id, entity, path);
        }
        return view;
    }

}
