/*
 * Runs the screen that creates or edits a delivery address. If the launching intent carries a
 * bundle with an address bean, the form and the three region ids are prefilled and the bean's
 * user_address_id is kept, so save updates instead of creating. The region field opens a bottom
 * popup with province, city and district tabs over one shared ListView. Each tab click or row pick
 * asks the presenter for the next level, and each success callback swaps in a fresh adapter only
 * while the popup is showing. The row adapters write the shared fields zone, sheng_parent_id and
 * shi_parent_id, and a district pick copies them into the ids that save sends. The presenter
 * reports back through the on...Success and on...Field callbacks.
 */
package com.rallario.lazyshop.address.edit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.AddEditBean;
import com.rallario.lazyshop.bean.AddListBean;
import com.rallario.lazyshop.bean.CityBean;
import com.rallario.lazyshop.bean.DistrictBean;
import com.rallario.lazyshop.bean.ProvinceBean;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AddressEditActivity extends BaseActivity<AddEditContract.View, AddEditPresenter> implements AddEditContract.View {
    @BindView(R.id.tv_addedit_back)
    ImageView tvAddeditBack;
    @BindView(R.id.ay_address_edit)
    TextView ayAddressEdit;
    @BindView(R.id.et_addedit_name)
    EditText etAddeditName;
    @BindView(R.id.et_addedit_phone)
    EditText etAddeditPhone;
    @BindView(R.id.tv_add_zone)
    TextView tvAddZone;
    @BindView(R.id.et_addedit_adddetail)
    EditText etAddeditAdddetail;
    @BindView(R.id.tv_addedit_save)
    TextView tvAddeditSave;
    /**
     * Request body for save. Its user_address_id is set only from a passed bean, and a non-zero
     * value makes save call updateAdd and makes back ask for confirmation first.
     */
    private AddEditBean addEditBean = new AddEditBean();
    private PopupWindow popupWindow;
    /**
     * Confirmation shown by back while editing: the right button dismisses and finishes, the left
     * one only dismisses.
     */
    private Dialog dialog;
    private View v;
    private TextView line;
    private TextView tv_sheng, tv_shi, tv_qu;
    private LinearLayout ll_line;
    private ListView listview;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    private boolean isSelect = false;
    private int position;
    private String parent_id;
    private TextView tvMessage, tvFirst, tvSecond;
    /**
     * fromX is the underline's current x, so each slide starts where the last one ended; to1, to2
     * and to3 are the x targets of the province, city and district tabs.
     */
    private float fromX, toX, to1, to2, to3;
    /**
     * zone collects the names picked in the region popup (province, then city, then district): a
     * province starts it again, a city follows the province on its tab. It goes back to "" once a
     * district is picked.
     */
    private String zone = "", qu_parent_id, shi_parent_id, sheng_parent_id;
    /**
     * Ids that save sends. They are prefilled when editing and overwritten only by a district
     * pick, so a province or city picked without a district leaves the earlier ids in place.
     */
    private String provice_id = "", city_id = "", district_id = "";
    private int index_sheng, index_shi, index_qu;
    @BindView(R.id.linear_add_edit)
    LinearLayout linearAddEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_address_edit;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The address to edit arrives as the serializable "bean" inside the "bundle" extra; with
        // no bundle the screen starts empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            AddListBean addListBean = (AddListBean) bundle.getSerializable("bean");
            if (addListBean != null) {
                etAddeditName.setText(addListBean.getReceiver());
                etAddeditPhone.setText(addListBean.getReceiver_mobile());
                etAddeditAdddetail.setText(addListBean.getAddress_detail());
                // Names are joined with no separator, matching how a district pick fills the same
                // field.
                tvAddZone.setText(addListBean.getProvince_name() + addListBean.getCity_name() + addListBean.getDistrict_name());
                provice_id = addListBean.getProvince_id();
                city_id = addListBean.getCity_id();
                district_id = addListBean.getDistrict_id();
                addEditBean.setUser_address_id(addListBean.getUser_address_id());
            }
            // The title depends only on whether the bundle exists, even if it holds no bean.
            ayAddressEdit.setText(getResources().getString(R.string.ay_address_edit_title));
        } else {
            ayAddressEdit.setText(getResources().getString(R.string.ay_address_new_title));
        }
        initPop();

        // The dialog is built once and reused by every back press. Its button listeners read the
        // dialog field at click time, so the field only needs to be set by then.
        v = LayoutInflater.from(this).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvMessage.setText("修改的信息还未保存，确认现在返回吗");
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        tvSecond.setBackgroundResource(R.color.color_E4393C);
        tvFirst.setTextColor(getResources().getColor(R.color.color_000000));
        tvSecond.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tvFirst.setText(getResources().getString(R.string.dialog_left_cancel));
        tvSecond.setText(getResources().getString(R.string.dialog_left_sure));
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog = new Dialog(this);
        dialog.setContentView(v);

    }

    /**
     * Builds the region popup once. A tab click resets the tabs to its right, slides and resizes
     * the underline to that tab, and reloads that level's list.
     */
    private void initPop() {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_choise, null);
        tv_sheng = (TextView) view.findViewById(R.id.sheng);
        tv_shi = (TextView) view.findViewById(R.id.shi);
        tv_qu = (TextView) view.findViewById(R.id.qu);
        line = (TextView) view.findViewById(R.id.line);
        ll_line = (LinearLayout) view.findViewById(R.id.ll_line);
        listview = (ListView) view.findViewById(R.id.listview);
        tv_sheng.setText("请选择");
        popupWindow.setContentView(view);
        // At first only the province tab shows; the city and district tabs appear as picks are
        // made.
        tv_shi.setVisibility(View.GONE);
        tv_qu.setVisibility(View.GONE);
        tv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sheng.setText("请选择");
                // Tab width is only known after layout, so the underline is sized in one pre-draw
                // pass: tab width minus 60, with 30 on each side. For example, a 200 wide tab
                // gives a 140 wide line that starts 30 in. Returning true lets the draw go ahead.
                tv_sheng.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((tv_sheng.getMeasuredWidth() - 60), 6);
                        layoutParams.leftMargin = 30;
                        layoutParams.rightMargin = 30;
                        line.setLayoutParams(layoutParams);
                        tv_sheng.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                // Going back to provinces clears the city and district labels and makes them
                // unclickable until a new province is picked.
                tv_shi.setText("");
                tv_qu.setText("");
                tv_shi.setClickable(false);
                tv_qu.setClickable(false);
                to1 = 0;
                toX = to1;
                setLineAnimation(fromX, toX);
                mPresenter.getProvinces();
            }
        });

        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_shi.setText("请选择");
                // Same one-time, pre-draw underline sizing as the province tab, measured on the
                // city tab.
                tv_shi.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((tv_shi.getMeasuredWidth() - 60), 6);
                        layoutParams.leftMargin = 30;
                        layoutParams.rightMargin = 30;
                        line.setLayoutParams(layoutParams);

                        tv_shi.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                tv_qu.setText("");
                tv_qu.setClickable(false);
                // The city tab starts where the province tab ends. For example, a 180 wide
                // province tab puts the underline at x = 180.
                to2 = tv_sheng.getMeasuredWidth();
                toX = to2;
                // sheng_parent_id is the province last picked in a province row, so the city list
                // reloads for that province.
                setLineAnimation(fromX, toX);
                //获取城市
                mPresenter.getCitys(sheng_parent_id);
            }
        });

        tv_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pre-draw underline sizing, measured on the district tab.
                tv_qu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((tv_qu.getMeasuredWidth() - 60), 6);
                        layoutParams.leftMargin = 30;
                        layoutParams.rightMargin = 30;
                        line.setLayoutParams(layoutParams);

                        tv_qu.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                // The district tab's x is the sum of both tab widths. For example, 180 + 150 puts
                // the underline at 330.
                to3 = tv_sheng.getMeasuredWidth() + tv_shi.getMeasuredWidth();
                toX = to3;
                setLineAnimation(fromX, toX);
                //获取区县
                mPresenter.getDistrict(shi_parent_id);
            }
        });
        //控制popupwindow的宽度和高度自适应
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //让popupwindow获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹框出现消失动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Every dismiss (outside touch, the toggle or a district pick) lands here and undoes the
        // 0.7 dimming applied when the popup is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Slides the underline row from fX to toX over 500 ms, and fillAfter keeps it at the end
     * point. Storing toX in fromX chains the moves. For example, 0 to 180 and then 180 to 330.
     */
    public void setLineAnimation(float fX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(fX, toX, 0f, 0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ll_line.setAnimation(animation);
        fromX = toX;
    }

    @OnClick({R.id.tv_addedit_back, R.id.tv_add_zone, R.id.tv_addedit_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_zone:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Shown at the bottom of the window that holds linearAddEdit. The province
                    // tab's width is only known after layout, so the underline is sized in the
                    // next pre-draw pass.
                    popupWindow.showAtLocation(linearAddEdit, Gravity.BOTTOM, 0, 0);
                    tv_sheng.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((tv_sheng.getMeasuredWidth() - 60), 6);
                            layoutParams.leftMargin = 30;
                            layoutParams.rightMargin = 30;
                            line.setLayoutParams(layoutParams);

                            tv_sheng.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                    backgroundAlpha(0.7f);
                }

                // Runs on both open and close clicks. onGetProviceSuccess drops the result when
                // the popup is no longer showing.
                mPresenter.getProvinces();
                break;
            case R.id.tv_addedit_back:
                //编辑已有地址时,返回前先确认
                if (addEditBean.getUser_address_id() != 0) {
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_addedit_save:
                //保存数据
                if (TextUtils.isEmpty(etAddeditName.getText().toString().trim())) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_LONG).show();
                } else {
                    addEditBean.setReceiver(etAddeditName.getText().toString().trim());
                    if (TextUtils.isEmpty(etAddeditPhone.getText().toString().trim())) {
                        Toast.makeText(this, "请输入收货人手机号", Toast.LENGTH_LONG).show();
                    } else {
                        addEditBean.setReceiver_mobile(etAddeditPhone.getText().toString().trim());
                        // The region counts as unchosen while the field still shows this exact
                        // literal text.
                        if (tvAddZone.getText().toString().trim().equals("所在地区")) {
                            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_LONG).show();
                        } else {
                            addEditBean.setProvince_id(provice_id);
                            addEditBean.setCity_id(city_id);
                            addEditBean.setDistrict_id(district_id);
                            if (TextUtils.isEmpty(etAddeditAdddetail.getText().toString().trim())) {
                                Toast.makeText(this, "请输入详细地址", Toast.LENGTH_LONG).show();
                            } else {
                                addEditBean.setAddress_detail(etAddeditAdddetail.getText().toString().trim());
                                // The token from Util is attached to every save request.
                                addEditBean.setToken(Util.getToken(this));
                                // A non-zero id (edit) sends an update; otherwise a new address is
                                // created.
                                if (addEditBean.getUser_address_id() != 0) {
                                    mPresenter.updateAdd(addEditBean);
                                } else {
                                    mPresenter.createAdd(addEditBean);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dims or restores the whole activity window through its alpha: 0.7 while the popup is open, 1
     * on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onGetProviceSuccess(ArrayList<ProvinceBean> provinces) {
        // A fresh adapter replaces whatever level the list showed before, so the shared ListView
        // always holds one level.
        if (popupWindow.isShowing()){
            provinceAdapter = new ProvinceAdapter(this);
            listview.setAdapter(provinceAdapter);
            provinceAdapter.clearData();
            provinceAdapter.addListDataAndNotify(provinces);
        }
    }

    @Override
    public void onGetProviceField() {

    }

    @Override
    public void onGetCitySuccess(ArrayList<CityBean> citys) {
        // City results are likewise ignored once the popup is closed.
        if (popupWindow.isShowing()){
        cityAdapter = new CityAdapter(this);
        listview.setAdapter(cityAdapter);
        cityAdapter.clearData();
        cityAdapter.addListDataAndNotify(citys);
        }
    }

    @Override
    public void onGetCityField() {

    }

    @Override
    public void onGetDistrictSuccess(ArrayList<DistrictBean> districts) {
        // District results are likewise ignored once the popup is closed. Loading them also leaves
        // the city tab clickable for going back a level.
        if (popupWindow.isShowing()){
        districtAdapter = new DistrictAdapter(this);
        listview.setAdapter(districtAdapter);
        districtAdapter.clearData();
        districtAdapter.addListDataAndNotify(districts);
        tv_shi.setClickable(true);
        }

    }

    @Override
    public void onGetDistrictField() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back, region and save views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void onEditSunccess() {
        // The same "address_add_success" event, with a null payload, is posted after both create
        // and update, and then the screen closes.
        EventBus.getDefault().post(new EventBean<>("address_add_success",null));
        finish();
    }

    @Override
    public void onCreateFeild() {
        Toast.makeText(this, "新建地址失败", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onUpdateField() {
        // Create and update failures differ only in their toast, and the screen stays open so the
        // user can retry.
        Toast.makeText(this, "修改地址失败", Toast.LENGTH_LONG).show();

    }

    /**
     * District rows. Picking one finishes the selection: the joined names go into the region
     * field, the picked province, city and district ids are stored, and the picker goes back to a
     * single province tab for its next opening.
     */
    class DistrictAdapter extends com.rallario.core.adapter.BaseAdapter<DistrictBean> {
        private Context context;

        public DistrictAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Each row is inflated fresh instead of reusing the passed view. The click listener
            // captures position to read the picked item from mData.
            view = LayoutInflater.from(context).inflate(R.layout.add_list_item, null);
            TextView tvzone = (TextView) view.findViewById(R.id.tv_add_zone);
            tvzone.setText(mData.get(position).getDistrict_name());
            tvzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // zone already holds province + city, so for example "A" + "B" plus district
                    // "C" shows "ABC". zone is cleared for the next selection.
                    zone += mData.get(position).getDistrict_name();
                    tvAddZone.setText(zone);
                    zone = "";
                    tv_qu.setText(mData.get(position).getDistrict_name());
                    // The only place the three ids change from the popup. sheng_parent_id and
                    // shi_parent_id are the province and city picked earlier in this session.
                    provice_id = sheng_parent_id;
                    city_id = shi_parent_id;
                    district_id = mData.get(position).getDistrict_id();
                    popupWindow.dismiss();
                    // fromX goes back to 0 and the tabs to their prompt text, with city and
                    // district hidden, so the next opening starts at the first tab.
                    fromX = 0;
                    tv_sheng.setText("请选择");
                    tv_shi.setText("请选择");
                    tv_qu.setText("请选择");
                    tv_shi.setVisibility(View.GONE);
                    tv_qu.setVisibility(View.GONE);
                }
            });
            return view;
        }
    }

    /**
     * City rows. Picking one puts the province tab's name and the city name in zone, keeps the
     * city id until a district is picked, loads that city's districts and shows the district tab.
     */
    class CityAdapter extends com.rallario.core.adapter.BaseAdapter<CityBean> {
        private Context context;

        public CityAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(context).inflate(R.layout.add_list_item, null);
            TextView tvzone = (TextView) view.findViewById(R.id.tv_add_zone);
            tvzone.setText(mData.get(position).getCity_name());
            tvzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // zone is rebuilt from the province tab's label rather than appended to, so
                    // picking another city replaces the earlier one.
                    zone = tv_sheng.getText() + mData.get(position).getCity_name();
                    // The district list arrives in onGetDistrictSuccess, which replaces this
                    // adapter in the shared list.
                    mPresenter.getDistrict(mData.get(position).getCity_id());
                    shi_parent_id = mData.get(position).getCity_id();
                    tv_qu.setClickable(true);
                    tv_shi.setText(mData.get(position).getCity_name());
                    tv_qu.setVisibility(View.VISIBLE);
                }
            });
            return view;
        }
    }

    /**
     * Province rows. Picking one starts zone with the name, keeps its id until a district is
     * picked, loads that province's cities and shows the city tab.
     */
    class ProvinceAdapter extends com.rallario.core.adapter.BaseAdapter<ProvinceBean> {

        private Context context;

        public ProvinceAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(context).inflate(R.layout.add_list_item, null);
            TextView tvzone = (TextView) view.findViewById(R.id.tv_add_zone);
            tvzone.setText(mData.get(position).getProvince_name());
            tvzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zone = mData.get(position).getProvince_name();
                    // The city list arrives in onGetCitySuccess, which replaces this adapter in
                    // the shared list.
                    mPresenter.getCitys(mData.get(position).getProvince_id());
                    sheng_parent_id = mData.get(position).getProvince_id();
                    tv_sheng.setText(mData.get(position).getProvince_name());
                    tv_shi.setVisibility(View.VISIBLE);
                    // Making the city tab clickable lets the user return to this province's city
                    // list from the district level.
                    tv_shi.setClickable(true);
                }
            });
            return view;
        }
    }
}
