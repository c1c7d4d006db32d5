/*
 * Draws a vertical strip of 27 index letters ("#" then A to Z) and scrolls a ListView to the first
 * row for the letter under the finger. Before any touch, the caller must supply the list with
 * setListView, the letter-to-row map with setAlphaIndexer, the strip height with setHight and a
 * hint TextView with init; onTouchEvent reads all four. Touch down and up post show and hide
 * runnables on the Handler that init creates, and choose holds the highlighted letter index that
 * onDraw reads.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.yipai.realestate.R;

import java.util.HashMap;

/**
 * 右侧字母快速索引栏
 */
public class QuickAlphabeticBar extends ImageButton {
    // 字母索引表
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    // 边栏字母提示框
    TextView mDialogText;
    private Handler mHandler;
    private ListView mList;
    /**
     * Height used to map a touch y to a letter; it is set apart from the drawn height, so the two
     * line up only when they agree.
     */
    private float mHight;
    private HashMap<String, Integer> alphaIndexer;
    Paint paint = new Paint();
    boolean showBkg = false;
    int choose = -1;

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QuickAlphabeticBar(Context context) {
        super(context);
    }

    public float getHight() {
        return mHight;
    }

    public void init(TextView dialogText) {
        mDialogText = dialogText;
        mDialogText.setVisibility(View.INVISIBLE);
        mHandler = new Handler();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // Integer division gives each letter a slot: with height 540 each slot is 20 pixels, and
        // letter i has its baseline at the slot's bottom, (i + 1) * 20, so "A" sits at 40.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.myblue));
            paint.setTextSize(20);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);

            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.myblue));
                paint.setFakeBoldText(true);
            }

            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset clears the chosen letter's fake bold so the next letter starts plain; the loop
            // sets every paint property again.
            paint.reset();

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // With mHight 540 each slot is 20, so a touch at y = 45 gives c = 2, which is "B".
        final int c = (int) (y / (mHight / letters.length));

        if (c > -1 && c < letters.length) {
            String key = letters[c];
            if (alphaIndexer.containsKey(key)) {
                int pos = alphaIndexer.get(key);
                // Header rows come before the data rows, so the target row is shifted by their
                // count.
                if (mList.getHeaderViewsCount() > 0) {
                    mList.setSelectionFromTop(pos + mList.getHeaderViewsCount(),
                            0);
                } else {
                    mList.setSelectionFromTop(pos, 0);
                }
                mDialogText.setText(letters[c]);
            }

        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                showBkg = true;

                // Only indexes 1 to 26 move the highlight; index 0 and out-of-range touches leave
                // choose as it was.
                if (oldChoose != c && c > 0 && c < letters.length) {
                    choose = c;
                    invalidate();
                }

                if (mHandler != null) {
                    mHandler.post(new AlphabeticBarShowRunnable(this));
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && c > 0 && c < letters.length) {

                    choose = c;
                    invalidate();
                }

                break;
            // Lifting the finger sets choose to -1, so no letter counts as chosen on the next
            // draw.
            case MotionEvent.ACTION_UP:
                showBkg = false;
                choose = -1;

                if (mHandler != null) {
                    mHandler.post(new AlphabeticBarHideRunnable(this));
                }
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
        this.alphaIndexer = alphaIndexer;
    }

    public void setHight(float hight) {
        mHight = hight;
    }

    public void setListView(ListView mList) {
        this.mList = mList;
    }

}
