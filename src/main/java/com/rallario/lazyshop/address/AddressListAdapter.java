/*
 * Binds a list of address beans into RecyclerView rows, showing receiver, phone and full address,
 * and marks the default one with a checked icon. Row actions are not handled here. Edit, delete
 * and a tap on the default area are passed to an AddClickListener from the host, which does the
 * actual work. The adapter keeps the list it is given by reference, so callers that change that
 * list must call notifyDataSetChanged themselves.
 */
package com.rallario.lazyshop.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.AddListBean;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    private ArrayList<AddListBean> beans;
    /**
     * May be null; each click handler checks it before calling.
     */
    private AddClickListener mShopCarClickListener;

    public AddressListAdapter(Context context, ArrayList<AddListBean> beans, AddClickListener mShopCarClickListener) {
        this.context = context;
        setBeans(beans);
        this.mShopCarClickListener = mShopCarClickListener;
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null; a
     * non-null list is kept by reference.
     */
    public void setBeans(ArrayList<AddListBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_address_list_item, parent, false);
        AddressViewHolder holder = new AddressViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // Captured as final so each click listener created below refers to the bean bound at this
        // time; rebinding the holder replaces these listeners.
        final AddListBean bean = beans.get(position);
        holder.tvName.setText(beans.get(position).getReceiver());
        holder.tvPhone.setText(beans.get(position).getReceiver_mobile());
        holder.tvAdd.setText(beans.get(position).getFull_address());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopCarClickListener!=null){
                    mShopCarClickListener.editAdd(bean);
                }
            }
        });

        // getIs_default must not return null, since equals is called on it. Only the string "1"
        // shows the checked icon; any other value, such as "0", shows the unchecked one.
        boolean checked = bean.getIs_default().equals("1") ? true : false;
        if (checked) {
            holder.checkBox.setImageResource(com.rallario.lazyshop.R.mipmap.icon_checked);
        } else {
            holder.checkBox.setImageResource(com.rallario.lazyshop.R.mipmap.icon_checkno);
        }

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShopCarClickListener != null) {
                    mShopCarClickListener.deleteProductFromCart(bean);
                }
            }
        });
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-default address is passed on, so a tap on the address that is already
                // default sends nothing.
                boolean needChange = bean.getIs_default().equals("1") ? false : true;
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
     * Callbacks the host implements; the adapter only passes the tapped bean and never changes the
     * list itself.
     */
    public interface AddClickListener {
        void deleteProductFromCart(AddListBean bean);

        void checkProductFromCart(AddListBean bean);

        void editAdd(AddListBean bean);
    }
}
