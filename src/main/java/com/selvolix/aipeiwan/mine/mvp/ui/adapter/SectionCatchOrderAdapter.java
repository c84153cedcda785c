/*
 * Binds a sectioned list of orders as seen by the logged-in user acting as seller. Header rows
 * only show a title; order rows read the Order inside each SectionOrder and pick a status text, an
 * amount line, two action buttons and an optional rating. The order has two rendering paths. When
 * the order carries fast-order details, the first detail's status and refund fields decide the
 * row. Otherwise the order's own status, fastStatus, refundType and refundStatus decide it. Button
 * clicks go to the OrderOptionListener given at construction, complaint buttons open a
 * customer-service chat, and tapping the icon opens a chat with the buyer through ARouter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.m7.imkfsdk.KfStartHelper;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FastDetail;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SectionOrder;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.OrderOptionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Section adapter over SectionOrder items. BaseSectionQuickAdapter sends header items to
 * convertHead and every other item to convert, and each uses its own layout resource.
 */
public class SectionCatchOrderAdapter extends BaseSectionQuickAdapter<SectionOrder, BaseViewHolder> {

    /**
     * Only read by the debug log in convert, where it is compared with "2"; no branch depends on
     * it.
     */
    private String myOrderType = "2";
    /**
     * Loads the buyer's avatar into the row icon on every bind.
     */
    private ImageLoader mImageLoader;
    /**
     * Receives every order action. It may be null, in which case the private forwarding methods at
     * the bottom turn clicks into no-ops.
     */
    private OrderOptionListener mOrderOptionListener;
    /**
     * Current user's id as a string, read once when the adapter is built. If the stored id changes
     * later, this adapter keeps the old value until it is recreated.
     */
    private String userId;

    /**
     * layoutResId inflates order rows and sectionHeadResId inflates header rows. The list is
     * handed to the base adapter.
     */
    public SectionCatchOrderAdapter(ImageLoader mImageLoader, OrderOptionListener mOrderOptionListener, int layoutResId, int sectionHeadResId, List<SectionOrder> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mImageLoader = mImageLoader;
        this.mOrderOptionListener = mOrderOptionListener;
        // Every seller check below compares against this value with equals, so a missing
        // preference gives an empty string, not null, and those checks do not throw on it.
        userId = SPUtils.getInstance().getString("userId");
    }

    /**
     * Header rows show only the section title carried in the item's header field.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, SectionOrder item) {
        helper.setText(R.id.section_order_title, item.header);
    }

    /**
     * Fills one order row. Rows are recycled, so each branch sets the visibility of both option
     * buttons and usually rewrites the status and amount texts rather than relying on their
     * previous state. The first detail, when present, wins over the order-level status fields.
     */
    @Override
    protected void convert(final BaseViewHolder helper, SectionOrder item) {
        Order data = item.getOrder();
        Game game = data.getGame();
        User user = data.getUser();
        God god = data.getGod();
        User seller = data.getSeller();

        User buyer = data.getUser();
        String sellerIds = data.getSellerIds();
        data.getType();
        Integer status = data.getStatus();
        Integer fastStatus = data.getFastStatus();

        Integer refundType = data.getRefundType();
        Integer refundStatus = data.getRefundStatus();

        // Kept separately for the fast-order match count shown on the no-detail path.
        List<FastDetail> fastDetailList = data.getFastDetailList();

        // The star bar is reconfigured and hidden on every bind. A recycled row that showed a
        // rating must not keep it, and only the completed-and-commented branches turn it back on.
        RatingBar ratview = helper.getView(R.id.ratview);
        ratview.setmClickable(false);
        ratview.setStarCount(5);
        ratview.setStarImageWidth(20);
        ratview.setStarImageHeight(20);
        ratview.setImagePadding(2);
        ratview.setStarEmptyDrawable(mContext.getResources().getDrawable(R.drawable.evaluatstargrey));
        ratview.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.evaluatestaryellow));
        ratview.setVisibility(View.GONE);

        // A substring test on the id list. For example, userId "34" matches sellerIds "12,345" as
        // well as "12,34".
        boolean isSpecific = !StringUtils.isEmpty(sellerIds) && sellerIds.contains(userId);
        // The user counts as seller if listed in sellerIds or if the order's seller has the same
        // id. The result only feeds the debug log further down.
        boolean isSeller = isSpecific || (seller != null && userId.equals(String.valueOf(seller.getUserId())));


        // Missing status values become -1 so the int comparisons below can unbox them. -1 matches
        // no branch, so such a row keeps whatever the earlier steps set.
        status = status == null ? -1 : status;
        fastStatus = fastStatus == null ? -1 : fastStatus;
        // details of this order taken by the current user
        final List<FastDetail> myDetails = new ArrayList<>();
        // Fast-order path. It runs only when at least one detail exists; an empty or null list
        // falls through to the order-level path at the else.
        if (item.getOrder().getFastDetailList() != null && item.getOrder().getFastDetailList().size() > 0) {
            // The amount is split per person when peopleNum is set. The cast applies to the parsed
            // price before the integer division: allPrice "100.5" with 3 people gives (int)100.5 =
            // 100, then 100 / 3 = 33.
            if (item.getOrder().getPeopleNum() != null) {
                helper.setText(R.id.order_pay_amount,
                        String.format("已支付:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
            } else {
                helper.setText(R.id.order_pay_amount,
                        String.format("已支付:%s币", (int) Double.parseDouble(data.getAllPrice())));
            }
            // Collects the details whose seller is the current user. The refund button in the
            // in-service branch reads its refund money and detail id from the first of these.
            for (FastDetail fastDetail : item.getOrder().getFastDetailList()) {
                if (fastDetail.getSeller() != null && userId.equals(String.valueOf(fastDetail.getSeller().getUserId()))) {
                    myDetails.add(fastDetail);
                }
            }

            helper.setText(R.id.order_game_time, data.getCreateTime());

            // Only the first detail drives the row, even when several people took the order. Its
            // status is unboxed into an int here.
            int detailStatus = item.getOrder().getFastDetailList().get(0).getStatus();
            Integer detailRefundType = item.getOrder().getFastDetailList().get(0).getRefundType();
            Integer detailRefundStatus = item.getOrder().getFastDetailList().get(0).getRefundStatus();

            // Status 1, labelled as waiting for the buyer: both buttons are hidden. Option 2 is
            // still relabelled and wired to the seller-refuse action.
            if (1 == detailStatus) {
                helper.setText(R.id.order_status_desc, "待买家确认")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false)
                        .setText(R.id.order_option_2, "取消订单");

                helper.getView(R.id.order_option_2).setOnClickListener(v -> sellerRefuseOrder(data.getOrderId()));
            } else if (2 == detailStatus) {
                // setGone with true shows the view in this adapter library, so only option 1
                // ("申请退单") is visible while the order is in service.
                helper.setText(R.id.order_status_desc, "服务中")
                        .setGone(R.id.order_option_1, true)
                        .setGone(R.id.order_option_2, false)
                        .setText(R.id.order_option_1, "申请退单");

                // The per-person share as an integer string when peopleNum is set, otherwise the
                // raw price text. For example "100.5" with 2 people becomes "50", and with no
                // count it stays "100.5".
                String amount = item.getOrder().getPeopleNum() != null ? String.valueOf((int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()) : data.getAllPrice();

                // The listener call is built at click time from the first detail's seller, the
                // amount above, and the refund money and detail id of the first detail owned by
                // this user. isSeller is passed as true on this path.
                helper.getView(R.id.order_option_1).setOnClickListener(v -> submitRefundOrder(true, item.getOrder().getFastDetailList().get(0).getSeller(),
                        amount, myDetails.get(0).getOrder().getRefundMoney(), data.getOrderId(), myDetails.get(0).getFastDetailId()));

            } else if (3 == detailStatus) {
                helper.setText(R.id.order_status_desc, "已取消")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (4 == detailStatus) {
                // Status 4 and status 5 show the same arrival text, with the order's realIncome
                // appended as is.
                helper.setText(R.id.order_status_desc, "已到账" + data.getRealIncome())
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (5 == detailStatus) {
                helper.setText(R.id.order_status_desc, "已到账" + data.getRealIncome())
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

                // Status 5 additionally shows the first detail's comment score as stars, or keeps
                // the bar hidden when there is no comment.
                if (item.getOrder().getFastDetailList().get(0).getOrderComment() != null) {
                    ratview.setVisibility(View.VISIBLE);
                    ratview.setStar((float) item.getOrder().getFastDetailList().get(0).getOrderComment().getFraction());
                } else {
                    ratview.setVisibility(View.GONE);
                }

            } else if (6 == detailStatus) {
                // Status 6 is the refund state. Refund type 1 is the branch labelled as a buyer
                // refund request, which the seller answers. Type 2 is labelled as refund in
                // progress and shows only outcomes. Both types compare the boxed refund fields
                // with int literals.
                if (detailRefundType == 1) {
                    // A null or 0 refund status means no answer yet. Both buttons are shown as
                    // agree and refuse, and each passes the order id and the first detail's id
                    // with isSeller true.
                    if (detailRefundStatus == null || detailRefundStatus == 0) {
                        helper.setText(R.id.order_status_desc, "买家申请退款")
                                .setGone(R.id.order_option_1, true)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_1, "同意退款")
                                .setText(R.id.order_option_2, "拒绝退款");

                        helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(true, data.getOrderId(), item.getOrder().getFastDetailList().get(0).getFastDetailId()));

                        helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(true, data.getOrderId(), item.getOrder().getFastDetailList().get(0).getFastDetailId()));
                        // While the request is pending, the amount line shows the per-person
                        // refunding amount, computed the same way as the paid share above.
                        helper.setText(R.id.order_pay_amount, String.format("退款中:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                    } else if (detailRefundStatus == 1) {
                        helper
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_status_desc, "已同意退款");

                        if (item.getOrder().getPeopleNum() != null) {
                            helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                        } else {
                            helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                        }

                    } else if (detailRefundStatus == 2) {
                        // Refund status 2 leaves the money with customer service. The amount shows
                        // per person when peopleNum is set, otherwise as the whole price.
                        if (item.getOrder().getPeopleNum() != null) {
                            helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                        } else {
                            helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));
                        }

                        // Only option 2 stays visible, as a complaint button. The same complaint
                        // handler is rebuilt in each refused-refund branch of this method.
                        helper.setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The click reads the stored "user_info" JSON and parses
                                        // it into a UserInfo. Its user name, user id and the order
                                        // number then start the customer-service chat. mContext is
                                        // cast to Activity, so the adapter must be built with an
                                        // Activity context.
                                        String json = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                        new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                                userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                    }
                                });

                        helper.setText(R.id.order_status_desc, "您已拒绝退款");

                    }
                } else if (detailRefundType == 2) {
                    // With refund type 2 and no answer yet, both buttons are labelled and wired
                    // but left hidden, so the row shows only "退款处理中".
                    if (detailRefundStatus == null || detailRefundStatus == 0) {
                        helper.setText(R.id.order_status_desc, "退款处理中")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false)
                                .setText(R.id.order_option_1, "同意退款")
                                .setText(R.id.order_option_2, "拒绝退款");

                        helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(true, data.getOrderId(), item.getOrder().getFastDetailList().get(0).getFastDetailId()));

                        helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(true, data.getOrderId(), item.getOrder().getFastDetailList().get(0).getFastDetailId()));

                    } else if (detailRefundStatus == 3) {
                        helper.setText(R.id.order_status_desc, "买家已同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);

                    } else if (detailRefundStatus == 4) {
                        helper
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String json = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                        new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                                userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                    }
                                });
                        helper.setText(R.id.order_status_desc, "买家拒绝退款");
                        if (item.getOrder().getPeopleNum() != null) {
                            helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                        } else {
                            helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));
                        }
                    }
                }

                // Runs after both refund-type branches, so refund status 5 or 6 overrides their
                // text and buttons whatever the refund type. A null status skips it.
                if (detailRefundStatus != null) {
                    if (5 == detailRefundStatus) {
                        // Status 5 is labelled as an admin approval. It hides both buttons and
                        // shows the refunded amount, per person when peopleNum is set.
                        helper.setText(R.id.order_status_desc, "后台管理员同意，退款稍后退回原账户")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);

                        if (item.getOrder().getPeopleNum() != null) {
                            helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                        } else {
                            helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                        }

                    } else if (6 == detailRefundStatus) {
                        // Status 6 is labelled as an admin refusal and replaces the amount line
                        // with a fixed text.
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);

                        helper.setText(R.id.order_pay_amount, "客服已处理");
                    }
                }

            } else if (7 == detailStatus) {
                // Detail status 7 maps refund statuses 1 to 6 to the same texts as the order-level
                // path. It does not check the refund type, and a status outside 1 to 6 leaves the
                // earlier texts in place.
                if (detailRefundStatus == 1) {
                    helper
                            .setGone(R.id.order_option_1, false)
                            .setGone(R.id.order_option_2, false);
                    helper.setText(R.id.order_status_desc, "您已同意退款");

                    if (item.getOrder().getPeopleNum() != null) {
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                    } else {
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    }
                } else if (detailRefundStatus == 2) {
                    // Refund status 2 here matches the type-1 refused case above: the amount waits
                    // for customer service and only the complaint button shows.
                    if (item.getOrder().getPeopleNum() != null) {
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                    } else {
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    }

                    helper.setGone(R.id.order_option_1, false)
                            .setGone(R.id.order_option_2, true)
                            .setText(R.id.order_option_2, "投诉")
                            .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String json = SPUtils.getInstance().getString("user_info");
                                    UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                    new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                            userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                }
                            });

                    helper.setText(R.id.order_status_desc, "您已拒绝退款");

                } else if (detailRefundStatus == 3) {
                    if (item.getOrder().getPeopleNum() != null) {
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                    } else {
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    }

                    // Refund status 3 hides both buttons and shows the refunded amount.
                    helper.setText(R.id.order_status_desc, "买家已同意退款")
                            .setGone(R.id.order_option_1, false)
                            .setGone(R.id.order_option_2, false);
                } else if (detailRefundStatus == 4) {
                    helper
                            .setGone(R.id.order_option_1, false)
                            .setGone(R.id.order_option_2, true)
                            .setText(R.id.order_option_2, "投诉")
                            .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String json = SPUtils.getInstance().getString("user_info");
                                    UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                    new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                            userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                }
                            });
                    helper.setText(R.id.order_status_desc, "买家拒绝退款");
                    if (item.getOrder().getPeopleNum() != null) {
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                    } else {
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    }

                } else if (5 == detailRefundStatus) {
                    helper.setText(R.id.order_status_desc, "后台管理员同意退款")
                            .setGone(R.id.order_option_1, false)
                            .setGone(R.id.order_option_2, false);
                    if (item.getOrder().getPeopleNum() != null) {
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()));
                    } else {
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    }

                } else if (6 == detailRefundStatus) {
                    helper.setText(R.id.order_status_desc, "后台管理员拒绝退款")
                            .setGone(R.id.order_option_1, false)
                            .setGone(R.id.order_option_2, false);
                    helper.setText(R.id.order_pay_amount, "客服已处理");


                }
            }

        } else {
            // Order-level path, used when there are no details. The row starts as a full, unsplit
            // paid amount, and the branches below may replace it.
            helper.setText(R.id.order_game_time, item.getOrder().getCreateTime());
            helper.setText(R.id.order_pay_amount,
                    String.format("已支付:%s币", (int) Double.parseDouble(data.getAllPrice())));

            // Checked first, so an unpaid status or fastStatus wins over every later branch and
            // shows the amount as unpaid.
            if (status == 0 || fastStatus == 0) {
                helper.setText(R.id.order_pay_amount, String.format("未支付:%s币", (int) Double.parseDouble(data.getAllPrice())));
                helper.setText(R.id.order_status_desc, "待付款")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);
            } else if (1 == status) {
                // Status 1 clears the status text and shows the pay date with the order count in
                // the time field. Both buttons are shown.
                helper.setText(R.id.order_status_desc, "")
                        .setText(R.id.order_game_time, data.getPayDate() + "  " + data.getNumber() + "单")
                        .setVisible(R.id.order_game_time, true)
                        .setGone(R.id.order_option_1, true)
                        .setGone(R.id.order_option_2, true)
                        .setText(R.id.order_option_1, "立即服务")
                        .setText(R.id.order_option_2, "取消订单");

                // Option 1 confirms and option 2 refuses. Both pass only the order id, since no
                // detail exists on this path.
                helper.getView(R.id.order_option_1).setOnClickListener(v -> sellerConfirmOrder(data.getOrderId()));
                helper.getView(R.id.order_option_2).setOnClickListener(v -> sellerRefuseOrder(data.getOrderId()));

            } else if (1 == fastStatus) {
                // The width flags in %1d and %2d pad the numbers. With 3 people and 1 match the
                // text reads "快速下单3人，目前 1人抢到". A null detail list counts as 0 matches.
                helper.setText(R.id.order_status_desc, String.format("快速下单%1d人，目前%2d人抢到", data.getPeopleNum(), fastDetailList == null ? 0 : fastDetailList.size()))
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (2 == status || 2 == fastStatus) {
                // Each of these branches pairs an order status with a fastStatus code. The first
                // matching pair wins, in the order written.
                helper.setText(R.id.order_status_desc, "支付失败")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (3 == status || 3 == fastStatus) {
                helper.setText(R.id.order_status_desc, "支付超时")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (4 == status) {
                helper.setText(R.id.order_status_desc, "您已取消订单")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (5 == status || 4 == fastStatus) {
                // Order status 5 or fastStatus 4 shows the waiting-for-buyer text with no actions.
                helper.setText(R.id.order_status_desc, "等待买家确认")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (6 == status || 5 == fastStatus) {
                helper.setText(R.id.order_status_desc, "已取消")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (7 == status || 6 == fastStatus) {
                // The refund button is shown for order status 7 and hidden when fastStatus is 6,
                // even if status is also 7.
                boolean hideRefundBtn = fastStatus == 6;

                helper.setText(R.id.order_status_desc, "服务中")
                        .setGone(R.id.order_option_1, !hideRefundBtn)
                        .setGone(R.id.order_option_2, false)
                        .setText(R.id.order_option_1, "申请退单");

                String amount = item.getOrder().getPeopleNum() != null ? String.valueOf((int) Double.parseDouble(data.getAllPrice()) / item.getOrder().getPeopleNum()) : data.getAllPrice();

                // Non-detail refund request: isSeller is false, the seller comes from the order,
                // the refund money is the order's own value turned into a string, and no detail id
                // is available.
                helper.getView(R.id.order_option_1).setOnClickListener(v -> submitRefundOrder(false, seller, amount, String.valueOf(data.getRefundMoney()), data.getOrderId(), ""));
            } else if (8 == status || 7 == fastStatus) {
                // Here the income is scaled by the order count. realIncome 12.5 with number "3"
                // appends 37.5, unlike the detail path, which appends realIncome unchanged.
                helper.setText(R.id.order_status_desc, "已到账" + Double.parseDouble(data.getRealIncome().toString()) * Integer.parseInt(data.getNumber()))
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (9 == status || 8 == fastStatus) {

                helper.setText(R.id.order_status_desc, "已到账" + Double.parseDouble(data.getRealIncome().toString()) * Integer.parseInt(data.getNumber()))
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

                // Completed orders with a comment show its score on the star bar; otherwise the
                // bar stays hidden.
                if (data.getOrderComment() != null) {
                    ratview.setVisibility(View.VISIBLE);
                    ratview.setStar((float) data.getOrderComment().getFraction());
                } else {
                    ratview.setVisibility(View.GONE);
                }

            } else if (9 == fastStatus) {
                // fastStatus 9 is labelled as a match timeout and has no actions.
                helper.setText(R.id.order_status_desc, "匹配超时")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false);

            } else if (10 == status) {
                // Order status 10 is the refund state. refundType 1 lets the seller answer, and
                // refundType 2 only reports the outcome; neither type handles refund statuses 5 or
                // 6 here.
                if (refundType == 1) {
                    if (refundStatus == null || refundStatus == 0) {
                        // Inside this branch 10 == status is always true, so both buttons are
                        // shown. They call agree or refuse with isSeller false and a null detail
                        // id.
                        helper.setText(R.id.order_status_desc, "买家申请退款")
                                .setGone(R.id.order_option_1, 10 == status)
                                .setGone(R.id.order_option_2, 10 == status)
                                .setText(R.id.order_option_1, "同意退款")
                                .setText(R.id.order_option_2, "拒绝退款");

                        helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(false, data.getOrderId(), null));

                        helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(false, data.getOrderId(), null));

                    } else if (refundStatus == 1) {
                        helper
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_status_desc, "您已同意退款");
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    } else if (refundStatus == 2) {

                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));

                        helper.setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String json = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                        new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                                userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                    }
                                });

                        helper.setText(R.id.order_status_desc, "您已拒绝退款");
                    }
                } else if (refundType == 2) {
                    if (refundStatus == null || refundStatus == 0) {
                        helper.setText(R.id.order_status_desc, "退款处理中")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);

                    } else if (refundStatus == 3) {
                        helper.setText(R.id.order_status_desc, "买家已同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    } else if (refundStatus == 4) {
                        helper.setText(R.id.order_status_desc, "买家不同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true);
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));

                        helper
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String json = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                        new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                                userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                    }
                                });
                    }

                }

            } else if (11 == status) {
                if (refundType == 1) {
                    if (refundStatus == null || refundStatus == 0) {
                        // The same expression appears under status 11. There 10 == status is
                        // false, so both buttons are labelled and wired but hidden.
                        helper.setText(R.id.order_status_desc, "买家申请退款")
                                .setGone(R.id.order_option_1, 10 == status)
                                .setGone(R.id.order_option_2, 10 == status)
                                .setText(R.id.order_option_1, "同意退款")
                                .setText(R.id.order_option_2, "拒绝退款");

                        helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(false, data.getOrderId(), null));

                        helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(false, data.getOrderId(), null));

                    } else if (refundStatus == 1) {
                        helper
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_status_desc, "您已同意退款");
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    } else if (refundStatus == 2) {

                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));

                        helper.setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String json = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                        new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                                userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                    }
                                });

                        helper.setText(R.id.order_status_desc, "您已拒绝退款");
                    } else if (refundStatus == 5) {
                        // Status 11 also covers the admin outcomes 5 and 6, which status 10 does
                        // not.
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    } else if (refundStatus == 6) {
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_pay_amount, "客服已处理");
                    }
                } else if (refundType == 2) {
                    if (refundStatus == null || refundStatus == 0) {
                        // Refund type 2 under status 11 uses a different pending label, and its
                        // buttons are again hidden by the 10 == status test.
                        helper.setText(R.id.order_status_desc, "陪练申请退款")
                                .setGone(R.id.order_option_1, 10 == status)
                                .setGone(R.id.order_option_2, 10 == status)
                                .setText(R.id.order_option_1, "同意退款")
                                .setText(R.id.order_option_2, "拒绝退款");

                        helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(false, data.getOrderId(), null));
                        helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(false, data.getOrderId(), null));

                    } else if (refundStatus == 3) {
                        helper.setText(R.id.order_status_desc, "买家已同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    } else if (refundStatus == 4) {
                        helper.setText(R.id.order_status_desc, "买家不同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true);
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(data.getAllPrice())));

                        helper
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String json = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                        new KfStartHelper((Activity) mContext).initSdkChat("KF_ACCESS_ID_PLACEHOLDER",
                                                userInfo.getUser().getUserName(), "" + userInfo.getUser().getUserId(), data.getOrderNum());
                                    }
                                });
                    } else if (refundStatus == 5) {
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(data.getAllPrice())));
                    } else if (refundStatus == 6) {
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款")
                                .setGone(R.id.order_option_1, false)
                                .setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_pay_amount, "客服已处理");

                    }

                }

            }
        }

        // Debug log of the section item's type. The call on the next line discards its result.
        Log.w("OrderAdapter", item.getItemType() + "");
        item.getItemType();

        // Every row shows the game name and the buyer's avatar, whatever branch ran above.
        helper.setText(R.id.order_game_name, game.getGameName());
        Log.w("OrderAdapter", data.getAllPrice() + "MineContains.MY_CATCH_ORDER.equals(myOrderType)  " + ("2".equals(myOrderType) + "  " + isSeller));
        // The avatar comes from the order's user, the same object the icon click passes to
        // goToChat as the buyer.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(user.getAvatarpath())
                .imageView(helper.getView(R.id.order_game_icon))
                .build());
        // Tapping the icon opens a chat with the buyer about this order.
        helper.getView(R.id.order_game_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToChat(buyer, god, data.getOrderId());
            }
        });
    }

    /**
     * Opens the chat screen through ARouter with the user's id and name. The god object is
     * serialized with Gson and sent under two keys, and the pay-order option is turned off.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that may not be an Activity.
     */
    private void goToChat(User user, God god, String orderId) {
        ARouter.getInstance().build("/message/ChatActivity")
                .withString("id", user.getUserId() + "")
                .withString("chat_name", user.getUserName())
                .withString("EXTRA_CHAT_GOD", new Gson().toJson(god))
                .withString("EXTRA_CHAT_GOD_INFO", new Gson().toJson(god))
                .withString("orderId", orderId)
                .withBoolean("EXTRA_SHOW_PAY_ORDER", false)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Forwards a refund request. allPrice carries the per-person or full amount chosen by the
     * caller, and fastDetailId identifies the detail, if any.
     */
    private void submitRefundOrder(boolean isSeller, User seller, String allPrice, String refundMoney, String orderId, String fastDetailId) {
        if (mOrderOptionListener != null) {
            mOrderOptionListener.submitRefundOrder(isSeller, seller, allPrice, refundMoney, orderId, fastDetailId);
        }
    }

    /**
     * Forwards a refusal. fastDetailId is null on the order-level path and the first detail's id
     * on the detail path.
     */
    private void refuseRefund(boolean isSeller, String orderId, String fastDetailId) {
        if (mOrderOptionListener != null) {
            mOrderOptionListener.refuseRefund(isSeller, orderId, fastDetailId);
        }
    }

    /**
     * Forwards an approval with the same arguments as refuseRefund.
     */
    private void agreeRefund(boolean isSeller, String orderId, String fastDetailId) {
        if (mOrderOptionListener != null) {
            mOrderOptionListener.agreeRefund(isSeller, orderId, fastDetailId);
        }
    }

    /**
     * Forwards the seller's confirmation, used only by the order-level status 1 branch.
     */
    private void sellerConfirmOrder(String orderId) {
        if (mOrderOptionListener != null) {
            mOrderOptionListener.sellerConfirmOrder(orderId);
        }
    }

    /**
     * Forwards the seller's refusal. It is wired in the order-level status 1 branch and in the
     * detail status 1 branch.
     */
    private void sellerRefuseOrder(String orderId) {
        if (mOrderOptionListener != null) {
            mOrderOptionListener.sellerRefuseOrder(orderId);
        }
    }


}
