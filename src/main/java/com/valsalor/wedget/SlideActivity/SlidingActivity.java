/*
 * Wraps every layout given to setContentView in a sliding frame. slide_layout becomes the window
 * content, the requested layout fills its content_view, and the SlidingLayout gets a shadow, a
 * transparent fade color and a PanelScaleListener. Preview image bytes from the launching intent
 * are decoded into iv_preview at 0.85 scale; when they are missing or cannot be decoded, sliding
 * is turned off.
 */
package com.valsalor.wedget.SlideActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.yipai.realestate.R;

public class SlidingActivity extends FragmentActivity {
    
    
    /**
     * 是否填充高度
     */
    private boolean mFullHeightContent = false;
    /**
     * 预览图
     */
    View mPreviewView;
    /**
     * 预览图bitmap
     */
    Bitmap mPreviewBitmap;
    /**
     * 滑动距离
     */
    float mSlideDistance;

    @SuppressLint("NewApi")
    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(R.layout.slide_layout);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Half of the 15% of width lost at 0.85 scale: a 1080 px wide screen gives 1080 * 0.15 / 2
        // = 81 px, which PanelScaleListener multiplies by 1 - offset.
        mSlideDistance = (metrics.widthPixels * (1 - 0.85f)) / 2;

        mPreviewView = findViewById(R.id.iv_preview);

        // A null root means the inflated layout's own root layout params are ignored, and the
        // full-size params below apply instead.
        View newContent = inflater.inflate(layoutResID, null);
        FrameLayout slidingContentLayout = (FrameLayout) findViewById(R.id.content_view);
        mFullHeightContent = true;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        // With mFullHeightContent true, the top margin is 0; the other branch would give 48 dp
        // rounded, for example 96 px at density 2.
        params.setMargins(0, mFullHeightContent ?
                0 : (int) (48f*metrics.density+0.5f), 0, 0);
        slidingContentLayout.addView(newContent, params);

        SlidingLayout mPanelScaleView = (SlidingLayout) findViewById(R.id.slide_layout);
        mPanelScaleView.setShadowResource(R.drawable.sliding_back_shadow);
        mPanelScaleView.setSliderFadeColor(0x00000000);
        mPanelScaleView.setPanelSlideListener(new PanelScaleListener(SlidingActivity.this));
        //获取图片
        Intent intent = getIntent();
        byte[] bis = intent.getByteArrayExtra(ActivityLauncher.EXTRA_PREVIEW_IMAGE);
        // A null or empty extra disables sliding and returns before decoding.
        if (bis == null || bis.length <= 0) {
            mPanelScaleView.setSlideable(false);
            return;
        }
        try {
            mPreviewBitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            if (mPreviewBitmap != null) {
                ((ImageView) mPreviewView).setImageBitmap(mPreviewBitmap);
                if (Build.VERSION.SDK_INT >= 11) {
                    mPreviewView.setScaleX(0.85f);
                    mPreviewView.setScaleY(0.85f);
                } else {
                    ViewHelper.setScaleX(mPreviewView, 0.85f);
                    ViewHelper.setScaleY(mPreviewView, 0.85f);
                }
            } else {
                // decodeByteArray returns null for bytes it cannot decode, and sliding is then
                // disabled too.
                mPanelScaleView.setSlideable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the field is cleared; the ImageView keeps its own reference to the decoded
            // bitmap.
            if (mPreviewBitmap != null && !mPreviewBitmap.isRecycled()) {
                mPreviewBitmap = null;
            }
        }
    }

    private int mPendingRequestCode = -1;
}
