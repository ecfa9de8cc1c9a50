/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cart area of the shop server stand-in: the user's cart lines (list, add, change quantity,
 * delete). Adding a SKU already in the cart adds to its line; no line may hold more than the
 * SKU's stock ("stock is not enough").
 */
public final class CartRoutes {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private CartRoutes() {
    }

    public static void register(ShopServer server) {
        server.get("goods/cart/list", CartRoutes::list);
        server.post("goods/cart/add", CartRoutes::add);
        server.post("goods/cart/update", CartRoutes::update);
        server.post("goods/cart/delete", CartRoutes::delete);
    }

    /** The user's cart lines, newest first. */
    public static List<Store.CartItem> linesOf(Store store, Store.User user) {
        List<Store.CartItem> list = new ArrayList<>();
        for (Store.CartItem item : store.cart) {
            if (item.user_id == user.user_id) {
                list.add(0, item);
            }
        }
        return list;
    }

    /** The user's cart line with that id; fails with "cart goods is not exist". */
    public static Store.CartItem line(Store store, Store.User user, int cartId) {
        for (Store.CartItem item : store.cart) {
            if (item.goods_cart_id == cartId && item.user_id == user.user_id) {
                return item;
            }
        }
        throw new ApiError("cart goods is not exist");
    }

    /**
     * The ids in a goods_cart_id text, whatever the separators: "|3|5" (cart delete) and
     * "[3,5]" (checkout) both give 3 and 5.
     */
    public static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        if (text != null) {
            Matcher m = NUMBER.matcher(text);
            while (m.find()) {
                ids.add(Integer.parseInt(m.group()));
            }
        }
        return ids;
    }

    /** CartBean. */
    public static Map<String, Object> render(Call call, Store.CartItem item) {
        Store.Goods g = call.store.goods(item.goods_id);
        Store.Sku sku = call.store.sku(item.goods_sku_id);
        return Json.obj(
                "goods_cart_id", item.goods_cart_id,
                "goods_id", item.goods_id,
                "title", g.goods_title,
                "thumb", call.url(CatalogRoutes.skuThumb(call.store, sku)),
                "attr_values", sku.attr_values,
                "price", Json.money(sku.priceCents),
                "quantity", item.quantity);
    }

    private static Object list(Call call) {
        List<Object> list = Json.list();
        for (Store.CartItem item : linesOf(call.store, call.user())) {
            list.add(render(call, item));
        }
        return list;
    }

    private static int quantity(Call call) {
        int quantity = call.integer("quantity");
        if (quantity < 1) {
            throw new ApiError("quantity is not right");
        }
        return quantity;
    }

    private static Object add(Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Goods g = store.goods(call.integer("goods_id"));
        Store.Sku sku = store.sku(call.integer("goods_sku_id"));
        if (sku.goods_id != g.goods_id) {
            throw new ApiError("goods sku is not exist");
        }
        int quantity = quantity(call);
        Store.CartItem line = null;
        for (Store.CartItem item : store.cart) {
            if (item.user_id == user.user_id && item.goods_sku_id == sku.goods_sku_id) {
                line = item;
            }
        }
        int total = quantity + (line == null ? 0 : line.quantity);
        if (total > sku.stock) {
            throw new ApiError("stock is not enough");
        }
        if (line == null) {
            line = new Store.CartItem();
            line.goods_cart_id = store.nextId("cart");
            line.user_id = user.user_id;
            line.goods_id = g.goods_id;
            line.goods_sku_id = sku.goods_sku_id;
            store.cart.add(line);
        }
        line.quantity = total;
        return Json.obj();
    }

    private static Object update(Call call) {
        Store.User user = call.user();
        Store.CartItem line = line(call.store, user, call.integer("goods_cart_id"));
        int quantity = quantity(call);
        if (quantity > call.store.sku(line.goods_sku_id).stock) {
            throw new ApiError("stock is not enough");
        }
        line.quantity = quantity;
        return "";
    }

    /** Deletes the user's lines named in goods_cart_id; ids of other users or unknown ids are passed over. */
    private static Object delete(Call call) {
        Store.User user = call.user();
        Set<Integer> ids = new HashSet<>(ids(call.param("goods_cart_id")));
        call.store.cart.removeIf(item -> item.user_id == user.user_id && ids.contains(item.goods_cart_id));
        return "";
    }
}
