/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Catalogue area of the shop server stand-in: version, home page sections, cms pages, QR links,
 * goods categories of both shops, goods lists (filter, sort, paging), recommendations, goods
 * detail with attributes, SKUs, detail tab and comments, regions and storehouses. The renderers
 * (goodsItem, sku, ...) are shared with the other areas.
 */
public final class CatalogRoutes {

    /** Goods per page of goods/list, goods/recommend and goods/comment. */
    public static final int PAGE_SIZE = 10;

    private CatalogRoutes() {
    }

    public static void register(ShopServer server) {
        server.get("version", CatalogRoutes::version);
        server.get("index/adandactivity", CatalogRoutes::home);
        server.get("index/goods", CatalogRoutes::homeGoods);
        server.get("cms/content", CatalogRoutes::content);
        server.get("/html/qrcode", CatalogRoutes::qrcode);
        server.get("goods/cat", CatalogRoutes::categories);
        server.get("goods/list", CatalogRoutes::goodsList);
        server.get("goods/recommend", CatalogRoutes::recommend);
        server.get("goods/one", CatalogRoutes::goodsOne);
        server.get("goods/attr", CatalogRoutes::goodsAttr);
        server.get("goods/sku", CatalogRoutes::goodsSku);
        server.get("goods/detail", CatalogRoutes::goodsDetail);
        server.get("goods/comment", CatalogRoutes::goodsComments);
        server.get("address/province", CatalogRoutes::provinces);
        server.get("address/city", CatalogRoutes::cities);
        server.get("address/district", CatalogRoutes::districts);
        server.get("storehouse/list", CatalogRoutes::storehouses);
    }

    // ---- version, home, cms ----

    private static Object version(Call call) {
        Store.Version v = call.store.version;
        return Json.obj("version", v.version, "and_url", call.url(v.and_url),
                "description", v.description, "is_must_update", v.is_must_update);
    }

    /** HomeActivityBean, worked out from the cms lists, the catalogue and the running activities. */
    private static Object home(Call call) {
        Store store = call.store;
        Store.Cms cms = store.cms;
        Map<String, Object> home = Json.obj();
        List<Object> banners = Json.list();
        for (Store.Banner b : cms.banner) {
            banners.add(banner(call, b));
        }
        home.put("banner", banners);
        List<Object> footBanners = Json.list();
        for (Store.Banner b : cms.foot_banner) {
            footBanners.add(banner(call, b));
        }
        home.put("foot_banner", footBanners);
        home.put("navcat", categoryTiles(call, cms.navcat));
        home.put("leisure", categoryTiles(call, cms.leisure));

        if (cms.brand_recommend != null) {
            List<Object> brand = Json.list();
            for (Store.Goods g : sorted(store.goods)) {
                if (g.status == 1 && g.type == 0 && store.inCategory(g, cms.brand_recommend.recommend_cat_id) && brand.size() < 6) {
                    brand.add(homeGoods(call, g));
                }
            }
            home.put("brandRecommend", Json.obj(
                    "recommend_cat_id", cms.brand_recommend.recommend_cat_id,
                    "slogan", cms.brand_recommend.slogan,
                    "recommend_title", cms.brand_recommend.recommend_title,
                    "brand", brand));
        }
        List<Object> selected = Json.list();
        for (Store.Goods g : sorted(store.goods)) {
            if (g.status == 1 && g.type == 0 && g.is_home == 1) {
                selected.add(homeGoods(call, g));
            }
        }
        home.put("selected", selected);
        List<Object> integralCat = Json.list();
        for (Store.Category c : store.categories) {
            if (c.cat_type == 1) {
                integralCat.add(Json.obj("cat_id", c.goods_cat_id, "cat_title", c.title, "goods_cat_thumb", call.url(c.icon)));
            }
        }
        home.put("integralCat", integralCat);
        if (cms.integral_list != null) {
            home.put("integralList", Json.obj("url", call.url(cms.integral_list.url),
                    "goods_cat_thumb", call.url(cms.integral_list.goods_cat_thumb)));
        }

        List<Object> flash = Json.list();
        Store.FlashSlice slice = store.currentOrNextFlashSlice();
        if (slice != null) {
            for (Store.FlashActivity a : store.flash.activities) {
                if (a.time.equals(slice.time)) {
                    Map<String, Object> item = activityTile(call, a.goods_id, a.goods_sku_id, a.slogan, a.priceCents, a.storehouse_id);
                    item.put("activity_flash_id", String.valueOf(a.activity_flash_id));
                    flash.add(item);
                }
            }
        }
        home.put("flash", flash);
        long now = store.now();
        List<Object> bargain = Json.list();
        for (Store.BargainActivity a : store.bargains) {
            if (now >= store.parse(a.sell_start_at) && now <= store.parse(a.sell_end_at)) {
                Map<String, Object> item = activityTile(call, a.goods_id, a.goods_sku_id, a.slogan, a.priceCents, a.storehouse_id);
                item.put("activity_bargain_id", String.valueOf(a.activity_bargain_id));
                bargain.add(item);
            }
        }
        home.put("bargain", bargain);
        List<Object> group = Json.list();
        for (Store.GroupActivity a : store.groups) {
            if (now >= store.parse(a.sell_start_at) && now <= store.parse(a.sell_end_at)) {
                Map<String, Object> item = activityTile(call, a.goods_id, a.goods_sku_id, a.slogan, a.priceCents, a.storehouse_id);
                item.put("activity_group_id", String.valueOf(a.activity_group_id));
                group.add(item);
            }
        }
        home.put("group", group);
        home.put("flash_slogan", cms.flash_slogan);
        home.put("bargain_slogan", cms.bargain_slogan);
        home.put("group_slogan", cms.group_slogan);
        return home;
    }

    /** HomeActivityBean.Banner with its Link and Option worked out from the target. */
    static Map<String, Object> banner(Call call, Store.Banner b) {
        Store store = call.store;
        Map<String, Object> options = Json.obj();
        int skuId = 0;
        switch (b.page == null ? "" : b.page) {
            case "goods_detail":
                options.put("id", store.goods(b.goods_id).goods_id);
                skuId = b.goods_sku_id;
                break;
            case "flash_detail": {
                Store.FlashActivity a = store.flashActivity(b.activity_id);
                options.put("id", a.goods_id);
                options.put("hd", a.activity_flash_id);
                skuId = a.goods_sku_id;
                break;
            }
            case "group_detail": {
                Store.GroupActivity a = store.groupActivity(b.activity_id);
                options.put("id", a.goods_id);
                options.put("hd", a.activity_group_id);
                skuId = a.goods_sku_id;
                break;
            }
            case "bargain_detail": {
                Store.BargainActivity a = store.bargainActivity(b.activity_id);
                options.put("id", a.goods_id);
                options.put("hd", a.activity_bargain_id);
                skuId = a.goods_sku_id;
                break;
            }
            case "goods_cat":
                options.put("id", store.category(b.goods_cat_id).goods_cat_id);
                break;
            default:
                break;
        }
        if (skuId > 0) {
            Store.Sku sku = store.sku(skuId);
            options.put("goods_sku_id", sku.goods_sku_id);
            options.put("attr_values", sku.attr_values);
            options.put("attr_values_md5", sku.attr_values_md5);
        }
        if (b.url != null) {
            options.put("wz", call.url(b.url));
        }
        return Json.obj(
                "advert_id", b.advert_id,
                "placeholder_id", b.placeholder_id,
                "image", call.url(b.image),
                "link_type", "h5".equals(b.mode) ? 2 : 1,
                "link", Json.obj("mode", b.mode, "page", b.page, "options", options));
    }

    private static List<Object> categoryTiles(Call call, List<Integer> ids) {
        List<Object> list = Json.list();
        for (int id : ids) {
            Store.Category c = call.store.category(id);
            list.add(Json.obj("goods_cat_id", c.goods_cat_id, "goods_cat_type", c.cat_type,
                    "goods_cat_name", c.title, "icon", call.url(c.icon)));
        }
        return list;
    }

    /** HomeActivityBean.Brand / SelectedGoods. */
    private static Map<String, Object> homeGoods(Call call, Store.Goods g) {
        return Json.obj("goods_id", g.goods_id, "goods_cat_id", g.goods_cat_id, "goods_title", g.goods_title,
                "thumb", call.url(g.thumb), "price", Json.money(call.store.priceCents(g)));
    }

    /** HomeActivityBean.Flash / Bargain / Group without the activity id. */
    private static Map<String, Object> activityTile(Call call, int goodsId, int skuId, String slogan, long priceCents, int storehouseId) {
        Store.Sku sku = call.store.sku(skuId);
        return Json.obj("goods_sku_id", String.valueOf(skuId), "goods_id", String.valueOf(goodsId), "slogan", slogan,
                "price", Json.money(priceCents), "thumb", call.url(skuThumb(call.store, sku)), "storehouse_id", storehouseId);
    }

    /** GoodsIndexBean (no screen reads it): the home's selected and recommended goods. */
    private static Object homeGoods(Call call) {
        List<Object> selected = Json.list();
        List<Object> recommend = Json.list();
        for (Store.Goods g : sorted(call.store.goods)) {
            if (g.status == 1 && g.is_home == 1) {
                selected.add(goodsItem(call, g));
            }
            if (g.status == 1 && g.is_recommend == 1) {
                recommend.add(goodsItem(call, g));
            }
        }
        return Json.obj("selected", selected, "recommend", recommend);
    }

    /** InstructionBean: content_id 1 register agreement, 2 legal terms, 18 score rules, 19-22 notices. */
    private static Object content(Call call) {
        int id = call.integer("content_id");
        for (Store.Content c : call.store.cms.contents) {
            if (c.content_id == id) {
                return Json.obj("title", c.title, "content", call.html(c.content));
            }
        }
        throw new ApiError("content is not exist");
    }

    /**
     * What a scanned QR code leads to, as a banner. The scan screen sends the code's text as it
     * read it ("code"): a link to this page naming a shop or goods, e.g.
     * http://host/html/qrcode?shop_id=2; shop_id and goods_id may also come as parameters of their
     * own. shop_id gives a native "shop" link to the shop, goods_id a native "goods_detail" link.
     */
    private static Object qrcode(Call call) {
        String shopId = qrcodeParam(call, "shop_id");
        if (shopId != null) {
            Store.Shop shop = call.store.shop(Integer.parseInt(shopId));
            return Json.obj("advert_id", 0, "placeholder_id", 0, "image", call.url(shop.thumb_image), "link_type", 1,
                    "link", Json.obj("mode", "native", "page", "shop", "options", Json.obj("id", shop.shop_id)));
        }
        String goodsId = qrcodeParam(call, "goods_id");
        if (goodsId != null) {
            Store.Goods g = call.store.goods(Integer.parseInt(goodsId));
            return Json.obj("advert_id", 0, "placeholder_id", 0, "image", call.url(g.thumb), "link_type", 1,
                    "link", Json.obj("mode", "native", "page", "goods_detail", "options", Json.obj("id", g.goods_id)));
        }
        throw new ApiError("qrcode is not right");
    }

    private static final Pattern QRCODE_LINK = Pattern.compile("^https?://[^/?#]+/html/qrcode\\?(.*)$");

    /** A whole-number parameter of a QR code: its own, else one of the scanned link's query; null if neither. */
    private static String qrcodeParam(Call call, String key) {
        String value = call.has(key) ? call.text(key) : null;
        Matcher link = QRCODE_LINK.matcher(call.has("code") ? call.text("code") : "");
        if (value == null && link.matches()) {
            for (String pair : link.group(1).split("&")) {
                if (pair.startsWith(key + "=")) {
                    value = pair.substring(key.length() + 1);
                }
            }
        }
        if (value != null && !value.matches("\\d{1,9}")) {
            throw new ApiError("qrcode is not right");
        }
        return value;
    }

    // ---- categories ----

    /**
     * ClassfyBean list of one shop (cat_type "0" goods, "1" score): top categories with their
     * children and grandchildren. The top thumb is a JSON text {"desc","icon"}.
     */
    private static Object categories(Call call) {
        String catType = call.param("cat_type");
        List<Object> list = Json.list();
        for (Store.Category top : call.store.categories) {
            if (!String.valueOf(top.cat_type).equals(catType)) {
                continue;
            }
            List<Object> children = Json.list();
            for (Store.Category child : top.children) {
                List<Object> grandchildren = Json.list();
                for (Store.Category leaf : child.children) {
                    grandchildren.add(Json.obj("goods_cat_id", leaf.goods_cat_id, "cat_type", leaf.cat_type,
                            "title", leaf.title, "thumb", call.url(leaf.icon)));
                }
                children.add(Json.obj("title", child.title, "parent_id", child.parent_id, "level", child.level,
                        "cat_type", child.cat_type, "thumb", call.url(child.icon), "goods_cat_id", child.goods_cat_id,
                        "child", grandchildren));
            }
            String thumb = Json.GSON.toJson(Json.obj("desc", top.desc == null ? "" : top.desc, "icon", call.url(top.icon)));
            list.add(Json.obj("title", top.title, "parent_id", top.parent_id, "level", top.level,
                    "cat_type", top.cat_type, "thumb", thumb, "goods_cat_id", top.goods_cat_id, "child", children));
        }
        return list;
    }

    // ---- goods lists ----

    /** Goods on sale in the catalogue's order (sort, then id). */
    static List<Store.Goods> sorted(List<Store.Goods> goods) {
        List<Store.Goods> list = new ArrayList<>(goods);
        list.sort(Comparator.comparingInt((Store.Goods g) -> g.sort).thenComparingInt(g -> g.goods_id));
        return list;
    }

    /**
     * page, type (0 money / 1 score goods), optional goods_cat_id (with its subcategories),
     * goods_title (part of the title), min_score/max_score, and one of sales_sort / score_sort /
     * price_sort (1 high to low, 0 low to high).
     */
    private static Object goodsList(Call call) {
        Store store = call.store;
        int type = call.integer("type");
        Integer catId = call.has("goods_cat_id") ? call.integer("goods_cat_id") : null;
        String title = call.has("goods_title") ? call.param("goods_title").trim().toLowerCase(Locale.ROOT) : null;
        Integer minScore = call.has("min_score") ? number(call, "min_score") : null;
        Integer maxScore = call.has("max_score") ? number(call, "max_score") : null;
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : sorted(store.goods)) {
            if (g.status != 1 || g.type != type) {
                continue;
            }
            if (catId != null && !store.inCategory(g, catId)) {
                continue;
            }
            if (title != null && !g.goods_title.toLowerCase(Locale.ROOT).contains(title)) {
                continue;
            }
            if (minScore != null && store.score(g) < minScore || maxScore != null && store.score(g) > maxScore) {
                continue;
            }
            list.add(g);
        }
        Comparator<Store.Goods> order = null;
        String sortKey = null;
        if (call.has("sales_sort")) {
            order = Comparator.comparingInt(store::sales);
            sortKey = "sales_sort";
        } else if (call.has("score_sort")) {
            order = Comparator.comparingInt(store::score);
            sortKey = "score_sort";
        } else if (call.has("price_sort")) {
            order = Comparator.comparingLong(store::priceCents);
            sortKey = "price_sort";
        }
        if (order != null) {
            int direction = call.integer(sortKey);
            if (direction != 0 && direction != 1) {
                throw new ApiError(sortKey + " is not right");
            }
            list.sort(direction == 1 ? order.reversed() : order);
        }
        return goodsItems(call, Call.page(list, call.page(), PAGE_SIZE));
    }

    /** A score bound: a whole number, also written with decimals ("30.00"). */
    private static int number(Call call, String key) {
        try {
            return new java.math.BigDecimal(call.param(key).trim()).intValue();
        } catch (NumberFormatException e) {
            throw new ApiError(key + " is not right");
        }
    }

    /** Recommended goods of a type (0 money / 1 score), page by page. */
    private static Object recommend(Call call) {
        int type = call.integer("type");
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : sorted(call.store.goods)) {
            if (g.status == 1 && g.type == type && g.is_recommend == 1) {
                list.add(g);
            }
        }
        return goodsItems(call, Call.page(list, call.page(), PAGE_SIZE));
    }

    static List<Object> goodsItems(Call call, List<Store.Goods> goods) {
        List<Object> list = Json.list();
        for (Store.Goods g : goods) {
            list.add(goodsItem(call, g));
        }
        return list;
    }

    /** GoodsBean: one goods of a list. */
    public static Map<String, Object> goodsItem(Call call, Store.Goods g) {
        Store store = call.store;
        return Json.obj(
                "goods_id", g.goods_id,
                "goods_title", g.goods_title,
                "thumb", call.url(g.thumb),
                "price", Json.money(store.priceCents(g)),
                "score", String.valueOf(store.score(g)),
                "slogan", g.slogan,
                "is_coupon", store.isCoupon(g));
    }

    // ---- goods detail ----

    /**
     * GoodsDetailsBean. Without "activity" (or with "score") the goods itself; with activity
     * flash / group / bargain and its activity_*_id the activity's price, stock, SKU values and
     * times. Each call counts a view.
     */
    private static Object goodsOne(Call call) {
        Store store = call.store;
        Store.Goods g = store.goods(call.integer("goods_id"));
        g.views++;
        Map<String, Object> d = Json.obj(
                "goods_id", g.goods_id,
                "goods_title", g.goods_title,
                "thumb", call.url(g.thumb),
                "image_url", call.url(g.thumb),
                "audio", call.url(g.audio),
                "audio_time", g.audio_time,
                "video", call.url(g.video),
                "video_time", g.video_time,
                "price", Json.money(store.priceCents(g)),
                "type", g.type,
                "score", store.score(g),
                "use_score", g.use_score,
                "postage", g.postage,
                "stock", store.stock(g),
                "goods_cat_id", g.goods_cat_id,
                "supplier_id", g.supplier_id,
                "sales", store.sales(g),
                "views", g.views,
                "is_coupon", store.isCoupon(g),
                "status", g.status,
                "brand_id", g.brand_id,
                "is_home", g.is_home,
                "is_recommend", g.is_recommend,
                "sort", g.sort,
                "created_at", g.created_at,
                "content", call.html(g.content),
                "rebate_percent", g.rebate_percent,
                "rebate_times", g.rebate_times,
                "rebate_days", g.rebate_days);
        List<Object> images = Json.list();
        for (String image : g.images) {
            images.add(call.url(image));
        }
        d.put("goods_image", images);
        List<String> tagIds = new ArrayList<>();
        List<Object> tags = Json.list();
        for (int tagId : g.tags) {
            for (Store.Tag t : store.tags) {
                if (t.goods_tag_id == tagId) {
                    tagIds.add(String.valueOf(tagId));
                    tags.add(Json.obj("goods_tag_id", t.goods_tag_id, "goods_tag_title", t.goods_tag_title,
                            "goods_tag_content", t.goods_tag_content));
                }
            }
        }
        d.put("goods_tag_ids", String.join(",", tagIds));
        d.put("goods_tag", tags);
        List<Store.Comment> comments = store.commentsOf(g.goods_id);
        d.put("comments", comments.size());
        d.put("goods_comment", comments(call, newestFirst(comments)));

        String activity = call.param("activity");
        if ("flash".equals(activity)) {
            Store.FlashActivity a = store.flashActivity(call.integer("activity_flash_id"));
            checkGoods(a.goods_id, g);
            long end = 0;
            long now = store.now();
            for (long day : new long[]{now, now + Store.DAY}) {
                for (Store.FlashSlice s : store.flashSlices(day)) {
                    if (s.time.equals(a.time) && end == 0 && now < s.end) {
                        end = s.end;
                    }
                }
            }
            activityDetail(d, store, "flash", a.activity_flash_id, a.goods_sku_id, a.priceCents, a.stock, store.format(end), 0);
            d.put("activity_flash_id", a.activity_flash_id);
        } else if ("group".equals(activity)) {
            Store.GroupActivity a = store.groupActivity(call.integer("activity_group_id"));
            checkGoods(a.goods_id, g);
            activityDetail(d, store, "group", a.activity_group_id, a.goods_sku_id, a.priceCents, a.stock, a.sell_end_at,
                    a.group_num - a.joined);
            d.put("activity_group_id", a.activity_group_id);
        } else if ("bargain".equals(activity)) {
            Store.BargainActivity a = store.bargainActivity(call.integer("activity_bargain_id"));
            checkGoods(a.goods_id, g);
            activityDetail(d, store, "bargain", a.activity_bargain_id, a.goods_sku_id, a.priceCents, a.stock, a.sell_end_at, 0);
            d.put("activity_bargain_id", a.activity_bargain_id);
        }
        return d;
    }

    private static void checkGoods(int activityGoodsId, Store.Goods g) {
        if (activityGoodsId != g.goods_id) {
            throw new ApiError("activity is not exist");
        }
    }

    private static void activityDetail(Map<String, Object> d, Store store, String type, int id, int skuId, long priceCents,
                                       int stock, String sellEndAt, int missingNum) {
        Store.Sku sku = store.sku(skuId);
        d.put("price", Json.money(priceCents));
        d.put("stock", stock);
        d.put("attr_values", sku.attr_values);
        d.put("activity", Json.obj("activity_type", type, "activity_id", id, "sell_end_at", sellEndAt,
                "missing_num", missingNum));
    }

    static List<Store.Comment> newestFirst(List<Store.Comment> comments) {
        List<Store.Comment> list = new ArrayList<>(comments);
        list.sort(Comparator.comparing((Store.Comment c) -> c.created_at).reversed()
                .thenComparing(Comparator.comparingInt((Store.Comment c) -> c.comment_id).reversed()));
        return list;
    }

    /** GoodsDetailsBean.GoodsCommentBean list; comments of users show their current name and avatar. */
    static List<Object> comments(Call call, List<Store.Comment> comments) {
        List<Object> list = Json.list();
        for (Store.Comment c : comments) {
            Store.User user = c.user_id > 0 ? call.store.users.get(c.user_id) : null;
            List<Object> images = Json.list();
            for (String image : c.images) {
                images.add(call.url(image));
            }
            list.add(Json.obj(
                    "nickname", user != null ? user.nickname : c.nickname,
                    "avatar", call.url(user != null ? user.avatar : c.avatar),
                    "content", c.content,
                    "created_at", c.created_at,
                    "image", images));
        }
        return list;
    }

    /** GoodsAttrBean list. */
    private static Object goodsAttr(Call call) {
        Store.Goods g = call.store.goods(call.integer("goods_id"));
        List<Object> list = Json.list();
        for (Store.Attr attr : g.attrs) {
            List<Object> values = Json.list();
            for (int i = 0; i < attr.values.size(); i++) {
                values.add(Json.obj("goods_attr_value_id", attr.valueIds.get(i), "goods_attr_value", attr.values.get(i)));
            }
            list.add(Json.obj("goods_attr_id", String.valueOf(attr.goods_attr_id), "goods_attr_name", attr.name,
                    "values", values));
        }
        return list;
    }

    /** SkuBean list; attr_values_md5 is the MD5 of the values joined by ",", as the app computes it. */
    private static Object goodsSku(Call call) {
        Store.Goods g = call.store.goods(call.integer("goods_id"));
        List<Object> list = Json.list();
        for (Store.Sku sku : g.skus) {
            list.add(sku(call, sku));
        }
        return list;
    }

    public static Map<String, Object> sku(Call call, Store.Sku sku) {
        return Json.obj(
                "goods_sku_id", sku.goods_sku_id,
                "goods_id", String.valueOf(sku.goods_id),
                "attr_value_ids", sku.attr_value_ids,
                "attr_values", sku.attr_values,
                "attr_values_md5", sku.attr_values_md5,
                "price", Json.money(sku.priceCents),
                "score", String.valueOf(sku.score),
                "stock", String.valueOf(sku.stock),
                "sales", String.valueOf(sku.sales),
                "use_score", String.valueOf(sku.use_score),
                "thumb", call.url(skuThumb(call.store, sku)));
    }

    /** The SKU's own picture, else the goods' thumb. */
    public static String skuThumb(Store store, Store.Sku sku) {
        return sku.thumb != null ? sku.thumb : store.goods(sku.goods_id).thumb;
    }

    /** GoodsDetailBean: parameters, packing list, after-sale service, illustration. */
    private static Object goodsDetail(Call call) {
        Store.Goods g = call.store.goods(call.integer("goods_id"));
        List<Object> parameters = Json.list();
        for (Store.Parameter p : g.detail.parameter) {
            parameters.add(Json.obj("name", p.name, "value", p.value));
        }
        return Json.obj("parameter", parameters, "packing_list", g.detail.packing_list,
                "after_service", g.detail.after_service, "illustration", g.detail.illustration);
    }

    /** GoodsCommentsBean (no screen reads it): one page of a goods' comments, newest first. */
    private static Object goodsComments(Call call) {
        Store.Goods g = call.store.goods(call.integer("goods_id"));
        List<Store.Comment> all = newestFirst(call.store.commentsOf(g.goods_id));
        return Json.obj("goods_id", g.goods_id, "total", all.size(), "page", call.page(),
                "comment", comments(call, Call.page(all, call.page(), PAGE_SIZE)));
    }

    // ---- regions, storehouses ----

    private static Object provinces(Call call) {
        List<Object> list = Json.list();
        for (Store.Province p : call.store.provinces) {
            list.add(Json.obj("province_id", p.province_id, "province_name", p.province_name));
        }
        return list;
    }

    private static Object cities(Call call) {
        Store.Province p = call.store.province(call.text("province_id"));
        if (p == null) {
            throw new ApiError("province is not exist");
        }
        List<Object> list = Json.list();
        for (Store.City c : p.cities) {
            list.add(Json.obj("city_id", c.city_id, "city_name", c.city_name));
        }
        return list;
    }

    private static Object districts(Call call) {
        Store.City c = call.store.city(call.text("city_id"));
        if (c == null) {
            throw new ApiError("city is not exist");
        }
        List<Object> list = Json.list();
        for (Store.District d : c.districts) {
            list.add(Json.obj("district_id", d.district_id, "district_name", d.district_name));
        }
        return list;
    }

    private static Object storehouses(Call call) {
        List<Object> list = Json.list();
        for (Store.Storehouse s : call.store.storehouses) {
            list.add(Json.obj("storehouse_id", s.storehouse_id, "name", s.name));
        }
        return list;
    }
}
