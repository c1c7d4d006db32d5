// Stand-in for the app's server (see AppServer): login, SMS codes, password, avatar, feedback,
// keyword list and the update history.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.AppServer.Reply;
import standin.AppServer.Req;

final class Accounts {

	private static final String ICON_URL = "http://www.house-share.example/RealEstate/upload/icon/";

	private Accounts() {
	}

	/** user&a=checklogin: the app sends the md5 hex of the password. */
	static Reply checkLogin(Store s, Req r) {
		Store.Account a = s.account(r.p("username"));
		if (a == null || !Store.md5(a.password).equalsIgnoreCase(r.p("password"))) {
			return Reply.fail("用户名或密码错误");
		}
		String token = s.newSession(a);
		Map<String, Object> data = Json.obj("token", Json.obj("token", token), "name", a.name,
				"paibi", a.coins, "do_paibi", s.giftable(a), "buy_price", s.setting("buyPrice"),
				"sms_template_id", s.setting("smsTemplateId"), "icon", a.icon,
				"code", a.smsStep ? "true" : "false");
		return Reply.ok("登录成功", data);
	}

	/** TelephoneCode&a=getcode: the code goes to the server's log, as no phone is here. */
	static Reply getCode(Store s, Req r) {
		if (r.session == null) return Reply.env(600, "登录已失效，请重新登录", "");
		String code = s.newSmsCode(r.session.phone);
		System.out.println("[standin] SMS code for " + r.session.phone + ": " + code);
		return Reply.ok("验证码已发送", "");
	}

	/** TelephoneCode&a=boolCode: a right code makes the login's session usable. */
	static Reply boolCode(Store s, Req r) {
		if (r.session == null) return Reply.env(600, "登录已失效，请重新登录", "");
		String code = s.smsCodes.get(r.session.phone);
		if (code == null || !code.equals(r.p("code"))) return Reply.fail("验证码错误");
		s.smsCodes.remove(r.session.phone);
		r.session.verified = true;
		return Reply.ok("验证成功", "");
	}

	static Reply updPassword(Store s, Req r) {
		if (!r.user.password.equals(r.p("password"))) return Reply.fail("原密码错误");
		if (r.p("newpassword").isEmpty()) return Reply.fail("新密码不能为空");
		r.user.password = r.p("newpassword");
		return Reply.ok("修改成功", "");
	}

	/** Icon&a=uploadIcon, multipart with the image in the field "file"; answers the avatar URL. */
	static Reply uploadIcon(Store s, Req r) {
		byte[] image = r.files.get("file");
		if (image == null || image.length == 0) return Reply.fail("上传失败");
		String fileName = r.fileNames.get("file");
		String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
		String name = r.user.phone + "_" + s.nextId() + ext;
		s.files.put("icon/" + name, image);
		r.user.icon = name;
		return Reply.ok("上传成功", ICON_URL + name);
	}

	/** GET of an avatar, under any of the icon addresses the app uses. */
	static Reply icon(Store s, String name) {
		byte[] image = s.files.get("icon/" + name);
		return image == null ? Reply.notFound() : Reply.bytes(image, Houses.contentType(name));
	}

	static Reply setFeedback(Store s, Req r) {
		if (r.p("content").isEmpty()) return Reply.fail("反馈内容不能为空");
		s.feedback.add(new Store.Feedback(r.user.phone, r.p("content"), Store.now()));
		return Reply.ok("反馈成功", "");
	}

	/** Other&a=get: the advertising words a fast-send title may not contain. */
	static Reply keywords(Store s) {
		List<Object> data = new ArrayList<Object>();
		for (String k : s.keywords) data.add(Json.obj("keyword", k));
		return Reply.ok("", data);
	}

	/** Version&a=getVersionList; the update screens read `status`. */
	static Reply versionList(Store s) {
		List<Object> data = new ArrayList<Object>();
		for (String[] v : s.versions) data.add(Json.obj("version", v[0], "time", v[1]));
		return Reply.json(Json.obj("code", 200, "status", 200, "message", "", "data", data));
	}

	static Reply versionContent(Store s, Req r) {
		for (String[] v : s.versions) {
			if (v[0].equals(r.p("version"))) {
				return Reply.json(Json.obj("code", 200, "status", 200, "message", "", "data", Json.obj("msg", v[2])));
			}
		}
		return Reply.json(Json.obj("code", 201, "status", 201, "message", "没有该版本", "data", ""));
	}
}
