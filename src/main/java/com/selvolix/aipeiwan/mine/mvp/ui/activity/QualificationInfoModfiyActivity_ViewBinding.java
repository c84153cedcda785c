/*
 * Wires the qualification-editing activity's views to its fields and click handlers. Construction
 * looks up every required view under the given root and stores it on the activity. For the six
 * clickable views it also keeps a reference here and attaches a debouncing listener that forwards
 * each click to the matching activity method. unbind() reverses this exactly once: it nulls the
 * activity's view fields, detaches each listener and drops the stored views, so it must follow
 * construction and cannot be called twice.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.light.android.taggroup.TagGroup;
import com.shuhart.stepview.StepView;
import com.selvolix.aipeiwan.mine.R;

public class QualificationInfoModfiyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private QualificationInfoModfiyActivity target;

  /**
   * This field and the next five keep the clickable views so unbind() can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View viewDuanImage;

  private View viewVoiceRecord;

  private View viewVoicePlay;

  private View viewSubmit;

  private View viewGoMain;

  private View viewGodHeaderImage;

  /**
   * Binds against the window's decor view, so the lookups see the whole window hierarchy; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public QualificationInfoModfiyActivity_ViewBinding(QualificationInfoModfiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException with the field and method description
   * when the id is absent, so a layout missing any of these ids fails here rather than later
   * through a null field.
   */
  @UiThread
  public QualificationInfoModfiyActivity_ViewBinding(final QualificationInfoModfiyActivity target,
      View source) {
    this.target = target;

    View view;
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    // The qualification_duan_image view is looked up once as a plain View for the listener, then
    // cast to ImageView for the field; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.qualification_duan_image, "field 'mImageQualificationDuan' and method 'onUpdateDuanImage'");
    target.mImageQualificationDuan = Utils.castView(view, R.id.qualification_duan_image, "field 'mImageQualificationDuan'", ImageView.class);
    viewDuanImage = view;
    // The debouncing listener ignores further clicks from any debouncing listener until the main
    // thread runs its posted re-enable, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView because onUpdateDuanImage takes that type;
        // a mismatch throws with the method name in the message.
        target.onUpdateDuanImage(Utils.<ImageView>castParam(p0, "doClick", 0, "onUpdateDuanImage", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_voice_record, "field 'mQualificationVoiceRecord' and method 'qualificationVoiceRecord'");
    target.mQualificationVoiceRecord = Utils.castView(view, R.id.qualification_voice_record, "field 'mQualificationVoiceRecord'", ImageView.class);
    viewVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers that take a plain View receive the clicked view without a cast.
        target.qualificationVoiceRecord(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rvVoice, "field 'rvVoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.qualification_voice_play, "field 'mQualificationVoicePlay' and method 'qualificationVoicePlay'");
    target.mQualificationVoicePlay = Utils.castView(view, R.id.qualification_voice_play, "field 'mQualificationVoicePlay'", ImageView.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qualificationVoicePlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mGodQualificationMessage = Utils.findRequiredViewAsType(source, R.id.godQualificationMessage, "field 'mGodQualificationMessage'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.goMain, "field 'mGoMain' and method 'goMain'");
    target.mGoMain = Utils.castView(view, R.id.goMain, "field 'mGoMain'", TextView.class);
    viewGoMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMain(p0);
      }
    });
    target.mGodReviewing = Utils.findRequiredViewAsType(source, R.id.godReviewing, "field 'mGodReviewing'", LinearLayout.class);
    target.mDescInputQualification = Utils.findRequiredViewAsType(source, R.id.input_qualification_desc, "field 'mDescInputQualification'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.god_header_image, "field 'mImageGodHeader' and method 'onUpdateGodHeaderImage'");
    target.mImageGodHeader = Utils.castView(view, R.id.god_header_image, "field 'mImageGodHeader'", ImageView.class);
    viewGodHeaderImage = view;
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
  @CallSuper
  public void unbind() {
    QualificationInfoModfiyActivity target = this.target;
    // A second call finds target null and throws instead of touching the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepView = null;
    target.mImageQualificationDuan = null;
    target.mQualificationVoiceRecord = null;
    target.rvVoice = null;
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

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // the activity after unbinding.
    viewDuanImage.setOnClickListener(null);
    viewDuanImage = null;
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGoMain.setOnClickListener(null);
    viewGoMain = null;
    viewGodHeaderImage.setOnClickListener(null);
    viewGodHeaderImage = null;
  }
}
