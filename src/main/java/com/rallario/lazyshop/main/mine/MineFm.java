/*
 * Shows the signed-in user's account page (order-status badges, coupon, group and bargain counts,
 * avatar, nickname, score and membership level) and routes taps to the related screens. Data comes
 * from MinePresenter: getMineInfo ends in getMineInfoSuccess or getMineInfoFailed, and
 * getGrowthDetail ends in onGrowthDetail. The two requests are sent together, with the stored
 * token, on first load, when the page is shown again, on return from an activity result, on retry
 * and on most event-bus codes. Three containers (data, network error, no network) are switched so
 * that one shows at a time. clearMessage resets the page to its signed-out look, and taps on
 * account features check login first and otherwise open the login screen.
 */
package com.rallario.lazyshop.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.address.AddressListActivity;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.MineBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.mine.checkin.CheckInFragment;
import com.rallario.lazyshop.main.mine.discount.DiscountActivity;
import com.rallario.lazyshop.main.mine.mybargain.MyBargainListActivity;
import com.rallario.lazyshop.main.mine.mygroup.MyGroupListActivity;
import com.rallario.lazyshop.main.mine.rebate.RebateListActivity;
import com.rallario.lazyshop.main.mine.score.ScoreFragment;
import com.rallario.lazyshop.main.mine.setting.SettingActivity;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.main.order.OrderActivity;
import com.rallario.lazyshop.main.order.evaluate.EvaluateActivity;
import com.rallario.lazyshop.message.MessageActivity;
import com.rallario.lazyshop.personinfo.PersonInfoActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

/**
 * Serves as the view side of the mine contract; mPresenter is inherited from BaseFragment and is
 * used directly by most methods here.
 */
public class MineFm extends BaseFragment<MineContract.View, MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_fm_mine_message)
    ImageView ivFmMineMessage;
    @BindView(R.id.iv_mine_photo)
    ImageView ivMinePhoto;
    @BindView(R.id.iv_mine_connect_shop)
    ImageView ivMineConnectShop;
    @BindView(R.id.iv_discout_paper)
    ImageView ivDiscoutPaper;
    @BindView(R.id.iv_return_gift)
    ImageView ivReturnGift;
    @BindView(R.id.relative_all_orders)
    RelativeLayout relativeAllOrders;
    @BindView(R.id.linear_untalk)
    LinearLayout linearUntalk;
    @BindView(R.id.linear_unpaid)
    LinearLayout linearUnpaid;
    @BindView(R.id.linear_unsend)
    LinearLayout linearUnsend;
    @BindView(R.id.linear_returnpaid)
    LinearLayout linearReturnpaid;
    @BindView(R.id.relative_my_group)
    RelativeLayout relativeMyGroup;
    @BindView(R.id.relative_my_bargain)
    RelativeLayout relativeMyBargain;
    @BindView(R.id.relative_my_address)
    RelativeLayout relativeMyAddress;
    @BindView(R.id.relative_my_setting)
    RelativeLayout relativeMySetting;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_unpaid_count)
    TextView tvUnpaidCount;
    @BindView(R.id.tv_unsend_count)
    TextView tvUnsendCount;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_mygroup_count)
    TextView tvMygroupCount;
    /**
     * Holds the bargain label rather than a badge; getMineInfoSuccess and clearMessage rewrite its
     * whole text.
     */
    @BindView(R.id.tv_myseckill_count)
    TextView tvMyseckillCount;
    @BindView(R.id.linear_mine_connect_shop_image)
    LinearLayout linearMineConnectShopImage;
    /**
     * Bound to the check-in text, which is one of four ids that open CheckInFragment.
     */
    @BindView(R.id.tv_check_in)
    TextView tvConnectShop;
    @BindView(R.id.linear_connect_shop_text)
    LinearLayout linearConnectShopText;
    @BindView(R.id.linear_discout_paper_image)
    LinearLayout linearDiscoutPaperImage;
    @BindView(R.id.tv_discout_paper)
    TextView tvDiscoutPaper;
    @BindView(R.id.linear_discout_paper_text)
    LinearLayout linearDiscoutPaperText;
    @BindView(R.id.linear_return_gift_image)
    LinearLayout linearReturnGiftImage;
    @BindView(R.id.tv_return_gift)
    TextView tvReturnGift;
    @BindView(R.id.linear_return_gift_text)
    LinearLayout linearReturnGiftText;
    @BindView(R.id.tv_talk_count)
    TextView tvTalkCount;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_msg1)
    TextView errorMsg1;
    @BindView(R.id.bt_no_wifi)
    Button btNoWifi;
    /**
     * noWifiLayout, linearHasData and linearNetError are switched as a set in initFragment, the
     * retry case and both getMineInfo callbacks, so that exactly one of them is visible.
     */
    @BindView(R.id.no_wifi_layout)
    LinearLayout noWifiLayout;
    @BindView(R.id.linear_has_data)
    LinearLayout linearHasData;
    @BindView(R.id.linear_net_error)
    LinearLayout linearNetError;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    Unbinder unbinder;
    @BindView(R.id.linear_person_operation)
    LinearLayout linearPersonOperation;
    // 会员等级名字显示
    @BindView(R.id.tv_member_level_name)
    TextView mMemLevelTitle;
    // 会员等级的图标显示
    @BindView(R.id.iv_member_level_icon)
    ImageView mMemLevelIcon;
    /**
     * Tapping it opens ScoreFragment; getMineInfoSuccess writes the real score here and
     * clearMessage writes zero.
     */
    @BindView(R.id.mine_score)
    TextView mineScore;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;






    @Override
    protected int getLayoutId() {
        return R.layout.fm_mine;
    }

    @Override
    protected void initFragment() {
        //如果有网络则正常显示
        if (Util.isNetworkConnected(getContext())) {
            // Offline, the no-network view is shown and only the growth request is still sent;
            // online but signed out, the page is reset and nothing is fetched.
            if (Util.isLogin(getContext())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //请求会员个人的等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));
            } else {
                clearMessage();
            }

        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
            linearHasData.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
            //没有网络的情况下也请求会员等级信息
            mPresenter.getGrowthDetail(Util.getToken(getContext()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to shown refreshes the page, and hiding does nothing; mPresenter is
        // null-checked before use in this path.
        if (!hidden) {
            if (Util.isLogin(getContext())) {
                if (mPresenter != null) {
                    mPresenter.getMineInfo(Util.getToken(getContext()));

                    //每次显示成员界面也刷新一下等级信息
                    mPresenter.getGrowthDetail(Util.getToken(getContext()));
                }
            } else {
                // Any exception from resetting the views is printed and not rethrown.
                try {
                    clearMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, cancellations included, and refetches without a
        // login check.
        mPresenter.getMineInfo(Util.getToken(getContext()));

        //每次显示成员界面也刷新一下等级信息
        mPresenter.getGrowthDetail(Util.getToken(getContext()));
    }


    //将原本显示的数字清空,默认为0
    private void clearMessage() {
        // Hides the four order badges and drops the count suffixes from the coupon, group and
        // bargain labels, which matches what getMineInfoSuccess shows for zero counts; the zero
        // score text uses a different format from the one getMineInfoSuccess writes.
        tvUnpaidCount.setVisibility(View.GONE);
        tvReturnCount.setVisibility(View.GONE);
        tvUnsendCount.setVisibility(View.GONE);
        tvTalkCount.setVisibility(View.GONE);
        tvDiscoutPaper.setText("优惠券");
        tvMygroupCount.setText("我的拼团");
        tvMyseckillCount.setText("我的砍价");
        mineScore.setText("积分:0");

        // Shows the sign-in prompt and the default avatar, the same image that getMineInfoSuccess
        // falls back to.
        tvMineName.setText("请登录");
        ivMinePhoto.setImageResource(R.mipmap.mine_person_info_photo_default);

    }

    //跳转fragment
    private void loadFragment(Fragment fragment, boolean checkLogin) {
        // With checkLogin set and the user signed out, the login screen opens instead and the
        // fragment is not added.
        if (checkLogin && !Util.isLogin(getContext())) {
            startLoginForResult();
            return;
        }
        // Replaces whatever R.id.container holds and adds the change to the back stack, so Back
        // returns to the previous content.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }


    //跳转activity
    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // Extras sit inside one extra under the key "bundle", so target screens read them from
        // that Bundle rather than from top-level extras; a null bundle adds nothing.
        if (bundle != null) intent.putExtra("bundle", bundle);
        // Launched through the host activity's startActivity, which asks for no result.
        getActivity().startActivity(intent);
    }


    //启动登录
    private void startLoginForResult() {
        Bundle bundle = new Bundle();
        // The "mine_login" value is the same string as the event code that onEventMainThread
        // answers by refetching.
        bundle.putString("login_from", "mine_login");
        loadActivity(LoginActivity.class, bundle);
    }


    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // Only EventBean codes are handled; every listed code except "logout" triggers both
        // fetches, and any other code is ignored.
        if (object instanceof EventBean) {
            if (object == null) return;

            if ("mine_login".equals(((EventBean) object).getCode())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //登录成功获取等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));

            } else if ("logout".equals(((EventBean) object).getCode())) {
                // Logout only resets the views; it does not fetch.
                clearMessage();
            } else if ("pay_success".equals(((EventBean) object).getCode())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //支付成功也重新请求下等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));

            } else if ("info_update".equals(((EventBean) object).getCode())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //重新请求下等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));

            } else if ("MINE_REFRESH".equals(((EventBean) object).getCode())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //重新请求下等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));
            } else if ("comment_success".equals(((EventBean) object).getCode())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //重新请求下等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));
            } else if ("login_success".equals(((EventBean) object).getCode())) {
                mPresenter.getMineInfo(Util.getToken(getContext()));

                //重新请求下等级信息
                mPresenter.getGrowthDetail(Util.getToken(getContext()));
            }
        }
    }


    /**
     * One handler for all bound views, dispatching on view id; several ids share a case so that an
     * icon, its container and its label act as one target.
     */
    @OnClick({2131296780, 2131296781, 2131296959, 2131296432, 2131296417, 2131296411, 2131297167, 2131296324,
            2131296623, 2131296638, 2131297128, 2131297062, 2131296678, 2131297170, 2131296720, 2131297086, 2131296681,
            2131296715, 2131296637, 2131296692, 2131296648, 2131296719, 2131296612, 2131296680, 2131296879, 2131296740,
            2131296741, 2131296742, 2131296721, 2131296892, 2131296891, 2131296890, 2131296893})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //重试连接
            case R.id.bt_no_wifi:
            case R.id.tv_retry:
                // Retry sends both requests when a connection exists, and otherwise shows only the
                // no-network container again.
                if (Util.isNetworkConnected(getContext())) {

                    mPresenter.getMineInfo(Util.getToken(getContext()));

                    //有网按钮点击成功请求会员状态信息
                    mPresenter.getGrowthDetail(Util.getToken(getContext()));

                } else {
                    linearHasData.setVisibility(View.GONE);
                    linearNetError.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linear_returnpaid:
                // Order entries pass a "type" extra inside the nested bundle: 3 here, 1 for
                // linear_unpaid and 2 for linear_unsend, while relative_all_orders passes none.
                if (Util.isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    loadActivity(OrderActivity.class, bundle);
                } else {
                    startLoginForResult();
                }
                break;

            case R.id.linear_unpaid:
                if (Util.isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    loadActivity(OrderActivity.class, bundle);
                } else {
                    startLoginForResult();
                }
                break;
            case R.id.linear_unsend:
                if (Util.isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    loadActivity(OrderActivity.class, bundle);
                } else {
                    startLoginForResult();
                }
                break;
            //待评价
            case R.id.linear_untalk:
                if (Util.isLogin(getContext())) {
                    loadActivity(EvaluateActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;
            case R.id.tv_mine_name:
                if (Util.isLogin(getContext())) {
                    loadActivity(PersonInfoActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;

            //跳转到地址
            case R.id.relative_my_address:
                if (Util.isLogin(getContext())) {
                    loadActivity(AddressListActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;

            //跳转到签到界面
            case R.id.iv_mine_connect_shop:
            case R.id.linear_mine_connect_shop_image:
            case R.id.linear_connect_shop_text:
            case R.id.tv_check_in:
                // CheckInFragment is shown only when the user is signed in; otherwise loadFragment
                // opens login.
                loadFragment(new CheckInFragment(), true);
                break;

            //跳转到消息
            case R.id.iv_fm_mine_message:
                // Messages and settings (below) open without any login check.
                loadActivity(MessageActivity.class, null);
                break;

            //我的拼团
            case R.id.relative_my_group:
                if (Util.isLogin(getContext())) {
                    loadActivity(MyGroupListActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;

            //设置
            case R.id.relative_my_setting:
                loadActivity(SettingActivity.class, null);
                break;

            //返利列表
            case R.id.linear_return_gift_image:
            case R.id.linear_return_gift_text:
            case R.id.iv_return_gift:
            case R.id.tv_return_gift:
                if (Util.isLogin(getContext())) {
                    loadActivity(RebateListActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;
            //优惠券
            case R.id.linear_discout_paper_image:
            case R.id.linear_discout_paper_text:
            case R.id.iv_discout_paper:
            case R.id.tv_discout_paper:
                if (Util.isLogin(getContext())) {
                    loadActivity(DiscountActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;

            //我的砍价的列表
            case R.id.relative_my_bargain:
                if (Util.isLogin(getContext())) {
                    loadActivity(MyBargainListActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;

            //我的所有订单列表
            case R.id.relative_all_orders:
                if (Util.isLogin(getContext())) {
                    loadActivity(OrderActivity.class, null);
                } else {
                    startLoginForResult();
                }
                break;
            //积分 积分页面
            case R.id.mine_score:
                // Score and member level both open ScoreFragment behind the same login check.
                loadFragment(new ScoreFragment(), true);
                break;
            //会员等级也进入积分界面
            case R.id.mine_level:
                loadFragment(new ScoreFragment(), true);
                break;
            //照片的点击事件
            case R.id.iv_mine_photo:
                if (!Util.isLogin(getContext())) {
                    startLoginForResult();
                } else {
                    loadActivity(PersonInfoActivity.class, null);
                }
                break;
            //用户须知详情
            case R.id.shopping_attention:
                // These four cases put "type" values 19 to 22 straight on the Intent, not inside
                // the nested bundle that loadActivity uses, and they need no login.
                getContext().startActivity(new Intent(getContext(), InstructionActivity.class).putExtra("type",19));
                break;
            //配送说明
            case R.id.delivery_instruction:
                getContext().startActivity(new Intent(getContext(), InstructionActivity.class).putExtra("type",20));
                break;
            //联系我们
            case R.id.contract_us:
                getContext().startActivity(new Intent(getContext(), InstructionActivity.class).putExtra("type",21));
                break;
            //售前售后说明
            case R.id.consumer_service_instruction:
                getContext().startActivity(new Intent(getContext(), InstructionActivity.class).putExtra("type",22));
                break;
        }
    }

    /**
     * An expired or blacklisted token is recognised by error code or by either message text; the
     * page then shows the data container with signed-out values and the stored login flag is
     * cleared. Any other failure shows the error container with the server message.
     */
    @Override
    public void getMineInfoFailed(String msg, int errcode) {
        //10001 未登录 token过期，token已被加入黑名单
        if (errcode == ProgressSubscriber.TOKEN_EXPIRED || "Token has expired".equals(msg) || "The token has been blacklisted".equals(msg)) {
            clearMessage();
            Util.setLogin(getContext(), false);
            linearHasData.setVisibility(View.VISIBLE);
            linearNetError.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.GONE);
        } else {
            linearHasData.setVisibility(View.GONE);
            linearNetError.setVisibility(View.VISIBLE);
            noWifiLayout.setVisibility(View.GONE);
            // The message is shown as received, with nothing mapped or translated.
            errorMsg1.setText(msg);
        }
    }


    //获取的数据进行显示
    @Override
    public void getMineInfoSuccess(MineBean mineBean) {
        // A successful fetch always brings back the data container, even after an error or
        // no-network state.
        linearHasData.setVisibility(View.VISIBLE);
        linearNetError.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);

        //未支付的数量
        if (mineBean.getNot_pay_total() > 0) {
            // Badges show the exact count from 1 to 9 and "9+" above that: 4 shows "4", 12 shows
            // "9+", and 0 or less hides the badge. The same rule repeats for the other three
            // badges.
            tvUnpaidCount.setVisibility(View.VISIBLE);
            if (mineBean.getNot_pay_total() > 9) {
                tvUnpaidCount.setText("9+");
            } else {
                tvUnpaidCount.setText(mineBean.getNot_pay_total() + "");
            }
        } else {
            tvUnpaidCount.setVisibility(View.GONE);
        }

        //待收货数量
        if (mineBean.getWait_receive_total() > 0) {
            tvUnsendCount.setVisibility(View.VISIBLE);
            if (mineBean.getWait_receive_total() > 9) {
                tvUnsendCount.setText("9+");
            } else {
                tvUnsendCount.setText(mineBean.getWait_receive_total() + "");
            }
        } else {
            tvUnsendCount.setVisibility(View.GONE);
        }

        //待评论数量
        if (mineBean.getWait_comment_total() > 0) {
            tvTalkCount.setVisibility(View.VISIBLE);
            if (mineBean.getWait_comment_total() > 9) {
                tvTalkCount.setText("9+");
            } else {
                tvTalkCount.setText(mineBean.getWait_comment_total() + "");
            }
        } else {
            tvTalkCount.setVisibility(View.GONE);
        }

        //待售后的数量
        if (mineBean.getWait_service_total() > 0) {
            tvReturnCount.setVisibility(View.VISIBLE);
            if (mineBean.getWait_service_total() > 9) {
                tvReturnCount.setText("9+");
            } else {
                tvReturnCount.setText(mineBean.getWait_service_total() + "");
            }
        } else {
            tvReturnCount.setVisibility(View.GONE);
        }

        //优惠券的展示
        if (mineBean.getCoupon_total() > 0) {
            // Counts above zero are added in parentheses; for example, 5 coupons gives "优惠券(5)",
            // and zero restores the bare label. Group and bargain labels follow the same rule.
            tvDiscoutPaper.setText("优惠券(" + mineBean.getCoupon_total() + ")");
        } else {
            tvDiscoutPaper.setText("优惠券");
        }
        //我的拼团
        if (mineBean.getGroup_total() > 0) {
            tvMygroupCount.setText("我的拼团(" + mineBean.getGroup_total() + ")");
        } else {
            tvMygroupCount.setText("我的拼团");
        }
        //我的砍价
        if (mineBean.getBargain_total() > 0) {
            tvMyseckillCount.setText("我的砍价(" + mineBean.getBargain_total() + ")");
        } else {
            tvMyseckillCount.setText("我的砍价");
        }
        // The default avatar is passed twice, once as the placeholder and once as the fallback
        // image.
        Util.glideLoader(getContext(), mineBean.getAvatar(), R.mipmap.mine_person_info_photo_default, R.mipmap.mine_person_info_photo_default, ivMinePhoto);
        tvMineName.setText(mineBean.getNickname());

        // The score is shown with a trailing ">" and is also saved as a string through
        // Util.setScore.
        mineScore.setText("积分： " + mineBean.getScore() + " >");
        Util.setScore(getContext(), mineBean.getScore() + "");
    }


    // 会员等级详情
    @Override
    public void onGrowthDetail(GrowthBean data) {

        // A null bean, which the presenter sends when the request fails, leaves the icon and title
        // as they were.
        if (data != null) {
            int level = data.getLevel();
            // 图标的drawable level比会员等级大1
            mMemLevelIcon.getDrawable().setLevel(level + 1);
            // 会员等级名字取自资源数组mem_level_title
            String[] memTitles = getResources().getStringArray(R.array.mem_level_title);
            mMemLevelTitle.setText(memTitles[level]);
        }
    }
}
