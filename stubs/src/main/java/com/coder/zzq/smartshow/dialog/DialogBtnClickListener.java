// Stand-in for SmartShow (com.coder.zzq.smartshow): a tap on a dialog button; the listener dismisses
// the dialog itself when it should close.
package com.coder.zzq.smartshow.dialog;

public interface DialogBtnClickListener {
    void onBtnClick(SmartDialog dialog, int which, Object data);
}
