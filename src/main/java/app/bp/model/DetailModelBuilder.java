/*
 * A builder interface through which a controller sets the id, a bind callback, a click handler and
 * the Bmi data item on a WeightHistoryRvItemModel, with every setter returning the builder for
 * chaining.
 */
package app.bp.model;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;

import health.weight.model.Bmi;

public interface DetailModelBuilder {
    DetailModelBuilder withId(long id);

    DetailModelBuilder onBind(OnModelBoundListener<WeightHistoryRvItemModel, DataBindingHolder> onModelBoundListener);

    DetailModelBuilder onClickListener(OnModelClickListener<WeightHistoryRvItemModel, DataBindingHolder> clickHandler);

    DetailModelBuilder dataItem(Bmi bmi);
}
