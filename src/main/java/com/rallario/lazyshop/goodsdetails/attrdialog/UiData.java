/*
 * Builds and drives a bottom pop-up where the shopper picks up to three attribute values and a
 * quantity, then buys, adds to cart or retries. initProductModel must run first. It indexes the
 * SKU beans by their attribute-value md5, rebuilds them under comma-joined value names in
 * productSkus and productStocks, and turns the attribute beans into member entities.
 * initBottomSheetDialog inflates the view once, binds one adapter per attribute group, and greys
 * out first-group values that have no stocked combination. refreshSelect and CountChangeListener
 * keep currentSkuBean, selectCount and the shown price in step, and report through the
 * GoodsAttrSelect callback.
 */
package com.rallario.lazyshop.goodsdetails.attrdialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.goodsdetails.GoodsProductCommon;
import com.rallario.lazyshop.util.ImageUtils;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class UiData {

    /**
     * Sku Dialog 结果
     */
    public ProductModel goodsModelData;
    /**
     * Map returned by Sku.skuCollection over productStocks, keyed the same way as productStocks;
     * the greying loops look up value combinations in it.
     */
    Map<String, BaseSkuModel> result;
    PopupWindow mBottomSheetView;
    /**
     * Placeholder lists; initBottomSheetDialog reassigns each one to the member list of the
     * matching attribute group in goodsModelData.
     */
    List<ProductModel.AttributesEntity.AttributeMembersEntity> entities1 = new ArrayList<>();
    List<ProductModel.AttributesEntity.AttributeMembersEntity> entities2 = new ArrayList<>();
    List<ProductModel.AttributesEntity.AttributeMembersEntity> entities3 = new ArrayList<>();
    /**
     * All three adapters start on entities1; each one gets its own group's list through
     * setmAttributeMembersEntities before it is attached to a RecyclerView.
     */
    SkuAdapter adapter1 = new SkuAdapter(entities1);
    SkuAdapter adapter2 = new SkuAdapter(entities1);
    SkuAdapter adapter3 = new SkuAdapter(entities1);
    /**
     * Attribute value names. setDefaultSkus fills it, initProductModel marks members whose name is
     * in it with status 1, and refreshSelect joins up to three entries into a productSkus key.
     */
    ArrayList<String> skus = new ArrayList<>();
    /**
     * One adapter per visible attribute group, in group order. It is cleared and refilled on the
     * first build, and its size picks which greying loop runs.
     */
    List<SkuAdapter> adapters = new ArrayList<>();
    //已选择的属性集合
    List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities = new ArrayList<>();
    View btnClose;
    View btnLeftCount;
    View btnRightCount;
    EditText etCount;
    /**
     * Null until refreshSelect finds a matching SKU; while null, the buy, cart and quantity
     * controls only show a toast.
     */
    SkuBean currentSkuBean;
    RecyclerView recyclerView1;
    LinearLayout hasData;
    LinearLayout hasNoData;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    LinearLayout linearTitle1;
    LinearLayout linearTitle2;
    LinearLayout linearTitle3;
    TextView tvTitle1;
    TextView tvTitle2;
    TextView tvTitle3;
    /**
     * Quantity, reset to 1 by refreshSelect and set to 0 when the field is emptied;
     * refreshCurrentPrice multiplies it into the total.
     */
    private int selectCount;
    /**
     * Total for selectCount items: a points total when type is "score", otherwise a money total.
     */
    private float currentPrice;
    private int currentScore;
    GoodsDetailsBean mMainGoodsBean;
    TextView tvGoodPrice;
    TextView tvRetry;
    ImageView imgGoodsThumb;
    private GoodsAttrSelect mGoodsAttrSelect;
    /**
     * Read by the switch in refreshCurrentPrice; a switch on a null String throws
     * NullPointerException, so it must be non-null by then.
     */
    private String type;

    public UiData(String type) {
        this.type = type;
    }

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public void setAdapters(List<SkuAdapter> adapters) {
        this.adapters = adapters;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate; "Red,XL" adds "Red" and "XL". A
     * null or empty string changes nothing. It must run before initProductModel for the status-1
     * marks to appear.
     */
    public void setDefaultSkus(String skusStr) {
        if (!TextUtils.isEmpty(skusStr)) {
            if (skus == null) {
                skus = new ArrayList<>();
            }
            skus.addAll(Arrays.asList(skusStr.split(",")));
        }
    }

    public PopupWindow getBottomSheetView() {
        return mBottomSheetView;
    }

    public void setBottomSheetDialog(PopupWindow bottomSheetDialog) {
        this.mBottomSheetView = bottomSheetDialog;
    }

    /**
     * Returns the live list, which initBottomSheetDialog clears on its first build.
     */
    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        return selectedEntities;
    }

    /**
     * Total price, not unit price; in points when type is "score".
     */
    public float getCurrentPrice() {
        return currentPrice;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public SkuBean getCurrentSkuBean() {
        return currentSkuBean;
    }

    /**
     * Each call replaces goodsModelData with a fresh model. The SKU loop must come first because
     * initGoodsModelData looks combinations up in productStocksMd5. A later bean with the same md5
     * overwrites an earlier one.
     */
    public void initProductModel(GoodsDetailsBean goodsDetails, ArrayList<SkuBean> skuBeans, ArrayList<GoodsAttrBean> goodsAttrBeans) {
        goodsModelData = new ProductModel();
        mMainGoodsBean = goodsDetails;
        //初始化Sku
        for (int i = 0; i < skuBeans.size(); i++) {
            SkuBean skuBean = skuBeans.get(i);
            //价格，库存，图片，sku属性id
            goodsModelData.getProductSkusMd5().put(skuBean.getAttr_values_md5(), skuBean);
            // Price and stock come from strings; Double.valueOf and Long.valueOf throw
            // NumberFormatException on non-numeric text.
            BaseSkuModel skuModel = new BaseSkuModel(Double.valueOf(skuBean.getPrice()), Long.valueOf(skuBean.getStock()));
            goodsModelData.getProductStocksMd5().put(skuBean.getAttr_values_md5(), skuModel);
        }
        //构造Sku结构
        initGoodsModelData(goodsAttrBeans);
        //初始化attrs
        for (int i = 0; i < goodsAttrBeans.size(); i++) {
            ProductModel.AttributesEntity attributesEntity = new ProductModel.AttributesEntity();
            GoodsAttrBean goodsAttrBean = goodsAttrBeans.get(i);
            attributesEntity.setName(goodsAttrBean.getGoods_attr_name());
            ArrayList<GoodsAttrBean.GoodsAttrValueBean> attrValueBeans = goodsAttrBean.getValues();
            for (int j = 0; j < attrValueBeans.size(); j++) {
                GoodsAttrBean.GoodsAttrValueBean valueBean = attrValueBeans.get(j);
                // The attribute id is parsed with Integer.valueOf; the member keeps the value id
                // and the value name.
                ProductModel.AttributesEntity.AttributeMembersEntity memberEntity = new ProductModel.AttributesEntity.AttributeMembersEntity(Integer.valueOf(goodsAttrBean.getGoods_attr_id()), valueBean.getGoods_attr_value_id(),
                        valueBean.getGoods_attr_value());
                // Membership is tested by value name, so a default name shared by two groups marks
                // both members.
                if (skus.contains(memberEntity.getName())) {
                    memberEntity.setStatus(1);
                }
                // On a fresh list, inserting at index j appends, so members keep the order of the
                // beans.
                attributesEntity.getAttributeMembers().add(j, memberEntity);
            }
            // Same reasoning: groups keep their bean order, which later decides adapter order and
            // key order.
            goodsModelData.getAttributes().add(i, attributesEntity);
        }
    }

    /**
     * Walks every combination of the values of the first three attribute groups; any further
     * groups are ignored. A combination whose md5 is in productStocksMd5 is stored again under its
     * comma-joined names. Example: Color {Red, Blue} and Size {S}; if only md5(Red, S) is stocked,
     * productSkus gains "Red,S". An empty list adds nothing.
     */
    private void initGoodsModelData(ArrayList<GoodsAttrBean> mAttrBean) {
        int attrBeansSize = mAttrBean.size();
        if (attrBeansSize > 0) {
            GoodsAttrBean attrBeanOne = mAttrBean.get(0);
            for (int i = 0; i < attrBeanOne.getValues().size(); i++) {
                GoodsAttrBean.GoodsAttrValueBean valueBeanOne = attrBeanOne.getValues().get(i);
                if (attrBeansSize > 1) {
                    GoodsAttrBean attrBeanTwo = mAttrBean.get(1);
                    for (int j = 0; j < attrBeanTwo.getValues().size(); j++) {
                        GoodsAttrBean.GoodsAttrValueBean valueBeanTwo = attrBeanTwo.getValues().get(j);
                        if (attrBeansSize > 2) {
                            GoodsAttrBean attrBeanThree = mAttrBean.get(2);
                            for (int k = 0; k < attrBeanThree.getValues().size(); k++) {
                                GoodsAttrBean.GoodsAttrValueBean valueBeanThree = attrBeanThree.getValues().get(k);
                                // The md5 is built from the three value names in group order, so
                                // the SKU beans must have been hashed with the same order.
                                String md5String1 = GoodsProductCommon.getMd5String(valueBeanOne.getGoods_attr_value(), valueBeanTwo.getGoods_attr_value(), valueBeanThree.getGoods_attr_value());
                                if (goodsModelData.getProductStocksMd5().containsKey(md5String1)) {
                                    goodsModelData.getProductSkus().put(valueBeanOne.getGoods_attr_value() + "," + valueBeanTwo.getGoods_attr_value() + "," + valueBeanThree.getGoods_attr_value(), goodsModelData.getProductSkusMd5().get(md5String1));
                                    goodsModelData.getProductStocks().put(valueBeanOne.getGoods_attr_value() + "," + valueBeanTwo.getGoods_attr_value() + "," + valueBeanThree.getGoods_attr_value(), goodsModelData.getProductStocksMd5().get(md5String1));
                                }
                            }
                        } else {
                            String md5String1 = GoodsProductCommon.getMd5String(valueBeanOne.getGoods_attr_value(), valueBeanTwo.getGoods_attr_value());
                            if (goodsModelData.getProductStocksMd5().containsKey(md5String1)) {
                                goodsModelData.getProductSkus().put(valueBeanOne.getGoods_attr_value() + "," + valueBeanTwo.getGoods_attr_value(), goodsModelData.getProductSkusMd5().get(md5String1));
                                goodsModelData.getProductStocks().put(valueBeanOne.getGoods_attr_value() + "," + valueBeanTwo.getGoods_attr_value(), goodsModelData.getProductStocksMd5().get(md5String1));
                            }
                        }
                    }
                } else {
                    String md5String1 = GoodsProductCommon.getMd5String(valueBeanOne.getGoods_attr_value());
                    if (goodsModelData.getProductStocksMd5().containsKey(md5String1)) {
                        // With a single group, the key is just the value name; the two empty
                        // strings add nothing.
                        goodsModelData.getProductSkus().put(valueBeanOne.getGoods_attr_value() + "" + "", goodsModelData.getProductSkusMd5().get(md5String1));
                        goodsModelData.getProductStocks().put(valueBeanOne.getGoods_attr_value() + "" + "", goodsModelData.getProductStocksMd5().get(md5String1));
                    }
                }
            }
        }
    }

    /**
     * Builds the pop-up if needed, shows it at the bottom of the given layout and dims the
     * activity to 0.7 alpha; the dismiss listener set during the build restores 1.0.
     */
    public void showBottomSheetDialog(final Activity activity, RelativeLayout linearLayout, boolean buyIsScore, boolean hasNetwork) {

        initBottomSheetDialog(activity, buyIsScore, hasNetwork);
        getBottomSheetView().showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
        GoodsProductCommon.backgroundAlpha(activity, 0.7f);
    }

    /**
     * Only the first call builds anything: once mBottomSheetView is set, later calls return
     * without change, and new buyIsScore or hasNetwork values are ignored until
     * setBottomSheetDialog(null) is called.
     */
    public void initBottomSheetDialog(final Activity activity, boolean buyIsScore, boolean hasNetwork) {
        if (getBottomSheetView() == null) {
            // Both lists are emptied so that the adapters and selections of an earlier build don't
            // carry over into this one.
            getSelectedEntities().clear();
            getAdapters().clear();

            View contentView = activity.getLayoutInflater().inflate(R.layout.sku_bottom_sheet,
                    null);
            tvGoodPrice = (TextView) contentView.findViewById(R.id
                    .sku_bottom_goods_price);
            hasNoData = (LinearLayout) contentView.findViewById(R.id.linear_net_error);
            tvRetry = (TextView) contentView.findViewById(R.id
                    .tv_retry);
            hasData = (LinearLayout) contentView.findViewById(R.id.linear_has_data);
            tvTitle1 = (TextView) contentView.findViewById(R.id.tv_title1);
            tvTitle2 = (TextView) contentView.findViewById(R.id.tv_title2);
            tvTitle3 = (TextView) contentView.findViewById(R.id.tv_title3);
            recyclerView1 = (RecyclerView) contentView.findViewById(R.id
                    .recycler_bottom1);
            recyclerView2 = (RecyclerView) contentView.findViewById(R.id
                    .recycler_bottom2);
            recyclerView3 = (RecyclerView) contentView.findViewById(R.id
                    .recycler_bottom3);
            linearTitle1 = (LinearLayout) contentView.findViewById(R.id.linear_title1);
            linearTitle2 = (LinearLayout) contentView.findViewById(R.id.linear_title2);
            linearTitle3 = (LinearLayout) contentView.findViewById(R.id.linear_title3);


            imgGoodsThumb = (ImageView) contentView.findViewById(R.id
                    .sku_bottom_goods_icon);
            btnClose = contentView.findViewById(R.id.sku_bottom_goods_close);
            btnLeftCount = contentView.findViewById(R.id.bottom_popuwindow_count_left);
            btnRightCount = contentView.findViewById(R.id.bottom_popuwindow_count_right);
            etCount = (EditText) contentView.findViewById(R.id.bottom_popuwindow_count_edit);
            // The header image falls back to the placeholder when initProductModel hasn't supplied
            // a goods bean.
            if (mMainGoodsBean != null) {
                ImageUtils.loadWithDefaultHolder(activity,
                        mMainGoodsBean.getThumb(), R.mipmap.bottom_attr_imgthumb, imgGoodsThumb);
            }


            // Without network, the selection area is hidden and only the retry panel is wired.
            if (hasNetwork) {
                hasData.setVisibility(View.VISIBLE);
                hasNoData.setVisibility(View.GONE);
                CountChangeListener countListener = new CountChangeListener();
                btnLeftCount.setOnClickListener(countListener);
                btnRightCount.setOnClickListener(countListener);
                etCount.addTextChangedListener(countListener);

                View goodsByView = contentView.findViewById(R.id.goods_pruduct_right_btn);
                goodsByView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buying needs a matched SKU. The pop-up is dismissed only when a callback
                        // is set, so with no callback the button does nothing visible.
                        if (currentSkuBean == null) {
                            Toast.makeText(v.getContext(),"请完善商品参数",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mGoodsAttrSelect != null) {
                            mGoodsAttrSelect.goodsBuy();
                            mBottomSheetView.dismiss();
                        }
                    }

                });
                View addCartView = contentView.findViewById(R.id.goods_pruduct_left_btn);
                addCartView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentSkuBean == null) {
                            Toast.makeText(v.getContext(),"请完善商品参数",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mGoodsAttrSelect != null) {
                            mGoodsAttrSelect.addCart();
                            mBottomSheetView.dismiss();
                        }
                    }

                });

                // A score purchase hides the add-to-cart button and leaves only buy.
                if (buyIsScore) {
                    addCartView.setVisibility(View.GONE);
                } else {
                    addCartView.setVisibility(View.VISIBLE);
                }

                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 4);
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity, 4);
                GridLayoutManager gridLayoutManager3 = new GridLayoutManager(activity, 4);
                // The last argument is the group index, 0 to 2, which matches each adapter's
                // position in adapters.
                ItemClickListener listener1 = new ItemClickListener(this, adapter1, 0);
                ItemClickListener listener2 = new ItemClickListener(this, adapter2, 1);
                ItemClickListener listener3 = new ItemClickListener(this, adapter3, 2);
                // The number of attribute groups picks which rows show. A count above three
                // matches no case, so no adapter is bound and adapters stays empty.
                switch (goodsModelData.getAttributes().size()) {
                    case 0:
                        linearTitle1.setVisibility(View.GONE);
                        linearTitle2.setVisibility(View.GONE);
                        linearTitle3.setVisibility(View.GONE);
                        break;
                    case 1:
                        linearTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(goodsModelData.getAttributes().get(0).getName());
                        // entities1 now points at the model's own member list, so status changes
                        // made through the adapter also land in goodsModelData.
                        entities1 = goodsModelData.getAttributes().get(0).getAttributeMembers();
                        recyclerView1.setLayoutManager(gridLayoutManager1);
                        adapter1.setmAttributeMembersEntities(entities1);
                        recyclerView1.setAdapter(adapter1);
                        linearTitle2.setVisibility(View.GONE);
                        linearTitle3.setVisibility(View.GONE);
                        adapter1.setOnClickListener(listener1);
                        getAdapters().add(adapter1);
                        break;
                    case 2:
                        linearTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(goodsModelData.getAttributes().get(0).getName());
                        entities1 = goodsModelData.getAttributes().get(0).getAttributeMembers();
                        recyclerView1.setLayoutManager(gridLayoutManager1);
                        adapter1.setmAttributeMembersEntities(entities1);
                        recyclerView1.setAdapter(adapter1);
                        linearTitle2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(goodsModelData.getAttributes().get(1).getName());
                        entities2 = goodsModelData.getAttributes().get(1).getAttributeMembers();
                        recyclerView2.setLayoutManager(gridLayoutManager2);
                        adapter2.setmAttributeMembersEntities(entities2);
                        recyclerView2.setAdapter(adapter2);
                        linearTitle3.setVisibility(View.GONE);
                        adapter1.setOnClickListener(listener1);
                        adapter2.setOnClickListener(listener2);
                        getAdapters().add(adapter1);
                        getAdapters().add(adapter2);
                        break;
                    case 3:
                        linearTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(goodsModelData.getAttributes().get(0).getName());
                        entities1 = goodsModelData.getAttributes().get(0).getAttributeMembers();
                        recyclerView1.setLayoutManager(gridLayoutManager1);
                        adapter1.setmAttributeMembersEntities(entities1);
                        recyclerView1.setAdapter(adapter1);
                        linearTitle2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(goodsModelData.getAttributes().get(1).getName());
                        entities2 = goodsModelData.getAttributes().get(1).getAttributeMembers();
                        recyclerView2.setLayoutManager(gridLayoutManager2);
                        adapter2.setmAttributeMembersEntities(entities2);
                        recyclerView2.setAdapter(adapter2);
                        linearTitle3.setVisibility(View.VISIBLE);
                        tvTitle3.setText(goodsModelData.getAttributes().get(2).getName());
                        entities3 = goodsModelData.getAttributes().get(2).getAttributeMembers();
                        recyclerView3.setLayoutManager(gridLayoutManager3);
                        adapter3.setmAttributeMembersEntities(entities3);
                        recyclerView3.setAdapter(adapter3);
                        adapter1.setOnClickListener(listener1);
                        adapter2.setOnClickListener(listener2);
                        adapter3.setOnClickListener(listener3);
                        getAdapters().add(adapter1);
                        getAdapters().add(adapter2);
                        getAdapters().add(adapter3);
                        break;
                }
                //无货或库存为零的Item置灰
                setResult(Sku.skuCollection(goodsModelData.getProductStocks()));
                for (String key : getResult().keySet()) {
                    Log.d("SKU Result", "key = " + key + " value = " + getResult().get
                            (key));
                }
                // Only first-group values are greyed here (status 2): a value is greyed when every
                // combination that contains it is missing or has stock of zero or less.
                switch (getAdapters().size()) {
                    case 1:
                        for (int i = 0; i < getAdapters().get(0).getAttributeMembersEntities().size(); i++) {
                            // With one group the key is the bare name. Example: "Red" with stock 0
                            // is greyed.
                            if (getResult().get(getAdapters().get(0).getAttributeMembersEntities().get(i).getName() + "" + "") == null
                                    || getResult().get(getAdapters().get(0).getAttributeMembersEntities().get(i).getName() + "" + "").getStock() <= 0) {
                                getAdapters().get(0).getAttributeMembersEntities().get(i).setStatus(2);
                            }
                        }
                        break;
                    case 2:
                        // notIn counts the second-group values that give no stocked pair. Example:
                        // Red with sizes S and M; "Red,S" is missing and "Red,M" has stock 0, so
                        // notIn reaches 2, equals the size count, and Red is greyed.
                        for (int i = 0; i < getAdapters().get(0).getAttributeMembersEntities().size(); i++) {
                            int notIn = 0;
                            for (int j = 0; j < getAdapters().get(1).getAttributeMembersEntities().size(); j++) {
                                if (getResult().get(getAdapters().get(0).getAttributeMembersEntities().get(i).getName() + "," + getAdapters().get(1).getAttributeMembersEntities().get(j).getName()) == null
                                        || getResult().get(getAdapters().get(0).getAttributeMembersEntities().get(i).getName() + "," + getAdapters().get(1).getAttributeMembersEntities().get(j).getName()).getStock() <= 0) {
                                    notIn = notIn + 1;
                                }
                            }
                            if (notIn == getAdapters().get(1).getAttributeMembersEntities().size()) {
                                getAdapters().get(0).getAttributeMembersEntities().get(i).setStatus(2);
                            }
                        }
                        break;
                    case 3:
                        // With three groups, a second-group value counts as unavailable only when
                        // all of its third-group values fail, and the first-group value is greyed
                        // only when every second-group value is unavailable.
                        for (int i = 0; i < getAdapters().get(0).getAttributeMembersEntities().size(); i++) {
                            int notIn = 0;
                            for (int j = 0; j < getAdapters().get(1).getAttributeMembersEntities().size(); j++) {
                                int notInThree = 0;
                                for (int k = 0; k < getAdapters().get(2).getAttributeMembersEntities().size(); k++) {
                                    if (getResult().get(getAdapters().get(0).getAttributeMembersEntities().get(i).getName() + "," + getAdapters().get(1).getAttributeMembersEntities().get(j).getName() + "," + getAdapters().get(2).getAttributeMembersEntities().get(k).getName()) == null
                                            || getResult().get(getAdapters().get(0).getAttributeMembersEntities().get(i).getName() + "," + getAdapters().get(1).getAttributeMembersEntities().get(j).getName() + "," + getAdapters().get(2).getAttributeMembersEntities().get(k).getName()).getStock() <= 0) {
                                        notInThree = notInThree + 1;
                                    }
                                }
                                if (notInThree == getAdapters().get(2).getAttributeMembersEntities().size()) {
                                    notIn = notIn + 1;
                                }
                            }
                            if (notIn == getAdapters().get(1).getAttributeMembersEntities().size()) {
                                getAdapters().get(0).getAttributeMembersEntities().get(i).setStatus(2);
                            }
                        }
                        break;
                }
            } else {
                hasData.setVisibility(View.GONE);
                hasNoData.setVisibility(View.VISIBLE);
                // Retry hands the reload to the callback and closes the pop-up; with no callback
                // set, nothing happens.
                tvRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mGoodsAttrSelect != null) {
                            mGoodsAttrSelect.retry();
                            mBottomSheetView.dismiss();
                        }
                    }
                });
            }

            // Focusable and outside-touchable, so touches outside the window can dismiss it; width
            // fills the screen and height wraps the content.
            PopupWindow bottomSheetDialog = new PopupWindow();
            bottomSheetDialog.setContentView(contentView);//设置View
            bottomSheetDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽
            bottomSheetDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高
            bottomSheetDialog.setTouchable(true);
            bottomSheetDialog.setFocusable(true);
            bottomSheetDialog.setOutsideTouchable(true);
            bottomSheetDialog.setBackgroundDrawable(new BitmapDrawable());
            bottomSheetDialog.setAnimationStyle(R.style.popwin_anim_style);//动画效果
            // Stored before the close listener is set, because that listener reads the popup back
            // through getBottomSheetView.
            setBottomSheetDialog(bottomSheetDialog);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //对话框关闭按钮
                    if ((getBottomSheetView() != null && getBottomSheetView().isShowing())) {
                        getBottomSheetView().dismiss();
                    }
                }
            });

            // Runs on every kind of dismissal, so the dim is undone whether the close button, a
            // button callback or an outside touch ends it.
            bottomSheetDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //popWindow隐藏时恢复屏幕正常透明度
                    GoodsProductCommon.backgroundAlpha(activity, 1.0f);
                }
            });
        }
    }

    //刷新选择的结果
    public void refreshSelect() {
        // Each call resets the quantity to 1 and rebuilds the key from skus. Example: ["Red",
        // "XL"] gives "Red,XL". More than three entries leave the key null and nothing refreshes.
        // An empty list only resets the image and leaves currentSkuBean as it was. Needs
        // initBottomSheetDialog to have run first, because imgGoodsThumb is used.
        selectCount = 1;
        String mSkuKey = null;
        if (skus == null || skus.size() == 0) {
            imgGoodsThumb.setImageDrawable(imgGoodsThumb.getContext().getResources().getDrawable(R
                            .mipmap.bottom_attr_imgthumb
            ));
        } else {
            if (skus.size() == 1) {
                mSkuKey = skus.get(0) + "";
            } else if (skus.size() == 2) {
                mSkuKey = skus.get(0) + "," + skus.get(1);
            } else if (skus.size() == 3) {
                mSkuKey = skus.get(0) + "," + skus.get(1) + "," + skus.get(2);
            }
            if (!TextUtils.isEmpty(mSkuKey)) {
                // The key must use the same comma-joined, group-ordered form that
                // initGoodsModelData writes; with no match, currentSkuBean becomes null.
                currentSkuBean = goodsModelData.getProductSkus().get(mSkuKey);
                // The quantity box shows the reset quantity too.
                if (currentSkuBean != null && etCount != null) etCount.setText(selectCount + "");
                // When no SKU matches, this shows the placeholder image and leaves the price text
                // unchanged.
                refreshView();
            }
        }
    }

    /**
     * Uses the SKU thumbnail when the bean has one and the placeholder otherwise; the price is
     * recomputed only for a matched SKU.
     */
    private void refreshView() {
        if (currentSkuBean != null) {
            if (TextUtils.isEmpty(currentSkuBean.getThumb())) {
                imgGoodsThumb.setImageDrawable(imgGoodsThumb.getContext().getResources().getDrawable(R
                                .mipmap.bottom_attr_imgthumb
                ));
            } else {
                imgGoodsThumb.setImageURI(Uri.parse(currentSkuBean.getThumb()));
            }
        } else {
            imgGoodsThumb.setImageDrawable(imgGoodsThumb.getContext().getResources().getDrawable(R
                            .mipmap.bottom_attr_imgthumb
            ));
        }
        if (currentSkuBean != null) {
            refreshCurrentPrice();
        }
    }

    /**
     * Must only run with a non-null currentSkuBean, and every caller checks this first. Example in
     * score mode: score "100" and count 3 give 300.0, and the text is that float followed by the
     * points label. Otherwise, price "19.9" and count 2 give about 39.8, which is formatted
     * through Util.toCents.
     */
    private void refreshCurrentPrice() {
        switch (type) {
            case "score":
                currentPrice = Integer.parseInt(currentSkuBean.getScore()) * selectCount;
                tvGoodPrice.setText(currentPrice + "积分");
                break;
            default:
                currentPrice = Float.valueOf(currentSkuBean.getPrice()) * selectCount;
                tvGoodPrice.setText("￥ " + Util.toCents(currentPrice));
                break;
        }

        // Runs after every price change, so the callback sees each new selection and each new
        // quantity.
        if (mGoodsAttrSelect != null) {
            mGoodsAttrSelect.hasAttrSelect();
        }
    }

    /**
     * Without a callback, the buy, cart and retry buttons don't react, though their toasts still
     * show.
     */
    public void setGoodsAttrSelect(GoodsAttrSelect attrSelectCall) {
        this.mGoodsAttrSelect = attrSelectCall;
    }


    /**
     * hasAttrSelect fires after each price refresh; addCart, goodsBuy and retry fire from their
     * buttons, each followed by closing the pop-up.
     */
    public interface GoodsAttrSelect {
        void hasAttrSelect();
        void addCart();
        void goodsBuy();
        void retry();
    }

    /**
     * One instance serves both step buttons and the text field, so all three update the same
     * selectCount.
     */
    private class CountChangeListener implements View.OnClickListener, TextWatcher {

        @Override
        public void onClick(View v) {
            if (currentSkuBean == null) {
                Toast.makeText(v.getContext(),"请完善商品参数",Toast.LENGTH_SHORT).show();
                return;
            }
            switch (v.getId()) {
                case R.id.bottom_popuwindow_count_left:
                    // The minus button stops at 1. At count 1 a click does nothing.
                    if (selectCount > 1) {
                        selectCount--;
                        // setText calls onTextChanged again, but the text now equals selectCount,
                        // so that call returns early and the price is refreshed just once, by the
                        // line below.
                        etCount.setText(selectCount + "");
                        refreshCurrentPrice();
                    }
                    break;
                case R.id.bottom_popuwindow_count_right:
                    // The plus button never takes the quantity above the SKU's stock.
                    if (selectCount < Integer.valueOf(currentSkuBean.getStock())) {
                        selectCount++;
                        etCount.setText(selectCount + "");
                        refreshCurrentPrice();
                    } else {
                        Toast.makeText(v.getContext(),"库存不足",Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Without a matched SKU, typing is undone by forcing the field back to "1".
            if (currentSkuBean == null) {
                Toast.makeText(etCount.getContext(),"请完善商品参数",Toast.LENGTH_SHORT).show();
                // Set only when it differs: setText calls this method again.
                if (!"1".equals(s.toString())) etCount.setText("1");
                return;
            }
            // An emptied field sets the count to 0, and the price below is shown as zero.
            if (TextUtils.isEmpty(s)) {
                selectCount = 0;
            } else {
                int currentCount = Integer.valueOf(s.toString());
                // This equality check ends the loop started by the setText calls in this listener
                // and in refreshSelect.
                if (currentCount == selectCount) {
                    return;
                }
                // A count beyond the stock is refused: the text goes back to the last count.
                if (currentCount < 0 || currentCount > (Integer.valueOf(currentSkuBean.getStock()))) {
                    Toast.makeText(etCount.getContext(),"库存不足",Toast.LENGTH_SHORT).show();
                    // Example: stock 5, typed "9", selectCount 2; the toast shows and the count
                    // stays 2.
                    currentCount = selectCount;
                }
                selectCount = currentCount;
                // Rewrites the field in normal form; "07" becomes "7". The call this triggers sees
                // "7", equal to selectCount, and returns.
                etCount.setText(selectCount + "");
            }
            // Reached for both the empty field and an accepted number, so the total always follows
            // the field.
            refreshCurrentPrice();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
