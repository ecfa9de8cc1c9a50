/*
 * Shows the user's check-in page: avatar, points, total and consecutive days, a calendar that
 * marks signed-in dates, and a check-in button. On start it asks the presenter to fetch sign-in
 * data with the user's token. The success callback caches the result in mData, fills the views and
 * decides whether the button can be clicked. A click sends a check-in only after that data has
 * arrived, and a successful check-in updates the cached counts locally instead of fetching again.
 */
package com.rallario.lazyshop.main.mine.checkin;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.utils.CollectionUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.CheckInBean;
import com.rallario.lazyshop.bean.CheckInResultBean;
import com.rallario.lazyshop.util.GlideCircleTransform;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInFragment extends BaseFragment<CheckInContract.View, CheckInPresenter> implements CheckInContract.View {

    @BindView(R.id.avatar)
    ImageView mAvatarsView;
    @BindView(R.id.integral)
    TextView mIntegralView;
    @BindView(R.id.continues_days)
    TextView mContinuesDaysView;
    @BindView(R.id.total_days)
    TextView mTotalDaysView;
    @BindView(R.id.check_in)
    ImageView mCheckInBtn;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.current_month)
    TextView mCurrentMonth;

    /**
     * Last fetched sign-in data; null until a fetch succeeds with a result, and while null the
     * button click sends no request.
     */
    private CheckInBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_check_in;
    }

    @Override
    protected void initFragment() {
        ((TextView)getActivity().findViewById(R.id.title_bar_text)).setText("积分签到");
        // Keeps the month label in step as the user pages the calendar, writing the year first and
        // then the month.
        mCalendarView.setOnMonthChangeListener((year, month) -> {
             mCurrentMonth.setText(String.format("%d年%d月",year,month));
        });

        Map<String, String> params = new HashMap<>();
        params.put("token", Util.getToken(getContext()));
        // The result arrives later in onFetchDataSuccess or onFetchDataFailed.
        mPresenter.fetchData(params);
    }


    @Override
    public void onFetchDataSuccess(CheckInBean data, Map<String, String> mParams) {
        // Stored before the null check, so a null result also clears earlier data and blocks
        // check-in clicks.
        mData = data;
        if(data != null) {
            Glide.with(this).load(data.getAvatar())
                    .error(R.mipmap.mine_person_info_photo_default)
                    .placeholder(R.mipmap.mine_person_info_photo_default)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())}).into(mAvatarsView);
            mIntegralView.setText("我的积分：" + data.getUserscore());
            mTotalDaysView.setText("" + data.getTotaldate());
            mContinuesDaysView.setText("" + data.getContinuous());

            // If today's date is already in the sign-in list, the checked-in image is shown and
            // clicks are disabled; otherwise the user can check in.
            boolean hasCheckIn = checkToday(data);
            mCheckInBtn.setImageResource(hasCheckIn ? R.drawable.ic_checked_in_bg : R.mipmap.ic_click_to_check_in);
            mCheckInBtn.setClickable(!hasCheckIn);

            //装载日历
            mCalendarView.setSchemeDate(getSchemaList(data));
        }
    }

    @Override
    public void onFetchDataFailed(int errorCode, String errorMsg) {
        // Falls back to zero for all three counters; mData keeps whatever it held before.
        ToastUtl.showShortToast("获取签到信息失败");
        mIntegralView.setText("我的积分：0");
        mTotalDaysView.setText("0");
        mContinuesDaysView.setText("0");
    }

    @OnClick(R.id.check_in)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_in:
                // Without fetched data the user is asked to retry later and no request is sent.
                if(mData == null) {
                    ToastUtl.showShortToast("请稍候再试！");
                }else {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", Util.getToken(getContext()));
                    mPresenter.checkIn(params);
                }
                break;
            default:
               break;
        }
    }

    @Override
    public void onCheckInSuccess(CheckInResultBean result) {
        // Disables the button at once, so a second tap can't send another check-in.
        mCheckInBtn.setImageResource(R.drawable.ic_checked_in_bg);
        mCheckInBtn.setClickable(false);
        if(mData != null) {
            // Counters are bumped locally rather than read from the result: points by a fixed 5,
            // total and consecutive days by 1 each. For example, 120 points, 10 total days and 3
            // consecutive days become 125, 11 and 4.
            mData.setUserscore(mData.getUserscore() + 5);
            mIntegralView.setText("我的积分：" + mData.getUserscore());

            mData.setTotaldate(mData.getTotaldate() + 1);
            mTotalDaysView.setText("" + mData.getTotaldate());

            mData.setContinuous(mData.getContinuous() + 1);
            mContinuesDaysView.setText("" + mData.getContinuous());
        }

        // Of the result, only its message is used, and only when it is non-empty.
        if(result != null && ! TextUtils.isEmpty(result.getMsg())) {
            ToastUtl.showShortToast(result.getMsg());
        }
    }

    @Override
    public void onCheckInFailed(int errorCode, String errorMsg) {
        // Shows the error text as given; the button keeps its state so the user can try again.
        ToastUtl.showShortToast(errorMsg);
    }

    /**
     * Scans the sign-in list for an entry whose year, month and day all match the calendar's
     * current date, stopping at the first match; an empty list gives false.
     */
    private boolean checkToday(CheckInBean data) {
        boolean isChecked = false;
        if(! CollectionUtils.isEmpty(data.getSigninlist())) {
          for(CheckInBean.SignInDate signInDate: data.getSigninlist()) {
              if(signInDate.getYear() == mCalendarView.getCurYear() &&
                      signInDate.getMonth() == mCalendarView.getCurMonth() &&
                      signInDate.getDay() == mCalendarView.getCurDay()) {
                  isChecked = true;
                  break;
              }
          }
        }
        return isChecked;
    }

    /**
     * Turns each sign-in entry into a calendar Calendar with only year, month and day set, one per
     * entry in list order, for setSchemeDate to mark; an empty list gives an empty result.
     */
    private List<Calendar> getSchemaList(CheckInBean data) {
        List<Calendar> calendars = new ArrayList<>();
        if(! CollectionUtils.isEmpty(data.getSigninlist())) {
            for(CheckInBean.SignInDate signInDate: data.getSigninlist()) {
                Calendar calendar = new Calendar();
                calendar.setDay(signInDate.getDay());
                calendar.setMonth(signInDate.getMonth());
                calendar.setYear(signInDate.getYear());
                calendars.add(calendar);
            }
        }
        return calendars;
    }

}
