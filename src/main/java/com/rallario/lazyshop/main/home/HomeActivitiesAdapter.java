/*
 * Builds a three-page pager of home-screen promotions: seckill on page 0, group booking on page 1
 * and bargain on page 2. Each page is inflated from one layout with up to three product thumbnails
 * and a "more" link that opens the matching list screen. Product data comes in through the
 * constructor or setData, and seckill time data through setSecKillTimeBean, which records when it
 * arrived. initSecKillInfo places the server's current time among four sale slices, labels the
 * slice and, while a slice is open, runs one CountDownTimer that writes into text views captured
 * when page 0 was built. Destroying page 0 cancels that timer, and a finished timer asks the
 * presenter for a fresh time list.
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallario.core.utils.CollectionUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.main.home.bargain.BargainActivity;
import com.rallario.lazyshop.main.home.groupbooking.GroupBookingActivity;
import com.rallario.lazyshop.main.home.seckill.SeckillActivity;
import com.rallario.lazyshop.util.GlideRoundTransform;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeActivitiesAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Promotion data for all three pages; while it is null the pager reports zero pages.
     */
    private HomeActivityBean mData;
    /**
     * Last seckill time data received; instantiateItem feeds it to initSecKillInfo again so a
     * newly built page 0 shows the countdown.
     */
    private SeckillTimeBean mSecKillTimeBean;
    /**
     * Only used when a countdown finishes, to request a new seckill time list.
     */
    private HomePresenter mHomePresenter;
    /**
     * Matches the server's date strings, for example "2024-01-01 12:00:00"; it turns the slice end
     * and current time into milliseconds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced with a fresh position before each parse, because parse moves the index to the end
     * of the text it consumed.
     */
    private ParsePosition parsePosition  = new ParsePosition(0);
    /**
     * At most one timer is kept here; each new countdown cancels the previous one so two timers
     * never write to the same views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Value of SystemClock.elapsedRealtime() when the time data arrived, used to move the server's
     * current time forward by the time spent on the device since then.
     */
    private long mSecKillTimeReceivedAt;
    /**
     * This view and the three below belong to page 0 and are assigned in instantiateItem;
     * initSecKillInfo and the timer callbacks write to them.
     */
    private TextView homeSeckillTime;
    private TextView homeSeckillTimeHour;
    private TextView homeSeckillTimeMinute;
    private TextView homeSeckillTimeSecond;

    /**
     * The data may be null, in which case getCount returns 0 until setData supplies some.
     */
    public HomeActivitiesAdapter(Context context, HomeActivityBean data, HomePresenter homePresenter) {
        mContext = context;
        mData = data;
        mHomePresenter = homePresenter;
    }
    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager destroy
     * and rebuild every page with the new data.
     */
    public void setData(HomeActivityBean data) {
        mData = data;
        notifyDataSetChanged();
    }
    /**
     * The arrival time is stored before initSecKillInfo runs, so the first countdown treats almost
     * no time as elapsed.
     */
    public void setSecKillTimeBean(SeckillTimeBean secKillTimeBean) {
        mSecKillTimeBean = secKillTimeBean;
        mSecKillTimeReceivedAt = SystemClock.elapsedRealtime();
        initSecKillInfo(secKillTimeBean);
    }
    /**
     * Positions other than 0, 1 and 2 get a null title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = mContext.getResources().getString(R.string.lazyshop_seckill);
                break;
            case 1:
                title = mContext.getResources().getString(R.string.lazyshop_groupbooking);
                break;
            case 2:
                title = mContext.getResources().getString(R.string.lazyshop_bargain);
                break;
        }
        return title;
    }

    /**
     * Reporting every page as gone forces a full rebuild on each data change instead of keeping
     * pages built from older data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated without attaching; the page is added to the container further
        // down.
        View item = LayoutInflater.from(mContext).inflate(R.layout.fm_home_feed_activity_item, container, false);

        ((TextView)item.findViewById(R.id.activity_title)).setText(getPageTitle(position));
        // INVISIBLE rather than GONE keeps the countdown row's space on the other pages, so the
        // three pages keep the same layout.
        item.findViewById(R.id.linear_home_seckill).setVisibility(position==0?View.VISIBLE:View.INVISIBLE);
        int[] imgViewIds = new int[]{R.id.img_1,R.id.img_2,R.id.img_3};
        // Stays null when mData is null, which makes the "more" link do nothing.
        Class pageClass=null;
        String subTitle = null;
        if (mData!=null){
            switch (position) {
                case 0:
                    pageClass = SeckillActivity.class;
                    // Storing page 0's views in fields lets initSecKillInfo and the timer update
                    // them after this method returns.
                    homeSeckillTime = item.findViewById(R.id.home_seckill_time);
                    homeSeckillTimeHour = item.findViewById(R.id.home_seckill_time_hour);
                    homeSeckillTimeMinute = item.findViewById(R.id.home_seckill_time_minute);
                    homeSeckillTimeSecond = item.findViewById(R.id.home_seckill_time_second);
                    subTitle = mData.getFlash_slogan();
                    instantiateFlash(mData.getFlash(),item,imgViewIds);
                    break;
                case 1:
                    pageClass = GroupBookingActivity.class;
                    subTitle = mData.getGroup_slogan();
                    instantiateGroup(mData.getGroup(),item,imgViewIds);
                    break;
                case 2:
                    pageClass = BargainActivity.class;
                    subTitle = mData.getBargain_slogan();
                    instantiateBargain(mData.getBargain(),item,imgViewIds);
                    break;
            }
        }

        TextView activitySubTitle = item.findViewById(R.id.activity_subtitle);
        // A missing slogan removes the subtitle view from the layout entirely.
        if(subTitle==null){
            activitySubTitle.setVisibility(View.GONE);
        }else {
            activitySubTitle.setText(subTitle);
        }
        // Copied into a final local so the anonymous listener below can capture it.
        Class finalPageClass = pageClass;
        item.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPageClass == null) return;
                Intent intent = new Intent(v.getContext(), finalPageClass);
                v.getContext().startActivity(intent);
            }
        });
        // The view is added to the container and also returned as the page key, which
        // isViewFromObject relies on.
        container.addView(item);
        // Runs for every page built, using the last time data received; with no time data yet it
        // throws on the null bean and the catch swallows it.
        initSecKillInfo(mSecKillTimeBean);
        return item;
    }

    @Override
    public int getCount() {
        // Always exactly three pages once data exists, whatever the list sizes; empty lists give
        // pages with no thumbnails.
        return mData==null?0:3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Only page 0 owns the countdown views, so only its removal stops the timer.
        if (position==0){
            if (countDownTimer!=null){
                countDownTimer.cancel();
            }
            // With this view null, later calls to initSecKillInfo for slices 0 to 3 throw at its
            // first setText before starting a timer, and the exception is caught, so no countdown
            // runs until page 0 is built again.
            homeSeckillTime = null;
        }
    }

    /**
     * Needs at least four time slices; fewer throw an index exception, which the catch swallows
     * and leaves the views as they were. The comparisons are plain string comparisons, which
     * follow time order only because every value has the same fixed-width "yyyy-MM-dd HH:mm:ss"
     * form. Open slices are tested first, then after the last slice, before the first slice, and
     * the three gaps.
     */
    private void initSecKillInfo(SeckillTimeBean secKillItem) {
        try {
            String current_at = secKillItem.getCurrent_at();
            // 0-3: inside a slice; 4: after the last slice; 5: before the first; 6-8: between slices
            int index = -1;
            // A slice runs from its start inclusive to its end exclusive, so a current_at equal to
            // a start or end still matches a branch.
            if (current_at.compareTo(secKillItem.getTime_slice().get(0).getSell_start_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(0).getSell_end_at())<0){
                index = 0;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(1).getSell_start_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(1).getSell_end_at())<0){
                index = 1;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(2).getSell_start_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(2).getSell_end_at())<0){
                index = 2;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(3).getSell_start_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(3).getSell_end_at())<0){
                index = 3;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(3).getSell_end_at())>=0){
                index = 4;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(0).getSell_start_at())<0){
                index = 5;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(0).getSell_end_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(1).getSell_start_at())<0){
                index = 6;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(1).getSell_end_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(2).getSell_start_at())<0){
                index = 7;
            }else if (current_at.compareTo(secKillItem.getTime_slice().get(2).getSell_end_at())>=0&&
                    current_at.compareTo(secKillItem.getTime_slice().get(3).getSell_start_at())<0){
                index = 8;
            }
            // Stays -1 only if no branch matched, for example when slices overlap or are out of
            // order; the views are then left unchanged.
            if(index==-1)return;
            switch (index){
                case 0:
                    // The label is the hour part of the slice's time plus a suffix, so a time of
                    // "10:00" gives "10" followed by the suffix.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(0).getTime().split(":")[0]+"点场");
                    String sell_end_at = secKillItem.getTime_slice().get(0).getSell_end_at();
                    String current_at1 = secKillItem.getCurrent_at();
                    // A fresh position is needed here; reusing the one left by the earlier parse
                    // would start reading at the end of the first string and fail.
                    parsePosition = new ParsePosition(0);
                    // parse returns null on text that does not match, and the getTime call below
                    // then throws into the catch.
                    Date dt1 = simpleDateFormat.parse(sell_end_at, parsePosition);
                    parsePosition = new ParsePosition(0);
                    Date dt2 = simpleDateFormat.parse(current_at1, parsePosition);
                    // Both values come from the server strings, with the current time advanced
                    // by the time elapsed since they were received, so the countdown follows
                    // server time.
                    Long endTime = dt1.getTime();
                    // Example: end 12:00:00, server current 11:58:30, received 10 s ago gives
                    // 90000 - 10000 = 80000 ms left.
                    Long beginTime = dt2.getTime() + SystemClock.elapsedRealtime() - mSecKillTimeReceivedAt;
                    // Cancelling before creating keeps only one timer running over the shared
                    // views.
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(endTime-beginTime,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // 80000 ms gives 0 hours, 1 minute and 20 seconds, shown as "00", "01"
                            // and "20"; values under 10 get a leading zero, and hours above 99
                            // show every digit.
                            long hours = millisUntilFinished/1000/60/60;
                            long minutes = (millisUntilFinished-hours*60*60*1000)/1000/60;
                            long seconds = (millisUntilFinished-hours*60*60*1000-minutes*60*1000)/1000;
                            homeSeckillTimeHour.setText(hours>9?""+hours:"0"+hours);
                            homeSeckillTimeMinute.setText(minutes>9?""+minutes:"0"+minutes);
                            homeSeckillTimeSecond.setText(seconds>9?""+seconds:"0"+seconds);
                        }

                        @Override
                        public void onFinish() {
                            homeSeckillTimeHour.setText("00");
                            homeSeckillTimeMinute.setText("00");
                            homeSeckillTimeSecond.setText("00");
                            mHomePresenter.getSeckillTimeList();
                        }
                    }.start();

                    break;
                case 1:
                    // Same steps as slice 0, but counting down to the end of slice 1.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(1).getTime().split(":")[0]+"点场");
                    String sell_end_at1 = secKillItem.getTime_slice().get(1).getSell_end_at();
                    String current_at2 = secKillItem.getCurrent_at();
                    parsePosition = new ParsePosition(0);
                    Date dt3 = simpleDateFormat.parse(sell_end_at1, parsePosition);
                    parsePosition = new ParsePosition(0);
                    Date dt4 = simpleDateFormat.parse(current_at2, parsePosition);
                    Long endTime1 = dt3.getTime();
                    Long beginTime1 = dt4.getTime() + SystemClock.elapsedRealtime() - mSecKillTimeReceivedAt;
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(endTime1-beginTime1,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long hours = millisUntilFinished/1000/60/60;
                            long minutes = (millisUntilFinished-hours*60*60*1000)/1000/60;
                            long seconds = (millisUntilFinished-hours*60*60*1000-minutes*60*1000)/1000;
                            homeSeckillTimeHour.setText(hours>9?""+hours:"0"+hours);
                            homeSeckillTimeMinute.setText(minutes>9?""+minutes:"0"+minutes);
                            homeSeckillTimeSecond.setText(seconds>9?""+seconds:"0"+seconds);
                        }

                        @Override
                        public void onFinish() {
                            homeSeckillTimeHour.setText("00");
                            homeSeckillTimeMinute.setText("00");
                            homeSeckillTimeSecond.setText("00");
                            mHomePresenter.getSeckillTimeList();
                        }
                    }.start();
                    break;
                case 2:
                    // Same steps as slice 0, counting down to the end of slice 2.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(2).getTime().split(":")[0]+"点场");
                    String sell_end_at2 = secKillItem.getTime_slice().get(2).getSell_end_at();
                    String current_at3 = secKillItem.getCurrent_at();
                    parsePosition = new ParsePosition(0);
                    Date dt5 = simpleDateFormat.parse(sell_end_at2, parsePosition);
                    parsePosition = new ParsePosition(0);
                    Date dt6 = simpleDateFormat.parse(current_at3, parsePosition);
                    Long endTime2 = dt5.getTime();
                    Long beginTime2 = dt6.getTime() + SystemClock.elapsedRealtime() - mSecKillTimeReceivedAt;
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(endTime2-beginTime2,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long hours = millisUntilFinished/1000/60/60;
                            long minutes = (millisUntilFinished-hours*60*60*1000)/1000/60;
                            long seconds = (millisUntilFinished-hours*60*60*1000-minutes*60*1000)/1000;
                            homeSeckillTimeHour.setText(hours>9?""+hours:"0"+hours);
                            homeSeckillTimeMinute.setText(minutes>9?""+minutes:"0"+minutes);
                            homeSeckillTimeSecond.setText(seconds>9?""+seconds:"0"+seconds);
                        }

                        @Override
                        public void onFinish() {
                            homeSeckillTimeHour.setText("00");
                            homeSeckillTimeMinute.setText("00");
                            homeSeckillTimeSecond.setText("00");
                            mHomePresenter.getSeckillTimeList();
                        }
                    }.start();
                    break;
                case 3:
                    // Same steps as slice 0, counting down to the end of slice 3, the last one
                    // tested.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(3).getTime().split(":")[0]+"点场");
                    String sell_end_at3 = secKillItem.getTime_slice().get(3).getSell_end_at();
                    String current_at4 = secKillItem.getCurrent_at();
                    parsePosition = new ParsePosition(0);
                    Date dt7 = simpleDateFormat.parse(sell_end_at3, parsePosition);
                    parsePosition = new ParsePosition(0);
                    Date dt8 = simpleDateFormat.parse(current_at4, parsePosition);
                    Long endTime3 = dt7.getTime();
                    Long beginTime3 = dt8.getTime() + SystemClock.elapsedRealtime() - mSecKillTimeReceivedAt;
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(endTime3-beginTime3,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long hours = millisUntilFinished/1000/60/60;
                            long minutes = (millisUntilFinished-hours*60*60*1000)/1000/60;
                            long seconds = (millisUntilFinished-hours*60*60*1000-minutes*60*1000)/1000;
                            homeSeckillTimeHour.setText(hours>9?""+hours:"0"+hours);
                            homeSeckillTimeMinute.setText(minutes>9?""+minutes:"0"+minutes);
                            homeSeckillTimeSecond.setText(seconds>9?""+seconds:"0"+seconds);
                        }

                        @Override
                        public void onFinish() {
                            homeSeckillTimeHour.setText("00");
                            homeSeckillTimeMinute.setText("00");
                            homeSeckillTimeSecond.setText("00");
                            mHomePresenter.getSeckillTimeList();
                        }
                    }.start();
                    break;
                case 4:
                    // Past the last slice: the label stays on slice 3 and the clock reads zero,
                    // with no new timer started.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(3).getTime().split(":")[0]+"点场");
                    homeSeckillTimeHour.setText("00");
                    homeSeckillTimeMinute.setText("00");
                    homeSeckillTimeSecond.setText("00");
                    break;
                case 5:
                    // Before the first slice: the label shows slice 0 and the clock reads zero.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(0).getTime().split(":")[0]+"点场");
                    homeSeckillTimeHour.setText("00");
                    homeSeckillTimeMinute.setText("00");
                    homeSeckillTimeSecond.setText("00");
                    break;
                case 6:
                    // In the gap after slice 0 the label shows the next slice, 1; the two cases
                    // below do the same for slices 2 and 3.
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(1).getTime().split(":")[0]+"点场");
                    homeSeckillTimeHour.setText("00");
                    homeSeckillTimeMinute.setText("00");
                    homeSeckillTimeSecond.setText("00");
                    break;
                case 7:
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(2).getTime().split(":")[0]+"点场");
                    homeSeckillTimeHour.setText("00");
                    homeSeckillTimeMinute.setText("00");
                    homeSeckillTimeSecond.setText("00");
                    break;
                case 8:
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(3).getTime().split(":")[0]+"点场");
                    homeSeckillTimeHour.setText("00");
                    homeSeckillTimeMinute.setText("00");
                    homeSeckillTimeSecond.setText("00");
                    break;
                default:
                    homeSeckillTime.setText(secKillItem.getTime_slice().get(0).getTime().split(":")[0]+"点场");
                    homeSeckillTimeHour.setText("00");
                    homeSeckillTimeMinute.setText("00");
                    homeSeckillTimeSecond.setText("00");
                    break;
            }

        }catch (Exception e){
            // Any failure above, such as a null bean, a short slice list, an unparsable date or a
            // missing view, is only printed, so the screen keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * Fills at most three thumbnails, one for each image id, and only for indexes the list covers;
     * image views past the list or with null entries keep the visibility set by the layout.
     */
    private  void instantiateFlash(final ArrayList<HomeActivityBean.Flash> flashes, View item, int[] imgViewIds) {
        for (int i = 0; i < imgViewIds.length; i++) {
            if (CollectionUtils.getSize(flashes)>i){
                final HomeActivityBean.Flash flash = flashes.get(i);
                if (flash==null)continue;
                ImageView imageView  = item.findViewById(imgViewIds[i]);
                imageView.setVisibility(View.VISIBLE);
                // Glide loads the thumbnail with rounded corners and shows the same fallback image
                // while loading and on error.
                Glide.with(mContext)
                        .load(flash.getThumb())
                        .transform(new GlideRoundTransform(mContext))
                        .error(R.mipmap.cat_error)
                        .placeholder(R.mipmap.cat_error)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // goods_id must be a decimal integer string, because parseInt throws
                        // NumberFormatException on anything else when the image is tapped.
                        bundle.putInt("goods_id", Integer.parseInt(flash.getGoods_id()));
                        // The activity type and its id tell the details screen which promotion the
                        // product was opened from; everything goes inside one bundle under the
                        // "bundle" extra.
                        bundle.putString("activity", "flash");
                        bundle.putString("activity_flash_id", flash.getActivity_flash_id());
                        Intent intent = new Intent(v.getContext(), GoodsDetailsActivity.class);
                        v.getContext().startActivity(intent.putExtra("bundle", bundle));
                    }
                });
            }
        }
    }
    /**
     * Same layout and loading as the seckill thumbnails, but for group-booking items, whose ids go
     * under the "group" keys.
     */
    private  void instantiateGroup(final ArrayList<HomeActivityBean.Group> groups, View item, int[] imgViewIds) {
        for (int i = 0; i < imgViewIds.length; i++) {
            if (CollectionUtils.getSize(groups)>i){
                final HomeActivityBean.Group group = groups.get(i);
                if (group==null)continue;
                ImageView imageView  = item.findViewById(imgViewIds[i]);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(group.getThumb())
                        .transform(new GlideRoundTransform(mContext))
                        .error(R.mipmap.cat_error)
                        .placeholder(R.mipmap.cat_error)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The same integer goods_id rule applies here; a non-numeric value throws
                        // when the image is tapped.
                        bundle.putInt("goods_id", Integer.parseInt(group.getGoods_id()));
                        bundle.putString("activity", "group");
                        bundle.putString("activity_group_id", group.getActivity_group_id());
                        Intent intent = new Intent(v.getContext(), GoodsDetailsActivity.class);
                        v.getContext().startActivity(intent.putExtra("bundle", bundle));
                    }
                });
            }
        }
    }
    /**
     * Same again for bargain items, marking the tap with the "bargain" type and its bargain id.
     */
    private  void instantiateBargain(final ArrayList<HomeActivityBean.Bargain> bargains, View item, int[] imgViewIds) {
        for (int i = 0; i < imgViewIds.length; i++) {
            if (CollectionUtils.getSize(bargains)>i){
                final HomeActivityBean.Bargain bargain = bargains.get(i);
                if (bargain==null)continue;
                ImageView imageView  = item.findViewById(imgViewIds[i]);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(bargain.getThumb())
                        .transform(new GlideRoundTransform(mContext))
                        .error(R.mipmap.cat_error)
                        .placeholder(R.mipmap.cat_error)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // As on the other pages, goods_id has to parse as an int or the tap
                        // throws.
                        bundle.putInt("goods_id", Integer.parseInt(bargain.getGoods_id()));
                        bundle.putString("activity", "bargain");
                        bundle.putString("activity_bargain_id", bargain.getActivity_bargain_id());
                        Intent intent = new Intent(v.getContext(), GoodsDetailsActivity.class);
                        v.getContext().startActivity(intent.putExtra("bundle", bundle));
                    }
                });
            }
        }
    }
}
