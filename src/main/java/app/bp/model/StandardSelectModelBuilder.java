package app.bp.model;

import bp.model.BpStandard;

import g.a.a.g0;
import g.a.a.h_2;

/**
 * Fluent setters for BpStandardSelectModel; each returns the builder so calls can be chained.
 */
public interface StandardSelectModelBuilder {
    StandardSelectModelBuilder withId(long id);

    StandardSelectModelBuilder bpStandard(BpStandard bpStandard);

    StandardSelectModelBuilder clickListener(g0<BpStandardSelectModel, h_2.a> clickHandler);
}
