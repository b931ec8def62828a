/*
 * Runnable posted when a step read fails. It loads SingleStep rows through queryZeroFiltered on
 * type, upload flag and user, then uploads them.
 */
package app.health.sync;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SingleStepDao;

import java.util.List;

public class StepUploadTask implements Runnable {

    public final StepReadTask owner;

    public StepUploadTask(StepReadTask owner) {


        this.owner = owner;
    }


    @Override
    public void run() {
        List<SingleStep> stepList = DbHelper.queryZeroFiltered(SingleStep.class,
                SingleStepDao.Properties.Type,
                SingleStepDao.Properties.IsUpload,
                SingleStepDao.Properties.UserId);
        // StepReadTask does not override uploadRecords, so the base message without extras is
        // sent.
        owner.uploadRecords(SingleStep.class, stepList);
    }
}
