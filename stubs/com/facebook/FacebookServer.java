// Stand-in for Facebook's servers (the Graph API's /fql, profile pictures, the chat server), in process over a data file.
package com.facebook;

import android.graphics.Bitmap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads users, friendships, threads and messages from the JSON file that the system property
 * privaty.data names (default stubs/facebook-data.json) and answers FQL by evaluating it over
 * them. Only the file's own user ("me") signs in.
 */
public final class FacebookServer {

	public static final String CHAT_HOST = "chat.facebook.com";
	public static final String CHAT_MECHANISM = "X-FACEBOOK-PLATFORM";

	private static final List<String> USER = Arrays.asList("uid", "name", "online_presence");
	private static final List<String> FRIEND = Arrays.asList("uid1", "uid2");
	private static final List<String> THREAD = Arrays.asList("thread_id", "folder_id", "viewer_id", "recipients",
			"updated_time", "message_count", "snippet_author", "snippet", "unread");
	private static final List<String> MESSAGE = Arrays.asList("message_id", "thread_id", "author_id", "body", "created_time");

	private static final SecureRandom random = new SecureRandom();
	private static String me;
	private static Map<String, Map<String, Object>> users;
	private static List<String[]> friendships;
	private static List<ThreadData> threads;
	/** Access tokens issued, with the application id each was issued to. */
	private static Map<String, String> tokens;
	private static Set<String> nonces;

	private static final class ThreadData {
		String id;
		long folderId;
		List<String> recipients;
		Map<String, Long> unread = new HashMap<String, Long>();
		List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();

		void add(String author, String body, long time) {
			messages.add(row(MESSAGE, id + "_" + (messages.size() + 1), id, author, body, time));
		}
	}

	/** A result table: its columns and rows. */
	private static final class Table {
		final List<String> columns;
		final List<Map<String, Object>> rows;

		Table(List<String> columns, List<Map<String, Object>> rows) {
			this.columns = columns;
			this.rows = rows;
		}
	}

	private static final class FqlException extends Exception {
		FqlException(String message) {
			super(message);
		}
	}

	/**
	 * Loads the data file afresh, forgetting every token issued and every message sent since.
	 */
	public static synchronized void reset() {
		try {
			File file = new File(System.getProperty("privaty.data", "stubs/facebook-data.json"));
			JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			me = data.getString("me");
			users = new LinkedHashMap<String, Map<String, Object>>();
			JSONArray list = data.getJSONArray("users");
			for (int i = 0; i < list.length(); i++) {
				JSONObject u = list.getJSONObject(i);
				users.put(u.getString("uid"), row(USER, u.getString("uid"), u.getString("name"), u.optString("online_presence", "offline")));
			}
			friendships = new ArrayList<String[]>();
			list = data.getJSONArray("friendships");
			for (int i = 0; i < list.length(); i++) {
				String a = list.getJSONArray(i).getString(0), b = list.getJSONArray(i).getString(1);
				friendships.add(new String[] { a, b });
				friendships.add(new String[] { b, a });
			}
			threads = new ArrayList<ThreadData>();
			list = data.getJSONArray("threads");
			for (int i = 0; i < list.length(); i++) {
				JSONObject t = list.getJSONObject(i);
				ThreadData thread = new ThreadData();
				thread.id = t.getString("thread_id");
				thread.folderId = t.optLong("folder_id", 0);
				thread.recipients = new ArrayList<String>();
				for (int j = 0; j < t.getJSONArray("recipients").length(); j++) {
					thread.recipients.add(t.getJSONArray("recipients").getString(j));
				}
				// The file gives the unread count of its own user.
				thread.unread.put(me, t.optLong("unread", 0));
				JSONArray messages = t.getJSONArray("messages");
				for (int j = 0; j < messages.length(); j++) {
					JSONObject m = messages.getJSONObject(j);
					thread.add(m.getString("author_id"), m.getString("body"), m.getLong("created_time"));
				}
				threads.add(thread);
			}
			tokens = new HashMap<String, String>();
			nonces = new HashSet<String>();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load the Facebook data file", e);
		}
	}

	private static void load() {
		if (users == null) {
			reset();
		}
	}

	/**
	 * Signs in the data file's own user for the application and returns a new access token.
	 */
	public static synchronized String signIn(String applicationId) {
		load();
		String token = "EAA" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		tokens.put(token, applicationId);
		return token;
	}

	/**
	 * Answers a Graph API GET of graphPath ("/fql") with its q parameter, a query or a multiquery,
	 * as {"data": ..}, or {"error": {"code", "message"}} for an unknown token (190), an unknown
	 * path (100) or a query it cannot evaluate (601).
	 */
	public static synchronized JSONObject get(String accessToken, String graphPath, String q) {
		load();
		try {
			if (!tokens.containsKey(accessToken)) {
				return error(190, "Invalid OAuth access token.");
			}
			if (!"/fql".equals(graphPath)) {
				return error(100, "Unknown path components: " + graphPath);
			}
			Fql fql = new Fql();
			JSONArray data;
			if (q.trim().startsWith("{")) {
				data = new JSONArray();
				for (String name : fql.multiquery(q)) {
					data.put(new JSONObject().put("name", name).put("fql_result_set", json(fql.named(name))));
				}
			} else {
				data = json(fql.run(q));
			}
			return new JSONObject().put("data", data);
		} catch (Exception e) {
			return error(601, "Parser error: " + e.getMessage());
		}
	}

	private static JSONObject error(int code, String message) {
		try {
			return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONArray json(Table table) {
		JSONArray rows = new JSONArray();
		for (Map<String, Object> r : table.rows) {
			JSONObject o = new JSONObject();
			for (Map.Entry<String, Object> e : r.entrySet()) {
				try {
					o.put(e.getKey(), (e.getValue() instanceof List) ? new JSONArray((List<?>) e.getValue()) : e.getValue());
				} catch (Exception err) {
					throw new IllegalStateException(err);
				}
			}
			rows.put(o);
		}
		return rows;
	}

	/**
	 * The user's plain one-colour picture, a colour of its own per user; null for an unknown uid.
	 */
	public static synchronized Bitmap picture(String uid, int width, int height) {
		load();
		if (!users.containsKey(uid)) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF000000 | ((uid.hashCode() * 0x9E3779B1) >>> 8));
		return bitmap;
	}

	/**
	 * The chat server's SASL challenge: the method and a nonce that one reply may use.
	 */
	public static synchronized String chatChallenge() {
		load();
		String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		nonces.add(nonce);
		return "version=1&method=auth.xmpp_login&nonce=" + nonce;
	}

	/**
	 * Checks a reply to chatChallenge: the same method and an unused nonce, and an access token that
	 * was issued to the application named by api_key. Returns the uid signed in, or null.
	 */
	public static synchronized String chatLogin(String response) {
		load();
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : response.split("&")) {
			String[] kv = pair.split("=", 2);
			p.put(kv[0], (kv.length > 1) ? kv[1] : "");
		}
		boolean ok = "auth.xmpp_login".equals(p.get("method")) && nonces.remove(p.get("nonce"))
				&& p.containsKey("api_key") && p.get("api_key").equals(tokens.get(p.get("access_token")));
		return ok ? me : null;
	}

	/**
	 * The uids of the user's friends, the chat roster.
	 */
	public static synchronized List<String> chatRoster(String uid) {
		load();
		List<String> roster = new ArrayList<String>();
		for (String[] f : friendships) {
			if (f[0].equals(uid)) {
				roster.add(f[1]);
			}
		}
		return roster;
	}

	public static synchronized void chatPresence(String uid, String presence) {
		load();
		users.get(uid).put("online_presence", presence);
	}

	/**
	 * Stores a chat message to "-uid@chat.facebook.com" in the thread of the two users, made when
	 * there is none; the sender has read it, the others have one more unread. Blank bodies store
	 * nothing.
	 */
	public static synchronized void chatMessage(String fromUid, String toJid, String body) {
		load();
		if (body == null || body.trim().isEmpty()) {
			return;
		}
		String to = toJid.substring(toJid.startsWith("-") ? 1 : 0, toJid.indexOf('@'));
		ThreadData thread = null;
		long lastId = 0;
		for (ThreadData t : threads) {
			if (t.recipients.size() == 2 && t.recipients.contains(fromUid) && t.recipients.contains(to)) {
				thread = t;
			}
			lastId = Math.max(lastId, Long.parseLong(t.id));
		}
		if (thread == null) {
			thread = new ThreadData();
			thread.id = String.valueOf(lastId + 1);
			thread.recipients = Arrays.asList(fromUid, to);
			threads.add(thread);
		}
		thread.add(fromUid, body, System.currentTimeMillis() / 1000);
		for (String r : thread.recipients) {
			thread.unread.put(r, r.equals(fromUid) ? 0 : thread.unread.getOrDefault(r, 0L) + 1);
		}
	}

	private static Map<String, Object> row(List<String> columns, Object... values) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (int i = 0; i < values.length; i++) {
			r.put(columns.get(i), values[i]);
		}
		return r;
	}

	/**
	 * A table as the viewer sees it: one thread row per recipient (viewer_id) with the columns
	 * its last message gives, most recently updated first; messages of the viewer's threads only.
	 */
	private static Table table(String name) throws FqlException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		switch (name.toLowerCase()) {
		case "user":
			rows.addAll(users.values());
			return new Table(USER, rows);
		case "friend":
			for (String[] f : friendships) {
				rows.add(row(FRIEND, f[0], f[1]));
			}
			return new Table(FRIEND, rows);
		case "thread":
			for (ThreadData t : threads) {
				Map<String, Object> last = t.messages.get(0);
				for (Map<String, Object> m : t.messages) {
					if (compare(m.get("created_time"), last.get("created_time")) >= 0) {
						last = m;
					}
				}
				for (String viewer : t.recipients) {
					rows.add(row(THREAD, t.id, t.folderId, viewer, t.recipients, last.get("created_time"),
							(long) t.messages.size(), last.get("author_id"), last.get("body"), t.unread.getOrDefault(viewer, 0L)));
				}
			}
			rows.sort((a, b) -> compare(b.get("updated_time"), a.get("updated_time")));
			return new Table(THREAD, rows);
		case "message":
			for (ThreadData t : threads) {
				if (t.recipients.contains(me)) {
					rows.addAll(t.messages);
				}
			}
			return new Table(MESSAGE, rows);
		default:
			throw new FqlException("unknown table " + name);
		}
	}

	private static String text(Object value) {
		return (value == null) ? "" : String.valueOf(value);
	}

	/**
	 * Numbers (or numeric texts) compare as numbers, anything else as text.
	 */
	private static int compare(Object a, Object b) {
		String x = text(a), y = text(b);
		if (x.matches("-?\\d+") && y.matches("-?\\d+")) {
			return Long.compare(Long.parseLong(x), Long.parseLong(y));
		}
		return x.compareTo(y);
	}

	/**
	 * Splits FQL into words, numbers, #names, operators and other single characters; a string
	 * literal becomes one token that keeps its opening quote, with \' and \\ unescaped.
	 */
	private static List<String> tokenize(String text) throws FqlException {
		List<String> out = new ArrayList<String>();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			int start = i++;
			if (Character.isWhitespace(c)) {
				continue;
			}
			if (c == '\'') {
				StringBuilder s = new StringBuilder("'");
				for (; i < text.length() && text.charAt(i) != '\''; i++) {
					s.append(text.charAt(i) == '\\' && i + 1 < text.length() ? text.charAt(++i) : text.charAt(i));
				}
				if (i++ >= text.length()) {
					throw new FqlException("unterminated string");
				}
				out.add(s.toString());
				continue;
			}
			if (Character.isLetterOrDigit(c) || c == '_' || c == '#') {
				while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
					i++;
				}
			} else if ("=!<>".indexOf(c) >= 0 && i < text.length() && (text.charAt(i) == '=' || (c == '<' && text.charAt(i) == '>'))) {
				i++;
			}
			out.add(text.substring(start, i));
		}
		return out;
	}

	/**
	 * One request's evaluation: SELECT columns FROM table|#name [WHERE conditions joined by AND]
	 * [ORDER BY column [ASC|DESC]] [LIMIT n]; a condition compares with =, ==, !=, <>, <, >, <=, >=
	 * or tests IN (sub-select); values are columns, 'strings', numbers, me(), lower(x) and
	 * strpos(x, y).
	 */
	private static final class Fql {
		private final Map<String, String> queries = new LinkedHashMap<String, String>();
		private final Map<String, Table> results = new HashMap<String, Table>();
		private List<String> tokens;
		private int pos;

		/** Reads a multiquery {'name':'query', ..} and returns its names in order. */
		List<String> multiquery(String q) throws FqlException {
			tokens = tokenize(q);
			pos = 0;
			expect("{");
			do {
				String name = string();
				expect(":");
				queries.put(name, string());
			} while (accept(","));
			expect("}");
			end();
			return new ArrayList<String>(queries.keySet());
		}

		/** The result of the multiquery's query of that name, run when first needed. */
		Table named(String name) throws FqlException {
			if (!results.containsKey(name)) {
				if (!queries.containsKey(name)) {
					throw new FqlException("no query named " + name);
				}
				results.put(name, null);
				results.put(name, run(queries.get(name)));
			}
			if (results.get(name) == null) {
				throw new FqlException("query " + name + " refers to itself");
			}
			return results.get(name);
		}

		Table run(String q) throws FqlException {
			List<String> savedTokens = tokens;
			int savedPos = pos;
			tokens = tokenize(q);
			pos = 0;
			Table result = select();
			end();
			tokens = savedTokens;
			pos = savedPos;
			return result;
		}

		private Table select() throws FqlException {
			expect("select");
			List<String> columns = new ArrayList<String>();
			do {
				columns.add(next());
			} while (accept(","));
			expect("from");
			String name = next();
			Table from = name.startsWith("#") ? named(name.substring(1)) : table(name);
			for (String c : columns) {
				column(from, c);
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(from.rows);
			// A WHERE clause is optional here and any column may filter, unlike real FQL, which
			// rejects a WHERE clause with no indexable column.
			if (accept("where")) {
				Predicate<Map<String, Object>> where = condition(from);
				rows.removeIf(where.negate());
			}
			if (accept("order")) {
				expect("by");
				String c = column(from, next());
				Comparator<Map<String, Object>> order = (a, b) -> compare(a.get(c), b.get(c));
				boolean desc = accept("desc");
				if (!desc) {
					accept("asc");
				}
				rows.sort(desc ? order.reversed() : order);
			}
			if (accept("limit")) {
				rows = rows.subList(0, Math.min(rows.size(), Integer.parseInt(next())));
			}
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> r : rows) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				for (String c : columns) {
					o.put(c, r.get(c));
				}
				out.add(o);
			}
			return new Table(columns, out);
		}

		private Predicate<Map<String, Object>> condition(Table from) throws FqlException {
			Predicate<Map<String, Object>> all = comparison(from);
			// Conditions join with AND only; real FQL also accepts OR.
			while (accept("and")) {
				all = all.and(comparison(from));
			}
			return all;
		}

		private Predicate<Map<String, Object>> comparison(Table from) throws FqlException {
			Function<Map<String, Object>, Object> left = value(from);
			if (accept("in")) {
				expect("(");
				Set<String> set = new HashSet<String>();
				for (Map<String, Object> r : select().rows) {
					for (Object v : r.values()) {
						for (Object item : (v instanceof List) ? (List<?>) v : Arrays.asList(v)) {
							set.add(text(item));
						}
					}
				}
				expect(")");
				return r -> set.contains(text(left.apply(r)));
			}
			String op = next();
			Function<Map<String, Object>, Object> right = value(from);
			switch (op) {
			case "=":
			case "==":
				return r -> compare(left.apply(r), right.apply(r)) == 0;
			case "!=":
			case "<>":
				return r -> compare(left.apply(r), right.apply(r)) != 0;
			case "<":
				return r -> compare(left.apply(r), right.apply(r)) < 0;
			case ">":
				return r -> compare(left.apply(r), right.apply(r)) > 0;
			case "<=":
				return r -> compare(left.apply(r), right.apply(r)) <= 0;
			case ">=":
				return r -> compare(left.apply(r), right.apply(r)) >= 0;
			default:
				throw new FqlException("unexpected " + op);
			}
		}

		private Function<Map<String, Object>, Object> value(Table from) throws FqlException {
			String token = next();
			if (token.startsWith("'")) {
				String s = token.substring(1);
				return r -> s;
			}
			if (Character.isDigit(token.charAt(0))) {
				Long n = Long.valueOf(token);
				return r -> n;
			}
			if (accept("(")) {
				List<Function<Map<String, Object>, Object>> args = new ArrayList<Function<Map<String, Object>, Object>>();
				if (!accept(")")) {
					do {
						args.add(value(from));
					} while (accept(","));
					expect(")");
				}
				switch (token.toLowerCase() + "/" + args.size()) {
				case "me/0":
					return r -> me;
				case "lower/1":
					return r -> text(args.get(0).apply(r)).toLowerCase();
				case "strpos/2":
					return r -> (long) text(args.get(0).apply(r)).indexOf(text(args.get(1).apply(r)));
				default:
					throw new FqlException("unknown function " + token + "/" + args.size());
				}
			}
			String c = column(from, token);
			return r -> r.get(c);
		}

		private String column(Table from, String name) throws FqlException {
			if (!from.columns.contains(name)) {
				throw new FqlException(name + " is not a member of the table");
			}
			return name;
		}

		private String next() throws FqlException {
			if (pos >= tokens.size()) {
				throw new FqlException("unexpected end of query");
			}
			return tokens.get(pos++);
		}

		private boolean accept(String word) {
			if (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word)) {
				pos++;
				return true;
			}
			return false;
		}

		private void expect(String word) throws FqlException {
			String token = next();
			if (!token.equalsIgnoreCase(word)) {
				throw new FqlException("expected " + word + ", found " + token);
			}
		}

		private String string() throws FqlException {
			String token = next();
			if (!token.startsWith("'")) {
				throw new FqlException("expected a string, found " + token);
			}
			return token.substring(1);
		}

		private void end() throws FqlException {
			if (pos < tokens.size()) {
				throw new FqlException("unexpected " + tokens.get(pos));
			}
		}
	}
}
