/*
 * Empty PanelSlideListener, so that subclasses such as PanelScaleListener override only the
 * callbacks they need.
 */
package com.valsalor.wedget.SlideActivity;

import android.view.View;

public class SimplePanelSlideListener implements PanelSlideListener {
    @Override
    public void onPanelOpened(View panel) {
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelClosed(View panel) {
    }
}
