// Stand-in for Alibaba Cloud real-person verification RPSDK (com.alibaba.security.rp.RPSDK): only
// the start-up call. The cloud verification service cannot be reached here; nothing to set up.
package com.alibaba.security.rp;

import android.app.Application;

public class RPSDK {

    public static void initialize(Application application) {
    }
}
