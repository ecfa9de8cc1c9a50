/*
 * Hosts four tab fragments (HomeFm, ClassfyFm, CartFm, MineFm) in one container and reacts to
 * events, new intents and Back presses by switching tabs or exiting. Tab changes go through the
 * FragmentTabAdapter tied to tabsRg, either directly with showTab or by checking a RadioButton.
 * Token refresh and device binding are delegated to MainPresenter, and the results come back
 * through the MainContract.View callbacks and are stored with Util. A marker written in
 * onSaveInstanceState limits the token refresh in onCreate to a fresh start.
 */
package com.rallario.lazyshop.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.rallario.core.adapter.FragmentTabAdapter;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.DeviceIDBean;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.main.cart.CartFm;
import com.rallario.lazyshop.main.classfy.ClassfyFm;
import com.rallario.lazyshop.main.home.HomeFm;
import com.rallario.lazyshop.main.mine.MineFm;
import com.rallario.lazyshop.util.AppVersionManager;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainContract.View, MainPresenter> implements MainContract.View {

	@BindView(R.id.id_indicator_one)
	RadioButton idIndicatorOne;
	@BindView(R.id.id_indicator_two)
	RadioButton idIndicatorTwo;
	@BindView(R.id.id_indicator_three)
	RadioButton idIndicatorThree;
	@BindView(R.id.id_indicator_four)
	RadioButton idIndicatorFour;
	@BindView(R.id.tabs_rg)
	RadioGroup tabsRg;
	@BindView(R.id.container)
	FrameLayout container;

	FragmentManager mFragmentManager;

	private FragmentTabAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.ay_main;
	}

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		mFragmentManager = getSupportFragmentManager();
		List<Fragment> mTabs = new ArrayList<>();
		mTabs.add(new HomeFm());
		// The category fragment is kept in a field so that later events can pass it arguments
		// through setArguments.
		classfyFm = new ClassfyFm();
		mTabs.add(classfyFm);
		mTabs.add(new CartFm());
		mTabs.add(new MineFm());

		// onNewIntent pairs index 2 with the third indicator and index 0 with the first, matching
		// the order of this list.
		adapter = new FragmentTabAdapter(this, mTabs, R.id.container, tabsRg, 0);

		AppVersionManager.checkAppVersion(this, false);
		// On Android 6.0 (API 23) and later, this asks for phone-state permission at runtime if it
		// is not yet held.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			String[] perms = {Manifest.permission.READ_PHONE_STATE};
			ActivityCompat.requestPermissions(this, perms, 10);
		}
	}

	@Override
	public void onRefreshSuccess(LoginBean bean) {
		Util.setLogin(this, true);
		Util.saveToken(this, bean.getAccess_token());
	}

	@Override
	public void onRefreshFailed(String errorMsg, int errorCode) {

	}

	/**
	 * double  tap to  exit
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// The first press always shows the toast, because exitTime starts at 0. For example, a
			// press at 10,000 ms sets exitTime. A second press at 11,500 ms is 1,500 ms later,
			// which is within the 2,000 ms window, so the app exits.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(getApplicationContext(), R.string.exit_desc, Toast.LENGTH_SHORT)
						.show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		int type = 0;
		int type2 = -1;
		// Both flags are read from the "bundle" extra. Without that extra, type stays 0 and type2
		// stays -1, so neither branch runs. If both flags are set, the home check runs last and
		// wins.
		if (intent.getBundleExtra("bundle") != null) {
			type = intent.getBundleExtra("bundle").getInt("cart", 0);
			type2 = intent.getBundleExtra("bundle").getInt("home", -1);
		}
		if (type != 0) {
			adapter.showTab(2);
			idIndicatorThree.setChecked(true);
		}
		if (type2 > -1) {
			adapter.showTab(0);
			idIndicatorOne.setChecked(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// savedInstanceState carries the "isFinish" marker only when the activity is recreated. So
		// the token refresh runs on a fresh start and is skipped after recreation.
		if (savedInstanceState == null || !"isFinish".equals(savedInstanceState.getString("isFinish"))) {
			if (Util.isLogin(this)) {
				mPresenter.refreshToken(Util.getToken(this));
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This is the marker that onCreate reads; the key and the value are the same string.
		outState.putString("isFinish", "isFinish");
	}

	@Override
	public void bindSuccess(DeviceIDBean bean) {
		Util.setBind(this, true);
	}

	@Override
	public void bindFailed(String errorMsg, int errorCode) {
		Util.setBind(this, false);
	}

	private ClassfyFm classfyFm;

	@Override
	public void onEventMainThread(Object obj) {
		super.onEventMainThread(obj);
		if (obj instanceof EventBean) {
			EventBean eventBean = (EventBean) obj;
			if (eventBean.getCode() != null) {
				Bundle bundle = new Bundle();
				switch (eventBean.getCode()) {
					// Navcat data supplies both the category id and the type, while the integral
					// case below fixes cat_type at 1. Checking idIndicatorTwo then moves to the
					// category tab.
					case "nav_category":
						HomeActivityBean.Navcat cat = (HomeActivityBean.Navcat) eventBean.getData();
						bundle.putInt("cat_id", cat.getGoods_cat_id());
						bundle.putInt("cat_type", cat.getGoods_cat_type());
						classfyFm.setArguments(bundle);
						idIndicatorTwo.setChecked(true);
						break;
					case "nav_integral":
						HomeActivityBean.IntegralCat cat1 = (HomeActivityBean.IntegralCat) eventBean.getData();
						bundle.putInt("cat_id", cat1.getCat_id());
						bundle.putInt("cat_type", 1);
						classfyFm.setArguments(bundle);
						idIndicatorTwo.setChecked(true);
						break;
				}
			}
			// This runs after the switch, whatever the switch matched. A null code makes all three
			// checks false, because the literal is the receiver of equals.
			if ("home_page".equals(((EventBean) obj).getCode())) {
				idIndicatorOne.setChecked(true);
			} else if ("cart".equals(((EventBean) obj).getCode())) {
				idIndicatorThree.setChecked(true);
			} else if ("login_success".equals(((EventBean) obj).getCode())) {
				// On login, this gathers device details, the stored token and the value from
				// Util.getRegistion_ID, and asks the presenter to bind this device. bindSuccess or
				// bindFailed then records the result.
				String device_system_version = android.os.Build.VERSION.RELEASE;
				String device_no = Util.getDeviceId(this);
				String device_name = android.os.Build.MODEL;
				String system = "Android";
				String app_version = AppVersionManager.getVersionName(this);
				mPresenter.bindDevice(Util.getToken(this), device_no, device_name, system, device_system_version,
						Util.getRegistion_ID(this), app_version);
			}
		}
	}
}
