/*
 * Guava predicate that passes only beans with an oxygen value above zero, dropping the zero
 * placeholders the week list adds for empty days.
 */
package app.bloodoxygen.ui;

import com.google.common.base.Predicate;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

public class WeekPositiveOxNumPredicate implements Predicate {

    public WeekPositiveOxNumPredicate(BloodOxygenWeekFragment fragment) {
    }

    @Override
    public boolean apply(Object o1) {
        return ((BloodOxygenBean) o1).getOxNum() > 0;
    }
}
