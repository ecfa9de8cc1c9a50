/*
 * Shows a shop the user has not linked yet and lets them link it. On start it reads the shop id
 * from the intent and, unless the id is "0", asks the presenter for the shop's image, name and
 * description. Tapping connect sends a bind request. On success it posts a bind event, opens
 * ConnectShopHasActivity for the same id and closes itself.
 */
package com.rallario.lazyshop.main.mine.connectshop.no;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ShopUnBindBean;
import com.rallario.lazyshop.main.mine.connectshop.has.ConnectShopHasActivity;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

public class ConnectShopNoActivity extends BaseActivity<ConnectShopNoContract.View, ConnectShopNoPresenter>
        implements ConnectShopNoContract.View {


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
    @BindView(R.id.tv_connect_shop_detail_connect)
    TextView tvConnectShopDetailConnect;

    private String shop_id;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_connectshop_no;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Needs a Bundle under "bundle" with a non-null "shop_id"; otherwise this line or the
        // equals check below throws.
        shop_id = getIntent().getBundleExtra("bundle").getString("shop_id");

        // When the id is "0", no detail is requested and the views keep their layout content, yet
        // connect still sends "0" to bindShop.
        if(!shop_id.equals("0")){
            mPresenter.getShopSub(Util.getToken(this),shop_id);
        }

    }

    @OnClick({R.id.iv_connect_shop_detail_back, R.id.tv_connect_shop_detail_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_connect_shop_detail_back:

                finish();
                break;
            case R.id.tv_connect_shop_detail_connect:

                //绑定商铺
                mPresenter.bindShop(Util.getToken(this),shop_id);

                break;
        }
    }

    @Override
    public void getShopField(String msg) {

    }

    @Override
    public void getShopSuccess(ShopUnBindBean bean) {

        GlideUtils.loadImageView(this,bean.getThumb_image(),picImgv);

        tvCartGoodsName.setText(bean.getShop_name());
        tvCartGoodsSkuColor.setText(bean.getShop_describe());

    }

    @Override
    public void bindField(String msg) {

        // The server's message is ignored; the user always sees the same short toast.
        Toast.makeText(this, "绑定失败，请稍后重试", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void bindSuccess(String shop_id) {

        // Subscribers to EventBean on the default bus receive the "bind_success" tag with no
        // payload before this screen is replaced.
        EventBus.getDefault().post(new EventBean<>("bind_success",null));

        /**
         * open the connected shop's detail screen
         */

        Bundle bundle = new Bundle();

        bundle.putString("shop_id",shop_id);

        loadActivity(ConnectShopHasActivity.class,bundle);

        // Finishing after the launch takes this screen off the back stack, so back from the linked
        // view does not return here.
        finish();
    }

}
