/*
 * Builds the ranking-screen requests and returns each as an Observable of the raw response string,
 * bound to the given lifecycle owner. Three calls are JSON POSTs, and the district list is a GET
 * with no parameters. Of the four requests, only the user ranking request sends the cached user
 * id.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class RankingModel extends BaseModel implements RankingContract.Model {

     public RankingModel(LifecycleOwner lifecycleOwner) {
          super(lifecycleOwner);
     }

     @Override
     public Observable<String> getRankingList() {
          RequestParam param = new RequestParam();
          param.addParameter("userId", AppCache.getUserId());
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/user/ranking", param);
     }

     @Override
     public Observable<String> getMyLineRankingList(String startAdcode, String endAdcode) {
          RequestParam param = new RequestParam();
          // Both adcodes are added as given, even when empty. getLineLibraryList, by contrast,
          // leaves empty ones out.
          param.addParameter("startAdcode", startAdcode);
          param.addParameter("endAdcode", endAdcode);
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/route/ranking", param);
     }

     @Override
     public Observable<String> getLineLibraryList(String startAdcode, String endAdcode, int pageNo, int startType, int endType) {
          RequestParam param = new RequestParam();
          // Null or empty adcodes omit the key, so the library list can be filtered by one end,
          // both ends, or neither.
          if (!TextUtils.isEmpty(startAdcode)) {
               param.addParameter("startAdcode", startAdcode);
          }
          if (!TextUtils.isEmpty(endAdcode)) {
               param.addParameter("endAdcode", endAdcode);
          }
          param.addParameter("startType", startType);
          param.addParameter("endType", endType);
          // The page size is fixed at 20, so callers control only which page is returned.
          param.addParameter("pageSize", 20);
          param.addParameter("pageNo", pageNo);
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/route/list", param);
     }

     @Override
     public Observable<String> getAddressCodeList() {
          RequestParam param = new RequestParam();
          // Shares its endpoint with ExperienceLineModel.getAddressCodeList.
          return NetworkManage.createGet().request(getLifecycleOwner(), "api/hdd/backend/system/district/select/option/v2", param);
     }
}
