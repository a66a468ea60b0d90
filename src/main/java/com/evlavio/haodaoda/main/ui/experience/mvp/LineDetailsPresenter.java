/*
 * Connects the route-detail view to LineDetailsModel. Most methods show a loading indicator,
 * subscribe to one model call, dismiss the indicator on success or failure, then parse the JSON
 * into a bean for the view. Failures end in a toast of the throwable's message. getDefaultCar
 * differs: it shows no loading indicator and passes null to the view on an empty response.
 * Feedback is validated locally before any request is sent.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.experience.LineBean;

public class LineDetailsPresenter extends BasePresenter<LineDetailsModel, LineDetailsContract.View> implements LineDetailsContract.Presenter {

     @Override
     protected LineDetailsModel createModule() {
          return new LineDetailsModel(getLifecycleOwner());
     }

     @Override
     public void start() {

     }

     @Override
     public void lineFeedBack(String content, int decline, int praise, String routeCode) {
          // At least one of decline or praise must be non-zero. When both are 0, a toast is shown
          // and the method returns before showLoading, so no request starts and no indicator needs
          // dismissing.
          if (decline == 0 && praise == 0) {
               ToastUtils.show("请选择这条路线是否对您有用");
               return;
          }

          showLoading();
          getModel().lineFeedBack(content, decline, praise, routeCode).subscribe(response -> {
               dismissLoading();
               // The response body is ignored. The success toast is shown first, then the view is
               // notified.
               ToastUtils.show("路线评论成功");
               getView().lineFeedBack();
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getTrackFormCode(String routeCode) {
          showLoading();
          getModel().getTrackFormCode(routeCode).subscribe(response -> {
               dismissLoading();
               // An empty response still dismisses loading but skips the view call entirely,
               // unlike getDefaultCar, which reports null.
               if (!TextUtils.isEmpty(response)) {
                    LineBean lineBean = JsonUtils.getObject(response, LineBean.class);
                    getView().getTrackFormCode(lineBean);
               }
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void lineRecharge(int paymentType, double payAmount, String routeCode) {
          showLoading();
          getModel().lineRecharge(paymentType, payAmount, routeCode).subscribe(response -> {
               dismissLoading();
               // The raw string is forwarded as is, and the view hears about the order only on
               // success.
               getView().lineRechargeSucceed(response);
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

     @Override
     public void getDefaultCar() {
          // No showLoading is called here, so neither path calls dismissLoading.
          getModel().getDefaultCar().subscribe(response -> {
               if (TextUtils.isEmpty(response)) {
                    // An empty body means no default car and is reported as null, so every
                    // successful response reaches the view.
                    getView().defaultCar(null);
               } else {
                    CarInfo carInfo = JsonUtils.getObject(response, CarInfo.class);
                    getView().defaultCar(carInfo);
               }
          }, throwable -> ToastUtils.show(throwable.getMessage()));
     }

     @Override
     public void trackGuideNav(String currentCoordinate, String routeShareId, String vehicleId) {
          showLoading();
          getModel().trackGuideNav(currentCoordinate, routeShareId, vehicleId).subscribe(response -> {
               dismissLoading();
               // As in getTrackFormCode, an empty response produces no view call.
               if(!TextUtils.isEmpty(response)){
                    NaviBean naviBean = JsonUtils.getObject(response, NaviBean.class);
                    getView().trackGuideNav(naviBean);
               }
          }, throwable -> {
               dismissLoading();
               ToastUtils.show(throwable.getMessage());
          });
     }

}
