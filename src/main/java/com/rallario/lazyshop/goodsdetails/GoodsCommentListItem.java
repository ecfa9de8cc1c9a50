/*
 * Row view for one goods comment that fills in the nickname, text, date, avatar and as many photos
 * as the holder has image slots. The holder is created once and kept in the view's tag, so a
 * recycled row reuses its child-view lookups. Each bind first hides every photo, then shows only
 * those the comment has.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.adapter.holder.CommentListViewHodler;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;

public class GoodsCommentListItem extends RelativeLayout {
    private Context context;

    public GoodsCommentListItem(Context context) {
        super(context);
        this.context = context;
    }

    public GoodsCommentListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GoodsCommentListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void bindView(GoodsDetailsBean.GoodsCommentBean data) {
        //1、得到ViewHolder
        CommentListViewHodler listViewHodler;
        // The tag must hold only a CommentListViewHodler, or the cast below fails.
        if (getTag() == null) {
            listViewHodler = new CommentListViewHodler(this);
            setTag(listViewHodler);
        } else {
            listViewHodler = (CommentListViewHodler) getTag();
        }

        // The comment time is set only when created_at is non-empty and is formatted as
        // yyyy-MM-dd; otherwise the time text is left as it was.
        listViewHodler.mTvNickName.setText(data.getNickname());//用户名
        listViewHodler.mTvCommentContent.setText(data.getContent());//评价内容
        //判断是否有时间
        if (!TextUtils.isEmpty(data.getCreated_at()))
            listViewHodler.mTvCommentTime.setText(GoodsProductCommon.formatTime(data.getCreated_at(), "yyyy-MM-dd"));//评论时间
        // The same default portrait serves as both the loading placeholder and the failure image.
        Util.glideLoader(getContext(), data.getAvatar(), R.mipmap.mine_person_info_photo_default, R.mipmap.mine_person_info_photo_default, listViewHodler.mImgPortrait);//头像

        // Hiding every slot first stops a recycled row from showing photos from the previous
        // comment.
        listViewHodler.mCommentImgParent.setVisibility(GONE);
        for (int i = 0; i < listViewHodler.mCommentImgs.length; i++) {
            listViewHodler.mCommentImgs[i].setVisibility(GONE);
        }
        ArrayList<String> imageList = data.getImage();
        if (imageList != null) {//判断图片
            if (imageList.size() > 0) {
                listViewHodler.mCommentImgParent.setVisibility(VISIBLE);
                // The loop stops at the smaller count: with 3 slots, 5 images fill slots 0 to 2,
                // while 2 images fill slots 0 and 1 and leave slot 2 hidden.
                for (int i = 0; i < imageList.size() && i < listViewHodler.mCommentImgs.length; i++) {
                    listViewHodler.mCommentImgs[i].setVisibility(VISIBLE);
                    GlideUtils.loadImageViewLoding(context, imageList.get(i), listViewHodler.mCommentImgs[i], R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
                }
            }
        }
    }
}
