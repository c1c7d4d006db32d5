/*
 * Animates the preview view of a SlidingActivity as its panel slides, and finishes the activity
 * once the panel is fully slid. API 11 and up uses View's own property setters, and older versions
 * use ViewHelper with the same values.
 */
package com.valsalor.wedget.SlideActivity;

import android.os.Build;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 滑动监听
 */
class PanelScaleListener extends SimplePanelSlideListener {
    final SlidingActivity mActivity;

    PanelScaleListener(SlidingActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        int version = Build.VERSION.SDK_INT;
        // An offset of 0 or below only restores the 0.85 resting scale, leaving alpha and
        // translation as they were.
        if (slideOffset <= 0) {
            if (version >= 11) {
                mActivity.mPreviewView.setScaleX(0.85f);
                mActivity.mPreviewView.setScaleY(0.85f);
            } else {
                ViewHelper.setScaleX(mActivity.mPreviewView, 0.85f);
                ViewHelper.setScaleY(mActivity.mPreviewView, 0.85f);
            }
        } else if (slideOffset < 1){
            // Scale rises linearly from 0.85 to 1: offset 0.5 gives 0.925, with alpha 0.5 and a
            // translation of half of mSlideDistance.
            float scale = 0.85f + (Math.abs(slideOffset) * (1 - 0.85f));
            if (version >= 11){
                mActivity.mPreviewView.setAlpha(slideOffset);
                mActivity.mPreviewView.setTranslationX(mActivity.mSlideDistance * (1 - slideOffset));
                mActivity.mPreviewView.setScaleX(scale);
                mActivity.mPreviewView.setScaleY(scale);
            } else {
                ViewHelper.setAlpha(mActivity.mPreviewView, slideOffset);
                ViewHelper.setTranslationX(mActivity.mPreviewView, mActivity.mSlideDistance * (1 - slideOffset));
                ViewHelper.setScaleX(mActivity.mPreviewView, scale);
                ViewHelper.setScaleY(mActivity.mPreviewView, scale);
            }
        } else {
            // At offset 1 or more, the preview is reset to full size in place, and the activity
            // then finishes with no transition animation, since both animation resources are 0.
            if (version >= 11) {
                mActivity.mPreviewView.setScaleX(1.0f);
                mActivity.mPreviewView.setScaleY(1.0f);
                mActivity.mPreviewView.setAlpha(1.0f);
                mActivity.mPreviewView.setTranslationX(0.0f);
            } else {
                ViewHelper.setScaleX(mActivity.mPreviewView, 1.0f);
                ViewHelper.setScaleY(mActivity.mPreviewView, 1.0f);
                ViewHelper.setAlpha(mActivity.mPreviewView, 1.0f);
                ViewHelper.setTranslationX(mActivity.mPreviewView, 0.0f);
            }
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }
}
