/*
 * Carries out the address screen's actions by calling the model or the map search SDK and passing
 * results to the view. The text search turns debounced edits into suggestion requests scoped to
 * the view's selected city. Suggestions that have both a position and an address become
 * AddressBeans. Each server call subscribes to a model Observable, parses the JSON and hands the
 * result to the view. Errors on these calls are shown as a toast of the throwable's message.
 * addCollect shows a loading indicator and dismisses it on both success and failure.
 */
package com.evlavio.haodaoda.main.ui.address.mvp;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CollectType;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.SecurityUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;
import com.evlavio.haodaoda.common.widget.search.WeakHandler;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressPresenter extends BasePresenter<AddressModel, AddressContract.View>
    implements AddressContract.Presenter {


  @Override
  protected AddressModel createModule() {
    return new AddressModel(getLifecycleOwner());
  }

  /**
   * Nothing is started here; each action begins only when the view calls its method.
   */
  @Override
  public void start() {

  }

  @Override
  public void keywordsPoiSearch(WeakHandler mHandler, EditText mEdSearch) {
    // RxBinding emits the field's current text on subscribe, so an empty field produces an
    // immediate searchNoResult once the debounce period ends.
    Observable<CharSequence> search = RxTextView.textChanges(mEdSearch);
    // Only text left unchanged for 500 ms goes through, so typing "abc" quickly yields one search
    // for "abc". observeOn moves delivery back to the main thread, because debounce emits on a
    // background scheduler.
    search.debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .map(CharSequence::toString)
        .subscribe(editable -> {

          // Whitespace-only text such as "   " trims to empty and clears the results without any
          // request; the callback is posted through the handler instead of being called directly.
          if (editable.trim().length() == 0) {
            mHandler.post(()->{
              getView().searchNoResult();
            });
            return;
          }
          // A new search instance is made for each query and destroyed inside its own result
          // listener, so each instance serves exactly one request.
          SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
          mSuggestionSearch.setOnGetSuggestionResultListener(res -> {
                  if(res==null){
                    getView().searchNoResult();
                  }else{
                    // A null or empty suggestion list is reported as no result, the same as a null
                    // response.
                    List<SuggestionResult.SuggestionInfo> poiInfos=res.getAllSuggestions();
                    if(poiInfos!=null&&poiInfos.size()>0){
                      List<AddressBean> data = new ArrayList<>();
                      for(SuggestionResult.SuggestionInfo poiSuggestInfo:poiInfos){
                        AddressBean addressBean=new AddressBean();
                        addressBean.setCity(poiSuggestInfo.city);
                        // only suggestions with a position and an address are usable
                        if(poiSuggestInfo.pt!=null&&!TextUtils.isEmpty(poiSuggestInfo.address)){
                          addressBean.setLatitude(poiSuggestInfo.pt.latitude);
                          addressBean.setLongitude(poiSuggestInfo.pt.longitude);
                          addressBean.setName(poiSuggestInfo.key);
                          addressBean.setAddress(poiSuggestInfo.address);
                          addressBean.setUid(poiSuggestInfo.uid);
                          data.add(addressBean);
                        }
                      }
                      // The list can be empty when every suggestion lacked a position or address;
                      // for example, three suggestions with no address still reach
                      // searchSucceedResult, but with an empty list.
                      getView().searchSucceedResult(data);
                    }else{
                      getView().searchNoResult();
                    }
                  }
                  mSuggestionSearch.destroy();
          });
          // The keyword is the untrimmed text; the city is read from the view each time, so
          // changing the city affects only later searches.
          mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(getView().selectCity()).keyword(editable));
        });
  }


  @Override
  public void cityPicker(TextView tvLocalCity) {
    // The cast requires the view's context to be a FragmentActivity. Located and hot cities are
    // passed as null.
    CityPicker.from((FragmentActivity) getView().getContext())
        .enableAnimation(true)
        .setLocatedCity(null)
        .setHotCities(null)
        .setOnPickListener(new OnPickListener() {
          @Override
          public void onPick(int position, City data) {
            // Only the text view is updated; the presenter keeps no picked city of its own.
            tvLocalCity.setText(data.getName());
          }

          @Override
          public void onCancel() {

          }

          @Override
          public void onLocate() {

          }
        })
        .show();
  }

  @Override
  public void getCollectType() {
    getModel()
        .getCollectType()
        .subscribe(response -> {
          // A response that fails the validity check is dropped silently, so the view gets no
          // callback at all.
          if(ValidUtils.isValid(response)){
            List<CollectType> collectTypeList = JsonUtils.getList(response,CollectType.class);
            getView().collectTypeList(collectTypeList);
          }
        },throwable -> {
          ToastUtils.show(throwable.getMessage());
        });
  }

  @Override
  public void addCollect(AddressBean bean) {
    showLoading();
    getModel()
        .addCollect(bean)
        .subscribe(response -> {
          // The response body is not inspected; any successful emission counts as a completed add.
          dismissLoading();
          getView().addCollect();
        },throwable -> {
          dismissLoading();
          ToastUtils.show(throwable.getMessage());
        });
  }

  @Override
  public void restrictArea(int clientType, String latlng, String vehicleId) {
    getModel()
        .restrictArea(clientType,latlng,vehicleId)
        .subscribe(response -> {
          // Starts empty, so an empty response body still reaches the view as an empty list rather
          // than skipping the callback.
          List<ForbidData> forbidDatas = new ArrayList<>();
          if(!TextUtils.isEmpty(response)){
            // the response body is encrypted
            response = SecurityUtil.decrypt(response);
            forbidDatas = JsonUtils.getList(response, ForbidData.class);
          }
          getView().restrictArea(forbidDatas);
        },throwable -> {
          // On failure only a toast appears; restrictArea is not called on the view, so it keeps
          // whatever it last showed.
          ToastUtils.show(throwable.getMessage());
        });
  }
}
