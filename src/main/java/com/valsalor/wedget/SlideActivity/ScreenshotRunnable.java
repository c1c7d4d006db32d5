/*
 * Captures the current activity's content view into a bitmap, compresses it as JPEG at quality 70
 * into the shared SlideLauncher stream, and stores the bytes in the intent under
 * SlideLauncher.EXTRA_PREVIEW_IMAGE. It then posts the callback on the handler. A failure inside
 * the try is printed and the callback is still posted, leaving the intent without the extra.
 */
package com.valsalor.wedget.SlideActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ScreenshotRunnable implements Runnable {

    private final Context mContext;
    private final Intent mIntent;
    private final Handler mHandler;
    private final Runnable mCallback;

    ScreenshotRunnable(Context context, Intent intent, Handler handler, Runnable callback) {
        mContext = context;
        mIntent = intent;
        mHandler = handler;
        mCallback = callback;
    }

    @Override
    public void run() {
        // mContext must be an Activity; this cast sits outside the try, so a failure here skips
        // the callback.
        View view = ((Activity)mContext).findViewById(android.R.id.content);

        try {
            //创建一张与内容视图同样大小的图片
            //whith 生成bitmap宽度 height 生成bitmap的高度 config 生成bitmap配置参数
            SlideLauncher.sPreviewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            //创建一个画布，绘制sPreviewBitmap
            view.draw(new Canvas(SlideLauncher.sPreviewBitmap));

            SlideLauncher.sPreviewStream = new ByteArrayOutputStream();
            //将sPreviewBitmap压缩为JPEG格式，生成byte数组
            //输入100不压缩，数字越小，压缩的比例越大
            SlideLauncher.sPreviewBitmap.compress(Bitmap.CompressFormat.JPEG, 70, SlideLauncher.sPreviewStream);
            mIntent.putExtra(SlideLauncher.EXTRA_PREVIEW_IMAGE, SlideLauncher.sPreviewStream.toByteArray());
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (SlideLauncher.sPreviewStream != null) {
                    SlideLauncher.sPreviewStream.close();
                }
                // Only the static reference is dropped; the bitmap itself is not recycled.
                if (SlideLauncher.sPreviewBitmap != null && !SlideLauncher.sPreviewBitmap.isRecycled()) {
                    SlideLauncher.sPreviewBitmap = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mHandler.post(mCallback);
    }
}
