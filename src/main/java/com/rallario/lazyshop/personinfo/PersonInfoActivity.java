/*
 * Shows and edits the signed-in user's profile. On start it asks the presenter for the profile
 * using the stored token, and getInfoSuccess fills the avatar, phone (formatted by
 * Util.phoneIndex), nickname, birthday and sex rows. Tapping a row opens a sub-screen for nickname
 * or sex, whose returned text is copied into the row, or opens a birthday wheel popup whose choice
 * is sent through the presenter. A new avatar takes two activity round trips: the camera or album
 * picker first, then ClipPictureActivity for cropping; the returned bytes are saved to a fixed
 * file on external storage, uploaded, and the returned paths are shown and saved as the avatar.
 * The request codes passed to startActivityForResult select the branch in onActivityResult, so
 * they must stay distinct.
 */
package com.rallario.lazyshop.personinfo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.DateUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.PersonInfoBean;
import com.rallario.lazyshop.bean.PersonInfoPhotoBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.personinfo.name.UpdateNickNameActivity;
import com.rallario.lazyshop.personinfo.sex.UpdateSexActivity;
import com.rallario.lazyshop.util.CheckPermissionUtil;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.BirtdayWheelView;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class PersonInfoActivity extends BaseActivity<PersonInfoContract.View, PersonInfoPresenter>
    implements PersonInfoContract.View {

  /**
   * Views bound by ButterKnife in onCreate. The relative_* rows are the click targets routed to
   * onViewClicked.
   */
  @BindView(R.id.iv_personphoto)
  ImageView ivPersonphoto;
  @BindView(R.id.iv_sex_right_arrow)
  ImageView ivSexRightArrow;
  @BindView(R.id.tv_person_phone)
  TextView tvPersonPhone;
  @BindView(R.id.iv_photo_right_arrow)
  ImageView ivPhotoRightArrow;
  @BindView(R.id.iv_birthday_right_arrow)
  ImageView ivBirthdayRightArrow;
  @BindView(R.id.tv_person_birthday)
  TextView tvPersonBirthday;
  @BindView(R.id.iv_photo_nickname_arrow)
  ImageView ivPhotoNicknameArrow;
  @BindView(R.id.tv_person_sex)
  TextView tvPersonSex;
  @BindView(R.id.relative_sex)
  RelativeLayout relativeSex;
  @BindView(R.id.relative_phone)
  RelativeLayout relativePhone;
  @BindView(R.id.relative_photo)
  RelativeLayout relativePhoto;

  /**
   * Last profile received from the presenter, null until getInfoSuccess runs. showBirthday reads
   * it to refuse editing once the profile is marked complete.
   */
  private PersonInfoBean mInfoBean;
  @BindView(R.id.tv_person_nickname)
  TextView tvPersonNickname;
  @BindView(R.id.relative_birthday)
  RelativeLayout relativeBirthday;
  @BindView(R.id.relative_nickname)
  RelativeLayout relativeNickname;
  @BindView(R.id.linear_personinfo)
  LinearLayout linearPersoninfo;

  /**
   * Reused by both crop launches in onActivityResult, so it holds the most recent
   * ClipPictureActivity intent.
   */
  private Intent intent = null;

  /**
   * Request codes for startActivityForResult. onActivityResult switches on them, so these values
   * and AMBUL_FINISH (1, 2, 8, 9, 5 and 4) must all differ.
   */
  private final int GET_FROM_ALBUM_PIC = 1;
  private final int GET_FROM_PHOTO = 2;
  private final int NICK_NAME = 8;
  private final int SEX = 9;
  private final int PHOTO_FINISH = 5;
  /**
   * Wheel indexes as last reported by the wheel listeners. month_select is used to look up the
   * chosen month; the other two are only stored.
   */
  private int year_select;

  private int month_select;
  private int day_select;
  /**
   * Today's date, captured each time the popup opens. These values cap the month and day wheels
   * when the current year and month are chosen.
   */
  private int currentYear;
  private int currentMonth;
  private int currentDay;

  /**
   * Item lists backing the three wheels. They are cleared each time showBirthday runs, and months
   * and days are also rebuilt or replaced by the listeners.
   */
  private ArrayList<String> years = new ArrayList<>();
  private ArrayList<String> months = new ArrayList<>();
  private ArrayList<String> days = new ArrayList<>();
  private PopupWindow popupWindow;
  private Bitmap finish_bitmap;
  /**
   * File name of the avatar at the external storage root. The camera writes it, and the cropped
   * bytes overwrite it before upload.
   */
  private final String HEAD_IG = "ig_head.jpg";
  private final int AMBUL_FINISH = 4;

  @Override protected int getLayoutId() {
    return R.layout.ay_person_info;
  }

  /**
   * Only the title is set here; the rows are filled later when the presenter calls getInfoSuccess.
   */
  @Override protected void initActivity(Bundle savedInstanceState) {
    ( (TextView) findViewById(R.id.title_bar_text) ).setText(R.string.ay_person_info_title);
    mPresenter.getPersonInfo(Util.getToken(this));
  }

  /**
   * 从相册选取图片
   */
  private void fromAlbum() {
    // The picker is launched only after storage permission is granted. If no app can handle the
    // pick, the exception is caught and nothing happens.
    CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
      @Override public void onSuccess() {
        try {
          Intent intent = new Intent(Intent.ACTION_PICK, null);
          // Picks from the shared images collection; the result comes back under
          // GET_FROM_ALBUM_PIC.
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
          startActivityForResult(intent, GET_FROM_ALBUM_PIC);
        } catch (ActivityNotFoundException e) {
        }
      }

      @Override public void onFailure(String msg) {
        ToastUtl.showShortToast(msg);
      }
    });
  }

  /**
   * 打开照相机照相
   */
  private void fromTakePhoto() {
    // Once camera permission is granted, the camera app is told to write its photo to the file
    // below; a denied permission is ignored.
    CheckPermissionUtil.checkCameraPermission(this, new CheckPermissionUtil.PerssionRequestListener() {
      @Override public void onSuccess() {
        // Same name as HEAD_IG, so the GET_FROM_PHOTO branch finds the photo where the camera was
        // told to save it.
        final String IMAGE_FILE_NAME = "ig_head.jpg";//临时文件名
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        startActivityForResult(intent, GET_FROM_PHOTO);
      }

      @Override public void onFailure(String msg) {

      }
    });
  }

  /**
   * Any result other than RESULT_OK, including a cancelled picker, camera or sub-screen, is
   * ignored and leaves the rows unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case GET_FROM_ALBUM_PIC:          //从相册选取回来的图片
          // Storage permission is checked again before the picked image's path is read. data is
          // the picker's result intent, captured by the anonymous listener.
          CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override public void onSuccess() {
              //从相册获取图片的路径
              Uri uri = data.getData();
              // Resolves the picked URI to a file path so the crop screen can open it by path.
              String path = getAlbumPath(PersonInfoActivity.this, uri);
              intent = new Intent(PersonInfoActivity.this, ClipPictureActivity.class);
              //将路径传给处理图片的页面，进行裁剪
              intent.putExtra("album", path);
              // The cropped result returns under AMBUL_FINISH.
              startActivityForResult(intent, AMBUL_FINISH);
            }

            @Override public void onFailure(String msg) {

            }
          });
          break;

        case GET_FROM_PHOTO:          //拍照回来的图片
          CheckPermissionUtil.checkStoragePermission(this, new CheckPermissionUtil.PerssionRequestListener() {
            @Override public void onSuccess() {
              //将拍照保存的文件路径传给处理图片的页面，进行裁剪
              intent = new Intent(PersonInfoActivity.this, ClipPictureActivity.class);
              // The camera result carries no data of its own. The crop screen instead gets the
              // path the camera was told to write to, under the extra key photo rather than album.
              intent.putExtra("photo", Environment.getExternalStorageDirectory() + "/" + HEAD_IG);
              startActivityForResult(intent, PHOTO_FINISH);
            }

            @Override public void onFailure(String msg) {

            }
          });
          break;

        // Sub-screens return the edited value in extras. Only the visible text is updated here; no
        // request is sent from this screen.
        case NICK_NAME:
          tvPersonNickname.setText(data.getStringExtra("nick_name"));
          break;
        case SEX:
          tvPersonSex.setText(data.getStringExtra("sex"));
          break;

        // Both crop request codes end here. The crop screen returns encoded image bytes under the
        // extra key bitmap.
        case AMBUL_FINISH:            //裁剪后返回的图片
        case PHOTO_FINISH:
          //裁剪页面返回的图片数据是字节数组
          byte[] bis = data.getByteArrayExtra("bitmap");
          //解析成bitmap
          finish_bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);

          //将图片文件写入SDCard
          File file = new File(Environment.getExternalStorageDirectory() + "/" + HEAD_IG);
          FileOutputStream fos = null;
          try {
            fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(bis);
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

          if (finish_bitmap != null) {
            // Uploads through the shared HttpManager. On success the full path is loaded into the
            // avatar view, and the relative path is saved as the avatar field with type 0, which
            // updateSuccess handles with no further action.
            HttpManager.getInstance().doHttpDeal(this, true, false, 6, new HttpResponseProvider<PersonInfoPhotoBean>() {
              @Override public void onResponse(PersonInfoPhotoBean s) {
                Util.glideLoader(getContext(), s.getFull_path(),
                        R.mipmap.mine_person_info_photo_default,
                        R.mipmap.mine_person_info_photo_default,ivPersonphoto);
                mPresenter.updateInfo(Util.getToken(PersonInfoActivity.this), "avatar", s.getRelative_path(),0);
              }

              @Override public void onFailure(String errorMsg, int errorCode) {
                ToastUtl.showShortToast(errorMsg);
              }
            }, new ObservableProvider<HttpService>() {
              @Override public Observable getObservable(HttpService httpService, Map map) {
                Map<String, RequestBody> params = new HashMap<>();
                // The map key splices a filename attribute into the multipart part name, and the
                // file body is sent with media type image/jpg. The token goes in the plain map.
                params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
                map.put("token", Util.getToken(PersonInfoActivity.this));
                return httpService.loadHead(params, map);
              }
            });
          }
          break;
      }
    }
  }

  /**
   * 获取相册中图片的路径
   */
  public static String getAlbumPath(Activity context, Uri uri) {
    String path;
    if (!TextUtils.isEmpty(uri.getAuthority())) {
      String[] projection = { MediaStore.Images.Media.DATA };
      Cursor cursor = context.managedQuery(uri, projection, null, null, null);
      int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      cursor.moveToFirst();
      path = cursor.getString(column_index);
    } else {
      path = uri.getPath();
    }
    return path;
  }

  @OnClick({
      R.id.relative_birthday, R.id.relative_nickname, R.id.relative_photo, R.id.relative_sex
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.relative_birthday:
        showBirthday(this, tvPersonBirthday.getText().toString().trim(), new DialogUtils.OnHeightResultListener() {
          @Override public void resultCallback(String result) {
            if (!TextUtils.isEmpty(result)) {
              // The picked date is sent with a midnight time suffix and type 2, so a success shows
              // the birthday toast. The row text updates at once, before the server answers.
              mPresenter.updateInfo(Util.getToken(PersonInfoActivity.this), "birthday", result + " 00:00:00",2);
              tvPersonBirthday.setText(result);
            }
          }
        });
        break;
      case R.id.relative_nickname:
        Intent intentname = new Intent(this, UpdateNickNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("nick_name", tvPersonNickname.getText().toString().trim());
        intentname.putExtra("bundle", bundle);
        startActivityForResult(intentname, NICK_NAME);
        break;
      case R.id.relative_photo:
        new DialogUtils().choiceHeadSource(this, new DialogUtils.HeadPictureListener() {
          @Override public void getPicType(int type) {
            // Type 0 from the head-source dialog means camera; every other value goes to the
            // album.
            if (type == 0)
                 {
              fromTakePhoto();
            } else {
              fromAlbum();
            }
          }
        });
        break;
      case R.id.relative_sex:
        Intent intentsex = new Intent(this, UpdateSexActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("sex", tvPersonSex.getText().toString().trim());
        intentsex.putExtra("bundle", bundle1);
        startActivityForResult(intentsex, SEX);
        break;
    }
  }

  /**
   * The birthday is cut to its first 10 characters, the yyyy-MM-dd part that showBirthday later
   * parses. Sex values other than 1 or 0 leave the sex row untouched.
   */
  @Override public void getInfoSuccess(PersonInfoBean bean) {
    mInfoBean = bean;
    Util.glideLoader(getContext(), bean.getAvatar(),
            R.mipmap.mine_person_info_photo_default,
            R.mipmap.mine_person_info_photo_default,ivPersonphoto);
    tvPersonPhone.setText(Util.phoneIndex(bean.getMobile() + ""));
    tvPersonNickname.setText(bean.getNickname());
    tvPersonBirthday.setText(bean.getBirthday().substring(0, 10));
    if (bean.getSex() == 1) {
      tvPersonSex.setText("男");
    } else if (bean.getSex() == 0) {
      tvPersonSex.setText("女");
    }
  }

  @Override public void getInfoFailed(String errMsg, int errcode) {

  }

  /**
   * Type 1 posts an info_update event on the default EventBus, and type 2 confirms a birthday
   * change. Type 0 from the avatar upload does nothing here.
   */
  @Override public void updateSuccess(ArrayList<Bean> beens, int type) {
    if (type == 1)
        {
      EventBus.getDefault().post(
              new EventBean<Bean>("info_update", null));
    }else if(type == 2){
        ToastUtl.showShortToast("生日修改成功");
    }
  }

  /**
   * Every failed update shows the same toast, whatever its type.
   */
  @Override public void updateFailed(String errMsg, int errcode) {
    ToastUtl.showShortToast("更新失败");
  }


  /**
   * Builds and shows a popup with year, month and day wheels positioned at the given yyyy-MM-dd
   * date. It returns at once when the loaded profile is complete, so the birthday cannot be
   * changed then. OK passes the year, month and day joined with dashes to the listener; cancel
   * only dismisses.
   */
  public void showBirthday(Context context, String birthday, final DialogUtils.OnHeightResultListener listener) {
    if (mInfoBean != null && mInfoBean.getIs_complete() == 1)
        {
      return;
    }
    Calendar calendar = Calendar.getInstance();
    currentYear = calendar.get(Calendar.YEAR);
    currentMonth = calendar.get(Calendar.MONTH) + 1;// 月份是从0开始的，因此要加一
    currentDay = calendar.get(Calendar.DATE);
    this.years.clear();
    this.months.clear();
    this.days.clear();
    // The all-zero placeholder has no month or day to select, so a fixed default date takes its
    // place.
    if (birthday.equals("0000-00-00")){
      birthday = "1963-06-15";

    }
    // These fixed offsets assume a yyyy-MM-dd string; a shorter or differently shaped value throws
    // here.
    int y = Integer.parseInt(birthday.substring(0, 4));
    int m = Integer.parseInt(birthday.substring(5, 7));
    int d = Integer.parseInt(birthday.substring(8, 10));
    popupWindow = new PopupWindow();
    final View popView = LayoutInflater.from(this).inflate(R.layout.dialog_birthday_choise, null);
    popupWindow.setContentView(popView);
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    // Dismissing the popup by any route restores full window alpha through backgroundAlpha.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        backgroundAlpha(1f);
      }
    });
    final BirtdayWheelView wheelYear = (BirtdayWheelView) popView.findViewById(R.id.wheelYear);
    final BirtdayWheelView wheelMonth = (BirtdayWheelView) popView.findViewById(R.id.wheelMonth);
    final BirtdayWheelView wheelDay = (BirtdayWheelView) popView.findViewById(R.id.wheelDay);
    wheelYear.setTextColor(R.color.color_000000);
    wheelMonth.setTextColor(R.color.color_000000);
    wheelDay.setTextColor(R.color.color_000000);
    // Years run from the start year through the current year, so the year index is y - start; for
    // example, a birthday in 1990 selects index 60.
    final int start = 1930;
    final int end = calendar.get(Calendar.YEAR);
    for (int i = start; i <= end; i++) {
      years.add(i + "");
    }
    months = DateUtil.getMouths();
    // The initial day list comes from DateUtil.getdays for the starting year and month.
    days = DateUtil.getdays(y, m);
    // Selections are set before the items, using zero-based month and day indexes; for example,
    // month 06 selects index 5.
    wheelYear.setSeletion(y - start);
    wheelMonth.setSeletion(m - 1);
    wheelDay.setSeletion(d - 1);
    wheelYear.setItems(years);
    wheelMonth.setItems(months);
    wheelDay.setItems(days);
    // add listener
    wheelYear.setOnPlanFeelViewListener(new BirtdayWheelView.OnPlanFeelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        super.onSelected(selectedIndex, item);
        year_select = selectedIndex;
        months.clear();
        // The listener treats selectedIndex as one-based, so the item at selectedIndex - 1 is the
        // chosen year. Choosing the current year limits the months to those up to today,
        // zero-padded as 01 to 09; otherwise the full month list is restored.
        if (years.get(selectedIndex - 1).equals(end + "")) {
          for (int i = 1; i <= currentMonth; i++) {
            if (i < 10) {
              months.add("0" + i);
            } else {
              months.add(i + "");
            }
          }
        } else {
          months = DateUtil.getMouths();
        }
        wheelMonth.setItems(months);
      }
    });
    wheelMonth.setOnPlanFeelViewListener(new BirtdayWheelView.OnPlanFeelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        super.onSelected(selectedIndex, item);
        month_select = selectedIndex;
        days.clear();
        // When the shown year and the chosen month match today's, the day list stops at today,
        // zero-padded. Otherwise it is rebuilt by DateUtil.getdays for the chosen year and month.
        if (wheelYear.getSeletedItem().equals(currentYear + "") && Integer.parseInt(months.get(month_select - 1)) == currentMonth) {
          for (int i = 1; i <= currentDay; i++) {
            if (i < 10) {
              days.add("0" + i);
            } else {
              days.add(i + "");
            }
          }
          wheelDay.setItems(days);
        } else {
          days = DateUtil.getdays(Integer.parseInt(wheelYear.getSeletedItem()), Integer.parseInt(months.get(month_select - 1)));
          wheelDay.setItems(days);
        }
      }
    });
    wheelDay.setOnPlanFeelViewListener(new BirtdayWheelView.OnPlanFeelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        super.onSelected(selectedIndex, item);
        // Stored only; the OK handler reads the wheels' selected items directly.
        day_select = selectedIndex;
      }
    });
    popView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popupWindow.dismiss();
        // The result is year-month-day taken from the wheels' current items, each as shown, such
        // as zero-padded months and days.
        if (listener != null) {
          listener.resultCallback(
              wheelYear.getSeletedItem() + "-" + wheelMonth.getSeletedItem() + "-" + wheelDay.getSeletedItem());
        }
      }
    });
    popView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popupWindow.dismiss();
      }
    });
    // The popup is anchored to the root layout at the bottom of the window.
    popupWindow.showAtLocation(linearPersoninfo, Gravity.BOTTOM, 0, 0);
  }

  /**
   * 设置添加屏幕的背景透明度
   */
  public void backgroundAlpha(float bgAlpha) {
    // Changes the alpha of the whole activity window, from 0 (fully transparent) to 1 (opaque).
    // The popup's dismiss listener calls it with 1.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    getWindow().setAttributes(lp);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
