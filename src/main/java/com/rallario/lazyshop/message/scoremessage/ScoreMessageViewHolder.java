/*
 * Holds the views of one score row, looked up once when the holder is built. The ids are read by
 * the fields they fill, not by their own names: tvTitle is bound to an id with an image-style
 * name, and tvTime to one with a content-style name.
 */
package com.rallario.lazyshop.message.scoremessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class ScoreMessageViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout linearLayout;
    /**
     * The adapter sets the text of all three views on every bind.
     */
    public TextView tvTitle,tvTime,tvScore;

    public ScoreMessageViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tv_message_list_item_content);
        tvTitle = itemView.findViewById(R.id.iv_message_list_item_image);
        tvScore = itemView.findViewById(R.id.tv_score_message_list_item);
        linearLayout = itemView.findViewById(R.id.linear_score_message);
    }
}
