/*
 * Holds the network calls for the chat user panel: loading several users' info in one request, the
 * unread message count, finding an order by chat or by value, and the seller, buyer and refund
 * actions on an order. Every method gets ChatUserInfosService from the inherited repository
 * manager and returns its Observable without subscribing. Only loadUsersInfo reshapes its input,
 * joining the id list into one comma-separated string. The class is fragment-scoped, whereas the
 * chat and chat settings models are activity-scoped.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.model.api.service.ChatUserInfosService;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatOrder;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatUserInfos;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ChatUserInfosModel extends BaseModel implements ChatUserInfosContract.Model {


    @Inject
    public ChatUserInfosModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<ChatUserInfos>> loadUsersInfo(List<String> userIdList) {

        // Adds a comma after every id and then removes the last one. For example, ["12", "34"]
        // builds "12,34," and is trimmed to "12,34". A null list throws at size(). A null element
        // is appended as the text "null".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < userIdList.size(); i++) {
            sb.append(userIdList.get(i));
            sb.append(",");
        }
        // An empty list leaves the buffer empty, and the service then gets an empty string.
        // Without this check, setLength(-1) would throw.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).loadUsersInfo(sb.toString());
    }

    @Override
    public Observable<BaseResponse<UnReadMessage>> loadUnReadMsg() {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).loadUnReadMsg();
    }

    @Override
    public Observable<BaseResponse<ChatOrder>> getOrderByChat(String chatId) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).getOrderByChat(chatId);
    }

    /**
     * The parameter named score is passed as it is to getOrderById, with no conversion or check.
     */
    @Override
    public Observable<BaseResponse<ChatOrder>> getOrderById(String score) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).getOrderById(score);
    }

    @Override
    public Observable<BaseResponse> sellerRefuseOrder(String requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).sellerRefuseOrder(requestBody);
    }

    /**
     * sellerConfirmOrder and the four buyer methods below take a long, while sellerRefuseOrder
     * takes a String. Each one hands its value straight to the service method of the same name.
     */
    @Override
    public Observable<BaseResponse> sellerConfirmOrder(long requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).sellerConfirmOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse> buyerConfirmOrder(long requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).buyerConfirmOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse> fastBuyerConfirmOrder(long requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).fastBuyerConfirmOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse> fastBuyerEndOrder(long requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).fastBuyerEndOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse> buyerEndOrder(long requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).buyerEndOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse> checkAccount(String requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).checkAccount(requestBody);
    }

    /**
     * The three strings go to the service in the order they arrive, unconverted, so swapped
     * arguments at a call site are not noticed here.
     */
    @Override
    public Observable<BaseResponse> fastAgreeRefundFastDetail(String orderId, String refundDetail, String refundTimes) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).fastAgreeRefundFastDetail(orderId, refundDetail, refundTimes);
    }

    /**
     * The order id and the body string are forwarded separately, and neither is inspected.
     */
    @Override
    public Observable<BaseResponse> agreeRefundOrder(String orderId, String requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).agreeRefundOrder(orderId, requestBody);
    }
}
