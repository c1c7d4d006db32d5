// Stand-in for the app's server (see AppServer): the plain HTML pages the app's web views show:
// register, user agreement, find password, department choice, QR code list, the house page that a
// sent number opens, and the result pages (regok.php, jumpok.php, ...) the web views watch for.
package standin;

import java.util.Map;

import standin.AppServer.Reply;
import standin.AppServer.Req;

final class Pages {

	private static final String BASE = "http://203.0.113.10/RealEstate/";
	private static final String API = BASE + "index.php?m=";

	private Pages() {
	}

	/** The *.php pages outside index.php. */
	static Reply php(Store s, Req r, String name) {
		switch (name) {
		case "paytype.php": return Coins.payTypes(s, r);
		case "wxpayapi.php": return Coins.wxPay(s, r);
		case "result.php": return Coins.result(s, r);
		case "regok.php": return Reply.html("注册成功", "");
		case "regerr.php": return Reply.html("注册失败", "");
		case "repassok.php": return Reply.html("找回密码成功", "");
		case "repasserr.php": return Reply.html("找回密码失败", "");
		case "jumpok.php": return Reply.html("部门选择成功", "");
		case "jumperr.php": return Reply.html("部门选择失败", "");
		default: return Reply.notFound();
		}
	}

	/** User&a=register: the form; its post (do=1) creates the account. */
	static Reply register(Store s, Req r) {
		if (!"1".equals(r.p("do"))) {
			return Reply.html("注册", "<form method=\"post\" action=\"" + API + "User&amp;a=register\">"
					+ "<input type=\"hidden\" name=\"do\" value=\"1\">"
					+ "<p>手机号 <input name=\"phone\" type=\"tel\"></p><p>姓名 <input name=\"name\"></p>"
					+ "<p>密码 <input name=\"password\" type=\"password\"></p>"
					+ "<p><a href=\"" + API + "Version&amp;a=userProtocol\">用户协议</a></p>"
					+ "<p><input type=\"submit\" value=\"注册\"></p></form>");
		}
		String phone = r.p("phone");
		if (!phone.matches("1\\d{10}") || s.account(phone) != null || r.p("name").isEmpty()
				|| r.p("password").isEmpty()) {
			return Reply.redirect(BASE + "regerr.php");
		}
		s.addAccount(new Store.Account(s.nextAccountId(), phone, r.p("name"), r.p("password"), 0, false));
		return Reply.redirect(BASE + "regok.php");
	}

	/** Version&a=userProtocol */
	static Reply protocol(Store s) {
		return Reply.html("用户协议", "<p>使用本应用即表示您同意：发布的房源信息真实有效，"
				+ "不发布违法或虚假广告，妥善保管账号与密码。</p>");
	}

	/** User&a=findPWD: do=code sends a code to the phone (the server's log); do=reset sets the new password. */
	static Reply findPassword(Store s, Req r) {
		String phone = r.p("phone"), note = "";
		if ("code".equals(r.p("do"))) {
			if (s.account(phone) == null) return Reply.redirect(BASE + "repasserr.php");
			System.out.println("[standin] SMS code for " + phone + ": " + s.newSmsCode(phone));
			note = "<p>验证码已发送</p>";
		} else if ("reset".equals(r.p("do"))) {
			String code = s.smsCode(phone);
			if (s.account(phone) == null || code == null || !code.equals(r.p("code")) || r.p("password").isEmpty()) {
				return Reply.redirect(BASE + "repasserr.php");
			}
			s.smsCodes.remove(phone);
			s.account(phone).password = r.p("password");
			return Reply.redirect(BASE + "repassok.php");
		}
		String action = API + "User&amp;a=findPWD";
		return Reply.html("找回密码", note + "<form method=\"post\" action=\"" + action + "\">"
				+ "<input type=\"hidden\" name=\"do\" value=\"code\"><p>手机号 <input name=\"phone\" value=\""
				+ AppServer.esc(phone) + "\"> <input type=\"submit\" value=\"获取验证码\"></p></form>"
				+ "<form method=\"post\" action=\"" + action + "\"><input type=\"hidden\" name=\"do\" value=\"reset\">"
				+ "<input type=\"hidden\" name=\"phone\" value=\"" + AppServer.esc(phone) + "\">"
				+ "<p>验证码 <input name=\"code\"></p><p>新密码 <input name=\"password\" type=\"password\"></p>"
				+ "<p><input type=\"submit\" value=\"重置密码\"></p></form>");
	}

	/** Division&a=choice, posted with username, sess_session_id, relation: the departments to choose. */
	static Reply divisions(Store s, Req r) {
		if (r.user == null) return Reply.html("登录已失效", "<p><a href=\"" + BASE + "jumperr.php\">返回</a></p>");
		StringBuilder sb = new StringBuilder("<ul>");
		for (Map.Entry<String, String> d : s.departments.entrySet()) {
			sb.append("<li><a href=\"").append(API).append("Division&amp;a=jump&amp;id=").append(d.getKey())
					.append("&amp;sess_session_id=").append(r.session.token).append("\">")
					.append(AppServer.esc(d.getValue())).append(d.getValue().equals(r.user.department) ? " (当前)" : "")
					.append("</a></li>");
		}
		return Reply.html("选择部门", sb.append("</ul>").toString());
	}

	/** Division&a=jump&id=: sets the department and goes on to jumpok.php (jumperr.php on failure). */
	static Reply chooseDivision(Store s, Req r) {
		String name = s.departments.get(r.p("id"));
		if (r.user == null || name == null) return Reply.redirect(BASE + "jumperr.php");
		r.user.department = name;
		return Reply.redirect(BASE + "jumpok.php");
	}

	/** QrBindRecord&a=getCodeList: the user's published houses with their codes; videos play in the app. */
	static Reply codeList(Store s, Req r) {
		if (r.user == null) return Reply.redirect(API + "QrCodeBind&a=unlogin");
		StringBuilder sb = new StringBuilder("<ul>");
		for (Store.House h : s.houses.values()) {
			if (!h.published || !h.owner.equals(r.user.phone)) continue;
			sb.append("<li>编号 ").append(h.id).append(" ").append(AppServer.esc(h.get("name"))).append(" ").append(h.time);
			for (Map<String, String> m : h.media) {
				if ("1".equals(m.get("type"))) {
					sb.append(" <a href=\"javascript:toandroid.startFunction('").append(AppServer.esc(m.get("url1")))
							.append("')\">播放 ").append(AppServer.esc(String.valueOf(m.get("position")))).append("</a>");
				}
			}
			sb.append("</li>");
		}
		sb.append("</ul><p><a href=\"").append(API).append("QrCodeBind&amp;a=homepage\">首页</a> <a href=\"")
				.append(API).append("QrCodeBind&amp;a=myqr\">我的二维码</a> <a href=\"").append(API)
				.append("QrCodeBind&amp;a=QrCodeScan\">扫一扫</a></p>");
		return Reply.html("我的二维码记录", sb.toString());
	}

	/** Share&a=view&sid=: the house page a sent number opens; each opening counts as a look. */
	static Reply houseView(Store s, Req r) {
		int id = r.num("sid", -1);
		for (Store.Sent x : s.sent) {
			if (x.id != id) continue;
			x.looks++;
			Store.House h = s.houses.get(x.house);
			StringBuilder sb = new StringBuilder();
			for (String f : new String[] { "title", "total", "address", "square", "map", "introduction", "telephone" }) {
				sb.append("<p>").append(AppServer.esc(h.get(f))).append("</p>");
			}
			for (Map<String, String> m : h.media) {
				for (int i = 1; i <= 5; i++) {
					String url = m.get("url" + i);
					if (url != null && !url.isEmpty()) {
						sb.append(url.endsWith(".mp4") ? "<video src=\"" : "<img src=\"").append(AppServer.esc(url))
								.append(url.endsWith(".mp4") ? "\" controls></video>" : "\">");
					}
				}
			}
			return Reply.html(AppServer.esc(h.get("name")), sb.toString());
		}
		return Reply.notFound();
	}

	static String houseViewUrl(int sentId) {
		return "http://www.house-share.example/RealEstate/index.php?m=Share&a=view&sid=" + sentId;
	}
}
