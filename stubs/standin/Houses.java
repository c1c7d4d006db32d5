// Stand-in for the app's server (see AppServer): houses (publish, media, list, detail, delete),
// title checks, sharing and collecting, and the file host that keeps the houses' images and videos.
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.AppServer.Reply;
import standin.AppServer.Req;

final class Houses {

	private static final String[] DETAIL_FIELDS = { "floor", "floorEnd", "square", "name", "total",
			"introduction", "title", "address", "map", "x", "y", "avg", "telephone", "house_function",
			"house_type", "rent_type", "rent_total" };

	private Houses() {
	}

	/** project&a=add: keeps the form fields and answers the house id and its upload prefix. */
	static Reply add(Store s, Req r) {
		if (r.p("name").isEmpty()) return Reply.fail("房源名称不能为空");
		Map<String, String> fields = new LinkedHashMap<String, String>(r.form);
		fields.remove("sess_session_id");
		fields.remove("username");
		Store.House h = new Store.House(s.nextId(), r.user.phone, fields, Store.now());
		s.houses.put(h.id, h);
		return Reply.ok("发布成功", Json.obj("id", String.valueOf(h.id), "uPath", h.uPath));
	}

	/** project&a=add_aliyun: attaches the uploaded media (data = URL-encoded JSON array) and lists the house. */
	@SuppressWarnings("unchecked")
	static Reply addMedia(Store s, Req r) {
		Store.House h = s.houses.get(r.num("project_id", -1));
		if (h == null || !h.owner.equals(r.user.phone)) return Reply.fail("房源不存在");
		List<Object> items;
		try {
			String data = r.p("data");
			if (!data.startsWith("[")) data = URLDecoder.decode(data, "UTF-8");
			items = (List<Object>) Json.parse(data);
		} catch (Exception e) {
			return Reply.fail("数据格式错误");
		}
		h.media.clear();
		for (Object o : items) {
			if (!(o instanceof Map)) continue;
			Map<String, String> item = new LinkedHashMap<String, String>();
			for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
				item.put(e.getKey(), String.valueOf(e.getValue()));
			}
			h.media.add(item);
		}
		if (!h.published) {
			h.published = true;
			s.entries.add(new Store.Entry(s.nextId(), h.owner, h.id, false, Store.now()));
		}
		return Reply.ok("上传成功", "");
	}

	/** HomePage&a=getprojectbyuser: the user's houses and collected houses, newest first, from m, n at a time. */
	static Reply list(Store s, Req r) {
		List<Store.Entry> mine = new ArrayList<Store.Entry>();
		for (Store.Entry e : s.entries) {
			if (e.user.equals(r.user.phone)) mine.add(e);
		}
		Collections.reverse(mine);
		int from = Math.max(0, r.num("m", 0)), n = Math.max(1, r.num("n", 10));
		List<Object> data = new ArrayList<Object>();
		for (int i = from; i < mine.size() && i < from + n; i++) {
			Store.Entry e = mine.get(i);
			Store.House h = s.houses.get(e.house);
			data.add(Json.obj("id", h.id, "name", h.get("name"), "address", h.get("address"),
					"total", h.get("total"), "url", cover(h), "collection", e.collected ? "1" : "0",
					"time", e.time, "h_id", String.valueOf(e.id)));
		}
		return data.isEmpty() ? Reply.fail("没有数据") : Reply.ok("", data);
	}

	/** homePage&a=updDelete: removes the row h_id from the user's list. */
	static Reply delete(Store s, Req r) {
		int id = r.num("h_id", -1);
		boolean removed = s.entries.removeIf(e -> e.id == id && e.user.equals(r.user.phone));
		return removed ? Reply.ok("删除成功", "") : Reply.fail("删除失败");
	}

	/** project&a=projectDetai */
	static Reply detail(Store s, Req r) {
		Store.House h = s.houses.get(r.num("project_id", -1));
		if (h == null) return Reply.fail("房源不存在");
		Map<String, Object> data = Json.obj("id", String.valueOf(h.id));
		for (String f : DETAIL_FIELDS) data.put(f, h.get(f));
		List<Object> parts = new ArrayList<Object>();
		for (Map<String, String> m : h.media) {
			boolean video = "1".equals(m.get("type"));
			Map<String, Object> part = Json.obj("position", val(m, "position"), "type", video ? "1" : "0",
					"dir", "", "video", video ? val(m, "url1") : "", "number", video ? "1" : val(m, "number"));
			for (int i = 1; i <= 5; i++) {
				part.put("i" + i, video ? (i == 1 ? val(m, "url2") : "") : val(m, "url" + i));
			}
			parts.add(part);
		}
		data.put("detai", parts.isEmpty() ? "false" : Collections.singletonList(parts));
		return Reply.ok("", data);
	}

	/** Message&a=checkTitle: code 100 with the sensitive word found in the title. */
	static Reply checkTitle(Store s, Req r) {
		for (String word : s.sensitiveWords) {
			if (r.p("title").contains(word)) return Reply.env(100, "标题含有敏感词", word);
		}
		return Reply.ok("标题可用", "");
	}

	/** Share&a=share: to one friend (Uid/uName) or, with type=all, to every friend. */
	static Reply share(Store s, Req r) {
		Store.House h = s.houses.get(r.num("Pid", -1));
		if (h == null) return Reply.fail("房源不存在");
		List<Store.Account> to = new ArrayList<Store.Account>();
		if ("all".equals(r.p("type"))) {
			for (String phone : r.user.friends) to.add(s.account(phone));
		} else {
			Store.Account a = s.account(r.p("uName"));
			if (a == null) a = s.accountById(r.num("Uid", -1));
			if (a == null || a == r.user) return Reply.fail("分享对象不存在");
			to.add(a);
		}
		List<Object> ids = new ArrayList<Object>();
		for (Store.Account a : to) {
			Store.Share sh = new Store.Share(s.nextId(), h.id, r.user.phone, a.phone, Store.now());
			s.shares.add(sh);
			ids.add(sh.id);
		}
		return Reply.ok("分享成功", ids.size() == 1 ? Json.obj("sid", ids.get(0)) : ids);
	}

	/** Share&a=collection: the receiver of share sId adds the house to their list. */
	static Reply collect(Store s, Req r) {
		int id = r.num("sId", -1);
		for (Store.Share sh : s.shares) {
			if (sh.id != id || !sh.to.equals(r.user.phone)) continue;
			sh.collected = true;
			for (Store.Entry e : s.entries) {
				if (e.user.equals(sh.to) && e.house == sh.house) return Reply.ok("收藏成功", "");
			}
			s.entries.add(new Store.Entry(s.nextId(), sh.to, sh.house, true, Store.now()));
			return Reply.ok("收藏成功", "");
		}
		return Reply.fail("收藏失败");
	}

	/** files.house-share.example/<key>: PUT stores the bytes, GET serves them. */
	static Reply file(Store s, Req r) {
		String key = URLDecoder.decode(r.path, StandardCharsets.UTF_8).replaceFirst("^/+", "");
		if ("PUT".equals(r.method)) {
			if (key.isEmpty()) return Reply.notFound();
			s.files.put(key, r.body);
			return Reply.bytes(new byte[0], "text/plain");
		}
		byte[] body = s.files.get(key);
		return body == null ? Reply.notFound() : Reply.bytes(body, contentType(key));
	}

	static String contentType(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
		if (n.endsWith(".png")) return "image/png";
		if (n.endsWith(".mp4")) return "video/mp4";
		return "application/octet-stream";
	}

	/** The cover image of a house: the first part's cover picture. */
	static String cover(Store.House h) {
		if (h.media.isEmpty()) return "";
		Map<String, String> m = h.media.get(0);
		return val(m, "1".equals(m.get("type")) ? "url2" : "url1");
	}

	/** The short form of a house that the sent-content screens read. */
	static Map<String, Object> summary(Store.House h) {
		Map<String, Object> o = Json.obj("id", String.valueOf(h.id));
		for (String f : new String[] { "name", "total", "address", "floor", "floorEnd", "square", "introduction", "map" }) {
			o.put(f, h.get(f));
		}
		return o;
	}

	private static String val(Map<String, String> m, String key) {
		String v = m.get(key);
		return v == null ? "" : v;
	}
}
