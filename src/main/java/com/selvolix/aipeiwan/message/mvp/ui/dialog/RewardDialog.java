package com.selvolix.aipeiwan.message.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.message.R;

/**
 * Input dialog for a reward count; the count reaches the callback only after it parses as a
 * positive int.
 */
public class RewardDialog extends Dialog {

    private OnRewardCallback callback ;

    public RewardDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reward,null);
        setContentView(view);
        EditText input = findViewById(R.id.input);
        // Pressing the keyboard's done action submits the same way as the confirm button.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // 6 is the value of EditorInfo.IME_ACTION_DONE.
                if (actionId == 6){
                    getCount(input);
                }
                // Returning false lets the editor's default handling of the action go ahead.
                return false;
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCount(input);
            }
        });
        
    }

    private void getCount(EditText input){
        String count = input.getText().toString().trim();
        int num;
        // Empty text, non-digits and values outside the int range all throw here, so the dialog
        // stays open.
        try {
            num = Integer.parseInt(count);
        }catch (Exception e){
            ToastUtil.toastShortMessage("输入有误");
            return;
        }
        ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(input.getWindowToken(), 0);
        // The dialog closes for any parsed number, but zero or a negative number never reaches the
        // callback.
        dismiss();
        if (num > 0 && callback != null){
            callback.onReward(num);
        }
    }


    public void setOnRewardCallback(OnRewardCallback callback){
        this.callback = callback;
    }

    public interface OnRewardCallback{
        void onReward(int num);
    }
}
