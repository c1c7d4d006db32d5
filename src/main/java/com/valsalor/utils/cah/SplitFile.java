package com.valsalor.utils.cah;

import android.util.Log;

import com.valsalor.http.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitFile {
	private String filePath;
	
	public SplitFile(String filePath){
		this.filePath = filePath;
	}
	
	/**
	 * Values that are not maps or lists are appended without quotes, so string values must already
	 * carry their own quotes. An empty map returns an empty string.
	 */
	public static String setJosn(Map map) throws JSONException {  
		StringBuffer JosnBuf = new StringBuffer();  
		if(!map.isEmpty()){
			JosnBuf.append("{");  
			Set<Entry<String, Object>> entrySet = map.entrySet();  
			for (Entry<String, Object> entry : entrySet) {  
				String key = entry.getKey();  
				Object value = entry.getValue();  
				JosnBuf.append("\"" + key + "\":"); // \" 自定义"引号  
				if (value instanceof Map<?, ?>) {  
					String json = setJosn((Map<String, Object>) value);  
					JosnBuf.append(json + ",");  
				} else if (value instanceof List<?>) {  
					String json = setList((List<Map<String, Object>>) value);  
					JosnBuf.append(json + ",");  
				} else {  
					JosnBuf.append(value + ",");  
				}  
			}  
			// 这里是对多余的逗号做处理
			if (JosnBuf.length() > 1) {  
				JosnBuf = new StringBuffer(JosnBuf.substring(0, JosnBuf.length() - 1));  
			}  
			JosnBuf.append("}");  
			// The built text is parsed only to throw JSONException when it is not valid JSON.
			JSONObject json = new JSONObject(JosnBuf.toString());  // 校验json格式，不合法时抛出JSONException
		}
		
		return JosnBuf.toString();  
	}  

	public static String setList(List<Map<String, Object>> list)  
			throws JSONException {  
		StringBuffer JosnBuf = new StringBuffer();  
		JosnBuf.append("[");  
		for (int i = 0; i < list.size(); i++) {  
			Map<String, Object> map = list.get(i);  
			if (i == (list.size() - 1)) {  
				JosnBuf.append(setJosn(map));  
			} else {  
				JosnBuf.append(setJosn(map) + ",");  
			}  
		}  
		if (JosnBuf.length() > 1) {  
			JosnBuf = new StringBuffer(JosnBuf.substring(0, JosnBuf.length()));  
		}  
		JosnBuf.append("]");  
		return JosnBuf.toString();  
	} 
	/**
	 * 转换Json数组. [{"Content":"内容","UploadState":"0"},{"Content":"内容1","UploadState":"0"}]
	 */
	public static String simpleListMapToJsonStr(List<Map<String, String>> list) {
		StringBuffer jsonBuf = new StringBuffer();
		jsonBuf.append("[");
		for (int i = 0; i < list.size(); i++) {
			Map<String, String> map = list.get(i);
			if (i == (list.size() - 1)) {
				jsonBuf.append(simpleMapToJsonStr(map));
			} else {
				jsonBuf.append(simpleMapToJsonStr(map) + ",");
			}
		}
		if (jsonBuf.length() > 1) {
			jsonBuf = new StringBuffer(jsonBuf.substring(0, jsonBuf.length()));
		}
		jsonBuf.append("]");
		return jsonBuf.toString();
	}
	/**
	 * 转换简单的json. "{"Content":"内容","UploadState":"0"}"
	 */
	public static String simpleMapToJsonStr(Map<String, String> map) {
		// A null or empty map yields the literal text null rather than {}.
		if (map == null || map.isEmpty()) {
			return "null";
		}
		StringBuffer jsonBuf = new StringBuffer();
		jsonBuf.append("{");
		Set<String> keySet = map.keySet();
		for (Object key : keySet) {
			// Every value is written as a quoted string, whatever its content.
			jsonBuf.append("\"" + key + "\":\"" + map.get(key) + "\",");
		}
		jsonBuf.deleteCharAt(jsonBuf.length() - 1);
		jsonBuf.append("}");
		return jsonBuf.toString();
	}

	/**
	 * Splits the file into four sequential parts. The map holds name0 to name3 and a result code:
	 * 1 for success, -1 for a size out of range, and -2 for a missing file or an I/O error.
	 */
	public Map<String, String> splitFile() {
		Map<String, String> map = new HashMap<String, String>();
		File dirfile = new File(AppConfig.subRecordDir);
		if(!dirfile.exists()){
			dirfile.mkdirs();
		}
		File file = new File(filePath);
		if (!file.exists()) {
			map.put("result", "-2");
			return map;
		}
		Log.e("Log", "demo.size=" + file.length());
		// Files over 30 MB, or under 4 bytes, are rejected with -1, so every part has at least one
		// byte.
		if (file.length() > 30 * 1024 * 1024 || file.length() < 4) {
			map.put("result", "-1");
			return map;
		}

		FileInputStream filein = null;
		FileOutputStream fileout = null;
		try {
			filein = new FileInputStream(file);
			Log.e("Log", "size=" + filein.available());
			// Each of the 4 parts gets a quarter, and the last also takes the remainder: a 10-byte
			// file gives parts of 2, 2, 2 and 4 bytes.
			int everyFileSize = (int) (file.length() / 4);
			int i = (int) file.length() % 4;
			int lastFileSize = everyFileSize + i;
			Log.e("Log", "everyFileSize=" + everyFileSize + "   lastFileSize="
					+ lastFileSize);

			String fileName = null;
			File fileout1 = null;
			byte[] buf = null;
			int location = 0;
			int j = 0;
			// All parts read from the same input stream, so they must be written in order for the
			// bytes to stay contiguous.
			for (int num = 0; num < 4; num++) {

				if (everyFileSize > 10240) {
					buf = new byte[10240];
				} else {
					buf = new byte[everyFileSize];
				}
				// The last four characters of the source name are dropped, and each part becomes
				// <name>_<num>.txt in subRecordDir.
				fileName = AppConfig.subRecordDir
						+ file.getName().substring(0, file.getName().length() - 4)
						+ "_" + num + ".txt";
				Log.e("Log", "fileName==" + fileName);
				fileout1 = new File(fileName);
				if (!fileout1.exists()) {
					fileout1.createNewFile();
				}
				map.put("name" + num, fileName);
				fileout = new FileOutputStream(fileout1);
				Log.e("Log", "location=" + location);
				if (num == 3){
					j = lastFileSize;
				}else{
					j = everyFileSize;
				}
				// 按10240字节一块读写，最后一块按剩余大小读写
				do {
					j -= 10240;
					if (j <= 0){
						buf = new byte[j + 10240];
					}
					filein.read(buf);
					
					fileout.write(buf);
				} while (j >= 0);

				fileout.close();
				filein.getChannel().position();
				Log.e("log", "fileout.size=" + fileout1.length());
				location += everyFileSize;
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.e("Log", "No file !!!");
			map.put("result", "-2");
			return map;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("Log", "io error");
			map.put("result", "-2");
			return map;
		} finally {
			if (filein != null) {
				try {
					filein.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileout != null) {
				try {
					fileout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		map.put("result", "1");
		return map;
	}

}
