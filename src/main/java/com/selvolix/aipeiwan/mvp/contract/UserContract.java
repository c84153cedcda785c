/*
 * Declares the MVP contract for a user list. The View supplies its Activity and an RxPermissions
 * instance and toggles load-more state. The Model returns users as an Observable list, keyed by
 * the last queried id and an update flag.
 */
package com.selvolix.aipeiwan.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selvolix.aipeiwan.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        void startLoadMore();
        void endLoadMore();
        RxPermissions getRxPermissions();
    }
    //必须要实现IModel接口，MVP的Model类需要实现这个接口管理数据源，充当数据仓库的角色
    interface Model extends IModel {

        Observable<List<User>> getUsers(int lastIdQueried, boolean update);
    }
}
