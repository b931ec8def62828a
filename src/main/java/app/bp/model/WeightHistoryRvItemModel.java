/*
 * Describes one row of a weight history list for an Epoxy controller: a Bmi value and a click
 * listener that data binding pushes into the weight_history_rv_item layout. Each
 * DetailModelBuilder setter calls onMutation before it stores a value. addTo records the model's
 * state, and the pre-bind and post-bind checks throw if that state changed after the model was
 * added. Equality and hashing compare bmi by value but listeners only by whether they are set, and
 * Epoxy's diffing uses these to decide whether a row must rebind.
 */
package app.bp.model;

import android.view.View;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;

import health.weight.model.Bmi;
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

public class WeightHistoryRvItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, DetailModelBuilder {
  public OnModelBoundListener<WeightHistoryRvItemModel, DataBindingHolder> boundListener;
  public OnModelUnboundListener<WeightHistoryRvItemModel, DataBindingHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<WeightHistoryRvItemModel, DataBindingHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<WeightHistoryRvItemModel, DataBindingHolder> visibilityChangedListener;
  public Bmi bmi;
  public View.OnClickListener clickListener;

  public WeightHistoryRvItemModel() {
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int i) {
    DataBindingHolder dataBindingHolder = (DataBindingHolder) object;
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBindingHolder, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WeightHistoryRvItemModel)) return false;
    if (!super.equals(o)) return false;
    WeightHistoryRvItemModel that = (WeightHistoryRvItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (bmi != null ? !bmi.equals(that.bmi) : that.bmi != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (bmi != null ? bmi.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WeightHistoryRvItemBindingModel_{"
        + "bmi=" + bmi
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelVisitor, DataBindingHolder object, int i) {
    DataBindingHolder dataBindingHolder = (DataBindingHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void unbind(DataBindingHolder epoxyHolder) {
    super.unbind(epoxyHolder);
  }

  @Override
  public DetailModelBuilder onBind(OnModelBoundListener<WeightHistoryRvItemModel, DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public DetailModelBuilder dataItem(Bmi bmi) {
    onMutation();
    this.bmi = bmi;
    return this;
  }

  @Override
  public DetailModelBuilder onClickListener(OnModelClickListener<WeightHistoryRvItemModel, DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public Bmi bmi() {
    return bmi;
  }

  @Override
  public WeightHistoryRvItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DetailModelBuilder withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(2, bmi)) {
      throw new IllegalStateException("The attribute bmi was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> model) {
    if (!(model instanceof WeightHistoryRvItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    WeightHistoryRvItemModel that = (WeightHistoryRvItemModel) model;
    if (bmi != null ? !bmi.equals(that.bmi) : that.bmi != null) {
      binding.setVariable(2, bmi);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(5, clickListener);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.weight_history_rv_item;
  }

}
