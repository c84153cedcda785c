// Stand-in for MVPArms (com.jess.arms.mvp): the model side of a presenter.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
