/*
 * Binds NewsItem entries into list rows with title, user name, view and reply counts, and an image
 * loaded from the item's avatar path. The image loader is looked up from the app component through
 * mContext on the first bind and reused for every later row.
 */
package com.selvolix.aipeiwan.news.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.news.R;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsItem;

public class NewsListAdapter extends BaseQuickAdapter<NewsItem, BaseViewHolder> {

    private ImageLoader mImageLoader;

    public NewsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        if (mImageLoader == null) {
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        }
        // The loader is set before super because super calls convert, which uses it.
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItem item) {
        helper.setText(R.id.newsTitle, item.getTitle())
                .setText(R.id.newsUserName, item.getUserName())
                .setText(R.id.newsViewCount, String.format("%s", item.getViewCount()))
                .setText(R.id.newsReplyCount, String.format("%s", item.getReplyCount()));

        mImageLoader.loadImage(mContext,
                ImageConfigImpl.builder()
                        .imageView((ImageView) helper.getView(R.id.newsImage))
                        .url(item.getAvatarpath())
                        .build());
    }
}
