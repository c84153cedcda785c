/*
 * Settings screen with three nested radio options, stored in preferences under "PLAYAUTOSETTING"
 * as 0, 1 or 2. onCreate binds the views by hand and checks the option matching the stored value.
 * It then saves each new selection as soon as it changes. The back image closes the screen.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.R;

public class PlayAtuoActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView ivBack;
    NestedRadioGroup group;
    NestedRadioLayout nr1;
    NestedRadioLayout nr2;
    NestedRadioLayout nr3;


    UserInfo mUserInfo;
    User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto);


        ivBack = (ImageView) findViewById(R.id.ivBack);
        group = (NestedRadioGroup) findViewById(R.id.nestedGroup);
        nr1 = (NestedRadioLayout) findViewById(R.id.nr1);
        nr2 = (NestedRadioLayout) findViewById(R.id.nr2);
        nr3 = (NestedRadioLayout) findViewById(R.id.nr3);

        // SPUtils returns -1 for a missing key, so a first visit selects the first option, just as
        // a stored 0 does. A value outside -1 to 2 leaves nothing checked.
        int a = SPUtils.getInstance().getInt("PLAYAUTOSETTING");
        switch (a) {
            case -1:
            case 0:
                group.check(nr1.getId());
                break;
            case 1:
                group.check(nr2.getId());
                break;
            case 2:
                group.check(nr3.getId());
                break;

        }

        // The listener is attached after the initial check, so restoring the saved option does not
        // write it back.
        group.setOnCheckedChangeListener(new NestedRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestedRadioGroup group, int checkedId) {
                int a;
                // Any checked id other than nr1 or nr2 is saved as 2.
                if (checkedId == nr1.getId()) {
                    a = 0;
                } else if (checkedId == nr2.getId()) {
                    a = 1;
                } else {
                    a = 2;
                }
                SPUtils.getInstance().put("PLAYAUTOSETTING", a);
            }
        });

        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back image is registered with this listener, so any other view id is ignored.
        if (v.getId() == ivBack.getId()) {
            finish();
        }

    }
}
