/*
 * Hooks every HTTP exchange. Responses are logged and passed through unchanged, and requests get
 * an Authorization header from the saved "token" preference when they lack one.
 */
package com.selvolix.aipeiwan.core.app;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context mContext) {
        this.context = mContext;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // The second log line prints the Response object's string form, not the body text in
        // httpResult.
        Timber.tag("http request url:").i(response.request().url().toString());
        Timber.tag("http response body").i( response.toString());
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // 请求头中没有 Authorization 时附上本地保存的 token
        String token;
        // An empty or missing saved token falls back to "".
        if(!StringUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            token = SPUtils.getInstance().getString("token");
        }else {
            token = "";
        }
        // For example, with a saved token "abc" and no Authorization header, the request is
        // rebuilt with Authorization: abc. With no saved token, the header is still added, with an
        // empty value.
        if(StringUtils.isEmpty(chain.request().header("Authorization"))){
            return  chain.request().newBuilder().header("Authorization",token).build();
        }
        // A request that already carries Authorization keeps it.
        return request;
    }
}
