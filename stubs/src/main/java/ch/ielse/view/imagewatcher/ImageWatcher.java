// Stand-in for ImageWatcher (ch.ielse.view.imagewatcher): a full-screen overlay that pages
// through the given image URLs (loaded with Glide, the tapped thumbnails as placeholders),
// starting at the tapped one; a tap on the image closes it. Hidden until show().
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /**
     * Opens at once, with no zoom animation out of the tapped thumbnail and none back into it on
     * close, unlike the library.
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<String> urls) {
        List<ImageView> group = new ArrayList<>();
        for (int i = 0; imageGroup != null && i < imageGroup.size(); i++) {
            group.add(imageGroup.valueAt(i));
        }
        show(clicked, group, urls);
    }

    public void show(ImageView clicked, List<ImageView> imageGroup, final List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final List<ImageView> thumbs = imageGroup == null ? new ArrayList<ImageView>() : imageGroup;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView, so pinch and double-tap zoom, which the
                // library's pages support, do nothing here.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                if (position < thumbs.size() && thumbs.get(position) != null) {
                    image.setImageDrawable(thumbs.get(position).getDrawable());
                }
                container.addView(image);
                Glide.with(image).load(urls.get(position)).placeholder(image.getDrawable()).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int position = thumbs.indexOf(clicked);
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    private void dismiss() {
        setVisibility(GONE);
        pager.setAdapter(null);
    }
}
