/*
 * A builder interface a controller uses to set the id, the BpStandard and a click handler on a
 * BpStandardSelectModel, with each setter returning the builder for chaining.
 */
package app.bp.model;

import bp.model.BpStandard;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;

public interface StandardSelectModelBuilder {
    StandardSelectModelBuilder withId(long id);

    StandardSelectModelBuilder bpStandard(BpStandard bpStandard);

    StandardSelectModelBuilder clickListener(OnModelClickListener<BpStandardSelectModel, DataBindingHolder> clickHandler);
}
