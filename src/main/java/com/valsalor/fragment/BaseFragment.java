/*
 * Base fragment that keeps the host activity and starts other activities through SlideLauncher. It
 * also shows toasts and a repeat-login dialog, and turns visibility-hint changes into show and
 * hide hooks. The activity field is set in onAttach, so every helper that uses it needs the
 * fragment to be attached first.
 */
package com.valsalor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.valsalor.wedget.SlideActivity.SlideLauncher;
import com.yipai.realestate.R;

public class BaseFragment extends Fragment {

    public Activity activity;

    private boolean isLoaded = false;
    // 用户可见
    protected boolean userVisible;

    /**
     * 实现类似于Activity的方法startActivity并finish()
     */
    public void startFinish(Class<?> cls) {
        // Example: startFinish(X.class) launches X with no extras and type 0, then finishes the
        // host activity.
        finishAndStart(cls, null, 0);
    }

    /**
     * the method of start a Activity with SlideLauncher
     */
    public void startActivityWithSlide(Class<?> cls, Bundle bundle, int type) {
        // The intent is built from getActivity() while the launch uses the activity field; either
        // branch hands type to SlideLauncher.launch unchanged.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (type == 0) {
            SlideLauncher.launch(activity, intent, 0);
        } else {
            SlideLauncher.launch(activity, intent, type);
        }

    }

    /**
     * the method of start and finish a Activity with SlideLauncher
     */
    public void finishAndStart(Class<?> cls, Bundle bundle, int type) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (type == 0) {
            SlideLauncher.launch(activity, intent, 0);
        } else {
            SlideLauncher.launch(activity, intent, type);
        }
        activity.finish();
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void dispatchShow() {
        onFragmentShow();
    }

    /**
     * Empty hooks for subclasses to override; setUserVisibleHint calls onFragmentHide directly and
     * reaches onFragmentShow through dispatchShow.
     */
    protected void onFragmentHide() {
    }

    protected void onFragmentShow() {
    }

    /**
     * 重复登录弹窗
     */
    public void showRepeatLoginDialog() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.pai_repeat_login_dialog, null);
        // setCancelable(false) blocks the back key, and setCanceledOnTouchOutside(false) blocks
        // outside taps, so neither closes the dialog.
        final Dialog dialog = new AlertDialog.Builder(activity)
                .setView(view).setCancelable(false).create();
        Button btnCertain = (Button) view
                .findViewById(R.id.pai_repeat_login_certain);
        btnCertain.setOnClickListener(new LogoutClickListener(BaseFragment.this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void onAttach(Activity activity) {
        // Stored before super.onAttach, so subclasses can rely on activity from onCreate onward.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Fragment's default returns null, which lets the generated subclasses inflate their own
        // layouts.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("NewApi")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it. True sets userVisible and runs the show
        // hook; false clears it and runs the hide hook.
        if (getUserVisibleHint()) {
            userVisible = true;
            dispatchShow();
        } else {
            userVisible = false;
            onFragmentHide();
        }
    }
}
