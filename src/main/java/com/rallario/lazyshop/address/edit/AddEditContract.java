/*
 * Contract for the address add/edit screen. The presenter loads provinces, then cities for a
 * province id and districts for a city id, and creates or updates an address from an AddEditBean.
 * Each request answers the view through its own success or failure callback.
 */
package com.rallario.lazyshop.address.edit;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.AddEditBean;
import com.rallario.lazyshop.bean.CityBean;
import com.rallario.lazyshop.bean.DistrictBean;
import com.rallario.lazyshop.bean.ProvinceBean;

import java.util.ArrayList;

public class AddEditContract {

    interface Presenter extends BasePresenter<View> {
        void getProvinces();
        void getCitys(String province_id);
        void getDistrict(String city_id);
        void createAdd(AddEditBean bean);
        void updateAdd(AddEditBean bean);
    }

    /**
     * Each request has its own failure callback, but creating and updating share the single
     * success callback onEditSunccess.
     */
    interface View extends BaseView {
        void onGetProviceSuccess(ArrayList<ProvinceBean> data);
        void onGetProviceField();
        void onGetCitySuccess(ArrayList<CityBean> data);
        void onGetCityField();
        void onGetDistrictSuccess(ArrayList<DistrictBean> data);
        void onGetDistrictField();
        void onEditSunccess();
        void onCreateFeild();
        void onUpdateField();

    }

    interface Model {

    }
}
