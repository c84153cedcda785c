// Stand-in for StepView (com.shuhart.stepview): a row of numbered step labels; steps up to the
// current one are highlighted.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StepView extends LinearLayout {
    private final List<String> steps = new ArrayList<>();
    private int currentStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        if (steps != null) {
            this.steps.addAll(steps);
        }
        currentStep = 0;
        render();
    }

    /**
     * In this stub, animate is ignored and the labels are redrawn at once; in StepView, true
     * animates the move to the new step.
     */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            render();
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    private void render() {
        removeAllViews();
        for (int i = 0; i < steps.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText((i + 1) + " " + steps.get(i));
            label.setGravity(Gravity.CENTER);
            label.setTextColor(i <= currentStep ? Color.rgb(0x33, 0x99, 0xFF) : Color.GRAY);
            label.setTypeface(null, i == currentStep ? Typeface.BOLD : Typeface.NORMAL);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
