/*
 * Runs the app's background server calls and house publishing. Most request methods post form
 * fields, taken from shared AppConstants values such as token, username and per-screen ids,
 * through HttpPoster. Each reports its outcome as a broadcast whose action names the listening
 * screen. Publishing follows a fixed path: uploadHouse registers a house and stores the server id
 * and upload directory. uploadHouseDetails then starts one thread per home_detail video or
 * home_picture image, and the callbacks markUploadSuccess and markUploadFailed update row states
 * and either start more files, submit the file URLs, or mark the house failed. Progress is kept in
 * the database states, in uploadingCount and in the shared AppConfig.selectedIndexes list.
 */
package com.valsalor.http.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.valsalor.activity.BaseActivity;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.valsalor.http.HttpPoster;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.utils.FailCreateFileException;
import com.valsalor.utils.StringUtils;
import com.valsalor.utils.cah.SplitFile;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EService;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service object handed to bound clients through onBind; its package-private methods are meant to
 * be called on this instance, and all database work needs onCreate to have run first so dbHelper
 * is set.
 */
@EService
public class SycService extends Service {
	/**
	 * Prefix used in some log lines of this class.
	 */
	String tag = "SycService";
	/**
	 * Created once per service instance, so every client that binds gets the same binder object.
	 */
	private final IBinder binder = new ServiceBinder(this);
	/**
	 * Assigned in onCreate; every upload and state method below queries through it, so none of
	 * them may run before onCreate.
	 */
	DatabaseHelper dbHelper;
	/**
	 * Registered in onCreate for the service's own command action and the network change actions.
	 */
	CommandReceiver receiver;
	Context context;
	/**
	 * Number of file uploads started by uploadHomeDetails or uploadHomePictures and not yet
	 * reported back. It goes up when a FileUploadRunnable thread is started and down in
	 * markUploadSuccess and markUploadFailed. It is compared against AppConfig.maxPictures to cap
	 * how many files run at once.
	 */
	private int uploadingCount;
	/**
	 * Only ever reset to 0 here, at the start of uploadHouse.
	 */
	long lastUploadTime = 0;
	/**
	 * uploadHouse sends it a message with what 1 and arg1 set to the house id once the server has
	 * registered the house.
	 */
	Handler handler = new ServiceHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Sets up the database helper, the shared list and the receiver in that order, so the receiver
	 * can only be triggered after dbHelper and selectedIndexes exist.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		dbHelper = new DatabaseHelper(SycService.this);
		receiver = new CommandReceiver(this);
		// Each new service instance starts with an empty list of houses being uploaded, dropping
		// ids left by an earlier instance.
		AppConfig.selectedIndexes = new ArrayList<Integer>();
		IntentFilter filter = new IntentFilter();
		// Custom command action; the other actions let the receiver react when wifi or
		// connectivity changes.
		filter.addAction("com.SycService.LoginMyReceiver");
		filter.addAction("android.net.wifi.STATE_CHANGE");
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");

		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// From here on, broadcasts matching the filter reach the receiver for as long as the
		// service lives.
		registerReceiver(receiver, filter);
	}


	
	/**
	 * Runs only when at least one of chatPhone and chatInfo is set. It posts the token and
	 * username and broadcasts the raw info text under JSON, without parsing it, when result is
	 * "0". Results "-4", "-5" and "-3" each set isSuccess false with a fixed message. Any other
	 * result value, including a missing one, still sends the broadcast but with no isSuccess
	 * extra, so the receiver must treat a missing flag as its own case.
	 */
	final void fetchChatList() {
		if(AppConstants.chatPhone!=null||AppConstants.chatInfo!=null){
			Intent intent = new Intent();
			intent.setAction("com.MsgMainActivity.MyReceiverMsg");

			Map<String, String> param = new HashMap<String, String>();
			// Token and username come from the shared AppConstants fields filled in by login, so
			// calling this before a successful login sends whatever those fields hold.
			param.put("sess_session_id", AppConstants.token);
			param.put("username", AppConstants.username);

			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=chat&a=add", param, null);
			String result_result = result.get("result");
			if ("0".equals(result_result)) {
				String json = result.get("info");

				intent.putExtra("isSuccess", true);
				intent.putExtra("JSON", json);
			} else if ("-4".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请检查网络连接");
			}

			// Sent on every path that passes the guard, whatever the result.
			sendBroadcast(intent);
		}
		
	}


	/**
	 * Sends AppConstants.feedbackContent, which the caller must set before this runs. The result
	 * mapping is the same as fetchChatList, with no guard, so it always posts and broadcasts.
	 */
	final void sendFeedback() {
		Intent intent = new Intent();
		intent.setAction("com.PersonalOpinionActivity.FeedBackReceiver");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		param.put("content", AppConstants.feedbackContent);

		Map<String, String> result = HttpPoster
				.post("http://203.0.113.10/RealEstate/index.php?m=Feedback&a=setFeedback",
						param, null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	/**
	 * Skips the request only when both ids are null; if just one is set, the other is put into the
	 * map as a null value. The result mapping is the same as fetchChatList.
	 */
	final void getMessageDetail() {
		if(AppConstants.detailMessageId==null && AppConstants.detailProjectId==null){
			
		}else{
			Intent intent = new Intent();
			intent.setAction("com.PersonalContentDetailActivity.MyContentDetailLogin");

			Map<String, String> param = new HashMap<String, String>();
			param.put("sess_session_id", AppConstants.token);
			param.put("username", AppConstants.username);
			param.put("id", AppConstants.detailMessageId);
			param.put("project_id", AppConstants.detailProjectId);

			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=Message&a=getMessageDetail", param, null);
			String result_result = result.get("result");
			if ("0".equals(result_result)) {
				String json = result.get("info");

				intent.putExtra("isSuccess", true);
				intent.putExtra("JSON", json);
			} else if ("-4".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请检查网络连接");
			}

			sendBroadcast(intent);
		}
		
	}

	//发送聊天信息
		final void sendChatMessage() {
			// Unlike the plain request methods, the info text is parsed here as JSON with a code
			// field. Code 200 sets isSuccess true and echoes the phone and text that were sent.
			// Code 600 and other codes set isSendMsg false, not isSuccess, with the server
			// message, and 600 also adds code "600". A parse failure or a missing field falls into
			// the catch, which sets isSuccess false with a fixed message.
			if(AppConstants.chatPhone==null&&AppConstants.chatInfo==null){
				
			}else{
				Intent intent = new Intent();
				intent.setAction("com.MsgShowActivity.MyReceiverMsg");

				Map<String, String> param = new HashMap<String, String>();
				param.put("sess_session_id", AppConstants.token);
				param.put("username", AppConstants.username);
				param.put("telphone", AppConstants.chatPhone);
				param.put("info", AppConstants.chatInfo);

				Map<String, String> result = HttpPoster
						.post("http://203.0.113.10/RealEstate/index.php?m=chat&a=add",param, null);
				
				String result_result = result.get("result");
				if ("0".equals(result_result)) {
					String resultStr = result.get("info");
					try {
						JSONObject json = StringUtils.getJson(resultStr);
						int code = json.getInt("code");
						String message;
						switch (code) {
						case 200: // 请求成功
							intent.putExtra("isSuccess", true);
							message = json.getString("message");
							intent.putExtra("Msg", message + "");
							// Appending "" turns a null chatPhone into the text "null" rather than
							// omitting the extra.
							intent.putExtra("send_msg_phone",
									AppConstants.chatPhone + "");
							intent.putExtra("send_msg_info",
									AppConstants.chatInfo + "");
							break;
						case 600:
							intent.putExtra("isSendMsg", false);
							intent.putExtra("code", "600");
							message = json.getString("message");
							intent.putExtra("Msg", message + "");
							break;
						default:
							intent.putExtra("isSendMsg", false);
							message = json.getString("message");
							intent.putExtra("Msg", message + "");
							break;
						}

					} catch (Exception e) {
						e.printStackTrace();
						intent.putExtra("isSuccess", false);
						intent.putExtra("Msg", "结果类型不正确");
					}
				} else if ("-4".equals(result_result)) {
					intent.putExtra("isSuccess", false);
					intent.putExtra("Msg", "浏览器无响应");
				} else if ("-5".equals(result_result)) {
					intent.putExtra("isSuccess", false);
					intent.putExtra("Msg", "请求超时");
				} else if ("-3".equals(result_result)) {
					intent.putExtra("isSuccess", false);
					intent.putExtra("Msg", "请检查网络连接");
				}
				// Sent once per call that passes the guard, after whichever branch ran.
				sendBroadcast(intent);
			}
			
		}

	/**
	 * 解析登录结果
	 * 
	 * @param intent
	 *            返回登录信息
	 * @param result
	 *            HTTP返回的login数据
	 * @param icon
	 */
	private String parseLoginResponse(Intent intent, Map<String, String> result,
			String icon) {
		// The info text must be JSON with code and message. On code 200 the nested data object is
		// read, and its token field is itself a JSON string holding another token field, so it is
		// parsed twice. For example, data {"token":"{\"token\":\"abc\"}"} leaves token and
		// sessionId both "abc". Any other code sets isSendMsg false with the server message. The
		// method returns the icon name from data, or the passed-in icon on every other path.
		String info = result.get("info");
		try {
			JSONObject json = StringUtils.getJson(info);
			int code = json.getInt("code");
			switch (code) {
			case 200: // 请求成功
				// Runs before anything else in the success case; if it throws
				// FailCreateFileException, the rest of this case is skipped and the intent carries
				// no isSuccess flag.
				AndroidFileUtil.creatFile(context);
				intent.putExtra("isSuccess", true);
				String message = json.getString("message");
				intent.putExtra("Msg", message + "");

				intent.putExtra("send_msg_phone", AppConstants.chatPhone + "");
				intent.putExtra("send_msg_info", AppConstants.chatInfo + "");

				String data = json.getString("data");
				JSONObject jsonchild = StringUtils.getJson(data);
				// Holds the still-encoded inner JSON text only until the next statement parses it.
				AppConstants.token = jsonchild.getString("token");

				JSONObject jsontoken = StringUtils
						.getJson(AppConstants.token);

				AppConstants.sessionId = AppConstants.token = jsontoken.getString("token");
				// The login username is copied into four other shared fields, so the code reading
				// any of them sees the same value.
				AppConstants.currentUsername = AppConstants.userId = AppConstants.userPhone = AppConstants.userName = AppConstants.username;
				Log.e("tag", "token received");

				SharedPreferences sp = getSharedPreferences("login",
						Context.MODE_PRIVATE);
				// commit writes the preference synchronously, so the token is stored before the
				// later fields are read.
				sp.edit().putString("user_token", AppConstants.token)
						.commit();
				
				
				
				
				// getInt throws for a missing or non-numeric key, which lands in the generic catch
				// after the token and preference have already been written.
				AppConstants.buyPrice = jsonchild.getInt("buy_price");
				AppConstants.paibi = jsonchild.getInt("paibi");
				AppConstants.doPaibi = jsonchild.getInt("do_paibi");

				Log.e("tag", "LASTPAIBI ->" + AppConstants.paibi);
				AppConstants.name = jsonchild.getString("name");
				Log.e("tag", "NAME ->" + AppConstants.name);

				AppConstants.smsTemplateId = jsonchild.getInt("sms_template_id");
			
				// optString gives "" when the key is absent, so the caller's checkNull test
				// decides whether an avatar URL is built.
				icon = jsonchild.optString("icon");
				// The whole data object goes to the receiver as text, so the login screen can read
				// more fields than the ones stored here.
				intent.putExtra("data", data);
				break;
			// Non-success codes set isSendMsg, not isSuccess, so the login receiver sees no
			// isSuccess flag on a rejected login.
			default:
				intent.putExtra("isSendMsg", false);
				message = json.getString("message");
				intent.putExtra("Msg", message + "");
				break;

			}
		} catch (FailCreateFileException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any JSON or cast failure other than the file one marks the login failed with a fixed
			// message, but any shared fields assigned before the failure stay changed.
			e.printStackTrace();
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "结果类型不正确");
		}
		return icon;
	}

	public void login() {
		// Skips only when both username and password are null; otherwise the password is hashed
		// with StringUtils.md5 before being posted.
		if(AppConstants.username==null && AppConstants.password==null){
			
		}else{
			Intent intent = new Intent();
			intent.setAction("com.LoginActivity.MyReceiverLogin");

			Map<String, String> param = new HashMap<String, String>();
			param.put("username", AppConstants.username);
			param.put("password", StringUtils.md5(AppConstants.password));
			param.put("loginPhoneType", "1");

			String icon = "";// 用户头像
			// The third argument is "login" here, while every other request in this class passes
			// null.
			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=user&a=checklogin",
					param, "login");
			String result_result = result.get("result");
			System.out.println("result============>" + result_result);
			// Only result "0" goes through parseLoginResponse. The error results use the
			// otherquest extra instead of isSuccess, and an unknown result sets otherquest false
			// with no message.
			if ("0".equals(result_result)) {
				icon = parseLoginResponse(intent, result, icon);
			} else if ("-4".equals(result_result)) {
				intent.putExtra("otherquest", false);
				intent.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("otherquest", false);
				intent.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("otherquest", false);
				intent.putExtra("Msg", "请检查网络连接");
			} else {
				intent.putExtra("otherquest", false);
			}
			sendBroadcast(intent);
			// The avatar URL is assigned after the broadcast has gone out, and only when
			// parseLoginResponse returned a non-empty icon name. A receiver that reads avatarUrl
			// straight away may therefore still see the previous value.
			if (!StringUtils.checkNull(icon)) {
				AppConstants.avatarUrl = "http://www.house-share.example/RealEstate/upload/icon/"
						+ icon;
			}

		}
		
		
	}

	/**
	 * Forwards m and n unchanged as the paging fields. The command extra "GetPersonContent" lets
	 * the receiver on this shared action tell this reply apart from deletePersonContent's
	 * "DelPersonContent". The result mapping is the same as fetchChatList.
	 */
	final void getPersonContent(String m, String n) {
		Intent intent = new Intent();
		intent.setAction("com.PersonalContentActivity.MyContentLogin");
		intent.putExtra("command", "GetPersonContent");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		param.put("m", m);
		param.put("n", n);
		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=Message&a=getMessage", param, null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	/**
	 * 获取拍币账单
	 * 
	 * @param page
	 * @param n
	 */
	final void getPaiBiBill(String page, String n) {
		// page and n are forwarded as strings without checks; the reply text is broadcast unparsed
		// under JSON, as in fetchChatList.
		Intent intent = new Intent();
		intent.setAction("com.PersonalPaiBiBillActivity.GetBillReceiver");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		param.put("page", page);
		param.put("n", n);
		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=paibi&a=getRecord", param, null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	/**
	 * 请求任意接口并把结果广播出去
	 * 
	 * @param action
	 * @param url
	 * @param param
	 * @param command
	 */
	final void postAndBroadcast(String action, String url,
			HashMap<String, String> param, String command) {
		// Generic form of the request methods. Nothing is added to param, so the caller must put
		// the token and username in it itself. command is attached only when non-null, and the
		// result mapping is the same as fetchChatList.
		Intent intent = new Intent();
		intent.setAction(action);
		if (command != null) {
			intent.putExtra("command", command);
		}

		Map<String, String> result = HttpPoster.post(url, param, null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	/**
	 * Posts only the token and username. name is echoed back on success so the receiver can tell
	 * which request the reply belongs to. The data field must be a JSON array; it is sent on as
	 * text, and anything else throws into the catch, which reports a fixed error message.
	 */
	final void fetchOtherData(String category, String name) {
		Intent intent = new Intent();
		intent.setAction("com.yipai.activity.MediaMainActivity.MyReceiver");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);

		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=Other&a=get", param, null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String resultStr = result.get("info");
			try {
				JSONObject json = StringUtils.getJson(resultStr);
				int code = json.getInt("code");
				String message;
				switch (code) {
				case 200:
					intent.putExtra("isSuccess", true);
					intent.putExtra("name", name);
					intent.putExtra("data", json.getJSONArray("data").toString());
					break;
				case 600:
					// Code 600 is flagged with code "600" so the receiver can single it out from
					// other server failures.
					intent.putExtra("isSuccess", false);
					intent.putExtra("code", "600");
					message = json.getString("message");
					intent.putExtra("Msg", message + "");
					break;
				default:
					intent.putExtra("isSuccess", false);
					message = json.getString("message");
					intent.putExtra("Msg", message + "");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "结果类型不正确");
			}
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	/**
	 * Does nothing when deleteProjectId is null. Otherwise it builds two intents with identical
	 * extras, one for the content list and one for the home screen, so both views learn of the
	 * deletion. position is echoed back so the list can drop that row on success.
	 */
	final void deletePersonContent(int position) {		
		if(AppConstants.deleteProjectId==null){
			
		}else{
			Intent intent = new Intent();
			Intent intent2 = new Intent();
			intent.setAction("com.PersonalContentActivity.MyContentLogin");
			intent.putExtra("command", "DelPersonContent");
			intent2.setAction("com.HomeActivity.MyReceiverLogin");
			intent2.putExtra("command", "DelPersonContent");

			Map<String, String> param = new HashMap<String, String>();
			param.put("sess_session_id", AppConstants.token);
			param.put("username", AppConstants.username);
			// Appending "" sends the id as text whatever its declared type.
			param.put("project_id", AppConstants.deleteProjectId + "");
			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=Message&a=updateMessage", param,null);
			String result_result = result.get("result");
			if ("0".equals(result_result)) {
				String json = result.get("info");

				intent.putExtra("isSuccess", true);
				intent.putExtra("JSON", json);
				intent.putExtra("position", position);

				// Attached as the AppConstants value itself, not the text form posted to the
				// server.
				intent.putExtra("project_id", AppConstants.deleteProjectId);

				intent2.putExtra("isSuccess", true);
				intent2.putExtra("JSON", json);
				intent2.putExtra("position", position);
				intent2.putExtra("project_id", AppConstants.deleteProjectId);
			} else if ("-4".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "浏览器无响应");

				intent2.putExtra("isSuccess", false);
				intent2.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请求超时");

				intent2.putExtra("isSuccess", false);
				intent2.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请检查网络连接");

				intent2.putExtra("isSuccess", false);
				intent2.putExtra("Msg", "请检查网络连接");
			}
			// Both broadcasts are sent on every path, the content list first.
			sendBroadcast(intent);
			sendBroadcast(intent2);
		}
		
	}

	
	final void confirmPaiBiGift() {
		// Sends giftConfirmId as text, so a null id is posted as "null". The result mapping is the
		// same as fetchChatList.
		Intent intent = new Intent();
		intent.setAction("com.PersonalPaibiGIFTDetails.GIFTReceiver");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		param.put("id", AppConstants.giftConfirmId + "");
		param.put("phone", AppConstants.giftConfirmPhone);

		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=paibi&a=giveConfirm", param,null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	final void confirmPaiBiRequest() {
		// Mirrors confirmPaiBiGift for the request-confirm call, using requestConfirmId and
		// requestConfirmPhone and a different receiver action.
		Intent intent = new Intent();
		intent.setAction("com.PersonalPaibiRequestDetails.RequestReceiver");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		param.put("id", AppConstants.requestConfirmId + "");
		param.put("phone", AppConstants.requestConfirmPhone);

		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=paibi&a=askForConfirm", param,null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	final void askForPaiBiRecord() {
// Skips only when both the target user and the amount are null. On success the target id is echoed
// under telephoneRequest and the amount under count, so the screen can show what was asked for
// without parsing the reply.
if(AppConstants.requestUserId==null && AppConstants.requestPaibi==null){
			
		}else{
			Intent intent = new Intent();
			intent.setAction("com.PersonalPaibiRequestPaiBi.RequestSuccess");
			intent.putExtra("command", "requestPaiBi");

			Map<String, String> param = new HashMap<String, String>();
			param.put("sess_session_id", AppConstants.token);
			param.put("username", AppConstants.username);
			param.put("user_id", AppConstants.requestUserId);
			param.put("paibi", AppConstants.requestPaibi);

			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=paibi&a=askForRecord", param,null);
			String result_result = result.get("result");
			if ("0".equals(result_result)) {
				String json = result.get("info");

				intent.putExtra("isSuccess", true);
				intent.putExtra("telephoneRequest", AppConstants.requestUserId);
				intent.putExtra("count", AppConstants.requestPaibi);
				intent.putExtra("JSON", json);
			} else if ("-4".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请检查网络连接");
			}
			sendBroadcast(intent);
		}
		
	}

	final void givePaiBiRecord() {
		// Mirrors askForPaiBiRecord for giving, echoing the target under telephoneGift and the
		// amount under count on success.
		if(AppConstants.giftUserId==null && AppConstants.giftPaibi==null){
			
		}else{
			Intent intent = new Intent();
			intent.setAction("com.PersonalPaibiGiftPaiBi.GiftSuccess");
			intent.putExtra("command", "giftPaiBi");

			Map<String, String> param = new HashMap<String, String>();
			param.put("sess_session_id", AppConstants.token);
			param.put("username", AppConstants.username);
			param.put("user_id", AppConstants.giftUserId);
			param.put("paibi", AppConstants.giftPaibi);

			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=paibi&a=giveRecord", param,null);
			String result_result = result.get("result");
			if ("0".equals(result_result)) {
				String json = result.get("info");

				intent.putExtra("isSuccess", true);
				intent.putExtra("telephoneGift", AppConstants.giftUserId);
				intent.putExtra("count", AppConstants.giftPaibi);
				intent.putExtra("JSON", json);
			} else if ("-4".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请检查网络连接");
			}
			sendBroadcast(intent);
		}
		
	}

	final void getFriendList() {
		// Shares its action with askForPaiBiRecord; the receiver tells the two apart by the
		// command extra, "getFriend" here and "requestPaiBi" there.
		Intent intent = new Intent();
		intent.setAction("com.PersonalPaibiRequestPaiBi.RequestSuccess");
		intent.putExtra("command", "getFriend");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);

		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=message&a=returnfriendship", param,null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String json = result.get("info");

			intent.putExtra("isSuccess", true);
			intent.putExtra("JSON", json);
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		sendBroadcast(intent);
	}

	final void getPaiBiBalance() {
		// On code 200 the balance is read as an integer from the message field. Code 201 is also
		// treated as success, with a balance of 0. Code 600 and other codes report the server
		// message with isSuccess false.
		Intent intent = new Intent();
		intent.setAction("com.PersonalMainActivity.MyPersonReceiver");
		intent.putExtra("command", "getPaiBi");

		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);

		Map<String, String> result = HttpPoster.post(
				"http://203.0.113.10/RealEstate/index.php?m=User&a=getpai", param,null);
		String result_result = result.get("result");
		if ("0".equals(result_result)) {
			String InfoResult = result.get("info");
			try {
				JSONObject json = StringUtils.getJson(InfoResult);
				int code = json.getInt("code");
				switch (code) {
				case 200:
					intent.putExtra("isSuccess", true);
					// getInt throws when message is not numeric, and the catch then reports a
					// fixed error message instead of a balance.
					int message = json.getInt("message");
					intent.putExtra("paibi", message);
					break;
				case 201:
					intent.putExtra("isSuccess", true);
					intent.putExtra("paibi", 0);
					break;
				case 600:
					intent.putExtra("isSuccess", false);
					intent.putExtra("code", "600");
					String message1 = json.getString("message");
					intent.putExtra("Msg", message1 + "");
					break;

				default:
					intent.putExtra("isSuccess", false);
					String message2 = json.getString("message");
					intent.putExtra("Msg", message2 + "");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "结果类型不正确");
			}
		} else if ("-4".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "浏览器无响应");
		} else if ("-5".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请求超时");
		} else if ("-3".equals(result_result)) {
			intent.putExtra("isSuccess", false);
			intent.putExtra("Msg", "请检查网络连接");
		}
		// new Intent(intent) copies the extras, so all four broadcasts carry the same result and
		// differ only in action.
		sendBroadcast(intent);
		// 赠送、索要和索要详情页面各自在自己的广播上接收余额
		sendBroadcast(new Intent(intent).setAction("com.PersonalPaibiGiftPaiBi.GiftSuccess"));
		sendBroadcast(new Intent(intent).setAction("com.PersonalPaibiRequestPaiBi.RequestSuccess"));
		sendBroadcast(new Intent(intent).setAction("com.PersonalPaibiRequestDetails.RequestReceiver"));
	}

	/**
	 * Registers a house with the server and returns true only when the server replies with code
	 * 200. It returns false at once when AppConfig.repeatLoginEnabled is set. The house id is
	 * added to selectedIndexes before the row is looked up, so the id stays in the list even when
	 * no row exists and false is returned.
	 */
	final boolean uploadHouse(int house_detail_id) {
		boolean boolvalue = false;
		if (AppConfig.repeatLoginEnabled) {
			boolvalue = false;
			return boolvalue;
		}
		lastUploadTime = 0;
		AppConfig.selectedIndexes.add(house_detail_id);
		List<Object> list = dbHelper.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { house_detail_id
						+ "" });
		if (list != null && list.size() > 0) {
			EntityHouseDetail bean = (EntityHouseDetail) list
					.get(0);
			// State "3" is written and a refresh broadcast sent before the network call, so the
			// home screen already shows the house as in progress.
			bean.setHouse_detail_upload(3 + "");
			dbHelper.update("house_detail", list.get(0),
					"house_detail_id=?", new String[] { house_detail_id
							+ "" });

			Intent intent = new Intent();
			intent.setAction("com.HomeActivity.MyReceiverLogin");
			intent.putExtra("command", "refresh");
			sendBroadcast(intent);

			// The username is escaped with sqlEscapeString, and String.valueOf turns a null
			// username into the text "null". Grouping by home_picture_home_detail_id counts rooms
			// that have pictures, not pictures. For example, five pictures spread over two rooms
			// give a count of 2.
			String selectPicturesql = "select * from home_picture where username="
					+ DatabaseUtils.sqlEscapeString(String.valueOf(AppConstants.username))
					+ " and home_picture_house_detail_id="
					+ house_detail_id + " group by home_picture_home_detail_id";
			Cursor picturecursor = dbHelper.rawQuery2(selectPicturesql);

			int picturecount = picturecursor.getCount();
			picturecursor.close();
			
			
			Log.e("dawn", "Loginservice url post");
			String url = "http://203.0.113.10/RealEstate/index.php?m=project&a=add";

			Map<String, String> maps = new HashMap<String, String>();
			maps.put("sess_session_id", AppConstants.token);
			maps.put("username", AppConstants.username);
			EntityHouseDetail houseBean = (EntityHouseDetail) list
					.get(0);

			maps.put("name",
					houseBean.getHouse_detail_community_name());
			maps.put("total", houseBean.getHouse_detail_all_price());
			maps.put(
					"introduction",
					houseBean.getHouse_detail_brief_introduction());
			maps.put(
					"title",
					houseBean.getHouse_detail_promotional_title());
			maps.put("avg", houseBean.getHouse_detail_avg_price());
			// Puts the same title value under the same key a second time.
			maps.put(
					"title",
					houseBean.getHouse_detail_promotional_title());
			maps.put("count", picturecount + "");
			maps.put("house_function",
					houseBean.getHouse_detail_selltype() + "");
			maps.put("house_type",
					houseBean.getHouse_detail_housetype() + "");
			maps.put("rent_type",
					houseBean.getHouse_detail_rentingtype() + "");

			maps.put("rent_total",
					houseBean.getHouse_detail_all_price() + "");
			if (houseBean.getHouse_detail_phone() != null) {
				maps.put("telephone",
						houseBean.getHouse_detail_phone());
			} else {
				maps.put("telephone", "");
			}
			String detailtype = houseBean.getHouse_detail_type();

			// fasttype is "1" for fastSend and "2" for normal; any other detail type leaves the
			// key out.
			if ("fastSend".equals(detailtype)) {
				maps.put("fasttype", "1");
			} else if ("normal".equals(detailtype)) {
				maps.put("fasttype", "2");
			}
			List<Object> homelist = dbHelper.queryWithCondition("home_detail",
					"home_detail_house_detail_id=?",
					new String[] { house_detail_id + "" });
			// The address is built from the house's home_detail rows, and an empty string is sent
			// when none is produced.
			String address = StringUtils.getHome(homelist);
			if (address != null) {
				maps.put("address", address);
			} else {
				maps.put("address", "");
			}
			maps.put("floor",
					houseBean.getHouse_detail_current_floor() + "");
			maps.put("floorEnd",
					houseBean.getHouse_detail_all_floor() + "");
			maps.put("square",
					houseBean.getHouse_detail_housing_area());

			// The map name and the coordinates are sent only when non-empty per checkNull.
			if (!StringUtils.checkNull(houseBean
					.getHouse_detail_map_name())) {
				maps.put("map",
						houseBean.getHouse_detail_map_name());
			}
			if (!StringUtils.checkNull(houseBean
					.getHouse_detail_x())) {
				maps.put("x", houseBean.getHouse_detail_x());
			}
			if (!StringUtils.checkNull(houseBean
					.getHouse_detail_y())
					) {
				maps.put("y", houseBean.getHouse_detail_y());
			}
			
			Map<String, String> result = HttpPoster.post(url, maps,null);
			String result_result = result.get("result");
			if ("0".equals(result_result)) {
				String inforesult = result.get("info");
				try {
					JSONObject json = StringUtils
							.getJson(inforesult);
					int code = json.getInt("code");
					switch (code) {
					case 200: // 请求成功
						boolvalue = true;
						// data arrives as a JSON string holding id and uPath. uPath plus "/"
						// becomes the shared prefix for every file path built later. For example,
						// uPath "p/17" makes subDirName "p/17/".
						String jsonString = json
								.getString("data");
						JSONObject info = new JSONObject(
								jsonString);
						String service_id = info
								.getString("id");
						AppConfig.subDirName = info
								.getString("uPath")
								+ "/";

						// The row is re-read rather than reusing the earlier bean, so the update
						// starts from what is now stored, including the state "3" write.
						List<Object> data_house_detail_list = dbHelper
								.queryWithCondition("house_detail",
										"house_detail_id=?",
										new String[] { house_detail_id
												+ "" });
						EntityHouseDetail house_detail_bean = (EntityHouseDetail) data_house_detail_list
								.get(0);

						// Stores the server id as the serial number, which startHouseUpload later
						// checks to skip registering again.
						house_detail_bean
								.setHouse_detail_serial_number(service_id);
						dbHelper.update("house_detail",
								house_detail_bean,
								"house_detail_id=?",
								new String[] { house_detail_id
										+ "" });

						// Signals the handler with the house id in arg1 only after the serial
						// number has been saved.
						Message finishMsg = new Message();
						finishMsg.what = 1;
						finishMsg.arg1 = house_detail_id;
						handler.sendMessage(finishMsg);
						break;
					case 600:
						// Code 600 sets state "2" and notifies the add-photo screen with an int
						// code, unlike the string "600" the request methods use.
						boolvalue = false;
						 markHouseUploadPending(house_detail_id);
						Intent gocode=new Intent();
						gocode.setAction("com.AddHousePhotoActivity.MyReceiverRelease");
						gocode.putExtra("code", 600);
						sendBroadcast(gocode);
						break;
					// Any other code sets state "2" and sends uploadError to the home screen. The
					// id stays in selectedIndexes on this and the other failure paths.
					default:
						boolvalue = false;
						 markHouseUploadPending(house_detail_id);

						Intent uploaderror = new Intent();
						uploaderror
								.setAction("com.HomeActivity.MyReceiverLogin");
						uploaderror.putExtra("command",
								"uploadError");
						Log.e("uploadError",
								"uploadError---------------1");
						uploaderror
								.putExtra(
										"house_detail_id",
										house_detail_id
												+ "");
						sendBroadcast(uploaderror);

						break;
					}
				} catch (Exception e) {
					e.printStackTrace();

					boolvalue = false;
 markHouseUploadPending(house_detail_id);

					Intent uploaderror = new Intent();
					uploaderror
							.setAction("com.HomeActivity.MyReceiverLogin");
					uploaderror.putExtra("command",
							"uploadError");
					Log.e("uploadError",
							"uploadError---------------2");
					uploaderror.putExtra("house_detail_id",
							house_detail_id + "");
					sendBroadcast(uploaderror);

				}
			} else {
				// Any non-"0" result, including network errors, ends the same way with state "2"
				// and uploadError.
				markHouseUploadPending(house_detail_id);
				boolvalue = false;
				Intent uploaderror = new Intent();
				uploaderror
						.setAction("com.HomeActivity.MyReceiverLogin");
				uploaderror.putExtra("command", "uploadError");
				Log.e("uploadError",
						"uploadError---------------3");
				uploaderror.putExtra("house_detail_id",
						house_detail_id + "");
				sendBroadcast(uploaderror);
			}
		}
		return boolvalue;
	}

	/**
	 * 标记房子上传状态为"2"
	 * 
	 * @param house_detail_id
	 */
	private void markHouseUploadPending(int house_detail_id) {
		// Writes the same state "2" that markHouseUploadFailed writes, but with no broadcast and
		// without touching selectedIndexes. It does nothing when the row is missing.
		List<Object> list = dbHelper.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { house_detail_id + "" });
		if (list != null && list.size() > 0) {
			((EntityHouseDetail) list.get(0)).setHouse_detail_upload("2");
			dbHelper.update("house_detail", list.get(0),
					"house_detail_id=?", new String[] { house_detail_id + "" });
		}
	}

	/**
	 * 开始上传房子，未在服务器登记时先登记
	 * 
	 * @param house_detail_id
	 */
	final void startHouseUpload(int house_detail_id) {
		// A serial number that is neither empty nor "0" means the house is already registered, so
		// only the files are (re)sent; otherwise a HouseUploadThread is started for the house. It
		// does nothing when the house row is missing.
		List<Object> list = dbHelper.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { house_detail_id + "" });
		if (list != null && list.size() > 0) {
			String serialNumber = ((EntityHouseDetail) list.get(0))
					.getHouse_detail_serial_number();
			if (!StringUtils.checkNull(serialNumber)
					&& !"0".equals(serialNumber)) {
				// Reset first so files stuck in state 1 or over the fail limit become eligible
				// again.
				resetUploadStates(house_detail_id);
				// 没有可上传的文件时：已全部上传则提交，否则重置后再传
				if (!uploadHouseDetails(house_detail_id)) {
					// Nothing was started, either because every file is already in state 2 or
					// because repeatLoginEnabled blocked it. When all are done the URLs are
					// submitted now; otherwise the states are reset once more and scheduling is
					// tried again.
					if (isAllUploadSuccess(house_detail_id)) {
						Log.e("TAG",
								"isAllSuccess__________________________________________________isAllSuccess");
						submitUploadedFiles(house_detail_id);
					} else {
						resetUploadStates(house_detail_id);
						uploadHouseDetails(house_detail_id);
					}
				} else if (isAllUploadSuccess(house_detail_id)) {
					Log.e("TAG",
							"isAllSuccess__________________________________________________isAllSuccess");
					submitUploadedFiles(house_detail_id);
				}
			} else {
				new HouseUploadThread(this, house_detail_id).start();
			}
		}
	}

	/**
	 * 重置上传中的状态和失败次数
	 * 
	 * @param house_detail_id
	 */
	private void resetUploadStates(int house_detail_id) {
		// Rows in state 1 go back to 0, and every fail counter is cleared, but rows in state 2
		// keep their state, so files already uploaded are not sent again. Every row is written
		// back even when nothing changed.
		List<Object> homelist = dbHelper.queryWithCondition("home_detail",
				"home_detail_house_detail_id=?",
				new String[] { house_detail_id + "" });
		for (int k = 0; k < homelist.size(); k++) {
			EntityHomeDetail detail = (EntityHomeDetail) homelist.get(k);
			if (detail.getHome_detail_state() == 1) {
				detail.setHome_detail_state(0);
			}
			Log.e("TAG", "-------------------" + detail.getHome_detail_state());
			int home_detail_id = detail.getHome_detail_id();
			detail.setHome_detail_fail_num(0);
			dbHelper.update("home_detail", detail, "home_detail_id=?",
					new String[] { home_detail_id + "" });
		}
		List<Object> picturelist = dbHelper.queryWithCondition("home_picture",
				"home_picture_house_detail_id=?",
				new String[] { house_detail_id + "" });
		for (int k = 0; k < picturelist.size(); k++) {
			EntityHomePicture picture = (EntityHomePicture) picturelist.get(k);
			if (picture.getHome_picture_state() == 1) {
				picture.setHome_picture_state(0);
			}
			int home_picture_id = picture.getHome_picture_id();
			picture.setHome_picture_fail_num(0);
			dbHelper.update("home_picture", picture, "home_picture_id=?",
					new String[] { home_picture_id + "" });
		}
	}

	/**
	 * WIFI下直接上传，否则等待WIFI
	 * 
	 * @param house_detail_id
	 */
	final void uploadHouseIfWifi(int house_detail_id) {
		// Starts the upload at once on wifi; otherwise the house is only tagged "4" and left for
		// uploadPendingWifiHouse.
		if (BaseActivity.isWifi(this)) {
			new HouseUploadThread(this, house_detail_id).start();
		} else {
			markHouseWaitWifi(house_detail_id);
		}
	}

	/**
	 * 标记等待WIFI上传
	 * 
	 * @param house_detail_id
	 */
	private void markHouseWaitWifi(int house_detail_id) {
		// State "4" is the value uploadPendingWifiHouse searches for; nothing happens when the row
		// is missing.
		List<Object> list = dbHelper.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { house_detail_id + "" });
		if (list != null && list.size() > 0) {
			Log.e("TAG", "changeDBWifiUpload:" + house_detail_id);
			((EntityHouseDetail) list.get(0)).setHouse_detail_upload("4");
			dbHelper.update("house_detail", list.get(0),
					"house_detail_id=?", new String[] { house_detail_id + "" });
		}
	}

	/**
	 * 把房子发送给保存的好友
	 * 
	 * @param house_detail_id
	 */
	final void sendHouseToFriends(int house_detail_id) {
		// No thread is started when no phone numbers are stored for the house or the house row is
		// missing. The server serial number is passed, so this only makes sense after
		// registration.
		ArrayList<String> sendIds = dbHelper.getSendPhoneNumbers(house_detail_id);
		if (sendIds != null && sendIds.size() > 0) {
			List<Object> list = dbHelper.queryWithCondition("house_detail",
					"house_detail_id=?", new String[] { house_detail_id + "" });
			if (list != null && list.size() > 0) {
				String serialNumber = ((EntityHouseDetail) list.get(0))
						.getHouse_detail_serial_number();
				new SendMessageThread(this, serialNumber, sendIds).start();
			}
		}
	}

	/**
	 * 上传等待WIFI的房子
	 */
	final void uploadPendingWifiHouse() {
		// Starts only the first house found in state "4" per call; any others wait for later
		// calls. The row's state is not changed here.
		Log.e("dawn", tag + "遍历数据库 wifi上传");
		List<Object> list = dbHelper.queryWithCondition("house_detail",
				"house_detail_upload=?", new String[] { "4" });
		Log.e("dawn", "listhouse=" + list);
		if (list != null && list.size() > 0) {
			int house_detail_id = ((EntityHouseDetail) list.get(0))
					.getHouse_detail_id();
			new HouseUploadThread(this, house_detail_id).start();
		}
	}
	
	/**
	 * 处理homeDetail上传队列
	 * 
	 * @param list
	 */
	private void uploadHomeDetails(List<Object> list) {
		// Skips everything while repeatLoginEnabled is set. Each row with a video path gets a
		// unique server path, state 1 and a started thread. A row without a path is set to state 2
		// at once, so it counts as done. Rows left after the cap keep state 0 for a later pass.
		if (!AppConfig.repeatLoginEnabled) {
			if (list != null && list.size() > 0) {
				for (int k = 0; k < list.size(); k++) {
					EntityHomeDetail detail = (EntityHomeDetail) list
							.get(k);
					String filepath = detail.getHome_detail_record();
					int home_detail_id = detail.getHome_detail_id();
					if (!StringUtils.checkNull(filepath)) {
						// 更改状态
						String uploadPath = AppConfig.subDirName
								+ System.currentTimeMillis() + "_" + home_detail_id + ".mp4";
						detail.setHome_detail_state(1);// 更改状态(0未上传,1上传中,2上传完毕)
						detail.setHome_detail_upload_path(uploadPath);// 服务器"路径"
						// The path is written to the row before the thread starts, because the
						// success and failure callbacks find the row again by this path.
						dbHelper.update("home_detail", detail,
								"home_detail_id=?",
								new String[] { home_detail_id + "" });

						uploadingCount++;
						FileUploadRunnable fileUploadRunnable = new FileUploadRunnable(
								SycService.this, filepath, uploadPath);
						new Thread(fileUploadRunnable).start();

					} else {
						detail.setHome_detail_state(2);
						dbHelper.update(
								"home_detail",
								detail,
								"home_detail_id=?",
								new String[] { home_detail_id
										+ "" });
					}
					// 限制上传数
					if (uploadingCount >= AppConfig.maxPictures) {
						break;
					}
				}
			}
		}
	}

	/**
	 * 处理homepicture上传队列
	 * 
	 * @param list
	 */
	private void uploadHomePictures(List<Object> list) {
		// Same scheduling as uploadHomeDetails for picture rows, using the current picture path
		// and a ".jpg" server path; rows without a path are set to state 2 straight away.
		if (!AppConfig.repeatLoginEnabled) {
			if (list != null && list.size() > 0) {
				for (int k = 0; k < list.size(); k++) {
					EntityHomePicture picture = (EntityHomePicture) list
							.get(k);
					String filepath = picture.getHome_picture_current();
					int home_picture_id = picture.getHome_picture_id();
					if (!StringUtils.checkNull(filepath)) {

						// 更改状态
						String uploadPath = AppConfig.subDirName
								+ System.currentTimeMillis() + "_" + home_picture_id + ".jpg";
						picture.setHome_picture_state(1);// 更改状态(0未上传,1上传中,2上传完毕)
						picture.setHome_picture_upload_path(uploadPath);// 服务器"路径"
						dbHelper.update(
								"home_picture",
								picture,
								"home_picture_id=?",
								new String[] { home_picture_id
										+ "" });

						uploadingCount++;
						FileUploadRunnable fileUploadRunnable = new FileUploadRunnable(
								SycService.this, filepath, uploadPath);
						new Thread(fileUploadRunnable).start();

					} else {

						picture.setHome_picture_state(2);
						dbHelper.update(
								"home_picture",
								picture,
								"home_picture_id=?",
								new String[] { home_picture_id
										+ "" });

					}
					// 限制上传数
					if (uploadingCount >= AppConfig.maxPictures) {
						break;
					}
				}
			}
		}
	}


	/**
	 * 判断是否所有Home上传完毕
	 * 
	 * @param house_detail_id
	 * @return
	 */
	private boolean isAllUploadSuccess(int house_detail_id) {
		// Counts rows still in state 0 or 1. A file whose fail counter reached the limit stays at
		// 0 and so keeps this false. A house with no files at all returns true.
		List<Object> homelist = dbHelper
				.queryWithCondition("home_detail",
						"home_detail_house_detail_id=? and (home_detail_state=? or home_detail_state=?)",
						new String[] {
								house_detail_id + "",
								"0",
								"1" });
		List<Object> picturelist = dbHelper
				.queryWithCondition("home_picture",
						"home_picture_house_detail_id=? and (home_picture_state=? or home_picture_state=?)",
						new String[] {
								house_detail_id + "",
								"0",
								"1" });
		Log.e("TAG", "selectAllUploadSuccess:" + homelist.size() + " "
				+ picturelist.size());
		return (homelist != null && homelist.size() == 0)
				&& (picturelist != null && picturelist.size() == 0);
	}

	/**
	 * 提交已上传文件的地址
	 * 
	 * @param house_detail_id
	 */
	private void submitUploadedFiles(int house_detail_id) {
		// The parameters are built on the calling thread from the database, and only the post runs
		// on a new thread.
		Log.v("dawn", "Loginservice send url to service");
		Map<String, String> param = buildUploadParams(house_detail_id);
		new Thread(new SubmitUrlRunnable(this, param, house_detail_id)).start();
	}

	/**
	 * 组装已上传文件的地址参数
	 * 
	 * @param house_detail_id
	 * @return
	 */
	private Map<String, String> buildUploadParams(int house_detail_id) {
		// project_id is the stored serial number, or "" when the house row is missing. Each room
		// with pictures adds one item; flag is the room's index in homelist, so rooms skipped for
		// having no pictures leave gaps in the flags. The item list is turned into JSON and
		// URL-encoded under data.
		Map<String, String> param = new HashMap<String, String>();
		param.put("sess_session_id", AppConstants.token);
		param.put("username", AppConstants.username);
		List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
		List<Object> houselist = dbHelper.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { house_detail_id + "" });
		String serialNumber;
		if (houselist != null && houselist.size() > 0) {
			serialNumber = ((EntityHouseDetail) houselist.get(0))
					.getHouse_detail_serial_number();
		} else {
			serialNumber = "";
		}
		param.put("project_id", serialNumber);
		List<Object> homelist = dbHelper.queryWithCondition("home_detail",
				"home_detail_house_detail_id=?",
				new String[] { house_detail_id + "" });
		for (int k = 0; k < homelist.size(); k++) {
			Map<String, String> item = new HashMap<String, String>();
			EntityHomeDetail detail = (EntityHomeDetail) homelist.get(k);
			int home_detail_id = detail.getHome_detail_id();
			String record = detail.getHome_detail_record();
			String homeName = detail.getHome_detail_name();
			List<Object> picturelist = dbHelper.queryWithCondition("home_picture",
					"home_picture_home_detail_id=?",
					new String[] { home_detail_id + "" });
			// A room with a video and at least one picture becomes type "1", with url1 the video
			// and url2 the first picture's server path.
			if (!StringUtils.checkNull(record) && picturelist.size() > 0) {
				String videoPath = detail.getHome_detail_upload_path();
				String picturePath = ((EntityHomePicture) picturelist.get(0))
						.getHome_picture_upload_path();
				item.put("project_id", serialNumber);
				item.put("position", homeName);
				item.put("type", "1");
				item.put("flag", k + "");
				item.put("url1", "http://files.house-share.example/" + videoPath);
				item.put("url2", "http://files.house-share.example/" + picturePath);
				dataList.add(item);
			} else if (picturelist.size() > 0) {
				item.put("project_id", serialNumber);
				item.put("position", homeName);
				item.put("type", "0");
				item.put("flag", k + "");
				item.put("number", picturelist.size() + "");
				for (int m = 0; m < picturelist.size(); m++) {
					EntityHomePicture picture = (EntityHomePicture) picturelist.get(m);
					if ("true".equals(picture.getHome_picture_boolean())) {
						item.put("url1", "http://files.house-share.example/"
								+ picture.getHome_picture_upload_path());
						break;
					}
				}
				// url1 留给封面图，其余图片按顺序编号
				boolean coverFound = false;
				// The other pictures are numbered by list index: m+2 before the cover is seen, m+1
				// after. For example, [false, true, false] gives url2, then url1 for the cover,
				// then url3. Any value other than "false" sets coverFound.
				for (int m = 0; m < picturelist.size(); m++) {
					EntityHomePicture picture = (EntityHomePicture) picturelist.get(m);
					if ("false".equals(picture.getHome_picture_boolean())) {
						String picturePath = picture.getHome_picture_upload_path();
						if (coverFound) {
							item.put("url" + (m + 1),
									"http://files.house-share.example/" + picturePath);
						} else {
							item.put("url" + (m + 2),
									"http://files.house-share.example/" + picturePath);
						}
					} else {
						coverFound = true;
					}
				}
				dataList.add(item);
			}
		}
		// If encoding fails, the data key is simply absent from the returned map.
		try {
			param.put("data", URLEncoder.encode(
					SplitFile.simpleListMapToJsonStr(dataList), "utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("dawn", tag + "编码出错！！！");
		}
		return param;
	}

	/**
	 * 处理上传队列
	 * 
	 * @param house_detail_id
	 * @return
	 */
	public boolean uploadHouseDetails(int house_detail_id) {
		// Returns false when repeatLoginEnabled is set or when no file is eligible, meaning state
		// 0 with a fail counter below maxRecords. Otherwise it starts files up to the cap and
		// returns true, even if the cap let none start. Callers read false together with
		// isAllUploadSuccess as "ready to submit".
		boolean bool = true;
		if (AppConfig.repeatLoginEnabled) {
			bool = false;
		} else {
			List<Object> homelist = dbHelper
					.queryWithCondition("home_detail",
							"home_detail_house_detail_id=? and home_detail_state=? and home_detail_fail_num<? ",
							new String[] {
									house_detail_id + "",
									0 + "",
									AppConfig.maxRecords + "" });

			List<Object> picturelist = dbHelper.queryWithCondition(
					"home_picture",
					"home_picture_house_detail_id=? and home_picture_state=? and home_picture_fail_num<? ",
					new String[] {
							house_detail_id + "", 0 + "",
							AppConfig.maxRecords + "" });

			if ((homelist != null && homelist.size() == 0)
					&& (picturelist != null && picturelist.size() == 0)) {
				bool = false;
				return bool;

			}
			// Videos are scheduled before pictures, so while the cap is reached, pictures wait
			// until video slots free up.
			if (uploadingCount <= AppConfig.maxPictures) {
				uploadHomeDetails(homelist);
			}

			if (uploadingCount <= AppConfig.maxPictures) {
				uploadHomePictures(picturelist);
			}
			bool = true;
		}
		return bool;
	}

	/**
	 * 标记全部上传成功
	 * 
	 * @param house_detail_id
	 */
	final void markHouseUploaded(int house_detail_id) {
		// Writes state "1", takes the house out of selectedIndexes and broadcasts allSuccess with
		// isRelease true.
		List<Object> house_detail_list = dbHelper
				.queryWithCondition("house_detail",
						"house_detail_id=?",
						new String[] { house_detail_id + "" });
		if (house_detail_list != null && house_detail_list.size() > 0) {
			EntityHouseDetail bean = (EntityHouseDetail) house_detail_list
					.get(0);
			bean.setHouse_detail_upload(1 + "");
			dbHelper.update("house_detail", bean,
					"house_detail_id=?",
					new String[] { house_detail_id + "" });
		}

		// Integer.valueOf makes this remove(Object), which drops the id by value; an int argument
		// would be taken as a list index.
		try {
			// 从上传中的房子列表移除
			AppConfig.selectedIndexes.remove(Integer.valueOf(house_detail_id));
		} catch (Exception e) {
		}

		Intent intent = new Intent();
		intent.setAction("com.HomeActivity.MyReceiverLogin");
		intent.putExtra("command", "allSuccess");

		intent.putExtra("house_detail_id", house_detail_id + "");

		intent.putExtra("isRelease", true);
		intent.putExtra("Msg", "成功");

		sendBroadcast(intent);
	}

	/**
	 * 标记整体上传失败
	 * 
	 * @param house_detail_id
	 */
	final void markHouseUploadFailed(int house_detail_id) {
		// Writes state "2", takes the house out of selectedIndexes and broadcasts uploadError. The
		// row update is skipped when the house is missing, but the broadcast is still sent.
		List<Object> house_detail_list = dbHelper
				.queryWithCondition("house_detail",
						"house_detail_id=?",
						new String[] { house_detail_id + "" });
		if (house_detail_list != null && house_detail_list.size() > 0) {
			EntityHouseDetail bean = (EntityHouseDetail) house_detail_list
					.get(0);
			bean.setHouse_detail_upload(2 + "");
			dbHelper.update("house_detail", bean,
					"house_detail_id=?",
					new String[] { house_detail_id + "" });
		}

		try {
			// 从上传中的房子列表移除
			AppConfig.selectedIndexes.remove(Integer.valueOf(house_detail_id));
		} catch (Exception e) {
		}

		Intent intent = new Intent();
		intent.setAction("com.HomeActivity.MyReceiverLogin");
		intent.putExtra("command", "uploadError");
		Log.e("uploadError", "uploadError---------------5");
		intent.putExtra("house_detail_id", house_detail_id + "");
		sendBroadcast(intent);
	}

	/**
	 * 标记上传成功
	 * 
	 * @param uri
	 */
	final void markUploadSuccess(String uri) {
		// Decrements before anything else so a slot is free for the next scheduling pass. The path
		// is looked for in both tables because it may belong to a video or a picture; a picture
		// match overrides the house id.
		uploadingCount--;
		List<Object> list = dbHelper.queryWithCondition("home_detail",
				"home_detail_upload_path=?",
				new String[] { uri });
		int house_detail_id;
		if (list != null && list.size() > 0) {
			EntityHomeDetail homeDetailBean = (EntityHomeDetail) list
					.get(0);
			house_detail_id = homeDetailBean
					.getHome_detail_house_detail_id();
			homeDetailBean.setHome_detail_state(2);// 上传完毕状态
			dbHelper.update("home_detail", homeDetailBean,
					"home_detail_upload_path=?",
					new String[] { uri });
		} else {
			house_detail_id = -1;
		}
		List<Object> picturelist = dbHelper.queryWithCondition("home_picture",
				"home_picture_upload_path=?",
				new String[] { uri });
		if (picturelist != null && picturelist.size() > 0) {
			EntityHomePicture homePictureBean = (EntityHomePicture) picturelist
					.get(0);
			house_detail_id = homePictureBean
					.getHome_picture_house_detail_id();
			homePictureBean.setHome_picture_state(2);// 上传完毕状态
			dbHelper.update("home_picture", homePictureBean,
					"home_picture_upload_path=?",
					new String[] { uri });
		}

		// Submission happens only when nothing more can be started and nothing is pending. For
		// example, with two files running, the first to finish sees the other still in state 1, so
		// isAllUploadSuccess is false. When the last one finishes, both tests pass and the URLs
		// are submitted.
		if (house_detail_id != -1
				&& !uploadHouseDetails(house_detail_id)
				&& isAllUploadSuccess(house_detail_id)) {
			submitUploadedFiles(house_detail_id);
		}
	}

	/**
	 * 广播上传进度
	 * 
	 * @param fileName
	 * @param uploadNum
	 * @param total
	 */
	final void broadcastUploadProgress(String fileName, long uploadNum,
			long total) {
		// An unknown path is reported with house id "-1".
		int house_detail_id = getHouseDetailIdByUploadPath(fileName);
		Intent intent = new Intent();
		intent.setAction("com.HomeActivity.MyReceiverLogin");
		intent.putExtra("command", "uploadNum");
		intent.putExtra("house_detail_id", house_detail_id + "");
		// 文件最后一次进度即该文件上传结束，首页据此累计已上传字节
		intent.putExtra("uploadEnd", uploadNum == total);
		intent.putExtra("fileName", fileName);
		intent.putExtra("uploadNum", uploadNum);
		sendBroadcast(intent);
	}

	/**
	 * 根据服务器路径查找房子id
	 * 
	 * @param uri
	 * @return 找不到时返回-1
	 */
	private int getHouseDetailIdByUploadPath(String uri) {
		// When both tables match, the picture row's house id wins; -1 means neither matched.
		List<Object> list = dbHelper.queryWithCondition("home_detail",
				"home_detail_upload_path=?", new String[] { uri });
		int house_detail_id = list != null && list.size() > 0
				? ((EntityHomeDetail) list.get(0)).getHome_detail_house_detail_id()
				: -1;
		List<Object> picturelist = dbHelper.queryWithCondition("home_picture",
				"home_picture_upload_path=?", new String[] { uri });
		return picturelist != null && picturelist.size() > 0
				? ((EntityHomePicture) picturelist.get(0)).getHome_picture_house_detail_id()
				: house_detail_id;
	}

	/**
	 * 标记上传失败
	 * 
	 * @param uri
	 */
	final void markUploadFailed(String uri) {
		// The file goes back to state 0 with its fail counter raised by one, so after maxRecords
		// failures it is no longer eligible. For example, with maxRecords 3, the third failure
		// sets the counter to 3, which is not below 3. Nothing further happens when the path
		// matches no row.
		uploadingCount--;
		int house_detail_id = -1;
		List<Object> list = dbHelper.queryWithCondition("home_detail",
				"home_detail_upload_path=?",
				new String[] { uri });
		if (list != null && list.size() > 0) {
			EntityHomeDetail homeDetailBean = (EntityHomeDetail) list
					.get(0);
			house_detail_id = homeDetailBean
					.getHome_detail_house_detail_id();
			homeDetailBean.setHome_detail_state(0);// 未上传状态
			int num = homeDetailBean.getHome_detail_fail_num();
			num += 1;
			homeDetailBean.setHome_detail_fail_num(num);
			dbHelper.update("home_detail", homeDetailBean,
					"home_detail_upload_path=?",
					new String[] { uri });
		}
		list = dbHelper.queryWithCondition("home_picture",
				"home_picture_upload_path=?",
				new String[] { uri });
		if (list != null && list.size() > 0) {
			EntityHomePicture homePictureBean = (EntityHomePicture) list
					.get(0);
			house_detail_id = homePictureBean
					.getHome_picture_house_detail_id();
			homePictureBean.setHome_picture_state(0);// 未上传状态
			int num = homePictureBean.getHome_picture_fail_num();
			num += 1;
			homePictureBean.setHome_picture_fail_num(num);
			dbHelper.update("home_picture", homePictureBean,
					"home_picture_upload_path=?",
					new String[] { uri });

		}

		if (house_detail_id != -1) {
			// 没有上传中的文件时标记整体上传失败，然后通知HomeActivity
			List<Object> data_house_detail_cursor = dbHelper
					.queryWithCondition("house_detail",
							"house_detail_id=?",
							new String[] { house_detail_id + "" });
			EntityHouseDetail detailBean = (EntityHouseDetail) data_house_detail_cursor
					.get(0);
			boolean result;// 是否不再继续上传
			// Off wifi, a house whose upload type is not 1 stops scheduling at once. Otherwise it
			// stops only when uploadHouseDetails finds nothing more to start.
			if (!BaseActivity.isWifi(this)
					&& detailBean.getHouse_detail_uploadtype() != 1) {
				result = true;
			} else {
				result = !uploadHouseDetails(house_detail_id);
			}

			// The house is marked failed only when it has stopped and no file is still in state 1,
			// so the last running upload decides. The house row is written to state "2", the id
			// leaves selectedIndexes, and uploadError is broadcast.
			if (result && isHouseUploadReady(house_detail_id)) {

				List<Object> data_house_detail_list = dbHelper
						.queryWithCondition("house_detail",
								"house_detail_id=?",
								new String[] { house_detail_id
										+ "" });

				if (data_house_detail_list != null
						&& data_house_detail_list.size() > 0) {

					EntityHouseDetail housedetailbean = (EntityHouseDetail) data_house_detail_list
							.get(0);
					housedetailbean
							.setHouse_detail_upload(2 + "");
					dbHelper.update(
							"house_detail",
							housedetailbean,
							"house_detail_id=?",
							new String[] { house_detail_id
									+ "" });

				}

				try {
					// 从上传中的房子列表移除
					AppConfig.selectedIndexes
							.remove(Integer.valueOf(house_detail_id));
				} catch (Exception e) {
				}

				Intent intent = new Intent();
				intent.setAction("com.HomeActivity.MyReceiverLogin");
				intent.putExtra("command", "uploadError");
				Log.e("uploadError",
						"uploadError---------------4");
				intent.putExtra("house_detail_id",
						house_detail_id + "");
				sendBroadcast(intent);
			}
		}
	}

	/**
	 * 判断房子是否已没有上传中的文件
	 * 
	 * @param house_detail_id
	 * @return
	 */
	private boolean isHouseUploadReady(int house_detail_id) {
		// Only state 1 rows count here, so a house with files left in state 0 can still be
		// reported as having none in progress.
		boolean result = false;
		List<Object> homelist = dbHelper
				.queryWithCondition("home_detail",
						"home_detail_house_detail_id=? and home_detail_state=? ",
						new String[] { house_detail_id + "",
								"1" });
		List<Object> picturelist = dbHelper
				.queryWithCondition("home_picture",
						"home_picture_house_detail_id=? and home_picture_state=?",
						new String[] { house_detail_id + "",
								"1" });
		result = (homelist != null && homelist.size() == 0)
				&& (picturelist != null && picturelist.size() == 0);
		return result;
	}

	final void broadcastShareAllResult(String result, String dataId,
			String houseName, String allPrice, String homeType) {
		// Passes the share outcome through to the home screen unchanged under the command
		// shareUploadHouseResultAll.
		Intent intent = new Intent();
		intent.setAction("com.HomeActivity.MyReceiverLogin");
		intent.putExtra("command", "shareUploadHouseResultAll");
		intent.putExtra("result", result);
		intent.putExtra("dataId", dataId);
		intent.putExtra("house_name", houseName);
		intent.putExtra("all_price", allPrice);
		intent.putExtra("home_type", homeType);
		sendBroadcast(intent);
	}

	final void broadcastShareResult(String result, String dataId,
			String friendPhone, String houseName, String allPrice,
			String homeType) {
		// Same as broadcastShareAllResult but for one friend, adding friendPhone under the command
		// shareUploadHouseResult.
		Intent intent = new Intent();
		intent.setAction("com.HomeActivity.MyReceiverLogin");
		intent.putExtra("command", "shareUploadHouseResult");
		intent.putExtra("result", result);
		intent.putExtra("dataId", dataId);
		intent.putExtra("friendPhone", friendPhone);
		intent.putExtra("house_name", houseName);
		intent.putExtra("all_price", allPrice);
		intent.putExtra("home_type", homeType);
		sendBroadcast(intent);
	}

	/**
	 * 发送分享信息
	 * 
	 * @param belongsTo
	 *            分享对象的显示名
	 * @param receiver
	 *            会话及接收方
	 * @param dataId
	 *            分享的房子的id
	 * @param houseName
	 *            楼盘名
	 * @param allPrice
	 *            分享的房子的总价
	 * @param homeType
	 */
	void sendShareMessage(String belongsTo, String receiver, String dataId,
			String houseName, String allPrice, String homeType) throws JSONException {
		// 环信聊天工具添加分享
		EMConversation conversation = EMChatManager.getInstance()
				.getConversationByType(receiver,
						EMConversationType.Chat);
		// Builds a text message whose body names the house. The attributes carry the share flag,
		// the house id, the display texts for sender and receiver, and the house fields the
		// receiving side shows. It is added to the local conversation before sending, and
		// ShareCallback receives the send result.
		EMMessage message = EMMessage
				.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody body = new TextMessageBody("分享房子:" + houseName);
		message.addBody(body);
		// 分享的标志
		message.setAttribute("text_type", "share");
		message.setAttribute("data_id", dataId);
		message.setAttribute("FangChanImageText", 2);
		message.setAttribute("belongsTo", belongsTo);
		message.setAttribute("ReceiveMessage", "向我分享" + houseName);
		// 分享所用到的东西
		message.setAttribute("data_id", dataId);
		message.setAttribute("houseName", houseName);
		message.setAttribute("allPrice", allPrice);
		message.setAttribute("homeType", homeType);

		// An empty JSON object is attached under this key.
		message.setAttribute("em_apns_ext", new JSONObject());

		message.setAttribute("SendMessage", "向" + belongsTo + "分享"
				+ houseName);
		message.setReceipt(receiver);
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message,
				new ShareCallback(this));
	}

	/**
	 * 把房子发送给指定用户
	 * 
	 * @param serviceid
	 * @param arr
	 */
	public void sendMessageToFriends(String serviceid, ArrayList<String> arr) {
		// Returns early only when both arguments are null. The list's toString form, such as "[a,
		// b]", is re-read as a JSON array, so its entries become bare JSON values. A parse failure
		// leaves sendIDS null, and nothing is posted or broadcast.
		if (serviceid == null && arr == null) {
			return;
		}
		JSONArray sendIDS = null;
		try {
			sendIDS = new JSONArray(arr.toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		if (sendIDS != null) {

			Intent intent = new Intent();
			intent.setAction("com.HomeActivity.MyReceiverLogin");

			Map<String, String> param = new HashMap<String, String>();
			param.put("sess_session_id", AppConstants.token);
			param.put("username", AppConstants.username);
			param.put("project_id", serviceid);
			param.put("send_id", sendIDS.toString());

			Map<String, String> result = HttpPoster.post(
					"http://203.0.113.10/RealEstate/index.php?m=message&a=add", param, null);

			String result_result = result.get("result");
			// Code 200 reports success and echoes the shared chat fields; any other code, or a
			// parse failure, sets isSuccess false. Error results use the same mapping as
			// fetchChatList.
			if ("0".equals(result_result)) {
				String resultStr = result.get("info");
				try {
					JSONObject json = StringUtils.getJson(resultStr);
					int code = json.getInt("code");
					String message;
					switch (code) {
					case 200: // 请求成功
						intent.putExtra("isSuccess", true);

						message = json.getString("message");
						intent.putExtra("Msg", message + "");

						intent.putExtra("send_msg_phone",
								AppConstants.chatPhone + "");
						intent.putExtra("send_msg_info",
								AppConstants.chatInfo + "");
						break;
					default:
						intent.putExtra("isSuccess", false);
						message = json.getString("message");
						intent.putExtra("Msg", message + "");
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
					intent.putExtra("isSuccess", false);
					intent.putExtra("Msg", "结果类型不正确");
				}
			} else if ("-4".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "浏览器无响应");
			} else if ("-5".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请求超时");
			} else if ("-3".equals(result_result)) {
				intent.putExtra("isSuccess", false);
				intent.putExtra("Msg", "请检查网络连接");
			}
			sendBroadcast(intent);

		}
	}
}
