/*
 * Binds UserDynamicsEntity items into rows showing name, like count, game name, price and content
 * text, a top marker, and three images for cover, seller portrait and game icon. As in the news
 * adapter, the image loader is fetched once from the app component on the first bind, before super
 * triggers convert.
 */
package com.selvolix.aipeiwan.news.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.news.R;

public class VideoListAdapter extends BaseQuickAdapter<VideoResponse.UserDynamicsEntity, BaseViewHolder> {

    private ImageLoader mImageLoader;

    public VideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        if (mImageLoader == null) {
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        }
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResponse.UserDynamicsEntity item) {
        helper.setText(R.id.tvName, item.getUserName())
                .setText(R.id.tvCount, "" + item.getLikeNum())
                .setText(R.id.tvGameName, String.format("%s", item.getGameName()))
                .setText(R.id.tvPrice, String.format("%s", item.getPrice()))
                .setText(R.id.tvContent,item.getContent());

        // isTop equal to "1" makes clvTop visible and any other value sets it GONE; a null isTop
        // throws here.
        if (item.getIsTop().equals("1")){
            helper.setGone(R.id.clvTop,true);
        }else {
            helper.setGone(R.id.clvTop,false);
        }

        // Uses the first dynamic file's cover, so each item needs a non-empty file list, and a
        // seller for the next load, or binding throws.
        mImageLoader.loadImage(mContext,
                ImageConfigImpl.builder()
                        .imageView((ImageView) helper.getView(R.id.ivCover))
                        .url(item.getDynamicFileList().get(0).getCoverURL())
                        .build());
        mImageLoader.loadImage(mContext,
                ImageConfigImpl.builder()
                        .imageView((ImageView) helper.getView(R.id.ivPortrait))
                        .url(item.getSeller().getAvatarpath())
                        .build());
        mImageLoader.loadImage(mContext,
                ImageConfigImpl.builder()
                        .imageView((ImageView) helper.getView(R.id.ivGameIcon))
                        .url(item.getGameLogo())
                        .build());

    }
}
