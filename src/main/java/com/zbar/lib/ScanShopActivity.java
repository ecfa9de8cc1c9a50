package com.zbar.lib;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.main.mine.connectshop.no.ConnectShopNoActivity;
import com.rallario.lazyshop.util.ToastUtl;

/**
 * Scans a shop's QR code to connect the shop. The camera runs while the screen is in front; the
 * first code read is sent to the server, which answers with the link it stands for, and the shop
 * it names opens in ConnectShopNoActivity (bundle "shop_id"). While that request runs, further
 * reads are ignored; after a failure, or a code that is not a shop's, scanning goes on.
 */
public class ScanShopActivity extends BaseActivity<ScanShopContract.View, ScanShopPresenter>
        implements ScanShopContract.View, CameraScanner.OnDecodeListener {

    @BindView(R.id.tv_scan_back)
    ImageView tvScanBack;
    @BindView(R.id.iv_more_voice)
    ImageView ivMoreVoice;
    @BindView(com.rallario.core.R.id.top)
    LinearLayout top;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout captureCropLayout;
    @BindView(R.id.tv_scanshop_tip)
    TextView tvScanshopTip;
    @BindView(R.id.iv_scan_light)
    ImageView ivScanLight;
    @BindView(R.id.capture_containter)
    RelativeLayout captureContainter;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;

    private CameraScanner scanner;
    /**
     * True from a read until the server's answer to it has been handled.
     */
    private boolean handling;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_scan_shop;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The scan line sweeps from the top of the crop frame to near its bottom, again and again.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        captureScanLine.startAnimation(animation);

        scanner = new CameraScanner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.open(capturePreview.getHolder());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the front.
        scanner.close();
    }

    @Override
    public void onDecode(String result) {
        if (handling) {
            return;
        }
        handling = true;
        mPresenter.getInfoFromCode(result);
    }

    @Override
    public void onGetInfoSuccess(HomeActivityBean.Banner banner) {
        // Only a shop's code connects a shop: another link (goods) is refused and scanning goes on.
        if (banner.getLink() == null || !"shop".equals(banner.getLink().getPage())) {
            onGetInfoFailed(getString(R.string.ay_scan_shop_not_shop), 0);
            return;
        }
        // The link's id is the shop's id; ConnectShopNoActivity reads it as a String.
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", banner.getLink().getOptions().getId() + "");
        loadActivity(ConnectShopNoActivity.class, bundle);
        finish();
    }

    @Override
    public void onGetInfoFailed(String msg, int code) {
        ToastUtl.showShortToast(msg);
        handling = false;
    }

    @OnClick({R.id.tv_scan_back, R.id.iv_scan_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_back:
                finish();
                break;
            case R.id.iv_scan_light:
                // Switches the torch on or off; the switch shows which.
                scanner.setTorch(!scanner.isTorchOn());
                ivScanLight.setSelected(scanner.isTorchOn());
                break;
        }
    }
}
