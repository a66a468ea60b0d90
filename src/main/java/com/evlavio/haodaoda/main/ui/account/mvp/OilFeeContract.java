/*
 * Contract for uploading an oil meter image. The view asks the presenter, the presenter subscribes
 * to the model's Observable, and the view receives the ImageBean along with the same direction
 * value it passed in.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.main.bean.ImageBean;

import io.reactivex.Observable;

public interface OilFeeContract {

    interface Presenter {
        void uploadOilMeter(final int direction, String imgUrl, String remarks);
    }

    interface Model {

        Observable<ImageBean> uploadOilMeter(final int direction, String imgUrl, String remarks);
    }


    interface View extends IBaseView {
        void uploadSucceed(final int direction, ImageBean result);
    }
}
