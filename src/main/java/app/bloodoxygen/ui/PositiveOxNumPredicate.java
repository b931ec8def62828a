/*
 * Guava predicate that passes only beans whose oxygen value is above zero, so zero-valued beans
 * are dropped from the month list.
 */
package app.bloodoxygen.ui;

import com.google.common.base.Predicate;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

public class PositiveOxNumPredicate implements Predicate {

    public PositiveOxNumPredicate(BloodOxygenMonthFragment fragment) {
    }
    
    @Override
    public boolean apply(Object bean) {
        return ((BloodOxygenBean) bean).getOxNum() > 0;
    }
}
