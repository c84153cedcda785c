/*
 * Report entry screen that opens JuBaoActivity for one of two report kinds about the user whose id
 * the screen was started with. start puts the id in the intent, and initData reads it back and
 * wires the two click targets to forward it.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.video.JuBaoActivity;
import com.selvolix.aipeiwan.message.R;

public class TipOffActivity extends BaseAipeiwanActivity {
    private static final String EXTRA_ID = "id";
    private String id;
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, TipOffActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tipoff;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the activity was started without the "id" extra; in that case null is
        // forwarded as "userId".
        id = getIntent().getStringExtra(EXTRA_ID);
        setTitle("举报");

        findViewById(R.id.userInfo).setOnClickListener(v -> {
            Intent intent = new Intent(TipOffActivity.this, JuBaoActivity.class);
            // reportType "1" belongs to the userInfo target and "2" to chatContent. Both send the
            // same id under "userId".
            intent.putExtra("reportType", "1");
            intent.putExtra("userId", id);
            startActivity(intent);
        });
        findViewById(R.id.chatContent).setOnClickListener(v -> {
            Intent intent = new Intent(TipOffActivity.this, JuBaoActivity.class);
            intent.putExtra("reportType", "2");
            intent.putExtra("userId", id);
            startActivity(intent);
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean isShowBacking() {
        return true;
    }
}
