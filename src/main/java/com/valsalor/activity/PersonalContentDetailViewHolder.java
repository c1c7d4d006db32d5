/*
 * Holds a row's child views so the adapter looks them up once at inflation and reuses them
 * whenever the row is recycled.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.TextView;

class PersonalContentDetailViewHolder {
    /** 名字 */
    TextView nameView;
    /** 电话号码 */
    TextView telephoneView;
    /** 查看次数 */
    TextView countView;
    View topView;
    View buttonView;
 final PersonalContentDetailAdapter adapter;

PersonalContentDetailViewHolder(PersonalContentDetailAdapter adapter){
    this.adapter=adapter;
}
}
