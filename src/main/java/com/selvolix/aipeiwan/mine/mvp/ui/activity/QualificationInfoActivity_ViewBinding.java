/*
 * Finds the qualification screen's views in a view tree, stores them in the activity's fields, and
 * routes clicks on six of them to activity handler methods. The constructor does all lookups and
 * wiring at once. unbind undoes this: it clears the activity's fields, removes the click listeners
 * and drops the stored views. unbind may run only once per instance, since the second call finds
 * the target already null and throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.light.android.taggroup.TagGroup;
import com.shuhart.stepview.StepView;
import com.selvolix.aipeiwan.mine.R;

import org.angmarch.views.NiceSpinner;

public class QualificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind checks it to reject a repeated call.
   */
  private QualificationInfoActivity target;

  /**
   * Each of the six View fields keeps a clicked view only so unbind can later remove its listener,
   * because the activity's own field is cleared first.
   */
  private View duanImage;

  private View voiceRecord;

  private View voicePlay;

  private View submit;

  private View goMain;

  private View godHeaderImage;

  /**
   * Binds against the window's decor view, so every listed id must exist somewhere in the
   * activity's inflated layout before this runs.
   */
  public QualificationInfoActivity_ViewBinding(QualificationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent, and each cast throws if the view has a
   * different type. The quoted description string names the field and method in that error
   * message.
   */
  public QualificationInfoActivity_ViewBinding(final QualificationInfoActivity target, View source) {
    this.target = target;

    View view;
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    view = Utils.findRequiredView(source, R.id.qualification_duan_image, "field 'mImageQualificationDuan' and method 'onUpdateDuanImage'");
    target.mImageQualificationDuan = Utils.castView(view, R.id.qualification_duan_image, "field 'mImageQualificationDuan'", ImageView.class);
    duanImage = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes an ImageView, so the clicked view is cast at click time; a mismatch
        // fails with the names passed here.
        target.onUpdateDuanImage(Utils.<ImageView>castParam(p0, "doClick", 0, "onUpdateDuanImage", 0, ImageView.class));
      }
    });
    target.mSpinnerQualificationVoice = Utils.findRequiredViewAsType(source, R.id.qualification_voice_spinner, "field 'mSpinnerQualificationVoice'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.qualification_voice_record, "field 'mQualificationVoiceRecord' and method 'qualificationVoiceRecord'");
    target.mQualificationVoiceRecord = Utils.castView(view, R.id.qualification_voice_record, "field 'mQualificationVoiceRecord'", ImageView.class);
    voiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler, like submit and goMain, takes the plain View, so no cast is needed.
        target.qualificationVoiceRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_voice_play, "field 'mQualificationVoicePlay' and method 'qualificationVoicePlay'");
    target.mQualificationVoicePlay = Utils.castView(view, R.id.qualification_voice_play, "field 'mQualificationVoicePlay'", ImageView.class);
    voicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qualificationVoicePlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", TextView.class);
    submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Plain field bindings like this one get no listener and need no stored reference for unbind.
    target.mGodQualificationMessage = Utils.findRequiredViewAsType(source, R.id.godQualificationMessage, "field 'mGodQualificationMessage'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.goMain, "field 'mGoMain' and method 'goMain'");
    target.mGoMain = Utils.castView(view, R.id.goMain, "field 'mGoMain'", TextView.class);
    goMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMain(p0);
      }
    });
    target.mGodReviewing = Utils.findRequiredViewAsType(source, R.id.godReviewing, "field 'mGodReviewing'", LinearLayout.class);
    target.mDescInputQualification = Utils.findRequiredViewAsType(source, R.id.input_qualification_desc, "field 'mDescInputQualification'", EditText.class);
    // The price input is only bound here; reading and checking its text is left to the activity.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.god_header_image, "field 'mImageGodHeader' and method 'onUpdateGodHeaderImage'");
    target.mImageGodHeader = Utils.castView(view, R.id.god_header_image, "field 'mImageGodHeader'", ImageView.class);
    godHeaderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateGodHeaderImage(Utils.<ImageView>castParam(p0, "doClick", 0, "onUpdateGodHeaderImage", 0, ImageView.class));
      }
    });
    target.gameLabelGroup = Utils.findRequiredViewAsType(source, R.id.game_label_group, "field 'gameLabelGroup'", TagGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QualificationInfoActivity target = this.target;
    // Throws on a second call, so a lifecycle path that unbinds twice fails loudly instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance counts as unbound even if a later line
    // throws.
    this.target = null;

    target.stepView = null;
    target.mImageQualificationDuan = null;
    target.mSpinnerQualificationVoice = null;
    target.mQualificationVoiceRecord = null;
    target.mQualificationVoicePlay = null;
    target.mBtnSubmit = null;
    target.mGodQualificationMessage = null;
    target.mGoMain = null;
    target.mGodReviewing = null;
    target.mDescInputQualification = null;
    target.etPrice = null;
    target.mImageGodHeader = null;
    target.gameLabelGroup = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous class, which holds the activity, so the view no
    // longer keeps the activity alive.
    duanImage.setOnClickListener(null);
    duanImage = null;
    voiceRecord.setOnClickListener(null);
    voiceRecord = null;
    voicePlay.setOnClickListener(null);
    voicePlay = null;
    submit.setOnClickListener(null);
    submit = null;
    goMain.setOnClickListener(null);
    goMain = null;
    godHeaderImage.setOnClickListener(null);
    godHeaderImage = null;
  }
}
