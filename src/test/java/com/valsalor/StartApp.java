package com.valsalor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app's launcher activity under Robolectric with the server
 * stand-in, lets it run as it would on a phone, prints the screen it reaches and saves a screenshot to
 * target/screenshot.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppDriver driver = new AppDriver();
		driver.launch();
		// The run time in milliseconds comes from the system property start.millis (for example
		// -Dstart.millis=10000), and is 5000 without it.
		driver.run(Long.getLong("start.millis", 5000L));
		Activity activity = driver.current();
		System.out.println("Screen: " + activity.getClass().getName());
		for (String text : driver.texts()) {
			System.out.println("  " + text);
		}
		View root = activity.getWindow().getDecorView();
		// A window not yet laid out measures 0 by 0, and Bitmap.createBitmap rejects a zero side,
		// so each side is at least one pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// This path is relative to the working directory, and target must already exist because
		// FileOutputStream does not create folders.
		File file = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}
}
