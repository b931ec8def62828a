package app.bp.model;

import g.a.a.e0;
import g.a.a.g0;
import g.a.a.h_2;

import health.weight.model.Bmi;

/**
 * Fluent setters for WeightHistoryRvItemModel, carrying a Bmi data item; each setter returns the
 * builder for chaining.
 */
public interface DetailModelBuilder {
    DetailModelBuilder withId(long id);

    DetailModelBuilder boundListener(e0<WeightHistoryRvItemModel, h_2.a> onModelBoundListener);

    DetailModelBuilder clickListener(g0<WeightHistoryRvItemModel, h_2.a> clickHandler);

    DetailModelBuilder dataItem(Bmi bmi);
}
