/*
 * Connects the ranking view to RankingModel. Each method shows loading, subscribes to one model
 * call, dismisses loading on either outcome, and parses the JSON with JsonUtils. Single-object
 * results (the ranking summary and the library page) reach the view only when the response is
 * non-empty. List results always reach the view, as an empty list when the response is empty.
 * Errors produce only a toast of the throwable's message.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.experience.LineLibBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.bean.experience.RankingBean;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends BasePresenter<RankingModel, RankingContract.View> implements RankingContract.Presenter {

     @Override
     protected RankingModel createModule() {
          return new RankingModel(getLifecycleOwner());
     }

     @Override
     public void start() {

     }

     @Override
     public void getRankingList() {
          showLoading();
          getModel().getRankingList().subscribe(response -> {
               dismissLoading();
               if (!TextUtils.isEmpty(response)) {
                    // An empty response skips the view call, so any ranking already shown is not
                    // replaced.
                    RankingBean rankingBean = JsonUtils.getObject(response, RankingBean.class);
                    getView().rankingList(rankingBean);
               }
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getMyLineRankingList(String startAdcode, String endAdcode) {
          showLoading();
          getModel().getMyLineRankingList(startAdcode, endAdcode).subscribe(response -> {
               dismissLoading();
               // Starts empty, so a null or empty response still reaches the view as an empty
               // list.
               List<RankingListBean> rankingListBeanList = new ArrayList<>();
               if (!TextUtils.isEmpty(response)) {
                    rankingListBeanList = JsonUtils.getList(response, RankingListBean.class);
               }
               getView().getMyLineRankingList(rankingListBeanList);
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getLineLibraryList(String startAdcode, String endAdcode, int pageNo, int startType, int endType) {
          showLoading();
          getModel().getLineLibraryList(startAdcode, endAdcode, pageNo, startType, endType).subscribe(response -> {
               dismissLoading();
               if (!TextUtils.isEmpty(response)) {
                    // The response is parsed as one LineLibBean for the requested page, not as a
                    // list.
                    LineLibBean lineLibBean = JsonUtils.getObject(response, LineLibBean.class);
                    getView().getLineLibraryList(lineLibBean);
               }
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getAddressCodeList() {
          showLoading();
          getModel().getAddressCodeList().subscribe(response -> {
               dismissLoading();
               List<ProvinceCodeBean> codeBeanList = new ArrayList<>();
               // A non-empty response replaces the empty list with the parsed district codes.
               if (!TextUtils.isEmpty(response)) {
                    codeBeanList = JsonUtils.getList(response, ProvinceCodeBean.class);
               }
               getView().addressCodeList(codeBeanList);
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

}
