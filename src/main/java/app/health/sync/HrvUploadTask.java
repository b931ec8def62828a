/*
 * Runnable posted when HRV reading finishes. It loads stored HRV rows filtered by upload flag and
 * user and uploads them through the owning read task.
 */
package app.health.sync;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.HrvDataEntityDao;

import java.util.List;

public class HrvUploadTask implements Runnable {

    public final HrvReadTask owner;

    public HrvUploadTask(HrvReadTask owner) {


        this.owner = owner;
    }


    @Override
    public void run() {
        List<HrvDataEntity> list = DbHelper.queryFiltered(HrvDataEntity.class,
                HrvDataEntityDao.Properties.IsUpload,
                HrvDataEntityDao.Properties.UserId);

        // An empty list skips the call; uploadRecords would also return early on it.
        if(!list.isEmpty()){

            owner.uploadRecords(HrvDataEntity.class, list);

        }

    }
}
