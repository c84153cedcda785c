/*
 * Binds OrderingGodTabFragment to its layout. The constructor looks up each view by id in the
 * inflated source view, stores it on the fragment's fields, and attaches debouncing click
 * listeners that forward to the fragment's handlers. The three clickable views are also kept in
 * this object. unbind() reverses all of it: it nulls the fragment's fields, detaches the listeners
 * and drops the kept views, and a second call throws. The constructor is marked @UiThread.
 */
package com.selvolix.aipeiwan.order.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.widgets.dropdown.DropdownMenu;
import com.selvolix.aipeiwan.order.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding for the OrderingGodTabFragment views and its three clicks (quick order,
 * game icon, game arrow).
 */
public class OrderingGodTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that it
   * already ran.
   */
  private OrderingGodTabFragment target;

  /**
   * The three view references exist only so unbind() can later remove their click listeners.
   */
  private View view_quick_ordering;

  private View view_god_game_arrow;

  private View view_god_game_icon;

  @UiThread
  public OrderingGodTabFragment_ViewBinding(final OrderingGodTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type. The quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.dropdownMenu = Utils.findRequiredViewAsType(source, R.id.dropdwon_menu, "field 'dropdownMenu'", DropdownMenu.class);
    // This view is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept untyped for unbind().
    view = Utils.findRequiredView(source, R.id.quick_ordering, "field 'quickOrdering' and method 'quickOrdering'");
    target.quickOrdering = Utils.castView(view, R.id.quick_ordering, "field 'quickOrdering'", TextView.class);
    view_quick_ordering = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // re-enable posted to the main thread has run. A quick double tap therefore calls
    // quickOrdering once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed straight through to the fragment's handler.
        target.quickOrdering(p0);
      }
    });
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    // The arrow and the icon are separate targets with separate handlers, onGameArrowClick and
    // onGameClick.
    view = Utils.findRequiredView(source, R.id.god_game_arrow, "field 'mGodGameArrow' and method 'onGameArrowClick'");
    target.mGodGameArrow = Utils.castView(view, R.id.god_game_arrow, "field 'mGodGameArrow'", ImageView.class);
    view_god_game_arrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameArrowClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.god_game_icon, "field 'godGameIcon' and method 'onGameClick'");
    target.godGameIcon = Utils.castView(view, R.id.god_game_icon, "field 'godGameIcon'", CircleImageView.class);
    view_god_game_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameClick(p0);
      }
    });
    // These last views are bound without listeners, so unbind() only nulls their fields.
    target.filterSexGroup = Utils.findRequiredViewAsType(source, R.id.filter_sex_group, "field 'filterSexGroup'", GeoloTagGroup.class);
    target.filterSameCityGroup = Utils.findRequiredViewAsType(source, R.id.filter_same_city_group, "field 'filterSameCityGroup'", GeoloTagGroup.class);
    target.etprice1 = Utils.findRequiredViewAsType(source, R.id.etprice1, "field 'etprice1'", EditText.class);
    target.etprice2 = Utils.findRequiredViewAsType(source, R.id.etprice2, "field 'etprice2'", EditText.class);
    target.trecyclerView = Utils.findRequiredViewAsType(source, R.id.trecyclerView, "field 'trecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind() can
    // still reach the fragment.
    OrderingGodTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.titleBar = null;
    target.dropdownMenu = null;
    target.quickOrdering = null;
    target.classicsHeader = null;
    target.mGodGameArrow = null;
    target.godGameIcon = null;
    target.filterSexGroup = null;
    target.filterSameCityGroup = null;
    target.etprice1 = null;
    target.etprice2 = null;
    target.trecyclerView = null;

    // Removing the listeners stops the kept views from holding the anonymous listeners, which
    // reference the fragment.
    view_quick_ordering.setOnClickListener(null);
    view_quick_ordering = null;
    view_god_game_arrow.setOnClickListener(null);
    view_god_game_arrow = null;
    view_god_game_icon.setOnClickListener(null);
    view_god_game_icon = null;
  }
}
