// Stand-in for MVPArms (com.jess.arms.mvp): the view side of a presenter.
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {

    /** Presenters call this before a request; views that show no progress keep the no-op. */
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);
}
