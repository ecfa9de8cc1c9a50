/*
 * Shows a flash-sale screen with four time slots as radio buttons and a list of the goods in the
 * selected slot. initActivity sets up the list adapter and asks the presenter for the slot times.
 * onLoadTimeSuccess then sorts the server's current time into one of nine states held in cur,
 * labels the four buttons, starts a one-second countdown for a running slot and requests that
 * slot's goods, and onLoadSuccess puts a loaded goods list into the adapter. Button clicks reuse
 * cur and bean to request a slot's goods as not started, running or ended, and tapping a row opens
 * the goods details screen. A countdown's onFinish requests the slot times again, and onDestroy
 * cancels whichever timers exist.
 */
package com.rallario.lazyshop.main.home.seckill;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

import de.greenrobot.event.EventBus;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the View for SeckillPresenter: the inherited mPresenter is asked for data, and results
 * come back through onLoadTimeSuccess and onLoadSuccess.
 */
public class SeckillActivity extends BaseActivity<SeckillContract.View, SeckillPresenter> implements SeckillContract.View {
    @BindView(R.id.iv_groupbooking_back)
    ImageView ivGroupbookingBack;
    /**
     * The four slot buttons follow entries 0 to 3 of getTime_slice(); each label is that slice's
     * getTime() plus a status line, or a countdown while the slot is running.
     */
    @BindView(R.id.rb_time1)
    RadioButton rbTime1;
    @BindView(R.id.rb_time2)
    RadioButton rbTime2;
    @BindView(R.id.rb_time3)
    RadioButton rbTime3;
    @BindView(R.id.rb_time4)
    RadioButton rbTime4;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.lv_seckill_list)
    ListView lvSeckillList;
    /**
     * Latest slot data: an empty bean from initActivity until onLoadTimeSuccess replaces it, and
     * the click handler reads its slices.
     */
    private SeckillTimeBean bean;
    /**
     * Server-reported current time as a string; both the classification and the countdown length
     * use it rather than the device clock.
     */
    private String current;
    //当前时间
    private String currenttime;
    //当前时段状态 0-3：对应场次进行中，4：今日已结束，5：未开始，6-8：两场之间
    private int cur = -1;
    /**
     * Each onLoadTimeSuccess starts at most one of these, the one for the slot in progress;
     * onDestroy cancels any that were created.
     */
    private CountDownTimer timer1, timer2, timer3, timer4;
    /**
     * The pattern has to match the layout of current_at and sell_end_at, because the countdown
     * length comes from parsing both with it.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * parse(String, ParsePosition) moves this index to the end of the text it read, so a second
     * parse with the same object would start past its input; a fresh ParsePosition is therefore
     * put in before each parse.
     */
    ParsePosition parsePosition = new ParsePosition(0);
    private SeckillAdapter adapter;
    /**
     * 0:未开始
     *
     * 1:进行中
     *
     * 2:已结束
     */
    private static final int UNSTART=0;
    private static final int STARTING=1;
    private static final int FINISHED=2;
    private int seckilltype=-1;
    /**
     * Goods from the last onLoadSuccess; a row click looks up its item here by position, so this
     * list has to be in the order the adapter shows.
     */
    private ArrayList<ActivityBean> activityBeanArrayList;

    /**
     * Replaces the adapter's contents instead of appending, and sets type before
     * notifyDataSetChanged so the redraw already uses the new status.
     */
    @Override
    public void onLoadSuccess(ArrayList<ActivityBean> mAllActivityBean,int type) {
        activityBeanArrayList=mAllActivityBean;
        adapter.clearData();
        adapter.addListData(mAllActivityBean);
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ay_seckill;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // An empty bean is in place before the first load so the click handler has an object to
        // read; onLoadTimeSuccess replaces it with the loaded one.
        bean = new SeckillTimeBean();
        adapter = new SeckillAdapter(this);
        lvSeckillList.setAdapter(adapter);
        //加载秒杀时间
        mPresenter.getSeckillTimeList();
        lvSeckillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // goods_id is parsed as an int, so a non-numeric id throws here and the details
                // screen does not open.
                bundle.putInt("goods_id",Integer.parseInt(activityBeanArrayList.get(position).getGoods_id()));
                bundle.putString("activity","flash");
                // Any exception while reading the flash id is swallowed, so the details screen
                // still opens, just without activity_flash_id in the bundle.
                try {
                    bundle.putString("activity_flash_id",activityBeanArrayList.get(position).getActivity_flash_id());
                }catch (Exception e){

                }
                loadActivity(GoodsDetailsActivity.class,bundle);
            }
        });
    }
    /**
     * Every case of the switch below reads entries 0 to 3 of getTime_slice(), so any matched state
     * needs at least four slices.
     */
    @Override
    public void onLoadTimeSuccess(SeckillTimeBean seckillTimebean) {
        // Posted before any classification, so subscribers receive the bean even when the current
        // time matches none of the states.
        EventBus.getDefault().post(new EventBean("home_secktime", seckillTimebean));//发送到首页
        bean = seckillTimebean;
        // compareTo on these strings orders them by time only while all use the same zero-padded
        // yyyy-MM-dd HH:mm:ss layout. A slot runs from its start inclusive to its end exclusive, so
        // a current time equal to a start or end still matches a branch. If no branch matches, cur
        // keeps its previous value, which is -1 on the first load, and the switch does nothing.
        current = seckillTimebean.getCurrent_at();
        //区分上中下各个情况
        if (current.compareTo(seckillTimebean.getTime_slice().get(0).getSell_start_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(0).getSell_end_at()) < 0) {
            //第一场，秒杀进行中
            cur = 0;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(1).getSell_start_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(1).getSell_end_at()) < 0) {
            //第二场，秒杀进行中
            cur = 1;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(2).getSell_start_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(2).getSell_end_at()) < 0) {
            //第三场，秒杀进行中
            cur = 2;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(3).getSell_start_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(3).getSell_end_at()) < 0) {
            //第四场，秒杀进行中
            cur = 3;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(3).getSell_end_at()) >= 0) {
            //今日秒杀已经结束
            cur = 4;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(0).getSell_start_at()) < 0) {
            //第一场之前，秒杀未开始
            cur = 5;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(0).getSell_end_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(1).getSell_start_at()) < 0) {
            //第一场 已经结束 第二场未开始
            cur = 6;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(1).getSell_end_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(2).getSell_start_at()) < 0) {
            //第二场 已经结束 第三场未开始
            cur = 7;
        } else if (current.compareTo(seckillTimebean.getTime_slice().get(2).getSell_end_at()) >= 0 && current.compareTo(seckillTimebean.getTime_slice().get(3).getSell_start_at()) < 0) {
            //第三场 已经结束 第四场未开始
            cur = 8;
        }
        Log.i("info", "cur===" + cur);
        //解析位置可能已被上次调用移动，先重置
        parsePosition = new ParsePosition(0);
        //加载 四个时间端的 秒杀数据
        switch (cur) {
            // Cases 0 to 3 each count down from current_at to the running slot's sell_end_at, mark
            // earlier slots ended and later ones coming soon, check the running slot's button and
            // request its goods as STARTING.
            case 0:
                //第一场进行中
                String twoEndTimes1 = seckillTimebean.getTime_slice().get(0).getSell_end_at();
                String twocurrentTime1 = seckillTimebean.getCurrent_at();
                Date twoendDateTime1 = simpleDateFormat.parse(twoEndTimes1, parsePosition);
                parsePosition = new ParsePosition(0);
                Date twobeginDateTime1 = simpleDateFormat.parse(twocurrentTime1, parsePosition);
                Long twoendTime1 = twoendDateTime1.getTime();
                Long currentTime1 = twobeginDateTime1.getTime();
                // The length is end minus the server's current time; for example, an end of
                // 12:00:00 and a current time of 11:30:00 on the same day give 1,800,000 ms,
                // ticking once per second.
                timer1 = new CountDownTimer(twoendTime1 - currentTime1, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished 这是剩余时间
                        long hour = millisUntilFinished / 1000 / 60 / 60 ;
                        // Worked example: with 3,725,000 ms left, hour is 1, minute is (3,725,000
                        // - 3,600,000) / 60,000 = 2, and second is (125,000 - 120,000) / 1,000 =
                        // 5.
                        long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / 1000 / 60;
                        long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        // A part under 10 gets a leading zero, so the example reads 01:02:05; 100
                        // or more hours print in full.
                        rbTime1.setText("距离结束\n" + (hour > 9 ? (hour + "") : ("0" + hour)) + ":"
                                + (minute > 9 ? (minute + "") : ("0" + minute)) + ":"
                                + (second > 9 ? (second + "") : ("0" + second)));
                    }

                    public void onFinish() {
                        //第一场结束
                        rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                        // Reloads the slot times, so that after this slot ends the next response
                        // can move the buttons and list to the following state.
                        mPresenter.getSeckillTimeList();

                    }
                };
                timer1.start();
                // In this case only the slots after the running one need labels; the running one's
                // label comes from the timer.
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n即将开始");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n即将开始");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                // Only the running slot's button is checked, so the goods list below belongs to
                // it.
                rbTime1.setChecked(true);
                rbTime2.setChecked(false);
                rbTime3.setChecked(false);
                rbTime4.setChecked(false);
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(0).getTime(), 1, STARTING);
                break;
            // Same steps as case 0 for the second slot; slot 0 now reads ended, and slots 2 and 3
            // read coming soon.
            case 1:
                String twoEndTimes2 = seckillTimebean.getTime_slice().get(1).getSell_end_at();
                String twocurrentTime2 = seckillTimebean.getCurrent_at();
                Date twoendDateTime2 = simpleDateFormat.parse(twoEndTimes2, parsePosition);
                parsePosition = new ParsePosition(0);
                Date twobeginDateTime2 = simpleDateFormat.parse(twocurrentTime2, parsePosition);
                Long twoendTime2 = twoendDateTime2.getTime();
                Long currentTime2 = twobeginDateTime2.getTime();
                timer2 = new CountDownTimer(twoendTime2 - currentTime2, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished 这是剩余时间
                        long hour = millisUntilFinished / 1000 / 60 / 60;
                        long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / 1000 / 60;
                        long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        rbTime2.setText("距离结束\n" + (hour > 9 ? (hour + "") : ("0" + hour)) + ":"
                                + (minute > 9 ? (minute + "") : ("0" + minute)) + ":"
                                + (second > 9 ? (second + "") : ("0" + second)));
                    }

                    public void onFinish() {
                        //第二场结束
                        rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n已结束");
                        //加载下一组时间
                        mPresenter.getSeckillTimeList();
                    }
                };
                timer2.start();
                // The first slot is marked ended here because its sell_end_at has already passed
                // when cur is 1.
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n即将开始");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                rbTime2.setChecked(true);
                rbTime1.setChecked(false);
                rbTime3.setChecked(false);
                rbTime4.setChecked(false);
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(1).getTime(), 1, STARTING);
                break;
            // Same steps for the third slot, with the first two slots marked ended.
            case 2:
                String twoEndTimes3 = seckillTimebean.getTime_slice().get(2).getSell_end_at();
                String twocurrentTime3 = seckillTimebean.getCurrent_at();
                Date twoendDateTime3 = simpleDateFormat.parse(twoEndTimes3, parsePosition);
                parsePosition = new ParsePosition(0);
                Date twobeginDateTime3 = simpleDateFormat.parse(twocurrentTime3, parsePosition);
                Long twoendTime3 = twoendDateTime3.getTime();
                Long currentTime3 = twobeginDateTime3.getTime();
                timer3 = new CountDownTimer(twoendTime3 - currentTime3, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished 这是剩余时间
                        long hour = millisUntilFinished / 1000 / 60 / 60;
                        long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / 1000 / 60;
                        long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        rbTime3.setText("距离结束\n" + (hour > 9 ? (hour + "") : ("0" + hour)) + ":"
                                + (minute > 9 ? (minute + "") : ("0" + minute)) + ":"
                                + (second > 9 ? (second + "") : ("0" + second)));
                    }

                    public void onFinish() {
                        //第三场结束
                        rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n已结束");
                        //加载下一组时间
                        mPresenter.getSeckillTimeList();
                    }
                };
                timer3.start();
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n已结束");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                rbTime3.setChecked(true);
                rbTime1.setChecked(false);
                rbTime2.setChecked(false);
                rbTime4.setChecked(false);
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(2).getTime(), 1, STARTING);
                break;
            // Same steps for the fourth slot; with no later slot, the other three are all marked
            // ended.
            case 3:
                String twoEndTimes4 = seckillTimebean.getTime_slice().get(3).getSell_end_at();
                String twocurrentTime4  = seckillTimebean.getCurrent_at();
                Date twoendDateTime4 = simpleDateFormat.parse(twoEndTimes4, parsePosition);
                parsePosition = new ParsePosition(0);
                Date twobeginDateTime4 = simpleDateFormat.parse(twocurrentTime4, parsePosition);
                Long twoendTime4 = twoendDateTime4.getTime();
                Long currentTime4 = twobeginDateTime4.getTime();
                timer4 = new CountDownTimer(twoendTime4 - currentTime4, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished 这是剩余时间
                        long hour = millisUntilFinished / 1000 / 60 / 60;
                        long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / 1000 / 60;
                        long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        rbTime4.setText("距离结束\n" + (hour > 9 ? (hour + "") : ("0" + hour)) + ":"
                                + (minute > 9 ? (minute + "") : ("0" + minute)) + ":"
                                + (second > 9 ? (second + "") : ("0" + second)));
                    }

                    public void onFinish() {
                        //第四场
                        rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n已结束");
                        //加载下一组时间
                        mPresenter.getSeckillTimeList();
                    }
                };
                timer4.start();
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n已结束");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n已结束");
                // This placeholder text stays until the timer's first onTick writes the remaining
                // time over it.
                rbTime4.setText("距离结束\n");
                rbTime4.setChecked(true);
                rbTime1.setChecked(false);
                rbTime2.setChecked(false);
                rbTime3.setChecked(false);

                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(3).getTime(), 1, STARTING);
                break;
            // After the last slot has ended, all four read ended, the first button is checked and
            // the first slot's goods are requested as FINISHED.
            case 4:
                //今日已经结束
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n已结束");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n已结束");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n已结束");
                rbTime1.setChecked(true);
                rbTime4.setChecked(false);
                rbTime2.setChecked(false);
                rbTime3.setChecked(false);
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(0).getTime(), 1, FINISHED);
                break;
            case 5:
                //第一场之前
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n即将开始");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n即将开始");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n即将开始");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(0).getTime(), 1, UNSTART);
                rbTime1.setChecked(true);
                rbTime4.setChecked(false);
                rbTime2.setChecked(false);
                rbTime3.setChecked(false);
                break;
            // Cases 6 to 8 fall between slots: slots up to the one just ended read ended, the next
            // slot's button is checked and its goods are requested as UNSTART; no timer starts, so
            // these labels stay until another load.
            case 6:
                //第一场已经结束 第二场即将开始
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n即将开始");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n即将开始");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(1).getTime(), 1, UNSTART);
                rbTime1.setChecked(false);
                rbTime2.setChecked(true);
                rbTime3.setChecked(false);
                rbTime4.setChecked(false);
                break;

            case 7:
                //第二场结束 第三场即将开始
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n已结束");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n即将开始");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(2).getTime(), 1, UNSTART);
                rbTime1.setChecked(false);
                rbTime2.setChecked(false);
                rbTime3.setChecked(true);
                rbTime4.setChecked(false);
                break;
            case 8:
                //第三场结束 第四场即将开始
                rbTime1.setText(seckillTimebean.getTime_slice().get(0).getTime() + "\n已结束");
                rbTime2.setText(seckillTimebean.getTime_slice().get(1).getTime() + "\n已结束");
                rbTime3.setText(seckillTimebean.getTime_slice().get(2).getTime() + "\n已结束");
                rbTime4.setText(seckillTimebean.getTime_slice().get(3).getTime() + "\n即将开始");
                //加载秒杀详情
                mPresenter.getSeckillList(seckillTimebean.getTime_slice().get(3).getTime(), 1, UNSTART);
                rbTime1.setChecked(false);
                rbTime2.setChecked(false);
                rbTime3.setChecked(false);
                rbTime4.setChecked(true);
                break;
        }
    }

    /**
     * Cancelling stops pending ticks and finishes, so no timer writes to a button or asks for the
     * slot times after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer1 != null) {//若有时间在走动，则关闭
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
        if (timer4 != null) {
            timer4.cancel();
        }
    }

    /**
     * Each slot button requests its own slice's goods with a status taken from cur, and a size
     * check on getTime_slice() comes before every lookup.
     */
    @OnClick({R.id.iv_groupbooking_back, R.id.rb_time1, R.id.rb_time2, R.id.rb_time3, R.id.rb_time4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_groupbooking_back:
                finish();//返回
                break;
            case R.id.rb_time1:
                // For the first slot, cur 0 means running and 5 means not started; every other
                // value, including the initial -1, is sent as FINISHED.
                switch (cur) {
                    case 0:
                        //第一场进行中，显示内容
                        if (bean.getTime_slice().size() > 0) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(0).getTime(), 1, STARTING);
                        }
                        break;
                    case 5:
                        //第一场即将开始 未开始状态
                        if (bean.getTime_slice().size() > 0) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(0).getTime(), 1, UNSTART);
                        }
                        break;
                    default:
                        //已结束
                        if (bean.getTime_slice().size() > 0) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(0).getTime(), 1, FINISHED);
                        }
                        break;
                }
                break;
            case R.id.rb_time2:
                // Second slot: not started while cur is 0, 5 or 6, running at 1, and FINISHED for
                // 2, 3, 4, 7, 8 or -1.
                switch (cur) {
                    case 0:
                    case 5:
                    case 6:
                        if (bean.getTime_slice().size() > 1) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(1).getTime(), 1, UNSTART);
                        }
                        break;
                    case 1:
                        //第二场进行中，显示内容
                        if (bean.getTime_slice().size() > 1) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(1).getTime(), 1, STARTING);
                        }
                        break;
                    default:
                        //已结束
                        if (bean.getTime_slice().size() > 1) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(1).getTime(), 1, FINISHED);
                        }
                        break;
                }
                break;
            case R.id.rb_time3:
                // Third slot: not started for cur 0, 1, 5, 6 or 7, running at 2, and FINISHED for
                // 3, 4, 8 or -1.
                switch (cur) {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                        if (bean.getTime_slice().size() > 2) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(2).getTime(), 1, UNSTART);
                        }
                        break;
                    case 2:
                        //第三场进行中，显示内容
                        if (bean.getTime_slice().size() > 2) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(2).getTime(), 1, STARTING);
                        }
                        break;
                    default:
                        //已结束
                        if (bean.getTime_slice().size() > 2) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(2).getTime(), 1, FINISHED);
                        }
                        break;
                }
                break;
            case R.id.rb_time4:
                // Fourth slot: not started for every state except 3, which means running, and 4 or
                // -1, which fall through to FINISHED.
                switch (cur) {
                    case 0:
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        if (bean.getTime_slice().size() > 3) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(3).getTime(), 1, UNSTART);
                        }
                        break;
                    case 3:
                        //第四场进行中，显示内容
                        if (bean.getTime_slice().size() > 3) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(3).getTime(), 1, STARTING);
                        }
                        break;
                    default:
                        //已结束
                        if (bean.getTime_slice().size() > 3) {
                            //加载秒杀详情
                            mPresenter.getSeckillList(bean.getTime_slice().get(3).getTime(), 1, FINISHED);
                        }
                        break;
                }
                break;
        }
    }
}
