/*
 * Runnable that queries stored sleep segments filtered on IsUpload and UserId and passes them to
 * SleepHistoryTask.uploadRecords. It is used when reading history from the device fails.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.SleepDataBeanDao;

import app.bus.DbHelper;

import java.util.List;

public class SleepUploadTask implements Runnable {
    public final SleepHistoryTask fetcher;
    public SleepUploadTask(SleepHistoryTask fetcher) {
        this.fetcher = fetcher;
    }
    @Override
    public void run() {
        List<SleepDataBean> list = DbHelper.queryFiltered(SleepDataBean.class,SleepDataBeanDao.Properties.IsUpload,SleepDataBeanDao.Properties.UserId);
        fetcher.uploadRecords(SleepDataBean.class,list);
    }
}
