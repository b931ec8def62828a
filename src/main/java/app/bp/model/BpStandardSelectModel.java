/*
 * An Epoxy data-binding model for one row of the bp_adapter_item_standard_select layout, carrying
 * a BpStandard and an optional click listener. Controllers fill it through the builder setters,
 * each of which calls onMutation first. addTo then registers it with debug validation, and the
 * pre-bind and post-bind hooks check that it was not changed after that point. equals and hashCode
 * decide whether Epoxy sees the row as changed. Binding pushes the fields into layout variables,
 * either all of them or only those that differ from the previously bound model.
 */
package app.bp.model;

import android.view.View;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;

import bp.model.BpStandard;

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

public class BpStandardSelectModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, StandardSelectModelBuilder {
    public BpStandard bpStandard_BpStandard = null;
    public View.OnClickListener clickListener_OnClickListener = null;
    public OnModelBoundListener<BpStandardSelectModel, DataBindingHolder> onBoundListener;
    public OnModelUnboundListener<BpStandardSelectModel, DataBindingHolder> onUnboundListener;
    public OnModelVisibilityStateChangedListener<BpStandardSelectModel, DataBindingHolder> onVisibilityStateListener;
    public OnModelVisibilityChangedListener<BpStandardSelectModel, DataBindingHolder> onVisibilityListener;

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The super check compares the base model state, such as the id, before the row fields are
        // compared.
        if (!(o instanceof BpStandardSelectModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BpStandardSelectModel that = (BpStandardSelectModel) o;
        // If the other model has any of the four listeners set, the two are never equal, so a
        // model carrying listeners is always treated as changed.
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
        if (this.bpStandard_BpStandard == null ? that.bpStandard_BpStandard != null : !this.bpStandard_BpStandard.equals(that.bpStandard_BpStandard)) {
            return false;
        }
        // Click listeners are compared only by whether they are set, so a new handler instance on
        // each build does not count as a change.
        if (((this.clickListener_OnClickListener == null) ^ (that.clickListener_OnClickListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms stand in for the listener slots and keep the hash consistent with
        // equals. Expanded, the result is h·31^6 + bpHash·31 + click, with int overflow wrapping.
        // For example, a super hash of 0, a null bpStandard and a set listener give 1.
        int result = super.hashCode() * 31;
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.bpStandard_BpStandard != null ? this.bpStandard_BpStandard.hashCode() : 0)) * 31
                + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BpAdapterItemStandardSelectBindingModel_{" +
                "bpStandard=" + this.bpStandard_BpStandard +
                ", clickListener=" + this.clickListener_OnClickListener +
                "}" +
                super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelVisitor, DataBindingHolder holder, int offsetTop) {
        // Fails with this message when the model's state differs from its state when it was added
        // to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", offsetTop);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int offsetTop) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", offsetTop);
    }

    @Override
    public StandardSelectModelBuilder bpStandard(BpStandard bpStandard) {
        // onMutation runs before the field changes so Epoxy can catch edits made after the model
        // was added.
        onMutation();
        this.bpStandard_BpStandard = bpStandard;
        return this;
    }

    @Override
    public StandardSelectModelBuilder clickListener(OnModelClickListener<BpStandardSelectModel, DataBindingHolder> clickHandler) {
        // A non-null handler is wrapped so the View.OnClickListener hands the model and holder to
        // it on click. A null handler clears the listener.
        onMutation();
        if (clickHandler == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickHandler);
        }
        return this;
    }

    @Override
    public BpStandardSelectModel id(long id) {
        // Sets the same id as withId, but returns the concrete model type instead of the builder
        // interface.
        super.id(id);
        return this;
    }

    @Override
    public StandardSelectModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id. The else-if
        // stops at the first missing variable, so clickListener is not set if bpStandard failed.
        if (!binding.setVariable(4, this.bpStandard_BpStandard)) {
            throw new IllegalStateException("The attribute bpStandard was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(5, this.clickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // Any other kind of previous model gets a full bind.
        if (!(previousModel instanceof BpStandardSelectModel)) {
            setDataBindingVariables(binding);
            return;
        }
        BpStandardSelectModel that = (BpStandardSelectModel) previousModel;
        // Only a changed bpStandard is pushed, and the return value is ignored here, unlike in the
        // full bind.
        if (!(this.bpStandard_BpStandard == null ? that.bpStandard_BpStandard != null : !this.bpStandard_BpStandard.equals(that.bpStandard_BpStandard))) {
        } else {
            binding.setVariable(4, this.bpStandard_BpStandard);
        }
        // The listener is re-pushed only when it flips between set and unset, which matches
        // equals.
        if ((this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null)) {
        } else {
            binding.setVariable(5, this.clickListener_OnClickListener);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base addTo is followed by adding the model with debug validation, which enables the
        // mutation checks above.
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.bp_adapter_item_standard_select;
    }
}
