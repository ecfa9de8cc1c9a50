/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Message area of the shop server stand-in: the unread counts of the message centre, the four
 * message lists (system, order, coupon, score), deleting one message and deleting all. Messages are
 * written by the events that cause them through Store.addMessage (and Store.addScore for score
 * messages), which leaves out a type the user switched off (message/switch/update). Listing a
 * type marks its messages read. All paths are POST, as HttpService declares them.
 */
public final class MessageRoutes {

    private MessageRoutes() {
    }

    public static void register(ShopServer server) {
        server.post("message/center", MessageRoutes::counts);
        server.post("message/system", call -> list(call, "system"));
        server.post("message/order", call -> list(call, "order"));
        server.post("message/coupon", call -> list(call, "coupon"));
        server.post("message/score", call -> list(call, "score"));
        server.post("message/deleteall", MessageRoutes::deleteAll);
        server.post("message/deleteone", MessageRoutes::deleteOne);
    }

    /** The user's messages of a type, newest first. */
    public static List<Store.Message> messagesOf(Store store, Store.User user, String type) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if (m.user_id == user.user_id && m.type.equals(type)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** MessageCountBean: unread messages per type. */
    private static Object counts(Call call) {
        Store.User user = call.user();
        Map<String, Object> counts = Json.obj();
        for (String type : new String[]{"system", "order", "coupon", "score"}) {
            int unread = 0;
            for (Store.Message m : messagesOf(call.store, user, type)) {
                if (!m.read) {
                    unread++;
                }
            }
            counts.put(type, unread);
        }
        return counts;
    }

    /** The messages of a type, marked read: ScoreMessageBean for score, else SystemMessageBean. */
    private static Object list(Call call, String type) {
        List<Object> list = Json.list();
        for (Store.Message m : messagesOf(call.store, call.user(), type)) {
            m.read = true;
            list.add(render(call, m));
        }
        return list;
    }

    private static Map<String, Object> render(Call call, Store.Message m) {
        if (m.type.equals("score")) {
            return Json.obj("title", m.msg_title, "change_type", m.change_type, "change_score", m.change_score,
                    "created_at", m.created_at);
        }
        return Json.obj(
                "app_message_record_id", m.app_message_record_id,
                "msg_title", m.msg_title,
                "msg_content", m.msg_content,
                "created_at", m.created_at,
                "link_url", call.url(m.link_url),
                "order_id", m.order_id);
    }

    /** Deletes every message of the user; answers an empty list. */
    private static Object deleteAll(Call call) {
        Store.User user = call.user();
        call.store.messages.removeIf(m -> m.user_id == user.user_id);
        return Json.list();
    }

    /** Deletes one message of the user; answers the messages of its type left. */
    private static Object deleteOne(Call call) {
        Store.User user = call.user();
        int id = call.integer("app_message_record_id");
        Store.Message found = null;
        for (Store.Message m : call.store.messages) {
            if (m.app_message_record_id == id && m.user_id == user.user_id) {
                found = m;
            }
        }
        if (found == null) {
            throw new ApiError("message is not exist");
        }
        call.store.messages.remove(found);
        List<Object> list = Json.list();
        for (Store.Message m : messagesOf(call.store, user, found.type)) {
            list.add(render(call, m));
        }
        return list;
    }
}
