/*
 * Subclass that binds CheckPayActivity's views. onCreate registers this activity with its own
 * notifier during init_, restores the previous notifier after super.onCreate, then sets the
 * activity_webpay layout. Each setContentView override triggers onViewChanged, which looks up the
 * header, title and WebView by id, wires the back button, and then calls initViews, which starts
 * the loading dialog and task.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckPayActivity_
    extends CheckPayActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes registerOnViewChangedListener in init_ to this instance's notifier, and
        // the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens inside this call, so initViews, and with it the page load and task, runs
        // from onCreate.
        setContentView(R.layout.activity_webpay);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        // payWebView is looked up by the payWebview id and titleView by title_recent. initViews
        // uses both without null checks.
        payWebView = ((WebView) hasViews.findViewById(R.id.payWebview));
        titleView = ((TextView) hasViews.findViewById(R.id.title_recent));
        {
            View view = hasViews.findViewById(R.id.title_back);
            if (view!= null) {
                // The back listener is attached only if title_back exists in the layout.
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Calls back through this instance, so the overridden finish and its slide
                        // transition apply.
                        CheckPayActivity_.this.back();
                    }

                }
                );
            }
        }
        initViews();
    }

}
