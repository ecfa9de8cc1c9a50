/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Member area of the shop server stand-in: the Mine tab's summary, growth and member level, the
 * score ledger, daily check-in, the user's coupons (list, claim), rebates of bought lines (list,
 * shop for a line, history) and the shops a user is bound to (bind, look at, list).
 *
 * <p>A check-in gives {@value #CHECK_IN_SCORE} score (the amount the app adds on its own) and
 * {@value #CHECK_IN_GROWTH} growth, once a day. Growth sets the member level 0-4 by
 * {@link #LEVEL_GROWTH}. A bought line of goods with a rebate (rebate_percent, rebate_times,
 * rebate_days) has rebate_times codes, each worth rebate_percent of the line; the first can be
 * used once the order is received, each later one rebate_days after the one before it was used.
 */
public final class MemberRoutes {

    public static final int CHECK_IN_SCORE = 5;
    public static final int CHECK_IN_GROWTH = 5;
    /** Least growth of each member level 0-4. */
    public static final int[] LEVEL_GROWTH = {0, 50, 200, 1000, 3000};
    /** Items per page of the paged lists. */
    public static final int PAGE_SIZE = 10;

    private MemberRoutes() {
    }

    public static void register(ShopServer server) {
        server.get("user/my", MemberRoutes::mine);
        server.get("user/growth/detail", call -> growth(call.user()));
        server.get("user/score/list", MemberRoutes::scoreList);
        server.post("sign/in", MemberRoutes::signIn);
        server.get("sign/in/list", MemberRoutes::signInList);
        server.get("user/couponlist", MemberRoutes::userCoupons);
        server.get("coupon/list", MemberRoutes::goodsCoupons);
        server.post("coupon/get", MemberRoutes::claimCoupon);
        server.get("rebate/list", call -> rebates(call, call.user()));
        server.post("rebate/bindshop", MemberRoutes::rebateShop);
        server.get("rebate/history", MemberRoutes::rebateHistory);
        server.post("shop/bind", MemberRoutes::bindShop);
        server.get("shop/one", MemberRoutes::shopOne);
        server.get("shop/usershop", MemberRoutes::userShop);
        server.get("user/shop/list", MemberRoutes::userShops);
    }

    // ---- summary, growth, score ----

    /** MineBean: order counts by state, usable coupons, groups, bargains, avatar, name, score. */
    private static Object mine(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Map<String, Object> mine = orderCounts(store, user);
        mine.put("coupon_total", couponsOf(store, user, true).size());
        int groups = 0;
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.user_id == user.user_id) {
                groups++;
            }
        }
        int bargains = 0;
        for (Store.BargainOpen o : store.bargainOpens) {
            if (o.user_id == user.user_id) {
                bargains++;
            }
        }
        mine.put("group_total", groups);
        mine.put("bargain_total", bargains);
        mine.put("avatar", call.url(user.avatar));
        mine.put("nickname", user.nickname);
        mine.put("score", user.score);
        return mine;
    }

    /**
     * MineBean's order counts: unpaid orders (also those to pay at the shop), paid or shipped
     * ones, lines of received orders without a comment, after-sale applications in progress.
     */
    private static Map<String, Object> orderCounts(Store store, Store.User user) {
        int notPay = 0;
        int waitReceive = 0;
        int waitComment = 0;
        for (Store.Order o : store.orders) {
            if (o.user_id != user.user_id || o.deleted) {
                continue;
            }
            if (o.order_status == 0 || o.order_status == 10) {
                notPay++;
            } else if (o.order_status == 1 || o.order_status == 2) {
                waitReceive++;
            } else if (o.order_status == 4) {
                for (Store.OrderLine line : o.lines) {
                    if (line.comment_id == 0) {
                        waitComment++;
                    }
                }
            }
        }
        int waitService = 0;
        for (Store.BackOrder b : store.backOrders) {
            if (b.user_id == user.user_id && b.status == 0) {
                waitService++;
            }
        }
        return Json.obj("not_pay_total", notPay, "wait_receive_total", waitReceive, "wait_comment_total", waitComment,
                "wait_service_total", waitService);
    }

    /** The member level (0-4) of a growth value. */
    public static int level(int growth) {
        int level = 0;
        for (int i = 0; i < LEVEL_GROWTH.length; i++) {
            if (growth >= LEVEL_GROWTH[i]) {
                level = i;
            }
        }
        return level;
    }

    /** GrowthBean: level, growth, growth still needed for the next level, and a note on it. */
    private static Object growth(Store.User user) {
        int level = level(user.growth);
        int residue = level + 1 < LEVEL_GROWTH.length ? LEVEL_GROWTH[level + 1] - user.growth : 0;
        String notice = residue > 0 ? "再获得" + residue + "成长值即可升级" : "已是最高等级";
        return Json.obj("level", level, "growth", user.growth, "residue", residue, "notice", notice);
    }

    /** ScoreBean: level, score and a page of the ledger, newest first; change_type 1 income, 0 spent, absent all. */
    private static Object scoreList(Call call) {
        Store.User user = call.user();
        Integer type = null;
        if (call.has("change_type")) {
            type = call.integer("change_type");
            if (type != 0 && type != 1) {
                throw new ApiError("change_type is not right");
            }
        }
        List<Store.ScoreRecord> records = new ArrayList<>();
        for (Store.ScoreRecord r : call.store.scoreRecords) {
            if (r.user_id == user.user_id && (type == null || r.change_type == type)) {
                records.add(0, r);
            }
        }
        List<Object> list = Json.list();
        for (Store.ScoreRecord r : Call.page(records, call.page(), PAGE_SIZE)) {
            list.add(Json.obj("user_score_id", r.user_score_id, "reason", r.reason, "change_score", r.change_score,
                    "time", r.time, "change_type", r.change_type));
        }
        return Json.obj("level", level(user.growth), "score", user.score, "list", list);
    }

    // ---- check-in ----

    private static List<Store.SignIn> signInsOf(Store store, Store.User user) {
        List<Store.SignIn> list = new ArrayList<>();
        for (Store.SignIn s : store.signIns) {
            if (s.user_id == user.user_id) {
                list.add(s);
            }
        }
        return list;
    }

    /** Checks in for today: score and growth credited, ledger and message written; once a day. */
    private static Object signIn(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        long today = store.dayStart(store.now());
        for (Store.SignIn s : signInsOf(store, user)) {
            if (s.day == today) {
                throw new ApiError("you have signed in today");
            }
        }
        Store.SignIn s = new Store.SignIn();
        s.user_sign_in_id = store.nextId("sign");
        s.user_id = user.user_id;
        s.day = today;
        s.created_at = store.format(store.now());
        store.signIns.add(s);
        user.growth += CHECK_IN_GROWTH;
        store.addScore(user, CHECK_IN_SCORE, "每日签到");
        return Json.obj("msg", "签到成功，积分+" + CHECK_IN_SCORE + "，成长值+" + CHECK_IN_GROWTH);
    }

    /**
     * CheckInBean: avatar, score, the days signed this month, all days signed and the run of days
     * signed up to today (or up to yesterday while today is not signed yet).
     */
    private static Object signInList(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<Store.SignIn> all = signInsOf(store, user);
        Calendar now = calendar(store, store.now());
        List<Object> month = Json.list();
        Set<Long> days = new HashSet<>();
        for (Store.SignIn s : all) {
            days.add(s.day);
            Calendar c = calendar(store, s.day);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month.add(Json.obj("user_sign_in_id", s.user_sign_in_id, "year", c.get(Calendar.YEAR),
                        "month", c.get(Calendar.MONTH) + 1, "day", c.get(Calendar.DAY_OF_MONTH)));
            }
        }
        long day = store.dayStart(store.now());
        if (!days.contains(day)) {
            day = previousDay(store, day);
        }
        int continuous = 0;
        while (days.contains(day)) {
            continuous++;
            day = previousDay(store, day);
        }
        return Json.obj("avatar", call.url(user.avatar), "signinlist", month, "userscore", user.score,
                "totaldate", all.size(), "continuous", continuous);
    }

    private static Calendar calendar(Store store, long millis) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(store.clock.getZone()));
        c.setTimeInMillis(millis);
        return c;
    }

    /** Midnight of the day before (days are not always 24 hours long). */
    private static long previousDay(Store store, long dayStart) {
        return store.dayStart(dayStart - 1);
    }

    // ---- coupons ----

    /** Whether a claimed coupon can still be used: not used and inside its validity. */
    public static boolean usable(Store store, Store.UserCoupon uc) {
        Store.Coupon c = coupon(store, uc.coupon_id);
        long now = store.now();
        return uc.use_at == null && now >= store.parse(c.use_start_at) && now <= store.parse(c.use_end_at);
    }

    /** The user's claimed coupons that are usable (true) or not usable (false), newest first. */
    public static List<Store.UserCoupon> couponsOf(Store store, Store.User user, boolean usable) {
        List<Store.UserCoupon> list = new ArrayList<>();
        for (Store.UserCoupon uc : store.userCoupons) {
            if (uc.user_id == user.user_id && usable(store, uc) == usable) {
                list.add(0, uc);
            }
        }
        return list;
    }

    public static Store.Coupon coupon(Store store, int couponId) {
        for (Store.Coupon c : store.coupons) {
            if (c.coupon_id == couponId) {
                return c;
            }
        }
        throw new ApiError("coupon is not exist");
    }

    /**
     * DiscoutBean.Coupon of a claimed coupon; coupon_status "0" not used, "1" used, "2" expired.
     */
    public static Map<String, Object> userCoupon(Store store, Store.UserCoupon uc) {
        Store.Coupon c = coupon(store, uc.coupon_id);
        String status = uc.use_at != null ? "1" : usable(store, uc) ? "0" : "2";
        return Json.obj(
                "user_coupon_id", String.valueOf(uc.user_coupon_id),
                "coupon_id", String.valueOf(c.coupon_id),
                "coupon_title", c.coupon_title,
                "coupon_description", c.coupon_description,
                "use_start_at", c.use_start_at,
                "use_end_at", c.use_end_at,
                "coupon_price", c.coupon_price,
                "goods_cat_id", String.valueOf(c.goods_cat_id),
                "coupon_status", status,
                "use_at", uc.use_at);
    }

    /**
     * DiscoutBean: coupon_type 0 the usable coupons, 1 the used and expired ones; not_use_total
     * counts the usable, available_total the others (the tab the app labels 不可用).
     */
    private static Object userCoupons(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        int type = call.integer("coupon_type");
        if (type != 0 && type != 1) {
            throw new ApiError("coupon_type is not right");
        }
        List<Store.UserCoupon> usable = couponsOf(store, user, true);
        List<Store.UserCoupon> unusable = couponsOf(store, user, false);
        List<Object> list = Json.list();
        for (Store.UserCoupon uc : type == 0 ? usable : unusable) {
            list.add(userCoupon(store, uc));
        }
        return Json.obj("not_use_total", String.valueOf(usable.size()), "available_total", String.valueOf(unusable.size()),
                "coupon", list);
    }

    private static Store.UserCoupon claimed(Store store, Store.User user, int couponId) {
        for (Store.UserCoupon uc : store.userCoupons) {
            if (user != null && uc.user_id == user.user_id && uc.coupon_id == couponId) {
                return uc;
            }
        }
        return null;
    }

    /**
     * GoodsCouponBean list of the coupons for a goods category; coupon_status "2" claimed by the
     * caller, "1" can be claimed, "0" none left or out of validity. The token may be absent.
     */
    private static Object goodsCoupons(Call call) {
        Store store = call.store;
        Store.User user = call.userOrNull();
        List<Object> list = Json.list();
        for (Store.Coupon c : store.couponsFor(call.integer("goods_cat_id"))) {
            String status = claimed(store, user, c.coupon_id) != null ? "2" : store.claimable(c) ? "1" : "0";
            list.add(Json.obj(
                    "coupon_id", String.valueOf(c.coupon_id),
                    "coupon_title", c.coupon_title,
                    "coupon_description", c.coupon_description,
                    "coupon_price", c.coupon_price,
                    "issue_number", String.valueOf(c.issue_number),
                    "quantity", String.valueOf(c.quantity),
                    "goods_cat_id", String.valueOf(c.goods_cat_id),
                    "use_start_at", c.use_start_at,
                    "use_end_at", c.use_end_at,
                    "coupon_status", status));
        }
        return list;
    }

    /** Claims one of the coupon's quantity for the user, once per user; sends a coupon message. */
    private static Object claimCoupon(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Coupon c = coupon(store, call.integer("coupon_id"));
        if (claimed(store, user, c.coupon_id) != null) {
            throw new ApiError("you have got this coupon");
        }
        if (c.quantity <= 0) {
            throw new ApiError("coupon is not enough");
        }
        if (!store.claimable(c)) {
            throw new ApiError("coupon is expired");
        }
        c.quantity--;
        Store.UserCoupon uc = new Store.UserCoupon();
        uc.user_coupon_id = store.nextId("user_coupon");
        uc.user_id = user.user_id;
        uc.coupon_id = c.coupon_id;
        uc.created_at = store.format(store.now());
        store.userCoupons.add(uc);
        store.addMessage(user, "coupon", "优惠券领取成功",
                "您已领取「" + c.coupon_title + "」，满" + c.min_price + "元减" + c.coupon_price + "元，有效期至"
                        + c.use_end_at.substring(0, 10) + "。", 0);
        return Json.obj("user_coupon_id", uc.user_coupon_id);
    }

    // ---- rebates ----

    /** A received line of goods with a rebate. */
    private static final class RebateLine {
        Store.Order order;
        Store.OrderLine line;
        /** Worth of one code: rebate_percent of what the line cost. */
        long rebateCents;
    }

    /** One period's code of a line; use is set once a shop has taken it. */
    private static final class RebateCode {
        int period;
        String code;
        Store.RebateUse use;
        /** When the code can be used; 0 while the code before it is not used yet. */
        long canUseAt;
        boolean canUse;
        boolean current;
    }

    /** The user's received lines of goods with a rebate, newest order first. */
    private static List<RebateLine> rebateLines(Store store, Store.User user) {
        List<RebateLine> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.user_id != user.user_id || o.order_status != 4) {
                continue;
            }
            for (Store.OrderLine line : o.lines) {
                if (line.rebate_percent > 0 && line.rebate_times > 0) {
                    RebateLine r = new RebateLine();
                    r.order = o;
                    r.line = line;
                    long paid = line.price * line.quantity - line.subtract_price - line.discount_price;
                    r.rebateCents = Math.max(0, paid) * line.rebate_percent / 100;
                    list.add(0, r);
                }
            }
        }
        return list;
    }

    /**
     * The line's codes, period 1 to rebate_times: the first can be used from the order's receipt,
     * each later one rebate_days after the one before it was used; the current one is the first
     * not used.
     */
    private static List<RebateCode> rebateCodes(Store store, RebateLine r) {
        List<RebateCode> codes = new ArrayList<>();
        RebateCode before = null;
        boolean currentFound = false;
        for (int period = 1; period <= r.line.rebate_times; period++) {
            RebateCode c = new RebateCode();
            c.period = period;
            c.code = Store.md5(r.line.order_detail_id + "/" + period + "/" + r.order.created_at).substring(0, 10).toUpperCase();
            for (Store.RebateUse u : store.rebateUses) {
                if (u.order_detail_id == r.line.order_detail_id && u.rebate_period == period) {
                    c.use = u;
                }
            }
            if (before == null) {
                c.canUseAt = r.order.received_at;
            } else if (before.use != null) {
                c.canUseAt = store.parse(before.use.use_at) + r.line.rebate_days * Store.DAY;
            }
            c.canUse = c.canUseAt != 0 && store.now() >= c.canUseAt;
            if (c.use == null && !currentFound) {
                c.current = true;
                currentFound = true;
            }
            codes.add(c);
            before = c;
        }
        return codes;
    }

    private static String periodText(int period) {
        return "第" + period + "期";
    }

    /**
     * The shop that takes a line's codes: the one chosen for it, else the shop the user bound
     * first, else none (0).
     */
    private static int rebateShopOf(Store store, Store.User user, RebateLine r) {
        Integer chosen = store.rebateShops.get(r.line.order_detail_id);
        if (chosen != null) {
            return chosen;
        }
        for (Store.ShopUser su : store.shopUsers) {
            if (su.user_id == user.user_id) {
                return su.shop_id;
            }
        }
        return 0;
    }

    /** RebateBean list: the user's received lines of goods with a rebate and their codes not used yet. */
    private static Object rebates(Call call, Store.User user) {
        Store store = call.store;
        List<Object> list = Json.list();
        for (RebateLine r : rebateLines(store, user)) {
            int shopId = rebateShopOf(store, user, r);
            List<Object> codes = Json.list();
            for (RebateCode c : rebateCodes(store, r)) {
                if (c.use == null) {
                    codes.add(Json.obj(
                            "rebate_period", periodText(c.period),
                            "amount", Json.money(r.rebateCents),
                            "code", c.code,
                            "can_use", c.canUse ? 1 : 0,
                            "can_use_at", c.canUseAt == 0 ? "" : store.format(c.canUseAt),
                            "is_current", c.current ? 1 : 0));
                }
            }
            list.add(Json.obj(
                    "order_id", r.order.order_id,
                    "order_detail_id", String.valueOf(r.line.order_detail_id),
                    "goods_title", r.line.goods_title,
                    "shop_id", shopId,
                    "shop_name", shopId == 0 ? "" : store.shop(shopId).shop_name,
                    "rebate_days", String.valueOf(r.line.rebate_days),
                    "rebate_code", codes));
        }
        return list;
    }

    /** Sets the shop, one the user is bound to, that takes the codes of a bought line; answers the rebate list. */
    private static Object rebateShop(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        int detailId = call.integer("order_detail_id");
        Store.Shop shop = store.shop(call.integer("shop_id"));
        boolean found = false;
        for (RebateLine r : rebateLines(store, user)) {
            if (r.line.order_detail_id == detailId) {
                found = true;
            }
        }
        if (!found) {
            throw new ApiError("rebate is not exist");
        }
        if (shopUser(store, user, shop.shop_id) == null) {
            throw new ApiError("shop is not bound");
        }
        store.rebateShops.put(detailId, shop.shop_id);
        return rebates(call, user);
    }

    /** RebateHistory list: a page of the codes of the user's lines that shops have taken, newest first. */
    private static Object rebateHistory(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<RebateCode> used = new ArrayList<>();
        for (RebateLine r : rebateLines(store, user)) {
            for (RebateCode c : rebateCodes(store, r)) {
                if (c.use != null) {
                    used.add(c);
                }
            }
        }
        used.sort((a, b) -> Long.compare(store.parse(b.use.use_at), store.parse(a.use.use_at)));
        List<Object> list = Json.list();
        for (RebateCode c : Call.page(used, call.page(), PAGE_SIZE)) {
            list.add(Json.obj("rebate_period", periodText(c.period), "code", c.code, "use_at", c.use.use_at,
                    "user_money", c.use.user_money, "use_type", c.use.use_type));
        }
        return list;
    }

    // ---- shops ----

    public static Store.ShopUser shopUser(Store store, Store.User user, int shopId) {
        for (Store.ShopUser su : store.shopUsers) {
            if (su.user_id == user.user_id && su.shop_id == shopId) {
                return su;
            }
        }
        return null;
    }

    /** Binds the user to a shop (once); ShopBindBean. */
    private static Object bindShop(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Shop shop = store.shop(call.integer("shop_id"));
        if (shopUser(store, user, shop.shop_id) != null) {
            throw new ApiError("you have bound this shop");
        }
        Store.ShopUser su = new Store.ShopUser();
        su.shop_user_id = store.nextId("shop_user");
        su.shop_id = shop.shop_id;
        su.user_id = user.user_id;
        su.created_at = store.format(store.now());
        store.shopUsers.add(su);
        return Json.obj("shop_user_id", su.shop_user_id);
    }

    /** ShopUnBindBean: a shop as shown before binding. */
    private static Object shopOne(Call call) {
        Store.Shop shop = call.store.shop(call.integer("shop_id"));
        return Json.obj("shop_name", shop.shop_name, "shop_describe", shop.shop_describe,
                "thumb_image", call.url(shop.thumb_image));
    }

    /** ShopDetailBean of a shop the user is bound to; user_rank tells the how-many-th member of the shop the user is. */
    private static Object userShop(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Shop shop = store.shop(call.integer("shop_id"));
        Store.ShopUser mine = shopUser(store, user, shop.shop_id);
        if (mine == null) {
            throw new ApiError("shop is not bound");
        }
        int rank = 0;
        for (Store.ShopUser su : store.shopUsers) {
            if (su.shop_id == shop.shop_id && su.shop_user_id <= mine.shop_user_id) {
                rank++;
            }
        }
        List<Object> address = Json.list();
        address.add(shop.address);
        return Json.obj("shop_name", shop.shop_name, "shop_id", shop.shop_id, "thumb_image", call.url(shop.thumb_image),
                "shop_describe", shop.shop_describe, "shop_address", address, "user_rank", "本店第" + rank + "位会员");
    }

    /** ShopSubBean list: a page of the shops the user is bound to, newest binding first. */
    private static Object userShops(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<Store.ShopUser> mine = new ArrayList<>();
        for (Store.ShopUser su : store.shopUsers) {
            if (su.user_id == user.user_id) {
                mine.add(0, su);
            }
        }
        List<Object> list = Json.list();
        for (Store.ShopUser su : Call.page(mine, call.page(), PAGE_SIZE)) {
            Store.Shop shop = store.shop(su.shop_id);
            list.add(Json.obj("shop_id", shop.shop_id, "shop_name", shop.shop_name, "shop_describe", shop.shop_describe,
                    "thumb_image", call.url(shop.thumb_image)));
        }
        return list;
    }
}
