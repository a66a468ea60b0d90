/*
 * Runs the oil meter upload. It shows a loading indicator, subscribes to the model request, and on
 * either outcome hides the indicator, then hands the ImageBean to the view or shows the error
 * message as a toast.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.ImageBean;

import io.reactivex.functions.Consumer;

public class OilFeePresenter extends BasePresenter<OilFeeModel, OilFeeContract.View> implements OilFeeContract.Presenter {

    @Override
    protected OilFeeModel createModule() {
        return new OilFeeModel(getLifecycleOwner());
    }


    /**
     * Passes direction back unchanged to uploadSucceed, so the view can match the result to the
     * request that produced it.
     */
    @Override
    public void uploadOilMeter(final int direction, String imgUrl, String remarks) {
        showLoading();
        getModel().uploadOilMeter(direction, imgUrl, remarks).subscribe(new Consumer<ImageBean>() {
            @Override
            public void accept(ImageBean result) throws Exception {
                dismissLoading();
                getView().uploadSucceed(direction, result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                dismissLoading();
                ToastUtils.show(t.getMessage());
            }
        });
    }



    /**
     * Does nothing at start; an upload begins only when uploadOilMeter is called.
     */
    @Override
    public void start() {

    }
}
