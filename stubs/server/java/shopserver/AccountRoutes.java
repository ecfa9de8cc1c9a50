/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Account area of the shop server stand-in: SMS codes, register, login (password or SMS code),
 * token refresh and logout, device binding, passwords, profile and avatar upload, feedback and the
 * message switches.
 */
public final class AccountRoutes {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final String[] SWITCHES = {"system", "order", "score", "coupon"};

    private AccountRoutes() {
    }

    public static void register(ShopServer server) {
        server.post("sms/send", AccountRoutes::sendSms);
        server.post("auth/register", AccountRoutes::registerUser);
        server.post("auth/login", AccountRoutes::login);
        server.post("auth/refresh", AccountRoutes::refresh);
        server.post("auth/logout", AccountRoutes::logout);
        server.post("user/binddevice", AccountRoutes::bindDevice);
        server.post("user/issetpassword", call -> Json.obj("is_set", call.user().password_hash == null ? 0 : 1));
        server.post("user/setpassword", AccountRoutes::setPassword);
        server.post("user/resetpassword", AccountRoutes::resetPassword);
        server.get("user/info", call -> userInfo(call, call.user()));
        server.post("user/update", AccountRoutes::updateUser);
        server.post("uploader/image", AccountRoutes::uploadImage);
        server.post("suggest/add", AccountRoutes::addSuggestion);
        server.get("message/switch/status", call -> switches(call.user()));
        server.post("message/switch/update", AccountRoutes::updateSwitch);
    }

    /**
     * Sends (prints) a new random code for the mobile; sms_type is "login" or "register". A new code
     * of the same type is refused while the last one is younger than the store's resend interval.
     */
    private static Object sendSms(Call call) {
        String mobile = call.param("mobile");
        String type = call.text("sms_type");
        if (mobile == null || !MOBILE.matcher(mobile.trim()).matches()) {
            throw new ApiError("send code is failed");
        }
        mobile = mobile.trim();
        Store.SmsCode last = call.store.smsCodes.get(mobile + "/" + type);
        if (last != null && call.store.now() < last.sent_at + call.store.smsResendMillis) {
            throw new ApiError("send code is failed");
        }
        Store.SmsCode sms = new Store.SmsCode();
        sms.mobile = mobile;
        sms.sms_type = type;
        sms.code = call.store.digits(6);
        sms.sent_at = call.store.now();
        sms.expires_at = sms.sent_at + call.store.smsTtlMillis;
        call.store.smsCodes.put(mobile + "/" + type, sms);
        System.out.println("[shop-server] SMS to " + mobile + " (" + type + "): code " + sms.code);
        System.out.flush();
        return Json.list();
    }

    /** Whether the code is the last one sent to the mobile for that type and still valid; a valid code is used up. */
    private static boolean takeSmsCode(Store store, String mobile, String type, String code) {
        Store.SmsCode sms = store.smsCodes.get(mobile + "/" + type);
        if (sms == null || code == null || !sms.code.equals(code.trim()) || store.now() >= sms.expires_at) {
            return false;
        }
        store.smsCodes.remove(mobile + "/" + type);
        return true;
    }

    private static Object registerUser(Call call) {
        Store store = call.store;
        String mobile = call.text("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError("mobile is not right");
        }
        if (store.userByMobile(mobile) != null) {
            throw new ApiError("user has exist");
        }
        if (!takeSmsCode(store, mobile, "register", call.param("smscode"))) {
            throw new ApiError("sms code is not right");
        }
        int type = call.integer("type", 0);
        Store.User user = new Store.User();
        if (type != 0) {
            user.referee_mobile = call.text("refereemobile");
            user.referee_type = type;
        }
        user.user_id = store.nextId("user");
        user.mobile = mobile;
        user.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        user.created_at = store.format(store.now());
        for (String s : SWITCHES) {
            user.switches.put(s, 1);
        }
        store.users.put(user.user_id, user);
        Store.Message welcome = store.addMessage(user, "system", "欢迎注册", "欢迎您，" + user.nickname + "。点击查看购物须知。", 0);
        welcome.link_url = "html/cms/19";
        return loginBean(store.issueToken(user));
    }

    /**
     * login_type "password" checks the password; "sms" checks smscode against the last login code
     * sent: "invalid sms code" when none is valid, "sms code login filed" when it differs.
     */
    private static Object login(Call call) {
        Store store = call.store;
        String mobile = call.text("mobile");
        String type = call.text("login_type");
        Store.User user = store.userByMobile(mobile);
        if ("password".equals(type)) {
            if (user == null) {
                throw new ApiError("user is not exist");
            }
            if (!user.checkPassword(call.param("password"))) {
                throw new ApiError("password is not right");
            }
        } else if ("sms".equals(type)) {
            Store.SmsCode sent = store.smsCodes.get(mobile + "/login");
            if (!takeSmsCode(store, mobile, "login", call.param("smscode"))) {
                boolean none = sent == null || store.now() >= sent.expires_at;
                throw new ApiError(none ? "invalid sms code" : "sms code login filed");
            }
            if (user == null) {
                throw new ApiError("user is not exist");
            }
        } else {
            throw new ApiError("login_type is not right");
        }
        return loginBean(store.issueToken(user));
    }

    /** Exchanges a token (also an expired one, within the refresh time) for a new one. */
    private static Object refresh(Call call) {
        Store store = call.store;
        Store.Token old = store.tokens.get(call.param("token"));
        if (old == null || old.revoked || store.now() >= old.refresh_until) {
            throw new ApiError("token is expired");
        }
        old.revoked = true;
        return loginBean(store.issueToken(store.users.get(old.user_id)));
    }

    private static Object logout(Call call) {
        Store.Token token = call.store.tokens.get(call.param("token"));
        if (token == null || token.revoked) {
            throw new ApiError("token is expired");
        }
        token.revoked = true;
        return "";
    }

    private static Map<String, Object> loginBean(Store.Token token) {
        return Json.obj("access_token", token.access_token);
    }

    /** Records the device of the user; the same device_no again updates its record. */
    private static Object bindDevice(Call call) {
        Store.User user = call.user();
        String deviceNo = call.text("device_no");
        Store.Device device = null;
        for (Store.Device d : call.store.devices) {
            if (d.user_id == user.user_id && d.device_no.equals(deviceNo)) {
                device = d;
            }
        }
        if (device == null) {
            device = new Store.Device();
            device.user_device_id = call.store.nextId("device");
            device.user_id = user.user_id;
            device.device_no = deviceNo;
            call.store.devices.add(device);
        }
        device.device_name = call.param("device_name");
        device.system = call.param("system");
        device.system_version = call.param("system_version");
        device.registration_id = call.param("registration_id");
        device.app_version = call.param("app_version");
        return Json.obj("user_device_id", device.user_device_id);
    }

    private static Object setPassword(Call call) {
        Store.User user = call.user();
        String password = call.text("new_password");
        if (!password.equals(call.param("confirm_password"))) {
            throw new ApiError("the two passwords are not same");
        }
        user.setPassword(password, call.store.hex(8));
        return Json.obj("is_set", 1);
    }

    private static Object resetPassword(Call call) {
        Store.User user = call.user();
        if (!user.checkPassword(call.param("old_password"))) {
            throw new ApiError("old password is not right");
        }
        String password = call.text("new_password");
        if (!password.equals(call.param("confirm_password"))) {
            throw new ApiError("the two passwords are not same");
        }
        user.setPassword(password, call.store.hex(8));
        return Json.obj("is_set", 1);
    }

    /** PersonInfoBean. The profile is complete once avatar, sex and birthday are given. */
    static Map<String, Object> userInfo(Call call, Store.User user) {
        return Json.obj(
                "avatar", call.url(user.avatar),
                "mobile", user.mobile,
                "nickname", user.nickname,
                "birthday", user.birthday,
                "sex", user.sex,
                "is_complete", isComplete(user) ? 1 : 0);
    }

    static boolean isComplete(Store.User user) {
        return user.avatar != null && user.sex >= 0 && !user.birthday.startsWith("0000");
    }

    /** field_name nickname, sex (0/1), avatar (relative_path of an upload) or birthday ("yyyy-MM-dd HH:mm:ss"). */
    private static Object updateUser(Call call) {
        Store.User user = call.user();
        String field = call.text("field_name");
        String value = call.text("field_value");
        switch (field) {
            case "nickname":
                user.nickname = value;
                break;
            case "sex":
                if (!value.equals("0") && !value.equals("1")) {
                    throw new ApiError("field_value is not right");
                }
                user.sex = Integer.parseInt(value);
                break;
            case "avatar":
                String prefix = "uploads/";
                if (!value.startsWith(prefix) || !call.store.uploads.containsKey(value.substring(prefix.length()))) {
                    throw new ApiError("field_value is not right");
                }
                user.avatar = value;
                break;
            case "birthday":
                long millis = call.store.parse(value);
                // -1 is parse's "not a date"; other times before 1970 are negative too
                if (millis == -1) {
                    throw new ApiError("field_value is not right");
                }
                user.birthday = call.store.format(millis);
                break;
            default:
                throw new ApiError("field_name is not right");
        }
        return Json.list();
    }

    /** Keeps the first uploaded file and serves it under /uploads/<name>. */
    private static Object uploadImage(Call call) {
        Store.User user = call.user();
        if (call.files().isEmpty()) {
            throw new ApiError("file is required");
        }
        Store.Upload upload = call.files().get(0);
        String original = upload.name == null ? "" : upload.name;
        int dot = original.lastIndexOf('.');
        String ext = dot >= 0 && original.length() - dot <= 5 ? original.substring(dot).toLowerCase() : ".jpg";
        upload.name = call.store.hex(8) + ext;
        upload.user_id = user.user_id;
        call.store.uploads.put(upload.name, upload);
        String relative = "uploads/" + upload.name;
        return Json.obj("full_path", call.url(relative), "relative_path", relative);
    }

    /** Feedback; sent without a token. */
    private static Object addSuggestion(Call call) {
        Store.Suggestion s = new Store.Suggestion();
        s.content = call.text("content");
        s.type = call.param("type");
        s.mobile = call.param("mobile");
        s.suggest_id = call.store.nextId("suggest");
        s.created_at = call.store.format(call.store.now());
        call.store.suggestions.add(s);
        return Json.obj("suggest_id", s.suggest_id);
    }

    /** SwitchInfoBean; a switch never set is on, as Store.addMessage takes it. */
    private static Object switches(Store.User user) {
        return Json.obj(
                "system", user.switches.getOrDefault("system", 1),
                "order", user.switches.getOrDefault("order", 1),
                "score", user.switches.getOrDefault("score", 1),
                "coupon", user.switches.getOrDefault("coupon", 1));
    }

    /** switch_type system/order/score/coupon, switch_value 1 on or 0 off; answers all four. */
    private static Object updateSwitch(Call call) {
        Store.User user = call.user();
        String type = call.text("switch_type");
        String value = call.text("switch_value");
        if (!Arrays.asList(SWITCHES).contains(type)) {
            throw new ApiError("switch_type is not right");
        }
        if (!value.equals("0") && !value.equals("1")) {
            throw new ApiError("switch_value is not right");
        }
        user.switches.put(type, Integer.parseInt(value));
        return switches(user);
    }
}
