/*
 * Binds the views of a ChangeMiaoActivity, wires its click handlers, and undoes both on unbind.
 * The two-argument constructor finds each required view under the given root and stores it in the
 * activity's fields. For the date, confirm and back views it attaches a debounced listener that
 * forwards to the activity's date, confirm and ivBack methods. Those three clicked views are also
 * kept here, so unbind can detach their listeners after it clears the activity's fields.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.mine.R;

public class ChangeMiaoActivity_ViewBinding implements Unbinder {
    private ChangeMiaoActivity target;
    private View view2131755422;
    private View view2131755423;
    private View view2131755775;

    public ChangeMiaoActivity_ViewBinding(ChangeMiaoActivity changeMiaoActivity) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set, or every required lookup below fails.
        this(changeMiaoActivity, changeMiaoActivity.getWindow().getDecorView());
    }

    public ChangeMiaoActivity_ViewBinding(final ChangeMiaoActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'date'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        this.view2131755422 = view;
        // Each anonymous listener captures the activity, so it keeps the activity reachable until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.date(v);
            }
        });
        target.tvMiaoBi = Utils.findRequiredViewAsType(source, R.id.tvMiaoBi, "field 'tvMiaoBi'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirm'");
        target.btn_confirm = Utils.castView(view2, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
        this.view2131755423 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
        target.ivBack = Utils.castView(view3, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.view2131755775 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBack(v);
            }
        });
        target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rvPrice, "field 'rvPrice'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so a binding can be unbound only once.
        ChangeMiaoActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvDate = null;
            target.tvMiaoBi = null;
            target.btn_confirm = null;
            target.ivBack = null;
            target.rvPrice = null;
            // The listeners are detached as well as the fields cleared, because the views can
            // outlive this binding while still holding listeners that point at the activity.
            this.view2131755422.setOnClickListener(null);
            this.view2131755422 = null;
            this.view2131755423.setOnClickListener(null);
            this.view2131755423 = null;
            this.view2131755775.setOnClickListener(null);
            this.view2131755775 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
