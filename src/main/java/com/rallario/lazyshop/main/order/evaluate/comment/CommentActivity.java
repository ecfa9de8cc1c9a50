/*
 * Lets the user write a text review of one ordered item, attach up to three photos, and submit it.
 * Each of the three photo slots has its own pair of request codes and its own JPEG file on
 * external storage. A tap on a slot opens a camera-or-album choice. The picked or captured image
 * then passes through ClipPictureActivity, and the clipped bytes are written to the slot's file
 * and uploaded. The returned paths go into the images and files lists, and every slot is redrawn
 * from the size of those lists. Submitting sends the trimmed text and the uploaded relative paths,
 * as a JSON array string, through the presenter; its success callback opens the review detail
 * screen, posts a comment_success event and closes this one.
 */
package com.rallario.lazyshop.main.order.evaluate.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.rallario.core.bean.EventBean;
import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.CommentBean;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.bean.PersonInfoPhotoBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.main.order.evaluate.detail.EvaluateDetailActivity;
import com.rallario.lazyshop.personinfo.ClipPictureActivity;
import com.rallario.lazyshop.util.CheckPermissionUtil;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Serves as the view side of CommentContract. The mPresenter inherited from BaseActivity carries
 * the submit request, and the outcome comes back through onCommentSuccess or onCommentFailed.
 */
public class CommentActivity extends BaseActivity<CommentContract.View, CommentPresenter> implements CommentContract.View {

    /**
     * The views below are injected by ButterKnife from the layout that getLayoutId returns. The
     * three photo image views are the slots. Each delete icon removes the photo at its slot's
     * index in both lists.
     */
    @BindView(R.id.iv_evaluate_comment_back)
    ImageView ivEvaluateCommentBack;
    @BindView(R.id.iv_evaluate_detail_photo)
    ImageView ivEvaluateDetailPhoto;
    @BindView(R.id.iv_evaluate_photo_delete)
    ImageView ivEvaluatePhotoDelete;
    /**
     * This is an EditText despite its prefix. Its trimmed text is the review body sent on submit.
     * It is also half of the back button's check for unsaved input.
     */
    @BindView(R.id.tv_evaluate_detail_content)
    EditText tvEvaluateDetailContent;
    @BindView(R.id.tv_evaluate_detail_name)
    TextView tvEvaluateDetailName;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.iv_evaluate_photo_one)
    ImageView ivEvaluatePhotoOne;
    @BindView(R.id.linear_two)
    View linearTwo;
    @BindView(R.id.iv_evaluate_photo_two)
    ImageView ivEvaluatePhotoTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.iv_evaluate_photo_three)
    ImageView ivEvaluatePhotoThree;
    @BindView(R.id.iv_evaluate_photo_delete_two)
    ImageView ivEvaluatePhotoDeleteTwo;
    @BindView(R.id.iv_evaluate_photo_delete_three)
    ImageView ivEvaluatePhotoDeleteThree;
    @BindView(R.id.tv_goto_comment)
    TextView tvGotoComment;

    /**
     * Holds the order item under review, read from the launching intent. Its thumbnail and title
     * fill the header. Its order detail id goes into the submit request and into the bundle for
     * the detail screen.
     */
    private EvaluateBean bean;
    
    /**
     * These are the views of one confirmation dialog. They are inflated once in initActivity and
     * reconfigured on each back press rather than rebuilt.
     */
    private TextView tvMessage;
    private TextView tvFirst;
    private View divide;
    private TextView tvSecond;
    private Dialog dialog;
    
    
    private View dialogView;
    
    /**
     * Request codes for starting the album picker or the camera for slots one to three; odd values
     * are album and even values are camera. onActivityResult uses them to send the picture to the
     * clipper with the matching finish code of the same slot.
     */
    private final int GET_FROM_ALBUM_PIC1 = 1;
    private final int GET_FROM_PHOTO1 = 2;
    private final int GET_FROM_ALBUM_PIC2 = 3;
    private final int GET_FROM_PHOTO2 = 4;
    private final int GET_FROM_ALBUM_PIC3 = 5;
    private final int GET_FROM_PHOTO3 = 6;
    
    /**
     * Request codes for the clipper's result, one album code and one camera code per slot. Both
     * codes of a slot share a single case in onActivityResult, so a clipped image is saved and
     * uploaded the same way whatever its source.
     */
    private final int AMBUL_FINISH1 = 7;
    private final int PHOTO_FINISH1 = 8;
    private final int AMBUL_FINISH2 = 9;
    private final int PHOTO_FINISH2 = 10;
    private final int AMBUL_FINISH3 = 11;
    private final int PHOTO_FINISH3 = 12;
    
    /**
     * File names under the external storage root, one per slot. The camera writes its capture
     * there, the clipper reads it back, and the clipped bytes overwrite it before upload. Because
     * each slot has its own file, work in one slot never writes over another slot's file.
     */
    private final String HEAD_IG1 = "evaluate1.jpg";
    private final String HEAD_IG2 = "evaluate2.jpg";
    private final String HEAD_IG3 = "evaluate3.jpg";
    
    /**
     * Shared by the permission callbacks in onActivityResult. Each callback replaces it with a
     * fresh clipper intent just before starting that intent.
     */
    private Intent intent = null;
    
    /**
     * Relative paths returned by the upload, in upload order; this is what the review submits.
     * files holds the matching full paths, used only for display. Both lists are changed
     * together, so index i in one always pairs with index i in the other.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> files = new ArrayList<>();

    /**
     * Puts an uploaded photo in a slot (0 to 2): it replaces the photo the slot shows, or, on the
     * add slot, is appended.
     */
    private void putPhoto(int slot, PersonInfoPhotoBean photoBean) {
        // Example: the user taps slot two while one photo exists. The size 1 is not greater than
        // index 1, so the photo is appended at index 1. Later, tapping slot one replaces index 0
        // instead, because the size 2 is greater than 0. Since an append only happens when the
        // size is at most the slot index of 2, the lists never grow past three entries.
        if (images.size() > slot) {
            images.set(slot, photoBean.getRelative_path());
            files.set(slot, photoBean.getFull_path());
        } else {
            images.add(photoBean.getRelative_path());
            files.add(photoBean.getFull_path());
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.ay_evaluate_comment;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The launcher must pass a bundle extra named bundle that holds the serialized item under
        // the key bean. Intent.getBundleExtra returns null when the extra is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (EvaluateBean) bundle.getSerializable("bean");
        // A missing bean only leaves the header image and title unfilled at this point.
        if (bean != null) {
            GlideUtils.loadImageViewLoding(this, bean.getGoods_thumb(), ivEvaluateDetailPhoto, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
            tvEvaluateDetailName.setText(bean.getGoods_title());
        }
    
        // Inflated without a parent because it becomes the dialog's content view. The dialog and
        // its text views are kept in fields so the back handler can change their texts and
        // listeners later.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) dialogView.findViewById(R.id.tv_message);
        tvFirst = (TextView) dialogView.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) dialogView.findViewById(R.id.tv_dialog_right);
        divide = dialogView.findViewById(R.id.view_view);
        // The dialog is created once and reused for every back press during the activity's life.
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(dialogView);
    
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled pick, capture or clip brings no picture: nothing to clip or upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes 1 to 6 come back from the picker or camera and lead on to the clipper. Codes 7 to
        // 12 come back from the clipper and lead to saving and upload. Any other code is ignored.
        switch (requestCode) {
            case GET_FROM_ALBUM_PIC1:
                // Storage permission is checked again before the clipper is started, because the
                // clipper receives a file path resolved from the album URI. A refusal ends the
                // flow silently and the slot stays unchanged.
                CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
    
                    @Override
                    public void onSuccess() {
                        // The album returns the picked image as a URI in data. getAlbumPath turns
                        // it into a file path, which the clipper reads through the album extra.
                        Uri uri = data.getData();
                        String path = getAlbumPath(CommentActivity.this, uri);
                        intent = new Intent(CommentActivity.this, ClipPictureActivity.class);
                        intent.putExtra("album", path);
                        startActivityForResult(intent, AMBUL_FINISH1);
                    }
    
                    @Override
                    public void onFailure(String errorMsg) {
        
                    }
                });
                break;
            
            // The camera has already written its capture to evaluate1.jpg through EXTRA_OUTPUT, so
            // data is not read here. The clipper is pointed at that same file through the photo
            // extra.
            case GET_FROM_PHOTO1:
                CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
    
                    @Override
                    public void onSuccess() {
                        intent = new Intent(CommentActivity.this, ClipPictureActivity.class);
                        intent.putExtra("photo", Environment.getExternalStorageDirectory() + "/" + HEAD_IG1);
                        startActivityForResult(intent, PHOTO_FINISH1);
                    }
    
                    @Override
                    public void onFailure(String errorMsg) {
        
                    }
                });
                
                break;
            
            // Follows the slot one album flow, but uses slot two's finish code so the clipped
            // result lands in slot two.
            case GET_FROM_ALBUM_PIC2:
                CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
    
                    @Override
                    public void onSuccess() {
                        Uri uri = data.getData();
                        String path = getAlbumPath(CommentActivity.this, uri);
                        intent = new Intent(CommentActivity.this, ClipPictureActivity.class);
                        intent.putExtra("album", path);
                        startActivityForResult(intent, AMBUL_FINISH2);
                    }
    
                    @Override
                    public void onFailure(String errorMsg) {
        
                    }
                });
                break;
            
            // Follows the slot one camera flow, with slot two's capture file and finish code.
            case GET_FROM_PHOTO2:
                CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
    
                    @Override
                    public void onSuccess() {
                        intent = new Intent(CommentActivity.this, ClipPictureActivity.class);
                        intent.putExtra("photo", Environment.getExternalStorageDirectory() + "/" + HEAD_IG2);
                        startActivityForResult(intent, PHOTO_FINISH2);
                    }
    
                    @Override
                    public void onFailure(String errorMsg) {
        
                    }
                });
                
                break;
            
            // Follows the slot one album flow, with slot three's finish code.
            case GET_FROM_ALBUM_PIC3:
                CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
    
                    @Override
                    public void onSuccess() {
                        Uri uri = data.getData();
                        String path = getAlbumPath(CommentActivity.this, uri);
                        intent = new Intent(CommentActivity.this, ClipPictureActivity.class);
                        intent.putExtra("album", path);
                        startActivityForResult(intent, AMBUL_FINISH3);
                    }
    
                    @Override
                    public void onFailure(String errorMsg) {
        
                    }
                });
                break;
            
            // Follows the slot one camera flow, with slot three's capture file and finish code.
            case GET_FROM_PHOTO3:
                CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
    
                    @Override
                    public void onSuccess() {
                        intent = new Intent(CommentActivity.this, ClipPictureActivity.class);
                        intent.putExtra("photo", Environment.getExternalStorageDirectory() + "/" + HEAD_IG3);
                        startActivityForResult(intent, PHOTO_FINISH3);
                    }
    
                    @Override
                    public void onFailure(String errorMsg) {
        
                    }
                });
            
                break;
            
            case AMBUL_FINISH1:
            case PHOTO_FINISH1:
                
                // The clipper returns the clipped image as bytes under the bitmap extra. Writing
                // them over evaluate1.jpg makes the upload below send the clipped version, not the
                // raw capture or album file.
                byte[] bitmap = data.getByteArrayExtra("bitmap");
                File photoFile = new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG1);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(photoFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    bos.write(bitmap);
                    bos.close();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
    
                // A slot that shows a photo has it replaced; the add slot appends the new photo.
                // The slot also decides the request codes and the local file.
                HttpManager.getInstance().doHttpDeal(this, true, false, 6, new HttpResponseProvider<PersonInfoPhotoBean>() {
                    @Override
                    public void onResponse(PersonInfoPhotoBean photoBean) {
                        // Runs when the upload succeeds and the server returns the photo's
                        // relative and full paths. Index 0 means slot one: an existing first photo
                        // is replaced, and an empty list gets its first entry.
                        putPhoto(0, photoBean);
                        
                        // Redraws the slots from the list size. Example: with two photos already
                        // uploaded, the third makes size 3, so all three slots show images and all
                        // three delete icons appear.
                        switch (images.size()) {
                            case 0:
                                ivEvaluatePhotoOne.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoTwo.setVisibility(View.GONE);
                                ivEvaluatePhotoThree.setVisibility(View.GONE);
                                break;
    
                            // One photo: slot one shows it, slot two becomes the add slot, and
                            // slot three is hidden, so photos always fill the slots from left to
                            // right.
                            case 1:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoTwo.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.GONE);
                                break;
    
                            // Two photos: slots one and two show them, slot three shows the add
                            // image, and the first two delete icons appear.
                            case 2:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoThree.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                                break;
    
                            // Three photos: no add slot remains, which matches the limit of three
                            // that putPhoto enforces.
                            case 3:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(2), ivEvaluatePhotoThree, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteThree.setVisibility(View.VISIBLE);
                                break;
        
                            default:
                                break;
                        }
                    }
                    
                    @Override
                    public void onFailure(String errorDesc, int errCode) {
                        // On upload failure the server's error text is shown as a toast. The lists
                        // and slot images stay as they were, so the slot keeps any photo it showed
                        // before.
                        ToastUtl.showShortToast(errorDesc);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService service, Map params) {
                        Map<String, RequestBody> map = new HashMap<>();
                        // The key closes the quoted part name early and adds a filename attribute.
                        // A header built as name="<key>" therefore reads name="file";
                        // filename="evaluate1.jpg". The file was fully written above before this
                        // body is built, so the clipped image is what gets sent.
                        map.put("file\"; filename=\"" + photoFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), photoFile));
                        // The login token is added to the plain parameters the manager passes in.
                        // The map is raw, so the put is not type-checked.
                        params.put("token", Util.getToken(CommentActivity.this));
                        return service.loadHead(map, params);
                    }
                });
            
                break;
            
            // Slot two runs the same save-and-upload steps as slot one, but uses evaluate2.jpg.
            case AMBUL_FINISH2:
            case PHOTO_FINISH2:
    
                // The clipped bytes overwrite slot two's own file, so an upload still running for
                // slot one or slot three is not affected.
                byte[] bitmapTwo = data.getByteArrayExtra("bitmap");
                File photoFileTwo = new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG2);
                FileOutputStream fosTwo = null;
                try {
                    fosTwo = new FileOutputStream(photoFileTwo);
                    BufferedOutputStream bos = new BufferedOutputStream(fosTwo);
                    bos.write(bitmapTwo);
                    bos.close();
                    fosTwo.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fosTwo != null) {
                        try {
                            fosTwo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            
                HttpManager.getInstance().doHttpDeal(this, true, false, 6, new HttpResponseProvider<PersonInfoPhotoBean>() {
                    @Override
                    public void onResponse(PersonInfoPhotoBean photoBean) {
                        // Example: with one photo, index 1 is not below the size of 1, so this
                        // photo is appended and the size becomes 2. The redraw below then shows
                        // both photos and puts the add image in slot three.
                        putPhoto(1, photoBean);
    
                        // This is the same size-driven redraw as after a slot one upload, so the
                        // slot images always follow list order.
                        switch (images.size()) {
                            case 0:
                                ivEvaluatePhotoOne.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoTwo.setVisibility(View.GONE);
                                ivEvaluatePhotoThree.setVisibility(View.GONE);
                                break;
        
                            case 1:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoTwo.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.GONE);
                                break;
        
                            case 2:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoThree.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                                break;
        
                            case 3:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(2), ivEvaluatePhotoThree, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteThree.setVisibility(View.VISIBLE);
                                break;
        
                            default:
                                break;
                        }
                    }
    
                    @Override
                    public void onFailure(String errorDesc, int errCode) {
                        // On failure only the error text is shown; the second slot keeps what it
                        // displayed before.
                        ToastUtl.showShortToast(errorDesc);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService service, Map params) {
                        Map<String, RequestBody> map = new HashMap<>();
                        // This uses the same part key form as slot one, so the filename sent is
                        // evaluate2.jpg.
                        map.put("file\"; filename=\"" + photoFileTwo.getName(), RequestBody.create(MediaType.parse("image/jpg"), photoFileTwo));
                        params.put("token", Util.getToken(CommentActivity.this));
                        return service.loadHead(map, params);
                    }
                });
        
                break;
    
            // Slot three runs the same save-and-upload steps, but uses evaluate3.jpg.
            case AMBUL_FINISH3:
            case PHOTO_FINISH3:
            
                byte[] bitmapThree = data.getByteArrayExtra("bitmap");
                File photoFileThree = new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG3);
                FileOutputStream fosThree = null;
                try {
                    fosThree = new FileOutputStream(photoFileThree);
                    BufferedOutputStream bos = new BufferedOutputStream(fosThree);
                    bos.write(bitmapThree);
                    bos.close();
                    fosThree.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fosThree != null) {
                        try {
                            fosThree.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                
                HttpManager.getInstance().doHttpDeal(this, true, false, 6, new HttpResponseProvider<PersonInfoPhotoBean>() {
                    @Override
                    public void onResponse(PersonInfoPhotoBean photoBean) {
                            // With two photos, index 2 is appended as the third. With three, the
                            // third is replaced. With only one, the photo is appended at index 1
                            // and the redraw shows it in slot two.
                            putPhoto(2, photoBean);
                        
                        // The redraw again depends only on the list size, not on which slot was
                        // tapped.
                        switch (images.size()) {
                            case 0:
                                ivEvaluatePhotoOne.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoTwo.setVisibility(View.GONE);
                                ivEvaluatePhotoThree.setVisibility(View.GONE);
                                break;
                        
                            case 1:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoTwo.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.GONE);
                                break;
                        
                            case 2:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoThree.setImageResource(R.mipmap.ay_evaluate_add_photo);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                                break;
        
                            case 3:
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                GlideUtils.loadImageViewLoding(CommentActivity.this, files.get(2), ivEvaluatePhotoThree, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                                ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                                ivEvaluatePhotoDeleteThree.setVisibility(View.VISIBLE);
                                break;
        
                            default:
                                break;
                        }
                    }
                
                    @Override
                    public void onFailure(String errorDesc, int errCode) {
                        // Failure leaves the lists unchanged and only shows the error text.
                        ToastUtl.showShortToast(errorDesc);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService service, Map params) {
                        Map<String, RequestBody> map = new HashMap<>();
                        map.put("file\"; filename=\"" + photoFileThree.getName(), RequestBody.create(MediaType.parse("image/jpg"), photoFileThree));
                        params.put("token", Util.getToken(CommentActivity.this));
                        return service.loadHead(map, params);
                    }
                });
            
                break;
                
            
            default:
                break;
        }
    }
    
    /**
     * 获取绝对路径
     */
    public static String getAlbumPath(final Activity context, final Uri uri) {
        String path;
        if (TextUtils.isEmpty(uri.getAuthority())) {
            path = uri.getPath();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
    
            @SuppressWarnings("deprecation")
            Cursor cursor = context.managedQuery(uri, projection, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider does not
            // offer the DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // This assumes the query matched at least one row; the path is read from the first
            // row.
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        }
        return path;
    }
    
    /**
     * A single handler serves all eight clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_evaluate_comment_back, R.id.iv_evaluate_photo_one, R.id.iv_evaluate_photo_two, R.id.iv_evaluate_photo_three,
            R.id.iv_evaluate_photo_delete, R.id.tv_goto_comment, R.id.iv_evaluate_photo_delete_two, R.id.iv_evaluate_photo_delete_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_evaluate_comment_back:
                // Unsaved work means trimmed text that is not empty, or at least one uploaded
                // photo. Only then is the confirmation shown; otherwise the screen closes at once.
                if (!TextUtils.isEmpty(tvEvaluateDetailContent.getText().toString().trim()) || images.size() != 0) {
                    tvMessage.setText("你是否要退出评价");
                    tvSecond.setText("确定");
                    tvFirst.setText("取消");
                    // Both buttons and the divider are shown and their listeners reset on every
                    // press. This way the shared dialog never keeps state from an earlier use.
                    tvFirst.setVisibility(View.VISIBLE);
                    divide.setVisibility(View.VISIBLE);
                    tvSecond.setTextColor(Color.parseColor("#E4393C"));
                    tvFirst.setTextColor(Color.parseColor("#333333"));
                    tvFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The right button dismisses the dialog before finishing, so the dialog's
                    // window is not left attached to a finishing activity.
                    tvSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
                
            // Slot one always works through its own request codes and index 0, whether it shows a
            // photo or the add image. A chooser type of 0 means camera; any other value means
            // album.
            case R.id.iv_evaluate_photo_one:
                new DialogUtils().choiceHeadSource(this, new DialogUtils.HeadPictureListener() {
    
                    @Override
                    public void getPicType(int type) {
                        if (type == 0) {
                            fromTakePhoto1();
                        } else {
                            fromAlbum1();
                        }
                    }
                });
                break;
                
            // Slot two targets index 1: it appends when only one photo exists and replaces the
            // second photo otherwise.
            case R.id.iv_evaluate_photo_two:
                new DialogUtils().choiceHeadSource(this, new DialogUtils.HeadPictureListener() {
                    
                    @Override
                    public void getPicType(int type) {
                        if (type == 0) {
                            fromTakePhoto2();
                        } else {
                            fromAlbum2();
                        }
                    }
                });
                break;
                
            // Slot three targets index 2 with its own request codes and file.
            case R.id.iv_evaluate_photo_three:
                new DialogUtils().choiceHeadSource(this, new DialogUtils.HeadPictureListener() {
                    
                    @Override
                    public void getPicType(int type) {
                        if (type == 0) {
                            fromTakePhoto3();
                        } else {
                            fromAlbum3();
                        }
                    }
                });
                break;
                
            // Each relative path is added as a JSON string in list order. Example: paths a and b
            // give the string ["a","b"], and no photos give []. The server receives this string,
            // not the full paths used for display.
            case R.id.tv_goto_comment:

                JsonArray array = new JsonArray();
                for (int i = 0; i < images.size(); i++) {
                    array.add(images.get(i));
                }

                String token = Util.getToken(this);
                // The text is trimmed before it is sent. No length or emptiness check happens
                // here; the presenter receives whatever was entered.
                mPresenter.commentGoods(token, bean.getOrder_detail_id(), tvEvaluateDetailContent.getText().toString().trim(), array.toString());
                break;
                
                
                
            // Removing index 0 shifts the later photos left in both lists, and the slots are then
            // redrawn from the new size. Example: with three photos, deleting the first leaves
            // size 2. Slots one and two show the former second and third photos, and slot three
            // shows the add image.
            case R.id.iv_evaluate_photo_delete:
                // The size guard means a tap with no photo at this index removes nothing and
                // leaves the slots alone.
                if (images.size() >= 1) {
                    images.remove(0);
                    files.remove(0);
                    switch (images.size()) {
                        // With no photos left, slot one turns back into the add slot, and the
                        // other slots and all delete icons are hidden.
                        case 0:
                            ivEvaluatePhotoOne.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDelete.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.GONE);
                            ivEvaluatePhotoThree.setVisibility(View.GONE);
                            break;
                            
                        case 1:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoTwo.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.GONE);
                            break;
                            
                        case 2:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoThree.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                            break;
                            
                        case 3:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(2), ivEvaluatePhotoThree, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
                
            // This removes the second photo; a third photo, if present, moves into slot two.
            // Example: size 2 becomes 1, so slot one keeps its photo, slot two shows the add
            // image, delete icons two and three hide, and slot three is hidden.
            case R.id.iv_evaluate_photo_delete_two:
                if (images.size() >= 2) {
                    images.remove(1);
                    files.remove(1);
                    switch (images.size()) {
                        case 0:
                            ivEvaluatePhotoOne.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDelete.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.GONE);
                            ivEvaluatePhotoThree.setVisibility(View.GONE);
                            break;
        
                        case 1:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoTwo.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.GONE);
                            ivEvaluatePhotoThree.setVisibility(View.GONE);
                            break;
        
                        // Two photos remain after removing the second of three, so the third photo
                        // now appears in slot two and its delete icon disappears.
                        case 2:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoThree.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                            break;
        
                        case 3:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(2), ivEvaluatePhotoThree, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
                
            // Only the last index is removed, so nothing shifts. Example: size 3 becomes 2, and
            // slot three switches back to the add image.
            case R.id.iv_evaluate_photo_delete_three:
                if (images.size() >= 3) {
                    images.remove(2);
                    files.remove(2);
                    switch (images.size()) {
                        case 0:
                            ivEvaluatePhotoOne.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDelete.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.GONE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.GONE);
                            ivEvaluatePhotoThree.setVisibility(View.GONE);
                            break;
        
                        case 1:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoTwo.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.GONE);
                            break;
        
                        case 2:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoThree.setImageResource(R.mipmap.ay_evaluate_add_photo);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                            break;
        
                        case 3:
                            GlideUtils.loadImageViewLoding(this, files.get(0), ivEvaluatePhotoOne, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(1), ivEvaluatePhotoTwo, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            GlideUtils.loadImageViewLoding(this, files.get(2), ivEvaluatePhotoThree, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                            ivEvaluatePhotoTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoThree.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDelete.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteTwo.setVisibility(View.VISIBLE);
                            ivEvaluatePhotoDeleteThree.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
        }
    }
    
    /**
     * Opens the system picker for images in the external media store, and the result comes back as
     * GET_FROM_ALBUM_PIC1. If no app can handle the pick, the exception is caught and the tap does
     * nothing. A refused storage permission shows its message as a toast.
     */
    private void fromAlbum1() {
        CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override
            public void onSuccess() {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, GET_FROM_ALBUM_PIC1);

                } catch (ActivityNotFoundException e) {

                }
            }
    
            @Override
            public void onFailure(String errorMsg) {
                ToastUtl.showShortToast(errorMsg);
            }
        });
    }
    
    /**
     * Asks the camera to write its capture straight to evaluate1.jpg, using a file URI built with
     * Uri.fromFile, and the result comes back as GET_FROM_PHOTO1. A refused camera permission
     * leaves the slot unchanged with no message.
     */
    private void fromTakePhoto1() {
        CheckPermissionUtil.checkCameraPermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG1)));
                startActivityForResult(intent, GET_FROM_PHOTO1);
            }
    
            @Override
            public void onFailure(String errorMsg) {
    
            }
        });
    }
    
    /**
     * Works like fromAlbum1, but its result code routes the picked image to slot two.
     */
    private void fromAlbum2() {
        CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override
            public void onSuccess() {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, GET_FROM_ALBUM_PIC2);

                } catch (ActivityNotFoundException e) {

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtl.showShortToast(errorMsg);
            }
        });
    }
    
    /**
     * Works like fromTakePhoto1, but writes to evaluate2.jpg and routes the result to slot two.
     */
    private void fromTakePhoto2() {
        CheckPermissionUtil.checkCameraPermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG2)));
                startActivityForResult(intent, GET_FROM_PHOTO2);
            }
    
            @Override
            public void onFailure(String errorMsg) {
    
            }
        });
    }
    
    /**
     * Works like fromAlbum1, but its result code routes the picked image to slot three.
     */
    private void fromAlbum3() {
        CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override
            public void onSuccess() {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, GET_FROM_ALBUM_PIC3);

                } catch (ActivityNotFoundException e) {

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtl.showShortToast(errorMsg);
            }
        });
    }
    
    /**
     * Works like fromTakePhoto1, but writes to evaluate3.jpg and routes the result to slot three.
     */
    private void fromTakePhoto3() {
        CheckPermissionUtil.checkCameraPermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG3)));
                startActivityForResult(intent, GET_FROM_PHOTO3);
            }
    
            @Override
            public void onFailure(String errorMsg) {
    
            }
        });
    }
    
    
    
    @Override
    public void onCommentSuccess(CommentBean commentBean) {

        // 请求成功后跳转到评价详情页，并关闭当前页面
        Bundle bundle = new Bundle();
        // The detail screen is keyed by the item's order detail id under order_id, so this needs
        // the bean read in initActivity.
        bundle.putString("order_id", bean.getOrder_detail_id());
        loadActivity(EvaluateDetailActivity.class, bundle);
        // Posts a comment_success event with no payload, so subscribers elsewhere can react to the
        // finished review. The screen then closes, and back navigation does not return to the
        // filled form.
        EventBus.getDefault().post(new EventBean<>("comment_success", null));
        finish();
    }
    
    @Override
    public void onCommentFailed(String errMsg, int errCode) {
        // A fixed retry message is shown, and errMsg and errCode are not displayed. The text and
        // photos stay in place, so the user can submit again.
        ToastUtl.showShortToast("评价失败，请稍候重试");
    }
}
