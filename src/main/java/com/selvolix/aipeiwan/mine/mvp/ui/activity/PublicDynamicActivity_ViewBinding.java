/*
 * Connects PublicDynamicActivity to its layout. The constructor looks up the counter label, the
 * media grid and the publish button, and fails if any required view is missing or of the wrong
 * type. It then attaches a click listener that calls toPublic and a text watcher on the detail
 * editor that calls editTextDetailChange after each change. The one-argument constructor searches
 * the window's decor view. unbind reverses all of this and may run once; a second call throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerView;
import com.selvolix.aipeiwan.mine.R;

public class PublicDynamicActivity_ViewBinding implements Unbinder {
  private PublicDynamicActivity target;

  /**
   * The publish button, kept so that unbind can remove its click listener.
   */
  private View view2131558591;

  /**
   * The detail editor and its watcher, kept together so that unbind detaches exactly this watcher.
   */
  private View view2131558497;

  private TextWatcher view2131558497TextWatcher;

  @UiThread
  public PublicDynamicActivity_ViewBinding(PublicDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicDynamicActivity_ViewBinding(final PublicDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.imageShowPickerView = Utils.findRequiredViewAsType(source, R.id.it_picker_view, "field 'imageShowPickerView'", ImageShowPickerView.class);
    view = Utils.findRequiredView(source, R.id.btn_public, "field 'btnPublic' and method 'toPublic'");
    target.btnPublic = Utils.castView(view, R.id.btn_public, "field 'btnPublic'", TextView.class);
    view2131558591 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a double tap inside that window starts one publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPublic(p0);
      }
    });
    // The editor is only looked up, not stored on the activity. It is cast to TextView below to
    // take the watcher.
    view = Utils.findRequiredView(source, R.id.id_editor_detail, "method 'editTextDetailChange'");
    view2131558497 = view;
    view2131558497TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131558497TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.idEditorDetailFontCount = null;
    target.imageShowPickerView = null;
    target.btnPublic = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    ((TextView) view2131558497).removeTextChangedListener(view2131558497TextWatcher);
    view2131558497TextWatcher = null;
    view2131558497 = null;
  }
}
