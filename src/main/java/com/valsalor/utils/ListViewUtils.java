/*
 * Gives a ListView a fixed height that fits all its items at once.
 */
package com.valsalor.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    // 根据所有子项的高度设置ListView的高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {

            View listItem = listAdapter.getView(i, null, listView);
            // Zero specs mean unspecified, so each item reports its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers only sit between items: three items of 100 px with 2 px dividers give 304.
        params.height = totalHeight + listView.getDividerHeight()
                * (listAdapter.getCount() - 1);// 数据的间隔距离
        listView.setLayoutParams(params);
    }
}
