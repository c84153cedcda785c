/*
 * Builds OkHttp POST requests for a fixed set of server endpoints and hands each one to a single
 * shared HttpEngine, along with the response class to parse into and the caller's callback. Most
 * calls send a URL-encoded form, while videoReport and createOpinion send a multipart form with
 * one PNG-typed part per picked image. Calls that act for the user add an Authorization header
 * read from SPUtils under "token". The two list queries instead put the stored "userId" into the
 * form. One instance is reached through getInstance, and init only records the app's package name.
 */
package com.selvolix.aipeiwan.core.widgets.video.http;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.selvolix.aipeiwan.core.widgets.video.bean.ImageShowPicker;
import com.selvolix.aipeiwan.core.widgets.video.bean.LittleHttpResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LittleHttpManager {
    /**
     * Must be volatile for the double-checked locking in getInstance, so another thread never sees
     * a reference to a half-constructed instance.
     */
    private static volatile LittleHttpManager mInstance;
    /**
     * Created once with the singleton and used by every request method; cancelRequest reaches
     * in-flight calls through this same engine.
     */
    private HttpEngine mHttpEngine = new HttpEngine();
    /**
     * Holds the package name captured by init.
     */
    private String mPackageName;
    /**
     * Sent as the content type of each attached image part, whatever the file's real format is.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    public static LittleHttpManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two racing threads from each creating an instance.
        if (mInstance == null) {
            synchronized (LittleHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new LittleHttpManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        mPackageName = context.getPackageName();
    }

    /**
     * sts获取临时token
     */
    public void getStsInfo(final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.STSResponse> listener) {

        RequestBody build = null;
        // OkHttp requires a body for POST, so an empty form body yields a valid POST with no
        // fields.
        FormBody formBody = new FormBody.Builder()

                .build();
        build = formBody;


        // No Authorization header is added here, unlike the user-specific calls below.
        Request.Builder builder = new Request.Builder()

                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/user/dynamic/getAssumeRoleToken"));

        Request request = builder
                .post(build)
                .build();

        // The engine gets the class to map the reply into and the listener to report the outcome
        // to. This method itself returns before any reply arrives.
        mHttpEngine.request(request, LittleHttpResponse.STSResponse.class, listener);
    }

    /**
     * 获取当前价格
     */
    public void getTimePrice(final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.CurrentPriceResponse> listener) {

        RequestBody build = null;
        FormBody formBody = new FormBody.Builder()

                .build();
        build = formBody;


        Request.Builder builder = new Request.Builder()

                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/new/user/dynamic/getTimePrice"));

        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.CurrentPriceResponse.class, listener);
    }

    /**
     * 创建推荐
     */
    public void createRecommend(String sellerId, String dynamicId, String payType, String price,final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.CreateRecommendResponse> listener) {

        RequestBody build = null;
        // All values go out as form strings, so the caller decides how the price is formatted.
        FormBody formBody = new FormBody.Builder()
                .add("sellerId", sellerId)
                .add("dynamicId", dynamicId)
                .add("payType", payType)
                .add("price", price)
                .build();
        build = formBody;


        // The header value is whatever token was last saved in SPUtils under "token", so this call
        // depends on that value having been stored earlier.
        Request.Builder builder = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/recommend/createRecommend"));

        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.CreateRecommendResponse.class, listener);
    }

    /**
     * 发起推荐付款
     */
    public void payRecommend(String recommendId, String payType,final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.PayResponse> listener) {

        // Only the recommendation id and payment type are sent. The amount is not part of this
        // request.
        RequestBody build = null;
        FormBody formBody = new FormBody.Builder()
                .add("recommendId", recommendId)
                .add("payType", payType)
                .build();
        build = formBody;


        Request.Builder builder = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/recommend/payRecommend"));

        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.PayResponse.class, listener);
    }

    /***
     * 小视频视频举报
     */
    public void videoReport(String type, String content, String dynamicId, List<ImageShowPicker> mImages, final HttpEngine.HttpResponseResultCallback<LittleHttpResponse> listener) {
        // Text fields are added first, then one part per image. Every image uses the same field
        // name "file", so the server receives repeated parts under one name.
        MultipartBody.Builder mbuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type",type)
                .addFormDataPart("content",content)
                .addFormDataPart("dynamicId",dynamicId);
        // An empty list sends only the three text fields.
        for (ImageShowPicker url : mImages) {
            // The body is built from the File, so OkHttp reads the file contents when the request
            // is written, not at this line.
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, new File(url.getImageShowPickerUrl()));


            // The part's filename is the full local path string returned by the picker item.
            mbuilder.addFormDataPart("file", url.getImageShowPickerUrl(), body);
        }

        //创建RequestBody
        MultipartBody body = mbuilder.build();

        Request.Builder builder = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/new/user/dynamic/videoReport"));

        Request request = builder
                .post(body)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.class, listener);
    }

    /***
     * 创建意见
     */
    public void createOpinion(String opinionType,String reportType,String reportId,String type,String content, List<ImageShowPicker> mImages, final HttpEngine.HttpResponseResultCallback<LittleHttpResponse> listener) {
        // Same multipart layout as videoReport, but with five text fields ahead of the image
        // parts.
        MultipartBody.Builder mbuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("opinionType",opinionType)
                .addFormDataPart("reportType",reportType)
                .addFormDataPart("reportId",reportId)
                .addFormDataPart("type",type)
                .addFormDataPart("content",content);
        for (ImageShowPicker url : mImages) {
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, new File(url.getImageShowPickerUrl()));


            mbuilder.addFormDataPart("file", url.getImageShowPickerUrl(), body);
        }

        //创建RequestBody
        MultipartBody body = mbuilder.build();

        Request.Builder builder = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/opinion/createOpinion"));

        Request request = builder
                .post(body)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.class, listener);
    }

    /**
     * 小视频点赞
     */
    public void userDynamicLike(String dynamicId, final HttpEngine.HttpResponseResultCallback<LittleHttpResponse> listener) {

        RequestBody build = null;
        // The only field is the dynamic id. The token header identifies who is liking it.
        FormBody formBody = new FormBody.Builder()
                .add("dynamicId", dynamicId)
                .build();
        build = formBody;


        Request.Builder builder = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/user/dynamic/userDynamicLike"));

        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.class, listener);
    }

    /**
     * 取消关注
     */
    public void deleteAttentionUser(String id, final HttpEngine.HttpResponseResultCallback<LittleHttpResponse> listener) {

        RequestBody build = null;
        // The id passed in is sent unchanged as the "id" field.
        FormBody formBody = new FormBody.Builder()
                .add("id", id)
                .build();
        build = formBody;


        Request.Builder builder = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/user/fans/deleteAttentionUser"));

        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.class, listener);
    }

    /***
     * 小视频赚钱列表
     */
    public void getMoneyDynamicList( final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.DtResponse> listener) {

        // Page 1 with a page size of 999 asks for the whole list in one response. The user is
        // identified by the stored userId rather than by a token header.
        FormBody formBody = new FormBody.Builder()
                .add("userId", SPUtils.getInstance().getString("userId"))
                .add("pageNum", "1")
                .add("pageSize", "999")
                .build();
        RequestBody build = null;
        build = formBody;
        Request.Builder builder = new Request.Builder()
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/new/user/dynamic/getMoneyDynamicList"));
        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.DtResponse.class, listener);
    }

    /***
     * 查询视频动态列表
     */
    public void queryDynamicList(String type,String pageNum, final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.DtResponse> listener) {

        // The caller supplies the page number, and the page size is fixed at 10. Paging further
        // means calling again with the next pageNum.
        FormBody formBody = new FormBody.Builder()
                .add("userId", SPUtils.getInstance().getString("userId"))
                .add("pageNum", pageNum)
                .add("type", type)
                .add("pageSize", "10")
                .build();
        RequestBody build = null;
        build = formBody;
        Request.Builder builder = new Request.Builder()
                .url(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://api.example/xfd9w4kFeljds/app/new/user/dynamic/queryDynamicList"));
        Request request = builder
                .post(build)
                .build();

        mHttpEngine.request(request, LittleHttpResponse.DtResponse.class, listener);
    }

    /**
     * Builds "url?k1=v1&k2=v2" in HashMap iteration order, with no encoding of keys or values. For
     * example, url "u" with {a=1} gives "u?a=1". If params is null or empty, nothing is appended
     * and the result is an empty string.
     */
    private String urlAppend(String url, HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        if (params != null && params.size() > 0) {
            // The counter only marks the first entry, so the base url and "?" are written once and
            // later entries are prefixed with "&".
            int index = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (index == 0) {
                    sb.append(url);
                    sb.append("?" + entry.getKey() + "=" + entry.getValue());
                    index++;
                } else {
                    sb.append("&" + entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Passes the tag straight to the shared engine, which decides which requests match it.
     */
    public void cancelRequest(String tag) {
        mHttpEngine.cancel(tag);
    }
}
