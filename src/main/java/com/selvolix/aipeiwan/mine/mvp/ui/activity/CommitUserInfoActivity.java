/*
 * Lets the user edit one profile field and send it to the server. initData reads a label and a
 * numeric type from the launching intent, puts the label in the title and the edit box, and closes
 * the screen when no type was passed. The commit menu item passes non-empty text to
 * commitUserInfo, which picks the field key from the type and calls the presenter. On success the
 * submitted text is returned to the caller under the same label extra key, and the activity
 * finishes.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerCommitUserInfoComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.CommitUserInfoPresenter;
import com.selvolix.aipeiwan.mine.video.ToastUtil;

import butterknife.BindView;

public class CommitUserInfoActivity extends BaseAipeiwanActivity<CommitUserInfoPresenter> implements CommitUserInfoContract.View {
    @BindView(R2.id.commitEditText)
    EditText commitEditText;
    @Autowired
    String label;
    @Autowired(name = "type")
    int type;
    /**
     * Holds the last submitted text so that the success callback can return it.
     */
    private String info;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommitUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the menu that holds the app_bar_commit item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.commit_user_info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.app_bar_commit) {
            String commitText = commitEditText.getText().toString();
            // Empty text sends no request, but the item is still reported as handled.
            if (!StringUtils.isEmpty(commitText)) {
                commitUserInfo(commitText);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void commitUserInfo(String text) {
        // Stored before validation, so an overlong nickname still replaces the value here even
        // though nothing is sent.
        info = text;
        // Types 1 to 5 map to userName, evaluation, interest, career and city; any other type
        // sends nothing.
        if (type == 1) {
            // Only nicknames are capped: a 9-character name such as "abcdefghi" shows a toast and
            // stops, while 8 characters pass. length() counts UTF-16 units.
            if (info.length()>8){
                ToastUtil.longShow(this,"昵称最多八位");
                return;
            }
            mPresenter.updateUserBasicInfo("userName", text);
        } else if (type == 2) {
            mPresenter.updateUserBasicInfo("evaluation", text);
        } else if (type == 3) {
            mPresenter.updateUserBasicInfo("interest", text);
        } else if (type == 4) {
            mPresenter.updateUserBasicInfo("career", text);
        } else if (type == 5) {
            mPresenter.updateUserBasicInfo("city", text);
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commit_userinfo_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // These extras replace whatever the @Autowired fields held, read under different keys from
        // the ones the annotations name.
        label = intent.getStringExtra("commit_user_info_label");
        Log.w("lxl",""+label);
        // The -1 default marks a missing type, which makes the check below close the screen.
        type = intent.getIntExtra("commit_user_info_type", -1);
        if (type == -1) {
            finish();
        }
        setTitle(label);
        // Pre-fills the box with the label, so the user edits starting from that text.
        commitEditText.setText(label);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void onUpdateUserBasicInfoSuccess(BaseResponse data) {
        Intent intent = new Intent();
        // Uses the same key the label was read from, so the caller can read the new value back the
        // same way.
        intent.putExtra("commit_user_info_label", info);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onUpdateUserBasicInfoFailed(String msg) {

    }
}
