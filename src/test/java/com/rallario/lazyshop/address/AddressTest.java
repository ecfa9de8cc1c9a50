/*
 * Drives the address screens in Robolectric and checks both what they show and what the server's
 * store holds. Each test logs in with its own phone number, so no test sees another's addresses.
 * Rows, the region picker and the default icon are found through the view tree. Store contents are
 * read back under the store's monitor. The add helper posts straight to the server so a test can
 * start with addresses already present.
 */
package com.rallario.lazyshop.address;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.address.chiose.AddressChoiseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import shopserver.Call;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's delivery addresses (list, add with province, city and district, edit, default,
 * delete) and the address chooser of checkout.
 */
public class AddressTest extends AppTestCase {

    /**
     * The same store the server answers from, so the tests can read back what the screens saved.
     */
    private final Store store = server.store();

    @Test
    public void anAddressIsAddedChoosingProvinceCityAndDistrictInTurn() {
        // The token from logIn identifies the store user whose addresses are checked later.
        Store.User user = store.userByToken(logIn("13900001201"));
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitFor("the empty list", () -> texts(list.getWindow().getDecorView()).contains("No address yet"));

        // leaving a new address goes straight back
        click(list.findViewById(R.id.tv_addlist_new));
        // The back button leaves the new-address screen without saving; the second tap below opens
        // a fresh one.
        Activity leave = started(list);
        click(leave.findViewById(R.id.tv_addedit_back));
        assertTrue(leave.isFinishing());

        click(list.findViewById(R.id.tv_addlist_new));
        Activity edit = started(list);
        assertTrue(texts(edit.getWindow().getDecorView()).contains("New address"));
        // Until a field is filled, saving is refused with a toast naming the first missing field,
        // in this order: name, phone, region, then detail.
        save(edit, "请输入收货人姓名");
        type(edit, R.id.et_addedit_name, "吴九");
        save(edit, "请输入收货人手机号");
        type(edit, R.id.et_addedit_phone, "13900001201");
        save(edit, "请选择所在地区");
        click(edit.findViewById(R.id.tv_add_zone));
        // One popup serves all three levels; each pick replaces its list with the next level's
        // names.
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        // Picking the district closes the picker and writes all three names into the label as one
        // string.
        assertFalse(regions.isShowing());
        assertEquals("广东省深圳市南山区", text(edit, R.id.tv_add_zone));
        save(edit, "请输入详细地址");
        type(edit, R.id.et_addedit_adddetail, "科技园1号");
        click(edit.findViewById(R.id.tv_addedit_save));
        waitFor("the saved address", edit::isFinishing);

        Store.Address saved = addressesOf(user).get(0);
        // The picked names are stored as region ids. The only address is saved as the default even
        // though nothing here asked for it.
        assertEquals(Arrays.asList("吴九", "13900001201", "440000", "440300", "440305", "科技园1号", true),
                Arrays.asList(saved.receiver, saved.receiver_mobile, saved.province_id, saved.city_id,
                        saved.district_id, saved.address_detail, saved.is_default));
        waitFor("the list", () -> texts(list.findViewById(R.id.recyeler_addlist)).containsAll(
                Arrays.asList("吴九", "13900001201", "广东省深圳市南山区科技园1号")));
        assertTrue(checked(row(list, "吴九")));
    }

    @Test
    public void anAddressIsEditedMadeTheDefaultAndDeleted() {
        Store.User user = store.userByToken(logIn("13900001202"));
        // Added through the server, not the screens; the first one added becomes the default, as
        // the checks below confirm.
        add("郑十", "110000", "110100", "110108", "学院路2号");
        add("冯一", "310000", "310100", "310104", "漕溪路3号");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // Waits for both rows to be laid out before looking rows up by receiver.
        waitFor("the list", () -> list.<RecyclerView>findViewById(R.id.recyeler_addlist).getChildCount() == 2);
        assertTrue(checked(row(list, "郑十")));
        assertFalse(checked(row(list, "冯一")));

        click(row(list, "冯一").findViewById(R.id.tv_address_list_item_edit));
        Activity edit = started(list);
        assertEquals(Arrays.asList("Edit address", "冯一", "13900001202", "上海市上海市徐汇区", "漕溪路3号"),
                Arrays.asList(text(edit, R.id.ay_address_edit), text(edit, R.id.et_addedit_name),
                        text(edit, R.id.et_addedit_phone), text(edit, R.id.tv_add_zone), text(edit, R.id.et_addedit_adddetail)));
        type(edit, R.id.et_addedit_adddetail, "漕溪北路8号");
        // a province picked, then the picker closed before a district: the region stays as it was
        click(edit.findViewById(R.id.tv_add_zone));
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only a province is picked before the picker is dismissed, so the label must keep its old
        // three names.
        pick(regions, "广东省");
        regions.dismiss();
        assertEquals("上海市上海市徐汇区", text(edit, R.id.tv_add_zone));
        click(edit.findViewById(R.id.tv_addedit_save));
        waitFor("the edited address", () -> texts(list.findViewById(R.id.recyeler_addlist)).contains("上海市徐汇区漕溪北路8号"));
        // Index 1 is the second address added, so it is compared by its stored detail.
        Store.Address second = addressesOf(user).get(1);
        assertEquals("漕溪北路8号", second.address_detail);

        click(row(list, "冯一").findViewById(R.id.linear_lv_default));
        // Polls the field of the object read earlier, so this only turns true if the store changes
        // that same Address in place.
        waitFor("the new default", () -> second.is_default && checked(row(list, "冯一")));
        assertFalse(checked(row(list, "郑十")));
        // the address chooser of checkout starts at the default
        AddressChoiseActivity chooser = Robolectric.buildActivity(AddressChoiseActivity.class).setup().get();
        waitFor("the chooser", () -> chooser.<RecyclerView>findViewById(R.id.recyeler_addlist).getChildCount() == 2);
        assertTrue(checked(row(chooser, "冯一")));
        assertFalse(checked(row(chooser, "郑十")));

        click(row(list, "郑十").findViewById(R.id.tv_address_list_item_delete));
        // The right-hand button of the confirm dialog carries out the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        waitFor("the deletion", () -> !texts(list.findViewById(R.id.recyeler_addlist)).contains("郑十"));
        // The remaining list must hold exactly the edited address.
        assertEquals(Arrays.asList(second), addressesOf(user));
    }

    @Test
    public void theRegionLabelNamesOnlyTheRegionsPickedLast() {
        logIn("13900001203");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        click(list.findViewById(R.id.tv_addlist_new));
        Activity edit = started(list);
        click(edit.findViewById(R.id.tv_add_zone));
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // a province picked again on its tab, then a city picked again on its tab
        pick(regions, "广东省");
        pick(regions, "深圳市");
        // Going back to the province tab and picking again restarts the chain; the final label
        // must name only the last picks.
        click(regions.getContentView().findViewById(R.id.sheng));
        pick(regions, "广东省");
        pick(regions, "广州市");
        pick(regions, "越秀区");
        assertEquals("广东省广州市越秀区", text(edit, R.id.tv_add_zone));
        click(edit.findViewById(R.id.tv_add_zone));
        pick(regions, "广东省");
        pick(regions, "深圳市");
        click(regions.getContentView().findViewById(R.id.shi));
        pick(regions, "广州市");
        pick(regions, "天河区");
        assertEquals("广东省广州市天河区", text(edit, R.id.tv_add_zone));
    }

    private void add(String receiver, String province, String city, String district, String detail) {
        // Uses the token the app stored at login, so the address goes to the same user the test
        // logged in. The mobile is fixed to the number used by the edit test.
        Call call = new Call("POST", "useraddress/add", store, "127.0.0.1:" + server.port())
                .param("token", com.rallario.lazyshop.util.Util.getToken(RuntimeEnvironment.getApplication()))
                .param("receiver", receiver).param("receiver_mobile", "13900001202").param("province_id", province)
                .param("city_id", city).param("district_id", district).param("address_detail", detail);
        // The server must answer with code 1, or the test fails at once.
        assertEquals(1, server.answer(call).get("code"));
    }

    private List<Store.Address> addressesOf(Store.User user) {
        // Reads while holding the store's monitor, so code that changes the store under the same
        // lock cannot interleave with the read.
        synchronized (store) {
            return shopserver.AddressRoutes.addressesOf(store, user);
        }
    }

    private static void save(Activity edit, String refusal) {
        click(edit.findViewById(R.id.tv_addedit_save));
        // The save must be refused, and the latest toast's text must name the expected missing
        // field.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the region of that name once the picker's list shows it. */
    private static void pick(PopupWindow regions, String name) {
        ListView names = regions.getContentView().findViewById(R.id.listview);
        waitFor(name, () -> {
            // The adapter is null until the first level loads, so it is checked on every pass.
            // Rows are built fresh with a null convertView, and the tap goes to the row's own
            // tv_add_zone child, not the edit screen's label.
            for (int i = 0; names.getAdapter() != null && i < names.getAdapter().getCount(); i++) {
                View row = names.getAdapter().getView(i, null, names);
                if (texts(row).contains(name)) {
                    click(row.findViewById(R.id.tv_add_zone));
                    return true;
                }
            }
            return false;
        });
    }

    private static View row(Activity activity, String receiver) {
        return row(activity.findViewById(R.id.recyeler_addlist), receiver);
    }

    private static boolean checked(View row) {
        ImageView icon = row.findViewById(R.id.iv_add_default);
        // The default flag shows only in the icon, so the test compares the resource the drawable
        // was created from with icon_checked.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_checked;
    }
}
