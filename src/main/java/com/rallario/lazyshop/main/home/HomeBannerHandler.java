/*
 * Turns a tap on a home-page banner into a screen launch. The link's mode chooses between native
 * screens and a web page. For native links, the page name chooses goods details, tagged with an
 * activity kind, or a goods list. Each branch copies the link options into a Bundle. The private
 * helper then wraps that Bundle under the "bundle" extra and starts the chosen activity from the
 * clicked view's context. A mode or page that no case matches leaves the tap with no effect.
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.html.H5Activity;

public class HomeBannerHandler {

    /**
     * Reads every value from bannerData's link on each call, so the link and its options must be
     * non-null. Switching on a null mode or page string throws NullPointerException.
     */
    public void handleClick(View view, HomeActivityBean.Banner bannerData){
        Context context = view.getContext();
        Bundle build = null;
        // Only "native" and "h5" are handled, and the match is case-sensitive; any other mode
        // falls through and nothing starts.
        switch (bannerData.getLink().getMode()) {
            case "native":
                switch (bannerData.getLink().getPage()) {
                    case "bargain_detail":
                        build = new Bundle();
                        build.putInt("goods_id", bannerData.getLink().getOptions().getId());
                        build.putString("attr_values", bannerData.getLink().getOptions().getAttr_values());
                        build.putString("activity", "bargain");
                        // The activity id is turned into a string by concatenation, so an hd of 12
                        // arrives as "12" under a key named after the activity kind.
                        build.putString("activity_bargain_id", bannerData.getLink().getOptions().getHd()+"");
                        startActivity(context, GoodsDetailsActivity.class, build);
                        break;
                    case "group_detail":
                        build = new Bundle();
                        build.putInt("goods_id", bannerData.getLink().getOptions().getId());
                        build.putString("attr_values", bannerData.getLink().getOptions().getAttr_values());
                        build.putString("activity", "group");
                        build.putString("activity_group_id", bannerData.getLink().getOptions().getHd()+"");
                        startActivity(context, GoodsDetailsActivity.class, build);
                        break;
                    case "flash_detail":
                        build = new Bundle();
                        build.putInt("goods_id", bannerData.getLink().getOptions().getId());
                        build.putString("attr_values", bannerData.getLink().getOptions().getAttr_values());
                        build.putString("activity", "flash");
                        build.putString("activity_flash_id", bannerData.getLink().getOptions().getHd()+"");
                        startActivity(context, GoodsDetailsActivity.class, build);
                        break;
                    case "goods_detail":
                        build = new Bundle();
                        build.putInt("goods_id", bannerData.getLink().getOptions().getId());
                        build.putString("attr_values", bannerData.getLink().getOptions().getAttr_values());
                        // Plain goods details carry the "normal" tag and no activity id key,
                        // unlike the three promotion pages above.
                        build.putString("activity", "normal");
                        startActivity(context, GoodsDetailsActivity.class, build);
                        break;
                    case "goods_cat":
                        build = new Bundle();
                        // The category type is always sent as "0" for banner links, whatever the
                        // banner's data holds.
                        build.putString("cat_type", "0");
                        build.putString("attr_values", bannerData.getLink().getOptions().getAttr_values());
                        build.putInt("goods_cat_id",bannerData.getLink().getOptions().getId());
                        startActivity(context, GoodsListActivity.class, build);
                        break;
                }
                break;
            case "h5":
                build = new Bundle();
                build.putString("url", bannerData.getLink().getOptions().getWz());
                // The web page always opens with the fixed shop title; only the url and
                // attr_values come from the link.
                build.putString("title", "懒店");
                build.putString("attr_values", bannerData.getLink().getOptions().getAttr_values());
                startActivity(context, H5Activity.class, build);
                break;
        }

    }

    private void startActivity(Context context, Class activity, Bundle bundle){
        Intent intent = new Intent(context, activity);
        // Every caller in this class passes a Bundle, but a null one would start the activity with
        // no "bundle" extra.
        if (bundle != null){
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }
}
