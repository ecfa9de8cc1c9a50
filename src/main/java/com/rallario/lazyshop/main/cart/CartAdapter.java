/*
 * Binds a list of cart items to recycled list rows and turns taps on each row's minus, plus and
 * check buttons into calls on a ShopCarClickListener. getView stores the row position as the tag
 * of each button and registers the adapter itself as their click listener. onClick reads that tag
 * back to find the CartBean and forwards it. Quantity and selection are never changed here, so
 * rows only change when setData is called with an updated list.
 */
package com.rallario.lazyshop.main.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.CartBean;

import java.util.List;
import java.util.logging.Handler;

public class CartAdapter extends BaseAdapter implements View.OnClickListener {
    private List<CartBean> beans;
    private Context mContext;
    private ShopCarClickListener mShopCarClickListener;
    private Handler mHandler;

    public CartAdapter(Context context, ShopCarClickListener shopCarClickListener) {
        this.mContext = context;
        this.mShopCarClickListener = shopCarClickListener;
    }

    /**
     * A null list is ignored, so the previous rows stay shown. A non-null list is kept by
     * reference and the rows are redrawn.
     */
    public void setData(List<CartBean> beans) {
        if (beans != null) {
            this.beans = beans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans == null ? null : beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's goods_id parsed as an int, or -1 while no list has been set.
        return beans == null ? -1 : Integer.valueOf(beans.get(position).getGoods_id());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its child views cached in a ViewHolder only when no recycled view
        // is given. Otherwise the holder stored in the recycled row's tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fm_cart_list_item, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_cart_goods_name);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.pic_imgv);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_cart_goods_price);
            holder.tvSku1 = (TextView) convertView.findViewById(R.id.tv_cart_goods_sku_color);
            holder.tvEdit = (EditText) convertView.findViewById(R.id.cart_count_dtxtv);
            holder.minusBtn = (Button) convertView.findViewById(R.id.cart_minus_btn);
            holder.plusBtn = (Button) convertView.findViewById(R.id.cart_plus_btn);
            holder.checkBtn = (CheckBox) convertView.findViewById(R.id.check_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tags and listeners are set on every bind, not only on inflation, because a recycled row
        // may now show a different position and onClick depends on the tag.
        holder.minusBtn.setTag(position);
        holder.plusBtn.setTag(position);
        holder.checkBtn.setTag(position);
        holder.minusBtn.setOnClickListener(this);
        holder.plusBtn.setOnClickListener(this);
        holder.checkBtn.setOnClickListener(this);
        CartBean bean = beans.get(position);
        holder.tvName.setText(bean.getTitle());
        // Strips .00 so whole prices show without decimals: 12.00 shows as ¥12, while 12.50 stays
        // ¥12.50.
        if (bean.getPrice().endsWith(".00")) {
            holder.tvPrice.setText("\u00a5" + bean.getPrice().replace(".00", ""));
        } else {
            holder.tvPrice.setText("\u00a5" + bean.getPrice());
        }
        holder.tvSku1.setText(bean.getAttr_values());
        String thumlUrl = bean.getThumb();
        GlideUtils.loadImageViewLoding(mContext, thumlUrl, holder.ivImage, R.mipmap.cat_error, R.mipmap.cat_error);
        // Both branches set the state explicitly so a recycled row does not keep the previous
        // item's tick.
        if (bean.isSelected()) {
            holder.checkBtn.setChecked(true);
        } else {
            holder.checkBtn.setChecked(false);
        }
        holder.tvEdit.setText(bean.getQuantity() + "");
        return convertView;
    }

    class ViewHolder {
        TextView tvName, tvSku1, tvPrice;
        ImageView ivImage;
        EditText tvEdit;
        Button minusBtn, plusBtn;
        CheckBox checkBtn;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in getView. Without a tag the position stays 0.
        int position = 0;
        if (v.getTag() != null && v.getTag().toString() != null) {
            position = Integer.valueOf(v.getTag().toString());
        }
        CartBean bean = null;
        // An out-of-range position leaves bean null, and the minus and plus cases pass that null
        // on to the listener.
        if (beans != null && position < beans.size() && position >= 0) {
            bean = beans.get(position);
        }
        switch (v.getId()) {
            case R.id.cart_minus_btn:
                if (mShopCarClickListener != null) {
                    mShopCarClickListener.minuProductFromCart(bean);
                }
                break;
            case R.id.cart_plus_btn:
                if (mShopCarClickListener != null) {
                    mShopCarClickListener.plusProductFromCart(bean);
                }
                break;
            case R.id.check_btn:
                // Sends the inverse of the bean's stored selection as the requested new state. The
                // bean itself is left unchanged.
                boolean checked = !bean.isSelected();
                if (mShopCarClickListener != null) {
                    mShopCarClickListener.checkProductFromCart(bean, checked);
                }
                break;
        }
    }

    /**
     * Receives row actions from the adapter, which calls only the plus, minus and check methods.
     */
    public interface ShopCarClickListener {
        void plusProductFromCart(CartBean productOnSale);
        void minuProductFromCart(CartBean productOnSale);
        void checkProductFromCart(CartBean productOnSale, boolean selected);
        void deleteProductFromCart(CartBean productOnSale);
    }
}
