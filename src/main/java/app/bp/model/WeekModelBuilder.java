package app.bp.model;

import bp.model.BpListItem;

import g.a.a.g0;
import g.a.a.h_2;

/**
 * Fluent setters for BpWeekModel; each returns the builder so calls can be chained.
 */
public interface WeekModelBuilder {
    WeekModelBuilder bp(BpListItem bpListItem);

    WeekModelBuilder clickListener(g0<BpWeekModel, h_2.a> clickHandler);

    WeekModelBuilder showLine(Boolean showLine);

    WeekModelBuilder withId(long id);
}
