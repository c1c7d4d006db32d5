/*
 * Client calls for project, sharing, messaging and verification-code endpoints. Each method fills
 * a form map, always sending AppConstants.sessionId as sess_session_id whatever is passed as sId,
 * posts it through HttpPoster.post, and then folds two layers of status into one return value:
 * HttpPoster's "result" code and the integer "code" field of the JSON body parsed by
 * StringUtils.getJson. Most methods return "true" or JSON text on server code 200, "600" on 600
 * and "false" for everything else, including every transport failure. getTitleLength returns
 * integers and checkMessageTitle returns a map instead. No state is kept between calls.
 */
package com.valsalor.http.project;

import android.util.Log;

import com.valsalor.config.AppConstants;
import com.valsalor.http.HttpPoster;
import com.valsalor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @ClassName: ProjectApi
 * @Description: TODO(关于项目管理相关的接口)
 * 
 */
@EBean
public class ProjectApi {

	/**
	 * 
	 * @Title: sendVerificationCode
	 * @Description: TODO(发送验证码)
	 * @param @param sId 会话ID
	 * @param  username 用户名
	 * @return  String提交结果的规范性化返回值
	 * @throws
	 */
	public  String sendVerificationCode(String sId,
			String username) {
		// Only the session id and username are posted, and the reply is reduced to "true" for
		// server code 200, "600" for 600 and "false" otherwise.
		String url = "http://203.0.113.10/RealEstate/index.php?m=TelephoneCode&a=getcode";
		String responseResult = "";
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		Log.i("devtag", "sess_session_id==***usename="
				+ username);
		Map<String, String> responseMap = HttpPoster
				.post(url, postMap, null);
		// "0" is the only HttpPoster result whose map carries the response body under "info";
		// every other value is handled in the else branch.
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				// getInt throws when "code" is missing or not a number, and the catch turns that
				// into "false". Example: {"code":600} gives "600", while {"code":201} falls to
				// default and gives "false".
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				switch (codeResult) {
				case 200:
					responseResult = "true";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			// All four branches give "false": HttpPoster's -4 (null parameters), -5 (encoding or
			// network error), -3 (non-200 status) and any other value are not told apart for the
			// caller.
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
	}
	
	/**
	 * 
	 * @Title: shareProject
	 * @Description: TODO(分享项目的接口)
	 * @param @param sId 会话ID
	 * @param  username 用户名
	 * @param  Pid 项目ID
	 * @return  String提交结果的规范性化返回值
	 * @throws
	 */
	public  String shareProject(String sId,
			String username, String Pid) {
		// Same Share endpoint as shareToUser; this call sends type but no Uid or uName.
		String url = "http://203.0.113.10/RealEstate/index.php?m=Share&a=share";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("Pid", Pid);
		postMap.put("type", "all");
		// type的值固定为all
		Log.i("devtag", "sess_session_id==***usename="
				+ username);
		Map<String, String> responseMap = HttpPoster
				.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		// Status folding matches sendVerificationCode: server 200 gives "true", 600 gives "600",
		// and any other code, parse error or transport failure gives "false".
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				switch (codeResult) {
				case 200:
					responseResult = "true";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
		
	}

	/**
	 * 
	 * @Title: readMessage
	 * @Description: TODO(读取项目的留言)
	 * @param @param sId 会话ID
	 * @param @param username 用户名
	 * @param @param projectId 项目ID
	 * @param @param page 指定页码获取数据
	 * @param @return
	 * @return String    返回类型
	 * @throws
	 */
	public  String readMessage(String sId,
			String username, String projectId, int page) {
		String url = "http://203.0.113.10/RealEstate/index.php?m=Message&a=read";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("project_id", projectId);
		// The page number travels under the key "paibi" as decimal text, so page 3 is sent as "3".
		postMap.put("paibi", page + "");
		Map<String, String> responseMap = HttpPoster
				.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// On 200 the result is the "data" array as JSON text; otherwise it is a short
				// status string: "203", "201" for both 201 and 204, "600", or "false". A result
				// must be compared with these strings before it is parsed as an array.
				switch (codeResult) {
				case 200:
					// getJSONArray throws if "data" is absent or not an array, which the catch
					// reports as "false".
					JSONArray messageInfoArray = responseJsonInfoJsonObj
							.getJSONArray("data");
					responseResult = messageInfoArray
							.toString();
					break;
				case 203:
					responseResult = "203";
					break;
				case 201:
				case 204:
					responseResult = "201";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			// Transport failures are not distinguished and all become "false".
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
	}
	
	
	/**
	 * 
	 * @Title: shareToUser
	 * @Description: TODO(分享项目给用户)
	 * @param @param sId
	 * @param @param username
	 * @param @param Pid
	 * @param @param Uid
	 * @param @param Uname
	 * @param @return
	 * @return String    返回类型
	 * @throws
	 */
	public  String shareToUser(String sId,
			String username, String Pid, int Uid,String Uname) {
		// Posts to the same URL as shareProject but identifies a target user through Uid and uName
		// and sends no type field.
		String url = "http://203.0.113.10/RealEstate/index.php?m=Share&a=share";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("Pid", Pid);// 项目ID
		// The int user id is sent as text, for example 42 becomes "42".
		postMap.put("Uid", Uid+"");// 用户ID
		postMap.put("uName", Uname);// 用户名
		Log.i("devtag", "sess_session_id==***usename="
				+ username+" Uid="+Uid+" Uname="+Uname);
		Map<String, String> responseMap = HttpPoster
				.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				Log.e("tag", "json ->" + responseJsonInfoJsonObj);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// Only 200 yields "true" and 600 yields "600"; any other server code becomes
				// "false".
				switch (codeResult) {
				case 200:
					responseResult = "true";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
		
	}
	
	/**
	 * 
	 * @Title: deleteHouse
	 * @Description: TODO(删除房源)
	 * @param @param sId
	 * 
	 * @param @return
	 * @return String    返回类型
	 * @throws
	 */
	public  String deleteHouse(String sId,
			String username,String project_id,String h_id) {
		// Posts the project and house ids; only the status is taken from the reply: "true" for
		// 200, "600" for 600, "false" otherwise.
		String url = "http://203.0.113.10/RealEstate/index.php?m=homePage&a=updDelete";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("project_id", project_id);// 项目ID
		postMap.put("h_id", h_id);
		Log.i("devtag", "sess_session_id==***usename="
				+ username+" project_id="+project_id+" h_id="+h_id);
		Map<String, String> responseMap = HttpPoster
				.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				switch (codeResult) {
				case 200:
					responseResult = "true";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			// Every HttpPoster failure code ends as "false", the same value as an unexpected
			// server code.
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
		
	}
	
	/**
	 * 
	 * @Title: checkMessageTitle
	 * @Description: TODO(校验留言标题)
	 * @param  title 标题
	 * @return  Map 含code和data
	 * @throws
	 */
	public Map<String, String>  checkMessageTitle(String title) {
		Log.e("message","checkUploadTitle:");
		String url = "http://203.0.113.10/RealEstate/index.php?m=Message&a=checkTitle";
		Map<String, String> postMap = new HashMap<String, String>();
		// The returned map always holds "code" as "success", "fales" or "error"; "data" is present
		// only when the reply parsed far enough to read it.
		Map<String, String> responseResult=new HashMap<String, String>();
		postMap.put("sess_session_id", AppConstants.sessionId);
		// The username comes from AppConstants.userName, not from a parameter.
		postMap.put("username", AppConstants.userName);
		postMap.put("title", title);
		
		Map<String, String> responseMap = HttpPoster.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		String message;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj.getInt("code");
				// "message" is read before the switch, so a reply without it throws and ends as
				// "error" even when its code is 200.
				message=responseJsonInfoJsonObj.getString("message");
				// "data" is stored before the code is examined, so it appears in the map for 100,
				// 600 and other codes too, not only for 200.
				responseResult.put("data", responseJsonInfoJsonObj.getString("data"));
				switch (codeResult) {
				case 200:
					responseResult.put("code", "success");
					break;
				// Code 100 maps to the text "fales" exactly as spelled, so a caller must match
				// that string.
				case 100:
					responseResult.put("code", "fales");
					break;
				case 600:
					responseResult.put("code", "error");
					break;
				default:
					responseResult.put("code", "error");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult.put("code", "error");
			}
		} else {
			// Every transport failure maps to "error", the same as server code 600 and unknown
			// codes.
			if ("-4".equals(responseCodeResult)) {
				responseResult.put("code", "error");
			} else if ("-5".equals(responseCodeResult)) {
				responseResult.put("code", "error");
			} else if ("-3".equals(responseCodeResult)) {
				responseResult.put("code", "error");
			} else {
				responseResult.put("code", "error");
			}
		}
		return responseResult;
	}
	
	/**
	 * 
	 * @Title: getTitleLength
	 * @Description: TODO(获取留言标题的最大限制字数)
	 * @param @param sId 会话ID
	 * @param @param username 用户名
	 * @return int    返回类型
	 * @throws
	 */
	public  int getTitleLength(String sId,String username) {
		// Returns the limit from "message" on server code 200, -2 on 600, -1 for other codes or
		// parse errors, and HttpPoster's -4, -5 or -3 as the same negative numbers.
		int titleResult;
		int message;
		String url = "http://203.0.113.10/RealEstate/index.php?m=Message&a=titleLength";
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		Map<String, String> responseMap = HttpPoster
				.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// "message" is read as an int before the switch, so a missing or non-numeric
				// message turns even a 600 reply into -1 via the catch. Example:
				// {"code":200,"message":20} returns 20, {"code":600,"message":0} returns -2.
				message=responseJsonInfoJsonObj.getInt("message");
				switch (codeResult) {
				case 200:
					titleResult = message;
					break;
				case 600:
					titleResult = -2;
					break;
				default:
					titleResult = -1;
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				titleResult = -1;
			}
		} else {
			// HttpPoster's text codes are mirrored as ints, so "-5" becomes -5 and an unrecognised
			// result becomes -1.
			if ("-4".equals(responseCodeResult)) {
				titleResult = -4;
			} else if ("-5"
					.equals(responseCodeResult)) {
				titleResult = -5;
			} else if ("-3"
					.equals(responseCodeResult)) {
				titleResult = -3;
			} else {
				titleResult = -1;
			}
		}
		return titleResult;
		
	}
	
	/**
	 * 
	 * @Title: getSentMessages
	 * @Description: TODO(留言板里面获取已发送的留言)
	 * @param @param sId
	 * @param @param username
	 * @param @param projectId
	 * @param @return
	 * @return String    返回类型
	 * @throws
	 */
	public  String getSentMessages(String sId,
			String username, String projectId) {
		// This endpoint uses a different base URL from the other methods in this class.
		String url = "http://www.estate-app.example/RealEstate/?m=Message&a=getSentMessages";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("project_id", projectId);
		Map<String, String> responseMap = HttpPoster.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// On 200 the result is the "data" object as JSON text, not an array as in
				// readMessage; 201 and 204 both give "201", 203 gives "203", 600 gives "600",
				// other codes "false".
				switch (codeResult) {
				case 200:
					// getJSONObject throws when "data" is missing or is an array, and the catch
					// returns "false".
					responseResult=responseJsonInfoJsonObj.getJSONObject("data").toString();
                     
					break;
				case 201:
				case 204:
					responseResult="201";
					break;
				case 203:
					responseResult="203";
					break;
				case 600:
					responseResult="600";
					break;
				default:
					responseResult="false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult="false";
			}
		} else {
			if ("-4".equals(responseCodeResult)) {
				responseResult="false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult="false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult="false";
			} else {
				responseResult="false";
			}
		}
		return responseResult;
	}
	
	/**
	 * 
	 * @Title: collectProject
	 * @Description: TODO(收藏项目的接口)
	 * @param @param sId 会话ID
	 * @param  username 用户名
	 * @param  collectionId 收藏对象ID
	 * @return  String提交结果的规范性化返回值
	 * @throws
	 */
	public  String collectProject(String sId,
			String username, String collectionId) {
		String url = "http://203.0.113.10/RealEstate/index.php?m=Share&a=collection";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		// The collectionId argument, not the sId argument, is what goes out under the key "sId".
		postMap.put("sId", collectionId);
		
		Log.i("devtag", "sess_session_id==***usename="
				+ username+" sId="+collectionId);
		Map<String, String> responseMap = HttpPoster.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// Server 200 gives "true", 600 gives "600", and any other code, parse error or
				// transport failure gives "false".
				switch (codeResult) {
				case 200:
					responseResult = "true";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
	}
	
	/**
	 * 
	 * @Title: getProjectDetail
	 * @Description: TODO(获取一个项目的详细信息)
	 * @param @param sId 会话ID
	 * @param @param username 用户名
	 * @param @param project_id 项目ID
	 * @param @return
	 * @return String    返回类型
	 * @throws
	 */
	public  String getProjectDetail(String sId,
			String username,String project_id){
		
		// Returns the project's "data" object as JSON text on server code 200, "600" on 600 and
		// "false" otherwise.
		String url = "http://203.0.113.10/RealEstate/index.php?m=project&a=projectDetai";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("project_id", project_id);
		
		Log.i("devtag", "sess_session_id==***usename="
				+ username+" project_id="+project_id);
		Map<String, String> responseMap = HttpPoster.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// Unlike readMessage and getSentMessages there are no 201, 203 or 204 cases, so
				// those codes return "false".
				switch (codeResult) {
				case 200:
					// A missing or non-object "data" throws and is reported as "false" by the
					// catch.
					responseResult = responseJsonInfoJsonObj.getJSONObject("data").toString();
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
	}
	
	
	
	
	/**
	 * 
	 * @Title: checkVerificationCode
	 * @Description: TODO(校验验证码)
	 * @param @param sId 会话ID
	 * @param @param username 用户名
	 * @param @param code 验证码
	 * @param @return
	 * @return String    返回类型
	 * @throws
	 */
	public  String checkVerificationCode(String sId,
			String username,String code){
		// Posts the code with the username; only server code 200 yields "true".
		String url = "http://203.0.113.10/RealEstate/index.php?m=TelephoneCode&a=boolCode";
		Map<String, String> postMap = new HashMap<String, String>();
		String responseResult;
		postMap.put("sess_session_id", AppConstants.sessionId);
		postMap.put("username", username);
		postMap.put("code", code);
		Log.i("devtag", "sess_session_id==***usename="
				+ username);
		Map<String, String> responseMap = HttpPoster.post(url, postMap, null);
		String responseCodeResult = responseMap.get("result");
		int codeResult;
		if ("0".equals(responseCodeResult)) {
			String responseJsonInfoStr = responseMap.get("info");
			JSONObject responseJsonInfoJsonObj;
			try {
				responseJsonInfoJsonObj = StringUtils.getJson(responseJsonInfoStr);
				codeResult = responseJsonInfoJsonObj
						.getInt("code");
				// 600 is passed back as "600" and any other code, including a parse error, as
				// "false".
				switch (codeResult) {
				case 200:
					responseResult = "true";
					break;
				case 600:
					responseResult = "600";
					break;
				default:
					responseResult = "false";
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				responseResult = "false";
			}
		} else {
			// All HttpPoster failure codes collapse to "false" as in the other methods.
			if ("-4".equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-5"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else if ("-3"
					.equals(responseCodeResult)) {
				responseResult = "false";
			} else {
				responseResult = "false";
			}
		}
		return responseResult;
	}
}
