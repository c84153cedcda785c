package com.selvolix.aipeiwan.circles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.selvolix.aipeiwan.circles.widgets.EmojiPanelView;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

/**
 * A user's circle of dynamics as a page of another screen. Only its creation so far: the circle
 * list (job B3) is not built yet, so the page stays empty.
 */
public class CircleFragment extends Fragment {

    public static CircleFragment getInstance(User user, ImageWatcher imageWatcher, EmojiPanelView emojiPanelView) {
        CircleFragment fragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        fragment.setArguments(bundle);
        return fragment;
    }
}
