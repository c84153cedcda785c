// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.modules.conversation.base
// .ConversationIconView): a round avatar; setIconUrls shows the first URL given (with Glide), or a
// grey circle when there is none.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ConversationIconView extends ImageView {

    public ConversationIconView(Context context) {
        this(context, null);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setIconUrls(List<String> iconUrls) {
        // Only the first URL is shown and any others are ignored in this stub, unlike TUIKit,
        // which combines several URLs into one group avatar.
        String url = iconUrls == null || iconUrls.isEmpty() ? null : iconUrls.get(0);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.parseColor("#BDBDBD"));
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).clear(this);
            setImageDrawable(placeholder);
            return;
        }
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(this);
    }
}
