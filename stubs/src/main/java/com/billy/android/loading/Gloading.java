// Stand-in for Gloading (com.billy.android.loading): wrap(view) or wrap(activity) moves the view (the
// activity's content view) into a FrameLayout wrapper, in the same place and with the same layout
// params, and returns a Holder for it. The status views (loading, empty, error with its retry task)
// come from a global adapter that this app never installs (nothing calls initDefault), so the show*
// calls only record the status and the wrapped view stays as it is.
package com.billy.android.loading;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_EMPTY_DATA = 4;

    private static final Gloading DEFAULT = new Gloading();

    public static Gloading getDefault() {
        return DEFAULT;
    }

    public Holder wrap(Activity activity) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        return wrap(contentParent.getChildAt(0));
    }

    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(wrapper);
    }

    public static class Holder {
        private final ViewGroup wrapper;
        private Runnable retryTask;
        private int status;

        Holder(ViewGroup wrapper) {
            this.wrapper = wrapper;
        }

        /** The task an error view's retry button would run. */
        public Holder withRetry(Runnable task) {
            retryTask = task;
            return this;
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }

        public void showLoading() {
            status = STATUS_LOADING;
        }

        public void showLoadSuccess() {
            status = STATUS_LOAD_SUCCESS;
        }

        public void showEmpty() {
            status = STATUS_EMPTY_DATA;
        }
    }
}
