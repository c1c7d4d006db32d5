/*
 * Subclass of BgLoadView that inflates activity_loading into itself, fills the inherited view
 * fields and then runs initView. The constructor registers this view on its own notifier.
 * onFinishInflate inflates once and notifies, which calls onViewChanged to look up each view by
 * id. build creates an instance from code and calls onFinishInflate directly.
 */
package com.valsalor.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BgLoadView_ extends BgLoadView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when build calls onFinishInflate and it is called again
     * later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BgLoadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BgLoadView build(Context context, AttributeSet attrs) {
        BgLoadView_ instance = new BgLoadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's notifier so the registration goes to it, then restores the previous
        // one so other views' registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_loading, this);
            // Runs onViewChanged on this view, binding fields and calling initView before
            // super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loading_view = ((ImageView) hasViews.findViewById(R.id.loading_view));
        loading_view_text1 = ((TextView) hasViews.findViewById(R.id.loading_view_text1));
        loading_view_img = ((TextView) hasViews.findViewById(R.id.loading_view_img));
        loading_view_text2 = ((TextView) hasViews.findViewById(R.id.loading_view_text2));
        // Must come after all four lookups, because initView and setLoading use every one of these
        // fields.
        initView();
    }

}
