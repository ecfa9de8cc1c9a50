/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity area of the shop server stand-in: flash sale slices and lists, group buying (list,
 * join, share text, the user's groups), bargains (list, whether one is running, start, share text,
 * the user's bargains), and the web pages of a bargain and of a group that the app opens and
 * shares (bargain_url, group_url).
 *
 * <p>Joining a group activity puts the user in the group now forming (Store.GroupActivity.joined,
 * which goods/one shows as missing people); at group_num people the group is full and the next
 * join opens a new one. A bargain starts at the SKU price; each friend's help on its page takes an
 * equal step towards the activity price, reached at help_num helps (Store.bargainPriceCents).
 */
public final class ActivityRoutes {

    /** Items per page of the activity lists. */
    public static final int PAGE_SIZE = 10;
    /** Share texts; the app puts the goods title in for {goods_title}. */
    public static final String GROUP_SHARE_TITLE = "{goods_title}，就差你了，快来一起拼团！";
    public static final String GROUP_SHARE_DESCRIPTION = "好友一起拼，拼团价更实惠，成团即发货。";
    public static final String BARGAIN_SHARE_TITLE = "帮我砍一刀！{goods_title}";
    public static final String BARGAIN_SHARE_DESCRIPTION = "每位好友帮砍一刀，最低可砍到活动底价。";

    private ActivityRoutes() {
    }

    public static void register(ShopServer server) {
        server.get("activity/flash/time", ActivityRoutes::flashTime);
        server.get("activity/flash/list", ActivityRoutes::flashList);
        server.get("activity/group/list", ActivityRoutes::groupList);
        server.post("activity/group/join", ActivityRoutes::groupJoin);
        server.get("activity/group/shareinfo", call -> Json.obj("title", GROUP_SHARE_TITLE, "description", GROUP_SHARE_DESCRIPTION));
        server.get("activity/bargain/list", ActivityRoutes::bargainList);
        server.post("activity/bargain/join", ActivityRoutes::bargainJoin);
        server.post("activity/bargain/start", ActivityRoutes::bargainStart);
        server.get("activity/bargain/shareinfo", call -> Json.obj("title", BARGAIN_SHARE_TITLE, "description", BARGAIN_SHARE_DESCRIPTION));
        server.get("user/bargainlist", ActivityRoutes::myBargains);
        server.get("user/grouplist", ActivityRoutes::myGroups);
    }

    // ---- flash sales ----

    /** SeckillTimeBean: today's four slices with their start and end, and the server's time. */
    private static Object flashTime(Call call) {
        Store store = call.store;
        List<Object> slices = Json.list();
        for (Store.FlashSlice s : store.flashSlices(store.now())) {
            slices.add(Json.obj("time", s.time, "sell_start_at", store.format(s.start), "sell_end_at", store.format(s.end)));
        }
        return Json.obj("time_slice", slices, "current_at", store.format(store.now()));
    }

    /**
     * ActivityBean list of today's slice named by sell_start_at: the app sends the slice's time
     * ("08:00"); a slice's full start ("yyyy-MM-dd 08:00:00") names it too.
     */
    private static Object flashList(Call call) {
        Store store = call.store;
        String start = call.text("sell_start_at");
        Store.FlashSlice slice = null;
        for (Store.FlashSlice s : store.flashSlices(store.now())) {
            if (s.time.equals(start) || store.format(s.start).equals(start)) {
                slice = s;
            }
        }
        if (slice == null) {
            throw new ApiError("sell_start_at is not right");
        }
        List<Store.FlashActivity> activities = new ArrayList<>();
        for (Store.FlashActivity a : store.flash.activities) {
            if (a.time.equals(slice.time)) {
                activities.add(a);
            }
        }
        List<Object> list = Json.list();
        for (Store.FlashActivity a : Call.page(activities, call.page(), PAGE_SIZE)) {
            Map<String, Object> item = activityItem(call, a.goods_id, a.goods_sku_id, a.priceCents, a.slogan, a.stock,
                    store.format(slice.start), store.format(slice.end));
            item.put("activity_flash_id", String.valueOf(a.activity_flash_id));
            list.add(item);
        }
        return list;
    }

    /** ActivityBean without the activity id. */
    private static Map<String, Object> activityItem(Call call, int goodsId, int skuId, long priceCents, String slogan,
                                                    int stock, String sellStartAt, String sellEndAt) {
        Store.Sku sku = call.store.sku(skuId);
        return Json.obj(
                "thumb", call.url(CatalogRoutes.skuThumb(call.store, sku)),
                "title", call.store.goods(goodsId).goods_title,
                "attr_values", sku.attr_values,
                "goods_id", String.valueOf(goodsId),
                "goods_sku_id", String.valueOf(skuId),
                "price", Json.money(priceCents),
                "slogan", slogan,
                "stock", String.valueOf(stock),
                "sell_start_at", sellStartAt,
                "sell_end_at", sellEndAt);
    }

    private static boolean running(Store store, String sellStartAt, String sellEndAt) {
        long now = store.now();
        return now >= store.parse(sellStartAt) && now <= store.parse(sellEndAt);
    }

    // ---- groups ----

    /** ActivityBean list of the group activities running now. */
    private static Object groupList(Call call) {
        Store store = call.store;
        List<Store.GroupActivity> running = new ArrayList<>();
        for (Store.GroupActivity a : store.groups) {
            if (running(store, a.sell_start_at, a.sell_end_at)) {
                running.add(a);
            }
        }
        List<Object> list = Json.list();
        for (Store.GroupActivity a : Call.page(running, call.page(), PAGE_SIZE)) {
            Map<String, Object> item = activityItem(call, a.goods_id, a.goods_sku_id, a.priceCents, a.slogan, a.stock,
                    a.sell_start_at, a.sell_end_at);
            item.put("activity_group_id", String.valueOf(a.activity_group_id));
            list.add(item);
        }
        return list;
    }

    /** People in a group. */
    public static int groupSize(Store store, int groupOpenId) {
        int n = 0;
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.group_open_id == groupOpenId) {
                n++;
            }
        }
        return n;
    }

    /** The group of the activity now forming (the latest, while not full), or 0 when none is. */
    private static int formingGroup(Store store, Store.GroupActivity a) {
        int latest = 0;
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.activity_group_id == a.activity_group_id) {
                latest = j.group_open_id;
            }
        }
        return latest != 0 && groupSize(store, latest) < a.group_num ? latest : 0;
    }

    /**
     * IsBargainBean: is_join 1 when the user already had a group of this activity. Puts the user
     * in the forming group unless already there; fails with "stock is not enough" when the
     * activity's stock is gone.
     */
    private static Object groupJoin(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.GroupActivity a = store.groupActivity(call.integer("activity_group_id"));
        if (!running(store, a.sell_start_at, a.sell_end_at)) {
            throw new ApiError("activity is over");
        }
        if (a.stock <= 0) {
            throw new ApiError("stock is not enough");
        }
        boolean before = false;
        int forming = formingGroup(store, a);
        boolean inForming = false;
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.user_id == user.user_id && j.activity_group_id == a.activity_group_id) {
                before = true;
                inForming |= forming != 0 && j.group_open_id == forming;
            }
        }
        if (!inForming) {
            if (forming == 0) {
                forming = store.nextId("group_open");
            }
            Store.GroupJoin j = new Store.GroupJoin();
            j.group_join_id = store.nextId("group_join");
            j.group_open_id = forming;
            j.activity_group_id = a.activity_group_id;
            j.user_id = user.user_id;
            j.created_at = store.format(store.now());
            store.groupJoins.add(j);
            int size = groupSize(store, forming);
            a.joined = size >= a.group_num ? 0 : size;
        }
        return Json.obj("is_join", before ? 1 : 0);
    }

    /** The address of a group's page (MyGroupBean.group_url). */
    public static String groupUrl(Call call, int groupOpenId) {
        return call.origin() + "/html/group/" + groupOpenId;
    }

    /**
     * MyGroupBean list: a page of the user's groups, newest first, with the group order's amounts
     * once the user has ordered (else the activity price for one piece).
     */
    private static Object myGroups(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<Store.GroupJoin> mine = new ArrayList<>();
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.user_id == user.user_id) {
                mine.add(0, j);
            }
        }
        List<Object> list = Json.list();
        for (Store.GroupJoin j : Call.page(mine, call.page(), PAGE_SIZE)) {
            Store.GroupActivity a = store.groupActivity(j.activity_group_id);
            Store.Sku sku = store.sku(a.goods_sku_id);
            Store.Order order = null;
            for (Store.Order o : store.orders) {
                if (o.group_join_id == j.group_join_id && o.user_id == user.user_id && !o.deleted) {
                    order = o;
                }
            }
            int quantity = 1;
            if (order != null) {
                quantity = 0;
                for (Store.OrderLine line : order.lines) {
                    quantity += line.quantity;
                }
            }
            list.add(Json.obj(
                    "group_join_id", j.group_join_id,
                    "goods_id", a.goods_id,
                    "goods_sku_id", a.goods_sku_id,
                    "order_id", order == null ? 0 : order.order_id,
                    "group_open_id", j.group_open_id,
                    "pay_total_price", Json.money(order == null ? a.priceCents : order.pay_total_price),
                    "total_quantity", quantity,
                    "delivery_price", Json.money(order == null ? 0 : order.delivery_price),
                    "goods_title", store.goods(a.goods_id).goods_title,
                    "thumb", call.url(CatalogRoutes.skuThumb(store, sku)),
                    "attr_values", sku.attr_values,
                    "price", Json.money(a.priceCents),
                    "group_url", groupUrl(call, j.group_open_id)));
        }
        return list;
    }

    // ---- bargains ----

    /** ActivityBean list of the bargain activities running now. */
    private static Object bargainList(Call call) {
        Store store = call.store;
        List<Store.BargainActivity> running = new ArrayList<>();
        for (Store.BargainActivity a : store.bargains) {
            if (running(store, a.sell_start_at, a.sell_end_at)) {
                running.add(a);
            }
        }
        List<Object> list = Json.list();
        for (Store.BargainActivity a : Call.page(running, call.page(), PAGE_SIZE)) {
            Map<String, Object> item = activityItem(call, a.goods_id, a.goods_sku_id, a.priceCents, a.slogan, a.stock,
                    a.sell_start_at, a.sell_end_at);
            item.put("activity_bargain_id", String.valueOf(a.activity_bargain_id));
            list.add(item);
        }
        return list;
    }

    /** IsBargainBean: is_join 1 when the user has already started a bargain of this activity. */
    private static Object bargainJoin(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.BargainActivity a = store.bargainActivity(call.integer("activity_bargain_id"));
        int joined = 0;
        for (Store.BargainOpen o : store.bargainOpens) {
            if (o.user_id == user.user_id && o.activity_bargain_id == a.activity_bargain_id) {
                joined = 1;
            }
        }
        return Json.obj("is_join", joined);
    }

    /** The address of a bargain's page (bargain_url). */
    public static String bargainUrl(Call call, int bargainOpenId) {
        return call.origin() + "/html/bargain/" + bargainOpenId;
    }

    /** BargainBean: starts a bargain of the activity for the user at the SKU's price. */
    private static Object bargainStart(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.BargainActivity a = store.bargainActivity(call.integer("activity_bargain_id"));
        if (!running(store, a.sell_start_at, a.sell_end_at)) {
            throw new ApiError("activity is over");
        }
        if (a.stock <= 0) {
            throw new ApiError("stock is not enough");
        }
        Store.Sku sku = store.sku(a.goods_sku_id);
        Store.BargainOpen o = new Store.BargainOpen();
        o.bargain_open_id = store.nextId("bargain_open");
        o.activity_bargain_id = a.activity_bargain_id;
        o.user_id = user.user_id;
        o.start_cents = sku.priceCents;
        o.created_at = store.format(store.now());
        store.bargainOpens.add(o);
        return Json.obj("bargain_url", bargainUrl(call, o.bargain_open_id),
                "thumb", call.url(CatalogRoutes.skuThumb(store, sku)));
    }

    /** MyBargainBean list: a page of the user's bargains, newest first, with the price reached. */
    private static Object myBargains(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<Store.BargainOpen> mine = new ArrayList<>();
        for (Store.BargainOpen o : store.bargainOpens) {
            if (o.user_id == user.user_id) {
                mine.add(0, o);
            }
        }
        List<Object> list = Json.list();
        for (Store.BargainOpen o : Call.page(mine, call.page(), PAGE_SIZE)) {
            Store.BargainActivity a = store.bargainActivity(o.activity_bargain_id);
            Store.Sku sku = store.sku(a.goods_sku_id);
            list.add(Json.obj(
                    "goods_id", String.valueOf(a.goods_id),
                    "goods_sku_id", String.valueOf(a.goods_sku_id),
                    "goods_title", store.goods(a.goods_id).goods_title,
                    "bargain_before_price", Json.money(o.start_cents),
                    "attr_values", sku.attr_values,
                    "bargain_price", Json.money(store.bargainPriceCents(o)),
                    "bargain_open_id", String.valueOf(o.bargain_open_id),
                    "activity_bargain_id", String.valueOf(o.activity_bargain_id),
                    "thumb", call.url(CatalogRoutes.skuThumb(store, sku)),
                    "bargain_url", bargainUrl(call, o.bargain_open_id)));
        }
        return list;
    }

    // ---- web pages ----

    /**
     * The HTML of a bargain or group page, for a path after "/html/": "bargain/<id>",
     * "bargain/<id>/help" (POST: a friend's help, one step off the price) or "group/<id>";
     * null for another path or an unknown id. inApp (the ISINLAZYSHOP header the app sends) shows
     * the buttons that call the app's JavaScriptInterface (helpBargain, helpGroupBuy,
     * goToHomePage); outside the app the bargain page offers the help. Call holding the store's lock.
     */
    public static String page(Store store, String method, String path, boolean inApp) {
        String[] parts = path.split("/");
        int id;
        try {
            id = parts.length >= 2 ? Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            return null;
        }
        if (parts[0].equals("bargain")) {
            Store.BargainOpen open = null;
            for (Store.BargainOpen o : store.bargainOpens) {
                if (o.bargain_open_id == id) {
                    open = o;
                }
            }
            if (open == null) {
                return null;
            }
            Store.BargainActivity a = store.bargainActivity(open.activity_bargain_id);
            boolean help = parts.length == 3 && parts[2].equals("help");
            if (parts.length > 3 || parts.length == 3 && !help) {
                return null;
            }
            if (help && "POST".equals(method) && open.helped < a.help_num) {
                open.helped++;
            }
            String title = store.goods(a.goods_id).goods_title;
            StringBuilder body = new StringBuilder();
            body.append("<h3>").append(escape(title)).append("</h3>")
                    .append("<p>原价 ¥").append(Json.money(open.start_cents))
                    .append("，已砍到 ¥").append(Json.money(store.bargainPriceCents(open)))
                    .append("，底价 ¥").append(Json.money(a.priceCents)).append("</p>")
                    .append("<p>已有 ").append(Math.min(open.helped, a.help_num)).append(" / ").append(a.help_num)
                    .append(" 位好友帮砍</p>");
            if (inApp) {
                body.append("<button onclick=\"JavaScriptInterface.helpBargain()\">邀请好友帮砍</button>")
                        .append("<button onclick=\"JavaScriptInterface.goToHomePage()\">回到首页</button>");
            } else if (open.helped < a.help_num) {
                body.append("<form method=\"post\" action=\"/html/bargain/").append(id).append("/help\">")
                        .append("<button type=\"submit\">帮TA砍一刀</button></form>");
            }
            return html("砍价详情", body.toString());
        }
        if (parts[0].equals("group") && parts.length == 2) {
            Store.GroupJoin first = null;
            for (Store.GroupJoin j : store.groupJoins) {
                if (j.group_open_id == id && first == null) {
                    first = j;
                }
            }
            if (first == null) {
                return null;
            }
            Store.GroupActivity a = store.groupActivity(first.activity_group_id);
            int size = groupSize(store, id);
            StringBuilder body = new StringBuilder();
            body.append("<h3>").append(escape(store.goods(a.goods_id).goods_title)).append("</h3>")
                    .append("<p>拼团价 ¥").append(Json.money(a.priceCents)).append("</p>")
                    .append(size >= a.group_num ? "<p>已成团</p>"
                            : "<p>已有 " + size + " 人参团，还差 " + (a.group_num - size) + " 人</p>");
            if (inApp) {
                body.append("<button onclick=\"JavaScriptInterface.helpGroupBuy()\">邀请好友参团</button>")
                        .append("<button onclick=\"JavaScriptInterface.goToHomePage()\">回到首页</button>");
            }
            return html("拼团详情", body.toString());
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
