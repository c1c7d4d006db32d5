// Stand-in for the app's server (see AppServer): the server's state, kept in memory. The initial
// data (accounts, word lists, departments, versions, settings) is read from data.txt beside this
// class; reset() returns every list to it. Tests read the state through the public members.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class Store {

	public static final class Account {
		public final int id;
		public final String phone;
		public String name, password, icon = "", department = "";
		public int coins;
		/** When set, checklogin asks for the SMS-code step before the session may be used. */
		public final boolean smsStep;
		public final Set<String> friends = new LinkedHashSet<String>();

		Account(int id, String phone, String name, String password, int coins, boolean smsStep) {
			this.id = id;
			this.phone = phone;
			this.name = name;
			this.password = password;
			this.coins = coins;
			this.smsStep = smsStep;
		}
	}

	public static final class Session {
		public final String token, phone;
		public boolean verified;

		Session(String token, String phone, boolean verified) {
			this.token = token;
			this.phone = phone;
			this.verified = verified;
		}
	}

	/** A published house: the form fields of project&a=add and the media of add_aliyun. */
	public static final class House {
		public final int id;
		public final String owner, uPath, time;
		public final Map<String, String> fields;
		public final List<Map<String, String>> media = new ArrayList<Map<String, String>>();
		public boolean published;

		House(int id, String owner, Map<String, String> fields, String time) {
			this.id = id;
			this.owner = owner;
			this.fields = fields;
			this.uPath = "house/" + id;
			this.time = time;
		}

		public String get(String key) {
			String v = fields.get(key);
			return v == null ? "" : v;
		}
	}

	/** A row in a user's house list: an own house, or a shared house the user collected. */
	public static final class Entry {
		public final int id, house;
		public final String user, time;
		public final boolean collected;

		Entry(int id, String user, int house, boolean collected, String time) {
			this.id = id;
			this.user = user;
			this.house = house;
			this.collected = collected;
			this.time = time;
		}
	}

	public static final class Share {
		public final int id, house;
		public final String from, to, time;
		public boolean collected;

		Share(int id, int house, String from, String to, String time) {
			this.id = id;
			this.house = house;
			this.from = from;
			this.to = to;
			this.time = time;
		}
	}

	/** One number a house was sent to (message&a=add). */
	public static final class Sent {
		public final int id, house;
		public final String sender, phone, time;
		public int looks;

		Sent(int id, int house, String sender, String phone, String time) {
			this.id = id;
			this.house = house;
			this.sender = sender;
			this.phone = phone;
			this.time = time;
		}
	}

	/** A sender's "sent content" entry for one house; deleting it hides it from getMessage. */
	public static final class SentGroup {
		public final int id, house;
		public final String sender;
		public boolean deleted;

		SentGroup(int id, int house, String sender) {
			this.id = id;
			this.house = house;
			this.sender = sender;
		}
	}

	public static final class Chat {
		public final int id;
		public final String from, to, text, time;
		public boolean fetched;

		Chat(int id, String from, String to, String text, String time) {
			this.id = id;
			this.from = from;
			this.to = to;
			this.text = text;
			this.time = time;
		}
	}

	/** A gift (payer offers) or request (payee asks) of coins; status 3 waiting, 1 done. */
	public static final class Coin {
		public final int id, amount;
		public final boolean ask;
		public final String payer, payee, time;
		public String status = "3";

		Coin(int id, boolean ask, String payer, String payee, int amount, String time) {
			this.id = id;
			this.ask = ask;
			this.payer = payer;
			this.payee = payee;
			this.amount = amount;
			this.time = time;
		}
	}

	/** A recharge order; only payOrder (a test's own call) marks it paid. */
	public static final class Order {
		public final int relation;
		public final String phone, time;
		public int money, count;
		public boolean paid;

		Order(int relation, String phone, String time) {
			this.relation = relation;
			this.phone = phone;
			this.time = time;
		}
	}

	public static final class Feedback {
		public final String phone, content, time;

		Feedback(String phone, String content, String time) {
			this.phone = phone;
			this.content = content;
			this.time = time;
		}
	}

	// initial data, read once from data.txt
	private final List<String[]> accountRows = new ArrayList<String[]>();
	public final List<String> sensitiveWords = new ArrayList<String>();
	public final List<String> keywords = new ArrayList<String>();
	public final Map<String, String> departments = new LinkedHashMap<String, String>();
	/** version, time, content (HTML) */
	public final List<String[]> versions = new ArrayList<String[]>();
	public final Map<String, String> settings = new LinkedHashMap<String, String>();

	// state
	public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	public final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
	public final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
	public final Map<Integer, House> houses = new LinkedHashMap<Integer, House>();
	public final List<Entry> entries = new ArrayList<Entry>();
	public final List<Share> shares = new ArrayList<Share>();
	public final List<Sent> sent = new ArrayList<Sent>();
	public final List<SentGroup> sentGroups = new ArrayList<SentGroup>();
	public final List<Chat> chats = new ArrayList<Chat>();
	public final List<Coin> coins = new ArrayList<Coin>();
	public final Map<Integer, Order> orders = new LinkedHashMap<Integer, Order>();
	public final List<Feedback> feedback = new ArrayList<Feedback>();
	/** Stored files by key: house media "house/<id>/<name>", avatars "icon/<name>". */
	public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

	private final Random random = new Random();
	private int seq;

	Store() {
		InputStream in = Store.class.getResourceAsStream("data.txt");
		if (in == null) throw new IllegalStateException("standin/data.txt is not on the class path");
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				String[] f = line.split("\\|", -1);
				switch (f[0]) {
				case "account": accountRows.add(f); break;
				case "sensitive": sensitiveWords.add(f[1]); break;
				case "keyword": keywords.add(f[1]); break;
				case "department": departments.put(f[1], f[2]); break;
				case "version": versions.add(new String[] { f[1], f[2], f[3] }); break;
				case "setting": settings.put(f[1], f[2]); break;
				default: throw new IllegalStateException("data.txt: unknown line " + line);
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		reset();
	}

	/** Returns every list to the initial data. */
	public synchronized void reset() {
		accounts.clear();
		sessions.clear();
		smsCodes.clear();
		houses.clear();
		entries.clear();
		shares.clear();
		sent.clear();
		sentGroups.clear();
		chats.clear();
		coins.clear();
		orders.clear();
		feedback.clear();
		files.clear();
		seq = 100;
		int id = 1;
		for (String[] f : accountRows) {
			addAccount(new Account(id++, f[1], f[2], f[3], Integer.parseInt(f[4]), "1".equals(f[5])));
		}
		// the accounts of the data file are each other's friends
		for (Account a : accounts.values()) {
			for (Account b : accounts.values()) {
				if (a != b) a.friends.add(b.phone);
			}
		}
	}

	/** Puts a published house in its owner's list, as project&a=add and add_aliyun leave it. */
	public synchronized House addHouse(String owner, Map<String, String> fields) {
		House h = new House(nextId(), owner, new LinkedHashMap<String, String>(fields), now());
		h.published = true;
		houses.put(h.id, h);
		entries.add(new Entry(nextId(), owner, h.id, false, now()));
		return h;
	}

	void addAccount(Account a) {
		accounts.put(a.phone, a);
	}

	int nextId() {
		return ++seq;
	}

	int nextAccountId() {
		int max = 0;
		for (Account a : accounts.values()) max = Math.max(max, a.id);
		return max + 1;
	}

	public Account account(String phone) {
		return phone == null ? null : accounts.get(phone);
	}

	public Account accountById(int id) {
		for (Account a : accounts.values()) {
			if (a.id == id) return a;
		}
		return null;
	}

	/** The last SMS code generated for a phone (the phone that would receive it is not here). */
	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	public int setting(String name) {
		return Integer.parseInt(settings.get(name));
	}

	/** Coins an account may still give: its balance less its gifts that wait for confirmation. */
	public int giftable(Account a) {
		int pending = 0;
		for (Coin c : coins) {
			if (!c.ask && "3".equals(c.status) && c.payer.equals(a.phone)) pending += c.amount;
		}
		return Math.max(0, a.coins - pending);
	}

	/** Marks a recharge order paid and credits its coins; only a test's own call does this. */
	public synchronized boolean payOrder(int relation) {
		Order o = orders.get(relation);
		if (o == null || o.paid || o.count <= 0) return false;
		o.paid = true;
		accounts.get(o.phone).coins += o.count;
		return true;
	}

	String newSession(Account a) {
		// one session per account: a new login ends the session used elsewhere
		sessions.values().removeIf(s -> s.phone.equals(a.phone));
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		sessions.put(token, new Session(token, a.phone, !a.smsStep));
		return token;
	}

	String newSmsCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		return code;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
