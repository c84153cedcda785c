// Stand-in for RxErrorHandler 2 (me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener):
// the app's handler for errors of Rx chains.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
