/*
 * Sectioned game picker: header rows show a section title and content rows show a game's name and
 * logo. The image loader is fetched lazily from the app component on the first bind, before any
 * convert call needs it. Taps on a game go through the adapter's child-click listener.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.mine.R;

import java.util.List;

public class SectionGameAdapter extends BaseSectionQuickAdapter<SectionGame, BaseViewHolder> {
    ImageLoader mImageLoader;

    /**
     * data is a raw List, and its elements must be SectionGame, with header entries distinguished
     * by the section base class.
     */
    public SectionGameAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // The loader is taken from the context on the first bind rather than in the constructor,
        // which receives no context.
        if (mImageLoader == null) {
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        }
        // The super call must come after the loader is set, because it dispatches to convert,
        // which uses mImageLoader.
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionGame item) {
        helper.setText(R.id.select_game_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionGame item) {
        // Content rows need a non-null game, because its name and logo path are read without a
        // check.
        helper.addOnClickListener(R.id.select_game).setText(R.id.game_name, item.getGame().getGameName());
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getGame().getGameLogopath())
                .imageView((ImageView) helper.getView(R.id.game_icon))
                .build());
    }
}
