/*
 * Handles the server reply to deleting one schedule entry from PlanVpFrag. The row index is fixed
 * at construction, so removal targets that index in the adapter's items as they stand when the
 * reply arrives. A reply that is neither a success nor flagged by iserr changes nothing.
 */
package app.alarm.ui2;

import android.view.View;

import com.health.yanhe.calendar.schedule.add.PlanVpFrag;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import g.c.a.a.a;

public class ScheduleDeleteObserver extends ResponseObserver {
    public final PlanVpFrag planFragment;
    public final int position;

    public ScheduleDeleteObserver(PlanVpFrag planVpFrag, int position) {
        this.planFragment = planVpFrag;
        this.position = position;
    }

    @Override
    public void onSuccess(Object obj) {
        BasicResponse response = (BasicResponse) obj;
        // On success, the month is reloaded, the row is dropped and lastFinished resets. When
        // no rows are left, the list is hidden and the no-schedule placeholders are shown.
        if (response.isSuccess()) {
            planFragment.loadMonthSchedules(planFragment.monthTime);
            ScheduleAdapter scheduleAdapter = planFragment.scheduleAdapter;
            scheduleAdapter.items.remove(position);
            scheduleAdapter.lastFinished = false;
            scheduleAdapter.notifyDataSetChanged();
            // Reads the count after the removal, so deleting the last entry is what brings up the
            // empty state.
            if (planFragment.scheduleAdapter.getItemCount() == 0) {
                planFragment.rvScheduleList.setVisibility(View.GONE);
                planFragment.ivNoSchedule.setVisibility(View.VISIBLE);
                planFragment.tvNoSchedule.setVisibility(View.VISIBLE);
                planFragment.tvAddTip.setVisibility(View.VISIBLE);
            }
        } else if (response.iserr()) {
            a.a(response, AppGlobals.application, 0);
        }
    }
}
