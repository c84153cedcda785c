/*
 * Shows a simple profile screen for a user passed in the intent. It sets its layout, reads the
 * User from the user_key extra, labels both name fields, shows the user's number as the ID, and
 * closes when the back icon is tapped.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.video.BaseActivity;

public class NoUserActivity extends BaseActivity {
    @Autowired
    User mUser;
    private TextView tvName;
    private TextView tvName2;
    private TextView tvId;
    private ImageView ivBack;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_no_user);
        Intent intent = getIntent();
        if(null != intent){
            // From this point mUser must be non-null, because the ID line calls getNumber on it.
            mUser = intent.getParcelableExtra("user_key");
        }

        tvName = (TextView)findViewById(R.id.tvName);
        tvName2 = (TextView)findViewById(R.id.tvName2);
        ivBack = (ImageView)findViewById(R.id.ivBack);
        tvId = (TextView)findViewById(R.id.tvId);

        // Both name views get the same fixed label and no user data.
        tvName.setText("昵称：");
        tvName2.setText("昵称：");
        // For a user whose number is 1024, the text reads ID：1024.
        tvId.setText("ID："+mUser.getNumber());

        ivBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // finish closes only this activity, returning to the screen that launched it.
                finish();
            }
        });
    }
}
