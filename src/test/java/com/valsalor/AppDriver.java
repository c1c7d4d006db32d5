package com.valsalor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.easemob.chat.EMChatManager;
import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.ProgressDialogUtil;
import com.valsalor.utils.cah.FileCache;
import com.valsalor.utils.upload.UploadUtil;
import com.yipai.realestate.R;

import standin.AppServer;

/**
 * Runs the app under Robolectric the way the system would: it starts the activities and services that
 * the app starts, finishes what the app finishes (handing results back), and lets the main looper and
 * the app's own threads run. The server stand-in is started and reset first.
 */
public class AppDriver {

	/**
	 * One entry of the back stack. The intent is handed back with the result so receiveResult can
	 * match it to the caller's request. A requestCode of -1 means no result is handed back.
	 */
	private static final class Screen {
		ActivityController<? extends Activity> controller;
		Intent intent;
		int requestCode;
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The head of the deque is the shown screen. push() adds there, and peek() reads it.
	 */
	private final Deque<Screen> screens = new ArrayDeque<Screen>();
	/**
	 * Keyed by class name. A second start of the same service reuses the instance and only runs
	 * onStartCommand again.
	 */
	private final Map<String, Service> services = new HashMap<String, Service>();
	/** Activities of other apps (camera, album, crop, ...) that the app started, oldest first; see answer. */
	public final Deque<ShadowActivity.IntentForResult> outside = new ArrayDeque<ShadowActivity.IntentForResult>();
	/** Every screen started so far, in order. */
	public final List<Class<?>> started = new ArrayList<Class<?>>();

	/**
	 * The server is started and reset before any app code runs, so each test begins with the
	 * server's initial accounts and balances.
	 */
	public AppDriver() {
		AppServer.start();
		AppServer.reset();
		EMChatManager.getInstance().reset();
		// The app's own singletons hold the previous test's context: start them over, as a new process does.
		clear(DatabaseHelper.class, "db");
		clear(FileCache.class, "instance");
		clear(UploadUtil.class, "instance");
		clear(ProgressDialogUtil.class, "progressDialog");
	}

	/**
	 * The field must be static, since it is set on a null instance. A missing field fails the
	 * test.
	 */
	private static void clear(Class<?> type, String field) {
		try {
			java.lang.reflect.Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the activity that the manifest names as the launcher, as a tap on the app's icon does. */
	public Activity launch() {
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/**
	 * Starts the app as a returning user (the guide already seen), logs in on the login screen with
	 * one of the stand-in's accounts and waits for the main screen.
	 */
	public Activity signIn(String phone, String password) {
		// commit() writes synchronously, so the flag is stored before the launched screen reads
		// it.
		app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("firstUse_1_1_19", false).commit();
		launch();
		waitForScreen(LoginActivity_.class);
		type(R.id.username, phone);
		type(R.id.password, password);
		click(R.id.login);
		return waitForScreen(MainActivity_.class);
	}

	public Activity start(Intent intent) {
		push(intent, -1);
		return current();
	}

	public Activity current() {
		return screens.isEmpty() ? null : screens.peek().controller.get();
	}

	/** Lets the app run until the condition holds; fails after 30 s of real time. */
	public void waitFor(String what, BooleanSupplier condition) {
		// This uses real time, not the looper's clock, because the app's own threads also need
		// wall time to finish.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + "; screen: " + describe());
			}
			step();
		}
	}

	/** Waits until the user's friend table holds the number: the chat list stores the server's friend list as the main screen starts. */
	public void waitForFriend(String phone) {
		DatabaseHelper db = new DatabaseHelper(app);
		waitFor("friend " + phone, () -> !db.queryWithCondition("friend", "friend_phone=?", new String[] { phone }).isEmpty());
	}

	public <T extends Activity> T waitForScreen(Class<T> type) {
		waitFor(type.getSimpleName(), () -> type.isInstance(current()));
		return type.cast(current());
	}

	/** Lets the app run for the given time on the main looper's clock. */
	public void run(long millis) {
		// Time advances in 100 ms steps and is rounded up. For example, 250 runs three steps (300
		// ms), and 0 or less runs none.
		for (long t = 0; t < millis; t += 100) {
			step();
		}
	}

	/** Runs until the main looper has nothing due and no screen or service is waiting to start. */
	public void settle() {
		// This is three steps, so 300 ms of looper time and about 15 ms of real sleep.
		run(300);
	}

	private void step() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Steps run in a fixed order. Due main-looper work runs first, then starts and finishes
		// are applied, then a short sleep lets background threads post back.
		looper.idleFor(Duration.ofMillis(100));
		follow();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void follow() {
		// Repeats until a pass changes nothing, since starting or finishing one screen can start
		// or finish another.
		boolean changed = true;
		while (changed) {
			changed = false;
			Intent service;
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				startService(service);
				changed = true;
			}
			ShadowActivity.IntentForResult next;
			while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
				// An implicit intent such as a camera, gallery or crop request is not resolved
				// here. The test answers it later with answer().
				if (next.intent.getComponent() == null) {
					outside.add(next);
					continue;
				}
				push(next.intent, next.requestCode);
				changed = true;
			}
			// Only one finishing screen is handled per pass. The loop breaks because the deque has
			// changed, and the outer loop rescans.
			for (Iterator<Screen> it = screens.iterator(); it.hasNext();) {
				Screen screen = it.next();
				if (screen.controller.get().isFinishing()) {
					boolean top = screen == screens.peek();
					it.remove();
					// a screen under the top one is already stopped
					(top ? screen.controller.pause().stop() : screen.controller).destroy();
					if (top && !screens.isEmpty()) {
						Screen below = screens.peek();
						// The result is delivered after restart and before resume, the order in
						// which onActivityResult and onResume run on a device.
						below.controller.restart();
						// Screens opened through start() or plain startActivity carry -1 and
						// return no result.
						if (screen.requestCode >= 0) {
							ShadowActivity finished = shadowOf(screen.controller.get());
							shadowOf(below.controller.get()).receiveResult(screen.intent,
									finished.getResultCode(), finished.getResultIntent());
						}
						below.controller.resume();
					}
					changed = true;
					break;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void push(Intent intent, int requestCode) {
		if (!screens.isEmpty()) {
			// The screen below is paused and stopped before the new one is created, as the system
			// does.
			screens.peek().controller.pause().stop();
		}
		Screen screen = new Screen();
		screen.intent = intent;
		screen.requestCode = requestCode;
		try {
			// The intent needs a component. A null one here throws, so implicit intents must go
			// through follow(), which keeps them aside.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			screen.controller = Robolectric.buildActivity(type, intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		screens.push(screen);
		// This records even a screen that finishes during create.
		started.add(screen.controller.get().getClass());
		// A screen that finishes while it is created is never started or shown, as on a device.
		if (!screen.controller.create().get().isFinishing()) {
			screen.controller.start().postCreate(null).resume().visible();
		}
		// Starts made during create are handled before push returns, so push and follow can
		// recurse.
		follow();
	}

	@SuppressWarnings("unchecked")
	private void startService(Intent intent) {
		String name = intent.getComponent().getClassName();
		Service service = services.get(name);
		if (service == null) {
			try {
				service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			services.put(name, service);
		}
		service.onStartCommand(intent, 0, services.size());
	}

	/** Clicks a view of the current screen (or of its shown dialog) and lets the app run. */
	public void click(int id) {
		View view = find(id);
		if (view == null) {
			throw new AssertionError("no view " + id + " on " + describe());
		}
		view.performClick();
		settle();
	}

	public View find(int id) {
		Dialog dialog = shownDialog();
		// A shown dialog's view wins over the screen's view with the same id.
		if (dialog != null && dialog.findViewById(id) != null) {
			return dialog.findViewById(id);
		}
		return current().findViewById(id);
	}

	/** Clicks the shown view whose text is the given text. */
	public void clickText(String text) {
		for (View view : shownViews()) {
			// Takes the first match in the order of shownViews, so a dialog's text is found before
			// the screen's.
			if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
				View target = view;
				// The loop climbs to the first clickable ancestor. A list row reaches its
				// AdapterView first and gets an item click instead.
				while (!target.isClickable() && target.getParent() instanceof View) {
					if (target.getParent() instanceof AdapterView) {
						// a row of a list (a dialog's items, say): the list's item click
						AdapterView<?> list = (AdapterView<?>) target.getParent();
						int position = list.getPositionForView(target);
						list.performItemClick(target, position, list.getItemIdAtPosition(position));
						settle();
						return;
					}
					target = (View) target.getParent();
				}
				target.performClick();
				settle();
				return;
			}
		}
		throw new AssertionError("no \"" + text + "\" on " + describe());
	}

	public void type(int id, String text) {
		((TextView) find(id)).setText(text);
	}

	/** The texts the user sees: a shown dialog's first, then the current screen's. */
	public List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (View view : shownViews()) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				texts.add(((TextView) view).getText().toString());
			}
		}
		return texts;
	}

	private List<View> shownViews() {
		List<View> views = new ArrayList<View>();
		Dialog dialog = shownDialog();
		if (dialog != null) {
			collect(dialog.getWindow().getDecorView(), views);
		}
		collect(current().getWindow().getDecorView(), views);
		return views;
	}

	/** The latest dialog, if it is showing over the current screen (a finished screen's dialogs are gone). */
	private Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		Context context = dialog.getContext();
		// Unwraps wrappers such as a themed context to reach the owning activity.
		while (!(context instanceof Activity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context == current() ? dialog : null;
	}

	private static void collect(View view, List<View> out) {
		// An invisible or gone view hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		out.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	public String describe() {
		Activity activity = current();
		return activity == null ? "(no screen)" : activity.getClass().getName() + " " + texts()
				+ "; last toast: " + ShadowToast.getTextOfLatestToast();
	}

	/** Hands the result of the oldest outside activity back to the current screen, as the system would. */
	public void answer(int resultCode, Intent data) {
		// Results go to the current screen, in the order the outside activities were started. With
		// nothing outside, poll() returns null and this throws.
		shadowOf(current()).receiveResult(outside.poll().intent, resultCode, data);
		settle();
	}
}
