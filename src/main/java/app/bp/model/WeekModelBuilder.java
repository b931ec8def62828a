/*
 * A builder interface for a BpWeekModel that sets its BpListItem, click handler, showLine flag and
 * id, with each setter returning the builder for chaining.
 */
package app.bp.model;

import bp.model.BpListItem;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;

public interface WeekModelBuilder {
    WeekModelBuilder bp(BpListItem bpListItem);

    WeekModelBuilder clickListener(OnModelClickListener<BpWeekModel, DataBindingHolder> clickHandler);

    WeekModelBuilder showLine(Boolean showLine);

    WeekModelBuilder withId(long id);
}
