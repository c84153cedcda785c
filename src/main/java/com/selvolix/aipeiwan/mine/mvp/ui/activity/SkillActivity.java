/*
 * Shows one God's skill card, read from the Parcelable extra EXTRA_CHAT_GOD, and routes clicks to
 * voice playback, chat, ordering or back. The activity registers itself as the AudioPlayManager
 * listener. Its start, stop and complete callbacks keep currentPlayUri, which the voice click uses
 * to toggle playback and onDestroy uses to stop sound that is still playing.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.light.android.taggroup.TagGroup;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.mine.R;

import java.util.ArrayList;
import java.util.List;

public class SkillActivity extends AppCompatActivity implements View.OnClickListener, IAudioPlayListener {

    ImageView ivBack;
    ImageView ivSkillBack;
    ImageView gameVoice;
    TextView tvGameName;
    TextView tvPoints;
    TextView tvPrice;
    TextView tvJieDan;
    TextView tvDes;
    TextView toChat;
    TextView toOrder;
    TagGroup tagGroup;
    /**
     * Set from the intent in onCreate before initData runs; all later handlers read from it.
     */
    God god;
    /**
     * Non-null only between an onStart callback and the next onStop or onComplete.
     */
    private Uri currentPlayUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);
        ButterKnife.bind(this);
        god = getIntent().getParcelableExtra("EXTRA_CHAT_GOD");
        ivBack = findViewById(R.id.ivBack);
        ivSkillBack = findViewById(R.id.ivSkillBack);
        gameVoice = findViewById(R.id.game_voice);
        tvGameName = findViewById(R.id.tvGameName);
        tvPoints = findViewById(R.id.tvPoints);
        tvPrice = findViewById(R.id.tvPrice);
        tvJieDan = findViewById(R.id.tvJieDan);
        tvDes = findViewById(R.id.tvDes);
        toChat = findViewById(R.id.toChat);
        toOrder = findViewById(R.id.toOrder);
        tagGroup = findViewById(R.id.game_label_group);
        initData();
    }

    private void initData(){
        Glide.with(this).load(god.getSkillPhotopath()).into(ivSkillBack);
        tvGameName.setText(god.getGameName());
        tvPoints.setText(god.getGodScore());
        // The price is cast to int, dropping any fraction, and %2s pads the unit to width 2: a
        // price of 12.8 with unit "局" gives "12币/ 局".
        tvPrice.setText(String.format("%1s币/%2s", (int) god.getPrice(), god.getCompany()));
        tvJieDan.setText(String.format("接单量:%s", god.getOrderNum()));
        tvDes.setText(god.getSkillDesc());
        gameVoice.setOnClickListener(this);
        List<String> tagList = new ArrayList<>();
        // Tags are set only when the search list is non-empty; otherwise the TagGroup is left
        // untouched.
        if (god.getSearchList()!=null&&god.getSearchList().size()>0){
            for (RequstTag requstTag : god.getSearchList()){
                tagList.add(requstTag.twoName);
            }
            tagGroup.setTags(tagList);
        }
        toChat.setOnClickListener(this);
        toOrder.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.game_voice){
            // A null voice path yields no Uri, so the click does nothing.
            Uri parse = god.getSkillVoicepath() == null ? null : Uri.parse(god.getSkillVoicepath());
            if (parse!=null){
                // Tapping while this same Uri is playing stops it; any other state starts playback
                // with this activity as listener.
                if (parse.equals(currentPlayUri)){
                    //如果当前点击播放的url和正在播放的url相同，则停止播放
                    AudioPlayManager.getInstance().stopPlay();
                }else {
                    AudioPlayManager.getInstance().startPlay(this, parse, this);
                }
            }
        }else if (v.getId()==R.id.toChat){
            // The user id is turned into a string by concatenation, and god is serialized to JSON
            // twice under two different keys.
            ARouter.getInstance().build("/message/ChatActivity")
                    .withString("id", god.getUser().getUserId() + "")
                    .withString("chat_name", god.getUser().getUserName())
                    .withString("EXTRA_CHAT_GOD", new Gson().toJson(god))
                    .withString("EXTRA_CHAT_GOD_INFO", new Gson().toJson(god))
                    .withFlags(FLAG_ACTIVITY_NEW_TASK)
                    .withBoolean("EXTRA_SHOW_PAY_ORDER", true)
                    .navigation();
        }else if (v.getId()==R.id.toOrder){
            // The order screen receives god as a Parcelable under PARCELABLE_GOD.
            ARouter.getInstance().build("/mine/CreateOrderActivity")
                    .withParcelable("PARCELABLE_GOD", god)
                    .navigation();
        }else if (v.getId()== R.id.ivBack){
            finish();
        }
    }

    @Override
    public void onStart(Uri currentPlayUri) {//开始播放
        // Recording the playing Uri here is what lets a second tap on the voice button stop
        // playback.
        this.currentPlayUri = currentPlayUri;
    }

    @Override
    public void onStop(Uri currentPlayUri) {//停止播放
        // Clearing the Uri means the next tap starts playback again.
        this.currentPlayUri = null;
    }

    @Override
    public void onComplete(Uri currentPlayUri) {//完成播放
        // Natural completion clears it in the same way as a stop.
        this.currentPlayUri = null;
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped only while this activity still tracks a playing Uri.
        if (currentPlayUri != null) {
            AudioPlayManager.getInstance().stopPlay();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
