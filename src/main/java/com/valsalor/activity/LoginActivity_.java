/*
 * Extends LoginActivity to run its setup in a set order: init_ registers this activity as the view
 * listener and calls initComponents before super.onCreate, then the pai_login layout is set.
 * Setting the content notifies onViewChanged, which binds the view fields to their layout ids,
 * wires click handlers and finally calls autoFillAndLogin. The saved notifier is restored after
 * super.onCreate so only this instance's notifier holds the registration.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after init_, so the receiver, preferences and loading dialog already exist when
        // autoFillAndLogin runs from onViewChanged.
        setContentView(R.layout.pai_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initComponents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content binds the fields and runs
        // autoFillAndLogin again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from layout ids, e.g. usernameInput is R.id.username and
        // protocolCheckBox is R.id.link_user_protocol; each lookup returns null if the layout
        // lacks the id.
        usernameInput = ((EditText) hasViews.findViewById(R.id.username));
        loginButton = ((Button) hasViews.findViewById(R.id.login));
        relativeLoginLayout = ((RelativeLayout) hasViews.findViewById(R.id.login_relative));
        protocolCheckBox = ((CheckBox) hasViews.findViewById(R.id.link_user_protocol));
        findPasswordText = ((TextView) hasViews.findViewById(R.id.pai_logo_find_password));
        userProtocolImage = ((ImageView) hasViews.findViewById(R.id.tx_link_user_protocol));
        dredgeImage = ((ImageView) hasViews.findViewById(R.id.pai_logo_dredge));
        passwordInput = ((EditText) hasViews.findViewById(R.id.password));
        {
            if (dredgeImage != null) {
                dredgeImage.setOnClickListener(new LoginViewClickListener(this));
            }
        }
        {
            // Looked up only in the activity's content and not kept in a field; when present it
            // runs the same onLoginClicked validation as loginButton.
            View view = hasViews.findViewById(R.id.login_code_edit_finish);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        LoginActivity_.super.onLoginClicked();
                    }

                }
                );
            }
        }
        {
            if (loginButton != null) {
                loginButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onLoginClicked();
                    }

                }
                );
            }
        }
        {
            if (userProtocolImage != null) {
                userProtocolImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openUserProtocol();
                    }

                }
                );
            }
        }
        {
            if (findPasswordText != null) {
                findPasswordText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openFindPassword();
                    }

                }
                );
            }
        }
        // Called last because it writes to usernameInput, passwordInput and protocolCheckBox,
        // which must already be bound; a null there would throw.
        autoFillAndLogin();
    }

}
