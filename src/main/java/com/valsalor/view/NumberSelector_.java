package com.valsalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass, inflated from pai_add_main_item; binds the child views once the layout is
 * inflated.
 */
public final class NumberSelector_ extends NumberSelector
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NumberSelector_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // The notifier is swapped in only for registration and then restored, so this listener
        // goes to this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The guard stops the layout from being inflated and bound twice if onFinishInflate runs
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The number_selector children are appended after any children given in XML.
            inflate(getContext(), R.layout.number_selector, this);
            // The fields are bound here, so they stay null until inflation has finished.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        numberText = ((TextView) hasViews.findViewById(R.id.number_text));
        numberImg = ((ImageView) hasViews.findViewById(R.id.number_img));
        numberDelImg = ((ImageView) hasViews.findViewById(R.id.number_del_img));
        numberLine = hasViews.findViewById(R.id.number_line);
    }

}
