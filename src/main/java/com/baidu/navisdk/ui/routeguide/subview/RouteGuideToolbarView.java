/*
 * Builds the route-guidance toolbar from views already inflated in the main layout, wires each
 * button to a listener, and keeps every icon in step with a day/night flag and a few small state
 * machines. The constructor looks up views according to BNavConfig.pRGLocateMode and feature
 * flags, so the net refresh and road condition views exist only outside mode 2 and are
 * null-checked everywhere after. Pause and guidance-speed clicks cycle the integer fields
 * pauseState and guidanceSpeedStep and call BNRouteGuider. The traffic toggle keeps the
 * trafficEnabled field and the "NAVI_ITS_ON_OFF" preference in agreement. show, hide and
 * applyDayNightStyle re-apply visibility and drawables from that shared state, with
 * applyDayNightStyle storing the flag before any icon is chosen.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.MapController;
import com.baidu.navisdk.ui.routeguide.control.RouteDataProvider;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public class RouteGuideToolbarView extends BaseSubView {
	/**
	 * The remaining fields hold the buttons found in the main layout; netRefreshButton,
	 * netRefreshIcon, netRefreshLayout and roadConditionButton stay null unless the constructor's
	 * non-mode-2 branch assigns them.
	 */
	private ImageButton pauseButton;
	private ImageButton viewModeButton;
	private ImageButton rotateButton;
	private ImageButton speedButton;
	private ImageButton netRefreshButton;
	private ImageView netRefreshIcon;
	private ImageButton roadConditionButton;
	LinearLayout netRefreshLayout;
	private CompassView compassView;
	private OverviewController overviewController;
	Context context;
	int viewMode;
	/**
	 * Cycles 1, 2, 3 and back to 1 in cycleGuidanceSpeed; applyDayNightStyle reads it to pick the
	 * matching speed icon.
	 */
	private int guidanceSpeedStep = 1;
	/**
	 * 1 means guidance is running and 2 means it is paused; togglePause flips it, and show and
	 * applyDayNightStyle choose the pause icon from it.
	 */
	private int pauseState = 1;
	private ProgressBar progressBar;
	/**
	 * Starts true, so every drawable picked in the constructor is the day variant until
	 * applyDayNightStyle is called.
	 */
	private boolean dayStyle = true;
	/**
	 * Mirrors the "NAVI_ITS_ON_OFF" preference; toggleTraffic changes state only while the two
	 * agree.
	 */
	private boolean trafficEnabled = false;
	/**
	 * Cleared after the first statistics event in setViewModeIcon, so only one entry event is
	 * logged per instance.
	 */
	private boolean firstEnterStatPending = true;

	/**
	 * Order matters here: view-mode, overview and pause are set up unconditionally, the
	 * mode-dependent block then decides speed, net refresh and road condition, and the rotate
	 * button is wired last and left invisible until show runs.
	 */
	public RouteGuideToolbarView(Context context, View mainView, GuideCallback cb) {
		this.context = context;
		this.callback = cb;
		this.compassView = new CompassView(context, mainView);
		this.viewModeButton = (ImageButton) mainView
				.findViewById(com.yipai.realestate.R.id.bnav_ibtn_view_mode);
		this.viewModeButton.setVisibility(View.INVISIBLE);
		this.progressBar = (ProgressBar) mainView.findViewById(com.yipai.realestate.R.id.bnav_imgv_progress);
		this.progressBar.setVisibility(View.GONE);
		this.viewModeButton.setOnClickListener(new ViewModeClickListener(this,
				context));
		this.overviewController = new OverviewController(context, mainView);
		this.overviewController.getView().setVisibility(View.INVISIBLE);
		this.overviewController.setListener(new OverviewListener(this));
		this.pauseButton = (ImageButton) mainView
				.findViewById(com.yipai.realestate.R.id.bnav_ibtn_pause);
		this.pauseButton.setOnClickListener(new PauseClickListener(this,
				context));
		// In locate mode 2 the pause button starts visible with the running-state icon matching
		// pauseState 1; any other mode gets the ee_23/ee_24 icon and starts hidden.
		if (BNavConfig.pRGLocateMode == 2) {
			this.pauseButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_normal) : JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_pressed));

			this.pauseButton.setVisibility(View.VISIBLE);
		} else {
			this.pauseButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(com.yipai.realestate.R.drawable.ee_23)
					: JarUtils.getResources().getDrawable(com.yipai.realestate.R.drawable.ee_24));

			this.pauseButton.setVisibility(View.INVISIBLE);
		}
		this.speedButton = (ImageButton) mainView
				.findViewById(com.yipai.realestate.R.id.bnav_ibtn_speed);
		this.speedButton.setImageDrawable(this.dayStyle ? JarUtils
				.getResources().getDrawable(
						com.yipai.realestate.R.drawable.ic_dialog_long_click) : JarUtils
				.getResources().getDrawable(
						com.yipai.realestate.R.drawable.ic_launcher));
		this.speedButton.setOnClickListener(new SpeedClickListener(this,
				context));
		// Only the non-mode-2 branch looks up the net refresh views and calls initRoadCondition,
		// which is why those fields can be null later.
		if (BNavConfig.pRGLocateMode == 2) {
			this.speedButton.setVisibility(View.VISIBLE);
		} else {
			this.speedButton.setVisibility(View.INVISIBLE);
			this.netRefreshButton = (ImageButton) mainView
					.findViewById(com.yipai.realestate.R.id.bnav_ibtn_net_refresh);
			this.netRefreshLayout = (LinearLayout) mainView
					.findViewById(com.yipai.realestate.R.id.bnav_net_refresh_newbie_wrapper);
			this.netRefreshIcon = (ImageView) mainView
					.findViewById(com.yipai.realestate.R.id.bnav_net_refresh_newbie_icon);
			// The net refresh button is configured only when pRGNetRefreshEnable is set; otherwise
			// both the button and its newbie wrapper are hidden.
			if (BNavConfig.pRGNetRefreshEnable) {
				this.netRefreshButton
						.setBackgroundDrawable(this.dayStyle ? JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.arrow_drop_down));
				this.netRefreshButton.setImageDrawable(this.dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_26)
						: JarUtils.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_28));
				this.netRefreshButton.setVisibility(View.VISIBLE);

				PreferenceHelper prefs = PreferenceHelper.getInstance(context
						.getApplicationContext());
				// The newbie wrapper is shown while "sp_net_refresh_newbie_guide" is true, with
				// true as the default when the key was never written; its tap listener gets the
				// preference helper.
				if (prefs.getBoolean(
						"sp_net_refresh_newbie_guide", true)) {
					this.netRefreshLayout.setVisibility(View.VISIBLE);
					this.netRefreshIcon
							.setOnClickListener(new NetRefreshTipListener(
									this, prefs));
				}
				this.netRefreshButton
						.setOnClickListener(new NetRefreshClickListener(this));
			} else {
				this.netRefreshButton.setVisibility(View.INVISIBLE);
				this.netRefreshLayout.setVisibility(View.INVISIBLE);
			}

			initRoadCondition(mainView);
		}

		this.rotateButton = (ImageButton) mainView
				.findViewById(com.yipai.realestate.R.id.bnav_ibtn_rotate);
		// The rotate button's listener is wired regardless of mode; show makes it visible and hide
		// hides it again.
		this.rotateButton.setOnClickListener(new LocateClickListener(this));
		this.rotateButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Acts only on pauseState 1 or 2; any other value leaves guidance, icon and state untouched.
	 * Example: starting at 1, a click logs an event, pauses guidance, shows chatto_bg (day) and
	 * stores 2; the next click resumes and stores 1 again.
	 */
	private void togglePause(Context context) {
		if (this.pauseState == 1) {
			BNStatisticsManager.onEvent(context, "10116", "10116");
			BNRouteGuider.getInstance().pauseRouteGuide();
			this.pauseButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(com.yipai.realestate.R.drawable.chatto_bg) : JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatto_bg_focused));
			this.pauseState = 2;
		} else if (this.pauseState == 2) {
			BNStatisticsManager.onEvent(context, "10117", "10117");
			BNRouteGuider.getInstance().resumeRouteGuide();
			this.pauseButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_normal) : JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_pressed));
			this.pauseState = 1;
		}
	}

	/**
	 * Runs only from the constructor's non-mode-2 branch. When the road condition flag is on, it
	 * looks up the button, loads the stored traffic state with false as default, logs one of two
	 * events depending on it, draws the icon, wires the click handler and hides the pause button.
	 */
	private void initRoadCondition(View mainView) {
		if (BNavConfig.pRGRoadConditionEnable) {
			this.roadConditionButton = (ImageButton) mainView
					.findViewById(com.yipai.realestate.R.id.bnav_ibtn_road_cond);
			this.trafficEnabled = PreferenceHelper.getInstance(context)
					.getBoolean("NAVI_ITS_ON_OFF", false);
			if (this.trafficEnabled) {
				BNStatisticsManager.onEvent(context, "10153", "10153");
			} else {
				BNStatisticsManager.onEvent(context, "10154", "10154");
			}
			refreshRoadConditionIcon();
			this.roadConditionButton
					.setOnClickListener(new TrafficClickListener(this));
			// setPauseButtonVisible and show skip the pause button when road condition is enabled
			// in locate mode 1, so in that mode it stays hidden after this.
			this.pauseButton.setVisibility(View.INVISIBLE);
		}
	}

	// Entry point for the pause button's listener, which lives outside this class.
	static void onPauseClicked(RouteGuideToolbarView view, Context context) {
		view.togglePause(context);
	}

	/**
	 * Logs a statistics event and asks RouteGuideController to schedule a dismiss with 60000;
	 * nothing else happens on a net refresh click.
	 */
	private void requestRouteRefresh(Context context) {
		BNStatisticsManager.onEvent(context, "10139", "10139");
		RouteGuideController.getInstance().scheduleDismiss(60000);
	}

	// Entry point for the net refresh button's listener, which lives outside this class.
	static void onNetRefreshClicked(RouteGuideToolbarView view, Context context) {
		view.requestRouteRefresh(context);
	}

	private void resetCompass() {
		this.compassView.reset();
	}

	private void resetOverview() {
		this.overviewController.reset();
	}

	/**
	 * Each call sets the next guidance speed and the icon for the new step. Traced: step 1 passes
	 * 20 and moves to 2, step 2 passes 40 and moves to 3, step 3 passes -60 and returns to 1,
	 * showing the same icon the constructor used. A step outside 1..3 matches no case and nothing
	 * changes.
	 */
	final void cycleGuidanceSpeed() {
		switch (this.guidanceSpeedStep) {
			case 1:
				BNRouteGuider.getInstance().setGuidanceSpeed(20);
				this.speedButton
						.setImageDrawable(this.dayStyle ? JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.ic_phone_bg) : JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.ic_preference_first_normal));
				this.guidanceSpeedStep = 2;
				break;
			case 2:
				BNRouteGuider.getInstance().setGuidanceSpeed(40);
				this.speedButton
						.setImageDrawable(this.dayStyle ? JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.ic_preference_first_pressed) : JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.ic_preference_last_normal));
				this.guidanceSpeedStep = 3;
				break;
			case 3:
				BNRouteGuider.getInstance().setGuidanceSpeed(-60);
				this.speedButton
						.setImageDrawable(this.dayStyle ? JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.ic_dialog_long_click) : JarUtils
								.getResources().getDrawable(
										com.yipai.realestate.R.drawable.ic_launcher));
				this.guidanceSpeedStep = 1;
		}
	}

	final void onEnterIdle() {
	}

	/**
	 * Does nothing when the map status is null. Otherwise it resets rotation, overlook and both
	 * offsets, converts the current route point with JNITools.LL2MC, takes the "MCx" and "MCy"
	 * ints from the returned bundle as the new centre, and hands the status back with 300 as the
	 * second argument.
	 */
	final void moveMapToLocation() {
		GeoPoint pt = RouteDataProvider.getInstance().getCurrentPoint();
		MapStatus mapStatus = MapController.getInstance().getMapStatus();
		if (mapStatus != null) {
			mapStatus._Rotation = 1;
			mapStatus._Overlooking = 0;
			mapStatus._Xoffset = 0L;
			mapStatus._Yoffset = 0L;
			Bundle bundle = JNITools.LL2MC(pt.getLongitudeE6() / 100000.0D,
					pt.getLatitudeE6() / 100000.0D);
			mapStatus._CenterPtX = bundle.getInt("MCx");
			mapStatus._CenterPtY = bundle.getInt("MCy");
			MapController.getInstance().setMapStatus(mapStatus, 300);
		}
	}

	/**
	 * The field and stored preference must agree for anything to change. Both false: with a
	 * network, traffic is requested and shown, the preference becomes true and a toast appears;
	 * without one, only a toast and the field stays false. Both true: traffic is hidden and the
	 * preference cleared. If they disagree, for example field true and preference false, neither
	 * branch runs. Every path still logs the general event and redraws the icon.
	 */
	final void toggleTraffic() {
		boolean state = PreferenceHelper.getInstance(context).getBoolean(
				"NAVI_ITS_ON_OFF", false);
		if (!this.trafficEnabled && !state) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				MapController.getInstance().setTrafficRequested(true);
				MapController.getInstance().setTrafficShown(true);
				PreferenceHelper.getInstance(context).putBoolean(
						"NAVI_ITS_ON_OFF", true);
				this.trafficEnabled = true;
				TipTool.onCreateToastDialog(context, JarUtils.getResources()
						.getString(com.yipai.realestate.R.color.dark));
				BNStatisticsManager.onEvent(context, "10153", "10153");
			} else {
				TipTool.onCreateToastDialog(context, JarUtils.getResources()
						.getString(com.yipai.realestate.R.color.pai_color_green));
				this.trafficEnabled = false;
			}
		} else if (this.trafficEnabled && state) {
			MapController.getInstance().setTrafficShown(false);
			PreferenceHelper.getInstance(context).putBoolean(
					"NAVI_ITS_ON_OFF", false);
			this.trafficEnabled = false;
			TipTool.onCreateToastDialog(context, JarUtils.getResources()
					.getString(com.yipai.realestate.R.color.color_cccccc));
			BNStatisticsManager.onEvent(context, "10154", "10154");
		}
		BNStatisticsManager.onEvent(context, "10152", "10152");
		refreshRoadConditionIcon();
	}

	/**
	 * No-op while roadConditionButton is null, which covers locate mode 2 and a disabled road
	 * condition flag; otherwise picks one of four drawables from trafficEnabled and dayStyle.
	 */
	private void refreshRoadConditionIcon() {
		if (this.roadConditionButton != null)
			if (this.trafficEnabled)
				this.roadConditionButton.setImageDrawable(this.dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.btn_blue_pressed_shape) : JarUtils
						.getResources()
						.getDrawable(
								com.yipai.realestate.R.drawable.btn_blue_selector));
			else
				this.roadConditionButton.setImageDrawable(this.dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.biz_pc_main_bg) : JarUtils
						.getResources()
						.getDrawable(
								com.yipai.realestate.R.drawable.btn_blue_normal_shape));
	}

	/**
	 * Maps a drawable id to viewMode: ee_1 gives 1, ee_29 gives 2, ee_20 gives 3, and any other id
	 * changes nothing. The icon drawn is the day or night variant of that id.
	 */
	public void setViewModeIcon(int resId)
	{
		if (resId == com.yipai.realestate.R.drawable.ee_1) {
			this.viewModeButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.ee_1) : JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.ee_10));
			this.viewMode = 1;
			// The first ee_1 or ee_29 call with a non-null context logs one event, chosen by
			// locate mode, then clears the flag; ee_20 neither logs nor clears it.
			if ((this.firstEnterStatPending) && (this.context != null))
			{
				if (BNavConfig.pRGLocateMode == 2)
					BNStatisticsManager.onEvent(this.context, "10123",
							"10123");
				else {
					BNStatisticsManager.onEvent(this.context, "10129",
							"10129");
				}

				this.firstEnterStatPending = false;
			}
		}
		else if (resId == com.yipai.realestate.R.drawable.ee_29) {
			this.viewModeButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.ee_29) : JarUtils
					.getResources().getDrawable(com.yipai.realestate.R.drawable.ee_3));
			this.viewMode = 2;
			if ((this.firstEnterStatPending) && (this.context != null))
			{
				if (BNavConfig.pRGLocateMode == 2)
					BNStatisticsManager.onEvent(this.context, "10121",
							"10121");
				else {
					BNStatisticsManager.onEvent(this.context, "10127",
							"10127");
				}

				this.firstEnterStatPending = false;
			}
		}
		else if (resId == com.yipai.realestate.R.drawable.ee_20) {
			this.viewModeButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.ee_20) : JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.ee_21));
			this.viewMode = 3;
		}
	}

	/**
	 * Returns early in the same road-condition-plus-mode-1 case that show skips, so the hidden
	 * pause button set by initRoadCondition is not made visible. Hiding here uses GONE, while show
	 * and hide use VISIBLE and INVISIBLE.
	 */
	public void setPauseButtonVisible(boolean visible)
	{
		if ((BNavConfig.pRGRoadConditionEnable)
				&& (BNavConfig.pRGLocateMode == 1))
			return;
		if (this.pauseButton != null)
			if (visible)
				this.pauseButton.setVisibility(View.VISIBLE);
			else
				this.pauseButton.setVisibility(View.GONE);
	}

	/**
	 * Hiding also hides the newbie wrapper, but showing reveals only the button; the wrapper
	 * appears only through the constructor's preference check.
	 */
	public void setNetRefreshVisible(boolean visible)
	{
		if (this.netRefreshButton != null)
			if (visible)
			{
				this.netRefreshButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.netRefreshButton.setVisibility(View.INVISIBLE);
				if (this.netRefreshLayout != null)
					this.netRefreshLayout.setVisibility(View.INVISIBLE);
			}
	}

	/**
	 * Resets the compass first, then the overview controller.
	 */
	public void resetSubViews()
	{
		resetCompass();
		resetOverview();
	}

	public void setRoadConditionVisible(boolean visible)
	{
		if (this.roadConditionButton != null)
			if (visible)
				this.roadConditionButton.setVisibility(View.VISIBLE);
			else
				this.roadConditionButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Each view gets the rotate_right animation only if it is not already shown, so buttons that
	 * stay visible are not animated again; the same Animation instance is shared by all of them.
	 */
	@Override
	protected void show()
	{
		Animation animation = JarUtils.loadAnimation(this.context,
				com.yipai.realestate.R.anim.rotate_right);
		this.compassView.show();
		if (!this.viewModeButton.isShown())
			this.viewModeButton.setAnimation(animation);
		this.viewModeButton.setVisibility(View.VISIBLE);
		if (!this.rotateButton.isShown())
			this.rotateButton.setAnimation(animation);
		this.rotateButton.setVisibility(View.VISIBLE);
		if (!this.overviewController.getView().isShown())
			this.overviewController.getView().setAnimation(animation);
		this.overviewController.show();
		if ((!BNavConfig.pRGRoadConditionEnable)
				|| (BNavConfig.pRGLocateMode != 1)) {
			if (!this.pauseButton.isShown())
				this.pauseButton.setAnimation(animation);
			this.pauseButton.setVisibility(View.VISIBLE);
		}
		// In locate mode 2 the pause icon is redrawn from pauseState, so a pause made earlier is
		// still shown correctly, and the speed button is revealed; in other modes speed stays
		// hidden and net refresh and road condition appear only if their flags are on and their
		// views exist.
		if (BNavConfig.pRGLocateMode == 2)
		{
			if (1 == this.pauseState)
			{
				this.pauseButton
						.setImageDrawable(
								this.dayStyle ? JarUtils
										.getResources()
										.getDrawable(
												com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_normal) : JarUtils
										.getResources()

										.getDrawable(
												com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_pressed));
			}
			else this.pauseButton.setImageDrawable(this.dayStyle ? JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatto_bg) : JarUtils
					.getResources().getDrawable(
							com.yipai.realestate.R.drawable.chatto_bg_focused));

			if (!this.speedButton.isShown())
				this.speedButton.setAnimation(animation);
			this.speedButton.setVisibility(View.VISIBLE);
		}
		else {
			this.speedButton.setVisibility(View.INVISIBLE);
			if ((BNavConfig.pRGNetRefreshEnable)
					&& (this.netRefreshButton != null)) {
				if (!this.netRefreshButton.isShown())
					this.netRefreshButton.setAnimation(animation);
				this.netRefreshButton.setVisibility(View.VISIBLE);
			}
			if ((BNavConfig.pRGRoadConditionEnable)
					&& (this.roadConditionButton != null)) {
				if (!this.roadConditionButton.isShown())
					this.roadConditionButton.setAnimation(animation);
				this.roadConditionButton.setVisibility(View.VISIBLE);
			}
		}
		// The base class show runs after every child view has been updated.
		super.show();
	}

	public void setMainButtonVisible(boolean visible)
	{
		if (visible)
			this.viewModeButton.setVisibility(View.VISIBLE);
		else
			this.viewModeButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Mirrors show with the scaled_in animation, applied only to views that are currently shown,
	 * and the base class hide runs last.
	 */
	@Override
	protected void hide()
	{
		Animation animation = JarUtils.loadAnimation(this.context,
				com.yipai.realestate.R.anim.scaled_in);
		if (this.overviewController.getView().isShown())
			this.overviewController.getView().setAnimation(animation);
		this.overviewController.hide();
		if (this.viewModeButton.isShown())
			this.viewModeButton.setAnimation(animation);
		this.viewModeButton.setVisibility(View.INVISIBLE);
		if (this.rotateButton.isShown())
			this.rotateButton.setAnimation(animation);
		this.rotateButton.setVisibility(View.INVISIBLE);

		if ((!BNavConfig.pRGRoadConditionEnable)
				|| (BNavConfig.pRGLocateMode != 1)) {
			if (this.pauseButton.isShown())
				this.pauseButton.setAnimation(animation);
			this.pauseButton.setVisibility(View.INVISIBLE);
		}
		// Only the animation depends on mode 2; the speed button is set invisible in every mode.
		if (BNavConfig.pRGLocateMode == 2) if (this.speedButton
				.isShown())
			this.speedButton.setAnimation(animation);
		this.speedButton.setVisibility(View.INVISIBLE);
		// Net refresh hiding requires both the button and its newbie wrapper to be non-null, and
		// both are hidden together.
		if ((BNavConfig.pRGNetRefreshEnable)
				&& (this.netRefreshButton != null)
				&& (this.netRefreshLayout != null)) {
			if (this.netRefreshButton.isShown())
				this.netRefreshButton.setAnimation(animation);
			if (this.netRefreshLayout.isShown())
				this.netRefreshLayout.setAnimation(animation);
			this.netRefreshButton.setVisibility(View.INVISIBLE);
			this.netRefreshLayout.setVisibility(View.INVISIBLE);
		}
		if ((BNavConfig.pRGRoadConditionEnable)
				&& (this.roadConditionButton != null)) {
			if (this.roadConditionButton.isShown())
				this.roadConditionButton.setAnimation(animation);
			this.roadConditionButton.setVisibility(View.INVISIBLE);
		}
		super.hide();
	}

	/**
	 * Stores the flag before anything else, so helpers that read this.dayStyle, such as
	 * refreshRoadConditionIcon, see the new value. Returns early if any of the core views or the
	 * overview controller is null, leaving only the flag updated.
	 */
	public void applyDayNightStyle(boolean dayStyle)
	{
		this.dayStyle = dayStyle;
		if ((this.compassView != null) && (this.viewModeButton != null)
				&& (this.pauseButton != null) && (this.overviewController != null)) {
			if (this.rotateButton == null) {
				return;
			}
			String currentState = RouteGuideFSM.getInstance().getCurrentState();
			this.viewModeButton
					.setBackgroundDrawable(dayStyle ? JarUtils.getResources()
							.getDrawable(
									com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
							.getResources().getDrawable(
									com.yipai.realestate.R.drawable.arrow_drop_down));
			this.rotateButton
					.setBackgroundDrawable(dayStyle ? JarUtils.getResources()
							.getDrawable(
									com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
							.getResources().getDrawable(
									com.yipai.realestate.R.drawable.arrow_drop_down));
			// The view-mode icon comes from the FSM state name rather than the viewMode field:
			// "Car3D", "North2D", and "BrowseMap" or "SpaceSearch" each pick a pair, and any other
			// state keeps the current icon.
			if ("Car3D".equals(currentState))
				this.viewModeButton.setImageDrawable(dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_1) : JarUtils.getResources()
						.getDrawable(com.yipai.realestate.R.drawable.ee_10));
			else if ("North2D".equals(currentState))
				this.viewModeButton.setImageDrawable(dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_29) : JarUtils.getResources()
						.getDrawable(com.yipai.realestate.R.drawable.ee_3));
			else if (("BrowseMap".equals(currentState))
					|| ("SpaceSearch".equals(currentState)))
				this.viewModeButton.setImageDrawable(dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_20) : JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_21));
			this.pauseButton
					.setBackgroundDrawable(dayStyle ? JarUtils.getResources()
							.getDrawable(
									com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
							.getResources().getDrawable(
									com.yipai.realestate.R.drawable.arrow_drop_down));
			// The pause icon follows the same rules as the constructor and show: in mode 2 it
			// depends on pauseState, otherwise it is the ee_23/ee_24 pair.
			if (BNavConfig.pRGLocateMode == 2)
			{
				if (1 == this.pauseState)
					this.pauseButton.setImageDrawable(dayStyle ? JarUtils
							.getResources()
							.getDrawable(
									com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_normal)
							: JarUtils
									.getResources()
									.getDrawable(
											com.yipai.realestate.R.drawable.chatting_setmode_voice_btn_pressed));
				else this.pauseButton.setImageDrawable(dayStyle ? JarUtils
						.getResources()
						.getDrawable(com.yipai.realestate.R.drawable.chatto_bg)
						: JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.chatto_bg_focused));
			} else {
				this.pauseButton.setImageDrawable(dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_23) : JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_24));
			}
			this.overviewController.updateStyle(dayStyle);

			if (this.speedButton != null) {
				this.speedButton.setBackgroundDrawable(dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.arrow_drop_down));

				// Redraws the icon for the current speed step without changing the step, so a
				// switch between day and night keeps the chosen speed. Example: after two
				// cycleGuidanceSpeed calls the step is 3, and this picks the
				// ic_preference_first_pressed/ic_preference_last_normal pair.
				switch (this.guidanceSpeedStep) {
					case 1:
						this.speedButton
								.setImageDrawable(this.dayStyle ? JarUtils
										.getResources()
										.getDrawable(
												com.yipai.realestate.R.drawable.ic_dialog_long_click)
										: JarUtils
												.getResources()
												.getDrawable(
														com.yipai.realestate.R.drawable.ic_launcher));
						break;
					case 2:
						this.speedButton
								.setImageDrawable(this.dayStyle ? JarUtils
										.getResources()
										.getDrawable(
												com.yipai.realestate.R.drawable.ic_phone_bg)
										: JarUtils
												.getResources()
												.getDrawable(
														com.yipai.realestate.R.drawable.ic_preference_first_normal));
						break;
					case 3:
						this.speedButton
								.setImageDrawable(this.dayStyle ? JarUtils
										.getResources()
										.getDrawable(
												com.yipai.realestate.R.drawable.ic_preference_first_pressed)
										: JarUtils
												.getResources()
												.getDrawable(
														com.yipai.realestate.R.drawable.ic_preference_last_normal));
				}

			}

			if ((BNavConfig.pRGNetRefreshEnable)
					&& (this.netRefreshButton != null)) {
				this.netRefreshButton
						.setBackgroundDrawable(dayStyle ? JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.arrow_drop_down));
				this.netRefreshButton.setImageDrawable(this.dayStyle ? JarUtils
						.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_26)
						: JarUtils.getResources().getDrawable(
								com.yipai.realestate.R.drawable.ee_28));
			}

			// refreshRoadConditionIcon redraws the foreground from trafficEnabled and the new
			// flag, after the background set above.
			if ((BNavConfig.pRGRoadConditionEnable)
					&& (this.roadConditionButton != null))
			{
				this.roadConditionButton
						.setBackgroundDrawable(dayStyle ? JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.arrow_drop_right) : JarUtils
								.getResources()
								.getDrawable(
										com.yipai.realestate.R.drawable.arrow_drop_down));
				refreshRoadConditionIcon();
			}

			// The compass is restyled last, after all buttons.
			this.compassView.updateStyle(dayStyle);
		}
	}

	public void onExitIdle()
	{
	}

	/**
	 * Skips silently when the overview controller is null.
	 */
	public void setOverviewVisible(boolean visible)
	{
		if (this.overviewController != null)
			this.overviewController.setVisible(visible);
	}
}
