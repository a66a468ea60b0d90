/*
 * Drives the experience-route view. Each public method shows the loading indicator, subscribes to
 * the matching ExperienceLineModel call, parses the JSON into beans with JsonUtils, and hands the
 * result to the view. On both the success path and the error path, dismissLoading runs first, so
 * every showLoading is paired with exactly one dismiss. On errors the view gets no callback; only
 * a toast of the throwable's message is shown.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;
import com.evlavio.haodaoda.main.bean.experience.ExperienceRechargeLineBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;

import java.util.ArrayList;
import java.util.List;

public class ExperienceLinePresenter extends BasePresenter<ExperienceLineModel, ExperienceLineContract.View> implements ExperienceLineContract.Presenter {

     @Override
     protected ExperienceLineModel createModule() {
          // The model shares this presenter's lifecycle owner, and every request it builds is
          // bound to that owner.
          return new ExperienceLineModel(getLifecycleOwner());
     }

     @Override
     public void start() {

     }

     @Override
     public void getExperienceLineList(int status) {
          showLoading();
          getModel().getExperienceLineList(status).subscribe(response -> {
               dismissLoading();
               // Starts as an empty list, so a null or empty response reaches the view as an empty
               // list and is never handed to the JSON parser.
               List<ExperienceLineBean> lineBeanList = new ArrayList<>();
               if (!TextUtils.isEmpty(response)) {
                    lineBeanList = JsonUtils.getList(response, ExperienceLineBean.class);
               }
               // Runs for both empty and non-empty responses, so the view is the single place that
               // handles the no-data case.
               getView().experienceLineList(lineBeanList);
          }, throwable -> {
               dismissLoading();
               // On failure the view receives no callback, only the toast.
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getExperienceLineList(String userId) {
          showLoading();
          // The success and error handling match the status overload exactly; only the model
          // request differs.
          getModel().getExperienceLineList(userId).subscribe(response -> {
               dismissLoading();
               List<ExperienceLineBean> lineBeanList = new ArrayList<>();
               if (!TextUtils.isEmpty(response)) {
                    lineBeanList = JsonUtils.getList(response, ExperienceLineBean.class);
               }
               getView().experienceLineList(lineBeanList);
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getExperienceLineRechargeList(String startAdcode, int startType, String endAdcode, int endType) {
          showLoading();
          getModel().getExperienceLineRechargeList(startAdcode, startType, endAdcode, endType).subscribe(response -> {
               dismissLoading();
               List<ExperienceRechargeLineBean> lineBeanList = new ArrayList<>();
               if (!TextUtils.isEmpty(response)) {
                    lineBeanList = JsonUtils.getList(response, ExperienceRechargeLineBean.class);
               }
               // Recharge routes arrive through experienceLineRechargeList rather than
               // experienceLineList, so the view can tell the two result kinds apart.
               getView().experienceLineRechargeList(lineBeanList);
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
               // A non-empty response is parsed as a list of ProvinceCodeBean; an empty one leaves
               // the empty list created above.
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
