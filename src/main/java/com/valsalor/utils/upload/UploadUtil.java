package com.valsalor.utils.upload;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data 上传文件。在后台线程中执行,结果发给handler:
 * 20 = HTTP 200,obj为返回的内容;21 = 上传失败
 */
public class UploadUtil {
	private static final int uploadSuccess = 20;
	private static final int uploadFail = 21;
	private static UploadUtil instance;
	private Handler handler;

	private UploadUtil() {
	}

	public static UploadUtil getInstance(Handler handler) {
		if (instance == null) {
			instance = new UploadUtil();
		}
		// Each call replaces the handler used by every later uploadFile call.
		instance.handler = handler;
		return instance;
	}

	public void uploadFile(final String filePath, final String fileKey, final String requestURL,
			final Map<String, String> params) {
		// The handler is captured now, so a getInstance call with another handler before the
		// thread runs does not redirect this result.
		final Handler target = handler;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String body = post(filePath, fileKey, requestURL, params);
					// The message has what=20 and obj set to the response body as a String.
					target.obtainMessage(uploadSuccess, body).sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
					// The message has what=21 and obj set to the exception message, which may be
					// null.
					target.obtainMessage(uploadFail, e.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	private String post(String filePath, String fileKey, String requestURL, Map<String, String> params)
			throws Exception {
		// A random UUID makes it unlikely that the boundary appears inside the file bytes.
		String boundary = UUID.randomUUID().toString();
		String end = "\r\n";
		File file = new File(filePath);
		HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
		// The connect timeout is 10 s and each read waits up to 30 s. A timeout throws and is
		// reported as 21.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Charset", "UTF-8");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		// Text fields go before the file part, and a null value is sent as an empty field.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				String value = entry.getValue() == null ? "" : entry.getValue();
				out.write(("--" + boundary + end
						+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + end + end
						+ value + end).getBytes("UTF-8"));
			}
		}
		out.write(("--" + boundary + end
				+ "Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\"" + file.getName() + "\"" + end
				+ "Content-Type: image/jpeg" + end + end).getBytes("UTF-8"));
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		// The CRLF ends the file bytes, and the boundary followed by "--" closes the multipart
		// body.
		out.write((end + "--" + boundary + "--" + end).getBytes("UTF-8"));
		out.flush();
		out.close();
		int code = conn.getResponseCode();
		// Any other status, including other 2xx codes, is reported as a failure.
		if (code != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + code);
		}
		InputStream response = conn.getInputStream();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = response.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			return bytes.toString("UTF-8");
		} finally {
			response.close();
		}
	}
}
