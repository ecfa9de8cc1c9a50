/*
 * Shows the addresses in the picker, one row each, and marks the row whose bean is selected.
 * Unlike the list screen's adapter, the check icon follows the bean's selected flag rather than
 * is_default, and nothing here changes any is_default value. A tap on an unselected row goes to
 * the host listener, which decides what selecting means. The adapter keeps the list by reference
 * and does not redraw by itself.
 */
package com.rallario.lazyshop.address.chiose;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.AddListBean;

import java.util.ArrayList;

public class AddressChoiseListAdapter extends RecyclerView.Adapter<AddressChoiseViewHolder> {

    private Context context;
    private ArrayList<AddListBean> beans;
    private AddClickListener mShopCarClickListener;

    public AddressChoiseListAdapter(Context context, ArrayList<AddListBean> beans, AddClickListener mShopCarClickListener) {
        this.context = context;
        setBeans(beans);
        this.mShopCarClickListener = mShopCarClickListener;
    }

    /**
     * Null becomes an empty list, so getItemCount returns 0. A non-null list is kept as is, so the
     * host's later edits appear after notifyDataSetChanged.
     */
    public void setBeans(ArrayList<AddListBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public AddressChoiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_choise_add_item, parent, false);
        AddressChoiseViewHolder holder = new AddressChoiseViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(AddressChoiseViewHolder holder, int position) {
        final AddListBean bean = beans.get(position);
        holder.tvName.setText(beans.get(position).getReceiver());
        holder.tvPhone.setText(beans.get(position).getReceiver_mobile());
        holder.tvAdd.setText(beans.get(position).getFull_address());

        // selected is a flag the host sets on the bean; is_default is not read here.
        boolean checked = bean.isSelected();
        if (checked) {
            holder.checkBox.setImageResource(com.rallario.lazyshop.R.mipmap.icon_checked);
        } else {
            holder.checkBox.setImageResource(com.rallario.lazyshop.R.mipmap.icon_checkno);
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row that is already selected does nothing.
                boolean needChange = bean.isSelected() ? false : true;
                if (needChange) {
                    if (mShopCarClickListener != null) {
                        mShopCarClickListener.checkProductFromCart(bean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * This adapter never calls deleteProductFromCart; only checkProductFromCart is called.
     */
    public interface AddClickListener {
        void deleteProductFromCart(AddListBean bean);

        void checkProductFromCart(AddListBean bean);

    }
}
