/*
 * Hooks the settings activity into the lifecycle. onCreate runs init while this instance's
 * notifier is current, restores the previous notifier and sets the layout. Setting the layout
 * calls onViewChanged, which binds fourteen view fields by id. It then attaches click listeners
 * for back, sound, update record, logout, cache clearing, feedback, version check and password
 * change, and finally calls initViews. Each listener is attached only if its view is found, so a
 * layout missing an id just disables that action.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that is current only while init runs in onCreate.
     */
    private final OnViewChangedNotifier annotationHelper__ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes init's registration go to this instance; the old one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper__);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.personal_setting);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several field names differ from their layout ids, so this mapping is where a renamed id
        // must be updated.
        versionText = ((TextView) hasViews.findViewById(R.id.setting_versions_text));
        changePasswordLayout = ((RelativeLayout) hasViews.findViewById(R.id.change_password));
        clearCacheButton = ((Button) hasViews.findViewById(R.id.clear_cache));
        voiceLayout = ((RelativeLayout) hasViews.findViewById(R.id.pai_personal_install_voice));
        opinionLayout = ((RelativeLayout) hasViews.findViewById(R.id.opinion));
        titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        voiceOnImage = ((ImageView) hasViews.findViewById(R.id.setting_voice));
        logoffButton = ((Button) hasViews.findViewById(R.id.logoff));
        updateRecordLayout = ((RelativeLayout) hasViews.findViewById(R.id.update_record));
        versionLayout = ((RelativeLayout) hasViews.findViewById(R.id.setting_versions));
        newVersionIcon = ((ImageView) hasViews.findViewById(R.id.new_version_icon));
        voiceOffImage = ((ImageView) hasViews.findViewById(R.id.setting_voice_off));
        updateProgress = ((ProgressBar) hasViews.findViewById(R.id.update_progress));
        if (topHeadContainer != null) {
            // The whole top header container acts as the back control.
            topHeadContainer.setOnClickListener(new SettingBackListener(this));
        }
        if (voiceLayout != null) {
            // Tapping anywhere on the voice row toggles the sound, not just the icons.
            voiceLayout.setOnClickListener(new SettingSoundClickListener(this));
        }
        if (updateRecordLayout != null) {
            updateRecordLayout.setOnClickListener(new SettingUpdateRecordClickListener(this));
        }
        if (logoffButton != null) {
            logoffButton.setOnClickListener(new SettingLogoutClickListener(this));
        }
        if (clearCacheButton != null) {
            clearCacheButton.setOnClickListener(new SettingClearCacheClickListener(this));
        }
        if (opinionLayout != null) {
            opinionLayout.setOnClickListener(new SettingOpinionClickListener(this));
        }
        if (versionLayout != null) {
            // The version row starts the update check.
            versionLayout.setOnClickListener(new SettingVersionClickListener(this));
        }
        if (changePasswordLayout != null) {
            changePasswordLayout.setOnClickListener(new SettingChangePasswordClickListener(this));
        }
        // Runs after every field is assigned, because initViews uses versionText, titleText,
        // topHeadContainer and the sound icons without null checks.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so the lookups above see the new layout.
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

}
