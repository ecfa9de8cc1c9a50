/*
 * Resolves every id inside the layout view MineFm inflated, casts each view to the fragment
 * field's widget type, and writes it into that field. Clicks from every listener funnel into the
 * single target.onViewClicked(View), so the fragment tells the clicked views apart by id. The
 * binding also keeps its own reference to each clickable view, because five of them have no
 * fragment field and unbind() needs all of them to detach listeners. The constructor must complete
 * before unbind(), and unbind() may run only once.
 */
package com.rallario.lazyshop.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds MineFm's annotated views to its fields and sends clicks on 33 views to onViewClicked.
 * unbind() clears the fields and removes the listeners again. There is only the (target, source)
 * constructor: the fragment binds against the layout view it inflated.
 */
public class MineFm_ViewBinding implements Unbinder {
  /**
   * Read only by unbind(), which uses it both to reach the fragment's fields and to detect a
   * repeated call. The listeners capture the constructor parameter instead, so clearing this field
   * does not change what a listener calls.
   */
  private MineFm target;

  /**
   * Each of the 33 view fields in this block is written once by the constructor and read only by
   * unbind(), which needs it to detach that view's listener. None is read anywhere else in this
   * class.
   */
  private View view2131296623;

  private View view2131296638;

  private View view2131296637;

  private View view2131296612;

  private View view2131296648;

  private View view2131296879;

  private View view2131296742;

  private View view2131296740;

  private View view2131296741;

  private View view2131296721;

  private View view2131296892;

  private View view2131296891;

  private View view2131296890;

  private View view2131296893;

  private View view2131296692;

  private View view2131297062;

  private View view2131296678;

  private View view2131296680;

  private View view2131297086;

  private View view2131296681;

  private View view2131296719;

  private View view2131297170;

  private View view2131296720;

  private View view2131296324;

  private View view2131297167;

  private View view2131296715;

  private View view2131296781;

  private View view2131297128;

  private View view2131296780;

  private View view2131296959;

  private View view2131296432;

  private View view2131296417;

  private View view2131296411;

  @UiThread
  public MineFm_ViewBinding(final MineFm target, View source) {
    this.target = target;

    // One local variable is reused by every lookup. Each block copies it into its own view field
    // before the next lookup overwrites it.
    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_fm_mine_message, "field 'ivFmMineMessage' and method 'onViewClicked'");
    // The view found by the lookup above is cast rather than looked up again, so the fragment
    // field and the click source are the same object.
    target.ivFmMineMessage = Utils.castView(view, R.id.iv_fm_mine_message, "field 'ivFmMineMessage'", ImageView.class);
    // Stored so that unbind() can reach this view even after the fragment's ivFmMineMessage field
    // has been cleared.
    view2131296623 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped. Because all 33 listeners call this same method,
        // onViewClicked has to branch on p0's id to know which row or icon was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_photo, "field 'ivMinePhoto' and method 'onViewClicked'");
    target.ivMinePhoto = Utils.castView(view, R.id.iv_mine_photo, "field 'ivMinePhoto'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_connect_shop, "field 'ivMineConnectShop' and method 'onViewClicked'");
    target.ivMineConnectShop = Utils.castView(view, R.id.iv_mine_connect_shop, "field 'ivMineConnectShop'", ImageView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discout_paper, "field 'ivDiscoutPaper' and method 'onViewClicked'");
    target.ivDiscoutPaper = Utils.castView(view, R.id.iv_discout_paper, "field 'ivDiscoutPaper'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_gift, "field 'ivReturnGift' and method 'onViewClicked'");
    target.ivReturnGift = Utils.castView(view, R.id.iv_return_gift, "field 'ivReturnGift'", ImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole RelativeLayout is the click target, so a tap anywhere in the row, including its
    // children that have no listener of their own, reaches onViewClicked with this layout as p0.
    view = Utils.findRequiredView(source, R.id.relative_all_orders, "field 'relativeAllOrders' and method 'onViewClicked'");
    target.relativeAllOrders = Utils.castView(view, R.id.relative_all_orders, "field 'relativeAllOrders'", RelativeLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four LinearLayouts from here to linear_returnpaid are bound the same way as the image
    // views above. Only the cast type differs.
    view = Utils.findRequiredView(source, R.id.linear_untalk, "field 'linearUntalk' and method 'onViewClicked'");
    target.linearUntalk = Utils.castView(view, R.id.linear_untalk, "field 'linearUntalk'", LinearLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_unpaid, "field 'linearUnpaid' and method 'onViewClicked'");
    target.linearUnpaid = Utils.castView(view, R.id.linear_unpaid, "field 'linearUnpaid'", LinearLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_unsend, "field 'linearUnsend' and method 'onViewClicked'");
    target.linearUnsend = Utils.castView(view, R.id.linear_unsend, "field 'linearUnsend'", LinearLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_returnpaid, "field 'linearReturnpaid' and method 'onViewClicked'");
    target.linearReturnpaid = Utils.castView(view, R.id.linear_returnpaid, "field 'linearReturnpaid'", LinearLayout.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_my_group, "field 'relativeMyGroup' and method 'onViewClicked'");
    target.relativeMyGroup = Utils.castView(view, R.id.relative_my_group, "field 'relativeMyGroup'", RelativeLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_my_bargain, "field 'relativeMyBargain' and method 'onViewClicked'");
    target.relativeMyBargain = Utils.castView(view, R.id.relative_my_bargain, "field 'relativeMyBargain'", RelativeLayout.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_my_address, "field 'relativeMyAddress' and method 'onViewClicked'");
    target.relativeMyAddress = Utils.castView(view, R.id.relative_my_address, "field 'relativeMyAddress'", RelativeLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_my_setting, "field 'relativeMySetting' and method 'onViewClicked'");
    target.relativeMySetting = Utils.castView(view, R.id.relative_my_setting, "field 'relativeMySetting'", RelativeLayout.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views have no listener, so findRequiredViewAsType does the lookup and the cast
    // in one call, and no view field is kept for them because unbind() has nothing to detach.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The count TextViews bound here and tvTalkCount further down are plain fields. Anything the
    // fragment writes into them goes straight to the layout's views.
    target.tvUnpaidCount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_count, "field 'tvUnpaidCount'", TextView.class);
    target.tvUnsendCount = Utils.findRequiredViewAsType(source, R.id.tv_unsend_count, "field 'tvUnsendCount'", TextView.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvMygroupCount = Utils.findRequiredViewAsType(source, R.id.tv_mygroup_count, "field 'tvMygroupCount'", TextView.class);
    target.tvMyseckillCount = Utils.findRequiredViewAsType(source, R.id.tv_myseckill_count, "field 'tvMyseckillCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_mine_connect_shop_image, "field 'linearMineConnectShopImage' and method 'onViewClicked'");
    target.linearMineConnectShopImage = Utils.castView(view, R.id.linear_mine_connect_shop_image, "field 'linearMineConnectShopImage'", LinearLayout.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvConnectShop is filled from R.id.tv_check_in, so a click on it reaches
    // onViewClicked with p0.getId() equal to R.id.tv_check_in, not an id matching the field name.
    view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tvConnectShop' and method 'onViewClicked'");
    target.tvConnectShop = Utils.castView(view, R.id.tv_check_in, "field 'tvConnectShop'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and text wrappers for the connect-shop, discount and return-gift entries each get
    // a listener, so tapping the wrapper, the icon or the label all reach onViewClicked. The
    // handler sees a different p0 id in each case.
    view = Utils.findRequiredView(source, R.id.linear_connect_shop_text, "field 'linearConnectShopText' and method 'onViewClicked'");
    target.linearConnectShopText = Utils.castView(view, R.id.linear_connect_shop_text, "field 'linearConnectShopText'", LinearLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_discout_paper_image, "field 'linearDiscoutPaperImage' and method 'onViewClicked'");
    target.linearDiscoutPaperImage = Utils.castView(view, R.id.linear_discout_paper_image, "field 'linearDiscoutPaperImage'", LinearLayout.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discout_paper, "field 'tvDiscoutPaper' and method 'onViewClicked'");
    target.tvDiscoutPaper = Utils.castView(view, R.id.tv_discout_paper, "field 'tvDiscoutPaper'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_discout_paper_text, "field 'linearDiscoutPaperText' and method 'onViewClicked'");
    target.linearDiscoutPaperText = Utils.castView(view, R.id.linear_discout_paper_text, "field 'linearDiscoutPaperText'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_return_gift_image, "field 'linearReturnGiftImage' and method 'onViewClicked'");
    target.linearReturnGiftImage = Utils.castView(view, R.id.linear_return_gift_image, "field 'linearReturnGiftImage'", LinearLayout.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_gift, "field 'tvReturnGift' and method 'onViewClicked'");
    target.tvReturnGift = Utils.castView(view, R.id.tv_return_gift, "field 'tvReturnGift'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_return_gift_text, "field 'linearReturnGiftText' and method 'onViewClicked'");
    target.linearReturnGiftText = Utils.castView(view, R.id.linear_return_gift_text, "field 'linearReturnGiftText'", LinearLayout.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from tvTalkCount to errorMsg1 have no click handler and no view field. unbind()
    // clears only their fragment fields.
    target.tvTalkCount = Utils.findRequiredViewAsType(source, R.id.tv_talk_count, "field 'tvTalkCount'", TextView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorMsg1 = Utils.findRequiredViewAsType(source, R.id.error_msg1, "field 'errorMsg1'", TextView.class);
    // The cast target is Button. A view under bt_no_wifi of any other class makes castView throw
    // during construction.
    view = Utils.findRequiredView(source, R.id.bt_no_wifi, "field 'btNoWifi' and method 'onViewClicked'");
    target.btNoWifi = Utils.castView(view, R.id.bt_no_wifi, "field 'btNoWifi'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three containers take no clicks. They are bound only so the fragment can switch
    // between the no-network, data and error layouts through its fields.
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.no_wifi_layout, "field 'noWifiLayout'", LinearLayout.class);
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
    target.linearNetError = Utils.findRequiredViewAsType(source, R.id.linear_net_error, "field 'linearNetError'", LinearLayout.class);
    // tvRetry shares onViewClicked with every other view here, so a retry tap is told apart only
    // by R.id.tv_retry.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_person_operation, "field 'linearPersonOperation' and method 'onViewClicked'");
    target.linearPersonOperation = Utils.castView(view, R.id.linear_person_operation, "field 'linearPersonOperation'", LinearLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields mMemLevelTitle and mMemLevelIcon are filled from ids named tv_member_level_name
    // and iv_member_level_icon. Lookups and error messages use the id and quoted name shown in the
    // call.
    target.mMemLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_level_name, "field 'mMemLevelTitle'", TextView.class);
    target.mMemLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_member_level_icon, "field 'mMemLevelIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_score, "field 'mineScore' and method 'onViewClicked'");
    target.mineScore = Utils.castView(view, R.id.mine_score, "field 'mineScore'", TextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the four bound after it are click-only: the fragment has no field for them, so
    // the view field set next is the only reference this binding holds, and unbind() depends on
    // it.
    view = Utils.findRequiredView(source, R.id.mine_level, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text for a missing id names only the method, because no field is involved in this
    // binding.
    view = Utils.findRequiredView(source, R.id.shopping_attention, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_instruction, "method 'onViewClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_us, "method 'onViewClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 33 listener bindings. Its handler runs the same onViewClicked as the rest, with
    // p0's id equal to R.id.consumer_service_instruction.
    view = Utils.findRequiredView(source, R.id.consumer_service_instruction, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after the field itself has
    // been set to null.
    MineFm target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a later call takes the throw branch even if
    // this call fails partway.
    this.target = null;

    // Clears the 42 fragment fields: 28 bound with a click handler plus 14 display-only ones.
    // Fragment code that reads any of them after unbind() gets null.
    target.ivFmMineMessage = null;
    target.ivMinePhoto = null;
    target.ivMineConnectShop = null;
    target.ivDiscoutPaper = null;
    target.ivReturnGift = null;
    target.relativeAllOrders = null;
    target.linearUntalk = null;
    target.linearUnpaid = null;
    target.linearUnsend = null;
    target.linearReturnpaid = null;
    target.relativeMyGroup = null;
    target.relativeMyBargain = null;
    target.relativeMyAddress = null;
    target.relativeMySetting = null;
    // imageView is the display-only field from the plain lookup between relativeMySetting and the
    // count TextViews. It has no listener to detach.
    target.imageView = null;
    target.tvUnpaidCount = null;
    target.tvUnsendCount = null;
    target.tvReturnCount = null;
    target.tvMygroupCount = null;
    target.tvMyseckillCount = null;
    target.linearMineConnectShopImage = null;
    target.tvConnectShop = null;
    target.linearConnectShopText = null;
    target.linearDiscoutPaperImage = null;
    target.tvDiscoutPaper = null;
    target.linearDiscoutPaperText = null;
    target.linearReturnGiftImage = null;
    target.tvReturnGift = null;
    target.linearReturnGiftText = null;
    target.tvTalkCount = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    // btNoWifi is cleared here, but its click listener stays attached until the matching view
    // field is processed below.
    target.btNoWifi = null;
    target.noWifiLayout = null;
    target.linearHasData = null;
    target.linearNetError = null;
    target.tvRetry = null;
    target.linearPersonOperation = null;
    target.mMemLevelTitle = null;
    target.mMemLevelIcon = null;
    target.mineScore = null;
    target.tvMineName = null;

    // Each listener keeps a reference to the fragment, so it is removed along with the view.
    view2131296623.setOnClickListener(null);
    // The view field is cleared only after the listener is detached, because the field is the only
    // way this method can reach the view.
    view2131296623 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    // The listeners are removed in the order they were installed: the no-network button, then
    // retry and the person-operation row.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    // The five click-only views have no fragment field, so these view fields are the only route to
    // detaching their listeners.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    // After this call, the binding holds no references to the fragment or to any of its views.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
