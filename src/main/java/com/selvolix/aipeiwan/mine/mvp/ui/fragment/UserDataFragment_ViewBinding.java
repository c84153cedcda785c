/*
 * Connects each SuperTextView field of UserDataFragment to its row in the inflated layout and
 * releases all seven fields on unbind. The layout ids differ from the field names: nick feeds
 * mUserName, userSlogan feeds mUserEvaluation, userJob feeds mUserCareer and userAddress feeds
 * mUserCity.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class UserDataFragment_ViewBinding implements Unbinder {
  private UserDataFragment target;

  public UserDataFragment_ViewBinding(UserDataFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view is not a SuperTextView, binding
    // fails with an exception naming the field given in the quoted description.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.nick, "field 'mUserName'", SuperTextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'mUserId'", SuperTextView.class);
    target.mUserEvaluation = Utils.findRequiredViewAsType(source, R.id.userSlogan, "field 'mUserEvaluation'", SuperTextView.class);
    target.mUserAgeAndConstellation = Utils.findRequiredViewAsType(source, R.id.userAgeAndConstellation, "field 'mUserAgeAndConstellation'", SuperTextView.class);
    target.mUserInterest = Utils.findRequiredViewAsType(source, R.id.userInterest, "field 'mUserInterest'", SuperTextView.class);
    target.mUserCareer = Utils.findRequiredViewAsType(source, R.id.userJob, "field 'mUserCareer'", SuperTextView.class);
    target.mUserCity = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'mUserCity'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    UserDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mUserName = null;
    target.mUserId = null;
    target.mUserEvaluation = null;
    target.mUserAgeAndConstellation = null;
    target.mUserInterest = null;
    target.mUserCareer = null;
    target.mUserCity = null;
  }
}
