/*
 * Shows a user's profile as rows of SuperTextViews: name, number, evaluation, age with
 * constellation, interest, career and city. The user arrives through the constructor or updata.
 * initData renders it once the view exists, and updata re-renders at once only when the bound
 * views are present.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class UserDataFragment extends BaseFragment {

    private User mUser;

    SuperTextView mUserName;

    SuperTextView mUserId;

    SuperTextView mUserEvaluation;

    SuperTextView mUserAgeAndConstellation;

    SuperTextView mUserInterest;

    SuperTextView mUserCareer;

    SuperTextView mUserCity;

    public UserDataFragment() {
    }

    /**
     * Keeps the given user reference. The no-argument constructor leaves it null, so no row is
     * filled.
     */
    public UserDataFragment(User user) {
        this.mUser = user;
    }

    public static UserDataFragment getInstance(User user) {
        return new UserDataFragment(user);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the layout's root is not attached to container here.
        return inflater.inflate(R.layout.fragment_userinfo_layout, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        updateUserInfo();
    }

    private void updateUserInfo() {
        // A null user leaves all rows untouched.
        if (mUser != null) {
            mUserName.setCenterString(mUser.getUserName());
            mUserId.setCenterString(String.valueOf(mUser.getNumber()));
            mUserEvaluation.setCenterString(mUser.getEvaluation());
            // Joins age and constellation into one row; for example, age 22 and constellation 天秤
            // give "22岁/天秤".
            mUserAgeAndConstellation.setCenterString(String.format("%1s岁/%2s", mUser.getAge(), mUser.getConstellation()));

            mUserInterest.setCenterString(mUser.getInterest());
            mUserCareer.setCenterString(mUser.getCareer());

            mUserCity.setCenterString(mUser.getCity());
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Replaces the shown user and rewrites every row at once when the views are bound; before
     * that, initData shows the new user.
     */
    public void updata(User user){
        mUser=user;
        if (mUserName != null) {
            updateUserInfo();
        }
    }
}
