package com.valsalor.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 以文件保存的字符串缓存,每个键一个文件,放在应用缓存目录的ACache下
 */
public class ACache {

	private final File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public static ACache get(Context context) {
		File dir = new File(context.getCacheDir(), "ACache");
		dir.mkdirs();
		return new ACache(dir);
	}

	/**
	 * Returns null when nothing is stored under key or the file cannot be read.
	 */
	public String getAsString(String key) {
		File file = newFile(key);
		if (!file.exists()) {
			return null;
		}
		byte[] data = new byte[(int) file.length()];
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				int read = 0;
				// A single read may return fewer bytes than asked, so this loops until the array
				// is full or the stream ends.
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0) {
						break;
					}
					read += n;
				}
			} finally {
				in.close();
			}
			return new String(data, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void put(String key, String value) {
		try {
			// Each put replaces the whole file; a failed write is only logged.
			FileOutputStream out = new FileOutputStream(newFile(key));
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// The key's hash names the file, so any key is a valid file name.
	private File newFile(String key) {
		// Different keys with the same hashCode share one file, so the later put overwrites the
		// other.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}
}
