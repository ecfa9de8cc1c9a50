/*
 * Shows a shop the user has already linked. It reads the shop id from the launching intent and
 * asks the presenter for the shop's details. When the presenter calls loadSuccess, it fills the
 * header image, name, description and rank, and lists the shop's addresses. ConnectShopHasAdapter
 * draws the addresses in a RecyclerView: it starts on an empty list and is handed the bean's list
 * once the response arrives. Tapping back closes the screen.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.DividerItemDecoration;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ShopDetailBean;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;

public class ConnectShopHasActivity extends BaseActivity<ConnectShopHasContract.View, ConnectShopHasPresenter>
        implements ConnectShopHasContract.View{


    @BindView(R.id.iv_connect_shop_detail_back)
    ImageView ivConnectShopDetailBack;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.pic_imgv)
    ImageView picImgv;
    @BindView(R.id.tv_cart_goods_name)
    TextView tvCartGoodsName;
    @BindView(R.id.tv_cart_goods_sku_color)
    TextView tvCartGoodsSkuColor;
    @BindView(R.id.tv_connect_shop_leval)
    TextView tvConnectShopLeval;
    @BindView(R.id.recycler_connectshop_add_list)
    RecyclerView recyclerConnectshopAddList;

    private ConnectShopHasAdapter adapter;
    private LinearLayoutManager manager;
    private DividerItemDecoration decoration;
    /**
     * Starts empty so the adapter has a non-null list before any response arrives; after
     * loadSuccess this field points at the same list the adapter holds.
     */
    private ArrayList<String> addresses = new ArrayList<>();
    private String shop_id;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_connectshop_has;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {


        // Callers must put a Bundle under the extra key "bundle" holding "shop_id"; if the bundle
        // is missing, this line throws.
        shop_id = getIntent().getBundleExtra("bundle").getString("shop_id");

        mPresenter.getDetail(Util.getToken(this),shop_id);

        adapter = new ConnectShopHasAdapter(this,addresses);
        manager = new LinearLayoutManager(this);
        recyclerConnectshopAddList.setLayoutManager(manager);
        decoration = new DividerItemDecoration(this,1);
        recyclerConnectshopAddList.addItemDecoration(decoration);
        recyclerConnectshopAddList.setAdapter(adapter);

    }

    @OnClick(R.id.iv_connect_shop_detail_back)
    public void onViewClicked() {

        finish();
    }

    @Override
    public void loadField(String msg) {

    }

    @Override
    public void loadSuccess(ShopDetailBean bean) {

        GlideUtils.loadImageView(this,bean.getThumb_image(),picImgv);

        tvCartGoodsName.setText(bean.getShop_name());
        tvCartGoodsSkuColor.setText(bean.getShop_describe());
        tvConnectShopLeval.setText(bean.getUser_rank());

        // The bean's list may be null; setAddresses then puts an empty list inside the adapter, so
        // getItemCount returns 0, and notifyDataSetChanged redraws every row.
        addresses = bean.getShop_address();
        adapter.setAddresses(addresses);
        adapter.notifyDataSetChanged();
    }
}
