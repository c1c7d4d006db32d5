package com.valsalor.wedget.SlideActivity;

import android.view.View;

/**
 * 侧滑的监听器
 */
public interface PanelSlideListener {

    /**
     * 打开时的回调
     * @param panel 面板
     */
    void onPanelOpened(View panel);

    /**
     * 侧滑滑动时的回调
     * @param panel 面板
     * @param slideOffset 移动的位移
     */
    void onPanelSlide(View panel, float slideOffset);

    /**
     * 关闭时回调
     * @param panel 面板
     */
    void onPanelClosed(View panel);
}
