/*
 * Chart data: parallel lists of X labels and Y values, serializable, compared and hashed by both
 * lists with null handled.
 */
package com.health.yanhe.views.data;

import java.io.Serializable;
import java.util.List;

public abstract class BaseData<X, Y> implements Serializable {
    public List<X> mXValue;
    public List<Y> mYValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Class equality is exact, so two different subclasses holding equal lists are not equal.
        if (o == null || getClass() != o.getClass()) return false;

        BaseData that = (BaseData) o;

        if (mXValue != null ? !mXValue.equals(that.mXValue) : that.mXValue != null) return false;
        return mYValue != null ? mYValue.equals(that.mYValue) : that.mYValue == null;
    }

    @Override
    public int hashCode() {
        int result = mXValue != null ? mXValue.hashCode() : 0;
        result = 31 * result + (mYValue != null ? mYValue.hashCode() : 0);
        return result;
    }
}
