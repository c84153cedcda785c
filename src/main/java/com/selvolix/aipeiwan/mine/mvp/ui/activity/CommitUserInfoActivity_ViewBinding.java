/*
 * Links the activity's commitEditText field to the view with that id. By default it searches the
 * window's decor view, and unbind clears both the field and the stored activity.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.mine.R;

public class CommitUserInfoActivity_ViewBinding implements Unbinder {
  private CommitUserInfoActivity target;

  public CommitUserInfoActivity_ViewBinding(CommitUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitUserInfoActivity_ViewBinding(CommitUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not an EditText, so the layout
    // must contain it.
    target.commitEditText = Utils.findRequiredViewAsType(source, R.id.commitEditText, "field 'commitEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    CommitUserInfoActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitEditText = null;
  }
}
