// Stand-in for the app's server (see AppServer): sending houses to phone numbers and the
// "sent content" records, the friend list, and chat texts.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.AppServer.Reply;
import standin.AppServer.Req;

final class Messages {

	private Messages() {
	}

	/** message&a=add: records each number of send_id (a JSON array, numbers or strings) for the house. */
	static Reply send(Store s, Req r) {
		Store.House h = s.houses.get(r.num("project_id", -1));
		if (h == null) return Reply.fail("房源不存在");
		List<String> phones = phones(r.p("send_id"));
		if (phones.isEmpty()) return Reply.fail("没有接收号码");
		String time = Store.now();
		for (String phone : phones) {
			Store.Sent x = new Store.Sent(s.nextId(), h.id, r.user.phone, phone, time);
			s.sent.add(x);
			System.out.println("[standin] SMS to " + phone + ": " + h.get("name") + " " + Pages.houseViewUrl(x.id));
		}
		Store.SentGroup g = group(s, r.user.phone, h.id);
		if (g == null) s.sentGroups.add(new Store.SentGroup(s.nextId(), h.id, r.user.phone));
		else g.deleted = false;
		return Reply.ok("发送成功", "");
	}

	private static List<String> phones(String sendId) {
		List<String> out = new ArrayList<String>();
		Object parsed;
		try {
			parsed = Json.parse(sendId);
		} catch (IllegalArgumentException e) {
			parsed = null;
		}
		if (parsed instanceof List) {
			for (Object o : (List<?>) parsed) {
				String p = o instanceof Double ? new BigDecimal((Double) o).toPlainString() : String.valueOf(o);
				if (o != null && !p.trim().isEmpty()) out.add(p.trim());
			}
		} else {
			for (String p : sendId.replaceAll("[\\[\\]\"]", "").split(",")) {
				if (!p.trim().isEmpty()) out.add(p.trim());
			}
		}
		return out;
	}

	/** Message&a=getMessage: the houses the user sent, newest first, from m, n at a time. */
	static Reply sentList(Store s, Req r) {
		List<Store.SentGroup> mine = new ArrayList<Store.SentGroup>();
		for (Store.SentGroup g : s.sentGroups) {
			if (g.sender.equals(r.user.phone) && !g.deleted) mine.add(g);
		}
		Collections.reverse(mine);
		int from = Math.max(0, r.num("m", 0)), n = Math.max(1, r.num("n", 50));
		List<Object> data = new ArrayList<Object>();
		for (int i = from; i < mine.size() && i < from + n; i++) {
			Store.SentGroup g = mine.get(i);
			Store.House h = s.houses.get(g.house);
			int numbers = 0, looks = 0;
			Set<String> lookers = new LinkedHashSet<String>();
			for (Store.Sent x : sent(s, g.sender, g.house)) {
				numbers++;
				looks += x.looks;
				if (x.looks > 0) lookers.add(x.phone);
			}
			data.add(Json.obj("id", g.id, "project_id", String.valueOf(h.id), "name", h.get("name"),
					"address", h.get("address"), "count", String.valueOf(looks),
					"number", String.valueOf(numbers), "people", String.valueOf(lookers.size())));
		}
		return data.isEmpty() ? Reply.fail("读取数据失败") : Reply.ok("", data);
	}

	/** Message&a=updateMessage: removes the house from the user's sent content. */
	static Reply deleteSent(Store s, Req r) {
		Store.SentGroup g = group(s, r.user.phone, r.num("project_id", -1));
		if (g == null || g.deleted) return Reply.fail("删除失败");
		g.deleted = true;
		return Reply.ok("删除成功", "");
	}

	/** Message&a=getMessageDetail: the house and the numbers it was sent to. */
	static Reply sentDetail(Store s, Req r) {
		Store.SentGroup g = group(s, r.user.phone, r.num("project_id", -1));
		if (g == null || g.deleted || g.id != r.num("id", g.id)) return Reply.fail("没有数据");
		List<Object> numbers = new ArrayList<Object>();
		for (Store.Sent x : sent(s, g.sender, g.house)) {
			numbers.add(Json.obj("id", x.id, "look_count", String.valueOf(x.looks), "send_id", x.phone));
		}
		return Reply.ok("", Json.obj("count", 0, "project",
				Collections.singletonList(Houses.summary(s.houses.get(g.house))), "telephone", numbers));
	}

	/** Message&a=read: the numbers a house was sent to, from offset `paibi`, 20 at a time. */
	static Reply read(Store s, Req r) {
		Store.House h = s.houses.get(r.num("project_id", -1));
		if (h == null) return Reply.env(203, "房源不存在", "");
		List<Store.Sent> all = sent(s, r.user.phone, h.id);
		int from = Math.max(0, r.num("paibi", 0));
		List<Object> data = new ArrayList<Object>();
		for (int i = from; i < all.size() && i < from + 20; i++) {
			Store.Sent x = all.get(i);
			data.add(Json.obj("id", x.id, "send_id", x.phone, "count", String.valueOf(x.looks)));
		}
		return data.isEmpty() ? Reply.fail("没有更多数据") : Reply.ok("", data);
	}

	/** Message&a=getSentMessages (www.estate-app.example): the numbers and times a house was sent. */
	static Reply sentNumbers(Store s, Req r) {
		Store.House h = s.houses.get(r.num("project_id", -1));
		if (h == null) return Reply.env(203, "房源不存在", "");
		List<Object> numbers = new ArrayList<Object>();
		for (Store.Sent x : sent(s, r.user.phone, h.id)) {
			numbers.add(Json.obj("telephone", x.phone, "time", x.time));
		}
		if (numbers.isEmpty()) return Reply.fail("没有发送记录");
		return Reply.ok("", Json.obj("project", Houses.summary(h), "telephone", numbers));
	}

	/** message&a=returnfriendship */
	static Reply friends(Store s, Req r) {
		List<Object> data = new ArrayList<Object>();
		for (String phone : r.user.friends) {
			Store.Account a = s.account(phone);
			if (a != null) data.add(Json.obj("id", a.id, "name", a.name, "username", a.phone, "icon", a.icon));
		}
		return Reply.ok("", data);
	}

	/** chat&a=add: with telphone and info keeps the text for that account; without, hands over the user's new texts. */
	static Reply chat(Store s, Req r) {
		if (r.p("telphone").isEmpty()) {
			List<Object> data = new ArrayList<Object>();
			for (Store.Chat c : s.chats) {
				if (c.to.equals(r.user.phone) && !c.fetched) {
					c.fetched = true;
					data.add(Json.obj("id", c.id, "telphone", c.from, "info", c.text, "time", c.time));
				}
			}
			return Reply.ok("", data);
		}
		if (s.account(r.p("telphone")) == null) return Reply.fail("对方不是注册用户");
		if (r.p("info").isEmpty()) return Reply.fail("内容不能为空");
		s.chats.add(new Store.Chat(s.nextId(), r.user.phone, r.p("telphone"), r.p("info"), Store.now()));
		return Reply.ok("发送成功", "");
	}

	private static Store.SentGroup group(Store s, String sender, int house) {
		for (Store.SentGroup g : s.sentGroups) {
			if (g.sender.equals(sender) && g.house == house) return g;
		}
		return null;
	}

	private static List<Store.Sent> sent(Store s, String sender, int house) {
		List<Store.Sent> out = new ArrayList<Store.Sent>();
		for (Store.Sent x : s.sent) {
			if (x.sender.equals(sender) && x.house == house) out.add(x);
		}
		return out;
	}
}
