package com.valsalor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 列表行像卡片一样从下方翻起进入
 */
public class CardsAnimationAdapter extends AnimationAdapter {

	public CardsAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	public Animator[] getAnimators(ViewGroup parent, View view) {
		// Each row rises from half the parent's height below its place while untilting from 45
		// degrees; e.g. an 800 px parent gives translationY from 400 to 0.
		return new Animator[] { ObjectAnimator.ofFloat(view, "translationY", parent.getHeight() / 2f, 0),
				ObjectAnimator.ofFloat(view, "rotationX", 45, 0) };
	}
}
