// Stand-in for MVPArms (com.jess.arms.http.log.RequestInterceptor): the global OkHttp interceptor
// that passes each request through GlobalHttpHandler.onHttpRequestBefore and each response, with
// its body read by peekBody (the response stays readable), through onHttpResultResponse.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (mHandler != null) {
            String body = response.body() != null ? response.peekBody(Long.MAX_VALUE).string() : "";
            response = mHandler.onHttpResultResponse(body, chain, response);
        }
        return response;
    }

    public enum Level {
        /** Print nothing. */
        NONE
    }
}
