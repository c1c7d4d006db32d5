// Stand-in for the Aliyun OSS Android SDK 1.x TaskHandler (obfuscated name; not served by any registry): one
// upload on a background thread, an HTTP PUT of the bytes to http://files.house-share.example/<objectKey>
// (the address the app publishes), reporting progress and then success or failure; cancel() stops it.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.a.h;
import com.alibaba.sdk.android.oss.b_2;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class i {
	public static final String HOST = "files.house-share.example";
	private volatile boolean cancelled;

	i() {
	}

	static i start(final b_2 service, final String objectKey, final byte[] data, final File file, final String contentType, final h callback) {
		final i task = new i();
		new Thread("oss-upload " + objectKey) {
			public void run() {
				task.upload(service, objectKey, data, file, contentType, callback);
			}
		}.start();
		return task;
	}

	public void cancel() {
		cancelled = true;
	}

	private void upload(b_2 service, String objectKey, byte[] data, File file, String contentType, h callback) {
		HttpURLConnection connection = null;
		try {
			if (data == null && file == null)
				throw new IOException("nothing to upload for " + objectKey);
			long total = data != null ? data.length : file.length();
			URL url = new URI("http", HOST, "/" + objectKey, null).toURL();
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(total);
			connection.setRequestProperty("Content-Type", mimeType(contentType));
			SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
			connection.setRequestProperty("Date", rfc1123.format(new Date(service.now())));
			InputStream in = data != null ? new ByteArrayInputStream(data) : new FileInputStream(file);
			try {
				OutputStream out = connection.getOutputStream();
				byte[] buffer = new byte[8192];
				int sent = 0;
				for (int n; (n = in.read(buffer)) != -1;) {
					if (cancelled)
						return;
					out.write(buffer, 0, n);
					sent += n;
					callback.onProgress(objectKey, sent, (int) total);
				}
				out.close();
			} finally {
				in.close();
			}
			if (cancelled)
				return;
			int status = connection.getResponseCode();
			if (status / 100 == 2)
				callback.onSuccess(objectKey);
			else
				callback.onFailure(objectKey, new OSSException("upload of " + objectKey + " failed: HTTP " + status + " " + connection.getResponseMessage(), null));
		} catch (IOException | URISyntaxException e) {
			if (!cancelled)
				callback.onFailure(objectKey, new OSSException("upload of " + objectKey + " failed: " + e, e));
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	/** The app passes the file extension ("jpg"); a full MIME type is kept as it is. */
	private static String mimeType(String contentType) {
		if (contentType == null)
			return "application/octet-stream";
		if (contentType.contains("/"))
			return contentType;
		String guessed = URLConnection.guessContentTypeFromName("x." + contentType);
		return guessed != null ? guessed : "application/octet-stream";
	}
}
