/*
 * Connects QualificationActivity to its layout. The constructor requires the agree button, the
 * complete button and the tvxy label, and it wires the complete button to btnComplete through a
 * debouncing click listener. The one-argument form searches the window's decor view. unbind nulls
 * the three fields and removes the click listener, but leaves the listener that the activity set
 * on tvxy. A second unbind throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.mine.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  private QualificationActivity target;

  /**
   * The complete button, kept so that unbind can remove its listener.
   */
  private View view2131558595;

  @UiThread
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    target.mRbAgree = Utils.findRequiredViewAsType(source, R.id.rbAgree, "field 'mRbAgree'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'mBtnComplete' and method 'btnComplete'");
    target.mBtnComplete = Utils.castView(view, R.id.btnComplete, "field 'mBtnComplete'", TextView.class);
    view2131558595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnComplete(p0);
      }
    });
    target.tvxy = Utils.findRequiredViewAsType(source, R.id.tvxy, "field 'tvxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbAgree = null;
    target.mBtnComplete = null;
    target.tvxy = null;

    view2131558595.setOnClickListener(null);
    view2131558595 = null;
  }
}
