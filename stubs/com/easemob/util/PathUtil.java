// Stand-in for the Easemob chat SDK 2.x PathUtil (not served by any registry): the folders for chat pictures
// and voice files, under the app's external files folder (or its internal one when there is none).
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
	private static final PathUtil instance = new PathUtil();
	private File base;

	public static PathUtil getInstance() {
		return instance;
	}

	public void initDirs(Context context) {
		File external = context.getExternalFilesDir(null);
		base = new File(external != null ? external : context.getFilesDir(), "chat");
	}

	public File getImagePath() {
		return dir("image");
	}

	public File getVoicePath() {
		return dir("voice");
	}

	private File dir(String name) {
		if (base == null)
			throw new IllegalStateException("PathUtil.initDirs has not been called");
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}
}
