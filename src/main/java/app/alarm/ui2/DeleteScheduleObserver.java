/*
 * Handles the server reply to a schedule delete started by PlanFragment. On success it reloads the
 * selected day and removes the swiped row from the adapter right away. If the list is then empty,
 * it shows the empty-state views instead. A failed reply that reports an error is passed to a.a
 * with the application context.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.Toast;

import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import g.c.a.a.a;

public class DeleteScheduleObserver extends ResponseObserver<BasicResponse> {

    public final PlanFragment fragment;
    public final int position;

    public DeleteScheduleObserver(PlanFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(BasicResponse basicResponse) {

        if(basicResponse.isSuccess()){
            fragment.loadMonth(""+fragment.selectedTime);
            // The row is removed at the position captured when it was swiped, so the list shrinks
            // at once, before the reload started above replaces the adapter's items.
            fragment.adapter.items.remove(position);
            fragment.adapter.lastFinished = false;
            fragment.adapter.notifyDataSetChanged();
            if(fragment.adapter.getItemCount() == 0){
                fragment.binding.scheduleList.setVisibility(View.GONE);
                fragment.binding.arrowIcon.setVisibility(View.VISIBLE);
                fragment.binding.lunarText.setVisibility(View.VISIBLE);
                fragment.binding.weekText.setVisibility(View.VISIBLE);
            }
        }else{
            if(basicResponse.iserr()){
                a.a(basicResponse, AppGlobals.application, Toast.LENGTH_SHORT);
            }
        }
    }
}
