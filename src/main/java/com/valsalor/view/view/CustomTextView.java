package com.valsalor.view.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView to automatically shrink the font size as necessary to fit available
 * width.
 */
public class CustomTextView extends TextView {

    // Default minimum and maximum text sizes for this text view
    private static float DEFAULT_MIN_TEXT_SIZE = 8;
    private static float DEFAULT_MAX_TEXT_SIZE = 20;

    // Off screen paint used to measure text
    private Paint testPaint;

    // Maximum text size for this text view
    private float maxTextSize;

    // Minimum text size for this text view
    private float minTextSize;


    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    private void initialise(){

        testPaint = new Paint();
        // This is a separate copy of the view's paint, so trial sizes are measured without
        // changing the drawn text.
        testPaint.set(this.getPaint());

        // max size defaults to the intially specified text size unless it is too small
        maxTextSize = this.getTextSize();
        // A starting size at or below 8px is replaced with 20px, so the search always begins above
        // the minimum.
        if (maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
            maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        }

        minTextSize = DEFAULT_MIN_TEXT_SIZE;
    }

    /*
     * Re size the font so the specified text fits in the text box assuming the text box is the
     * specified width.
     */
    private void refitText(String text, int textWidth) {

        // Width is 0 before the first layout, for example when text is set during construction. In
        // that case sizing waits for onSizeChanged.
        if (textWidth <= 0){
            return;
        }

        // Padding is removed before measuring. Example: width 300 with 10px padding on each side
        // gives 280.
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        float size = maxTextSize;

        testPaint.setTextSize(size);

        // Steps down 1px at a time from maxTextSize. Example: max 20 where the text first fits at
        // 16 stops at 16. Text that never fits is left at minTextSize.
        while (size > minTextSize){

            if (testPaint.measureText(text) <= targetWidth){
                break; // found a size that matches
            }

            // Didn't fit, adjust the size and try again
            size -= 1.00F;
            if (size <= minTextSize) {
                size = minTextSize;
                break;
            }

            testPaint.setTextSize(size);
        }

        // Sizes are measured in pixels
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Only a width change triggers a refit. Height changes keep the current size.
        if (w != oldW){
            refitText(this.getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        refitText(text.toString(), this.getWidth());
    }

}
