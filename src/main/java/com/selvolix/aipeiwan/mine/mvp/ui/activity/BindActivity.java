package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.R;

/**
 * 账号绑定, opened from the mine tab and the settings with the user's UserInfo under "user_info":
 * shows the phone number the account is bound to. Binding WeChat or QQ (job A9) is not part of
 * this screen yet.
 */
public class BindActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_layout);
        findViewById(R.id.ivBack).setOnClickListener(this);
        TextView phone = findViewById(R.id.tvPhone);
        UserInfo userInfo = getIntent().getParcelableExtra("user_info");
        String number = userInfo == null || userInfo.getUser() == null ? null : userInfo.getUser().getPhonenumber();
        phone.setText(TextUtils.isEmpty(number) ? getString(R.string.have_not_bingd_phone) : getString(R.string.mine_bound_phone, number));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
