/*
 * Places the footer marker of the HRV screen along the divider in proportion to an entity's grade,
 * then makes the marker visible. It is a Runnable that holds the activity and entity given to its
 * constructor, so it can be handed over and run later.
 */
package app.hrv;

import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.hrv.HrvActivity;

import app.databinding.HrvActivityBinding;

public class HrvGradeMarker implements Runnable {
    public final HrvActivity activity;
    public final HrvDataEntity entity;

    public HrvGradeMarker(HrvActivity activity, HrvDataEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    /**
     * The left margin is grade percent of the divider width, minus half the footer width, so the
     * footer's centre sits on that point. For example, grade 50, divider 600 px and footer 40 px
     * gives 300 - 20 = 280. The divider width is read when this runs, so a divider that has no
     * width yet puts the footer at minus half its width.
     */
    @Override
    public void run() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ((HrvActivityBinding) activity.binding).viewFooter.getLayoutParams();
        float maxWidth = ((HrvActivityBinding) activity.binding).divider.getWidth();
        //根据数据大小计算位置
        lp.leftMargin = (int) (entity.getGrade() / 100f * maxWidth) - (((HrvActivityBinding) activity.binding).viewFooter.getLayoutParams().width / 2);
        ((HrvActivityBinding) activity.binding).viewFooter.setLayoutParams(lp);
        ((HrvActivityBinding) activity.binding).viewFooter.setVisibility(View.VISIBLE);
    }
}
