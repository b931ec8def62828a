/*
 * An Epoxy data-binding model for one row of the bp_list_item_week layout, carrying a BpListItem,
 * a nullable showLine flag and an optional click listener. It follows the same flow as the
 * standard-select model. The builder setters call onMutation, addTo adds the model with debug
 * validation, and the bind hooks check that nothing changed afterwards. equals and hashCode decide
 * whether Epoxy sees a change, and binding writes all three layout variables or only those that
 * differ from the previous model.
 */
package app.bp.model;

import android.view.View;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;

import bp.model.BpListItem;

import com.health.yanhe.doctor.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class BpWeekModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, WeekModelBuilder {
    public BpListItem bp_BpListItem = null;
    public Boolean showLine_Boolean = null;
    public View.OnClickListener clickListener_OnClickListener = null;
    public OnModelBoundListener<BpWeekModel, DataBindingHolder> onBoundListener;
    public OnModelUnboundListener<BpWeekModel, DataBindingHolder> onUnboundListener;
    public OnModelVisibilityStateChangedListener<BpWeekModel, DataBindingHolder> onVisibilityStateListener;
    public OnModelVisibilityChangedListener<BpWeekModel, DataBindingHolder> onVisibilityListener;

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BpWeekModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BpWeekModel that = (BpWeekModel) o;
        // If the other model has any of the four listeners set, the two are never equal.
        if (that.onBoundListener != null) {
            return false;
        }
        if (that.onUnboundListener != null) {
            return false;
        }
        if (that.onVisibilityStateListener != null) {
            return false;
        }
        if (that.onVisibilityListener != null) {
            return false;
        }
        if (this.bp_BpListItem == null ? that.bp_BpListItem != null : !this.bp_BpListItem.equals(that.bp_BpListItem)) {
            return false;
        }
        // showLine is compared with equals, and null equals only null, so null, TRUE and FALSE are
        // three distinct states.
        if (this.showLine_Boolean == null ? that.showLine_Boolean != null : !this.showLine_Boolean.equals(that.showLine_Boolean)) {
            return false;
        }
        // Only the presence of a click listener matters, so rebuilding with a fresh lambda does
        // not break equality.
        if (((this.clickListener_OnClickListener == null) ^ (that.clickListener_OnClickListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        // The zero terms are the four listener slots. The full result is h·31^7 + bpHash·31² +
        // showLineHash·31 + click. For example, a super hash of 0, a null bp, showLine TRUE (hash
        // 1231) and no listener give 1231·31 = 38161.
        int withBp = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.bp_BpListItem != null ? this.bp_BpListItem.hashCode() : 0)) * 31;
        return (withBp + (this.showLine_Boolean != null ? this.showLine_Boolean.hashCode() : 0)) * 31
                + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BpListItemWeekBindingModel_{" +
                "bp=" + this.bp_BpListItem +
                ", showLine=" + this.showLine_Boolean +
                ", clickListener=" + this.clickListener_OnClickListener +
                "}" +
                super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelVisitor, DataBindingHolder holder, int offsetTop) {
        // Throws with this message if the model was modified after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", offsetTop);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int offsetTop) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offsetTop);
    }

    /**
     * Plain getter. Unlike the setter below, it does not call onMutation.
     */
    public BpListItem bp() {
        return bp_BpListItem;
    }

    @Override
    public WeekModelBuilder bp(BpListItem bp) {
        onMutation();
        this.bp_BpListItem = bp;
        return this;
    }

    @Override
    public WeekModelBuilder showLine(Boolean showLine) {
        onMutation();
        this.showLine_Boolean = showLine;
        return this;
    }

    @Override
    public WeekModelBuilder clickListener(OnModelClickListener<BpWeekModel, DataBindingHolder> clickHandler) {
        // A non-null handler is wrapped so clicks reach it together with this model and its
        // holder. Passing null removes click handling.
        onMutation();
        if (clickHandler == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickHandler);
        }
        return this;
    }

    @Override
    public BpWeekModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WeekModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // The variables are checked in order: bp, then showLine, then clickListener. The first one
        // the layout lacks raises IllegalStateException, and any later variables are left unset.
        if (!binding.setVariable(3, this.bp_BpListItem)) {
            throw new IllegalStateException("The attribute bp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(7, this.showLine_Boolean)) {
            throw new IllegalStateException("The attribute showLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(5, this.clickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // A previous model of any other type forces a full bind.
        if (!(previousModel instanceof BpWeekModel)) {
            setDataBindingVariables(binding);
            return;
        }
        BpWeekModel that = (BpWeekModel) previousModel;
        // Each variable is pushed only when it differs from the previous model. Return values are
        // not checked on this path.
        if (!(this.bp_BpListItem == null ? that.bp_BpListItem != null : !this.bp_BpListItem.equals(that.bp_BpListItem))) {
        } else {
            binding.setVariable(3, this.bp_BpListItem);
        }
        if (!(this.showLine_Boolean == null ? that.showLine_Boolean != null : !this.showLine_Boolean.equals(that.showLine_Boolean))) {
        } else {
            binding.setVariable(7, this.showLine_Boolean);
        }
        // The listener is re-set only when it changes between present and absent, in line with
        // equals.
        if ((this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null)) {
        } else {
            binding.setVariable(5, this.clickListener_OnClickListener);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.bp_list_item_week;
    }
}
