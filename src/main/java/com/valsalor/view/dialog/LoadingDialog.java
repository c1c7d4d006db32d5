/*
 * Loading dialog showing an image, optionally frame-animated, above a message. The animation
 * starts in show and stops in dismiss, and setLoadingImage can swap the image at any time. The
 * message-only constructor uses the transparent loading style and the white loading animation.
 */
package com.valsalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yipai.realestate.R;

public class LoadingDialog extends Dialog {
    
    ImageView progressImage;
    TextView progressText;
    AnimationDrawable animation;
    
    public LoadingDialog(Context context,int theme,boolean isAnimation,int image) {
        super(context,theme); 
        View view = LayoutInflater.from(context).inflate(R.layout.loading, null);
        progressImage = (ImageView)view.findViewById(R.id.img_loadind_progress);
        progressText = (TextView)view.findViewById(R.id.loadind_progress);      
        // When isAnimation is true, image must name an animation-list drawable, or the cast throws
        // ClassCastException.
        if (isAnimation) {
            animation = (AnimationDrawable) context.getResources().getDrawable(image);
            progressImage.setImageDrawable(animation);               
        }else{
            progressImage.setImageResource(image);
        }
        setContentView(view);
    }
    public LoadingDialog(Context context,String message) {
        this(context,R.style.loading_dialog_tran,true,R.drawable.bg_loading_white);
        setMessage(message);
    }
    public void setMessage(String message){
        progressText.setText(message);
    }
    /**
     * 设置loading动画
     * @param isAnimation
     * @param image
     */
    public void setLoadingImage(boolean isAnimation,int image){
        // The old animation is stopped before it is replaced, and the new one starts at once
        // whether or not the dialog is showing.
        if (animation!=null&&animation.isRunning()) {
            animation.stop();
        }
        if (isAnimation) {
            animation = (AnimationDrawable) getContext().getResources().getDrawable(image);
            progressImage.setImageDrawable(animation);
            if (animation!=null&&!animation.isRunning()) {
                animation.start();
            }
        } else {
            progressImage.setImageResource(image);
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        if (animation!=null&&animation.isRunning()) {
            animation.stop();
        }
    }
    
    @Override
    public void show() {
        super.show();
        // Started only after super.show, so the frames run once the drawable is on a shown window;
        // the isRunning check avoids restarting a running animation.
        if (animation!=null&&!animation.isRunning()) {
			animation.start();
		}
    }   
}
