/*
 * Feeds a list of address strings into a RecyclerView, one row per string; each row is inflated
 * from its own item layout and filled through ConnectShopHasViewHolder.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;

import java.util.ArrayList;

public class ConnectShopHasAdapter extends RecyclerView.Adapter<ConnectShopHasViewHolder>{


    private Context context;
    private ArrayList<String> addresses;

    public ConnectShopHasAdapter(Context context, ArrayList<String> addresses) {

        this.context = context;
        setAddresses(addresses);
    }

    /**
     * A null list becomes a fresh empty one, so getItemCount and binding never see null. A
     * non-null list is kept by reference, not copied, so later changes to it show up after
     * notifyDataSetChanged.
     */
    public void setAddresses(ArrayList<String> addresses) {
        if(addresses == null){
            this.addresses = new ArrayList<>();
        }else {
            this.addresses = addresses;
        }

    }

    @Override
    public ConnectShopHasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, because RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.ay_connectshop_has_add_item, parent, false);

        ConnectShopHasViewHolder holder = new ConnectShopHasViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(ConnectShopHasViewHolder holder, int position) {

        holder.tvAdd.setText(addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }


}
