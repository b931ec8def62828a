package app.mine.home;

import com.google.gson.Gson;
import com.health.yanhe.fragments.DataBean.HeadImageBean;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.util.DeviceDataViewModel;
import app.util.KvStore;
import helper.ListUtils;

public class HeadImageObserver extends ResponseObserver {
    public final MineFragment host;

    public HeadImageObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public void a(Object obj) {
        BasicResponse basicResponse = (BasicResponse) obj;
        if (basicResponse.isSuccess()) {
            HeadImageBean headImageBean = (HeadImageBean) ListUtils.parseData(basicResponse, new Gson(), HeadImageBean.class);
            UserBean.User user = DeviceDataViewModel.Holder.instance.currentUser.a();
            user.setHeadImgUrl(headImageBean.headImgUrl);
            KvStore.instance.put("user_info", user);
            DeviceDataViewModel.Holder.instance.currentUser.a(user);
        } else if (basicResponse.iserr()) {
            ListUtils.showError(basicResponse, host.getContext(), 0);
        }
    }
}
