/*
 * Builds one row per score record, showing the record's time, title and signed score change,
 * coloured by sign. The rows come from the base adapter's mData list, and this class overrides its
 * hooks for creating and filling a row.
 */
package com.rallario.lazyshop.message.scoremessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.recyclerview.RecyclerBaseAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ScoreMessageBean;

public class ScoreMessageAdapter extends RecyclerBaseAdapter<ScoreMessageBean,ScoreMessageViewHolder> {

    private Context context;
    private ScoreMessagePresenter presenter;

    public ScoreMessageAdapter(Context context, ScoreMessagePresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public ScoreMessageViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent here.
        View v=LayoutInflater.from(context).inflate(R.layout.ay_scoremessage_list_item, parent, false);
        ScoreMessageViewHolder holder=new ScoreMessageViewHolder(v);
        return holder;
    }




    @Override
    public void dealItemData(ScoreMessageViewHolder holder, int position) {
        ScoreMessageBean bean = mData.get(position);
        holder.tvTime.setText(bean.getCreated_at());
        holder.tvTitle.setText(bean.getTitle());
        // Only the exact string "+" counts as a gain; any other type, such as "-", takes the red
        // colour. A type of "+" with a score of 10 reads "+10".
        if(bean.getChange_type().equals("+")){
            holder.tvScore.setTextColor(context.getResources().getColor(R.color.color_00CC66));
            holder.tvScore.setText(bean.getChange_type()+bean.getChange_score());
        }else {
            holder.tvScore.setTextColor(context.getResources().getColor(R.color.color_E4393C));
            holder.tvScore.setText(bean.getChange_type()+bean.getChange_score());
        }
    }

}
