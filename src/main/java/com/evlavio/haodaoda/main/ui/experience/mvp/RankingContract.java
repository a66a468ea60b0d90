/*
 * Declares the MVP contract for the ranking screen. It covers the user ranking summary, route
 * rankings between two districts, a paged route library filtered by district and type, and
 * district codes. Model methods return raw JSON strings, and the view receives either parsed
 * single objects or parsed lists.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.main.bean.experience.LineLibBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.bean.experience.RankingBean;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;

import io.reactivex.Observable;

import java.util.List;

public interface RankingContract {

     interface Model {
          Observable<String> getRankingList();

          Observable<String> getMyLineRankingList(String startAdcode, String endAdcode);

          /**
           * pageNo selects the page; RankingModel fixes the page size at 20.
           */
          Observable<String> getLineLibraryList(String startAdcode, String endAdcode, int pageNo, int startType, int endType);

          Observable<String> getAddressCodeList();
     }

     interface View extends IBaseView {
          void rankingList(RankingBean rankingBean);

          void getMyLineRankingList(List<RankingListBean> rankingListBeanList);

          /**
           * Receives one paged result object rather than a list.
           */
          void getLineLibraryList(LineLibBean lineLibBean);

          void addressCodeList(List<ProvinceCodeBean> codeBeanList);
     }

     interface Presenter {
          void getRankingList();

          void getMyLineRankingList(String startAdcode, String endAdcode);

          void getLineLibraryList(String startAdcode, String endAdcode, int pageNo, int startType, int endType);

          void getAddressCodeList();
     }
}
