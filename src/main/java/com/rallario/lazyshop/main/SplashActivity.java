/*
 * Fades the splash image in, then runs the location, storage and camera permission checks one
 * after another before opening the next screen. Each check moves on to the next one on success and
 * on failure alike, so a refusal never stops startup, and the chain always ends in startApp.
 * startApp opens GuiderActivity on the first launch and MainActivity afterwards, using a
 * "first_into" flag in the "lazyshop" preferences.
 */
package com.rallario.lazyshop.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.config.LazyShopApp;
import com.rallario.lazyshop.util.CheckPermissionUtil;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

	@BindView(R.id.ig_splash)
	ImageView igSplash;

	@Override
	protected int getLayoutId() {
		return R.layout.ay_splash_layout;
	}

	@Override
	protected void initActivity(Bundle savedInstanceState) {

		// Fades from half to full opacity over 1000 ms. The permission chain starts only when the
		// animation ends.
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(igSplash, "alpha", 0.5f, 1f);
		alphaAnimator.setDuration(1000);
		alphaAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				checkLocationPermission();
			}
		});
		alphaAnimator.start();

	}

	private void startApp() {
		//判断是否是第一次开启应用
		boolean isFirstOpen = SharedPrefsUtil.getValue(LazyShopApp.getInstance(), "lazyshop", "first_into", true);
		//如果是第一次启动，则先进入功能引导页
		if (isFirstOpen) {
			startActivity(new Intent(this, GuiderActivity.class));
			// The flag is cleared right after the guide starts, so every later launch goes
			// straight to MainActivity.
			SharedPrefsUtil.putValue(LazyShopApp.getInstance(), "lazyshop", "first_into", false);
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		// Finishing removes the splash from the back stack, whichever screen was opened.
		finish();
	}

	/**
	 * 获取定位权限
	 */

	public void checkLocationPermission() {
		CheckPermissionUtil.checkGPSPermission1(this, new CheckPermissionUtil.PerssionRequestListener() {
			@Override
			public void onSuccess() {
				checkStoragePermission();
			}

			@Override
			public void onFailure(String msg) {
				checkStoragePermission();
			}
		});
	}

	/**
	 * 获取手机存储权限
	 */
	public void checkStoragePermission() {
		CheckPermissionUtil.checkStoragePermission1(this, new CheckPermissionUtil.PerssionRequestListener() {
			@Override
			public void onSuccess() {
				checkCameraPermission();
			}

			@Override

			public void onFailure(String msg) {
				checkCameraPermission();
			}
		});
	}

	/**
	 * 获取手机拍照权限
	 */
	public void checkCameraPermission() {
		CheckPermissionUtil.checkCameraPermission1(this, new CheckPermissionUtil.PerssionRequestListener() {
			@Override
			public void onSuccess() {
				startApp();
			}

			@Override
			public void onFailure(String msg) {
				startApp();
			}
		});
	}
}
