/*
 * Shows one order read-only on a screen of bound rows, tag groups and a rating bar. initData first
 * runs parseIntent, which fills the shared fields order, myOrderType and fastDetail from the
 * intent and stops setup when no order can be parsed. It then sets isFastOrder from the order's
 * type. The call order matters: initViewWithStatus switches row visibility by isFastOrder, and
 * settingViewValue then fills the text and may override the comment sections' visibility. Money
 * values get a currency suffix that depends on the pay type, and per-person shares are used when
 * fastDetail is present.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FastDetail;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;

public class OrderDetailActivity extends BaseAipeiwanActivity {
    /**
     * parseIntent overwrites this by parsing the "order" extra as a JSON string with Gson, so
     * after a completed initData it holds that parsed order.
     */
    @Autowired(name = "order")
    Order order;

    /**
     * Only compared with "1", which hides the paid-amount row; null or any other value shows it.
     */
    @Autowired(name = "order_type_key")
    String myOrderType;
    /**
     * True when String.valueOf(order.getType()) is "2"; set in initData and read only by
     * initViewWithStatus.
     */
    private boolean isFastOrder;
    @BindView(R2.id.order_code)
    SuperTextView mOrderCode;
    @BindView(R2.id.select_game)
    SuperTextView mSelectGame;
    @BindView(R2.id.filter_sex_group)
    GeoloTagGroup mFilterSexGroup;
    @BindView(R2.id.fast_sex_group)
    LinearLayout mFastSexGroup;
    @BindView(R2.id.order_time)
    SuperTextView mOrderTime;
    @BindView(R2.id.service_order_count)
    SuperTextView mServiceOrderCount;
    @BindView(R2.id.service_order_game_area)
    SuperTextView mServiceOrderGameArea;
    @BindView(R2.id.service_order_sys)
    SuperTextView mServiceOrderSys;
    @BindView(R2.id.order_pay_type)
    SuperTextView mOrderPayType;
    @BindView(R2.id.order_pay_real)
    SuperTextView mOrderPayReal;
    @BindView(R2.id.order_pay_amount)
    SuperTextView mOrderPayAmount;
    @BindView(R2.id.order_pay_coupon)
    SuperTextView mOrderPayCoupon;
    @BindView(R2.id.order_pay_refund)
    SuperTextView mOrderPayRefund;
    @BindView(R2.id.filter_voice_group)
    GeoloTagGroup mFilterVoiceGroup;
    @BindView(R2.id.fast_voice_group)
    LinearLayout mFastVoiceGroup;
    @BindView(R2.id.order_describes)
    TextView mOrderDescribes;
    @BindView(R2.id.order_content)
    TextView mOrderContent;
    @BindView(R2.id.order_Refund_describes)
    TextView mOrderRefundDescribes;

    @BindView(R2.id.llRefund)
    LinearLayout llRefund;
    @BindView(R2.id.llPingJia)
    LinearLayout llPingJia;
    @BindView(R2.id.llRating)
    LinearLayout llRating;
    @BindView(R2.id.ratview)
    RatingBar mRatingBar;

    /**
     * May be null. When present, the paid and refund amounts become per-person shares, and refund
     * and comment data can come from it.
     */
    @Autowired(name = "fast_order")
    FastDetail fastDetail;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that must contain every id bound by the R2 annotations below.
        return R.layout.activity_order_detail_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // True means there is no intent or no order could be parsed; returning then leaves every
        // view unfilled, because all later steps dereference order.
        if (parseIntent(getIntent())) return;
        // String.valueOf makes the test match whether getType yields the number 2 or the text "2".
        isFastOrder = "2".equals(String.valueOf(order.getType()));
        // Must run before settingViewValue, which may change llRating and llPingJia again from the
        // comment data.
        initViewWithStatus();
        settingViewValue();
    }

    /**
     * Returns true to stop setup. A missing "order" extra gives a null string, for which Gson
     * returns null, so the method returns true; malformed JSON throws from fromJson and is not
     * caught here.
     */
    private boolean parseIntent(Intent intent) {
        if (intent == null) return true;

        // The anonymous TypeToken subclass carries the Order type to Gson.
        order = new Gson().fromJson(intent.getStringExtra("order"), new TypeToken<Order>() {
        }.getType());
        myOrderType = intent.getStringExtra("order_type_key");
        fastDetail = intent.getParcelableExtra("fast_order");
        return order == null;
    }

    /**
     * Requires a non-null order with a non-null game; the other nested objects are checked before
     * use.
     */
    private void settingViewValue() {
        //code
        mOrderCode.setRightString(order.getOrderNum());
        //game
        mSelectGame.setRightString(order.getGame().getGameName());

        //time
        mOrderTime.setRightString(order.getAppointDate());

        //fast order
        if (fastDetail != null) {
            // Per-person share: allPrice "90.00" with 3 people gives 30.0, shown as "30.0元" or
            // "30.0币". String.valueOf of a double prints "30.0", not two decimals. A non-numeric
            // allPrice throws NumberFormatException.
            mOrderPayReal.setRightString(getPayAmount(order.getPayType(), String.valueOf((Double.parseDouble(order.getAllPrice()) / order.getPeopleNum()))));
        } else {
            mOrderPayReal.setRightString(getPayAmount(order.getPayType(), order.getAllPrice()));
        }

        //coupon
        mOrderPayCoupon.setRightString(getPayAmount(order.getPayType(), order.getCouponPrice()));

        //refundMoney
        if (order.getRefundMoney() != null) {

            // With refund type 1, status 2 shows zero and any other status shows the share. With
            // any other refund type, only status 3 shows the share and all others show zero.
            if (fastDetail != null) {
                if (fastDetail.getRefundType() == 1) {
                    if (fastDetail.getRefundStatus() == 2) {
                        mOrderPayRefund.setRightString(getPayAmount(order.getPayType(), "0.00"));
                    } else {
                        mOrderPayRefund.setRightString(getPayAmount(order.getPayType(), String.valueOf((Double.parseDouble(order.getAllPrice()) / order.getPeopleNum()))));
                    }
                } else {
                    if (fastDetail.getRefundStatus() == 3) {

                        mOrderPayRefund.setRightString(getPayAmount(order.getPayType(), String.valueOf((Double.parseDouble(order.getAllPrice()) / order.getPeopleNum()))));
                    } else {
                        mOrderPayRefund.setRightString(getPayAmount(order.getPayType(), "0.00"));
                    }
                }

                llRefund.setVisibility(View.VISIBLE);
                mOrderRefundDescribes.setText(fastDetail.getRefundDes());


            } else {
                // Without fastDetail the refund row is hidden, though its description and the
                // order's refund money are still set.
                llRefund.setVisibility(View.GONE);
                mOrderRefundDescribes.setText(order.getRefundDes());
                mOrderPayRefund.setRightString(getPayAmount(order.getPayType(), order.getRefundMoney().toString()));
            }


        } else {
            // No refund money: the refund row shows zero in the order's currency.
            mOrderPayRefund.setRightString(getPayAmount(order.getPayType(), "0.00"));
        }
        //number
        mServiceOrderCount.setRightString(String.format("%s单", order.getNumber()));

        //areaType
        mServiceOrderGameArea.setRightString("1".equals(order.getAreaType()) ? "QQ" : "微信");

        //sysType
        mServiceOrderSys.setRightString("1".equals(order.getSysType()) ? "安卓" : "苹果");
        //pay type
        mOrderPayType.setRightString(getPayType(order.getPayType()));
        //describes
        mOrderDescribes.setText(order.getDescribes());

        // Clicking is turned off and the bar is rebuilt with five 20-sized stars before the score
        // is set.
        mRatingBar.setmClickable(false);
        mRatingBar.setStarCount(5);
        mRatingBar.setStarImageWidth(20);
        mRatingBar.setStarImageHeight(20);
        mRatingBar.setImagePadding(2);
        mRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.evaluatstargrey));
        mRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.evaluatestaryellow));


        // The order's own comment takes priority. fastDetail's comment is used only when the order
        // has none, and with neither, both sections are hidden whatever initViewWithStatus chose.
        if (order.getOrderComment() != null) {
            llPingJia.setVisibility(View.VISIBLE);
            llRating.setVisibility(View.VISIBLE);
            mOrderContent.setText(order.getOrderComment().getContent());
            mRatingBar.setStar((float) order.getOrderComment().getFraction());

        } else {
            if (fastDetail != null) {
                if (fastDetail.getOrderComment() != null) {

                    llPingJia.setVisibility(View.VISIBLE);
                    llRating.setVisibility(View.VISIBLE);
                    mOrderContent.setText(fastDetail.getOrderComment().getContent());
                    mRatingBar.setStar((float) fastDetail.getOrderComment().getFraction());

                } else {
                    llPingJia.setVisibility(View.GONE);
                    llRating.setVisibility(View.GONE);

                }

            } else {
                llPingJia.setVisibility(View.GONE);
                llRating.setVisibility(View.GONE);

            }
        }

        //sex
        if (getSexCheckedTagIndex(order.getSexSearch()) == 0) {
            mFilterSexGroup.setTags("男");
        } else if (getSexCheckedTagIndex(order.getSexSearch()) == 1) {
            mFilterSexGroup.setTags("女");
        } else {
            mFilterSexGroup.setTags("全部");
        }
        mFilterSexGroup.setCheckedTags(0);
        //voice
        mFilterVoiceGroup.setTags("全部", "正太音", "少女音", "萝莉音", "大叔音", "沙哑音");
        mFilterVoiceGroup.setCheckedTags(0);
        //amount is hidden for order type "1"
        if ("1".equals(myOrderType)) {
            mOrderPayAmount.setVisibility(View.GONE);
        } else {
            mOrderPayAmount.setVisibility(View.VISIBLE);
            if ((order.getRefundMoney() != null) && (order.getRefundMoney().intValue() > 0)) {
                mOrderPayAmount.setRightString(getPayAmount(order.getPayType(), "0.00"));

            } else {
                mOrderPayAmount.setRightString(getPayAmount(order.getPayType(), order.getRealIncome().toString()));

            }

        }
    }

    /**
     * "0" gives 0 and "1" gives 1; any other value, including null, gives 2. Calling equals on the
     * literal avoids a null dereference.
     */
    private int getSexCheckedTagIndex(String sex) {
        if ("0".equals(sex))
            return 0;

        if ("1".equals(sex))
            return 1;

        return 2;
    }

    /**
     * Only pay type "3" gets the 币 suffix, and every other value, null included, gets 元: ("3",
     * "12.5") gives "12.5币".
     */
    private String getPayAmount(String type, String amount) {
        if ("3".equals(type)) {
            return String.format("%s币", amount);
        } else {
            return String.format("%s元", amount);
        }
    }

    /**
     * "1" and "2" map to their own labels; every other value, including null, falls through to the
     * coin label.
     */
    private String getPayType(String type) {
        if ("1".equals(type)) {
            return "支付宝";
        } else if ("2".equals(type)) {
            return "微信";
        } else {
            return "喵喵币";
        }
    }

    /**
     * Fast orders hide the count, area and system rows and show the fast sex group and both
     * comment sections; other orders get the reverse.
     */
    private void initViewWithStatus() {
        mServiceOrderCount.setVisibility(isFastOrder ? View.GONE : View.VISIBLE);
        mServiceOrderGameArea.setVisibility(isFastOrder ? View.GONE : View.VISIBLE);
        mServiceOrderSys.setVisibility(isFastOrder ? View.GONE : View.VISIBLE);

        mFastSexGroup.setVisibility(isFastOrder ? View.VISIBLE : View.GONE);
        llRating.setVisibility(isFastOrder ? View.VISIBLE : View.GONE);
        llPingJia.setVisibility(isFastOrder ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }
}
