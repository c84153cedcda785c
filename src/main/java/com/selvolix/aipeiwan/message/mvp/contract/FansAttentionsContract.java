/*
 * Declares the MVP pair for the attention and fans lists; the Model yields an unparsed
 * ResponseBody per page, and the View has a separate callback for each list.
 */
package com.selvolix.aipeiwan.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface FansAttentionsContract {
    interface Model extends IModel{

        Observable<ResponseBody> loadList(int page, String sort, int latitide, int longitude);
    }

    interface View extends IView{

        void onAtteintionsLoadSuccess(List<SectionGame> sectionGames);

        void onFansLoadSuccess(List<SectionGame> sectionGames);
    }
}
