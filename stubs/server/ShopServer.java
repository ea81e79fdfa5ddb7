// Stands in for the app's shop server (hosts app.store.example, shop.example, app.shop.example, api.example,
// app.photo-store.example, www.site.example): JDK only, seed data from stubs/server/shop-data.json, users,
// browse history and favourites in memory. The app reaches it through the JVM proxy settings, so it answers
// absolute request URIs and dispatches on path and query (c=, a=), never on the host.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class ShopServer {
	static final String STORE = "http://app.store.example/shop/mobile/index.php?m=default";
	static final String SHOP = "http://shop.example/shop/", PHOTO = "http://app.photo-store.example/shop/";
	static boolean log;

	private final HttpServer http;
	private final Map<String, Object> data;
	private final List<User> users = new ArrayList<>();
	/** Browse history ("jilu") and favourites ("shoucang"), newest first; rids are unique across both. */
	private final List<Record> records = new ArrayList<>();
	private int nextRid = 1;

	static class User {
		String id, name, email, password, openid;
	}

	static class Record {
		String kind, rid, uid, pid;
	}

	public static void main(String[] args) {
		log = true;
		ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("ShopServer listening on port " + server.port());
	}

	/** Starts a server on the port (0 = any free port), with the seed data read from stubs/server/shop-data.json. */
	@SuppressWarnings("unchecked")
	public static ShopServer start(int port) {
		try {
			return new ShopServer(port, (Map<String, Object>) parse(new String(
					Files.readAllBytes(Paths.get("stubs/server/shop-data.json")), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private ShopServer(int port, Map<String, Object> data) throws IOException {
		this.data = data;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange x) throws IOException {
		x.getRequestBody().readAllBytes();
		URI uri = x.getRequestURI();
		String path = uri.getPath();
		Map<String, String> q = new LinkedHashMap<>();
		for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			q.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
		}
		if (log) {
			System.out.println(x.getRequestMethod() + " " + uri);
		}
		Object reply;
		try {
			reply = reply(path, q);
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = fail("server error: " + e);
		}
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		if (reply instanceof byte[]) {
			body = (byte[]) reply;
			type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
		} else if (reply instanceof String) {
			body = ((String) reply).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else if (reply == null) {
			body = json(fail("not found: " + uri)).getBytes(StandardCharsets.UTF_8);
			status = 404;
		} else {
			body = json(reply).getBytes(StandardCharsets.UTF_8);
		}
		x.getResponseHeaders().set("Content-Type", type);
		if (x.getRequestMethod().equals("HEAD")) {
			x.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
			x.sendResponseHeaders(status, -1);
		} else {
			x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			x.getResponseBody().write(body);
		}
		x.close();
	}

	/** The reply to one request: a JSON value (Map), an HTML page (String), a file (byte[]) or null (not found). */
	private Object reply(String path, Map<String, String> q) throws IOException {
		if (path.matches(".*\\.(png|jpe?g|gif)")) {
			return image(path);
		}
		if (path.endsWith(".apk")) {
			return apk(version());
		}
		if (path.equals("/")) {
			return forumPage();
		}
		if (path.endsWith("/app.php") && "cate".equals(q.get("a"))) {
			return obj("code", 0, "message", "", "data", data.get("forums"));
		}
		if (!path.endsWith("/index.php")) {
			return null;
		}
		String uid = q.getOrDefault("uid", ""), id = q.getOrDefault("id", "");
		User user = user(uid);
		switch (q.get("c") + "/" + q.getOrDefault("a", "")) {
		case "banner/":
			List<Object> banners = new ArrayList<>();
			for (Map<String, Object> b : list("banners")) {
				if (String.valueOf(b.get("banid")).equals(q.get("banid"))) {
					banners.add(pick(b, "id", "image", "urlpath", "title"));
				}
			}
			return ok(banners, "");
		case "index/index_goods":
			List<Object> goods = new ArrayList<>();
			for (Map<String, Object> p : list("products")) {
				if (!q.containsKey("type") || Boolean.TRUE.equals(p.get(q.get("type")))) {
					goods.add(product(p));
				}
			}
			return ok(goods, "");
		case "activity/goods":
			Map<String, Object> act = find("activities", "act_id", id);
			if (act == null) {
				return fail("活动不存在");
			}
			List<Object> actGoods = new ArrayList<>();
			for (Object pid : (List<?>) act.get("goods")) {
				Map<String, Object> p = find("products", "id", pid);
				actGoods.add(obj("goods_id", p.get("id"), "goods_name", p.get("name"), "goods_thumb", p.get("thumb"),
						"shop_price", p.get("shop_price"), "url", product(p).get("url")));
			}
			return ok(actGoods, "");
		case "appuser/activity":
			List<Object> acts = new ArrayList<>();
			for (Map<String, Object> a : list("activities")) {
				acts.add(pick(a, "act_id", "act_name", "act_banner", "start_time", "end_time", "url"));
			}
			return ok(acts, "");
		case "appuser/artlist":
		case "appuser/pianlist":
		case "appuser/category":
			boolean pictures = "pianlist".equals(q.get("a"));
			String cate = "category".equals(q.get("a")) ? (String) data.get("about_cate") : q.get("cate");
			List<Object> articles = new ArrayList<>();
			for (Map<String, Object> a : list("articles")) {
				if (a.get("cat").equals(cate)) {
					articles.add(obj("article_id", a.get("article_id"), "title", a.get("title"),
							"file_url", (pictures ? PHOTO : "") + a.getOrDefault("file", "")));
				}
			}
			return ok(articles, "");
		case "appuser/xiang":
			Map<String, Object> article = find("articles", "article_id", q.get("articleid"));
			return article == null ? fail("文章不存在") : ok(article.get("content"), "");
		case "appuser/piclist":
			Map<String, Object> set = find("articles", "article_id", id);
			if (set == null || !set.containsKey("pictures")) {
				return fail("图集不存在");
			}
			List<Object> pics = new ArrayList<>();
			for (Object pic : (List<?>) set.get("pictures")) {
				pics.add(obj("file_url", PHOTO + pic));
			}
			return ok(pics, "");
		case "appuser/version":
			return obj("code", 0, "data", version(), "down", ((Map<?, ?>) data.get("version")).get("apk"));
		case "appuser/lianxi":
			return ok(data.get("contact"), "");
		case "appuser/xinxi":
			List<Object> messages = new ArrayList<>();
			for (Map<String, Object> m : list("messages")) {
				messages.add(obj("id", m.get("id"), "name", m.get("name"), "url", STORE + "&c=message&a=info&id=" + m.get("id")));
			}
			return ok(messages, "");
		case "message/info":
			Map<String, Object> message = find("messages", "id", id);
			return message == null ? null : page((String) message.get("name"), (String) message.get("content"));
		case "appuser/register":
			String name = q.getOrDefault("username", "").trim(), password = q.getOrDefault("password", "");
			if (name.isEmpty() || password.isEmpty()) {
				return fail("用户名和密码不能为空");
			}
			for (User u : users) {
				if (name.equals(u.name) && u.openid == null) {
					return fail("用户名 " + name + " 已被注册");
				}
			}
			return ok(newUser(name, q.get("email"), password, null).id, "注册成功");
		case "appuser/login":
			String openid = q.getOrDefault("openid", "");
			for (User u : users) {
				if (openid.isEmpty() ? u.openid == null && u.name.equals(q.get("username"))
						&& u.password.equals(q.get("password")) : openid.equals(u.openid)) {
					return ok(u.id, "登录成功");
				}
			}
			return openid.isEmpty() ? fail("用户名或密码错误")
					: ok(newUser(q.getOrDefault("username", openid), "", null, openid).id, "登录成功");
		case "appuser/keeplogin":
			return user == null ? fail("用户不存在，请重新登录") : ok("", "");
		case "appuser/jilu":
		case "appuser/shoucang":
			if (user == null) {
				return fail("用户不存在，请先登录");
			}
			List<Object> rows = new ArrayList<>();
			for (Record r : records) {
				if (r.kind.equals(q.get("a")) && r.uid.equals(uid)) {
					Map<String, Object> row = product(find("products", "id", r.pid));
					row.put("rid", r.rid);
					rows.add(row);
				}
			}
			return ok(rows, "");
		case "appuser/qjiludan":
		case "appuser/qshoucangdan":
			List<String> rids = Arrays.asList(id.split(","));
			if (id.trim().isEmpty()) {
				return fail("请选择要删除的记录");
			}
			return records.removeIf(r -> q.get("a").startsWith("q" + r.kind) && rids.contains(r.rid))
					? ok("", "删除成功") : fail("记录不存在");
		case "appuser/qjilu":
		case "appuser/qshoucang":
			if (user == null) {
				return fail("用户不存在，请先登录");
			}
			records.removeIf(r -> q.get("a").equals("q" + r.kind) && r.uid.equals(uid));
			return ok("", "清除成功");
		case "goods/index":
			Map<String, Object> p = find("products", "id", id);
			if (p == null) {
				return null;
			}
			if (user != null) {
				record("jilu", uid, id);
			}
			return page((String) p.get("name"), "<img src=\"" + SHOP + p.get("thumb") + "\" style=\"width:100%\"/><p>价格：￥"
					+ p.get("shop_price") + "</p><p>" + p.get("desc") + "</p><p><a href=\"" + STORE
					+ "&c=goods&a=collect&id=" + id + "&uid=" + uid + "\">加入收藏</a></p>");
		case "goods/collect":
			if (find("products", "id", id) == null) {
				return null;
			}
			if (user == null) {
				return loginPage();
			}
			boolean had = records.stream().anyMatch(r -> r.kind.equals("shoucang") && r.uid.equals(uid) && r.pid.equals(id));
			record("shoucang", uid, id);
			return page("收藏", had ? "<p>该商品已在收藏夹中</p>" : "<p>已加入收藏</p>");
		case "user/account_detail":
			return user == null ? loginPage() : page("账户详情", "<p>用户名：" + user.name + "</p><p>邮箱：" + user.email + "</p>");
		case "user/order_list":
			return user == null ? loginPage() : page("我的订单", "<p>" + user.name + " 暂无订单</p>");
		case "user/address_list":
			return user == null ? loginPage() : page("收货地址", "<p>" + user.name + " 暂无收货地址</p>");
		default:
			return null;
		}
	}

	/** The current app version: the data file's, unless the system property shop.version names another. */
	private String version() {
		return System.getProperty("shop.version", (String) ((Map<?, ?>) data.get("version")).get("name"));
	}

	private User newUser(String name, String email, String password, String openid) {
		User u = new User();
		u.id = String.valueOf(users.size() + 1);
		u.name = name;
		u.email = email;
		u.password = password;
		u.openid = openid;
		users.add(u);
		return u;
	}

	private User user(String uid) {
		return users.stream().filter(u -> u.id.equals(uid)).findFirst().orElse(null);
	}

	/** Puts the product first in the uid's list of that kind, under a new rid. */
	private void record(String kind, String uid, String pid) {
		records.removeIf(r -> r.kind.equals(kind) && r.uid.equals(uid) && r.pid.equals(pid));
		Record r = new Record();
		r.kind = kind;
		r.uid = uid;
		r.pid = pid;
		r.rid = String.valueOf(nextRid++);
		records.add(0, r);
	}

	private Map<String, Object> product(Map<String, Object> p) {
		Map<String, Object> m = pick(p, "id", "name", "short_name", "shop_price");
		m.put("thumb", SHOP + p.get("thumb"));
		m.put("url", STORE + "&c=goods&a=index&id=" + p.get("id"));
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	private Map<String, Object> find(String key, String field, Object value) {
		return list(key).stream().filter(m -> String.valueOf(m.get(field)).equals(String.valueOf(value))).findFirst()
				.orElse(null);
	}

	private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : keys) {
			m.put(k, from.get(k));
		}
		return m;
	}

	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> ok(Object data, String message) {
		return obj("code", 0, "message", message, "data", data);
	}

	private static Map<String, Object> fail(String message) {
		return obj("code", 1, "message", message, "data", "");
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>" + title + "</title></head><body><h2>"
				+ title + "</h2>" + body + "</body></html>";
	}

	/** The app's web view opens its login screen on an alert that mentions 登录. */
	private static String loginPage() {
		return page("请先登录", "<script>alert('请先登录');</script>");
	}

	private String forumPage() {
		Map<?, ?> site = (Map<?, ?>) data.get("site");
		StringBuilder b = new StringBuilder("<p>" + site.get("intro") + "</p>");
		for (Map<String, Object> f : list("forums")) {
			b.append("<h3>").append(f.get("name")).append("</h3><ul>");
			for (Object child : (List<?>) f.getOrDefault("child", new ArrayList<>())) {
				b.append("<li>").append(((Map<?, ?>) child).get("name")).append("</li>");
			}
			b.append("</ul>");
		}
		return page((String) site.get("title"), b.toString());
	}

	/** A small PNG whose colour follows the path; banners are 9:4 like the app's banner slots. */
	private static byte[] image(String path) throws IOException {
		boolean wide = path.contains("banner");
		BufferedImage img = new BufferedImage(wide ? 360 : 200, wide ? 160 : 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		float hue = (path.hashCode() & 0xff) / 255f;
		g.setColor(Color.getHSBColor(hue, 0.45f, 0.9f));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(Color.getHSBColor(hue, 0.7f, 0.55f));
		g.fillOval(img.getWidth() / 2 - 50, img.getHeight() / 2 - 50, 100, 100);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** An apk-shaped zip naming the version, padded so a download shows progress. */
	private static byte[] apk(String version) throws IOException {
		// The zip has no AndroidManifest.xml and no signature, so Android's package installer
		// rejects it, unlike a real app download, which installs.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("assets/version.txt"));
			zip.write(version.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("classes.dex"));
			byte[] filler = new byte[64 * 1024];
			new Random(9).nextBytes(filler);
			zip.write(filler);
		}
		return out.toByteArray();
	}

	private static String dec(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	// ---- a small JSON reader and writer (objects → LinkedHashMap, arrays → ArrayList) ----

	static Object parse(String s) {
		int[] at = {0};
		return value(s, at);
	}

	private static Object value(String s, int[] at) {
		skip(s, at);
		char c = s.charAt(at[0]);
		if (c == '{' || c == '[') {
			Map<String, Object> map = new LinkedHashMap<>();
			List<Object> list = new ArrayList<>();
			at[0]++;
			skip(s, at);
			while (s.charAt(at[0]) != (c == '{' ? '}' : ']')) {
				if (c == '{') {
					String key = (String) value(s, at);
					skip(s, at);
					at[0]++;
					map.put(key, value(s, at));
				} else {
					list.add(value(s, at));
				}
				skip(s, at);
				if (s.charAt(at[0]) == ',') {
					at[0]++;
					skip(s, at);
				}
			}
			at[0]++;
			return c == '{' ? map : list;
		}
		if (c == '"') {
			StringBuilder b = new StringBuilder();
			while ((c = s.charAt(++at[0])) != '"') {
				if (c == '\\') {
					c = s.charAt(++at[0]);
					if (c == 'u') {
						c = (char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16);
						at[0] += 4;
					} else {
						c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
					}
				}
				b.append(c);
			}
			at[0]++;
			return b.toString();
		}
		int start = at[0];
		while (at[0] < s.length() && ",]} \t\r\n".indexOf(s.charAt(at[0])) < 0) {
			at[0]++;
		}
		String t = s.substring(start, at[0]);
		return t.equals("null") ? null : t.equals("true") || t.equals("false") ? (Object) Boolean.valueOf(t)
				: t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
	}

	private static void skip(String s, int[] at) {
		while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) {
			at[0]++;
		}
	}

	/** JSON text, all ASCII: other characters go out as \\uXXXX escapes, as the data file writes its titles. */
	static String json(Object o) {
		StringBuilder b = new StringBuilder();
		if (o instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				b.append(b.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return b.length() == 0 ? "{}" : b.append('}').toString();
		}
		if (o instanceof List) {
			for (Object e : (List<?>) o) {
				b.append(b.length() == 0 ? "[" : ",").append(json(e));
			}
			return b.length() == 0 ? "[]" : b.append(']').toString();
		}
		if (!(o instanceof String)) {
			return String.valueOf(o);
		}
		b.append('"');
		for (char c : ((String) o).toCharArray()) {
			b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 || c > 0x7e ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return b.append('"').toString();
	}
}
