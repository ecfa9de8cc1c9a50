/*
 * Shows a full-screen image viewer that pages through image URLs passed in the launching intent.
 * initActivity reads the "bundle" extra for the URL list under "details_iamges", a loop flag that
 * defaults to true and a start index that defaults to 0. It then configures the ConvenientBanner's
 * page indicators and hands the list to setLoopView. Tapping the banner or any image closes the
 * activity. Without the bundle or the list, the banner is left unconfigured and the activity stays
 * open.
 */
package com.rallario.lazyshop.goodsdetails.imgdetails;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.adapter.NetworkImageHolderView;

import java.util.ArrayList;

public class ImagesDetailsActivity extends BaseActivity{

    @BindView(R.id.image_array_view)
    ConvenientBanner imagesDetailsView;

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The list key is checked here and read again below with the same spelling, so both reads
        // must stay in step.
        if (bundle != null && bundle.getStringArrayList("details_iamges")!=null) {
            imagesDetailsView
                    .setPageIndicator(new int[]{R.mipmap.details_imags_banner_normal, R.mipmap.detail_images_banner_select});
            imagesDetailsView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            imagesDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            imagesDetailsView.setCanLoop(bundle.getBoolean("can_loop",true));
            ArrayList<String> imgUrls = bundle.getStringArrayList("details_iamges");
            int current = bundle.getInt("start_index",0);
            setLoopView(imgUrls, current);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_array_details_layout;
    }

    /**
     * Returns early on a null or empty list, leaving no pages; otherwise each page holder shows
     * its image centered inside its view with gestures enabled.
     */
    public void setLoopView(ArrayList<String> imgUrls, int current) {
        if (imgUrls == null)return;
        if (imgUrls.size() == 0)return;
        imagesDetailsView.setPages(new CBViewHolderCreator(){
            @Override
            public Object createHolder() {
                NetworkImageHolderView networkImageHolderView = new NetworkImageHolderView();
                networkImageHolderView.setImageViewScale(ImageView.ScaleType.CENTER_INSIDE);
                networkImageHolderView.setEnableGesture(true);
                networkImageHolderView.setImageClickBack(new NetworkImageHolderView.ImageClickBack() {
                    @Override
                    public void imageClick(int index) {
                        finish();
                    }
                });
                return networkImageHolderView;
            }
        },imgUrls);
        // Out-of-range starts are skipped: with 3 URLs, an index of 3 or -1 leaves the banner's
        // current item unchanged.
        if (current >=0 && current < imgUrls.size())
            imagesDetailsView.setcurrentitem(current);
    }
}
