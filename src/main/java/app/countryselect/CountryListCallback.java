/*
 * Handles the country list response: on success it refills the shared CountryInfo.countries list
 * from the response's list entries, and on a failed response or an error it falls back to
 * CountryInfo.loadCountries; every path ends by calling activity.initView().
 */
package app.countryselect;

import com.google.gson.Gson;
import com.health.yanhe.countryselect.PickActivity;
import com.health.yanhe.countryselect.model.CountryBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import java.util.ArrayList;

import app.countryselect.model.CountryInfo;
import g.c.a.a.a;

public class CountryListCallback extends ResponseObserver {
    public final PickActivity activity;

    public CountryListCallback(PickActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        BasicResponse basicResponse = (BasicResponse) result;
        if (basicResponse.isSuccess()){
            CountryBean bean = (CountryBean) a.a(basicResponse, new Gson(), CountryBean.class);
            // The list is static and shared with loadCountries, so it is cleared in place rather
            // than appended to; once filled here, loadCountries returns these entries instead of
            // reading the asset.
            if (CountryInfo.countries != null){
                CountryInfo.countries.clear();
            }else{
                CountryInfo.countries = new ArrayList<>();
            }
            for (CountryBean.ListBean listBean:bean.list) {
                CountryInfo.countries.add(new CountryInfo(listBean.countryCn,listBean.countryEn,listBean.prefix,listBean.alphName));
            }
            activity.initView();
        }else{
            // If an earlier load left the list non-empty, loadCountries returns that list
            // unchanged.
            CountryInfo.loadCountries(activity.getApplication());
            activity.initView();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CountryInfo.loadCountries(activity.getApplication());
        activity.initView();
    }
}
