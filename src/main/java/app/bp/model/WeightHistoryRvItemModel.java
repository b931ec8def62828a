package app.bp.model;

import android.view.View;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;

import health.weight.model.Bmi;
import com.health.yanhe.doctor.R;

import g.a.a.e0;
import g.a.a.g0;
import g.a.a.h_2;
import g.a.a.i0;
import g.a.a.j0;
import g.a.a.k0;
import g.a.a.n_2;
import g.a.a.p0;
import g.a.a.q_2;
import g.a.a.s_2;
import g.a.a.u;
import g.a.a.v;

/**
 * Item model for one weight-history row. Equality and hashing compare the bmi by value but each
 * listener only by whether it is set, so replacing one non-null listener with another does not
 * make two models differ.
 */
public class WeightHistoryRvItemModel extends h_2 implements v, DetailModelBuilder {
  public e0<WeightHistoryRvItemModel, h_2.a> boundListener;
  public i0<WeightHistoryRvItemModel, h_2.a> unboundListener;
  public k0<WeightHistoryRvItemModel, h_2.a> visibilityStateListener;
  public j0<WeightHistoryRvItemModel, h_2.a> visibilityChangedListener;
  public Bmi bmi;
  public View.OnClickListener clickListener;

  public WeightHistoryRvItemModel() {
  }

  @Override
  public void a(Object object, int i) {
    h_2.a dataBindingHolder = (h_2.a) object;
    if (boundListener != null) {
      boundListener.a(this, dataBindingHolder, i);
    }
    // Runs after the bound listener, so any change the listener makes to this model happens before
    // this position check.
    a("The model was changed during the bind call.", i);
  }

  @Override
  public void e(Object object) {
    super.a((h_2.a) object);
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
    // Null bmi equals only null; otherwise Bmi.equals decides, so two rows holding equal Bmi
    // values compare equal.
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
  public void a(u modelVisitor, Object object, int i) {
    h_2.a dataBindingHolder = (h_2.a) object;
    a("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void e(q_2 epoxyHolder) {
    super.a((h_2.a) epoxyHolder);
  }

  @Override
  public DetailModelBuilder withBoundListener(e0 boundListener) {
    // c() runs before every field write in these with-methods; new setters should keep that order.
    c();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public DetailModelBuilder withDataItem(Bmi bmi) {
    c();
    this.bmi = bmi;
    return this;
  }

  @Override
  public DetailModelBuilder withClickListener(g0 clickListener) {
    c();
    // A null listener stays null rather than being wrapped, so the presence-only checks in equals
    // and the partial bind see it as absent.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new p0<>(clickListener);
    }
    return this;
  }

  @Override
  public s_2 a_5(long id) {
    super.a_5(id);
    return this;
  }

  @Override
  public DetailModelBuilder withId(long id) {
    super.a_5(id);
    return this;
  }

  @Override
  public q_2 a(ViewParent viewParent) {
    return new h_2.a();
  }

  @Override
  public void a(ViewDataBinding binding) {
    // Variable ids 2 and 5 must exist in the layout; setVariable returns false otherwise and this
    // throws instead of binding silently.
    if (!binding.setVariable(2, bmi)) {
      throw new IllegalStateException("The attribute bmi was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void a(ViewDataBinding binding, s_2 model) {
    // Any other previous model type gets a full bind.
    if (!(model instanceof WeightHistoryRvItemModel)) {
      a(binding);
      return;
    }
    WeightHistoryRvItemModel that = (WeightHistoryRvItemModel) model;
    // Only variables that differ from the previous model are rewritten. The click listener is
    // rewritten only when it goes from set to unset or back.
    if (bmi != null ? !bmi.equals(that.bmi) : that.bmi != null) {
      binding.setVariable(2, bmi);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(5, clickListener);
    }
  }

  @Override
  public void a(n_2 controller) {
    // The model is added to the controller before b(controller) is called; keep that order.
    controller.addInternal(this);
    b(controller);
  }

  @Override
  public int a() {
    return R.layout.weight_history_rv_item;
  }

}
