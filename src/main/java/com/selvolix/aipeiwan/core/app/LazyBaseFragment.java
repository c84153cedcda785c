package com.selvolix.aipeiwan.core.app;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * A tab fragment that loads its data the first time the user sees it rather than when it is
 * created: in a pager every tab is created at once, but only the shown one is visible.
 * <p>
 * The first time the fragment is both resumed and visible, initLazyLoad runs. Every later time it
 * becomes visible again (another tab was shown, or the user came back from another screen),
 * onRestart runs instead.
 */
public abstract class LazyBaseFragment<P extends IPresenter> extends BaseFragment<P> {

    private boolean isLazyLoaded;

    /**
     * Runs once, the first time the fragment is shown. Subclasses load their first page here.
     */
    protected void initLazyLoad() {
    }

    /**
     * Runs each time the fragment is shown again after its first load.
     */
    protected abstract void onRestart();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    private void onVisible() {
        if (!isLazyLoaded) {
            isLazyLoaded = true;
            initLazyLoad();
        } else {
            onRestart();
        }
    }
}
