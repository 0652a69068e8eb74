/*
 * Declares the contract for message setting switches. The model's no-argument call loads a switch
 * bean. Its overload that takes an int type returns a string-to-integer map, which the view
 * receives through onSwitchChanged, or gets onChangedFailed.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.MessageSwitchBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SettingMessageContract {
    interface View extends IView{
        void onLoadDataSuccess(MessageSwitchBean messageSwitchBean);
        void onLoadDataFailed(String msg);
        void onSwitchChanged(Map<String, Integer> map);
        void onChangedFailed(String msg);
    }
    interface Model extends IModel{
        Observable<BaseResponseBean<MessageSwitchBean>> obationMessageSwitch();
        Observable<BaseResponseBean<Map<String, Integer>>> obationMessageSwitch(int type);
    }


}
