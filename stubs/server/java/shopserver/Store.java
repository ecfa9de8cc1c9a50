/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * All state of the shop server stand-in, in memory. The catalogue (categories, goods with their
 * attributes and SKUs, comments, shops, storehouses, regions, coupons, activities, cms pages, the
 * current version) is read from seed.json at start; users, tokens, SMS codes, addresses, cart
 * lines, uploads and feedback are made by requests. ShopServer runs every request while holding
 * this object's lock, so routes read and change it without further locking.
 *
 * New state for a new area goes here as a field (runtime lists use the ids of nextId), new seed
 * data as a field of Seed plus a line in the constructor.
 */
public class Store {

    public static final String SEED_RESOURCE = "/shopserver/seed.json";

    /** How long an access token is accepted. Tests may shorten it. */
    public long tokenTtlMillis = 2L * 60 * 60 * 1000;
    /** How long after issue an (expired) token can still be refreshed by auth/refresh. */
    public long refreshTtlMillis = 14L * 24 * 60 * 60 * 1000;
    /** How long an SMS code is accepted after it was sent. */
    public long smsTtlMillis = 10L * 60 * 1000;
    /** How long after a code is sent no new one of its type goes to the same mobile. */
    public long smsResendMillis = 60L * 1000;
    /** Source of "now" for every time the server computes. Tests may fix it. */
    public Clock clock = Clock.systemDefaultZone();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> sequences = new HashMap<>();
    /** When the store was made: coupon validity and activity windows count from this day. */
    public final long startedAt;

    // ---- catalogue, from the seed ----
    public final Version version;
    /** Top categories of both shops (cat_type 0 goods shop, 1 score shop) with their children. */
    public final List<Category> categories;
    public final Map<Integer, Category> categoryById = new LinkedHashMap<>();
    public final List<Goods> goods;
    public final Map<Integer, Goods> goodsById = new LinkedHashMap<>();
    public final Map<Integer, Sku> skuById = new LinkedHashMap<>();
    public final List<Tag> tags;
    public final List<Comment> comments;
    public final List<Shop> shops;
    public final List<Storehouse> storehouses;
    public final List<Province> provinces;
    public final List<Coupon> coupons;
    public final Flash flash;
    public final List<GroupActivity> groups;
    public final List<BargainActivity> bargains;
    public final Cms cms;

    // ---- made by requests ----
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    /** Last code sent per mobile and sms_type ("login"/"register"), key mobile + "/" + type. */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    /** Uploaded files by the name they are served under (/uploads/<name>). */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public final List<Suggestion> suggestions = new ArrayList<>();
    /** Files served under the server root by their path, e.g. the signed app package at the version's and_url (Downloads). */
    public final Map<String, byte[]> downloads = new HashMap<>();
    /** The shop's release key (a PKCS12 file made on first use) that signs its app packages. */
    public java.io.File releaseKeyStore;
    public final List<Device> devices = new ArrayList<>();
    // member, message and activity state (MemberRoutes, MessageRoutes, ActivityRoutes)
    public final List<UserCoupon> userCoupons = new ArrayList<>();
    /** The score ledger of all users (addScore). */
    public final List<ScoreRecord> scoreRecords = new ArrayList<>();
    public final List<SignIn> signIns = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** Users bound to shops (shop/bind). */
    public final List<ShopUser> shopUsers = new ArrayList<>();
    /** Shop chosen for the rebates of a bought line (rebate/bindshop): order_detail_id to shop_id. */
    public final Map<Integer, Integer> rebateShops = new HashMap<>();
    /** Rebate codes a shop has taken (no app endpoint takes one; rebate/history lists them). */
    public final List<RebateUse> rebateUses = new ArrayList<>();
    public final List<GroupJoin> groupJoins = new ArrayList<>();
    public final List<BargainOpen> bargainOpens = new ArrayList<>();
    // order state (OrderRoutes); OrderRoutes.settle(store) applies the changes time brings
    // (unpaid orders expire, paid orders are shipped) and runs before every order route
    public final List<Order> orders = new ArrayList<>();
    /** After-sale applications (user/order/applyback), oldest first. */
    public final List<BackOrder> backOrders = new ArrayList<>();
    /** How long after it is paid an order is shipped by its storehouse. Tests may shorten it. */
    public long shipAfterMillis = 60L * 1000;

    /** Reads seed.json from the class path. */
    public static Store load() {
        InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IllegalStateException(SEED_RESOURCE + " is not on the class path");
        }
        try {
            return load(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static Store load(InputStream in) {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        return new Store(Json.GSON.fromJson(reader, Seed.class));
    }

    public Store(Seed seed) {
        startedAt = clock.millis();
        version = seed.version;
        categories = seed.categories;
        for (Category top : categories) {
            indexCategory(top, 0, 1, top.cat_type);
        }
        tags = seed.tags;
        goods = seed.goods;
        int attrId = 0;
        int valueId = 0;
        for (Goods g : goods) {
            goodsById.put(g.goods_id, g);
            category(g.goods_cat_id);
            for (Attr attr : g.attrs) {
                attr.goods_attr_id = ++attrId;
                attr.valueIds = new ArrayList<>();
                for (int i = 0; i < attr.values.size(); i++) {
                    attr.valueIds.add(++valueId);
                }
            }
            for (Sku sku : g.skus) {
                sku.goods_id = g.goods_id;
                sku.priceCents = Json.cents(sku.price);
                if (sku.use_score == null) {
                    sku.use_score = g.use_score;
                }
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < sku.values.size(); i++) {
                    Attr attr = g.attrs.get(i);
                    int at = attr.values.indexOf(sku.values.get(i));
                    if (at < 0) {
                        throw new IllegalStateException("goods " + g.goods_id + " sku " + sku.goods_sku_id
                                + ": value " + sku.values.get(i) + " is not a value of " + attr.name);
                    }
                    ids.add(String.valueOf(attr.valueIds.get(at)));
                }
                sku.attr_value_ids = String.join(",", ids);
                sku.attr_values = String.join(",", sku.values);
                sku.attr_values_md5 = md5(sku.attr_values);
                skuById.put(sku.goods_sku_id, sku);
            }
        }
        comments = seed.comments;
        for (Comment c : comments) {
            c.comment_id = nextId("comment");
        }
        shops = seed.shops;
        storehouses = seed.storehouses;
        provinces = seed.provinces;
        coupons = seed.coupons;
        for (Coupon c : coupons) {
            if (c.quantity == null) {
                c.quantity = c.issue_number;
            }
            c.use_start_at = format(dayStart(startedAt));
            c.use_end_at = format(dayStart(startedAt) + c.use_days * DAY - 1000);
        }
        flash = seed.flash;
        for (FlashActivity a : flash.activities) {
            a.priceCents = Json.cents(a.price);
            sku(a.goods_sku_id);
        }
        groups = seed.groups;
        for (GroupActivity a : groups) {
            a.priceCents = Json.cents(a.price);
            a.sell_start_at = format(dayStart(startedAt));
            a.sell_end_at = format(dayStart(startedAt) + a.days * DAY - 1000);
            sku(a.goods_sku_id);
        }
        bargains = seed.bargains;
        for (BargainActivity a : bargains) {
            a.priceCents = Json.cents(a.price);
            a.sell_start_at = format(dayStart(startedAt));
            a.sell_end_at = format(dayStart(startedAt) + a.days * DAY - 1000);
            sku(a.goods_sku_id);
        }
        cms = seed.cms;
    }

    private void indexCategory(Category c, int parentId, int level, int catType) {
        c.parent_id = parentId;
        c.level = level;
        c.cat_type = catType;
        categoryById.put(c.goods_cat_id, c);
        for (Category child : c.children) {
            indexCategory(child, c.goods_cat_id, level + 1, catType);
        }
    }

    // ---- ids, time, random ----

    /** The next id of a kind ("user", "address", "cart", ...), starting at 1. */
    public int nextId(String kind) {
        Integer last = sequences.get(kind);
        int next = last == null ? 1 : last + 1;
        sequences.put(kind, next);
        return next;
    }

    public static final long DAY = 24L * 60 * 60 * 1000;

    public long now() {
        return clock.millis();
    }

    /** "yyyy-MM-dd HH:mm:ss" in the server's time zone, the form every date of the app has. */
    public String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(clock.getZone()));
        return f.format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; returns -1 for other text. */
    public long parse(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(clock.getZone()));
        f.setLenient(false);
        try {
            return f.parse(text).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Midnight of the day that holds the given instant. */
    public long dayStart(long millis) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(clock.getZone()));
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Random decimal digits, e.g. for SMS codes. */
    public String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Random hex text, e.g. for tokens and file names. */
    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    /** Lower-case 32-digit MD5 of the UTF-8 text: the form of SkuBean.attr_values_md5. */
    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String sha256(String text) {
        return digest("SHA-256", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- look-ups that fail with the server's messages ----

    public Goods goods(int goodsId) {
        Goods g = goodsById.get(goodsId);
        if (g == null) {
            throw new ApiError("goods is not exist");
        }
        return g;
    }

    public Sku sku(int skuId) {
        Sku s = skuById.get(skuId);
        if (s == null) {
            throw new ApiError("goods sku is not exist");
        }
        return s;
    }

    public Category category(int catId) {
        Category c = categoryById.get(catId);
        if (c == null) {
            throw new ApiError("goods category is not exist");
        }
        return c;
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The user a token belongs to. A missing, unknown, logged-out, replaced or expired token fails
     * with "token is expired", the text the app turns into its login prompt; the token of a user
     * the shop has since removed fails with "user is not exist".
     */
    public User userByToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.revoked || now() >= t.expires_at) {
            throw new ApiError("token is expired");
        }
        User user = users.get(t.user_id);
        if (user == null) {
            throw new ApiError("user is not exist");
        }
        return user;
    }

    /** A new access token for the user. */
    public Token issueToken(User user) {
        Token t = new Token();
        t.access_token = hex(20);
        t.user_id = user.user_id;
        t.issued_at = now();
        t.expires_at = t.issued_at + tokenTtlMillis;
        t.refresh_until = t.issued_at + refreshTtlMillis;
        tokens.put(t.access_token, t);
        return t;
    }

    // ---- catalogue computations ----

    /** Ids of the category and all its ancestors, nearest first. */
    public List<Integer> categoryPath(int catId) {
        List<Integer> path = new ArrayList<>();
        Category c = categoryById.get(catId);
        while (c != null) {
            path.add(c.goods_cat_id);
            c = c.parent_id == 0 ? null : categoryById.get(c.parent_id);
        }
        return path;
    }

    /** Whether the goods sits in the category or below it. */
    public boolean inCategory(Goods g, int catId) {
        return categoryPath(g.goods_cat_id).contains(catId);
    }

    /** The lowest SKU price of the goods, in cents. */
    public long priceCents(Goods g) {
        long min = Long.MAX_VALUE;
        for (Sku s : g.skus) {
            min = Math.min(min, s.priceCents);
        }
        return g.skus.isEmpty() ? 0 : min;
    }

    /** The lowest SKU score price of the goods. */
    public int score(Goods g) {
        int min = Integer.MAX_VALUE;
        for (Sku s : g.skus) {
            min = Math.min(min, s.score);
        }
        return g.skus.isEmpty() ? 0 : min;
    }

    public int stock(Goods g) {
        int sum = 0;
        for (Sku s : g.skus) {
            sum += s.stock;
        }
        return sum;
    }

    public int sales(Goods g) {
        int sum = 0;
        for (Sku s : g.skus) {
            sum += s.sales;
        }
        return sum;
    }

    /** Whether the coupon can be claimed now: some left and inside its validity. */
    public boolean claimable(Coupon c) {
        long now = now();
        return c.quantity > 0 && now >= parse(c.use_start_at) && now <= parse(c.use_end_at);
    }

    /** Coupons for a goods category: those of the category, of an ancestor, or of all (0). */
    public List<Coupon> couponsFor(int goodsCatId) {
        List<Integer> path = categoryPath(goodsCatId);
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.goods_cat_id == 0 || path.contains(c.goods_cat_id)) {
                list.add(c);
            }
        }
        return list;
    }

    /** 1 when a claimable coupon applies to the goods, else 0 (GoodsBean.is_coupon). */
    public int isCoupon(Goods g) {
        for (Coupon c : couponsFor(g.goods_cat_id)) {
            if (claimable(c)) {
                return 1;
            }
        }
        return 0;
    }

    public List<Comment> commentsOf(int goodsId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.goods_id == goodsId) {
                list.add(c);
            }
        }
        return list;
    }

    public Province province(String provinceId) {
        for (Province p : provinces) {
            if (p.province_id.equals(provinceId)) {
                return p;
            }
        }
        return null;
    }

    public City city(String cityId) {
        for (Province p : provinces) {
            for (City c : p.cities) {
                if (c.city_id.equals(cityId)) {
                    return c;
                }
            }
        }
        return null;
    }

    public District district(String districtId) {
        for (Province p : provinces) {
            for (City c : p.cities) {
                for (District d : c.districts) {
                    if (d.district_id.equals(districtId)) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    public Storehouse storehouse(int storehouseId) {
        for (Storehouse s : storehouses) {
            if (s.storehouse_id == storehouseId) {
                return s;
            }
        }
        throw new ApiError("storehouse is not exist");
    }

    public Shop shop(int shopId) {
        for (Shop s : shops) {
            if (s.shop_id == shopId) {
                return s;
            }
        }
        throw new ApiError("shop is not exist");
    }

    /** The four flash sale slices of the day that holds the instant, in time order. */
    public List<FlashSlice> flashSlices(long millis) {
        long day = dayStart(millis);
        List<FlashSlice> slices = new ArrayList<>();
        for (String time : flash.time_slices) {
            String[] hm = time.split(":");
            long start = day + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60 * 1000;
            FlashSlice s = new FlashSlice();
            s.time = time;
            s.start = start;
            s.end = start + flash.slice_minutes * 60L * 1000;
            slices.add(s);
        }
        return slices;
    }

    /** The slice running now, or else the next one today, or else null. */
    public FlashSlice currentOrNextFlashSlice() {
        long now = now();
        for (FlashSlice s : flashSlices(now)) {
            if (now < s.end) {
                return s;
            }
        }
        return null;
    }

    public FlashActivity flashActivity(int id) {
        for (FlashActivity a : flash.activities) {
            if (a.activity_flash_id == id) {
                return a;
            }
        }
        throw new ApiError("activity is not exist");
    }

    public GroupActivity groupActivity(int id) {
        for (GroupActivity a : groups) {
            if (a.activity_group_id == id) {
                return a;
            }
        }
        throw new ApiError("activity is not exist");
    }

    public BargainActivity bargainActivity(int id) {
        for (BargainActivity a : bargains) {
            if (a.activity_bargain_id == id) {
                return a;
            }
        }
        throw new ApiError("activity is not exist");
    }

    /** A user's bargain; fails with "bargain is not exist" for another user's or an unknown id. */
    public BargainOpen bargainOpen(User user, int bargainOpenId) {
        for (BargainOpen o : bargainOpens) {
            if (o.bargain_open_id == bargainOpenId && o.user_id == user.user_id) {
                return o;
            }
        }
        throw new ApiError("bargain is not exist");
    }

    /** The price a bargain has reached: its start price less one step per help, at least the activity price. */
    public long bargainPriceCents(BargainOpen o) {
        BargainActivity a = bargainActivity(o.activity_bargain_id);
        int helps = Math.min(o.helped, a.help_num);
        long cut = a.help_num <= 0 ? 0 : (o.start_cents - a.priceCents) * helps / a.help_num;
        return Math.max(a.priceCents, o.start_cents - cut);
    }

    // ---- messages and score ----

    /**
     * Adds a message (type system, order, coupon or score) for the user, unless the user has
     * switched that type off; returns it, or null when switched off. orderId is 0 when the
     * message is not about an order.
     */
    public Message addMessage(User user, String type, String title, String content, int orderId) {
        Integer on = user.switches.get(type);
        if (on != null && on == 0) {
            return null;
        }
        Message m = new Message();
        m.app_message_record_id = nextId("message");
        m.user_id = user.user_id;
        m.type = type;
        m.msg_title = title;
        m.msg_content = content;
        m.order_id = orderId;
        m.created_at = format(now());
        messages.add(m);
        return m;
    }

    /**
     * Changes the user's score by change (negative spends), records it in the score ledger and
     * sends a score message with the reason.
     */
    public ScoreRecord addScore(User user, int change, String reason) {
        user.score += change;
        ScoreRecord r = new ScoreRecord();
        r.user_score_id = nextId("score");
        r.user_id = user.user_id;
        r.reason = reason;
        r.change_score = Math.abs(change);
        r.change_type = change >= 0 ? 1 : 0;
        r.time = format(now());
        scoreRecords.add(r);
        Message m = addMessage(user, "score", reason, reason, 0);
        if (m != null) {
            m.change_type = change >= 0 ? "+" : "-";
            m.change_score = String.valueOf(Math.abs(change));
        }
        return r;
    }

    // =====================================================================================
    // Model. Seeded classes have the seed.json keys as field names; transient fields are
    // worked out at load or kept at runtime and never read from the seed.
    // =====================================================================================

    /** The shape of seed.json. */
    public static class Seed {
        public Version version;
        public List<Category> categories = new ArrayList<>();
        public List<Tag> tags = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Shop> shops = new ArrayList<>();
        public List<Storehouse> storehouses = new ArrayList<>();
        public List<Province> provinces = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public Flash flash;
        public List<GroupActivity> groups = new ArrayList<>();
        public List<BargainActivity> bargains = new ArrayList<>();
        public Cms cms;
    }

    public static class Version {
        public String version;
        /** Relative to the server (made absolute per request) or a full URL. */
        public String and_url;
        public String description;
        public int is_must_update;
    }

    /** A goods category at any level; cat_type (0 goods shop, 1 score shop) is set on top ones. */
    public static class Category {
        public int goods_cat_id;
        public String title;
        public int cat_type;
        public String icon;
        public String desc;
        public List<Category> children = new ArrayList<>();
        public transient int parent_id;
        public transient int level;
    }

    public static class Tag {
        public int goods_tag_id;
        public String goods_tag_title;
        public String goods_tag_content;
    }

    public static class Goods {
        public int goods_id;
        public int goods_cat_id;
        public String goods_title;
        /** 0 goods bought with money, 1 goods bought with score. */
        public int type;
        public String slogan;
        public String thumb;
        public List<String> images = new ArrayList<>();
        public String audio;
        public int audio_time;
        public String video;
        public int video_time;
        public int postage;
        /** Score that can be used instead of money on this goods (money goods only). */
        public int use_score;
        public int rebate_percent;
        public int rebate_times;
        public int rebate_days;
        public int supplier_id;
        public int brand_id;
        public int is_home;
        public int is_recommend;
        public int sort;
        /** 1 on sale. */
        public int status = 1;
        public String created_at;
        public List<Integer> tags = new ArrayList<>();
        /** HTML of the picture-and-text detail. */
        public String content;
        public int views;
        public Detail detail = new Detail();
        public List<Attr> attrs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
    }

    /** The detail tab (goods/detail). */
    public static class Detail {
        public List<Parameter> parameter = new ArrayList<>();
        public String packing_list;
        public String after_service;
        public String illustration;
    }

    public static class Parameter {
        public String name;
        public String value;
    }

    /** An attribute such as 颜色 with its values; ids are given at load. */
    public static class Attr {
        public String name;
        public List<String> values = new ArrayList<>();
        public transient int goods_attr_id;
        public transient List<Integer> valueIds;
    }

    public static class Sku {
        public int goods_sku_id;
        /** One value per attribute of the goods, in attribute order. */
        public List<String> values = new ArrayList<>();
        public String price;
        public int score;
        public int stock;
        public int sales;
        /** Defaults to the goods' use_score. */
        public Integer use_score;
        public String thumb;
        public transient int goods_id;
        public transient long priceCents;
        public transient String attr_value_ids;
        public transient String attr_values;
        public transient String attr_values_md5;
    }

    /** A goods comment. Seeded ones carry a name; ones written by users carry user_id. */
    public static class Comment {
        public int goods_id;
        public int goods_sku_id;
        public int user_id;
        public String nickname;
        public String avatar;
        public String content;
        public String created_at;
        public List<String> images = new ArrayList<>();
        public transient int comment_id;
    }

    public static class Shop {
        public int shop_id;
        public String shop_name;
        public String shop_describe;
        public String thumb_image;
        public String address;
        public String mobile;
    }

    public static class Storehouse {
        public int storehouse_id;
        public String name;
        public String address;
    }

    public static class Province {
        public String province_id;
        public String province_name;
        public List<City> cities = new ArrayList<>();
    }

    public static class City {
        public String city_id;
        public String city_name;
        public List<District> districts = new ArrayList<>();
    }

    public static class District {
        public String district_id;
        public String district_name;
    }

    public static class Coupon {
        public int coupon_id;
        public String coupon_title;
        public String coupon_description;
        /** Money off, e.g. "10.00". */
        public String coupon_price;
        /** Least order amount the coupon needs, e.g. "99.00". */
        public String min_price;
        public int issue_number;
        /** Left to claim; starts at issue_number. */
        public Integer quantity;
        /** 0 for all goods, else the category (and its children) the coupon is for. */
        public int goods_cat_id;
        /** Days of validity from the day the server started. */
        public int use_days;
        public transient String use_start_at;
        public transient String use_end_at;
    }

    /** Flash sales: the day's time slices and the activities, each in one slice every day. */
    public static class Flash {
        public List<String> time_slices = new ArrayList<>();
        public int slice_minutes;
        public List<FlashActivity> activities = new ArrayList<>();
    }

    public static class FlashSlice {
        public String time;
        public long start;
        public long end;
    }

    public static class FlashActivity {
        public int activity_flash_id;
        public int goods_id;
        public int goods_sku_id;
        public String price;
        public int stock;
        public String slogan;
        /** The slice, one of Flash.time_slices. */
        public String time;
        public int storehouse_id;
        public transient long priceCents;
    }

    public static class GroupActivity {
        public int activity_group_id;
        public int goods_id;
        public int goods_sku_id;
        public String price;
        public int stock;
        public String slogan;
        /** People a group needs. */
        public int group_num;
        public int storehouse_id;
        /** Days the activity runs from the day the server started. */
        public int days;
        public transient long priceCents;
        public transient String sell_start_at;
        public transient String sell_end_at;
        /** People in the group now forming (kept by the group routes); goods/one shows group_num - joined missing. */
        public transient int joined;
    }

    public static class BargainActivity {
        public int activity_bargain_id;
        public int goods_id;
        public int goods_sku_id;
        /** The lowest price a bargain can reach. */
        public String price;
        public int stock;
        public String slogan;
        /** Helpers a bargain needs to reach the lowest price. */
        public int help_num;
        public int storehouse_id;
        public int days;
        public transient long priceCents;
        public transient String sell_start_at;
        public transient String sell_end_at;
    }

    /** Home page sections and content pages. */
    public static class Cms {
        public List<Banner> banner = new ArrayList<>();
        public List<Banner> foot_banner = new ArrayList<>();
        /** Category ids shown as the home category icons. */
        public List<Integer> navcat = new ArrayList<>();
        /** Category ids of the (up to four) leisure tiles. */
        public List<Integer> leisure = new ArrayList<>();
        public BrandRecommend brand_recommend;
        public IntegralList integral_list;
        public String flash_slogan;
        public String bargain_slogan;
        public String group_slogan;
        public List<Content> contents = new ArrayList<>();
    }

    /**
     * A banner. mode "native" with page goods_detail (goods_id, goods_sku_id), flash_detail /
     * group_detail / bargain_detail (activity_id) or goods_cat (goods_cat_id); mode "h5" with url.
     */
    public static class Banner {
        public int advert_id;
        public int placeholder_id;
        public String image;
        public String mode;
        public String page;
        public int goods_id;
        public int goods_sku_id;
        public int activity_id;
        public int goods_cat_id;
        public String url;
    }

    public static class BrandRecommend {
        public int recommend_cat_id;
        public String slogan;
        public String recommend_title;
    }

    public static class IntegralList {
        public String url;
        public String goods_cat_thumb;
    }

    /** A content page of cms/content, e.g. 1 register agreement, 18 score rules. */
    public static class Content {
        public int content_id;
        public String title;
        public String content;
    }

    // ---- runtime ----

    public static class User {
        public int user_id;
        public String mobile;
        /** sha256 of salt + password; null while no password is set. */
        public String password_hash;
        public String salt;
        public String nickname;
        /** Relative path of the uploaded avatar, or null. */
        public String avatar;
        /** 1 male, 0 female, -1 not given yet. */
        public int sex = -1;
        public String birthday = "0000-00-00 00:00:00";
        public String referee_mobile;
        /** 0 no referrer, 2 referred by a user, 3 by a shop clerk. */
        public int referee_type;
        public String created_at;
        public long score;
        /** Growth value; sets the member level (MemberRoutes.level). */
        public int growth;
        /** Message switches: system, order, score, coupon; 1 on. */
        public final Map<String, Integer> switches = new LinkedHashMap<>();

        public boolean checkPassword(String password) {
            return password_hash != null && password != null && password_hash.equals(sha256(salt + password));
        }

        public void setPassword(String password, String newSalt) {
            salt = newSalt;
            password_hash = sha256(salt + password);
        }
    }

    public static class Token {
        public String access_token;
        public int user_id;
        public long issued_at;
        public long expires_at;
        public long refresh_until;
        /** Set by logout and when the token is exchanged by auth/refresh. */
        public boolean revoked;
    }

    public static class SmsCode {
        public String mobile;
        public String sms_type;
        public String code;
        public long sent_at;
        public long expires_at;
    }

    public static class Address {
        public int user_address_id;
        public int user_id;
        public String receiver;
        public String receiver_mobile;
        public String province_id;
        public String city_id;
        public String district_id;
        public String address_detail;
        public boolean is_default;
    }

    public static class CartItem {
        public int goods_cart_id;
        public int user_id;
        public int goods_id;
        public int goods_sku_id;
        public int quantity;
    }

    public static class Upload {
        public String name;
        public String content_type;
        public byte[] bytes;
        public int user_id;
    }

    public static class Suggestion {
        public int suggest_id;
        public String type;
        public String content;
        public String mobile;
        public String created_at;
    }

    public static class Device {
        public int user_device_id;
        public int user_id;
        public String device_no;
        public String device_name;
        public String system;
        public String system_version;
        public String registration_id;
        public String app_version;
    }

    /** A coupon a user claimed (coupon/get). Usable while use_at is null and the coupon is in its validity. */
    public static class UserCoupon {
        public int user_coupon_id;
        public int user_id;
        public int coupon_id;
        public String created_at;
        /** Set when an order uses the coupon. */
        public String use_at;
        public int order_id;
    }

    /** One line of a user's score ledger; change_score is the amount, change_type 1 income, 0 spent. */
    public static class ScoreRecord {
        public int user_score_id;
        public int user_id;
        public String reason;
        public int change_score;
        public int change_type;
        public String time;
    }

    /** A daily check-in. */
    public static class SignIn {
        public int user_sign_in_id;
        public int user_id;
        /** Midnight of the day signed. */
        public long day;
        public String created_at;
    }

    /**
     * A message of a user; type system, order, coupon or score. Score messages carry
     * change_type ("+"/"-") and change_score.
     */
    public static class Message {
        public int app_message_record_id;
        public int user_id;
        public String type;
        public String msg_title;
        public String msg_content;
        public String link_url = "";
        public int order_id;
        public String change_type;
        public String change_score;
        public String created_at;
        public boolean read;
    }

    public static class ShopUser {
        public int shop_user_id;
        public int shop_id;
        public int user_id;
        public String created_at;
    }

    public static class RebateUse {
        public int order_detail_id;
        /** Period of the code taken, 1 for the first. */
        public int rebate_period;
        public String use_at;
        public String user_money;
        public String use_type;
    }

    /** A user's place in a group of a group activity; a group is full at group_num people. */
    public static class GroupJoin {
        public int group_join_id;
        public int group_open_id;
        public int activity_group_id;
        public int user_id;
        public String created_at;
    }

    /** A bargain a user started; each help takes an equal step from start_cents towards the activity price. */
    public static class BargainOpen {
        public int bargain_open_id;
        public int activity_bargain_id;
        public int user_id;
        /** The SKU price when the bargain started. */
        public long start_cents;
        public int helped;
        public String created_at;
    }

    /**
     * An order (OrderRoutes). order_status as the app's screens read it: 0 unpaid, 1 paid and
     * waiting to be shipped, 2 shipped, 3 group forming, 4 received, 5 cancelled, 6 refunding,
     * 7 refunded, 8 group failed and refunded, 9 group succeeded, 10 waiting for payment at the
     * shop. order_type: 1 score, 2 normal, 3 flash, 4 group, 5 bargain. Money is in cents, times
     * are millis (0 = not yet).
     */
    public static class Order {
        public int order_id;
        public String order_no;
        public int user_id;
        public int order_type;
        public int order_status;
        /** 0 from the cart, 1 bought at once. */
        public int order_from;
        /** The flash, group or bargain activity of the order; 0 for none. */
        public int activity_id;
        public int bargain_open_id;
        public int group_join_id;
        public int storehouse_id;
        public int user_address_id;
        public String receiver;
        public String receiver_mobile;
        public String receiver_address;
        public int user_coupon_id;
        /** Goods total, score deduction, coupon, freight and the amount to pay. */
        public long total_price;
        public long subtract_price;
        public long discount_price;
        public long delivery_price;
        public long pay_total_price;
        /** Score paid (score orders) or spent as deduction (money orders). */
        public int pay_total_score;
        /** "shop" or "score" once paid; null while unpaid. */
        public String pay_type;
        public long created_at;
        public long pay_over_at;
        public long paid_at;
        public long shipped_at;
        public long received_at;
        public long cancelled_at;
        public int delivery_id;
        public String delivery_name;
        public String delivery_no;
        /** Deleted by the user: gone from the user's lists. */
        public boolean deleted;
        public final List<OrderLine> lines = new ArrayList<>();
    }

    /** One goods line of an order (the app's order_detail). */
    public static class OrderLine {
        public int order_detail_id;
        public int order_id;
        public int goods_id;
        public int goods_sku_id;
        public String goods_title;
        /** Relative path, as the store keeps images. */
        public String goods_thumb;
        public String attr_values;
        /** Unit price in cents and unit score. */
        public long price;
        public int score;
        public int quantity;
        /** Score spent on the line as deduction and the money it took off. */
        public int use_score;
        public long subtract_price;
        /** The line's share of the order's coupon. */
        public long discount_price;
        public int rebate_percent;
        public int rebate_times;
        public int rebate_days;
        /** The comment written on the line (Store.comments), 0 while none. */
        public int comment_id;
    }

    /** An after-sale application for an order line. status 0 applied (handled by phone with the service). */
    public static class BackOrder {
        public int back_order_id;
        public String back_order_no;
        public int user_id;
        public int order_id;
        public int order_detail_id;
        /** 0 refund only (not received yet), 1 return and refund (received). */
        public int apply_type;
        public int status;
        public long refund_money;
        public String created_at;
    }
}
