/*
 * Defines the MVP contract for the experience-route screen: reading route reports, listing routes
 * that can be recharged, and loading district codes. Model methods return raw JSON strings as
 * Observables. The presenter subscribes to them and parses the JSON, and the view receives typed
 * bean lists. Each presenter method matches a model method by name and parameters.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;
import com.evlavio.haodaoda.main.bean.experience.ExperienceRechargeLineBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;

import io.reactivex.Observable;

import java.util.List;

public interface ExperienceLineContract {

     interface Model {
          Observable<String> getExperienceLineList(int status);

          /**
           * Overload that takes the user explicitly. In ExperienceLineModel it fixes the status
           * filter at 2 instead of taking a status argument.
           */
          Observable<String> getExperienceLineList(String userId);

          Observable<String> getExperienceLineRechargeList(String startAdcode, int startType, String endAdcode, int endType);

          Observable<String> getAddressCodeList();
     }

     interface View extends IBaseView {
          void experienceLineList(List<ExperienceLineBean> lineBeanList);

          void experienceLineRechargeList(List<ExperienceRechargeLineBean> lineBeanList);

          void addressCodeList(List<ProvinceCodeBean> codeBeanList);
     }

     interface Presenter {
          void getExperienceLineList(int status);

          void getExperienceLineList(String userId);

          void getExperienceLineRechargeList(String startAdcode, int startType, String endAdcode, int endType);

          void getAddressCodeList();
     }
}
