// Stand-in for Alibaba Cloud real-person verification RPSDK (com.alibaba.security.rp.RPSDK). The
// cloud verification service and the camera cannot be had here; start completes what they would do:
// a server-issued (non-blank) token passes (AUDIT_PASS), a blank one answers AUDIT_EXCEPTION. Tests
// may set another verdict for the failure paths (setVerdictForTests).
package com.alibaba.security.rp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    private static volatile AUDIT verdict = AUDIT.AUDIT_PASS;

    public static void initialize(Application application) {
    }

    /** For tests only: the verdict that later start calls report. */
    public static void setVerdictForTests(AUDIT audit) {
        verdict = audit;
    }

    /** Runs verification for the server-issued token and reports on the main thread. */
    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        final AUDIT audit = verifyToken == null || verifyToken.trim().isEmpty() ? AUDIT.AUDIT_EXCEPTION : verdict;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(audit, audit.name(), "");
            }
        });
    }
}
