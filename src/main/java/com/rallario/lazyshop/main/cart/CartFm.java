/*
 * Shows the signed-in user's shopping cart as a list, with per-row selection, quantity changes,
 * deletion and checkout, and a two-column grid of recommended goods below it. Each resume, or each
 * time the fragment is shown again, calls loadFirst, which picks the no-network, logged-out or
 * loading state and asks the presenter for the cart. The presenter answers through the
 * CartContract.View callbacks, such as onLoadSuccess, onUpdateSuccess and onConfirmSuccess.
 * Selection lives in two places at once: the selected flag on each CartBean in beans, and the ids
 * map keyed by cart id, and the total price is summed from ids. editType switches between buy mode
 * and edit (delete) mode, and checkallstatus tracks the select-all toggle used by both modes'
 * buttons.
 */
package com.rallario.lazyshop.main.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.recyclerview.GoodsDividerGridItemDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.CartBean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.home.HomeGoodsAdapter;
import com.rallario.lazyshop.message.MessageActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CartFm extends BaseFragment<CartContract.View, CartPresenter> implements CartContract.View, CartAdapter.ShopCarClickListener {
    @BindView(R.id.cart_lists)
    ListView cartLists;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.relative_buy)
    RelativeLayout relativeBuy;
    @BindView(R.id.mscroll_cat)
    XScrollView mscrollCat;
    @BindView(R.id.xrefresh_cat)
    XRefreshView xrefreshCat;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.error_msg1)
    TextView errorMsg1;
    @BindView(R.id.iv_cart_hasNoGoods)
    ImageView ivCartHasNoGoods;
    @BindView(R.id.tv_cart_hasNoGoods)
    TextView tvCartHasNoGoods;
    @BindView(R.id.tv_cat_search)
    TextView tvCatSearch;
    @BindView(R.id.linear_cart_has_nogoods)
    LinearLayout linearCartHasNogoods;
    @BindView(R.id.relative_edit)
    RelativeLayout relativeEdit;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.linear_innotlogin)
    LinearLayout linearInnotlogin;
    @BindView(R.id.bt_no_wifi)
    Button btNoWifi;
    @BindView(R.id.no_wifi_layout)
    LinearLayout noWifiLayout;
    @BindView(R.id.checkall_btn)
    Button checkallBtn;
    @BindView(R.id.relative_has_cat)
    RelativeLayout relativeHasCat;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.linear_net_error)
    LinearLayout linearNetError;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.home_lazyshop_choiceness_title_left2)
    ImageView homeLazyshopChoicenessTitleLeft2;
    @BindView(R.id.home_lazyshop_choiceness_title)
    TextView homeLazyshopChoicenessTitle;
    @BindView(R.id.home_lazyshop_choiceness_title_right2)
    ImageView homeLazyshopChoicenessTitleRight2;
    @BindView(R.id.relative_operate)
    RelativeLayout relativeOperate;
    @BindView(R.id.tv_cart_edit)
    TextView tvCartEdit;
    /**
     * These dialog views come from the layout inflated in initFragment, not from ButterKnife
     * binding.
     */
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    private View divide;
    @BindView(R.id.iv_fm_mine_message)
    ImageView ivFmMineMessage;
    private CartAdapter adapter;
    /**
     * Replaced by the list passed to onLoadSuccess. Row clicks index into it by position, so it
     * must stay the same list the adapter shows.
     */
    private ArrayList<CartBean> beans;
    private int checkNum = 0;
    private int checkallstatus = 0;//记录是全选还是全不选的状态
    /**
     * Because the key is goods_cart_id, selecting a row twice overwrites its entry instead of
     * counting it twice; ids.size() equal to beans.size() is how "everything selected" is
     * detected.
     */
    private HashMap<Integer, CartBean> ids = new HashMap<>();//记录选中的条目的编号的
    /**
     * 0 is buy mode, where the total price is shown and kept up to date; 1 is edit mode, where the
     * delete controls replace the buy bar and selection changes skip the price update.
     */
    private int editType = 0;
    /**
     * Built once in initFragment and reused by onConfirmFailed.
     */
    private Dialog dialog;
    private View v;
    /**
     * Page number the next load-more request asks for: 2 after a non-empty first page, 1 after an
     * empty or failed one, and one higher after each non-empty extra page.
     */
    private int page;
    private HomeGoodsAdapter homeGoodsAdapter;
    private ArrayList<GoodsBean> goodsBeen;
    private GoodsDividerGridItemDecoration decoration;
    private FragmentManager manger;
    @Override
    protected int getLayoutId() {
        return R.layout.fm_cart;
    }

    /**
     * The mPresenter check skips the reload when the fragment is shown before a presenter is
     * attached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden&&mPresenter!=null) {
            loadFirst();
        }
    }

    /**
     * Reloads on every resume, so the cart and the visible state always come from a fresh
     * loadFirst.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFirst();
    }

    /**
     * Wires pull-to-refresh to reload the cart and pull-up to load the next page of recommended
     * goods, and prepares the reusable failure dialog.
     */
    @Override
    protected void initFragment() {
        xrefreshCat.setAutoRefresh(false);
        xrefreshCat.setPullLoadEnable(true);
        xrefreshCat.setPinnedTime(1000);
        xrefreshCat.setAutoLoadMore(false);
        goodsBeen = new ArrayList<>();
        homeGoodsAdapter = new HomeGoodsAdapter(getContext(), goodsBeen);
        decoration=new GoodsDividerGridItemDecoration(getContext());
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerGoodsList.addItemDecoration(decoration);
        recyclerGoodsList.setAdapter(homeGoodsAdapter);
        beans = new ArrayList<>();
        adapter = new CartAdapter(getContext(), this);
        cartLists.setAdapter(adapter);
        cartLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped row's current flag through the same path as the adapter
                // callbacks, so ids, the select-all icons and the total stay consistent.
                checkProductFromCart(beans.get(position), !beans.get(position).isSelected());
            }
        });
        xrefreshCat.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                // Uses page as maintained by onLoadGoodsSuncess and onLoadMoreGoodsSuncess; the
                // matching stopLoadMore happens in those callbacks.
                mPresenter.getMoreGoodsList(page, 0);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mPresenter.getCarts(Util.getToken(getContext()));
            }
        });
        xrefreshCat.setCustomFooterView(new CustomerFooter(getContext()));
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        divide = (View) v.findViewById(R.id.view_view);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
    }

    @Override
    public void onLoadSuccess(ArrayList<CartBean> beans) {
        if (beans.size() == 0) {
            tvCartEdit.setVisibility(View.GONE);
            ivFmMineMessage.setVisibility(View.VISIBLE);
            linearCartHasNogoods.setVisibility(View.VISIBLE);
            relativeHasCat.setVisibility(View.GONE);
            linearInnotlogin.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
            mPresenter.getGoodsList(1,0);
            if (tvCartEdit != null) {
                tvCartEdit.setText("编辑");
            }
            if (ids != null) {
                ids.clear();
            }
            if (tvTotalPrice != null) {
                tvTotalPrice.setText("¥0");
            }
            editType = 0;
            checkallstatus = 0;
        } else {
            tvCartEdit.setVisibility(View.VISIBLE);
            ivFmMineMessage.setVisibility(View.VISIBLE);
            linearCartHasNogoods.setVisibility(View.GONE);
            relativeHasCat.setVisibility(View.VISIBLE);
            linearInnotlogin.setVisibility(View.GONE);
            relativeOperate.setVisibility(View.VISIBLE);
            linearNetError.setVisibility(View.GONE);
            // Swapping in the new list before setData keeps the adapter and the row-click handler
            // indexing the same list.
            this.beans = beans;
            if (tvCartEdit != null) {
                tvCartEdit.setText("编辑");
            }
            if (relativeEdit != null) {
                relativeEdit.setVisibility(View.GONE);
            }
            if (relativeBuy != null) {
                relativeBuy.setVisibility(View.VISIBLE);
            }
            if (checkallBtn != null) {
                checkallBtn.setBackgroundResource(R.mipmap.icon_checkno);
            }
            if (beans != null) {
                // Flags are cleared because ids is cleared just below, and the two records of
                // selection must agree.
                for (int i = 0; i < beans.size(); i++) {
                    CartBean bean = beans.get(i);
                    bean.setSelected(false);
                }
            }
            if (ids != null) {
                ids.clear();
            }
            if (tvTotalPrice != null) {
                tvTotalPrice.setText("¥0");
            }
            editType = 0;
            checkallstatus = 0;
            adapter.setData(this.beans);
            adapter.notifyDataSetChanged();
            xrefreshCat.stopRefresh();
        }
    }

    /**
     * Only the logged-in branch calls the network. The views for that case are set later by
     * onLoadSuccess or onLoadFailed.
     */
    private void loadFirst() {
        if (!Util.isNetworkConnected(getContext())) {
            //没网
            noWifiLayout.setVisibility(View.VISIBLE);
            linearInnotlogin.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
            linearCartHasNogoods.setVisibility(View.GONE);
            relativeHasCat.setVisibility(View.GONE);
            relativeOperate.setVisibility(View.GONE);
            tvCartEdit.setVisibility(View.GONE);
        } else if (Util.isLogin(getContext())) {
            //有网并登陆了
            mPresenter.getCarts(Util.getToken(getContext()));
            noWifiLayout.setVisibility(View.GONE);
        } else {
            linearInnotlogin.setVisibility(View.VISIBLE);
            noWifiLayout.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
            linearCartHasNogoods.setVisibility(View.GONE);
            relativeHasCat.setVisibility(View.VISIBLE);
            relativeOperate.setVisibility(View.GONE);
            tvCartEdit.setVisibility(View.GONE);
            ivFmMineMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Both codes reload the cart: "cart_login" is the origin tag that tv_login hands to
     * LoginActivity, and "login_success" covers a login started from anywhere else.
     */
    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        if ("cart_login".equals(((EventBean) obj).getCode())) {
            mPresenter.getCarts(Util.getToken(getContext()));
        } else if ("login_success".equals(((EventBean) obj).getCode())) {
            mPresenter.getCarts(Util.getToken(getContext()));
        }
    }

    @Override
    public void onLoadFailed(String errMsg, int errCode) {
        xrefreshCat.stopRefresh();
        if ("Token has expired".equals(errMsg) || "The token has been blacklisted".equals(errMsg) || "The token could not be parsed from the request".equals(errMsg)) {
            Util.setLogin(getContext(), false);
            tvCartEdit.setVisibility(View.GONE);
            linearCartHasNogoods.setVisibility(View.GONE);
            relativeHasCat.setVisibility(View.GONE);
            linearInnotlogin.setVisibility(View.VISIBLE);
            linearNetError.setVisibility(View.GONE);
            errorMsg.setText(errMsg);
        } else {
            switch (errCode) {
                case ProgressSubscriber.TOKEN_EXPIRED:
                    Util.setLogin(getContext(), false);
                    tvCartEdit.setVisibility(View.GONE);
                    linearCartHasNogoods.setVisibility(View.GONE);
                    relativeHasCat.setVisibility(View.GONE);
                    linearInnotlogin.setVisibility(View.VISIBLE);
                    linearNetError.setVisibility(View.GONE);
                    errorMsg.setText(errMsg);
                    break;
                default:
                    tvCartEdit.setVisibility(View.GONE);
                    linearCartHasNogoods.setVisibility(View.GONE);
                    relativeHasCat.setVisibility(View.GONE);
                    linearInnotlogin.setVisibility(View.GONE);
                    linearNetError.setVisibility(View.VISIBLE);
                    errorMsg1.setText(errMsg);
                    break;
            }
        }
    }

    /**
     * 从购物车中减少1
     *
     * @param bean
     */
    @Override
    public void minuProductFromCart(CartBean bean) {
        // The local quantity is not changed here; only the request is sent, and onUpdateSuccess
        // applies the change. For example, quantity 3 requests 2, while quantity 1 shows a toast
        // and sends nothing, so the smallest quantity is 1.
        try {
            int length = beans.size();
            for (int i = 0; i < length; i++) {
                CartBean bean1 = beans.get(i);
                if (bean1.getGoods_cart_id() == bean.getGoods_cart_id()) {
                    if (bean1.getQuantity() > 1) {
                        mPresenter.updateGoodsCount(Util.getToken(getContext()), bean.getGoods_cart_id(), bean.getQuantity() - 1, bean.getGoods_id(), "-");
                        break;
                    } else {
                        showToast("不能再减了");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 调整数量成功
     *
     * @param msg
     * @param quantity
     */
    @Override
    public void onUpdateSuccess(String msg, int quantity, int getGoods_cart_id, String type) {
        // Applies the confirmed change as -1 or +1 on the row with the matching cart id, according
        // to type ("-" from minuProductFromCart, "+" from plusProductFromCart). The quantity
        // argument is not used. The total is recomputed from ids, so it reflects the new quantity
        // when ids holds the same objects as beans, as row clicks and select-all put them there.
        try {
            int length = beans.size();
            for (int i = 0; i < length; i++) {
                CartBean bean1 = beans.get(i);
                if (bean1.getGoods_cart_id() == getGoods_cart_id) {
                    if ("-".equals(type)) {
                        bean1.setQuantity(bean1.getQuantity() - 1);
                    } else {
                        bean1.setQuantity(bean1.getQuantity() + 1);
                    }
                    updateTotalPrice();
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @Override
    public void onUpdateFailed(String errMsg, int errCode) {
        Toast.makeText(getContext(), "调整数量失败，请稍候重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 从购物车中增加一个
     *
     * @param bean
     */
    @Override
    public void plusProductFromCart(CartBean bean) {
        // No upper limit is checked here; the new quantity is applied only after onUpdateSuccess
        // reports back with type "+".
        mPresenter.updateGoodsCount(Util.getToken(getContext()), bean.getGoods_cart_id(), bean.getQuantity() + 1, bean.getGoods_id(), "+");
    }

    /**
     * Updates the matching row in beans, then adds or removes the ids entry for that cart id. For
     * example, with 3 rows and 3 ids both select-all buttons show checked, and with 2 ids both
     * show unchecked. A bad price string throws inside updateTotalPrice and ends in the catch,
     * which shows the exception message.
     */
    @Override
    public void checkProductFromCart(CartBean bean, boolean checked) {
        try {
            int length = beans.size();
            for (int i = 0; i < length; i++) {
                CartBean bean1 = beans.get(i);
                if (bean1.getGoods_cart_id() == bean.getGoods_cart_id()) {
                    bean1.setSelected(checked);
                    break;
                }
            }
            if (checked) {
                ids.put(bean.getGoods_cart_id(), bean);
            } else {
                ids.remove(bean.getGoods_cart_id());
            }
            if (ids.size() == beans.size()) {
                //全部选中
                checkallBtn.setBackgroundResource(R.mipmap.icon_checked);
                btnSelectAll.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                checkallBtn.setBackgroundResource(R.mipmap.icon_checkno);
                btnSelectAll.setBackgroundResource(R.mipmap.icon_checkno);
            }
            if (editType == 0) {
                updateTotalPrice();
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    /**
     * Sums parsed price times quantity over selected rows only. For example, "12.50"×2 plus "3"×1
     * gives 28.0, which Util.toCents formats for the label.
     */
    private void updateTotalPrice() {
        float price = 0;
        for (CartBean cartBean : ids.values()) {
            price += Float.parseFloat(cartBean.getPrice()) * cartBean.getQuantity();
        }
        tvTotalPrice.setText(("¥" + Util.toCents(price)).replace(".00", "F"));
    }

    @Override
    public void deleteProductFromCart(CartBean bean) {

    }

    /**
     * Clearing here matches onLoadSuccess, which resets selection again once the reloaded cart
     * arrives.
     */
    @Override
    public void onDeleteSuccess(String strings) {
        mPresenter.getCarts(Util.getToken(getContext()));
        checkallstatus = 0;
        ids.clear();
    }

    /**
     * One handler for every bound button, chosen by view id. Buy and delete act on the ids map,
     * the edit toggle switches editType, and the two select-all buttons share checkallstatus.
     */
    @OnClick({R.id.bt_no_wifi, R.id.tv_retry, R.id.buy_btn, R.id.iv_fm_mine_message, R.id.tv_cart_edit, R.id.checkall_btn, R.id.tv_cat_search, R.id.tv_login, R.id.btn_select_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
            case R.id.bt_no_wifi:
                loadFirst();
                break;
            case R.id.buy_btn:
                // Builds a bracketed, comma-separated id list from ids' keys, such as "[12,7]".
                // The order follows HashMap iteration, not the order of the list. The size check
                // guarantees at least one trailing comma for deleteCharAt to remove.
                if (ids.size() > 0) {
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder.append("[");
                    Iterator<Map.Entry<Integer, CartBean>> iter = ids.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<Integer, CartBean> entry = iter.next();
                        int key = entry.getKey();
                        idBuilder.append(key).append(",");
                    }
                    idBuilder.deleteCharAt(idBuilder.length() - 1);
                    idBuilder.append("]");
                    String idString = idBuilder.toString();
                    if (!TextUtils.isEmpty(idString)) {
                        mPresenter.confirmOrder(Util.getToken(getContext()), 0, idString);
                    }
                }
                break;
            case R.id.btn_delete:
                //删除按钮的点击事件
                String cart_ids = "";
                // Produces a bar-prefixed list, such as "|12|7" for ids 12 and 7. The reloaded
                // cart comes back through onDeleteSuccess.
                if (ids.size() > 0) {
                    for (CartBean cartBean : ids.values()) {
                        cart_ids = cart_ids + "|" + cartBean.getGoods_cart_id();
                    }
                }
                mPresenter.deleteGoods(Util.getToken(getContext()), cart_ids);
                break;
            case R.id.iv_fm_mine_message:
                startActivity(MessageActivity.class,null);
                break;
            case R.id.tv_cart_edit:
                //切换编辑状态
                if (editType == 0) {
                    relativeBuy.setVisibility(View.GONE);
                    relativeEdit.setVisibility(View.VISIBLE);
                    editType = 1;
                    tvCartEdit.setText("完成");
                    //重置全选和全不选的状态，默认选择全不选
                    btnSelectAll.setBackgroundResource(R.mipmap.icon_checkno);
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setSelected(false);
                    }
                    ids.clear();
                    checkallstatus = 0;
                } else if (editType == 1) {
                    // Leaving edit mode clears selection too, which is why the total can simply be
                    // reset to zero.
                    tvCartEdit.setText("编辑");
                    relativeBuy.setVisibility(View.VISIBLE);
                    relativeEdit.setVisibility(View.GONE);
                    //重置全选和全不选的状态,默认选择全不选
                    checkallBtn.setBackgroundResource(R.mipmap.icon_checkno);
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setSelected(false);
                    }
                    ids.clear();
                    tvTotalPrice.setText("¥0");
                    editType = 0;
                    checkallstatus = 0;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cat_search://熟悉一下逛一逛的点击事件
                EventBus.getDefault().post(new EventBean("home_page", null));
                break;
            // Buy-mode select-all. It selects every row and computes the total inline from ids
            // instead of calling updateTotalPrice; in the other state it clears everything, so the
            // inline sum is 0.
            case R.id.checkall_btn:
                if (checkallstatus == 0) {
                    checkallBtn.setBackgroundResource(R.mipmap.icon_checked);
                    for (int i = 0; i < beans.size(); i++) {
                        CartBean bean = beans.get(i);
                        bean.setSelected(true);
                        ids.put(bean.getGoods_cart_id(), bean);
                    }
                    float price = 0;
                    for (CartBean cartBean : ids.values()) {
                        price += Float.parseFloat(cartBean.getPrice()) * cartBean.getQuantity();
                    }
                    tvTotalPrice.setText("¥" + Util.toCents(price));
                    checkallstatus = 1;
                } else if (checkallstatus == 1) {
                    checkallBtn.setBackgroundResource(R.mipmap.icon_checkno);
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setSelected(false);
                        ids.clear();
                    }
                    float price = 0;
                    for (CartBean cartBean : ids.values()) {
                        price += Float.parseFloat(cartBean.getPrice()) * cartBean.getQuantity();
                    }
                    tvTotalPrice.setText("¥" + Util.toCents(price));
                    checkallstatus = 0;
                }
                adapter.notifyDataSetChanged();
                break;
            // The "cart_login" tag comes back through onEventMainThread, which reloads the cart
            // after login.
            case R.id.tv_login:
                //去登陆的点击事件
                Bundle bundle1 = new Bundle();
                bundle1.putString("login_from", "cart_login");
                startActivity(LoginActivity.class, bundle1);
                break;
            // Edit-mode select-all. It changes only the selection and not the price, since the
            // total is hidden in edit mode.
            case R.id.btn_select_all://全选的点击事件,它与全选并购买不同的
                if (checkallstatus == 0) {
                    btnSelectAll.setBackgroundResource(R.mipmap.icon_checked);
                    for (int i = 0; i < beans.size(); i++) {
                        CartBean bean = beans.get(i);
                        bean.setSelected(true);
                        ids.put(bean.getGoods_cart_id(), bean);
                    }
                    checkallstatus = 1;
                } else if (checkallstatus == 1) {
                    btnSelectAll.setBackgroundResource(R.mipmap.icon_checkno);
                    for (int i = 0; i < beans.size(); i++) {
                        CartBean bean = beans.get(i);
                        bean.setSelected(false);
                        ids.remove(bean.getGoods_cart_id());
                    }
                    checkallstatus = 0;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Every extra is wrapped in one Bundle under the key "bundle", so target activities must read
     * their arguments from that key.
     */
    private void startActivity(Class clazz,Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle!=null){
            intent.putExtra("bundle",bundle);
        }
        startActivity(intent);
    }

    /**
     * First page of recommended goods. A non-empty result sets page to 2, so the next pull-up asks
     * for page 2; an empty result sets 1, so pull-up asks for the first page again.
     */
    @Override
    public void onLoadGoodsSuncess(ArrayList<GoodsBean> bean) {
        if (bean.size() > 0) {
            page = 2;
        } else {
            page = 1;
        }
        // goodsBeen becomes the adapter's list, so addAll in onLoadMoreGoodsSuncess extends what
        // the grid shows.
        goodsBeen = bean;
        homeGoodsAdapter.setBeans(bean);
        homeGoodsAdapter.notifyDataSetChanged();
        xrefreshCat.stopRefresh();
    }

    @Override
    public void onLoadGoodsFailed(String msg, int errcode) {
        page = 1;
        xrefreshCat.stopRefresh();
    }

    /**
     * page advances only for a non-empty result, so an empty page is requested again on the next
     * pull-up.
     */
    @Override
    public void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> bean) {
        if (bean.size() > 0) {
            page++;
        }
        goodsBeen.addAll(bean);
        homeGoodsAdapter.setBeans(goodsBeen);
        homeGoodsAdapter.notifyDataSetChanged();
        xrefreshCat.stopLoadMore();
    }

    @Override
    public void onLoadMoreGoodsFailed(String msg, int errcode) {
        xrefreshCat.stopLoadMore();
    }

    @Override
    public void onConfirmSuccess(ConfirmOrderBean bean) {
        checkallBtn.setBackgroundResource(R.mipmap.icon_checkno);
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        bean.setActivity("normal");
        intent.putExtra("confirm_order_nean", bean);
        startActivity(intent);
        mPresenter.getCarts(Util.getToken(getContext()));
        ids.clear();
    }

    @Override
    public void onConfirmFailed(String msg, int errcode) {
        tvMessage.setText("下单失败，请稍候重试");
        tvSecond.setText("确定");
        tvFirst.setVisibility(View.GONE);
        divide.setVisibility(View.GONE);
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
