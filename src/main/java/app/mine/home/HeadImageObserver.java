package app.mine.home;

import com.google.gson.Gson;
import com.health.yanhe.fragments.DataBean.HeadImageBean;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.util.DeviceDataViewModel;
import app.util.KvStore;
import g.c.a.a.a;

public class HeadImageObserver extends ResponseObserver {
    public final MineFragment host;

    public HeadImageObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object obj) {
        BasicResponse basicResponse = (BasicResponse) obj;
        if (basicResponse.isSuccess()) {
            HeadImageBean headImageBean = (HeadImageBean) a.a(basicResponse, new Gson(), HeadImageBean.class);
            UserBean.User user = DeviceDataViewModel.ViewModelHolder.instance.currentUser.getValue();
            user.setHeadImgUrl(headImageBean.headImgUrl);
            KvStore.mmkv.encode("user_info", user);
            DeviceDataViewModel.ViewModelHolder.instance.currentUser.postValue(user);
        } else if (basicResponse.iserr()) {
            a.a(basicResponse, host.getContext(), 0);
        }
    }
}
