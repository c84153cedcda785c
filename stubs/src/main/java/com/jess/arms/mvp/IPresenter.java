// Stand-in for MVPArms (com.jess.arms.mvp): what BaseActivity/BaseFragment hold as mPresenter.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
