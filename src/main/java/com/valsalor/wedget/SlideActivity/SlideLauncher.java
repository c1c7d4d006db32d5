package com.valsalor.wedget.SlideActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * EXTRA_PREVIEW_IMAGE is the key for the JPEG screenshot bytes read by SlidingActivity.
 */
public class SlideLauncher {
    //放置图片的字符串
    public static String EXTRA_PREVIEW_IMAGE = "preview_image";

    static ByteArrayOutputStream sPreviewStream = null;
    static Bitmap sPreviewBitmap = null;

    /**
     * Captures and launches at once on the calling thread. The context must be an Activity.
     */
    public static void launch(Context context, Intent intent, int requestCode) {
        launchDelayed(context, intent, 0, requestCode);
    }
    
    public static void launchDelayed(Context context, Intent intent, long delay, int requestCode) {
        // The launch is posted to the main looper, whichever thread took the screenshot.
        Handler handler = new Handler(Looper.getMainLooper());

        Runnable launchRunnable = new LaunchRunnable(requestCode, context, intent);
        Runnable screenshotRunnable = new ScreenshotRunnable(context, intent,
                handler, launchRunnable);

        // With a delay, the capture runs on a new background thread. The launch itself is always
        // posted to the main looper.
        if (delay > 0) {
            // 延迟后在单独的线程中截图并启动
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            // The context is held until the delay has passed.
            executor.schedule(screenshotRunnable,
                    delay, TimeUnit.MILLISECONDS);
            // shutdown() still lets the one scheduled capture run, then the executor's thread
            // ends.
            executor.shutdown();
        } else {
            // If the capture throws out of run, the launch is never posted.
            try {
                // A delay of 0 or less captures synchronously on the calling thread.
                screenshotRunnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
