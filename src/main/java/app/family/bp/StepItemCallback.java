/*
 * Connects the step chart item binder's listener to the StepHealthFragment that created it.
 */
package app.family.bp;

import com.health.yanhe.step.adapter.FamilyRvItemBinder;

/**
 * 步数数据回调
 */
public class StepItemCallback implements FamilyRvItemBinder.FamilyItemListener {

    public final StepHealthFragment holder;

    public StepItemCallback(StepHealthFragment stepFragment) {
        this.holder = stepFragment;
    }
}
