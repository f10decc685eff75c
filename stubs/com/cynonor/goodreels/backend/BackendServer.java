// Stand-in for the app's backend server, which cannot be had here: a small HTTP server on the
// loopback interface (JDK com.sun.net.httpserver) that answers the endpoints the app's main jobs
// call (bootstrap, store, feed, widget dramas, search, episodes and unlocking, shelf, likes, history, user,
// login, sign-in reward, recharge list, orders and wallet history) in the BaseEntity envelope, from the dramas in
// backend-data.json beside this file, keeping users, coins, unlocks, shelf, likes and history in
// memory. Start it with BackendServer.start(port) or `java ... BackendServer [port]`; the app
// finds it through config.Global's host (system property goodreels.host).
package com.cynonor.goodreels.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String DATA_FILE = "stubs/com/cynonor/goodreels/backend/backend-data.json";
    /** The service prefixes of the app's endpoints (reels, and the recharge library's others). */
    private static final String PREFIX = "^/(hwycclient(reels|fm)?|hwycad)/";

    static final class User {
        final String uid;
        String token;
        String bindId;
        String nickname;
        String email;
        String password;
        String about = "";
        /** The account signed in on this device before this one (listed by user/accounts). */
        User previous;
        /** The interest guide's choice: the labels to show first in the feed. */
        List<String> interests = new ArrayList<>();
        boolean guideDone;
        final Set<String> reminds = new LinkedHashSet<>();
        /** Ads watched towards unlocking an episode, by episode id. */
        final Map<Long, Integer> adsViewed = new HashMap<>();
        int coins;
        int bonus;
        String lastSignInDay;
        final Set<Long> unlocked = new LinkedHashSet<>();
        final LinkedHashSet<String> shelf = new LinkedHashSet<>();
        final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
        final LinkedHashMap<Long, Long> likes = new LinkedHashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final List<JsonObject> expenses = new ArrayList<>();
        /** Bonus grants (sign-in, purchase bonus), as wallet history rows (RecordInfo). */
        final List<JsonObject> grants = new ArrayList<>();

        User(String uid, int coins) {
            this.uid = uid;
            this.token = UUID.randomUUID().toString();
            this.nickname = "Guest" + uid;
            this.coins = coins;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<Long, JsonObject> episodes = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByBindId = new HashMap<>();
    /** The event-log uploads received (path and form body). */
    final List<String> logs = new ArrayList<>();
    /** The reports received (their bodies, with route and uid). */
    final List<JsonObject> reports = new ArrayList<>();
    /** Sizes in bytes of the generated videos, by episode id and quality. */
    private final Map<String, Long> videoSizes = new HashMap<>();
    private int nextUid = 100000;
    /** This server's address as the current request named it; covers and videos are given under it. */
    private String requestBase = "";

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement b : data.getAsJsonArray("books")) {
            JsonObject book = b.getAsJsonObject();
            books.put(book.get("bookId").getAsString(), book);
            JsonArray eps = book.getAsJsonArray("episodes");
            for (int i = 0; i < eps.size(); i++) {
                JsonObject ep = eps.get(i).getAsJsonObject();
                ep.addProperty("bookId", book.get("bookId").getAsString());
                ep.addProperty("index", i);
                episodes.put(ep.get("id").getAsLong(), ep);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on the loopback port (0 picks a free one), reading the data file. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, JsonParser.parseString(
                new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The file named by system property goodreels.backend.data, else DATA_FILE under the nearest project folder. */
    static File dataFile() {
        String named = System.getProperty("goodreels.backend.data");
        if (named != null) return new File(named);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, DATA_FILE);
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("backend data not found: " + DATA_FILE);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("goodreels.host", "http://127.0.0.1:8765/")).getPort();
        System.out.println("backend stand-in at " + start(port).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject envelope = new JsonObject();
        String route = path.replaceFirst(PREFIX, "/").substring(1);
        Object[] file;
        synchronized (this) {
            file = file(route, ex.getRequestURI().getQuery(), new String(raw, StandardCharsets.UTF_8));
        }
        if (file != null) {
            byte[] out = file[1] instanceof byte[] ? (byte[]) file[1] : file[1].toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (String) file[0]);
            ex.sendResponseHeaders(file[0].equals("text/plain") ? 404 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        try {
            JsonObject body = new JsonObject();
            if (raw.length > 0 && type != null && type.contains("json")) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            }
            Object result;
            synchronized (this) {
                requestBase = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                result = answer(route, body, currentUser(ex.getRequestHeaders().getFirst("Authorization")));
            }
            envelope.addProperty("status", 0);
            envelope.addProperty("message", "success");
            envelope.add("data", result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result));
        } catch (Failure f) {
            envelope.addProperty("status", f.status);
            envelope.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("status", 400);
            envelope.addProperty("message", "bad request: " + e);
        }
        envelope.addProperty("timestamp", System.currentTimeMillis());
        envelope.addProperty("path", "/" + route);
        envelope.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        envelope.addProperty("prov", "");
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An answered failure: its status and message go into the envelope. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private User currentUser(String authorization) {
        if (authorization == null) return null;
        return usersByToken.get(authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization);
    }

    private User newUser() {
        User u = new User(String.valueOf(nextUid++), data.get("newUserCoins").getAsInt());
        usersByToken.put(u.token, u);
        return u;
    }

    private static User need(User user) {
        if (user == null) throw new Failure(401, "not signed in");
        return user;
    }

    private Object answer(String route, JsonObject q, User user) {
        switch (route) {
            case "app/bootstrap":
            case "app/device/update": {
                JsonObject boot = data.getAsJsonObject("bootFlags").deepCopy();
                User u = user != null ? user : newUser();
                boot.add("user", userInfo(u));
                boot.addProperty("bindLogin", u.bindId != null);
                // The interest guide (its tags: the labels) until the user has answered it.
                boot.addProperty("showInterestGuide", !u.guideDone);
                JsonObject guide = data.getAsJsonObject("interestGuide").deepCopy();
                JsonArray tags = new JsonArray();
                for (JsonElement label : entities("labels")) tags.add(label);
                guide.add("tags", tags);
                boot.add("interestGuideConf", guide);
                return boot;
            }
            case "app/health":
                return new JsonObject();
            case "app/global/member-center-switch": {
                JsonObject m = new JsonObject();
                m.add("showMemberCenter", data.getAsJsonObject("bootFlags").get("showMemberCenter"));
                return m;
            }
            case "app/custom/conf": {
                JsonElement conf = data.getAsJsonObject("customConf").get(str(q, "type"));
                if (conf == null) throw new Failure(404, "no such conf: " + str(q, "type"));
                return conf;
            }
            case "user/accounts": {
                // The accounts signed in on this device: this one and the one before it.
                User u = need(user);
                JsonArray list = new JsonArray();
                for (User a = u; a != null && list.size() < 2; a = a.previous) {
                    if (a.bindId == null) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("accountName", a.email == null || a.email.isEmpty() ? a.nickname : a.email);
                    row.addProperty("currentAccount", a == u);
                    row.addProperty("prevAccount", a != u);
                    list.add(row);
                }
                JsonObject m = new JsonObject();
                m.add("accountList", list);
                return m;
            }
            case "user/account/switch":
                return new JsonObject();
            case "profile/user/edit": {
                User u = need(user);
                if (!str(q, "nickname").isEmpty()) u.nickname = str(q, "nickname");
                if (q.has("about")) u.about = str(q, "about");
                if (!str(q, "email").isEmpty()) u.email = str(q, "email");
                return new JsonObject();
            }
            case "user/interestGuide/submit": {
                JsonObject preference = q.getAsJsonObject("preference");
                List<String> chosen = new ArrayList<>();
                for (String id : strings(preference, "tags")) chosen.add(names("labels").get(Integer.parseInt(id) - 1));
                need(user).interests = preference.get("skipped").getAsBoolean() ? new ArrayList<>() : chosen;
                user.guideDone = true;
                return new JsonObject();
            }
            case "user/email/register/verify": {
                JsonObject m = new JsonObject();
                m.addProperty("status", usersByBindId.containsKey(str(q, "email").trim()) ? "REGISTERED" : "UNREGISTERED");
                return m;
            }
            case "user/email/register": {
                // Registers an e-mail account with its password; login/v2 (type 3) signs in with them.
                String email = str(q, "email").trim();
                if (usersByBindId.containsKey(email)) throw new Failure(409, "e-mail already registered");
                User u = newUser();
                u.bindId = u.email = email;
                u.password = str(q, "password");
                usersByBindId.put(email, u);
                JsonObject m = new JsonObject();
                m.addProperty("status", "REGISTERED");
                return m;
            }
            case "user/email/password/reset": {
                // Sends (keeps) a reset mail to a registered address.
                if (!usersByBindId.containsKey(str(q, "email").trim())) throw new Failure(404, "e-mail not registered");
                q.addProperty("route", route);
                reports.add(q);
                JsonObject m = new JsonObject();
                m.addProperty("status", "SENT");
                return m;
            }
            case "user/bind/email": {
                User u = need(user);
                for (User other : usersByToken.values()) {
                    if (other != u && str(q, "email").equalsIgnoreCase(other.email)) throw new Failure(409, "e-mail used by another account");
                }
                u.email = str(q, "email");
                JsonObject m = new JsonObject();
                m.addProperty("status", "BOUND");
                return m;
            }
            case "user/unregister":
                usersByToken.remove(need(user).token);
                if (user.bindId != null) usersByBindId.remove(user.bindId);
                return new JsonObject();
            case "user/login/v2": {
                String bindId = str(q, "bindId");
                if (bindId.isEmpty()) throw new Failure(400, "bindId missing");
                User u = usersByBindId.get(bindId);
                // An e-mail account (login type 3) is registered by its first login; later ones must give its password.
                if (u != null && "3".equals(str(q, "loginType")) && !str(q, "thirdToken").equals(u.password)) {
                    throw new Failure(401, "wrong e-mail or password");
                }
                if (u == null) {
                    u = user != null && user.bindId == null ? user : newUser();
                    u.password = str(q, "thirdToken");
                    u.bindId = bindId;
                    if (!str(q, "name").isEmpty()) u.nickname = str(q, "name");
                    u.email = str(q, "email").isEmpty() && "3".equals(str(q, "loginType")) ? bindId : str(q, "email");
                    usersByBindId.put(bindId, u);
                }
                if (user != null && user != u && user.bindId != null) u.previous = user;
                return userInfo(u);
            }
            case "user/logout":
                if (user != null) usersByToken.remove(user.token);
                return userInfo(newUser());
            case "profile/user/info": {
                User u = need(user);
                JsonObject info = new JsonObject();
                info.addProperty("uid", u.uid);
                info.addProperty("nickname", u.nickname);
                info.addProperty("email", u.email);
                info.addProperty("about", u.about);
                info.addProperty("coins", String.valueOf(u.coins));
                info.addProperty("bonus", String.valueOf(u.bonus));
                info.addProperty("member", false);
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("profileMember").entrySet()) info.add(e.getKey(), e.getValue());
                info.add("payHistory", payHistory(u));
                return info;
            }
            case "profile/balance":
                return balance(need(user));
            case "home/nav/list": {
                JsonArray nav = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("channels")) {
                    JsonObject ch = c.getAsJsonObject().deepCopy();
                    ch.remove("sections");
                    nav.add(ch);
                }
                JsonObject model = new JsonObject();
                model.add("navList", nav);
                return model;
            }
            case "home/index":
                return storeHome(str(q, "channelId"), q.has("pageNo") ? q.get("pageNo").getAsInt() : 1, user);
            case "home/rankList":
                return ranking(str(q, "channelId"), q.has("rankType") ? q.get("rankType").getAsInt() : 0, user);
            case "book/recommend": {
                // The feed's next page: dramas it has not shown yet (recommentedBookIds), those of the user's interests first.
                List<JsonObject> next = new ArrayList<>(sortedBooks("playCount"));
                next.removeIf(b -> strings(q, "recommentedBookIds").contains(b.get("bookId").getAsString()));
                if (user != null) next.sort(Comparator.comparing(b -> !shares(b, user.interests)));
                JsonArray list = new JsonArray();
                for (JsonObject b : next.subList(0, Math.min(next.size(), data.get("feedPageSize").getAsInt()))) list.add(feedItem(b, user));
                JsonObject model = new JsonObject();
                model.add("list", list);
                return model;
            }
            case "app/global/widgets-book": {
                JsonArray list = new JsonArray();
                for (JsonObject b : sortedBooks("playCount")) list.add(bookItem(b, user));
                JsonObject info = new JsonObject();
                info.add("books", list);
                return info;
            }
            case "book/search1":
                return search(str(q, "keyword"), q, user);
            case "book/sub/search": {
                // One label's or actor's dramas (entityId, else the name in keywords), a page at a time, with the actor's card.
                boolean actor = "ACTOR".equals(str(q, "type"));
                List<String> names = actor ? names("actors") : names("labels");
                int i = names.indexOf(str(q, "keywords"));
                if (str(q, "entityId").matches("\\d+") && Integer.parseInt(str(q, "entityId")) <= names.size()) i = Integer.parseInt(str(q, "entityId")) - 1;
                if (i < 0) throw new Failure(404, "no such " + (actor ? "actor" : "label"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject b : sortedBooks("playCount")) {
                    if (b.getAsJsonArray(actor ? "actors" : "labels").contains(new com.google.gson.JsonPrimitive(names.get(i)))) found.add(b);
                }
                JsonObject m = new JsonObject();
                m.add("searchResult", page(found, q, user));
                if (actor) m.add("searchInfo", entity(2, i, names.get(i), found.size()));
                return m;
            }
            case "book/suggest": {
                // AssociativeInfo rows: dramas (type 0), labels (1) and actors (2) whose names hold the keyword.
                String k = str(q, "keyword").trim().toLowerCase(Locale.ROOT);
                JsonArray list = new JsonArray();
                for (JsonObject b : sortedBooks("playCount")) {
                    if (!k.isEmpty() && b.get("bookName").getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                        JsonObject row = bookItem(b, user);
                        row.addProperty("actorsName", String.join(", ", names(b, "actors")));
                        list.add(row);
                    }
                }
                for (int type = 1; type <= 2; type++) {
                    List<String> names = names(type == 1 ? "labels" : "actors");
                    for (int i = 0; i < names.size(); i++) {
                        if (!k.isEmpty() && names.get(i).toLowerCase(Locale.ROOT).contains(k)) list.add(entity(type, i, names.get(i), 0));
                    }
                }
                JsonObject m = new JsonObject();
                m.add("suggestions", list);
                return m;
            }
            case "book/search/recommend/v1": {
                // SearchRecommends: the trending words (the most watched dramas, then the labels) and dramas to try.
                JsonArray words = new JsonArray();
                for (JsonObject b : sortedBooks("playCount")) {
                    JsonObject w = new JsonObject();
                    w.addProperty("actionType", "BOOK");
                    w.addProperty("action", b.get("bookId").getAsString());
                    w.addProperty("tags", b.get("bookName").getAsString());
                    w.addProperty("hotStatus", words.size() == 0 ? "1" : "0");
                    words.add(w);
                }
                for (String label : names("labels")) {
                    JsonObject w = new JsonObject();
                    w.addProperty("actionType", "KEYWORD");
                    w.addProperty("tags", label);
                    words.add(w);
                }
                JsonObject hot = new JsonObject();
                hot.addProperty("layerId", "trending");
                hot.add("searchWordsVos", words);
                JsonObject m = new JsonObject();
                m.add("hotWordsInfo", hot);
                m.add("recommendInfo", recommendSection(user));
                return m;
            }
            case "book/search/hot/words": {
                JsonArray words = new JsonArray();
                for (JsonObject b : sortedBooks("playCount")) {
                    JsonObject w = new JsonObject();
                    w.addProperty("bookId", b.get("bookId").getAsString());
                    w.addProperty("name", b.get("bookName").getAsString());
                    words.add(w);
                }
                return words;
            }
            case "chapter/list":
                return chapterList(book(str(q, "bookId")), user);
            case "book/quick/open": {
                // QuickBookModel: the book and the asked episode (its first when none is named).
                JsonObject b = book(str(q, "bookId"));
                long id = q.has("chapterId") ? q.get("chapterId").getAsLong() : 0;
                JsonObject ep = id > 0 ? episode(id) : b.getAsJsonArray("episodes").get(0).getAsJsonObject();
                if (!ep.get("bookId").getAsString().equals(b.get("bookId").getAsString())) throw new Failure(400, "episode of another book: " + id);
                JsonArray list = new JsonArray();
                list.add(chapter(ep, b, user));
                JsonObject model = new JsonObject();
                model.add("book", bookItem(b, user));
                model.add("list", list);
                return model;
            }
            case "chapter/load":
                return loadChapters(need(user), book(str(q, "bookId")), q);
            case "shelf/add":
            case "shelf/add/v1": {
                JsonObject b = book(str(q, "bookId"));
                need(user).shelf.add(b.get("bookId").getAsString());
                JsonObject added = new JsonObject();
                added.add("book", bookItem(b, user));
                return added;
            }
            case "shelf/delete/batch":
                for (String id : strings(q, "bookIds")) need(user).shelf.remove(id);
                return null;
            case "shelf/sync":
                // The app's local shelf comes as normalBooks; each known book joins the account's shelf.
                if (q.has("normalBooks")) {
                    for (JsonElement b : q.getAsJsonArray("normalBooks")) {
                        String id = b.getAsJsonObject().get("bookId").getAsString();
                        if (books.containsKey(id)) need(user).shelf.add(id);
                    }
                }
                // fall through: answers the merged shelf
            case "shelf/list/recently":
                return shelfOrHistory(need(user), route.equals("shelf/sync"));
            case "shelf/delete/batch/recently":
                for (String id : strings(q, "bookIds")) need(user).history.remove(id);
                return null;
            case "book/read/status/update": {
                JsonObject b = book(str(q, "bookId"));
                JsonObject ep = episode(Long.parseLong(str(q, "chapterId")));
                JsonObject h = bookItem(b, user);
                h.addProperty("chapterId", ep.get("id").getAsLong());
                h.addProperty("chapterIndex", ep.get("index").getAsInt());
                h.addProperty("chapterName", ep.get("name").getAsString());
                h.addProperty("readTime", System.currentTimeMillis());
                User u = need(user);
                u.history.remove(b.get("bookId").getAsString());
                u.history.put(b.get("bookId").getAsString(), h);
                return null;
            }
            case "comment/chapter/praise": {
                long chapterId = Long.parseLong(str(q, "chapterId"));
                episode(chapterId);
                User u = need(user);
                boolean praise = q.has("praise") && q.get("praise").getAsBoolean();
                if (praise) u.likes.put(chapterId, System.currentTimeMillis());
                else u.likes.remove(chapterId);
                JsonObject r = new JsonObject();
                r.addProperty("praise", praise);
                return r;
            }
            case "comment/chapter/praise/list":
                return likes(need(user), user);
            case "sign/award/receive": {
                User u = need(user);
                String today = LocalDate.now().toString();
                if (today.equals(u.lastSignInDay)) throw new Failure(409, "already received today");
                u.lastSignInDay = today;
                u.bonus += data.get("signInBonus").getAsInt();
                grant(u, data.get("signInBonus").getAsInt(), "Daily sign-in");
                return balance(u);
            }
            case "pay/list": {
                JsonArray list = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("rechargeProducts")) {
                    JsonObject item = p.getAsJsonObject().deepCopy();
                    item.addProperty("name", item.get("coins").getAsInt() + " Coins");
                    item.addProperty("moneyName", item.get("currency").getAsString() + " " + item.get("price").getAsString());
                    JsonArray ways = new JsonArray();
                    for (JsonElement w : data.getAsJsonArray("payWays")) ways.add(w.getAsJsonObject().get("id"));
                    item.add("supportPayTypeIds", ways);
                    list.add(item);
                }
                JsonArray ways = new JsonArray();
                for (JsonElement w : data.getAsJsonArray("payWays")) {
                    JsonObject way = w.getAsJsonObject().deepCopy();
                    way.addProperty("img", requestBase + "covers/payway-" + str(way, "id") + ".png");
                    ways.add(way);
                }
                JsonObject info = new JsonObject();
                info.add("payWayList", ways);
                info.add("rechargeMoneyList", list);
                info.add("timeMemberCardPaymentList", data.getAsJsonArray("memberProducts"));
                return info;
            }
            case "member/page": {
                // MemberPageInfo: the VIP subscriptions on sale.
                JsonObject page = new JsonObject();
                page.add("timeMemberPaymentList", data.getAsJsonArray("memberProducts").deepCopy());
                return page;
            }
            case "pay/order/create": {
                JsonObject product = str(q, "productId").isEmpty() ? productById(str(q, "moneyId")) : product(str(q, "productId"));
                JsonObject order = new JsonObject();
                order.addProperty("orderNum", "R" + System.nanoTime());
                order.addProperty("sku", product.get("productId").getAsString());
                order.addProperty("status", "PENDING");
                order.addProperty("price", product.has("currency") ? str(product, "currency") + " " + str(product, "price")
                        : str(product, "dunit") + " " + str(product, "discountPrice"));
                order.addProperty("title", product.has("title") ? str(product, "title") : str(product, "coins") + " Coins");
                // A pay way other than Google Play's (2, 22) pays on this machine's web page of the order.
                if (!str(q, "payChannel").isEmpty() && !str(q, "payChannel").matches("2|22")) {
                    order.addProperty("payUrl", requestBase + "pay/" + order.get("orderNum").getAsString() + ".html");
                }
                need(user).orders.put(order.get("orderNum").getAsString(), order);
                return order;
            }
            case "pay/order/detail":
            case "pay/query/t/order": {
                // The named order (else the user's last) as OtherResultInfo/PayCheckModel: paid or not, and the balance.
                User u = need(user);
                JsonObject order = u.orders.get(str(q, "orderId"));
                if (!q.has("orderId")) for (JsonObject o : u.orders.values()) order = o;
                if (order == null) throw new Failure(404, "no such order");
                JsonObject m = new JsonObject();
                boolean paid = "PAID".equals(str(order, "status"));
                m.addProperty("orderId", str(order, "orderNum"));
                m.addProperty("productId", str(order, "sku"));
                m.addProperty("state", paid ? 1 : 0);
                m.addProperty("paySuccess", paid);
                m.addProperty("allCoins", u.coins);
                m.addProperty("allBonus", u.bonus);
                m.add("payHistory", payHistory(u));
                return m;
            }
            case "book/remind":
            case "book/scheduled/check": {
                // Reminders of a drama's new episodes, kept per user (remind 1 sets, 0 clears).
                User u = need(user);
                String id = book(str(q, "bookId")).get("bookId").getAsString();
                if (route.equals("book/remind") && str(q, "remind").equals("1")) u.reminds.add(id);
                else if (route.equals("book/remind")) u.reminds.remove(id);
                JsonObject m = new JsonObject();
                m.addProperty("bookId", id);
                m.addProperty("hasRemind", u.reminds.contains(id));
                m.addProperty("open", u.reminds.contains(id));
                return m;
            }
            case "pay/google/notify":
                return notifyPaid(need(user), q);
            case "profile/recharges": {
                JsonArray list = new JsonArray();
                for (JsonObject o : need(user).orders.values()) {
                    if (!"PAID".equals(o.get("status").getAsString())) continue;
                    JsonObject product = product(o.get("sku").getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("money", product.get("currency").getAsString() + " " + product.get("price").getAsString());
                    row.addProperty("coins", product.get("coins").getAsInt());
                    row.addProperty("bonus", product.get("bonus").getAsInt());
                    row.addProperty("desc", product.get("coins").getAsInt() + " Coins");
                    row.addProperty("ctime", time(o.get("time").getAsLong()));
                    list.add(row);
                }
                JsonObject model = new JsonObject();
                model.add("list", list);
                return model;
            }
            case "profile/purchase/history/list":
            case "profile/reward/list": {
                JsonArray list = new JsonArray();
                for (int i = need(user).grants.size() - 1; i >= 0; i--) list.add(user.grants.get(i));
                JsonObject model = new JsonObject();
                model.add("list", list);
                return model;
            }
            case "profile/consume/history/list": {
                JsonArray list = new JsonArray();
                for (int i = need(user).expenses.size() - 1; i >= 0; i--) list.add(user.expenses.get(i));
                return records(list);
            }
            case "chapter/end/recommend": {
                // ReaderRecommendModel: the book as this user has it, with the end and exit recommendation settings.
                JsonObject b = book(str(q, "bookId"));
                JsonObject m = new JsonObject();
                m.add("book", bookItem(b, user));
                m.add("chapterEndRecommendConf", data.get("endRecommendConf"));
                m.add("chapterExitRecommendConfVo", data.get("exitRecommendConf"));
                m.add("inLibrary", m.getAsJsonObject("book").get("inLibrary"));
                if (user != null) m.add("payHistory", payHistory(user));
                return m;
            }
            case "chapter/end/recommend/detail": {
                JsonObject m = data.getAsJsonObject("endRecommendConf").deepCopy();
                m.add("recommendBooks", items(others(str(q, "bookId"), strings(q, "filterBookIds")), user));
                return m;
            }
            case "chapter/recommend/last": {
                // BookEndRecommendModel: the drama ended, the next one to watch (unless the user has it) and its episodes.
                JsonObject b = book(str(q, "bookId"));
                JsonObject m = new JsonObject();
                m.add("book", bookItem(b, user));
                List<JsonObject> next = others(str(q, "bookId"), strings(q, "filterBookIds"));
                if (!next.isEmpty()) {
                    m.add("recommendBook", bookItem(next.get(0), user));
                    m.add("recommendChapters", chapterList(next.get(0), user).get("list"));
                }
                return m;
            }
            case "book/foru/introduction": {
                // IntroBooksModel: the drama and others like it.
                JsonObject m = new JsonObject();
                m.add("bookInfo", bookItem(book(str(q, "bookId")), user));
                m.add("items", items(others(str(q, "bookId"), new ArrayList<>()), user));
                m.add("title", data.getAsJsonObject("endRecommendConf").get("title"));
                return m;
            }
            case "chapter/exit/recommend": {
                JsonObject m = new JsonObject();
                m.add("list", items(others(str(q, "bookId"), strings(q, "filterBookIds")), user));
                return m;
            }
            case "chapter/batch/order/info":
                return bulkOrder(need(user), book(str(q, "bookId")), episode(q.get("chapterId").getAsLong()));
            case "chapter/unlock/coins": {
                // Unlocks every locked episode of the book at once, if coins and bonus cover them all.
                JsonObject b = book(str(q, "bookId"));
                User u = need(user);
                List<JsonObject> locked = locked(u, b, 0);
                if (u.coins + u.bonus < locked.size() * b.get("price").getAsInt()) throw new Failure(402, "not enough coins");
                for (JsonObject ep : locked) unlock(u, b, ep);
                return balance(u);
            }
            case "chapter/download": {
                // DLVideoModel: the book's episodes, those this user may watch with a download link and size per quality.
                JsonObject b = book(str(q, "bookId"));
                JsonArray list = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("episodes")) {
                    JsonObject c = chapter(e.getAsJsonObject(), b, user);
                    if (isOpen(e.getAsJsonObject(), b, user)) {
                        JsonArray dl = new JsonArray();
                        for (JsonElement quality : data.getAsJsonArray("qualities")) {
                            String qp = quality.getAsString();
                            JsonObject item = new JsonObject();
                            item.addProperty("type", qp);
                            item.addProperty("filePath", requestBase + "videos/" + c.get("id").getAsLong() + ".m3u8?q=" + qp);
                            item.addProperty("fileSize", videoSize(e.getAsJsonObject(), Integer.parseInt(qp.replace("p", ""))));
                            dl.add(item);
                        }
                        c.add("dlList", dl);
                    }
                    list.add(c);
                }
                JsonObject m = new JsonObject();
                m.add("downloadList", list);
                return m;
            }
            case "book/share/url": {
                JsonObject m = new JsonObject();
                m.addProperty("shareUrl", requestBase + "share/" + book(str(q, "bookId")).get("bookId").getAsString() + ".html");
                return m;
            }
            case "comment/chapter/praise/batch":
                for (JsonElement item : q.getAsJsonArray("items")) {
                    long chapterId = item.getAsJsonObject().get("chapterId").getAsLong();
                    episode(chapterId);
                    if (q.get("praise").getAsBoolean()) need(user).likes.put(chapterId, System.currentTimeMillis());
                    else need(user).likes.remove(chapterId);
                }
                return new JsonObject();
            default:
                // Reports the data names are kept; routes with a set answer give it; the rest are not served.
                if (data.getAsJsonObject("answers").has(route)) return data.getAsJsonObject("answers").get(route);
                if (!data.getAsJsonArray("reports").contains(new com.google.gson.JsonPrimitive(route))) {
                    throw new Failure(404, "not served by the stand-in: /" + route);
                }
                q.addProperty("route", route);
                q.addProperty("uid", user == null ? "" : user.uid);
                reports.add(q);
                return new JsonObject();
        }
    }

    /** Pays an episode's price (bonus first) and unlocks it, keeping the expense. */
    private void unlock(User user, JsonObject b, JsonObject ep) {
        int price = b.get("price").getAsInt();
        int fromBonus = Math.min(user.bonus, price);
        user.bonus -= fromBonus;
        user.coins -= price - fromBonus;
        user.unlocked.add(ep.get("id").getAsLong());
        JsonObject expense = new JsonObject();
        expense.addProperty("bookId", b.get("bookId").getAsString());
        expense.addProperty("bookName", b.get("bookName").getAsString());
        expense.addProperty("chapterId", ep.get("id").getAsLong());
        expense.addProperty("chapterName", ep.get("name").getAsString());
        expense.addProperty("cover", requestBase + "covers/" + b.get("bookId").getAsString() + ".png");
        expense.addProperty("coins", price - fromBonus);
        expense.addProperty("bonus", fromBonus);
        expense.addProperty("time", time(System.currentTimeMillis()));
        user.expenses.add(expense);
    }

    /** The book's episodes from index from on that this user has not unlocked. */
    private List<JsonObject> locked(User user, JsonObject b, int from) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray eps = b.getAsJsonArray("episodes");
        for (int i = from; i < eps.size(); i++) if (!isOpen(eps.get(i).getAsJsonObject(), b, user)) out.add(eps.get(i).getAsJsonObject());
        return out;
    }

    /** BulkOrderInfo: the offers (the data's counts, then all) of locked episodes from ep on, with the balance. */
    private JsonObject bulkOrder(User user, JsonObject b, JsonObject ep) {
        List<JsonObject> locked = locked(user, b, ep.get("index").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonElement n : data.getAsJsonArray("bulkCounts")) {
            if (n.getAsInt() < locked.size()) list.add(bulkItem(n.getAsInt(), b, false));
        }
        if (!locked.isEmpty()) list.add(bulkItem(locked.size(), b, true));
        JsonObject m = new JsonObject();
        m.add("list", list);
        JsonObject balance = balance(user);
        balance.addProperty("sumAll", user.coins + user.bonus);
        m.add("balance", balance);
        m.addProperty("firstFeeChapterId", locked.isEmpty() ? 0 : locked.get(0).get("id").getAsLong());
        m.addProperty("nextCidNumb", String.valueOf(ep.get("index").getAsInt()));
        return m;
    }

    private static JsonObject bulkItem(int count, JsonObject b, boolean all) {
        JsonObject item = new JsonObject();
        item.addProperty("chapterCount", count);
        item.addProperty("coins", count * b.get("price").getAsInt());
        item.addProperty("all", all);
        return item;
    }

    /** The other dramas but those named, those sharing most labels with bookId first, then by plays. */
    private List<JsonObject> others(String bookId, List<String> exclude) {
        JsonArray labels = books.containsKey(bookId) ? books.get(bookId).getAsJsonArray("labels") : new JsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : sortedBooks("playCount")) {
            if (!b.get("bookId").getAsString().equals(bookId) && !exclude.contains(b.get("bookId").getAsString())) out.add(b);
        }
        out.sort(Comparator.comparingInt((JsonObject b) -> {
            int shared = 0;
            for (JsonElement l : b.getAsJsonArray("labels")) if (labels.contains(l)) shared++;
            return -shared;
        }));
        return out;
    }

    private JsonArray items(List<JsonObject> list, User user) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list) out.add(bookItem(b, user));
        return out;
    }

    /** The byte size of an episode's generated video at a quality (all its segments). */
    private long videoSize(JsonObject ep, int quality) {
        return videoSizes.computeIfAbsent(ep.get("id").getAsString() + "/" + quality, key -> {
            long size = 0;
            int seconds = seconds(ep);
            for (int n = 0; n * SEGMENT < seconds; n++) {
                size += segment(ep.get("id").getAsString().hashCode(), quality, n, Math.min(SEGMENT, seconds - n * SEGMENT)).length;
            }
            return size;
        });
    }

    private JsonObject userInfo(User u) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", u.uid);
        info.addProperty("token", u.token);
        info.addProperty("nickname", u.nickname);
        info.addProperty("email", u.email);
        info.addProperty("role", u.bindId == null ? "guest" : "user");
        info.addProperty("member", false);
        return info;
    }

    private static JsonObject balance(User u) {
        JsonObject b = new JsonObject();
        b.addProperty("coins", u.coins);
        b.addProperty("bonus", u.bonus);
        b.add("payHistory", payHistory(u));
        return b;
    }

    /** PayHistoryModel: every credited order counts as a recharge (the stand-in sells no subscriptions). */
    private static JsonObject payHistory(User u) {
        int paid = 0;
        for (JsonObject o : u.orders.values()) if ("PAID".equals(o.get("status").getAsString())) paid++;
        JsonObject h = new JsonObject();
        h.addProperty("rechargeCount", paid);
        h.addProperty("subscriptionCount", 0);
        h.addProperty("topupCount", paid);
        return h;
    }

    private static void grant(User u, int bonus, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("bonus", bonus);
        row.addProperty("desc", desc);
        row.addProperty("ctime", time(System.currentTimeMillis()));
        u.grants.add(row);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    private JsonObject book(String bookId) {
        JsonObject b = books.get(bookId);
        if (b == null) throw new Failure(404, "no such book: " + bookId);
        return b;
    }

    private JsonObject episode(long id) {
        JsonObject ep = episodes.get(id);
        if (ep == null) throw new Failure(404, "no such episode: " + id);
        return ep;
    }

    /** Any user's order by its number, or null. */
    private JsonObject order(String orderNum) {
        for (User u : usersByToken.values()) if (u.orders.containsKey(orderNum)) return u.orders.get(orderNum);
        return null;
    }

    private JsonObject product(String productId) {
        return productBy("productId", productId);
    }

    private JsonObject productById(String id) {
        return productBy("id", id);
    }

    /** A coin pack or subscription whose field key is value. */
    private JsonObject productBy(String key, String value) {
        for (String list : new String[]{"rechargeProducts", "memberProducts"}) {
            for (JsonElement p : data.getAsJsonArray(list)) if (str(p.getAsJsonObject(), key).equals(value)) return p.getAsJsonObject();
        }
        throw new Failure(404, "no such product: " + value);
    }

    private List<JsonObject> sortedBooks(String field) {
        List<JsonObject> list = new ArrayList<>(books.values());
        list.sort(Comparator.comparingLong((JsonObject b) -> b.get(field).getAsLong()).reversed());
        return list;
    }

    private JsonObject bookItem(JsonObject b, User user) {
        JsonObject item = new JsonObject();
        String bookId = b.get("bookId").getAsString();
        for (String key : new String[]{"bookId", "bookName", "introduction", "labels", "actors"}) item.add(key, b.get(key));
        item.addProperty("id", bookId);
        item.addProperty("cover", requestBase + "covers/" + bookId + ".png");
        item.addProperty("chapterCount", b.getAsJsonArray("episodes").size());
        item.addProperty("playCount", b.get("playCount").getAsLong());
        item.addProperty("inLibrary", user != null && user.shelf.contains(bookId));
        for (Map.Entry<String, JsonElement> flag : data.getAsJsonObject("bookFlags").entrySet()) item.add(flag.getKey(), flag.getValue());
        return item;
    }

    /** ForYouModel.Recomment: the book, its first episode and the one after it. */
    private JsonObject feedItem(JsonObject b, User user) {
        JsonObject item = new JsonObject();
        JsonArray eps = b.getAsJsonArray("episodes");
        JsonObject book = bookItem(b, user);
        item.add("book", book);
        item.add("chapter", chapter(eps.get(0).getAsJsonObject(), b, user));
        if (eps.size() > 1) item.add("nextChapter", chapter(eps.get(1).getAsJsonObject(), b, user));
        item.add("inLibrary", book.get("inLibrary"));
        item.add("isPraise", item.getAsJsonObject("chapter").get("praise"));
        // How many users follow the book and like its first episode.
        int followers = 0, likes = 0;
        for (User u : usersByToken.values()) {
            if (u.shelf.contains(book.get("bookId").getAsString())) followers++;
            if (u.likes.containsKey(eps.get(0).getAsJsonObject().get("id").getAsLong())) likes++;
        }
        item.addProperty("inLibraryNum", followers);
        item.addProperty("inLibraryNumDisplay", String.valueOf(followers));
        item.addProperty("praiseCount", likes);
        item.addProperty("praiseCountDisplay", String.valueOf(likes));
        // How many users liked the episode and keep the book on their shelf.
        long first = eps.get(0).getAsJsonObject().get("id").getAsLong();
        int praises = 0;
        int shelved = 0;
        for (User u : new LinkedHashSet<>(usersByToken.values())) {
            if (u.likes.containsKey(first)) praises++;
            if (u.shelf.contains(b.get("bookId").getAsString())) shelved++;
        }
        item.addProperty("praiseCount", praises);
        item.addProperty("praiseCountDisplay", String.valueOf(praises));
        item.addProperty("inLibraryNum", shelved);
        item.addProperty("inLibraryNumDisplay", String.valueOf(shelved));
        return item;
    }

    private boolean isOpen(JsonObject ep, JsonObject b, User user) {
        return ep.get("index").getAsInt() < b.get("freeEpisodes").getAsInt()
                || user != null && user.unlocked.contains(ep.get("id").getAsLong());
    }

    private JsonObject chapter(JsonObject ep, JsonObject b, User user) {
        JsonObject c = new JsonObject();
        long id = ep.get("id").getAsLong();
        int index = ep.get("index").getAsInt();
        JsonArray eps = b.getAsJsonArray("episodes");
        c.addProperty("id", id);
        c.addProperty("bookId", b.get("bookId").getAsString());
        c.addProperty("index", index);
        c.addProperty("chapterName", ep.get("name").getAsString());
        // The app takes an episode's length in seconds; the data gives it as mm:ss.
        c.addProperty("playTime", String.valueOf(seconds(ep)));
        c.addProperty("price", index < b.get("freeEpisodes").getAsInt() ? 0 : b.get("price").getAsInt());
        c.addProperty("charged", isOpen(ep, b, user));
        c.addProperty("praise", user != null && user.likes.containsKey(id));
        c.addProperty("prevChapterId", index > 0 ? eps.get(index - 1).getAsJsonObject().get("id").getAsInt() : 0);
        c.addProperty("nextChapterId", index + 1 < eps.size() ? eps.get(index + 1).getAsJsonObject().get("id").getAsInt() : 0);
        c.addProperty("image", requestBase + "covers/" + b.get("bookId").getAsString() + ".png");
        if (isOpen(ep, b, user)) {
            c.addProperty("cdn", requestBase + "videos/" + id + ".m3u8");
            JsonObject cdn = new JsonObject();
            cdn.addProperty("cdnDomain", requestBase);
            cdn.addProperty("videoPath", "videos/" + id + ".m3u8");
            JsonArray cdnList = new JsonArray();
            cdnList.add(cdn);
            c.add("cdnList", cdnList);
        }
        return c;
    }

    private JsonObject storeHome(String channelId, int pageNo, User user) {
        JsonArray sections = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("channels")) {
            JsonObject ch = c.getAsJsonObject();
            boolean wanted = channelId.isEmpty() ? sections.size() == 0 && pageNo == 1
                    : ch.get("channelId").getAsString().equals(channelId) && pageNo == 1;
            if (!wanted) continue;
            if (ch.get("channelType").getAsInt() == 3) return ranking(ch.get("channelId").getAsString(), 0, user);
            for (JsonElement s : ch.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                for (JsonElement id : section.remove("bookIds").getAsJsonArray()) {
                    JsonObject item = bookItem(book(id.getAsString()), user);
                    // A banner's item opens what its action type says (a drama: action is its id).
                    if (section.has("actionType")) {
                        item.add("actionType", section.get("actionType"));
                        item.add("action", item.get("bookId"));
                        item.add("image", item.get("cover"));
                        item.add("name", item.get("bookName"));
                    }
                    items.add(item);
                }
                section.addProperty("channelId", ch.get("channelId").getAsString());
                section.add("items", items);
                sections.add(section);
            }
        }
        JsonObject model = new JsonObject();
        model.add("records", sections);
        return model;
    }

    /**
     * A ranking channel's list: the rank of rankType (the data's first when none), its dramas in the rank's order,
     * each tagged with the rank's label type, and the rank tabs (rankConfig).
     */
    private JsonObject ranking(String channelId, int rankType, User user) {
        JsonArray ranks = data.getAsJsonArray("ranks");
        JsonObject rank = ranks.get(0).getAsJsonObject();
        for (JsonElement r : ranks) if (r.getAsJsonObject().get("rankType").getAsInt() == rankType) rank = r.getAsJsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject b : sortedBooks(rank.get("sortBy").getAsString())) {
            JsonObject item = bookItem(b, user);
            item.add("rankLabelType", rank.get("labelType"));
            items.add(item);
        }
        JsonObject config = new JsonObject();
        config.add("curRankType", rank.get("rankType"));
        config.add("rankLabelConfigs", ranks);
        JsonObject section = new JsonObject();
        section.add("name", rank.get("title"));
        section.addProperty("style", "RANK");
        section.addProperty("channelId", channelId);
        section.add("rankType", rank.get("rankType"));
        section.add("rankConfig", config);
        section.add("items", items);
        JsonArray records = new JsonArray();
        records.add(section);
        JsonObject model = new JsonObject();
        model.add("records", records);
        return model;
    }

    /** The matching dramas a page at a time; on the first page the actors whose names hold the keyword (type 2). */
    private JsonObject search(String keyword, JsonObject q, User user) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : sortedBooks("playCount")) {
            String text = (b.get("bookName").getAsString() + " " + b.get("introduction").getAsString() + " "
                    + b.get("labels") + " " + b.get("actors")).toLowerCase(Locale.ROOT);
            if (!k.isEmpty() && text.contains(k)) found.add(b);
        }
        JsonObject model = new JsonObject();
        model.add("resultInfo", page(found, q, user));
        JsonArray actors = new JsonArray();
        List<String> names = names("actors");
        for (int i = 0; i < names.size(); i++) {
            if (!k.isEmpty() && names.get(i).toLowerCase(Locale.ROOT).contains(k) && page(q) == 1) actors.add(entity(2, i, names.get(i), count("actors", names.get(i))));
        }
        model.add("otherSearchResults", actors);
        return model;
    }

    private static int page(JsonObject q) {
        return q.has("pageNo") ? Math.max(1, q.get("pageNo").getAsInt()) : 1;
    }

    /** SearchResultInfo: page pageNo (pageSize a page) of the dramas, each a RecordsBean with its clickable labels. */
    private JsonObject page(List<JsonObject> found, JsonObject q, User user) {
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 20;
        JsonArray records = new JsonArray();
        for (JsonObject b : found.subList(Math.min(found.size(), (page(q) - 1) * size), Math.min(found.size(), page(q) * size))) {
            JsonObject row = bookItem(b, user);
            row.addProperty("actorsName", String.join(", ", names(b, "actors")));
            row.addProperty("clickableTags", true);
            JsonArray labels = new JsonArray();
            for (String label : names(b, "labels")) {
                JsonObject info = new JsonObject();
                info.addProperty("labelId", names("labels").indexOf(label) + 1);
                info.addProperty("labelName", label);
                labels.add(info);
            }
            row.add("labelInfos", labels);
            records.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("records", records);
        info.addProperty("current", page(q));
        info.addProperty("pages", (found.size() + size - 1) / size);
        info.addProperty("size", records.size());
        info.addProperty("total", found.size());
        return info;
    }

    /** The labels or actors of all dramas, in order of first use; an entity's id is its place in this list plus one. */
    private List<String> names(String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject b : books.values()) for (String name : names(b, key)) if (!out.contains(name)) out.add(name);
        return out;
    }

    /** The labels or actors as id and name rows (the interest guide's tags). */
    private JsonArray entities(String key) {
        JsonArray out = new JsonArray();
        List<String> names = names(key);
        for (int i = 0; i < names.size(); i++) {
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(i + 1));
            e.addProperty("name", names.get(i));
            out.add(e);
        }
        return out;
    }

    private static List<String> names(JsonObject b, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private int count(String key, String name) {
        int n = 0;
        for (JsonObject b : books.values()) if (names(b, key).contains(name)) n++;
        return n;
    }

    private static boolean shares(JsonObject b, List<String> labels) {
        for (String label : names(b, "labels")) if (labels.contains(label)) return true;
        return false;
    }

    /** A label (type 1) or actor (type 2) row: id, name, and for an actor a placeholder portrait and its drama count. */
    private JsonObject entity(int type, int index, String name, int dramas) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("entityId", String.valueOf(index + 1));
        e.addProperty("labelId", index + 1);
        e.addProperty("displayName", name);
        if (type == 2) {
            e.addProperty("image", requestBase + "covers/actor-" + (index + 1) + ".png");
            e.addProperty("series", dramas + (dramas == 1 ? " drama" : " dramas"));
            e.addProperty("introduction", name + " stars in " + e.get("series").getAsString() + ".");
        }
        return e;
    }

    /** A "you might like" section of the most watched dramas (search's page before a search). */
    private JsonObject recommendSection(User user) {
        JsonObject section = new JsonObject();
        section.addProperty("name", "You might like");
        section.addProperty("style", "RECOMMEND");
        section.add("items", items(sortedBooks("playCount"), user));
        return section;
    }

    private JsonObject chapterList(JsonObject b, User user) {
        JsonArray list = new JsonArray();
        for (JsonElement ep : b.getAsJsonArray("episodes")) list.add(chapter(ep.getAsJsonObject(), b, user));
        JsonObject info = new JsonObject();
        info.add("list", list);
        info.add("book", bookItem(b, user));
        return info;
    }

    /**
     * Returns the asked episodes that are free or already unlocked. A locked one is unlocked when
     * autoPay or confirmPay is set and coins plus bonus cover its price (bonus spent first), its
     * order then telling the price and the balance left; otherwise the answer stops there, listing
     * it, with needOrder and its order (price and balance).
     */
    private JsonObject loadChapters(User user, JsonObject b, JsonObject q) {
        boolean pay = q.has("autoPay") && q.get("autoPay").getAsBoolean() || q.has("confirmPay") && q.get("confirmPay").getAsBoolean();
        JsonObject info = new JsonObject();
        JsonArray list = new JsonArray();
        info.addProperty("needOrder", false);
        for (String idText : strings(q, "chapterIds")) {
            JsonObject ep = episode(Long.parseLong(idText));
            if (!ep.get("bookId").getAsString().equals(b.get("bookId").getAsString())) throw new Failure(400, "episode of another book: " + idText);
            // A drama whose data offers ad unlocks: a watched ad (viewAd) counts, enough of them unlock the episode.
            JsonObject ad = b.has("adUnlock") ? b.getAsJsonObject("adUnlock").deepCopy() : null;
            long id = ep.get("id").getAsLong();
            if (ad != null && !isOpen(ep, b, user) && q.has("viewAd") && q.get("viewAd").getAsBoolean()) {
                user.adsViewed.merge(id, 1, Integer::sum);
                if (user.adsViewed.get(id) >= ad.get("adNumUnlock").getAsInt()) user.unlocked.add(id);
            }
            if (!isOpen(ep, b, user)) {
                int price = b.get("price").getAsInt();
                JsonObject order = new JsonObject();
                if (ad != null) {
                    ad.addProperty("viewedAdNum", user.adsViewed.getOrDefault(id, 0));
                    order.addProperty("adUnlock", true);
                    order.add("adConfResponse", ad);
                }
                order.addProperty("amountTotal", price);
                info.addProperty("unit", "CHAPTER");
                info.add("orderInfo", order);
                if (!pay || user.coins + user.bonus < price) {
                    order.addProperty("coins", user.coins);
                    order.addProperty("bonus", user.bonus);
                    info.addProperty("needOrder", true);
                    info.add("indexChapter", chapter(ep, b, user));
                    list.add(chapter(ep, b, user));
                    break;
                }
                unlock(user, b, ep);
                order.addProperty("coins", user.coins);
                order.addProperty("bonus", user.bonus);
            }
            list.add(chapter(ep, b, user));
        }
        info.add("list", list);
        info.addProperty("consumptionUnLock", pay);
        return info;
    }

    private JsonObject shelfOrHistory(User user, boolean shelf) {
        JsonArray list = new JsonArray();
        if (shelf) {
            for (String id : user.shelf) list.add(bookItem(book(id), user));
        } else {
            List<JsonObject> recent = new ArrayList<>(user.history.values());
            for (int i = recent.size() - 1; i >= 0; i--) list.add(recent.get(i));
        }
        JsonObject model = records(list);
        model.add("books", list);
        return model;
    }

    private JsonObject likes(User user, User viewer) {
        JsonArray list = new JsonArray();
        List<Map.Entry<Long, Long>> liked = new ArrayList<>(user.likes.entrySet());
        for (int i = liked.size() - 1; i >= 0; i--) {
            JsonObject ep = episode(liked.get(i).getKey());
            JsonObject b = book(ep.get("bookId").getAsString());
            JsonObject like = bookItem(b, viewer);
            like.add("chapter", chapter(ep, b, viewer));
            // LikeModel: id and index are the liked episode's.
            like.add("id", ep.get("id"));
            like.add("index", ep.get("index"));
            like.addProperty("likeTime", liked.get(i).getValue());
            list.add(like);
        }
        JsonObject model = new JsonObject();
        model.add("list", list);
        model.addProperty("hasMore", false);
        model.addProperty("nextLikeTime", 0);
        return model;
    }

    /**
     * Credits the order named by orderId once, if it is this user's and the Play purchase sent with
     * it (resultInfo, dataSignature) is a purchased one for the order's product with a token.
     * 5033: already credited.
     */
    private JsonObject notifyPaid(User user, JsonObject q) {
        JsonObject order = user.orders.get(str(q, "orderId"));
        if (order == null) throw new Failure(404, "no such order");
        if (!"PENDING".equals(order.get("status").getAsString())) throw new Failure(5033, "order already credited");
        JsonElement purchase = JsonParser.parseString(str(q, "resultInfo").isEmpty() ? "null" : str(q, "resultInfo"));
        if (!purchase.isJsonObject() || str(q, "dataSignature").isEmpty()
                || !str(purchase.getAsJsonObject(), "productId").equals(order.get("sku").getAsString())
                || !str(purchase.getAsJsonObject(), "purchaseState").equals("0")
                || str(purchase.getAsJsonObject(), "purchaseToken").isEmpty()) {
            throw new Failure(403, "purchase not verified");
        }
        JsonObject product = product(order.get("sku").getAsString());
        order.addProperty("status", "PAID");
        order.addProperty("time", System.currentTimeMillis());
        user.coins += product.get("coins").getAsInt();
        user.bonus += product.get("bonus").getAsInt();
        if (product.get("bonus").getAsInt() > 0) grant(user, product.get("bonus").getAsInt(), "Top-up bonus");
        JsonObject result = new JsonObject();
        result.addProperty("result", "1");
        result.addProperty("orderId", order.get("orderNum").getAsString());
        result.addProperty("productId", product.get("productId").getAsString());
        result.addProperty("price", product.get("price").getAsString());
        result.addProperty("thisTimeSum", product.get("coins").getAsInt());
        result.addProperty("thisTimeVouchersSum", product.get("bonus").getAsInt());
        result.addProperty("remainSum", user.coins);
        result.addProperty("allVoucher", user.bonus);
        return result;
    }

    private static JsonObject records(JsonArray list) {
        JsonObject model = new JsonObject();
        model.add("records", list);
        model.addProperty("current", 1);
        model.addProperty("pages", 1);
        model.addProperty("total", list.size());
        return model;
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> strings(JsonObject q, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = q.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
        }
        return out;
    }

    /**
     * The answers that are files, not the JSON envelope: [content type, bytes or text], or null for
     * an API route. An episode's HLS playlist (videos/ID.m3u8, q the quality) with its MPEG-TS
     * segments (videos/ID/N.ts), a solid placeholder PNG under covers/, the plain pages of the data,
     * and the event-log uploads (kept). A missing one is text/plain (sent as 404).
     */
    private Object[] file(String route, String query, String body) {
        String q = query != null && query.matches(".*\\bq=\\d+p.*") ? query.replaceAll(".*\\bq=(\\d+)p.*", "$1") : "720";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("videos/(\\d+)(\\.m3u8|/(\\d+)\\.ts)").matcher(route);
        if (m.matches() && episodes.containsKey(Long.parseLong(m.group(1)))) {
            int seconds = seconds(episodes.get(Long.parseLong(m.group(1))));
            int segments = (seconds + SEGMENT - 1) / SEGMENT;
            if (m.group(3) != null) {
                int n = Integer.parseInt(m.group(3));
                return n < segments ? new Object[]{"video/mp2t", segment(m.group(1).hashCode(), Integer.parseInt(q), n,
                        Math.min(SEGMENT, seconds - n * SEGMENT))} : null;
            }
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                    + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int n = 0; n < segments; n++) {
                list.append("#EXTINF:").append(Math.min(SEGMENT, seconds - n * SEGMENT)).append(".0,\n")
                        .append(m.group(1)).append('/').append(n).append(".ts?q=").append(q).append("p\n");
            }
            return new Object[]{"application/vnd.apple.mpegurl", list.append("#EXT-X-ENDLIST\n")};
        }
        if (route.startsWith("covers/") && route.endsWith(".png")) return new Object[]{"image/png", png(90, 120, route.hashCode())};
        if (route.endsWith(".php")) {
            logs.add(route + " " + body);
            return new Object[]{"application/json", "{\"status\":0}"};
        }
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(route);
        m = java.util.regex.Pattern.compile("(share|pay)/(\\w+)\\.html").matcher(route);
        if (m.matches() && (m.group(1).equals("share") ? books.containsKey(m.group(2)) : order(m.group(2)) != null)) {
            // A drama's share page, or the web pay page of an order.
            JsonObject b = books.get(m.group(2)), o = order(m.group(2));
            page = new JsonObject();
            page.addProperty("title", b != null ? str(b, "bookName") : "Pay " + str(o, "price"));
            page.addProperty("text", b != null ? str(b, "introduction") : str(o, "title") + ", order " + m.group(2));
        }
        if (page != null) {
            return new Object[]{"text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + str(page, "title") + "</title></head><body><h1>" + str(page, "title") + "</h1><p>" + str(page, "text") + "</p></body></html>"};
        }
        return route.matches("(videos|covers)/.*|.*\\.html") ? new Object[]{"text/plain", "not found: /" + route} : null;
    }

    /** Seconds and frames per second of the generated video; an episode is cut in segments of SEGMENT seconds. */
    static final int SEGMENT = 10, FPS = 2;

    private static int seconds(JsonObject ep) {
        String[] length = ep.get("playTime").getAsString().split(":");
        return Integer.parseInt(length[0]) * 60 + Integer.parseInt(length[1]);
    }

    /** A solid colour (for a seed), as 0xRRGGBB: mid tones under which white text stays readable. */
    private static int colour(int seed) {
        return java.awt.Color.HSBtoRGB((seed & 0xFFFF) / 65536f, 0.5f, 0.55f) & 0xFFFFFF;
    }

    /** A w x h PNG of one solid colour. */
    static byte[] png(int w, int h, int seed) {
        int rgb = colour(seed);
        byte[] rows = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (1 + 3 * w);
            rows[i] = (byte) (x == 0 ? 0 : rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] packed = new byte[rows.length + 64];
        packed = java.util.Arrays.copyOf(packed, deflater.deflate(packed));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", packed);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] content) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(content.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(content);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Writes an H.264 NAL unit bit by bit: fixed-width and Exp-Golomb fields, then the trailing bits and emulation prevention. */
    static final class Bits {
        private final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        private int cur, n;

        Bits u(int bits, long v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = cur << 1 | (int) (v >> i & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits align() {
            while (n != 0) u(1, 0);
            return this;
        }

        byte[] nal(int header) {
            byte[] rbsp = u(1, 1).align().out.toByteArray();
            java.io.ByteArrayOutputStream nal = new java.io.ByteArrayOutputStream();
            nal.writeBytes(new byte[]{0, 0, 0, 1, (byte) header});
            int zeros = 0;
            for (byte b : rbsp) {
                if (zeros == 2 && (b & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }

    /**
     * Segment n of a solid-colour H.264 video (baseline, 2 frames a second) in MPEG-TS, seconds long: a picture
     * of 9:16 whose size grows with the quality (height in lines), an IDR frame of PCM macroblocks,
     * then P frames that skip every macroblock. Timestamps run on from the segments before.
     */
    static byte[] segment(int seed, int quality, int n, int seconds) {
        int mbW = Math.max(2, quality / 135), mbH = mbW * 16 / 9, rgb = colour(seed);
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        int y = 16 + (66 * r + 129 * g + 25 * b) / 256, cb = 128 + (-38 * r - 74 * g + 112 * b) / 256, cr = 128 + (112 * r - 94 * g - 18 * b) / 256;
        java.io.ByteArrayOutputStream ts = new java.io.ByteArrayOutputStream();
        int[] counters = new int[0x1001];
        packets(ts, counters, 0, psi(new byte[]{0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xF0, 0}));
        packets(ts, counters, 0x1000, psi(new byte[]{2, (byte) 0xB0, 18, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xE1, 0, (byte) 0xF0, 0,
                0x1B, (byte) 0xE1, 0, (byte) 0xF0, 0}));
        for (int f = 0; f < seconds * FPS; f++) {
            java.io.ByteArrayOutputStream au = new java.io.ByteArrayOutputStream();
            au.writeBytes(new byte[]{0, 0, 0, 1, 9, (byte) 0xF0});
            if (f == 0) {
                au.writeBytes(new Bits().u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(mbW - 1).ue(mbH - 1)
                        .u(1, 1).u(1, 1).u(1, 0).u(1, 0).nal(0x67));
                au.writeBytes(new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).ue(0).ue(0).ue(0)
                        .u(1, 1).u(1, 0).u(1, 0).nal(0x68));
                Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(n & 0xFFFF).u(1, 0).u(1, 0).ue(0).ue(1);
                for (int mb = 0; mb < mbW * mbH; mb++) {
                    slice.ue(25).align();
                    for (int i = 0; i < 384; i++) slice.u(8, i < 256 ? y : i < 320 ? cb : cr);
                }
                au.writeBytes(slice.nal(0x65));
            } else {
                au.writeBytes(new Bits().ue(0).ue(5).ue(0).u(4, f % 16).u(1, 0).u(1, 0).u(1, 0).ue(0).ue(1).ue(mbW * mbH).nal(0x41));
            }
            // The last frame ends with a delimiter, so a reader that closes a frame at the next one closes it too.
            if (f == seconds * FPS - 1) au.writeBytes(new byte[]{0, 0, 0, 1, 9, (byte) 0xF0});
            long pts = 90000L * (n * SEGMENT * FPS + f) / FPS + 9000;
            byte[] es = au.toByteArray();
            java.nio.ByteBuffer pes = java.nio.ByteBuffer.allocate(14 + es.length).put(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0,
                    (byte) 0x80, (byte) 0x80, 5, (byte) (0x21 | pts >> 29 & 0x0E), (byte) (pts >> 22), (byte) (pts >> 14 | 1),
                    (byte) (pts >> 7), (byte) (pts << 1 | 1)}).put(es);
            packets(ts, counters, 0x100, pes.array());
        }
        return ts.toByteArray();
    }

    /** A PSI section behind its pointer field, with its MPEG-2 CRC. */
    private static byte[] psi(byte[] section) {
        int crc = -1;
        for (byte b : section) {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        return java.nio.ByteBuffer.allocate(section.length + 5).put((byte) 0).put(section).putInt(crc).array();
    }

    /** Cuts payload into 188-byte transport packets of pid, the last filled out by adaptation-field stuffing. */
    private static void packets(java.io.ByteArrayOutputStream ts, int[] counters, int pid, byte[] payload) {
        for (int off = 0; off < payload.length; ) {
            int len = Math.min(184, payload.length - off);
            byte[] p = new byte[188];
            java.util.Arrays.fill(p, (byte) 0xFF);
            p[0] = 0x47;
            p[1] = (byte) ((off == 0 ? 0x40 : 0) | pid >> 8);
            p[2] = (byte) pid;
            p[3] = (byte) ((len == 184 ? 0x10 : 0x30) | counters[pid]++ & 15);
            if (len < 184) {
                p[4] = (byte) (183 - len);
                if (len < 183) p[5] = 0;
            }
            System.arraycopy(payload, off, p, 188 - len, len);
            ts.writeBytes(p);
            off += len;
        }
    }
}
