/*
 * Shows the uploader details of a video item: the constructor inflates a fixed layout and caches
 * its child views, and setVideoInfo then fills them from the model's user dynamics entry. The
 * entry's seller gives the avatar, location, age, online state, sex and VIP badge. The entry
 * itself gives the name, text, price, game and follow state. Tapping the avatar reads the stored
 * login profile from SPUtils at tap time and routes through ARouter, either to the seller's
 * profile or to the self profile.
 */
package com.selvolix.aipeiwan.core.widgets.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.util.image.ImageLoaderImpl;
import com.selvolix.aipeiwan.core.widgets.video.bean.BaseVideoSourceModel;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;

public class VideoInfoView extends RelativeLayout{

    private ImageView userIcon;
    private TextView userNickName, tvPrice, tvGameName, tvOnline, tvDistance, tvCity, tvLevel, tvFocus,
            tvContent;
    private ImageView ivSex,ivVipLevel,ivGameIcon;

    public VideoInfoView(Context context) {
        // Delegates to the two-argument constructor so init runs exactly once on either path.
        this(context, null);
    }

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the children just added to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_cotent_view, this, true);
        userIcon = view.findViewById(R.id.iv_user_icon);
        userNickName = view.findViewById(R.id.tv_user_nick_name);
        tvContent = view.findViewById(R.id.tvContent);
        ivGameIcon = view.findViewById(R.id.ivGameIcon);
        ivSex = view.findViewById(R.id.ivSex);
        ivVipLevel = view.findViewById(R.id.ivVipLevel);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvGameName = view.findViewById(R.id.tvGameName);
        tvOnline = view.findViewById(R.id.tvOnline);
        tvDistance = view.findViewById(R.id.tvDistance);
        tvCity = view.findViewById(R.id.tvCity);
        tvLevel = view.findViewById(R.id.tvLevel);
        tvFocus = view.findViewById(R.id.tvFocus);
    }

    public void setVideoInfo(BaseVideoSourceModel info) {

        VideoResponse.UserDynamicsEntity user = info.getUser();

        // A missing user returns before any view is touched, so the views keep whatever an earlier
        // call bound.
        if(user == null)
            return;

        new ImageLoaderImpl().loadImage(getContext(), user.getSeller().getAvatarpath()).into(userIcon);

        userIcon.setOnClickListener(v -> {
            // The profile is read at click time, not at bind time. An empty value or "{}" makes
            // the tap do nothing.
            String infoStr = SPUtils.getInstance().getString("user_info");
            if (!TextUtils.isEmpty(infoStr) && !TextUtils.equals(infoStr, "{}")) {
                UserInfo info1 = GsonUtils.getGson().fromJson(infoStr, UserInfo.class);

                // Another user's avatar opens their profile, the own avatar opens the self profile
                if (user.getSeller().getUserId() != info1.getUser().getUserId()) {
                    // Only the avatar path and id are copied into the parcel for the other user's
                    // page.
                    User seller = new User();
                    seller.setAvatarpath(user.getSeller().getAvatarpath());
                    seller.setUserId(user.getSeller().getUserId());
                    ARouter.getInstance().build("/mine/UserCenterActivity").withParcelable("user_key", seller).navigation();
                } else {
                    ARouter.getInstance().build("/mine/SelfUserCenterActivity").withParcelable("user_info", info1).navigation();
                }
            }
        });
        userNickName.setText(user.getUserName());
        tvContent.setText(user.getContent());
        tvPrice.setText(user.getPrice());
        tvGameName.setText(user.getGameName());
        tvDistance.setText(user.getSeller().getDistance());
        tvCity.setText(user.getSeller().getCity());
        // The age goes into tvLevel. Concatenating "" makes it a String, so setText treats it as
        // text even if getAge returns an int, which setText would otherwise take as a resource id.
        tvLevel.setText(user.getSeller().getAge() + "");
        // "0" shows offline ("离线"). Any other value shows online.
        tvOnline.setText(user.getSeller().getIsOnline().equals("0") ? "离线" : "在线");
        // "0" picks the male icon, and any other value the female one.
        ivSex.setImageResource(user.getSeller().getSex().equals("0") ? R.mipmap.ic_male : R.mipmap.ic_female);

        // "0" means not followed, shown as grey "未关注". Any other value shows orange "已关注".
        if(user.getIsFollow().equals("0")) {
            tvFocus.setText("未关注");
            tvFocus.setBackgroundResource(R.drawable.grey_round_selector);
        } else {
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.orange_round_selector);
        }
        // The badge shows for levels above zero, but the switch below sets images only for 1 to 8.
        // A level of 9 stays visible with whatever image it already had.
        ivVipLevel.setVisibility(user.getSeller().getVipLevel() > 0 ? View.VISIBLE : View.GONE);
        switch (user.getSeller().getVipLevel()){
            case 1:
                ivVipLevel.setImageResource(R.mipmap.ic_vip1);
                break;
            case 2:
                ivVipLevel.setImageResource(R.mipmap.ic_vip2);
                break;
            case 3:
                ivVipLevel.setImageResource(R.mipmap.ic_vip3);
                break;
            case 4:
                ivVipLevel.setImageResource(R.mipmap.ic_vip4);
                break;
            case 5:
                ivVipLevel.setImageResource(R.mipmap.ic_vip5);
                break;
            case 6:
                ivVipLevel.setImageResource(R.mipmap.ic_vip6);
                break;
            case 7:
                ivVipLevel.setImageResource(R.mipmap.ic_vip7);
                break;
            case 8:
                ivVipLevel.setImageResource(R.mipmap.ic_vip8);
                break;
        }

        // The game logo uses a fresh loader instance, the same way as the avatar above.
        new ImageLoaderImpl().loadImage(getContext(), user.getGameLogo()).into(ivGameIcon);
    }
}
