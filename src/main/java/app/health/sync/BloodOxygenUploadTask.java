/*
 * Runnable that queries stored blood oxygen rows filtered on IsUpload, Type and UserId, and passes
 * them to the owning sync task's uploadRecords on whatever thread runs it.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;

import app.bus.DbHelper;

import java.util.List;

public class BloodOxygenUploadTask implements Runnable {
    /**
     * Owner whose uploadRecords decides whether and how the rows are sent.
     */
    public final BloodOxygenSyncTask bloodOxygenTask;
    public BloodOxygenUploadTask(BloodOxygenSyncTask task) {
        bloodOxygenTask = task;
    }

    @Override
    public void run() {
        List<BloodOxygenBean> bloodOxygenRecords = DbHelper.queryZeroFiltered(BloodOxygenBean.class,BloodOxygenBeanDao.Properties.IsUpload, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId);
        bloodOxygenTask.uploadRecords(BloodOxygenBean.class,bloodOxygenRecords);
    }
}
