/*
 * Subclass that applies the fragment's annotations at run time. onCreate installs its own view
 * notifier, registers itself and runs initAdapterAndServices before the superclass onCreate.
 * onCreateView keeps the root view, and onViewCreated then notifies, so onViewChanged looks up the
 * four views by id, attaches the more-button listener and calls initViews. backgroundLoad is
 * overridden to hand the work to BackgroundExecutor, and runSuperBackgroundLoad and
 * superBackgroundLoad expose the original body to that task.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Fragmen_chatAllHistory_ extends Fragmen_chatAllHistory
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public Fragmen_chatAllHistory_()
    {
    }

    private void initFromBundle(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initAdapterAndServices();
    }

    // Lets the background task reach the superclass implementation
    static void runSuperBackgroundLoad(Fragmen_chatAllHistory_ fragment)
    {
        fragment.superBackgroundLoad();
    }

    @Override
    public void backgroundLoad()
    {
        // Returns at once, so loadFriends does not wait for the network request.
        BackgroundExecutor.execute(new BackgroundLoadTask(this, "", 0, ""));
    }

    @Override
    public View findViewById(int i)
    {
        // Returns null before onCreateView has stored the root view, so lookups made earlier find
        // nothing.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is restored after onCreate, so only this instance's registration
        // lands in viewNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // Inflates fragment_msg itself when the superclass supplies no view.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_msg, viewgroup, false);
        return rootView;
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Ids missing from the layout give null views; only moreButton is checked before use here.
        listView = (ListView)hasViews.findViewById(R.id.pai_msg_listview);
        titleText = (TextView)hasViews.findViewById(R.id.title_recent);
        emptyImage = (ImageView)hasViews.findViewById(R.id.pai_msg_text);
        moreButton = (ImageView)hasViews.findViewById(R.id.top_more);
        if(moreButton != null)
            moreButton.setOnClickListener(new MoreClickListener(this));
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewNotifier.notifyViewChanged(this);
    }

    private void superBackgroundLoad()
    {
        super.backgroundLoad();
    }
}
