/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Order area of the shop server stand-in: confirming and placing the five kinds of order (money,
 * score, flash, group, bargain), the payments, the user's orders (list, detail, cancel, receipt,
 * delete), after-sale applications, delivery traces and the comments on bought goods.
 *
 * <p>Confirmation works the order out from SKU (or activity) prices times quantities, the user's
 * claimed coupons that apply (category, threshold, validity), the score the goods allow and the
 * freight (the highest postage among the goods). Placing an order checks it all again, takes the
 * stock ("stock is not enough"), the coupon and the score, and removes the bought cart lines.
 * Score orders are paid with the user's score when placed. WeChat, Alipay and UnionPay are billing
 * services: their routes make the payment parameters but the order stays unpaid; pay/shoppay (pay
 * at the shop, normal orders only) marks the order paid. The rest is done by time, as settle
 * applies it before every route here: an order unpaid {@link #PAY_MILLIS} after it was placed is
 * cancelled, a paid order is shipped by its storehouse Store.shipAfterMillis after payment.
 * Cancelling gives back stock, coupon and score. States and types are those of Store.Order.
 */
public final class OrderRoutes {

    /** Orders, returns and comment lines per page. */
    public static final int PAGE_SIZE = 10;
    /** How long an order waits for payment (cms 购物须知: 30 minutes). */
    public static final long PAY_MILLIS = 30L * 60 * 1000;
    /** Money one point of score takes off, in cents: the confirm screen takes score / 10 yuan. */
    public static final long CENTS_PER_SCORE = 10;
    /** The after-sale phone (cms 联系我们). */
    public static final String SERVICE_PHONE = "4000000000";
    /** The carrier the storehouses ship with. */
    public static final int DELIVERY_ID = 1;
    public static final String DELIVERY_NAME = "顺丰速运";

    private OrderRoutes() {
    }

    public static void register(ShopServer server) {
        post(server, "order/confirmmoneyorder", OrderRoutes::confirmMoney);
        post(server, "order/confirmscoreorder", OrderRoutes::confirmScore);
        post(server, "order/confirmflashorder", OrderRoutes::confirmFlash);
        post(server, "order/confirmgrouporder", OrderRoutes::confirmGroup);
        post(server, "order/confirmbargainorder", OrderRoutes::confirmBargain);
        post(server, "order/createmoneyorder", OrderRoutes::createMoney);
        post(server, "order/createscoreorder", OrderRoutes::createScore);
        post(server, "order/createflashorder", OrderRoutes::createFlash);
        post(server, "order/creategrouporder", OrderRoutes::createGroup);
        post(server, "order/createbargainorder", OrderRoutes::createBargain);
        post(server, "pay/wxpay/orderstring", OrderRoutes::wxPay);
        post(server, "pay/alipay/orderstring", OrderRoutes::aliPay);
        post(server, "pay/unionpay/orderstring", OrderRoutes::unionPay);
        post(server, "pay/shoppay", OrderRoutes::shopPay);
        get(server, "user/order/list", OrderRoutes::list);
        get(server, "user/order/detail", call -> detail(call, order(call)));
        post(server, "user/order/cancel", OrderRoutes::cancel);
        post(server, "user/order/receipt", OrderRoutes::receipt);
        post(server, "user/order/delete", OrderRoutes::delete);
        get(server, "user/order/backlist", OrderRoutes::backList);
        post(server, "user/order/applyback", OrderRoutes::applyBack);
        post(server, "deliver/handle", OrderRoutes::deliver);
        get(server, "user/order/commentlist", OrderRoutes::commentList);
        get(server, "user/order/commentdetail", OrderRoutes::commentDetail);
        post(server, "goods/comment/add", OrderRoutes::addComment);
    }

    private static void get(ShopServer server, String path, ShopServer.Route route) {
        server.get(path, call -> {
            settle(call.store);
            return route.handle(call);
        });
    }

    private static void post(ShopServer server, String path, ShopServer.Route route) {
        server.post(path, call -> {
            settle(call.store);
            return route.handle(call);
        });
    }

    // ---- what time does ----

    /**
     * Brings the orders up to now: unpaid ones past their pay time are cancelled (stock, coupon
     * and score go back), paid ones are shipped once Store.shipAfterMillis has passed since payment.
     */
    public static void settle(Store store) {
        long now = store.now();
        for (Store.Order o : store.orders) {
            if ((o.order_status == 0 || o.order_status == 10) && now >= o.pay_over_at) {
                close(store, o, o.pay_over_at);
                message(store, o, "订单已取消", "订单" + o.order_no + "超时未支付，已自动取消。");
            } else if (o.order_status == 1 && now >= o.paid_at + store.shipAfterMillis) {
                o.order_status = 2;
                o.shipped_at = o.paid_at + store.shipAfterMillis;
                o.delivery_id = DELIVERY_ID;
                o.delivery_name = DELIVERY_NAME;
                o.delivery_no = String.format("SF%s%06d", digits(store.format(o.shipped_at)).substring(0, 8), o.order_id);
                message(store, o, "订单已发货", "订单" + o.order_no + "已由" + store.storehouse(o.storehouse_id).name
                        + "发出，" + DELIVERY_NAME + "运单号" + o.delivery_no + "。");
            }
        }
    }

    /** Cancels an order: status 5, stock, coupon and deduction score back. */
    private static void close(Store store, Store.Order o, long at) {
        o.order_status = 5;
        o.cancelled_at = at;
        for (Store.OrderLine line : o.lines) {
            Store.Sku sku = store.sku(line.goods_sku_id);
            sku.stock += line.quantity;
            sku.sales -= line.quantity;
        }
        if (o.order_type == 3) {
            store.flashActivity(o.activity_id).stock += o.lines.get(0).quantity;
        } else if (o.order_type == 4) {
            store.groupActivity(o.activity_id).stock += o.lines.get(0).quantity;
        } else if (o.order_type == 5) {
            store.bargainActivity(o.activity_id).stock += o.lines.get(0).quantity;
        }
        for (Store.UserCoupon uc : store.userCoupons) {
            if (uc.user_coupon_id == o.user_coupon_id && uc.order_id == o.order_id) {
                uc.use_at = null;
                uc.order_id = 0;
            }
        }
        if (o.order_type != 1 && o.pay_total_score > 0) {
            store.addScore(store.users.get(o.user_id), o.pay_total_score, "订单" + o.order_no + "取消，退还抵扣积分");
        }
    }

    private static void message(Store store, Store.Order o, String title, String content) {
        store.addMessage(store.users.get(o.user_id), "order", title, content, o.order_id);
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }

    // ---- confirmation ----

    /** A goods line being confirmed or placed: unit price in cents, unit score. */
    private static final class Item {
        Store.Goods goods;
        Store.Sku sku;
        int quantity;
        long price;
        int score;
        /** Most score the line may spend as deduction (0 on activity and score orders). */
        int maxUseScore;
        /** Stock the line may take: the SKU's, or the activity's when that is less. */
        int stock;
        int useScore;
        long couponShare;

        long total() {
            return price * quantity;
        }
    }

    private static Item item(Store store, Store.Sku sku, int quantity, int goodsType) {
        Store.Goods g = store.goods(sku.goods_id);
        if (g.type != goodsType) {
            throw new ApiError(goodsType == 1 ? "goods is not score goods" : "goods is not money goods");
        }
        if (g.status != 1) {
            throw new ApiError("goods is off sale");
        }
        if (quantity < 1) {
            throw new ApiError("quantity is not right");
        }
        Item it = new Item();
        it.goods = g;
        it.sku = sku;
        it.quantity = quantity;
        it.price = sku.priceCents;
        it.score = sku.score;
        it.maxUseScore = goodsType == 0 ? sku.use_score * quantity : 0;
        it.stock = sku.stock;
        return it;
    }

    /** Fails with "stock is not enough" when the lines of a SKU together take more than there is. */
    private static void checkStock(List<Item> items) {
        Map<Integer, Integer> wanted = new HashMap<>();
        for (Item it : items) {
            int sum = wanted.merge(it.sku.goods_sku_id, it.quantity, Integer::sum);
            if (sum > it.stock) {
                throw new ApiError("stock is not enough");
            }
        }
    }

    /** Freight: the highest postage (yuan) among the goods. */
    private static int postage(List<Item> items) {
        int postage = 0;
        for (Item it : items) {
            postage = Math.max(postage, it.goods.postage);
        }
        return postage;
    }

    /** The user's claimed coupons that can be used now on these lines: unused, in validity, over the threshold. */
    private static List<Store.UserCoupon> usableCoupons(Store store, Store.User user, List<Item> items) {
        List<Store.UserCoupon> list = new ArrayList<>();
        long now = store.now();
        for (Store.UserCoupon uc : store.userCoupons) {
            if (uc.user_id != user.user_id || uc.use_at != null) {
                continue;
            }
            Store.Coupon c = coupon(store, uc.coupon_id);
            if (now < store.parse(c.use_start_at) || now > store.parse(c.use_end_at)) {
                continue;
            }
            long base = couponBase(store, c, items);
            if (base > 0 && base >= Json.cents(c.min_price)) {
                list.add(uc);
            }
        }
        return list;
    }

    private static Store.Coupon coupon(Store store, int couponId) {
        for (Store.Coupon c : store.coupons) {
            if (c.coupon_id == couponId) {
                return c;
            }
        }
        throw new ApiError("coupon is not exist");
    }

    private static boolean couponFits(Store store, Store.Coupon c, Item it) {
        return c.goods_cat_id == 0 || store.inCategory(it.goods, c.goods_cat_id);
    }

    /** The amount of the lines a coupon is for. */
    private static long couponBase(Store store, Store.Coupon c, List<Item> items) {
        long base = 0;
        for (Item it : items) {
            if (couponFits(store, c, it)) {
                base += it.total();
            }
        }
        return base;
    }

    /** Spreads the coupon's money over the lines it is for, in proportion to their amounts. */
    private static long shareCoupon(Store store, Store.Coupon c, List<Item> items) {
        long base = couponBase(store, c, items);
        long amount = Math.min(Json.cents(c.coupon_price), base);
        long left = amount;
        Item last = null;
        for (Item it : items) {
            if (couponFits(store, c, it)) {
                it.couponShare = amount * it.total() / base;
                left -= it.couponShare;
                last = it;
            }
        }
        if (last != null) {
            last.couponShare += left;
        }
        return amount;
    }

    /** ConfirmOrderBean.AddressOrderBean of the user's default address, or null when there is none. */
    private static Map<String, Object> defaultAddress(Store store, Store.User user) {
        List<Store.Address> addresses = AddressRoutes.addressesOf(store, user);
        if (addresses.isEmpty()) {
            return null;
        }
        Store.Address a = addresses.get(0);
        return Json.obj(
                "receiver", a.receiver,
                "receiver_mobile", a.receiver_mobile,
                "address", AddressRoutes.render(store, a).get("full_address"),
                "user_address_id", a.user_address_id);
    }

    /** ConfirmOrderBean.GoodsInfoBean; the line has no id of its own, so id is the SKU id too. */
    private static Map<String, Object> goodsInfo(Call call, Item it) {
        Store.Sku sku = it.sku;
        List<String> valueIds = new ArrayList<>();
        for (String id : sku.attr_value_ids.split(",")) {
            if (!id.isEmpty()) {
                valueIds.add(id);
            }
        }
        return Json.obj(
                "id", sku.goods_sku_id,
                "goods_id", it.goods.goods_id,
                "goods_sku_id", sku.goods_sku_id,
                "attr_value_ids", Json.GSON.toJson(valueIds),
                "attr_values", sku.attr_values,
                "attr_values_md5", sku.attr_values_md5,
                "sales", sku.sales,
                "price", Json.money(it.price),
                "score", it.score,
                "use_score", it.maxUseScore,
                "quantity", String.valueOf(it.quantity),
                "stock", it.stock,
                "thumb", call.url(CatalogRoutes.skuThumb(call.store, sku)),
                "title", it.goods.goods_title,
                "rebate_percent", it.goods.rebate_percent,
                "rebate_times", it.goods.rebate_times,
                "rebate_days", it.goods.rebate_days);
    }

    /** ConfirmOrderBean without coupons; activity is the order kind the confirm screen switches on. */
    private static Map<String, Object> confirmBean(Call call, Store.User user, String activity, List<Item> items) {
        List<Object> goods = Json.list();
        for (Item it : items) {
            goods.add(goodsInfo(call, it));
        }
        return Json.obj(
                "activity", activity,
                "user_address", defaultAddress(call.store, user),
                "goods", goods,
                "postage", postage(items));
    }

    /** The money order lines of a confirm: the cart lines of goods_cart_id, or one SKU bought at once. */
    private static Object confirmMoney(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        int from = call.integer("confirm_order_from");
        List<Item> items = new ArrayList<>();
        List<Integer> cartIds = null;
        if (from == 0) {
            cartIds = CartRoutes.ids(call.text("goods_cart_id"));
            if (cartIds.isEmpty()) {
                throw new ApiError("goods_cart_id is not right");
            }
            for (int id : cartIds) {
                Store.CartItem line = CartRoutes.line(store, user, id);
                items.add(item(store, store.sku(line.goods_sku_id), line.quantity, 0));
            }
        } else if (from == 1) {
            Store.Goods g = store.goods(call.integer("goods_id"));
            Store.Sku sku = store.sku(call.integer("goods_sku_id"));
            if (sku.goods_id != g.goods_id) {
                throw new ApiError("goods sku is not exist");
            }
            items.add(item(store, sku, call.integer("quantity"), 0));
        } else {
            throw new ApiError("confirm_order_from is not right");
        }
        checkStock(items);
        Map<String, Object> bean = confirmBean(call, user, "normal", items);
        List<Object> coupons = Json.list();
        for (Store.UserCoupon uc : usableCoupons(store, user, items)) {
            Store.Coupon c = coupon(store, uc.coupon_id);
            coupons.add(Json.obj(
                    "user_coupon_id", String.valueOf(uc.user_coupon_id),
                    "coupon_id", String.valueOf(c.coupon_id),
                    "coupon_title", c.coupon_title,
                    "coupon_description", c.coupon_description,
                    "use_start_at", c.use_start_at,
                    "use_end_at", c.use_end_at,
                    "coupon_price", c.coupon_price,
                    "goods_cat_id", String.valueOf(c.goods_cat_id),
                    "coupon_status", "0",
                    "isUse", 0));
        }
        bean.put("coupon", Json.obj("coupon_total", coupons.size(), "coupon_list", coupons));
        bean.put("goods_cart_id", cartIds);
        return bean;
    }

    private static Object confirmScore(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Goods g = store.goods(call.integer("goods_id"));
        Store.Sku sku = store.sku(call.integer("goods_sku_id"));
        if (sku.goods_id != g.goods_id) {
            throw new ApiError("goods sku is not exist");
        }
        List<Item> items = new ArrayList<>();
        items.add(item(store, sku, call.integer("quantity"), 1));
        checkStock(items);
        return confirmBean(call, user, "score", items);
    }

    /** The flash activity's line, while its time slice of today is running. */
    private static Item flashItem(Store store, Store.FlashActivity a, int quantity) {
        long now = store.now();
        boolean running = false;
        for (Store.FlashSlice s : store.flashSlices(now)) {
            if (s.time.equals(a.time) && now >= s.start && now < s.end) {
                running = true;
            }
        }
        if (!running) {
            throw new ApiError("activity is not in progress");
        }
        return activityItem(store, a.goods_sku_id, a.priceCents, a.stock, quantity);
    }

    private static Item groupItem(Store store, Store.GroupActivity a, int quantity) {
        checkWindow(store, a.sell_start_at, a.sell_end_at);
        return activityItem(store, a.goods_sku_id, a.priceCents, a.stock, quantity);
    }

    private static Item bargainItem(Store store, Store.BargainOpen open, int quantity) {
        Store.BargainActivity a = store.bargainActivity(open.activity_bargain_id);
        checkWindow(store, a.sell_start_at, a.sell_end_at);
        return activityItem(store, a.goods_sku_id, store.bargainPriceCents(open), a.stock, quantity);
    }

    private static void checkWindow(Store store, String start, String end) {
        long now = store.now();
        if (now < store.parse(start) || now > store.parse(end)) {
            throw new ApiError("activity is not in progress");
        }
    }

    private static Item activityItem(Store store, int skuId, long price, int activityStock, int quantity) {
        Item it = item(store, store.sku(skuId), quantity, 0);
        it.price = price;
        it.maxUseScore = 0;
        it.stock = Math.min(it.stock, activityStock);
        List<Item> items = new ArrayList<>();
        items.add(it);
        checkStock(items);
        return it;
    }

    /** The user's bargain of bargain_open_id in the activity of activity_bargain_id. */
    private static Store.BargainOpen bargainOpen(Call call, Store.User user) {
        Store.BargainOpen o = call.store.bargainOpen(user, call.integer("bargain_open_id"));
        if (o.activity_bargain_id != call.integer("activity_bargain_id")) {
            throw new ApiError("bargain is not exist");
        }
        for (Store.Order order : call.store.orders) {
            if (order.bargain_open_id == o.bargain_open_id && order.order_status != 5) {
                throw new ApiError("bargain has ordered");
            }
        }
        return o;
    }

    private static Object confirmFlash(Call call) {
        Store.User user = call.user();
        Store.FlashActivity a = call.store.flashActivity(call.integer("activity_flash_id"));
        List<Item> items = new ArrayList<>();
        items.add(flashItem(call.store, a, call.integer("quantity")));
        Map<String, Object> bean = confirmBean(call, user, "flash", items);
        bean.put("activit_flash_id", a.activity_flash_id);
        return bean;
    }

    private static Object confirmGroup(Call call) {
        Store.User user = call.user();
        Store.GroupActivity a = call.store.groupActivity(call.integer("activity_group_id"));
        List<Item> items = new ArrayList<>();
        items.add(groupItem(call.store, a, call.integer("quantity")));
        Map<String, Object> bean = confirmBean(call, user, "group", items);
        bean.put("activit_group_id", a.activity_group_id);
        return bean;
    }

    private static Object confirmBargain(Call call) {
        Store.User user = call.user();
        Store.BargainOpen open = bargainOpen(call, user);
        List<Item> items = new ArrayList<>();
        items.add(bargainItem(call.store, open, call.integer("quantity")));
        Map<String, Object> bean = confirmBean(call, user, "bargain", items);
        bean.put("activit_bargain_id", open.activity_bargain_id);
        bean.put("bargain_open_id", open.bargain_open_id);
        return bean;
    }

    // ---- placing orders ----

    /** One element of createmoneyorder's goods_sku_id (the app's ConfirmOrderPostBean). */
    private static final class PostLine {
        int goods_sku_id;
        int quantity;
        int use_score;
    }

    /** A new order of the user with address, storehouse and lines; stock is taken, nothing stored yet. */
    private static Store.Order newOrder(Call call, Store.User user, int type, List<Item> items) {
        Store store = call.store;
        Store.Address address = AddressRoutes.address(store, user, call.integer("user_address_id"));
        Store.Storehouse storehouse = store.storehouse(call.integer("storehouse_id"));
        Store.Order o = new Store.Order();
        o.order_id = store.nextId("order");
        o.created_at = store.now();
        o.order_no = digits(store.format(o.created_at)) + String.format("%06d", o.order_id);
        o.user_id = user.user_id;
        o.order_type = type;
        o.order_from = 1;
        o.storehouse_id = storehouse.storehouse_id;
        o.user_address_id = address.user_address_id;
        o.receiver = address.receiver;
        o.receiver_mobile = address.receiver_mobile;
        o.receiver_address = (String) AddressRoutes.render(store, address).get("full_address");
        o.pay_over_at = o.created_at + PAY_MILLIS;
        for (Item it : items) {
            Store.OrderLine line = new Store.OrderLine();
            line.order_detail_id = store.nextId("order_detail");
            line.order_id = o.order_id;
            line.goods_id = it.goods.goods_id;
            line.goods_sku_id = it.sku.goods_sku_id;
            line.goods_title = it.goods.goods_title;
            line.goods_thumb = CatalogRoutes.skuThumb(store, it.sku);
            line.attr_values = it.sku.attr_values;
            line.price = it.price;
            line.score = it.score;
            line.quantity = it.quantity;
            line.use_score = it.useScore;
            line.subtract_price = it.useScore * CENTS_PER_SCORE;
            line.discount_price = it.couponShare;
            line.rebate_percent = it.goods.rebate_percent;
            line.rebate_times = it.goods.rebate_times;
            line.rebate_days = it.goods.rebate_days;
            o.lines.add(line);
            o.total_price += it.total();
            o.subtract_price += line.subtract_price;
            o.discount_price += line.discount_price;
            it.sku.stock -= it.quantity;
            it.sku.sales += it.quantity;
        }
        return o;
    }

    /** Money orders: what is left to pay after deduction and coupon, plus freight. */
    private static void priceMoneyOrder(Store.Order o, List<Item> items) {
        o.delivery_price = postage(items) * 100L;
        o.pay_total_price = Math.max(0, o.total_price - o.subtract_price - o.discount_price) + o.delivery_price;
    }

    /** OrderSuccessBean of a money order just placed. */
    private static Map<String, Object> success(Store.Order o, String activity) {
        return Json.obj(
                "activity", activity,
                "pay", 0,
                "order_id", o.order_id,
                "pay_total_price", new BigDecimal(Json.money(o.pay_total_price)));
    }

    private static void placed(Store store, Store.Order o) {
        store.orders.add(o);
        if (o.order_status == 0) {
            message(store, o, "订单提交成功", "订单" + o.order_no + "已提交，请在" + PAY_MILLIS / 60000 + "分钟内完成支付。");
        }
    }

    private static Object createMoney(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<PostLine> posts;
        try {
            posts = Json.GSON.fromJson(call.text("goods_sku_id"), new TypeToken<List<PostLine>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw new ApiError("goods_sku_id is not right");
        }
        if (posts == null || posts.isEmpty()) {
            throw new ApiError("goods_sku_id is not right");
        }
        List<Item> items = new ArrayList<>();
        int useScore = 0;
        for (PostLine p : posts) {
            if (p == null) {
                throw new ApiError("goods_sku_id is not right");
            }
            Item it = item(store, store.sku(p.goods_sku_id), p.quantity, 0);
            if (p.use_score < 0 || p.use_score > it.maxUseScore) {
                throw new ApiError("use_score is not right");
            }
            it.useScore = p.use_score;
            useScore += p.use_score;
            items.add(it);
        }
        checkStock(items);
        List<Integer> cartIds = CartRoutes.ids(call.param("goods_cart_id"));
        List<Store.CartItem> cartLines = new ArrayList<>();
        for (int id : cartIds) {
            cartLines.add(CartRoutes.line(store, user, id));
        }
        Store.UserCoupon userCoupon = null;
        int userCouponId = call.integer("user_coupon_id", 0);
        if (userCouponId != 0) {
            for (Store.UserCoupon uc : usableCoupons(store, user, items)) {
                if (uc.user_coupon_id == userCouponId) {
                    userCoupon = uc;
                }
            }
            if (userCoupon == null) {
                throw new ApiError("coupon is not available");
            }
            shareCoupon(store, coupon(store, userCoupon.coupon_id), items);
        }
        for (Item it : items) {
            if (it.useScore * CENTS_PER_SCORE > it.total() - it.couponShare) {
                throw new ApiError("use_score is not right");
            }
        }
        if (useScore > user.score) {
            throw new ApiError("score is not enough");
        }
        Store.Order o = newOrder(call, user, 2, items);
        o.order_from = cartIds.isEmpty() ? 1 : 0;
        o.pay_total_score = useScore;
        priceMoneyOrder(o, items);
        if (userCoupon != null) {
            o.user_coupon_id = userCoupon.user_coupon_id;
            userCoupon.use_at = store.format(o.created_at);
            userCoupon.order_id = o.order_id;
        }
        if (useScore > 0) {
            store.addScore(user, -useScore, "订单" + o.order_no + "积分抵扣");
        }
        store.cart.removeAll(cartLines);
        placed(store, o);
        return success(o, "normal");
    }

    /** Score orders are paid with score when placed; freight is charged in score too (10 per yuan). */
    private static Object createScore(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<Item> items = new ArrayList<>();
        items.add(item(store, store.sku(call.integer("goods_sku_id")), call.integer("quantity"), 1));
        checkStock(items);
        int freight = (int) (postage(items) * 100L / CENTS_PER_SCORE);
        int total = items.get(0).score * items.get(0).quantity + freight;
        if (total > user.score) {
            throw new ApiError("score is not enough");
        }
        Store.Order o = newOrder(call, user, 1, items);
        o.delivery_price = freight;
        o.pay_total_score = total;
        store.addScore(user, -total, "积分兑换订单" + o.order_no);
        paid(store, o, "score");
        placed(store, o);
        return Json.obj("order_id", o.order_id, "pay_total_score", o.pay_total_score);
    }

    private static Object createFlash(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.FlashActivity a = store.flashActivity(call.integer("activity_flash_id"));
        List<Item> items = new ArrayList<>();
        items.add(flashItem(store, a, call.integer("quantity")));
        Store.Order o = newOrder(call, user, 3, items);
        o.activity_id = a.activity_flash_id;
        a.stock -= items.get(0).quantity;
        priceMoneyOrder(o, items);
        placed(store, o);
        return success(o, "flash");
    }

    private static Object createGroup(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.GroupActivity a = store.groupActivity(call.integer("activity_group_id"));
        List<Item> items = new ArrayList<>();
        items.add(groupItem(store, a, call.integer("quantity")));
        Store.Order o = newOrder(call, user, 4, items);
        o.activity_id = a.activity_group_id;
        o.group_join_id = groupJoin(store, user, a).group_join_id;
        a.stock -= items.get(0).quantity;
        priceMoneyOrder(o, items);
        placed(store, o);
        return success(o, "group");
    }

    private static Object createBargain(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.BargainOpen open = bargainOpen(call, user);
        Store.BargainActivity a = store.bargainActivity(open.activity_bargain_id);
        List<Item> items = new ArrayList<>();
        items.add(bargainItem(store, open, call.integer("quantity")));
        Store.Order o = newOrder(call, user, 5, items);
        o.activity_id = a.activity_bargain_id;
        o.bargain_open_id = open.bargain_open_id;
        a.stock -= items.get(0).quantity;
        priceMoneyOrder(o, items);
        placed(store, o);
        return success(o, "bargain");
    }

    // ---- groups ----

    /**
     * The user's place in a group of the activity for a new group order: the user's latest join
     * of the activity (activity/group/join) no order holds yet, else a new join of the group now
     * forming (the activity's latest while not full), else of a new group.
     */
    private static Store.GroupJoin groupJoin(Store store, Store.User user, Store.GroupActivity a) {
        Set<Integer> held = new HashSet<>();
        for (Store.Order o : store.orders) {
            if (o.group_join_id != 0 && o.order_status != 5) {
                held.add(o.group_join_id);
            }
        }
        Store.GroupJoin free = null;
        int latest = 0;
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.activity_group_id == a.activity_group_id) {
                latest = j.group_open_id;
                if (j.user_id == user.user_id && !held.contains(j.group_join_id)) {
                    free = j;
                }
            }
        }
        if (free != null) {
            return free;
        }
        Store.GroupJoin j = new Store.GroupJoin();
        j.group_join_id = store.nextId("group_join");
        j.group_open_id = latest != 0 && ActivityRoutes.groupSize(store, latest) < a.group_num ? latest : store.nextId("group_open");
        j.activity_group_id = a.activity_group_id;
        j.user_id = user.user_id;
        j.created_at = store.format(store.now());
        store.groupJoins.add(j);
        int size = ActivityRoutes.groupSize(store, j.group_open_id);
        a.joined = size >= a.group_num ? 0 : size;
        return j;
    }

    private static Store.GroupJoin groupJoinOf(Store store, Store.Order o) {
        for (Store.GroupJoin j : store.groupJoins) {
            if (j.group_join_id == o.group_join_id) {
                return j;
            }
        }
        return null;
    }

    /** Paid members of the order's group. */
    private static List<Store.Order> paidGroupOrders(Store store, Store.GroupJoin join) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            Store.GroupJoin j = o.group_join_id == 0 ? null : groupJoinOf(store, o);
            if (j != null && j.group_open_id == join.group_open_id && o.paid_at > 0) {
                list.add(o);
            }
        }
        return list;
    }

    // ---- payment ----

    /** Marks an order paid; a group order waits for its group (3) until group_num members have paid (all 1). */
    private static void paid(Store store, Store.Order o, String payType) {
        o.pay_type = payType;
        o.paid_at = store.now();
        o.order_status = 1;
        if (o.order_type == 4) {
            Store.GroupJoin join = groupJoinOf(store, o);
            List<Store.Order> members = paidGroupOrders(store, join);
            if (members.size() < store.groupActivity(o.activity_id).group_num) {
                o.order_status = 3;
            } else {
                for (Store.Order m : members) {
                    m.order_status = 1;
                    m.paid_at = o.paid_at;
                }
            }
        }
        message(store, o, "订单支付成功", "订单" + o.order_no + "已支付，等待" + store.storehouse(o.storehouse_id).name + "发货。");
    }

    /** The user's order of order_id that waits for payment. */
    private static Store.Order unpaidOrder(Call call) {
        Store.Order o = order(call);
        if (o.order_status != 0) {
            throw new ApiError("order can not be paid");
        }
        return o;
    }

    private static String subject(Store.Order o) {
        String title = o.lines.get(0).goods_title;
        return o.lines.size() > 1 ? title + "等" + o.lines.size() + "件商品" : title;
    }

    /** AliPayBean: the app-pay order string of the order (billing: the order stays unpaid). */
    private static Object aliPay(Call call) {
        Store store = call.store;
        Store.Order o = unpaidOrder(call);
        String biz = Json.GSON.toJson(Json.obj(
                "out_trade_no", o.order_no,
                "total_amount", Json.money(o.pay_total_price),
                "subject", subject(o),
                "product_code", "QUICK_MSECURITY_PAY",
                "timeout_express", Math.max(1, (o.pay_over_at - store.now()) / 60000) + "m"));
        Map<String, String> params = new TreeMap<>();
        // The app_id is a fixed text here, where Alipay takes the id it issued to the app.
        params.put("app_id", "shop-server-stand-in");
        params.put("biz_content", biz);
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", call.origin() + ShopServer.API_PREFIX + "pay/alipay/notify");
        params.put("sign_type", "RSA2");
        params.put("timestamp", store.format(store.now()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // The sign is Store.sha256 of the sorted parameters and uses no private key, whereas
        // Alipay's RSA2 sign type is an RSA signature made with the merchant's private key.
        params.put("sign", Store.sha256(plain.toString()));
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return Json.obj("order_string", encoded.toString());
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WxPayBean: the pay request fields of the order (billing: the order stays unpaid). */
    private static Object wxPay(Call call) {
        Store store = call.store;
        Store.Order o = unpaidOrder(call);
        Map<String, String> fields = new TreeMap<>();
        // The appid and partnerid are fixed here, whereas WeChat Pay uses the ids it issued to the
        // app and to the merchant.
        fields.put("appid", "shop-server-stand-in");
        fields.put("noncestr", store.hex(16));
        fields.put("package", "Sign=WXPay");
        fields.put("partnerid", "1000000000");
        // The prepay id is made up locally from the time and random hex, whereas with WeChat Pay
        // it is returned by its unified-order request.
        fields.put("prepayid", "wx" + digits(store.format(store.now())) + store.hex(8));
        fields.put("timestamp", String.valueOf(store.now() / 1000));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The key appended before hashing is the order number, whereas WeChat Pay's signing
        // appends the merchant's API key.
        plain.append("key=").append(o.order_no);
        return Json.obj(
                "appid", fields.get("appid"),
                "partnerid", fields.get("partnerid"),
                "prepayid", fields.get("prepayid"),
                "package_value", fields.get("package"),
                "noncestr", fields.get("noncestr"),
                "timestamp", fields.get("timestamp"),
                "sign", Store.md5(plain.toString()).toUpperCase());
    }

    /** UnionPayBean: a transaction number for the order (billing: the order stays unpaid). */
    private static Object unionPay(Call call) {
        Store store = call.store;
        unpaidOrder(call);
        // The transaction number is built locally from the time and random digits, whereas
        // UnionPay issues the tn from its own server.
        return Json.obj("tn", digits(store.format(store.now())) + store.digits(7));
    }

    /** ArrivalPayBean: pays the order at the shop, for normal orders (the checkstand offers it to no activity order). */
    private static Object shopPay(Call call) {
        Store.Order o = unpaidOrder(call);
        if (o.order_type != 2) {
            throw new ApiError("order can not be paid at the shop");
        }
        paid(call.store, o, "shop");
        return Json.obj();
    }

    // ---- the user's orders ----

    /** The user's order of order_id; deleted ones are gone ("order is not exist"). */
    private static Store.Order order(Call call) {
        Store.User user = call.user();
        int id = call.integer("order_id");
        for (Store.Order o : call.store.orders) {
            if (o.order_id == id && o.user_id == user.user_id && !o.deleted) {
                return o;
            }
        }
        throw new ApiError("order is not exist");
    }

    /** The user's orders, newest first. */
    private static List<Store.Order> ordersOf(Store store, Store.User user) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.user_id == user.user_id && !o.deleted) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** Money text of an order amount: points as a number on score orders (their screens add 积分). */
    private static String amount(Store.Order o, long value) {
        return o.order_type == 1 ? String.valueOf(value) : Json.money(value);
    }

    private static int quantity(Store.Order o) {
        int sum = 0;
        for (Store.OrderLine line : o.lines) {
            sum += line.quantity;
        }
        return sum;
    }

    /** order_status 0 all, 1 waiting for payment (0, 10), 2 waiting for receipt (1, 2). */
    private static Object list(Call call) {
        Store.User user = call.user();
        int filter = call.integer("order_status", 0);
        if (filter < 0 || filter > 2) {
            throw new ApiError("order_status is not right");
        }
        List<Store.Order> matching = new ArrayList<>();
        for (Store.Order o : ordersOf(call.store, user)) {
            int s = o.order_status;
            if (filter == 0 || filter == 1 && (s == 0 || s == 10) || filter == 2 && (s == 1 || s == 2)) {
                matching.add(o);
            }
        }
        List<Object> list = Json.list();
        for (Store.Order o : Call.page(matching, call.page(), PAGE_SIZE)) {
            List<Object> lines = Json.list();
            for (Store.OrderLine line : o.lines) {
                lines.add(Json.obj(
                        "goods_title", line.goods_title,
                        "goods_thumb", call.url(line.goods_thumb),
                        "attr_values", line.attr_values,
                        "price", Json.money(line.price),
                        "quantity", line.quantity,
                        "score", line.score));
            }
            list.add(Json.obj(
                    "order", Json.obj(
                            "order_id", o.order_id,
                            "order_type", o.order_type,
                            "order_status", o.order_status,
                            "total_quantity", quantity(o),
                            "pay_total_price", Json.money(o.pay_total_price),
                            "pay_total_score", o.pay_total_score,
                            "delivery_price", amount(o, o.delivery_price)),
                    "order_detail", lines));
        }
        return list;
    }

    /** OrderDetailBean. */
    private static Object detail(Call call, Store.Order o) {
        Store store = call.store;
        Store.Storehouse storehouse = store.storehouse(o.storehouse_id);
        long now = store.now();
        List<Object> lines = Json.list();
        for (Store.OrderLine line : o.lines) {
            long total = line.price * line.quantity;
            lines.add(Json.obj(
                    "order_detail_id", line.order_detail_id,
                    "goods_id", line.goods_id,
                    "goods_sku_id", line.goods_sku_id,
                    "goods_title", line.goods_title,
                    "goods_thumb", call.url(line.goods_thumb),
                    "attr_values", line.attr_values,
                    "price", Json.money(line.price),
                    "score", line.score,
                    "quantity", line.quantity,
                    "subtract_price", Json.money(line.subtract_price),
                    "total_price", Json.money(total),
                    "total_score", line.score * line.quantity,
                    "pay_price", Json.money(Math.max(0, total - line.subtract_price - line.discount_price)),
                    "pay_score", o.order_type == 1 ? line.score * line.quantity : line.use_score));
        }
        Map<String, Object> d = Json.obj(
                "order_id", o.order_id,
                "order_no", o.order_no,
                "order_type", o.order_type,
                "order_status", o.order_status,
                "order_from", o.order_from,
                "user_id", o.user_id,
                "created_at", store.format(o.created_at),
                "pay_status", o.paid_at > 0 ? 1 : 0,
                "pay_over_at", store.format(o.pay_over_at),
                "pay_left_time", o.order_status == 0 || o.order_status == 10 ? Math.max(0, (o.pay_over_at - now) / 1000) : 0,
                "receiver", o.receiver,
                "receiver_mobile", o.receiver_mobile,
                "receiver_address_detail", o.receiver_address,
                "storehouse_id", o.storehouse_id,
                "storehouse_name", storehouse.name,
                "storehouse_address", storehouse.address,
                "total_quantity", quantity(o),
                "total_price", o.order_type == 1 ? String.valueOf(quantityScore(o)) : Json.money(o.total_price),
                "subtract_price", amount(o, o.subtract_price),
                "discount_price", amount(o, o.discount_price),
                "delivery_price", amount(o, o.delivery_price),
                "pay_total_price", Json.money(o.pay_total_price),
                "pay_total_score", o.pay_total_score,
                "delivery_status", o.received_at > 0 ? 2 : o.shipped_at > 0 ? 1 : 0,
                "delivery_id", o.delivery_id,
                "delivery_name", o.delivery_name,
                "delivery_no", o.delivery_no,
                "order_detail", lines);
        if (o.order_type == 4) {
            Store.GroupJoin join = groupJoinOf(store, o);
            Store.GroupActivity a = store.groupActivity(o.activity_id);
            int paidMembers = join == null ? 0 : paidGroupOrders(store, join).size();
            d.put("group_status", paidMembers >= a.group_num ? "1" : "0");
            d.put("group_left_time", Math.max(0, (store.parse(a.sell_end_at) - now) / 1000));
            d.put("group_url", join == null ? null : ActivityRoutes.groupUrl(call, join.group_open_id));
        }
        return d;
    }

    private static int quantityScore(Store.Order o) {
        int sum = 0;
        for (Store.OrderLine line : o.lines) {
            sum += line.score * line.quantity;
        }
        return sum;
    }

    /** Cancels an order still waiting for payment; answers the rebate codes used by it (none). */
    private static Object cancel(Call call) {
        Store.Order o = order(call);
        if (o.order_status != 0 && o.order_status != 10) {
            throw new ApiError("order can not be cancelled");
        }
        close(call.store, o, call.store.now());
        message(call.store, o, "订单已取消", "订单" + o.order_no + "已取消。");
        return Json.list();
    }

    /** Confirms receipt of a paid or shipped order. */
    private static Object receipt(Call call) {
        Store.Order o = order(call);
        if (o.order_status != 1 && o.order_status != 2) {
            throw new ApiError("order can not be received");
        }
        o.order_status = 4;
        o.received_at = call.store.now();
        message(call.store, o, "订单已签收", "订单" + o.order_no + "已确认收货，欢迎评价。");
        return Json.list();
    }

    /** Deletes a finished order (received, cancelled or refunded) from the user's lists. */
    private static Object delete(Call call) {
        Store.Order o = order(call);
        int s = o.order_status;
        if (s != 4 && s != 5 && s != 7 && s != 8) {
            throw new ApiError("order can not be deleted");
        }
        o.deleted = true;
        return Json.list();
    }

    // ---- after-sale ----

    /** The user's order line of order_detail_id with its order. */
    private static Store.OrderLine orderLine(Call call, Store.User user) {
        int id = call.integer("order_detail_id");
        for (Store.Order o : call.store.orders) {
            if (o.user_id == user.user_id && !o.deleted) {
                for (Store.OrderLine line : o.lines) {
                    if (line.order_detail_id == id) {
                        return line;
                    }
                }
            }
        }
        throw new ApiError("order detail is not exist");
    }

    private static Store.Order orderOf(Store store, Store.OrderLine line) {
        for (Store.Order o : store.orders) {
            if (o.order_id == line.order_id) {
                return o;
            }
        }
        throw new ApiError("order is not exist");
    }

    /**
     * Records an after-sale application for a line of a paid, shipped or received order (the same
     * line again gives the same application); the app then shows the service phone to call.
     */
    private static Object applyBack(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.OrderLine line = orderLine(call, user);
        Store.Order o = orderOf(store, line);
        int s = o.order_status;
        if (s != 1 && s != 2 && s != 4 && s != 9) {
            throw new ApiError("order can not apply for after-sale");
        }
        Store.BackOrder back = null;
        for (Store.BackOrder b : store.backOrders) {
            if (b.order_detail_id == line.order_detail_id && b.status == 0) {
                back = b;
            }
        }
        if (back == null) {
            back = new Store.BackOrder();
            back.back_order_id = store.nextId("back_order");
            back.created_at = store.format(store.now());
            back.back_order_no = "TH" + digits(back.created_at) + String.format("%06d", back.back_order_id);
            back.user_id = user.user_id;
            back.order_id = o.order_id;
            back.order_detail_id = line.order_detail_id;
            back.apply_type = s == 4 ? 1 : 0;
            back.refund_money = o.order_type == 1 ? 0
                    : Math.max(0, line.price * line.quantity - line.subtract_price - line.discount_price);
            store.backOrders.add(back);
            message(store, o, "售后申请已提交", "订单" + o.order_no + "的「" + line.goods_title + "」售后申请" + back.back_order_no
                    + "已提交，请联系客服" + SERVICE_PHONE + "办理。");
        }
        return Json.obj("back_order_id", back.back_order_id, "back_order_no", back.back_order_no,
                "service_phone", SERVICE_PHONE);
    }

    /** OrderReturnBean list: the user's after-sale applications, newest first. */
    private static Object backList(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        List<Store.BackOrder> mine = new ArrayList<>();
        for (Store.BackOrder b : store.backOrders) {
            if (b.user_id == user.user_id) {
                mine.add(0, b);
            }
        }
        List<Object> list = Json.list();
        for (Store.BackOrder b : Call.page(mine, call.page(), PAGE_SIZE)) {
            Store.Order o = null;
            Store.OrderLine line = null;
            for (Store.Order x : store.orders) {
                if (x.order_id == b.order_id) {
                    o = x;
                    for (Store.OrderLine l : x.lines) {
                        if (l.order_detail_id == b.order_detail_id) {
                            line = l;
                        }
                    }
                }
            }
            list.add(Json.obj(
                    "goods_title", line.goods_title,
                    "goods_thumb", call.url(line.goods_thumb),
                    "attr_values", line.attr_values,
                    "price", Json.money(line.price * line.quantity),
                    "score", String.valueOf(line.score * line.quantity),
                    "refund_money", Json.money(b.refund_money),
                    "apply_type", String.valueOf(b.apply_type),
                    "status", String.valueOf(b.status),
                    "order_type", String.valueOf(o.order_type),
                    "string_status", b.apply_type == 1 ? "退货退款申请中" : "退款申请中"));
        }
        return list;
    }

    // ---- delivery ----

    /** EmailBean: the trace of a shipment of the user's, as far as it has come by now, newest first. */
    private static Object deliver(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        int deliverId = call.integer("deliver_id");
        String deliverNo = call.text("deliver_no");
        Store.Order o = null;
        for (Store.Order x : store.orders) {
            if (x.user_id == user.user_id && x.delivery_id == deliverId && deliverNo.equals(x.delivery_no)) {
                o = x;
            }
        }
        if (o == null) {
            throw new ApiError("deliver is not exist");
        }
        Store.Storehouse storehouse = store.storehouse(o.storehouse_id);
        long now = store.now();
        long until = o.received_at > 0 ? o.received_at : now;
        List<Object> traces = Json.list();
        traces.add(trace(store, o.shipped_at, "【" + storehouse.name + "】已揽收，" + storehouse.address));
        long[] offsets = {2, 8, 20};
        String[] steps = {
                "快件已从【" + storehouse.name + "】发出，运输中",
                "快件已到达收件地所在转运中心，准备派送",
                "快件派送中，派送至：" + o.receiver_address};
        for (int i = 0; i < offsets.length; i++) {
            long at = o.shipped_at + offsets[i] * 60 * 60 * 1000;
            if (at <= until) {
                traces.add(0, trace(store, at, steps[i]));
            }
        }
        if (o.received_at > 0) {
            traces.add(0, trace(store, o.received_at, "快件已签收，签收人：" + o.receiver));
        }
        return Json.obj("delivery_name", o.delivery_name, "delivery_no", o.delivery_no, "traces", traces);
    }

    private static Map<String, Object> trace(Store store, long at, String station) {
        return Json.obj("accept_time", store.format(at), "accept_station", station);
    }

    // ---- comments ----

    /** EvaluateBean list: lines of received orders without a comment (is_comment 0) or with one (1), newest first. */
    private static Object commentList(Call call) {
        Store.User user = call.user();
        int isComment = call.integer("is_comment");
        if (isComment != 0 && isComment != 1) {
            throw new ApiError("is_comment is not right");
        }
        List<Store.OrderLine> lines = new ArrayList<>();
        for (Store.Order o : ordersOf(call.store, user)) {
            if (o.order_status != 4) {
                continue;
            }
            for (Store.OrderLine line : o.lines) {
                if ((line.comment_id != 0) == (isComment == 1)) {
                    lines.add(line);
                }
            }
        }
        List<Object> list = Json.list();
        for (Store.OrderLine line : Call.page(lines, call.page(), PAGE_SIZE)) {
            list.add(Json.obj(
                    "order_detail_id", String.valueOf(line.order_detail_id),
                    "goods_title", line.goods_title,
                    "attr_values", line.attr_values,
                    "goods_thumb", call.url(line.goods_thumb),
                    "price", Json.money(line.price)));
        }
        return list;
    }

    private static Store.Comment comment(Store store, int commentId) {
        for (Store.Comment c : store.comments) {
            if (c.comment_id == commentId) {
                return c;
            }
        }
        throw new ApiError("comment is not exist");
    }

    /** EvaluateDetailBean of a commented line. */
    private static Object commentDetail(Call call) {
        Store.OrderLine line = orderLine(call, call.user());
        if (line.comment_id == 0) {
            throw new ApiError("comment is not exist");
        }
        Store.Comment c = comment(call.store, line.comment_id);
        List<Object> images = Json.list();
        for (String image : c.images) {
            images.add(call.url(image));
        }
        return Json.obj(
                "goods_title", line.goods_title,
                "goods_thumb", call.url(line.goods_thumb),
                "attr_values", line.attr_values,
                "price", Json.money(line.price),
                "content", c.content,
                "created_at", c.created_at,
                "images", images);
    }

    /**
     * Comments a line of a received order, once. images is a JSON array of relative paths the user
     * uploaded (uploader/image); the comment shows on the goods (goods/one).
     */
    private static Object addComment(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.OrderLine line = orderLine(call, user);
        if (orderOf(store, line).order_status != 4) {
            throw new ApiError("order is not received");
        }
        if (line.comment_id != 0) {
            throw new ApiError("goods has commented");
        }
        List<String> images = new ArrayList<>();
        if (call.has("images")) {
            try {
                images = Json.GSON.fromJson(call.param("images"), new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonParseException e) {
                throw new ApiError("images is not right");
            }
            if (images == null) {
                images = new ArrayList<>();
            }
            String prefix = "uploads/";
            for (String image : images) {
                if (image == null || !image.startsWith(prefix) || !store.uploads.containsKey(image.substring(prefix.length()))) {
                    throw new ApiError("images is not right");
                }
            }
        }
        Store.Comment c = new Store.Comment();
        c.comment_id = store.nextId("comment");
        c.goods_id = line.goods_id;
        c.goods_sku_id = line.goods_sku_id;
        c.user_id = user.user_id;
        c.content = call.param("content") == null ? "" : call.param("content").trim();
        c.created_at = store.format(store.now());
        c.images = images;
        store.comments.add(c);
        line.comment_id = c.comment_id;
        return Json.obj();
    }
}
