/*
 * Receives the result of an asynchronous contacts query, builds a ContactBean for each cursor row
 * and shows them in a ListView through a fresh ContactsAdapter tied to a QuickAlphabeticBar.
 * onQueryComplete keeps the full result in contacts and contactsById. filter searches that full
 * list and rebuilds the adapter from the matches. The selection methods and getContacts work on
 * whichever adapter showContacts built last, so they need a completed query first.
 */
package com.valsalor.adapter;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.bean.ContactBean;
import com.valsalor.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现联系人信息的查询
 *
 */
public class ContactsQueryHandler extends AsyncQueryHandler {

    /**
     * Null until showContacts first runs; the selection methods read and write its selector array.
     */
    public ContactsAdapter adapter;
    private Context context;
    private boolean checkable;
    /**
     * Full result of the last query; filter searches this, not the subset currently shown.
     */
    private List<ContactBean> contacts;//查询结果封装实体bean类
    private ListView listView;

    private TextView countView;//查询的显示结果

    String[] contactProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
            ContactsContract.CommonDataKinds.Phone._ID
    };

    String[] phoneProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.TYPE
    };
    private QuickAlphabeticBar alphabeticBar;

    /**
     * Built alongside contacts; a repeated contact id keeps the bean from the later row.
     */
    private Map<Integer, ContactBean> contactsById = null;


    /**
     * cr goes to AsyncQueryHandler, which calls onQueryComplete when a query started on this
     * handler finishes.
     */
    public ContactsQueryHandler(final ContentResolver cr, Context context,
                                TextView countView, ListView listView, QuickAlphabeticBar alphabeticBar,
                                boolean checkable) {
        super(cr);
        this.context = context;
        this.countView = countView;
        this.listView = listView;
        this.alphabeticBar = alphabeticBar;
        this.checkable = checkable;
    }


    /**
     * Each call replaces the list's adapter, then links the alphabet bar to the count view and the
     * list. getHeight is 0 before layout, a case initHeight can fill in later.
     */
    private void showContacts(List<ContactBean> contsacts) {
        //创建自己定义的ContactAdapter
        adapter = new ContactsAdapter(context, contsacts, alphabeticBar,
                checkable);
        listView.setAdapter(adapter);

        alphabeticBar.init(countView);
        alphabeticBar.setListView(listView);
        alphabeticBar.setHight(alphabeticBar.getHeight());
        alphabeticBar.setVisibility(View.VISIBLE);
    }

    /**
     * True when every character of pattern occurs somewhere in string, in any order. For string
     * "zhang san" and pattern "zs", both 'z' and 's' are found, so the result is true; "sz" gives
     * the same, and an empty pattern is true.
     */
    private boolean containsAllChars(String string, String pattern) {
        boolean ret = false;
        for (int i = 0; i < pattern.length(); i++) {
            String tmp = pattern.charAt(i) + "";
            if (!string.contains(tmp)) {
                return false;
            }
        }
        ret = true;
        return ret;
    }

    public void selectAll() {
        boolean[] mSelector = adapter.getSelector();
        for (int i = 0; i < mSelector.length; i++) {
            mSelector[i] = true;
        }
        adapter.setSelector(mSelector);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lower-cases the query and keeps each contact whose number or name contains it, or whose sort
     * key holds all its characters. If nothing matches, the shown list stays as it was instead of
     * going empty.
     */
    public void filter(String filterStr) {
        List<ContactBean> mSortList = new ArrayList<ContactBean>();
        filterStr = filterStr.toLowerCase();
        for (int i = 0; i < contacts.size(); i++) {
            ContactBean contact = contacts.get(i);
            String sortKey = contact.getSortKey().trim().toLowerCase();
            if (contact.getPhoneNum().trim().toLowerCase().contains(filterStr)
                    || contact.getDisplayName().trim().toLowerCase().contains(filterStr)
                    || containsAllChars(sortKey, filterStr)) {
                mSortList.add(contact);
            }
        }
        if (mSortList.size() > 0) {
            showContacts(mSortList);
        }
    }

    /**
     * Reads the current adapter, not contacts.
     */
    public List<ContactBean> getContacts() {
        return adapter.getList();
    }

    /**
     * Flips the flag at pos, writes the array back, redraws and returns it; pos must be a valid
     * index into the selector.
     */
    public boolean[] toggleSelection(int pos) {
        boolean[] mSelector = adapter.getSelector();
        if (mSelector[pos]) {
            mSelector[pos] = false;
        } else {
            mSelector[pos] = true;
        }
        adapter.setSelector(mSelector);
        adapter.notifyDataSetChanged();
        return mSelector;
    }

    public void deselectAll() {
        boolean[] mSelector = adapter.getSelector();
        for (int i = 0; i < mSelector.length; i++) {
            mSelector[i] = false;
        }
        adapter.setSelector(mSelector);
        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {

        if (adapter.getSelector() != null
                || !adapter.getSelector().equals("")) {
            boolean[] mSelector = adapter.getSelector();
            for (int i = 0; i < mSelector.length; i++) {
                mSelector[i] = false;
            }
            adapter.setSelector(mSelector);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the bar's height only while getHight is still 0, so an earlier non-zero value is never
     * overwritten.
     */
    public void initHeight(int height) {
        if (alphabeticBar.getHight() == 0) {
            alphabeticBar.setHight(height);
        }

    }

    /**
     * 实现异步查询的实现方法
     */
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor c) {
        // Fresh collections on each completion, so a repeated query replaces the old result
        // instead of adding to it.
        contactsById = new HashMap<Integer, ContactBean>();
        contacts = new ArrayList<ContactBean>();
        int rowNum = 0;

        //这里Cursor 获取游标，一个接口，如果使用遍历获取每行的值，使用moveToFirse() 方法，大总是将指针定位在第一行
        //将指针定位在第一行之后，使用for循环，或者枚举来遍历获取
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            rowNum = c.getCount();
            //通过遍历获取id
            for (int row = 0; row < rowNum; row++) {
                //将指针定位在指定位置上
                c.moveToPosition(row);
                // Columns are read by fixed position 1 to 6 (name, number, sort key, id, photo id,
                // lookup key), so the cursor's query must project them in that order.
                String contactName = c.getString(1);
                String phoneNumber = c.getString(2);
                String sortKey = c.getString(3);
                int contactId = c.getInt(4);
                Long photoId = c.getLong(5);
                String lookUpKey = c.getString(6);

                //创建联系人对象，将适配器提供给的数据封装对象
                ContactBean contact = new ContactBean();
                contact.setDisplayName(contactName);
                //strip separators so the stored number compares equal to search input
                contact.setPhoneNum(phoneNumber.replaceAll("-", "").replaceAll(" ", ""));
                contact.setSortKey(sortKey);
                contact.setContactId(contactId);
                contact.setPhotoId(photoId);
                contact.setLookUpKey(lookUpKey);
                contacts.add(contact);

                contactsById.put(contactId, contact);
            }
            if (contacts.size() > 0) {
                Log.e("dawn", "list.size=" + contacts.size());

            }
        } else {

            Log.e("dawn", "list.size==0");
        }

        //先将联系人显示到ListView上

        showContacts(contacts);

        // The beans hold values copied out of the cursor, so closing it after display leaves the
        // list intact.
        if (c != null) {
            c.close();
        }

        // Also reached for a null or empty cursor, so the progress dialog ends then too.
        ProgressDialogUtil.stopProgressBar();
    }

}
