package app.health.message;

import com.health.yanhe.family.respond.MessageRespond;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

import java.util.List;

public class MessageObserver extends ResponseObserver {
    public final MessageViewModel viewModel;

    public MessageObserver(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        BasicResponse result = (BasicResponse) obj;
        boolean success = result.isSuccess();
        if (success) {
            List<MessageRespond> list = result.getListData(MessageRespond.class);
            if (!list.isEmpty()) {
                boolean hasUnread = false;
                for (MessageRespond message : list) {
                    if ("0".equals(message.getReadStatus())) {
                        hasUnread = true;
                        break;
                    }
                }
                viewModel.hasUnread.postValue(hasUnread);
            }
        } else if (result.iserr()) {
            ToastUtils.showText(result.getMsg(), 0);
        } else {
            result.getCode().equals("401");
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }
}
