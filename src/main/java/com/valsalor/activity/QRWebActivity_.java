/*
 * Hooks the web activity into the lifecycle. init runs in onCreate while this instance's notifier
 * is current, then the layout is set. Setting the layout causes onViewChanged to bind the web view
 * and title bar and call setupWebView.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRWebActivity_ extends QRWebActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that onCreate makes current only while init runs.
     */
    private final OnViewChangedNotifier annotationHelper__ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper__);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which in turn runs setupWebView.
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupWebView uses both views without null checks, so the layout must contain the webview
        // and title_bar ids.
        webView = ((WebView) hasViews.findViewById(R.id.webview));
        titleBar = ((RelativeLayout) hasViews.findViewById(R.id.title_bar));
        setupWebView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is set lets onViewChanged find the new views.
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

}
