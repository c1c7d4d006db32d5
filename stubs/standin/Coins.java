// Stand-in for the app's server (see AppServer): coins (PaiBi) given and asked for between
// accounts, the bill, and recharge orders with their pay pages. This stand-in takes no payment:
// an order stays unpaid and adds no coins unless a test calls Store.payOrder itself.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AppServer.Reply;
import standin.AppServer.Req;

final class Coins {

	private static final String PAY = "http://www.pay-portal.example/RealEstate/";

	private Coins() {
	}

	/** paibi&a=giveRecord / askForRecord: a gift to, or request from, user_id; moves nothing yet. */
	static Reply record(Store s, Req r, boolean ask) {
		Store.Account other = s.account(r.p("user_id"));
		if (other == null || other == r.user) return Reply.fail("对方不是注册用户");
		int amount = r.num("paibi", 0);
		if (amount <= 0) return Reply.fail("拍币数量不正确");
		if (!ask && amount > s.giftable(r.user)) return Reply.fail("可赠送拍币不足");
		Store.Coin c = new Store.Coin(s.nextId(), ask, ask ? other.phone : r.user.phone,
				ask ? r.user.phone : other.phone, amount, Store.now());
		s.coins.add(c);
		return Reply.ok(ask ? "索要请求已发送" : "赠送请求已发送", c.id);
	}

	/**
	 * paibi&a=giveConfirm (by the receiver of a gift) / askForConfirm (by the one asked): moves the
	 * coins from payer to payee once; refused when the payer's balance is short.
	 */
	static Reply confirm(Store s, Req r, boolean ask) {
		int id = r.num("id", -1);
		Store.Coin c = null;
		for (Store.Coin x : s.coins) {
			if (x.id == id && x.ask == ask) c = x;
		}
		if (c == null) return Reply.fail("记录不存在");
		String confirmer = ask ? c.payer : c.payee, other = ask ? c.payee : c.payer;
		if (!confirmer.equals(r.user.phone)) return Reply.fail("无权确认该记录");
		if (!r.p("phone").isEmpty() && !r.p("phone").equals(other)) return Reply.fail("记录与对方号码不符");
		if (!"3".equals(c.status)) return Reply.fail("该记录已确认");
		Store.Account payer = s.account(c.payer);
		if (payer.coins < c.amount) return Reply.fail("拍币余额不足");
		payer.coins -= c.amount;
		s.account(c.payee).coins += c.amount;
		c.status = "1";
		return Reply.ok(ask ? "索要成功" : "赠送成功", "");
	}

	/** Paibi&a=getPaibiRecordList: which_source all|recharge|give, page from 0, n per page. */
	static Reply bill(Store s, Req r) {
		String source = r.p("which_source");
		int page = Math.max(0, r.num("page", 0)), n = Math.max(1, r.num("n", 30));
		List<Object> recharge = new ArrayList<Object>();
		for (Store.Order o : s.orders.values()) {
			if (o.paid && o.phone.equals(r.user.phone)) {
				recharge.add(Json.obj("sender_username", "", "receiver_username", o.phone,
						"paibi", String.valueOf(o.count), "create_time", o.time, "money", String.valueOf(o.money)));
			}
		}
		Collections.reverse(recharge);
		List<Object> give = gifts(s, r.user.phone);
		return Reply.ok("", Json.obj(
				"recharge", "give".equals(source) ? "false" : AppServer.list(page(recharge, page, n)),
				"give", "recharge".equals(source) ? "false" : AppServer.list(page(give, page, n))));
	}

	/** paibi&a=getRecord: the gift and request records, page from 0, n per page. */
	static Reply records(Store s, Req r) {
		List<Object> data = page(gifts(s, r.user.phone), Math.max(0, r.num("page", 0)), Math.max(1, r.num("n", 30)));
		return data.isEmpty() ? Reply.fail("没有记录") : Reply.ok("", data);
	}

	/** Gift and request records of an account, newest first; type 0 gift, 2 request. */
	private static List<Object> gifts(Store s, String phone) {
		List<Object> out = new ArrayList<Object>();
		for (Store.Coin c : s.coins) {
			if (c.payer.equals(phone) || c.payee.equals(phone)) {
				out.add(Json.obj("id", c.id, "type", c.ask ? "2" : "0", "sender_username", c.payer,
						"receiver_username", c.payee, "paibi", String.valueOf(c.amount), "startTime", c.time,
						"status", c.status));
			}
		}
		Collections.reverse(out);
		return out;
	}

	private static List<Object> page(List<Object> all, int page, int n) {
		int from = Math.min(all.size(), page * n);
		return new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + n)));
	}

	/** Recharge&a=recharge (www.estate-app.example): opens an order; answers {url, relation}, no envelope. */
	static Reply recharge(Store s, Req r) {
		if (r.user == null) return Reply.env(600, "登录已失效，请重新登录", "");
		Store.Order o = new Store.Order(s.nextId(), r.user.phone, Store.now());
		s.orders.put(o.relation, o);
		return Reply.json(Json.obj("url", PAY + "View/Recharge/paytype.php", "relation", String.valueOf(o.relation)));
	}

	/** paytype.php, posted with username, sess_session_id and relation: the amounts to choose from. */
	static Reply payTypes(Store s, Req r) {
		Store.Session session = s.sessions.get(r.p("sess_session_id"));
		Store.Order o = s.orders.get(r.num("relation", -1));
		if (session == null || !session.verified || o == null || !o.phone.equals(session.phone)) {
			return Reply.html("订单不存在", "<p>请返回重试</p>");
		}
		StringBuilder sb = new StringBuilder("<ul>");
		for (String money : s.settings.get("packages").split(",")) {
			int m = Integer.parseInt(money.trim()), count = m * s.setting("buyPrice");
			sb.append("<li><a href=\"").append(PAY).append("pay/wxpay/wxpayapi.php?money=").append(m)
					.append("&amp;count=").append(count).append("&amp;telephone=").append(o.phone)
					.append("&amp;relation_id=").append(o.relation).append("\">微信支付 ").append(m)
					.append(" 元 (").append(count).append(" 拍币)</a></li>");
		}
		sb.append("</ul><p><a href=\"").append(PAY).append("View/Recharge/result.php?relation_id=")
				.append(o.relation).append("\">查看充值结果</a></p>");
		return Reply.html("请选择支付方式", sb.toString());
	}

	/** wxpayapi.php?money=&count=&telephone=&relation_id=: fixes the amount of the order; payment is WeChat's. */
	static Reply wxPay(Store s, Req r) {
		Store.Order o = s.orders.get(r.num("relation_id", -1));
		int money = r.num("money", 0);
		boolean offered = false;
		for (String m : s.settings.get("packages").split(",")) offered |= m.trim().equals(String.valueOf(money));
		if (o == null || o.paid || !offered || !o.phone.equals(r.p("telephone"))) return Reply.html("订单无效", "");
		o.money = money;
		o.count = money * s.setting("buyPrice");
		return Reply.html("等待微信支付", "<p>订单 " + o.relation + ": " + money + " 元, " + o.count
				+ " 拍币</p><p><a href=\"" + PAY + "View/Recharge/result.php?relation_id=" + o.relation + "\">支付完成</a></p>");
	}

	/** result.php?relation_id=: redirects to the same page with result=success or result=unpaid. */
	static Reply result(Store s, Req r) {
		Store.Order o = s.orders.get(r.num("relation_id", -1));
		boolean paid = o != null && o.paid;
		if (r.p("result").isEmpty()) {
			return Reply.redirect(PAY + "View/Recharge/result.php?relation_id=" + r.p("relation_id")
					+ "&result=" + (paid ? "success" : "unpaid"));
		}
		return Reply.html(paid ? "充值成功" : "未支付", "");
	}
}
