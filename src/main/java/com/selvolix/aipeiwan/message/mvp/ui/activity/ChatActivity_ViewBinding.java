/*
 * Binds `ChatActivity`'s five view fields by id from a source view and sends clicks on `tvPay` to
 * `toOrder` with a debounce. `unbind` clears the fields and the listener so the views no longer
 * hold the activity.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.message.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View tvPayView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if `tvPay` is absent from the layout; the lookups below throw
    // in the same way.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'toOrder'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debounce drops further taps that arrive before the first one is handled, so one burst of
    // taps starts one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.ciImage = Utils.findRequiredViewAsType(source, R.id.ciImage, "field 'ciImage'", CircleImageView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.tvName = null;
    target.tvCoin = null;
    target.ciImage = null;
    target.llOrder = null;

    // Clears the listener so `tvPay` stops referencing the activity through the click callback.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
