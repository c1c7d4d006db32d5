/*
 * Hooks Media_snap_details into its lifecycle and threading. onCreate reads the house_detail_id
 * extra and calls initialize before inflating the layout. The layout's onViewChanged callback
 * binds the views, attaches the header, upload and send click listeners, and then runs setupViews.
 * The three overridden methods at the end post their base bodies onto the main looper, so they may
 * be called from any thread.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Media_snap_details_
    extends Media_snap_details
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ makes the registration there target this instance's
        // notifier, which setContentView later fires.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.pai_snap_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        // Only house_detail_id is read; without it houseDetailId keeps -1.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("house_detail_id")) {
                houseDetailId = extras_.getInt("house_detail_id");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recentTitle = ((TextView) hasViews.findViewById(R.id.title_recent));
        uploadButton = ((Button) hasViews.findViewById(R.id.snap_details_upload));
        sendButton = ((Button) hasViews.findViewById(R.id.snap_details_send));
        titleEdit = ((EditText) hasViews.findViewById(R.id.snap_edit));
        headContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        snapImage = ((ImageView) hasViews.findViewById(R.id.snap_imageview));
        // Each listener is attached only if its view was found in the layout.
        if (headContainer != null) {
            headContainer.setOnClickListener(new SnapBackClickListener(this));
        }
        if (uploadButton != null) {
            uploadButton.setOnClickListener(new SnapUploadClickListener(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new SnapSendClickListener(this));
        }
        // setupViews runs after binding, using the picturePath that initialize already loaded.
        setupViews();
    }

    @Override
    public void showMessage(final String msg) {
        // Posting always queues, even from the UI thread, so the call returns before the toast is
        // shown.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Media_snap_details_.super.showMessage(msg);
            }

        });
    }

    @Override
    public void saveAndAddPhotos() {
        // The database update and the next screen run later on the UI thread; callers must not
        // expect them to be done on return.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Media_snap_details_.super.saveAndAddPhotos();
            }

        });
    }

    @Override
    public void releaseHouse() {
        // releaseHouse reads titleEdit and may show a dialog, so it must run on the UI thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Media_snap_details_.super.releaseHouse();
            }

        });
    }

}
