/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Address area of the shop server stand-in: the user's delivery addresses (list, add, update,
 * delete, set default). A user's first address becomes the default; deleting the default passes
 * it to the oldest remaining address.
 */
public final class AddressRoutes {

    private AddressRoutes() {
    }

    public static void register(ShopServer server) {
        server.get("useraddress/list", AddressRoutes::list);
        server.post("useraddress/add", AddressRoutes::add);
        server.post("useraddress/update", AddressRoutes::update);
        server.post("useraddress/delete", AddressRoutes::delete);
        server.post("useraddress/setdefault", AddressRoutes::setDefault);
    }

    /** The user's addresses, the default first, then in the order they were added. */
    public static List<Store.Address> addressesOf(Store store, Store.User user) {
        List<Store.Address> list = new ArrayList<>();
        for (Store.Address a : store.addresses) {
            if (a.user_id == user.user_id && a.is_default) {
                list.add(a);
            }
        }
        for (Store.Address a : store.addresses) {
            if (a.user_id == user.user_id && !a.is_default) {
                list.add(a);
            }
        }
        return list;
    }

    /** The user's address with that id; fails with "address is not exist". */
    public static Store.Address address(Store store, Store.User user, int addressId) {
        for (Store.Address a : store.addresses) {
            if (a.user_address_id == addressId && a.user_id == user.user_id) {
                return a;
            }
        }
        throw new ApiError("address is not exist");
    }

    /** AddListBean; full_address names a municipality once ("北京市海淀区..."). */
    public static Map<String, Object> render(Store store, Store.Address a) {
        String province = store.province(a.province_id).province_name;
        String city = store.city(a.city_id).city_name;
        String district = store.district(a.district_id).district_name;
        return Json.obj(
                "user_address_id", a.user_address_id,
                "receiver", a.receiver,
                "receiver_mobile", a.receiver_mobile,
                "province_id", a.province_id,
                "province_name", province,
                "city_id", a.city_id,
                "city_name", city,
                "district_id", a.district_id,
                "district_name", district,
                "address_detail", a.address_detail,
                "full_address", province + (city.equals(province) ? "" : city) + district + a.address_detail,
                "is_default", a.is_default ? "1" : "0");
    }

    private static Object list(Call call) {
        List<Object> list = Json.list();
        for (Store.Address a : addressesOf(call.store, call.user())) {
            list.add(render(call.store, a));
        }
        return list;
    }

    /** Reads and checks the fields of add and update; the district must lie in the city, the city in the province. */
    private static void fill(Call call, Store.Address a) {
        String receiver = call.text("receiver");
        String mobile = call.text("receiver_mobile");
        String detail = call.text("address_detail");
        String provinceId = call.text("province_id");
        String cityId = call.text("city_id");
        String districtId = call.text("district_id");
        Store.Province province = call.store.province(provinceId);
        Store.City city = call.store.city(cityId);
        Store.District district = call.store.district(districtId);
        if (province == null || city == null || district == null
                || !province.cities.contains(city) || !city.districts.contains(district)) {
            throw new ApiError("region is not right");
        }
        a.receiver = receiver;
        a.receiver_mobile = mobile;
        a.address_detail = detail;
        a.province_id = provinceId;
        a.city_id = cityId;
        a.district_id = districtId;
    }

    private static Object add(Call call) {
        Store.User user = call.user();
        Store.Address a = new Store.Address();
        fill(call, a);
        a.user_id = user.user_id;
        a.user_address_id = call.store.nextId("address");
        a.is_default = addressesOf(call.store, user).isEmpty();
        call.store.addresses.add(a);
        return Json.obj("user_address_id", a.user_address_id);
    }

    private static Object update(Call call) {
        Store.User user = call.user();
        Store.Address a = address(call.store, user, call.integer("user_address_id"));
        fill(call, a);
        return Json.obj("user_address_id", a.user_address_id);
    }

    private static Object delete(Call call) {
        Store.User user = call.user();
        Store.Address a = address(call.store, user, call.integer("user_address_id"));
        call.store.addresses.remove(a);
        if (a.is_default) {
            for (Store.Address other : call.store.addresses) {
                if (other.user_id == user.user_id) {
                    other.is_default = true;
                    break;
                }
            }
        }
        return Json.list();
    }

    private static Object setDefault(Call call) {
        Store.User user = call.user();
        Store.Address chosen = address(call.store, user, call.integer("user_address_id"));
        for (Store.Address a : call.store.addresses) {
            if (a.user_id == user.user_id) {
                a.is_default = a == chosen;
            }
        }
        return "";
    }
}
