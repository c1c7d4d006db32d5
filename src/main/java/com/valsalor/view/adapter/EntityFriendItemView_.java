/*
 * Subclass that inflates the friend row layout and binds its views. build constructs the view and
 * calls onFinishInflate, which inflates the layout once and fires the notifier that init_
 * registered this view with. onViewChanged then fills the avatar, row and name fields and routes
 * taps on the row to pai_personal_friend_line.
 */
package com.valsalor.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EntityFriendItemView_ extends EntityFriendItemView
	implements HasViews, OnViewChangedListener
{
	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public EntityFriendItemView_(Context paramContext)
	{
		super(paramContext);
		init_();
	}

	public static EntityFriendItemView build(Context paramContext)
	{
		EntityFriendItemView_ localEntityFriendItemView_ = new EntityFriendItemView_(paramContext);
		localEntityFriendItemView_.onFinishInflate();
		return localEntityFriendItemView_;
	}

	private void init_()
	{
		// Registration must happen while this view's notifier is current, and the previous one is
		// restored straight afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public void onFinishInflate()
	{
		if (!this.alreadyInflated_)
		{
			this.alreadyInflated_ = true;
			inflate(getContext(), R.layout.pai_personal_friend_item, this);
			this.onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		this.pai_personal_friend_img = ((CircleImageView)hasViews.findViewById(R.id.pai_personal_friend_img));
		this.pai_personal_friend_line = ((LinearLayout)hasViews.findViewById(R.id.pai_personal_friend_line));
		this.pai_personal_friend_name = ((TextView)hasViews.findViewById(R.id.pai_personal_friend_name));
		// The row listener is attached only if the row view was found, so a layout without that id
		// leaves taps unhandled.
		if (this.pai_personal_friend_line != null)
			this.pai_personal_friend_line.setOnClickListener(new FriendLineClickListener(this));
	}
}
