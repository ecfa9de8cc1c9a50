package com.rallario.lazyshop.main.order.evaluate.comment;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.CommentBean;

/**
 * MVP contract for writing a goods review: the presenter sends the review, and the view hears
 * whether it was taken.
 */
public class CommentContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * images is a JSON array string of the uploaded relative paths, "[]" with no photos.
         */
        void commentGoods(String token, String order_detail_id, String content, String images);
    }

    interface Model {
    }

    interface View extends BaseView {

        void onCommentSuccess(CommentBean commentBean);

        void onCommentFailed(String errMsg, int errCode);
    }
}
