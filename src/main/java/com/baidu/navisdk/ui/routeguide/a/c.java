/*
 * Keeps one shared controller for the route-guidance screen. It holds the hosting Activity, its
 * application context, the container view and a callback, and it creates or removes the panels,
 * the HUD view and the dialogs laid over that container. The initialising a(Activity, ViewGroup,
 * MapGLSurfaceView, callback) must run before most other calls, because w, v, G, L, H and l use
 * panels without a null check. Most other methods forward to a panel only after checking that it
 * exists. The Handler in field a runs delayed runnables and the one-second countdown that e()
 * starts. b() tears the instance down through T() and clears it, so the next a() builds a fresh
 * one.
 */
package com.baidu.navisdk.ui.routeguide.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.ui.routeguide.model.RGHUDDataModel;
import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;
import com.baidu.navisdk.ui.routeguide.subview.E;
import com.baidu.navisdk.ui.routeguide.subview.L;
import com.baidu.navisdk.ui.routeguide.subview.r;
import com.baidu.navisdk.ui.routeguide.subview.u_2;
import com.baidu.navisdk.ui.routeguide.subview.y;
import com.baidu.navisdk.ui.widget.BNCommonProgressDialog;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.ui.widget.NewerGuideDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.yipai.realestate.R;

public class c
{
	/**
	 * Text view inflated by e(). Its formatted countdown text is copied into dialog t, and the
	 * handler rewrites it on each tick.
	 */
	TextView u;
	/**
	 * Countdown dialog built by e() and closed by U() or T().
	 */
	BNDialog t;
	/**
	 * Hosting Activity. Every dialog show or dismiss first checks that it is non-null and not
	 * finishing.
	 */
	Activity e;
	Context f;
	E k = null;
	com.baidu.navisdk.ui.routeguide.subview.c l = null;
	com.baidu.navisdk.ui.routeguide.subview.i m = null;
	r n = null;
	y o = null;
	private boolean i;
	private com.baidu.navisdk.ui.routeguide.subview.hud.a_2 p = null;
	/**
	 * Set true by x() and false by y(). M() refreshes the HUD view only while this is true.
	 */
	private boolean h;
	private L q = null;
	private u_2 r = null;
	/**
	 * Last visibility passed to f(boolean). H() and R() apply it to panels they create later, so
	 * new panels match the current state.
	 */
	private boolean j = true;
	private ViewGroup g;
	private com.baidu.navisdk.ui.routeguide.subview.b s;
	private BNDialog w;
	private BNDialog x;
	private NewerGuideDialog y;
	/**
	 * Volatile so that the double-checked locking in a() publishes a fully built instance.
	 */
	private static volatile c d = null;
	/**
	 * Seconds left in the countdown. e() resets it to 5, and each handler message 1 decrements it.
	 */
	int v = 5;
	private BNCommonProgressDialog z = null;
	/**
	 * Handler that drives the countdown ticks and runs the delayed runnables below. It posts to
	 * the thread that created this controller.
	 */
	public Handler a = new j(this);

	/**
	 * Releases the panels, dialogs and HUD view, then drops the Activity and context references.
	 * It is private and is reached only through b().
	 */
	private void T()
	{
		if (k != null)
		{
			k.c();
			k = null;
		}
		if (m != null)
		{
			m.f();
			m = null;
		}

		if (n != null)
		{
			n.f();
			n = null;
		}

		o = null;

		if (q != null)
		{
			q.c();
			q = null;
		}

		s = null;

		// Dismissal happens only while the Activity is alive, and exceptions from dismiss are
		// ignored. The t reference is cleared either way.
		if (t != null && e != null && !e.isFinishing())
		{
			try
			{
				t.dismiss();
			}
			catch (Exception ex)
			{
			}

		}
		t = null;
		u = null;

		if (w != null && e != null && !e.isFinishing())
		{
			if (w.isShowing())
			{
				w.dismiss();
			}
			w = null;
		}

		if (z != null && e != null && !e.isFinishing())
		{
			if (z.isShowing())
			{
				z.dismiss();
			}
			z = null;
		}

		if (p != null)
		{
			p.f();
		}
		p = null;

		if (y != null && e != null && !e.isFinishing())
		{
			y.dismiss();
		}
		y = null;

		if (r != null)
		{
			r.c();
			r = null;
		}

		// Cleared last because every dialog check above reads e.
		e = null;
		f = null;
	}

	/**
	 * Runnable that a(int) schedules and k() cancels.
	 */
	final Runnable b_3 = new p(this);

	/**
	 * Closes the countdown dialog. e() calls it before building a new dialog, and the handler
	 * calls it when the count reaches zero.
	 */
	final void U()
	{
		if (t != null && e != null && !e.isFinishing())
		{
			if (t.isShowing())
			{

				try
				{
					t.dismiss();
				}
				catch (Exception ex)
				{
					LogUtil.e("test", ex.toString());
				}
			}
			t = null;
		}
	}

	/**
	 * Replaces the stored histories with the navigation nodes from index 1 onward, so the first
	 * node is skipped. For example, the list [start, via, end] stores via and end.
	 */
	final void V()
	{
		ContinueNaviHistoryHelper.getInstance(f).clearAllHistories();
		for (int index = 1; index < RoutePlanModel.sNavNodeList.size(); index++)
		{
			ContinueNaviHistoryHelper.getInstance(f).addHistory(RoutePlanModel.sNavNodeList.get(index));
		}
	}

	/**
	 * Double-checked locking: the lock is taken only while no instance exists yet.
	 */
	public static c a()
	{
		if (d == null)
		{
			synchronized (c.class)
			{
				if (d == null)
				{
					d = new c();
				}
			}
		}
		return d;
	}

	/**
	 * Runs T() on the current instance under the class lock, then drops the singleton so a()
	 * creates a new one.
	 */
	public static void b()
	{
		if (d != null)
		{
			synchronized (c.class)
			{
				if (d != null)
				{
					d.T();
				}
			}
		}
		d = null;
	}

	// Maps a guidance icon resource id to the icon shown on the HUD; unknown ids pass through.
	private int g(int resId)
	{
		int resId2 = 0;

		// Each branch maps one or two input ids to a single output. R.drawable.collect is the
		// output of two separate branches.
		if (resId == R.drawable.ic_preference_pressed
				|| resId == R.drawable.ic_preference_single_normal)
		{
			resId2 = R.drawable.check_box_style;
		}
		else if (resId == R.drawable.ic_preference_single_pressed
				|| resId == R.drawable.ic_preference_top_normal)
		{
			resId2 = R.drawable.choice_selected;
		}
		else if (resId == R.drawable.ic_preference_top_pressed
				|| resId == R.drawable.ic_right_arrow)
		{
			resId2 = R.drawable.choice_unselected;
		}
		else if (resId == R.drawable.icon_test
				|| resId == R.drawable.img_first_1)
		{
			resId2 = R.drawable.click_number_selector;
		}
		else if (resId == R.drawable.img_first_next)
		{
			resId2 = R.drawable.close;
		}
		else if (resId == R.drawable.input_bar_bg_normal
				|| resId == R.drawable.item_kf)
		{
			resId2 = R.drawable.collect;

		}
		else if (resId == R.drawable.iv_delroom_bg || resId == R.drawable.loading_11)
		{
			resId2 = R.drawable.common_tab_bg;
		}
		else if (resId == R.drawable.key_icon || resId == R.drawable.list_selector_background)
		{
			resId2 = R.drawable.contacts;
		}
		else if (resId == R.drawable.loading_1 || resId == R.drawable.loading_10)
		{
			resId2 = R.drawable.collect;
		}
		else if (resId == R.drawable.loading_12 || resId == R.drawable.loading_17)
		{
			resId2 = R.drawable.context_menu_item_bg;
		}
		else if (resId == R.drawable.loading_13 || resId == R.drawable.loading_14)
		{
			resId2 = R.drawable.custom_btn;
		}
		else if (resId == R.drawable.loading_15 || resId == R.drawable.loading_16)
		{
			resId2 = R.drawable.default_avatar;
		}
		else if (resId == R.drawable.loading_2 || resId == R.drawable.loading_7)
		{
			resId2 = R.drawable.default_image;
		}
		else if (resId == R.drawable.loading_8 || resId == R.drawable.loading_item)
		{
			resId2 = R.drawable.del;
		}
		else if (resId == R.drawable.loading_3 || resId == R.drawable.loading_4)
		{
			resId2 = R.drawable.default_round_head;
		}
		else if (resId == R.drawable.loading_5 || resId == R.drawable.loading_6)
		{
			resId2 = R.drawable.defaultlogo;
		}
		else if (resId == R.drawable.loading_9 || resId == R.drawable.loading_bk)
		{
			resId2 = R.drawable.delete;
		}
		else if (resId == R.drawable.loading_fail || resId == R.drawable.loading_false)
		{
			resId2 = R.drawable.design_edit_point;
		}
		else if (resId == R.drawable.ic_x_circle_white || resId == R.drawable.icon_division)
		{
			resId2 = R.drawable.click;
		}
		else if (resId == R.drawable.img_first_2 || resId == R.drawable.img_first_3)
		{
			resId2 = R.drawable.clickbackground;
		}
		else if (resId == R.drawable.loading_white_12 || resId == R.drawable.loading_white_13)
		{
			resId2 = R.drawable.disign_button_point;
		}
		else
		{
			resId2 = resId;
		}

		return resId2;
	}

	/**
	 * Run on the Activity's UI thread by s().
	 */
	private Runnable A = new f(this);

	public void A()
	{

	}

	public void n()
	{

	}

	public void B()
	{

	}

	public boolean C()
	{
		return i;
	}

	public void d(Bundle bundle)
	{


	}

	/**
	 * Passes the text to panel o. Any exception is swallowed, so a failed update leaves the
	 * previous text in place.
	 */
	public void a(String text)
	{
		try
		{

			if (o != null)
			{
				o.a(text);
			}
		}
		catch (Exception ex)
		{
		}
	}

	public void u()
	{
		if (m != null)
		{
			m.c();
		}
	}

	/**
	 * Starts route guidance, then runs runnable e after 500 ms through the handler.
	 */
	public void m()
	{
		c.a().n();
		BNRouteGuider.getInstance().startRouteGuide();
		try
		{
			a.postDelayed(new e(this), 500L);
		}
		catch (Exception ex)
		{
			LogUtil.e("test", ex.toString());
		}
	}

	public void k()
	{
		if (a != null && b_3 != null)
		{
			a.removeCallbacks(b_3);
		}
	}

	/**
	 * Builds the HUD bundle from a simple-guide bundle. remain_dist is formatted with Chinese
	 * distance units, resid is mapped through g(int), road_name is copied, and the heading angle
	 * is taken from the HUD data model.
	 */
	public Bundle a(Bundle bundle)
	{
		LogUtil.e("RouteGuide", "simpleGuideToHUD");
		Bundle result = new Bundle();
		bundle.getInt("updatetype");
		int remainDist = bundle.getInt("remain_dist");
		StringBuffer sb = new StringBuffer();
		RoutePlanUtil.formatDistance(remainDist, RoutePlanUtil.UnitLangEnum.ZH, sb);
		if (sb != null)
		{
			LogUtil.e("hud", "containKey RemainDist");
			result.putString("hud_remaindist", sb.toString());

		}
		// When resid or road_name is missing from the input, the matching HUD key is simply absent
		// from the result.
		if (bundle.containsKey("resid"))
		{
			LogUtil.e("hud", "containKey ResId");
			result.putInt("hud_resid", g(bundle.getInt("resid")));

		}
		if (bundle.containsKey("road_name"))
		{
			LogUtil.e("hud", "containKey RoadName");
			result.putString("hud_nextroad", bundle.getString("road_name"));
		}
		result.putString("hud_head_angle", RGHUDDataModel.getInstance().getData().getString("hud_head_angle"));
		return result;
	}

	public void c(Bundle bundle)
	{
		if (p != null)
		{
			p.a(bundle);
		}
	}

	/**
	 * Refreshes panels m and k, then reschedules b_3 so that only one copy is pending. For
	 * example, calling a(3000) twice leaves a single run 3 s after the second call.
	 */
	public void a(int millis)
	{
		if (m != null)
		{
			m.a();
		}
		if (k != null)
		{
			k.h();
		}
		if (a != null && b_3 != null)
		{
			a.removeCallbacks(b_3);
			a.postDelayed(b_3, millis);
		}
	}

	public void a(int first, int second)
	{
		try
		{
			if (o != null)
			{
				o.a(first, second);
			}
		}
		catch (Exception ex)
		{
		}
	}

	public void o()
	{
		if (l != null)
			l.a();
	}

	public void e(Bundle bundle)
	{
		if (l != null)
			l.a(bundle);
	}

	/**
	 * Must run before the panel-forwarding methods. Panels c and i receive the application
	 * context, while the other panels receive the Activity itself.
	 */
	public void a(Activity activity, ViewGroup container, MapGLSurfaceView mapView,
			com.baidu.navisdk.ui.routeguide.subview.b callback)
	{
		f = activity.getApplicationContext();
		e = activity;
		g = container;
		s = callback;
		k = new E(e, container, callback);
		l = new com.baidu.navisdk.ui.routeguide.subview.c(f, container, callback);
		m = new com.baidu.navisdk.ui.routeguide.subview.i(f, container, callback);
		n = new r(e, container, callback);
		o = new y(e, mapView, callback);
		g.setOnTouchListener(new d(this));
		// Registers listener c, declared further down, with panel l so that panel can call back
		// into this controller.
		l.a(c);
	}

	/**
	 * While the FSM is in SpaceSearch, only the compass position is updated. Otherwise panels n
	 * and l get the new configuration, and the HUD is refreshed when the state is HUD.
	 */
	public void a(Configuration config)
	{
		String state = RouteGuideFSM.getInstance().getCurrentState();
		if (!"SpaceSearch".equals(state))
		{
			if (n != null)
				n.a(config);

			if ("HUD".equals(RouteGuideFSM.getInstance().getCurrentState()))
				M();

			if (l != null)
				l.a(config);
		}
		BNavigator.getInstance().updateCompassLocation(f);
	}

	/**
	 * Creates the HUD view lazily and seeds it straight away. It reads the remaining and start
	 * distances from the shared simple-guide bundle, rebuilds guide data from them, converts that
	 * with a(Bundle), and passes the result on through c(Bundle).
	 */
	public void c()
	{
		if (p == null)
		{
			p = new com.baidu.navisdk.ui.routeguide.subview.hud.a_2(e, g);

			Bundle bundle = RGSimpleGuideModel.sSimpleGuideBundle;
			int remaindist = bundle.getInt("remain_dist");
			int destdist = bundle.getInt("start_dist");
			bundle = a(RGSimpleGuideModel.getInstance().getData(1, remaindist, destdist));
			c.a().c(bundle);
		}
	}

	public void M()
	{
		if (h && p != null)
		{
			p.c();
		}
	}

	/**
	 * Hides and destroys panel q. A later H() builds a new one.
	 */
	public void I()
	{
		if (q != null)
		{
			q.b();
			q.c();
			q = null;
		}
	}

	public void e(int index)
	{
		if (q != null)
		{
			q.b(index);
		}
	}

	public void J()
	{
		if (q != null)
		{
			q.f();
		}
	}

	public void K()
	{
		if (q != null)
		{
			q.g();
		}
	}

	public void O()
	{
		if (r != null)
		{
			r.f();
		}
	}

	/**
	 * Panel k is used without a null check, so this requires a(Activity, …) to have run.
	 */
	public void w()
	{
		k.g();
	}

	/**
	 * Unlike c(int), this does not remove an earlier pending C, so each call queues another run
	 * 300 ms later.
	 */
	public void P()
	{
		if (a != null && C != null)
		{
			a.postDelayed(C, 300L);
		}
	}

	public void s()
	{
		if (a != null && A != null)
		{
			e.runOnUiThread(A);
		}
	}

	public void D()
	{
		if (s != null)
			s.onMenuSelectedRouteDetail();

	}

	public void E()
	{
		if (s != null)
			s.onMenuSelectedRoutePlan();
	}

	public void c(boolean visible)
	{
		if (q != null)
			q.a(visible);
	}

	/**
	 * -1 means there is nothing to pass. Any other value goes to panel k as an Integer.
	 */
	public void d(int types)
	{
		if (types != -1 && k != null)
		{
			k.a(Integer.valueOf(types));
		}
	}

	public void F()
	{
		if (z != null && e != null && !e.isFinishing())
		{
			z.dismiss();
		}
	}

	/**
	 * h is set even when the HUD view is absent or the Activity is finishing, so a later M()
	 * refreshes the view once it exists.
	 */
	public void x()
	{
		if (p != null && e != null && !e.isFinishing())
		{
			p.a();
		}
		h = true;

	}

	public void y()
	{
		if (p != null && e != null && !e.isFinishing())
		{
			p.f();
		}
		h = false;
	}

	public void v()
	{
		k.b();
		l.b();
		m.b();
	}

	public void G()
	{
		k.b();
		l.b();
	}

	public void L()
	{
		k.f();
	}

	public void d(boolean enabled)
	{
		if (BNavConfig.pRGRoadConditionEnable && m != null)
		{
			m.c(enabled);
		}
	}

	public void a(boolean enabled)
	{
		if (m != null)
			m.a(enabled);
	}

	public void b(boolean enabled)
	{
		if (BNavConfig.pRGNetRefreshEnable && m != null)
		{
			m.b(enabled);
		}
	}

	public void g(boolean mode)
	{
		if (m != null)
		{
			m.f(mode);
		}
	}

	public void b(int interval)
	{
		if (m != null)
		{
			m.a(interval);
		}
	}

	public void e(boolean visible)
	{
		if (m != null)
		{
			m.d(visible);
		}
	}

	/**
	 * The value is stored before being passed on, so panels created later by H() or R() start with
	 * the same visibility.
	 */
	public void f(boolean visible)
	{
		this.j = visible;
		if (k != null)
		{
			k.a(visible);
		}
		if (m != null)
		{
			m.e(visible);
		}
		if (q != null)
		{
			q.b(this.j);
		}
		if (r != null)
		{
			r.a(this.j);
		}
	}


	/**
	 * Creates panel r only once, shows it and applies the stored visibility. S() removes it.
	 */
	public void R()
	{
		if (r == null)
		{
			r = new u_2(e, g, s);
			r.a();
			r.a(j);
		}
	}

	public void S()
	{
		if (r != null)
		{
			r.b();
			r.c();
			r = null;
		}
	}

	/**
	 * Starts a 5-second countdown dialog. Trace: v=5, then one tick per second brings it to 4, 3,
	 * 2, 1; on the fifth tick v reaches 0, the dialog closes and f() fires.
	 */
	public void e()
	{

		v = 5;

		u = (TextView) JarUtils.inflate(e,
				R.layout.activity_pick_contact_no_checkbox, null);
		String countdownMessage = JarUtils.getResources()
				.getString(BNavConfig.pRGLocateMode == 2 ? R.color.yellow : R.color.lightgray, Integer.valueOf(v));
		u.setText(countdownMessage);

		U();
		t = new BNDialog(e).enableBackKey(true)
				.setTitleText(JarUtils.getResources()
						.getString(R.color.gallery_alpha))
				.setContentMessage(u.getText().toString())
				.setFirstBtnText(JarUtils.getResources()
						.getString(R.color.drop_down_list_footer_font_color))
				.setOnFirstBtnClickListener(new k(this));
		if (!t.isShowing() && e != null && !e.isFinishing())
		{
			try
			{
				t.show();
			}
			catch (WindowManager.BadTokenException ex)
			{
				LogUtil.e("RouteGuide", "dialog show failed because activity is NOT running!");
			}
		}
		// Removing first keeps exactly one tick pending, even when e() is called again
		// mid-countdown.
		a.removeMessages(1);
		a.sendEmptyMessageDelayed(1, 1000L);

	}

	/**
	 * Reschedules runnable B so only one run is pending. t() cancels it.
	 */
	public void c(int millis)
	{
		if (a != null && B != null)
		{
			a.removeCallbacks(B);
			a.postDelayed(B, millis);
		}
	}

	public void t()
	{
		if (a != null && B != null)
		{
			a.removeCallbacks(B);
		}
	}

	/**
	 * Reuses one progress dialog across calls, updating its message each time, and shows it only
	 * if it is hidden and the Activity is alive.
	 */
	public BNCommonProgressDialog b(String message)
	{
		if (z == null)
			z = new BNCommonProgressDialog(e);
		if (z != null)
			z.setMessage(message).setCancelable(true);

		if (!z.isShowing() && e != null && !e.isFinishing())
		{
			try
			{
				z.show();
			}
			catch (Exception ex)
			{
			}
		}
		return z;
	}

	public void j()
	{
		if (x != null && e != null && !e.isFinishing())
		{
			if (x.isShowing())
			{
				x.dismiss();
			}
			x = null;
		}
	}

	/**
	 * Returns false when panel n does not exist; otherwise returns panel n's answer.
	 */
	public boolean a(final String totalTraffic, final String adviceLaneInfo)
	{
		if (n != null)
		{
			return n.a(totalTraffic, adviceLaneInfo);
		}
		else
		{
			return false;
		}

	}

	public void f(Bundle bundle)
	{
		if (n != null)
		{
			n.a(bundle);
		}
	}

	public void b(Bundle bundle)
	{
		if (k != null)
			k.a(bundle);
	}

	public boolean z()
	{
		return h;
	}

	/**
	 * Dialog x is built once and then reused. Its first button is handled by o and its second by
	 * n.
	 */
	public void i()
	{
		if (x == null)
		{
			x = new BNDialog(e)
					.setTitleText(JarUtils.getResources()
							.getString(R.color.gallery_alpha))
					.setContentMessage(JarUtils.getResources()
							.getString(R.color.color_1acbd3))
					.setFirstBtnText(JarUtils.getResources()
							.getString(R.color.color_808080))
					.setOnFirstBtnClickListener(new o(this))
					.setSecondBtnText(JarUtils.getResources()
							.getString(R.color.transgray))
					.setOnSecondBtnClickListener(new n(this));
		}
		if (e != null && !e.isFinishing())
		{
			try
			{
				x.show();
			}
			catch (Exception ex)
			{
				LogUtil.e("RouteGuide", "dialog show failed because activity is NOT running!");
			}
		}
	}

	/**
	 * Invoked by the handler when the countdown reaches zero.
	 */
	public void f()
	{
		if (s != null)
		{
			s.onExitDialogTimeOut();
		}
	}

	/**
	 * Builds a new two-button dialog on each call and stores it in w. The message resource depends
	 * on pRGLocateMode.
	 */
	public void h()
	{
		if (e != null)
		{
			w = new BNDialog(e)
					.enableBackKey(true)
					.setTitleText(JarUtils.getResources()
							.getString(R.color.gallery_alpha))
					.setContentMessage(BNavConfig.pRGLocateMode == 2 ? JarUtils.getResources()
							.getString(R.color.activity_tab_color)
							: JarUtils.getResources()
							.getString(R.color.activity_tab_pernol_color))
					.setSecondBtnText(JarUtils.getResources()
							.getString(R.color.drop_down_list_footer_font_color))
					.setOnSecondBtnClickListener(new m(this))
					.setFirstBtnText(JarUtils.getResources()
							.getString(R.color.transgray))
					.setOnFirstBtnClickListener(new l(this));
			if (!w.isShowing() && e != null && !e.isFinishing())
			{
				w.show();

			}
		}
	}

	public void g()
	{
		if (s != null)
		{
			s.onExitDialogConfirm();
		}
	}

	/**
	 * Creates panel q once and applies the stored visibility. Panel m is then called without a
	 * null check.
	 */
	public void H()
	{
		if (q == null)
		{
			q = new L(e, g, s);
			q.a();
			q.b(j);
		}
		m.a();
	}

	public void N()
	{
		if (q != null)
		{
			q.h();
		}
	}

	public void r()
	{
		if (n != null)
		{
			n.c();
		}
	}

	public void p()
	{
		if (l != null)
		{
			l.c();
		}
	}

	public void q()
	{
		if (n != null)
		{
			n.a();
		}
	}

	public void Q()
	{
	}

	public void d()
	{	
	}

	/**
	 * Listener handed to panel l in a(Activity, …).
	 */
	public com.baidu.navisdk.ui.routeguide.subview.c.b c = new i(this);

	public void f(int value)
	{
	}
	
	private Runnable B = new g(this);

	private Runnable C = new h(this);

	/**
	 * Merges the values read from b.a() into the shared simple-guide bundle and pushes it to panel
	 * k. It then sends routeCount and remainDist to panel o, shows the destination name when an
	 * end node exists, and stores the route input before starting thread q.
	 */
	public void l()
	{

		int routeCount = b.a().b();
		int remainDist = b.a().c();
		int remainTime = b.a().e();
		String ETA = b.a().f();
		int remainDistToWp = b.a().d();
		Bundle guideBundle = RGSimpleGuideModel.sSimpleGuideBundle;
		guideBundle.putAll(RGSimpleGuideModel.getInstance().getDataFromRouteResult(remainDistToWp, remainTime, ETA,
				routeCount, routeCount));
		k.b(guideBundle);

		RoutePlanModel routePlanModel = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
		a(routeCount, remainDist);

		RoutePlanNode terminalNode = routePlanModel.getEndNode();

		if (terminalNode != null)
		{
			String terminalName = routePlanModel.getNodeName(f, terminalNode, false);
			a(terminalName);
		}

		// Assigned before the thread starts, so code running on that thread sees the new node
		// list.
		RoutePlanModel.sNavNodeList = routePlanModel.getRouteInput();
		new Thread(new q(this)).start();
	}
}
