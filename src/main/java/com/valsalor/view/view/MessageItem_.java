/*
 * Subclass of MessageItem that inflates pai_msg_item into itself and fills seven inherited view
 * fields from it. The constructor registers this view on a private notifier, with the previous
 * global notifier put back afterwards. onFinishInflate inflates once and notifies, and
 * onViewChanged then looks each view up by id. The view looked up as pai_msg_item_line gets a
 * MessageItemClickListener built with this item. build creates an instance from code and calls
 * onFinishInflate itself.
 */
package com.valsalor.view.view;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageItem_ extends MessageItem
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call, after build has already called it, from adding the
     * layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MessageItem_(Context context) {
        super(context);
        init_();
    }

    public static MessageItem build(Context context) {
        MessageItem_ instance = new MessageItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to this item's own notifier, so only this instance is notified by it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's views become children of this item, so the lookups below search them.
            inflate(getContext(), R.layout.pai_msg_item, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pai_msg_item_line = ((LinearLayout) hasViews.findViewById(R.id.pai_msg_item_line));
        pai_msg_item_prompt_circle = ((TextView) hasViews.findViewById(R.id.pai_msg_item_prompt_circle));
        pai_msg_item_delete = ((TextView) hasViews.findViewById(R.id.pai_msg_item_delete));
        pai_msg_item_icon = ((CircleImageView) hasViews.findViewById(R.id.pai_msg_item_icon));
        pai_msg_item_content = ((TextView) hasViews.findViewById(R.id.pai_msg_item_content));
        pai_msg_item_name = ((TextView) hasViews.findViewById(R.id.pai_msg_item_name));
        pai_msg_item = ((HorizontalScrollView) hasViews.findViewById(R.id.pai_msg_item));
        // If the layout has no view with this id, the field stays null and no click listener is
        // attached.
        if (pai_msg_item_line != null) {
            pai_msg_item_line.setOnClickListener(new MessageItemClickListener(this));
        }
    }

}
