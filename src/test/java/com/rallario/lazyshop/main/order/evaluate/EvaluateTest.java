/*
 * Drives the review screens against the in-process shop server. received logs a user in and makes
 * an order of an apple and two chargers that is paid and received, so its goods wait for a review;
 * openFromMine reaches EvaluateActivity through Main's Mine tab. Rows are found by goods title on
 * the pending and reviewed pages. addPhoto answers the album or camera request and the crop screen
 * with distinct bytes and waits for the upload, so the images of the comment the server keeps can
 * be compared byte for byte with the pictures sent. forResult passes over plain starts, those with
 * a negative request code.
 */
package com.rallario.lazyshop.main.order.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.order.evaluate.comment.CommentActivity;
import com.rallario.lazyshop.main.order.evaluate.detail.EvaluateDetailActivity;
import com.rallario.lazyshop.main.order.evaluate.evaluatehas.EvaluateHasFragment;
import com.rallario.lazyshop.main.order.evaluate.evaluateno.EvaluateNoFragment;
import com.rallario.lazyshop.personinfo.ClipPictureActivity;
import com.rallario.lazyshop.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import shopserver.Store;

import static com.rallario.lazyshop.main.order.OrdersTest.address;
import static com.rallario.lazyshop.main.order.OrdersTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing bought goods. The user's received order is made in the server stand-in by the
 * test; the photos come from the album or the camera and the crop screen as their results.
 */
public class EvaluateTest extends AppTestCase {

    private static final String APPLE = "烟台红富士苹果";
    private static final String CHARGER = "快充充电器 20W";

    @Test
    public void goodsAreReviewedWithTextAndPhotosAndTheReviewIsShown() throws IOException {
        // Each goods line of the order gets its own row, so the apple and the charger are listed
        // separately.
        received("13900001350");
        EvaluateActivity evaluate = openFromMine();
        waitFor("the goods to review", () -> row(evaluate, EvaluateNoFragment.class, APPLE) != null
                && row(evaluate, EvaluateNoFragment.class, CHARGER) != null);
        click(row(evaluate, EvaluateNoFragment.class, APPLE).findViewById(R.id.tv_evaluate_evaluate));
        CommentActivity comment = open(CommentActivity.class, evaluate);
        assertEquals(APPLE, text(comment, R.id.tv_evaluate_detail_name));

        ((EditText) comment.findViewById(R.id.tv_evaluate_detail_content)).setText("  很甜，个头大  ");
        // addPhoto returns the cropped bytes, which are what the server stores for that slot.
        byte[] first = addPhoto(comment, R.id.iv_evaluate_photo_one, "first", false);
        addPhoto(comment, R.id.iv_evaluate_photo_two, "second", false);
        byte[] third = addPhoto(comment, R.id.iv_evaluate_photo_three, "third", false);
        // A delete button shows only for a filled slot; removing the second photo moves the third
        // one up, so the third slot's delete hides and the kept images are the first and the
        // third, in that order.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.iv_evaluate_photo_delete_three).getVisibility());
        click(comment.findViewById(R.id.iv_evaluate_photo_delete_two));
        assertEquals(View.GONE, comment.findViewById(R.id.iv_evaluate_photo_delete_three).getVisibility());
        click(comment.findViewById(R.id.tv_goto_comment));

        // the review is kept with the two photos left, and its detail screen shows it
        Activity detail = open(EvaluateDetailActivity.class, comment);
        // The newest comment is the last in the Store's list.
        Store.Comment kept = server.store().comments.get(server.store().comments.size() - 1);
        assertEquals("很甜，个头大", kept.content);
        assertEquals(2, kept.images.size());
        assertArrayEquals(first, upload(kept.images.get(0)));
        assertArrayEquals(third, upload(kept.images.get(1)));
        waitFor("the review", () -> "很甜，个头大".equals(text(detail, R.id.tv_evaluate_detail_content)));
        assertEquals(APPLE, text(detail, R.id.tv_evaluate_detail_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_evaluate_detail_image_two).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_evaluate_detail_image_three).getVisibility());

        // the lists follow: the apple is reviewed, the charger still waits; the goods page lists it
        waitFor("the list without the apple", () -> row(evaluate, EvaluateNoFragment.class, APPLE) == null);
        // The second child of rg_evaluate switches to the reviewed page.
        click(((ViewGroup) evaluate.findViewById(R.id.rg_evaluate)).getChildAt(1));
        waitFor("the reviewed goods", () -> row(evaluate, EvaluateHasFragment.class, APPLE) != null);
        click(row(evaluate, EvaluateHasFragment.class, APPLE).findViewById(R.id.tv_evaluate_evaluate));
        assertEquals(EvaluateDetailActivity.class, open(EvaluateDetailActivity.class, evaluate).getClass());
        // The goods page is read without a token; its comments include the new review's text.
        List comments = (List) ((Map) api("GET", "goods/one", "", "goods_id", "1")).get("goods_comment");
        assertTrue(comments.toString(), comments.toString().contains("很甜，个头大"));
    }

    /** A cancelled pick, leaving with and without text, an empty review and a second review refused. */
    @Test
    public void cancelledPicksLeavingAndRefusedReviews() {
        received("13900001351");
        EvaluateActivity evaluate = openFromMine();
        waitFor("the goods to review", () -> row(evaluate, EvaluateNoFragment.class, CHARGER) != null);
        click(row(evaluate, EvaluateNoFragment.class, CHARGER).findViewById(R.id.tv_evaluate_evaluate));
        // peek leaves the intent queued for open and keeps it to build two more review screens for
        // the same goods.
        Intent open = shadowOf(evaluate).peekNextStartedActivity();
        CommentActivity comment = open(CommentActivity.class, evaluate);

        // the album is left without a picture: nothing to crop or send
        click(comment.findViewById(R.id.iv_evaluate_photo_one));
        click(dialogView(R.id.from_picture));
        // A cancelled album pick leads to no crop request.
        ShadowActivity.IntentForResult pick = forResult(comment);
        shadowOf(comment).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(forResult(comment));

        // leaving with text asks first; without, it leaves at once
        ((EditText) comment.findViewById(R.id.tv_evaluate_detail_content)).setText("还行");
        click(comment.findViewById(R.id.iv_evaluate_comment_back));
        assertEquals("你是否要退出评价", dialogText(R.id.tv_message));
        // The left button keeps the screen open.
        click(dialogView(R.id.tv_dialog_left));
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.tv_evaluate_detail_content)).setText("   ");
        click(comment.findViewById(R.id.iv_evaluate_comment_back));
        assertTrue(comment.isFinishing());

        // an empty review is sent; the same goods reviewed again is refused
        CommentActivity empty = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        click(empty.findViewById(R.id.tv_goto_comment));
        open(EvaluateDetailActivity.class, empty);
        assertEquals("", server.store().comments.get(server.store().comments.size() - 1).content);
        CommentActivity again = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        click(again.findViewById(R.id.tv_goto_comment));
        // The same goods reviewed again is refused with a toast and the screen stays.
        waitFor("the refusal", () -> "评价失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** Camera photos in the first and last slots beside an album photo, which is then replaced: the server keeps the three shown. */
    @Test
    public void cameraPhotosBesideAnAlbumPhotoAreAllKept() throws IOException {
        playMediaProvider();
        received("13900001352");
        EvaluateActivity evaluate = openFromMine();
        waitFor("the goods to review", () -> row(evaluate, EvaluateNoFragment.class, CHARGER) != null);
        click(row(evaluate, EvaluateNoFragment.class, CHARGER).findViewById(R.id.tv_evaluate_evaluate));
        CommentActivity comment = open(CommentActivity.class, evaluate);
        byte[] first = addPhoto(comment, R.id.iv_evaluate_photo_one, "camera one", true);
        addPhoto(comment, R.id.iv_evaluate_photo_two, "album", false);
        byte[] third = addPhoto(comment, R.id.iv_evaluate_photo_three, "camera three", true);
        // Replacing slot two keeps the slot order, so the kept images are first, second, third.
        byte[] second = addPhoto(comment, R.id.iv_evaluate_photo_two, "album again", false);
        click(comment.findViewById(R.id.tv_goto_comment));

        open(EvaluateDetailActivity.class, comment);
        List<String> kept = server.store().comments.get(server.store().comments.size() - 1).images;
        assertEquals(3, kept.size());
        assertArrayEquals(first, upload(kept.get(0)));
        assertArrayEquals(second, upload(kept.get(1)));
        assertArrayEquals(third, upload(kept.get(2)));
    }

    /** A pull and a load-more that fail end and say why; the next pull shows the list again. */
    @Test
    public void aFailedPullEndsWithTheReasonAndCanBeRepeated() {
        int order = received("13900001353");
        EvaluateActivity evaluate = openFromMine();
        // The reviewed page is shown and its first load is let finish before the token is revoked.
        click(((ViewGroup) evaluate.findViewById(R.id.rg_evaluate)).getChildAt(1));
        waitForAnswers();
        XRefreshView refresh = evaluate.getSupportFragmentManager().getFragments().stream()
                .filter(EvaluateHasFragment.class::isInstance).findFirst().get().getView().findViewById(R.id.xrefreshview_evaluate);
        String token = Util.getToken(evaluate);
        // With the token revoked, a pull fails and its reason is shown as a toast.
        server.store().tokens.get(token).revoked = true;
        pull(refresh);
        waitFor("the reason", () -> "token is expired".equals(ShadowToast.getTextOfLatestToast()));
        // A load-more shows its loading text, which must go once the failed load ends.
        refresh.notifyLoadMore();
        assertTrue(texts(refresh).contains("正在加载..."));
        waitFor("the failed load to end", () -> !texts(refresh).contains("正在加载..."));

        server.store().tokens.get(token).revoked = false;
        // With the token valid again the apple's line is reviewed through the server directly, so
        // the next pull lists it.
        api("POST", "goods/comment/add", token, "order_detail_id", "" + stored(order).lines.get(0).order_detail_id);
        pull(refresh);
        waitFor("the reviewed apple", () -> row(evaluate, EvaluateHasFragment.class, APPLE) != null);
    }

    /** A received order of an apple and two chargers for a new user logged in on this device; its id. */
    private static int received(String mobile) {
        String token = logIn(mobile);
        int address = address(token);
        Map placed = (Map) api("POST", "order/createmoneyorder", token, "user_address_id", "" + address,
                "storehouse_id", "1", "user_coupon_id", "0", "goods_sku_id",
                "[{\"goods_sku_id\":101,\"quantity\":1,\"use_score\":0},{\"goods_sku_id\":801,\"quantity\":2,\"use_score\":0}]");
        String id = "" + placed.get("order_id");
        // Paying at the shop and confirming receipt make the goods reviewable.
        api("POST", "pay/shoppay", token, "order_id", id);
        api("POST", "user/order/receipt", token, "order_id", id);
        return Integer.parseInt(id);
    }

    private static EvaluateActivity openFromMine() {
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.id_indicator_four));
        // linear_untalk is the Mine tab's entry to the review screen; it exists only after the tab
        // is shown.
        waitFor("the mine tab", () -> main.findViewById(R.id.linear_untalk) != null);
        click(main.findViewById(R.id.linear_untalk));
        return open(EvaluateActivity.class, main);
    }

    /**
     * Takes a picture for a photo slot from the album, or with the camera (which writes it through
     * the address it is handed), and the crop screen's answer; waits for the upload. Returns the
     * cropped picture's bytes.
     */
    private static byte[] addPhoto(CommentActivity comment, int slot, String content, boolean camera) throws IOException {
        // Content-specific bytes make each taken and cropped picture traceable to its slot.
        byte[] taken = ("taken " + content).getBytes("UTF-8");
        byte[] cropped = ("cropped " + content).getBytes("UTF-8");
        click(comment.findViewById(slot));
        click(dialogView(camera ? R.id.from_photo : R.id.from_picture));
        ShadowActivity.IntentForResult source = forResult(comment);
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, source.intent.getAction());
            // The camera request names an output URI; the picture is written through it and the
            // result carries no data, as a camera app returns it.
            try (OutputStream out = comment.getContentResolver().openOutputStream(source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(taken);
            }
            shadowOf(comment).receiveResult(source.intent, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_PICK, source.intent.getAction());
            // An album pick answers with a file URI in external storage.
            File picked = Files.write(new File(Environment.getExternalStorageDirectory(), content + ".jpg").toPath(), taken).toFile();
            shadowOf(comment).receiveResult(source.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        ShadowActivity.IntentForResult clip = forResult(comment);
        assertEquals(ClipPictureActivity.class.getName(), clip.intent.getComponent().getClassName());
        // the crop screen reads the picture taken
        assertArrayEquals(taken, Files.readAllBytes(new File(clip.intent.getStringExtra(camera ? "photo" : "album")).toPath()));
        // The upload count before the crop answer lets the wait look for exactly one more.
        int uploads = server.store().uploads.size();
        // The crop screen answers with the picture bytes under "bitmap".
        shadowOf(comment).receiveResult(clip.intent, Activity.RESULT_OK, new Intent().putExtra("bitmap", cropped));
        waitFor("the upload", () -> server.store().uploads.size() == uploads + 1);
        waitForAnswers(); // the screen takes the uploaded picture
        return cropped;
    }

    /** The next screen the activity started for a result (plain starts are passed over). */
    private static ShadowActivity.IntentForResult forResult(Activity activity) {
        ShadowActivity.IntentForResult next;
        // Loops past starts with a negative request code; null once none is left.
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && next.requestCode < 0);
        return next;
    }

    private static byte[] upload(String relativePath) {
        // Stored image paths start with "uploads/", which the uploads map keys leave out.
        return server.store().uploads.get(relativePath.substring("uploads/".length())).bytes;
    }

    /** The row of a review page's list that shows the goods title, or null. */
    private static View row(EvaluateActivity evaluate, Class<? extends Fragment> page, String title) {
        // Only rows currently laid out are searched; the list is not scrolled.
        for (Fragment f : evaluate.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_evaluate_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(title)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }
}
