/*
 * Section adapter for a grouped game list. Header rows show the section's header text. Game rows
 * show the game name and logo, and register a click on R.id.ordering_game so taps reach the
 * adapter's child-click listener. The image loader comes from the app component on the first bind.
 */
package com.selvolix.aipeiwan.order.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.order.R;

import java.util.List;

/**
 * 游戏列表
 */

public class OrderingGamesAdapter extends BaseSectionQuickAdapter<SectionGame, BaseViewHolder> {
    /**
     * Null until the first onBindViewHolder, and convert relies on it being set there.
     */
    ImageLoader mImageLoader;

    public OrderingGamesAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // This is fetched before calling super, because super.onBindViewHolder calls convert,
        // which uses the loader.
        if (mImageLoader == null) {
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final SectionGame item) {
        helper.setText(R.id.ordering_game_title, item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, SectionGame item) {
        helper.addOnClickListener(R.id.ordering_game)
                .setText(R.id.game_name, item.getGame().getGameName());
        // Loads the game's logo from its URL into the row's icon view.
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getGame().getGameLogopath())
                .imageView((ImageView) helper.getView(R.id.game_icon))
                .build());
    }

}
