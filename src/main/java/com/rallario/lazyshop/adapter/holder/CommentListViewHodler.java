/*
 * Holds the views of one comment row in a recycler list, looked up once so binding need not search
 * again. It covers the portrait, nickname, text, time, an image container and three comment
 * images.
 */
package com.rallario.lazyshop.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

/**
 * Desction：评价列表
 */
public class CommentListViewHodler extends RecyclerView.ViewHolder {
    public ImageView mImgPortrait;
    public TextView mTvNickName;
    public TextView mTvCommentContent;
    public TextView mTvCommentTime;
    public View mCommentImgParent;
    public ImageView[] mCommentImgs;

    public CommentListViewHodler(View itemView) {
        super(itemView);
        mImgPortrait = (ImageView) itemView.findViewById(R.id.goods_comment_portrait_img);
        mTvNickName = (TextView) itemView.findViewById(R.id.goods_comment_nickname);
        mTvCommentContent = (TextView) itemView.findViewById(R.id.goods_comment_content);
        mTvCommentTime = (TextView) itemView.findViewById(R.id.goods_comment_time);
        mCommentImgParent = itemView.findViewById(R.id.goods_comment_image_parent);

        ImageView commentImage1 = (ImageView) itemView.findViewById(R.id.goods_comment_image_one);
        ImageView commentImage2 = (ImageView) itemView.findViewById(R.id.goods_comment_image_two);
        ImageView commentImage3 = (ImageView) itemView.findViewById(R.id.goods_comment_image_three);
        // The three image slots are stored in order one, two, three, so callers can fill them by
        // index. The row has room for at most three comment images.
        mCommentImgs = new ImageView[]{commentImage1, commentImage2, commentImage3};
    }
}
