package com.valsalor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.valsalor.activity.FirstActivity_;
import com.valsalor.activity.LoginActivity_;
import com.valsalor.activity.MainActivity_;
import com.yipai.realestate.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The start path: welcome, the first-use guide, login, and the main screen. */
@RunWith(AppTestRunner.class)
public class StartTest {

	/**
	 * JUnit builds a new instance for each test method, so every test gets its own driver.
	 */
	private final AppDriver driver = new AppDriver();

	@Test
	public void firstStartShowsTheGuideWhoseButtonLeadsToLogin() {
		driver.launch();
		FirstActivity_ guide = driver.waitForScreen(FirstActivity_.class);
		// The pager is taken as the first child of parallax_container.
		ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.parallax_container)).getChildAt(0);
		// This moves to the third page (index 2) and settles before first_next is clicked.
		pager.setCurrentItem(2);
		driver.settle();
		driver.click(R.id.first_next);
		driver.waitForScreen(LoginActivity_.class);
		// The read defaults to true, so this passes only if the flag was written as false.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE)
				.getBoolean("firstUse_1_1_19", true));
	}

	@Test
	public void laterStartWithoutSessionGoesStraightToLogin() {
		// The flag is committed before launch so that the start counts as a later one and skips
		// the guide.
		RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
				.putBoolean("firstUse_1_1_19", false).commit();
		driver.launch();
		driver.waitForScreen(LoginActivity_.class);
	}

	@Test
	public void mainScreenOpensOnTheHomeTabWithItsTabBar() {
		// This opens MainActivity_ directly, without going through welcome or login.
		driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
		driver.settle();
		assertTrue(driver.texts().containsAll(Arrays.asList("首页", "消息", "扫一扫", "我的")));
		assertTrue(driver.find(R.id.home_listview).isShown());
		// The personal page's name must stay hidden while the home tab is the one shown.
		assertFalse(driver.find(R.id.pai_personal_name).isShown());
	}
}
