/*
 * Shows a caller-supplied view as a dialog of a given pixel size, anchored at the bottom of the
 * screen. The three-argument constructor applies the BottomDialog style. showAtLocation only calls
 * show, so its arguments never move the dialog and placement comes from the constructor.
 */
package com.valsalor.view;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yipai.realestate.R;

public class BottomDialog extends Dialog {
    private String tag = "BottomDialog";


    public BottomDialog(View view, int width, int height) {
        this(view, width, height, R.style.BottomDialog);
    }

    public BottomDialog(View view, int width, int height, int theme) {
        super(view.getContext(), theme);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Runs after setAttributes and replaces the CENTER gravity set above, so the window's
        // final gravity is BOTTOM.
        window.setGravity(Gravity.BOTTOM);
    }

    public void setCanceledOnTouch(boolean flag) {
    }

    public void setAnimationStyle(int resId) {
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        show();
    }

    public void setBackgroundImage(Drawable resId) {
    }
}
