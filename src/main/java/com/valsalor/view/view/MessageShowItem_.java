/*
 * Inflates the layout for MessageShowItem and binds its views. build creates an instance and calls
 * onFinishInflate, which inflates pai_msg_show_txt into the row once. It then notifies the
 * listener registered during construction, which is this object. onViewChanged looks each view up
 * by id into the inherited fields and attaches click listeners to the incoming bubble and the
 * incoming share card.
 */
package com.valsalor.view.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageShowItem_
    extends MessageShowItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MessageShowItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Building in code must go through here; the constructor alone leaves every view field null
     * until onFinishInflate runs.
     */
    public static MessageShowItem build(Context context) {
        MessageShowItem_ instance = new MessageShowItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so that the registration below lands on it, then
        // restores the previous notifier so registrations for other objects are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pai_msg_show_txt, this);
            // Runs after inflate so that findViewById can find the child views just added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        div_yourself_item_id = (TextView) hasViews.findViewById(R.id.div_yourself_item_id);
        div_item_zone = (TextView) hasViews.findViewById(R.id.div_item_zone);
        iv_userhead_mine = (CircleImageView) hasViews.findViewById(R.id.iv_userhead_mine);
        pai_msg_show_item_demand = (ImageView) hasViews.findViewById(R.id.pai_msg_show_item_demand);
        pai_msg_show_item_right = (TextView) hasViews.findViewById(R.id.pai_msg_show_item_right);
        div_item_id = (TextView) hasViews.findViewById(R.id.div_item_id);
        div_layouy_myself = (LinearLayout) hasViews.findViewById(R.id.div_layouy_myself);
        div_yourself_item_zone = (TextView) hasViews.findViewById(R.id.div_yourself_item_zone);
        div_layouy_yourself = (LinearLayout) hasViews.findViewById(R.id.div_layouy_yourself);
        line_other = (LinearLayout) hasViews.findViewById(R.id.line_other);
        div_yourself_item_rooms = (TextView) hasViews.findViewById(R.id.div_yourself_item_rooms);
        iv_userhead_other = (CircleImageView) hasViews.findViewById(R.id.iv_userhead_other);
        pai_msg_show_item_left = (TextView) hasViews.findViewById(R.id.pai_msg_show_item_left);
        div_item_title = (TextView) hasViews.findViewById(R.id.div_item_title);
        give_away = (ImageView) hasViews.findViewById(R.id.give_away);
        line_mine = (LinearLayout) hasViews.findViewById(R.id.line_mine);
        div_yourself_item_title = (TextView) hasViews.findViewById(R.id.div_yourself_item_title);
        div_item_rooms = (TextView) hasViews.findViewById(R.id.div_item_rooms);
        // A listener is attached only when the layout contains the view, so a missing id leaves
        // that view without a click listener instead of throwing.
        if (div_layouy_yourself != null) {
            div_layouy_yourself.setOnClickListener(new MessageShowItemYourselfClickListener(this));
        }
        if (pai_msg_show_item_left != null) {
            pai_msg_show_item_left.setOnClickListener(new MessageShowItemLeftClickListener(this));
        }
    }

}
