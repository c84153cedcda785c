package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvolix.aipeiwan.message.R;

/**
 * One FAQ answer, opened from QuesActivity with the answer text under the extra "s".
 */
public class QuesDesActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_des);
        findViewById(R.id.ivBack).setOnClickListener(this);
        TextView answer = findViewById(R.id.tvAnswer);
        answer.setText(getIntent().getStringExtra("s"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
