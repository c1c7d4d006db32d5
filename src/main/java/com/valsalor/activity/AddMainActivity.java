package com.valsalor.activity;

import com.yipai.realestate.R;

import org.androidannotations.annotations.EActivity;

/**
 * 旧的添加户型界面，只剩布局；添加户型由fragment.Activity_Add完成
 */
@EActivity(R.layout.fragment_add)
public class AddMainActivity extends BaseActivity {
}
