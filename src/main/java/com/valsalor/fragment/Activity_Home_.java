/*
 * Subclass of Activity_Home that performs its annotation wiring. onCreate registers this object on
 * its own OnViewChangedNotifier and runs initData before the fragment's own creation. The views
 * are bound in onViewChanged once onViewCreated fires, and initViews runs only after that.
 * fetchCount is rerouted so its body runs on a BackgroundExecutor task.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valsalor.wedget.swipeListView.SwipeListView;
import com.yipai.realestate.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_Home_
    extends Activity_Home
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier lets init_ register the listener on it. The
        // previous notifier is restored afterwards so nested creation is not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the lists and receiver exist before any view is built.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates fragment_index only when the superclass supplied no view; false keeps it
            // unattached so the fragment system adds it.
            contentView_ = inflater.inflate(R.layout.fragment_index, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then calls initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            // Returns null until onCreateView has stored the root view.
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is bound from the content view; a missing id leaves that field null.
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        noDataView = ((TextView) hasViews.findViewById(R.id.text_nordata));
        listView = ((SwipeListView) hasViews.findViewById(R.id.home_listview));
        refreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.swipe_container));
        if (noDataView!= null) {
            noDataView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    Activity_Home_.this.onEmptyClick();
                }
            });
        }
        initViews();
    }

    @Override
    public void fetchCount() {
        // The task has no delay, so the network count in Activity_Home.fetchCount runs off the
        // calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                Activity_Home_.super.fetchCount();
            }
        });
    }  

}
