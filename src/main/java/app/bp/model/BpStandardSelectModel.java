package app.bp.model;

import android.view.View;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;

import bp.model.BpStandard;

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
 * Epoxy data-binding model for the standard-selection row. It binds the selected standard and a
 * click listener.
 */
public class BpStandardSelectModel extends h_2 implements v, StandardSelectModelBuilder {
    public BpStandard bpStandard_BpStandard = null;
    public View.OnClickListener clickListener_OnClickListener = null;
    public e0<BpStandardSelectModel, h_2.a> onBoundListener;
    public i0<BpStandardSelectModel, h_2.a> onUnboundListener;
    public k0<BpStandardSelectModel, h_2.a> onVisibilityStateListener;
    public j0<BpStandardSelectModel, h_2.a> onVisibilityListener;

    @Override
    public void e(q_2 holder) {
        super.a((h_2.a) holder);
    }

    @Override
    public void e(Object obj) {
        super.a((h_2.a) obj);
    }

    @Override
    public boolean equals(Object o) {
        // Listeners set on the other model always make it unequal, so such models are always
        // rebound. Click listeners compare by presence only.
        if (o == this) {
            return true;
        }
        if (!(o instanceof BpStandardSelectModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BpStandardSelectModel that = (BpStandardSelectModel) o;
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
        if (((this.clickListener_OnClickListener == null) ^ (that.clickListener_OnClickListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms stand in for the listeners and keep the hash in step with equals.
        // The click listener contributes only 1 or 0.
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
    public void a(u modelVisitor, Object holder, int offsetTop) {
        a("The model was changed between being added to the controller and being bound.", offsetTop);
    }

    @Override
    public void a(Object holder, int offsetTop) {
        a("The model was changed during the bind call.", offsetTop);
    }

    @Override
    public StandardSelectModelBuilder bpStandard(BpStandard bpStandard) {
        // Every setter calls c() before writing its field; keep that order in new setters.
        c();
        this.bpStandard_BpStandard = bpStandard;
        return this;
    }

    @Override
    public StandardSelectModelBuilder clickListener(g0<BpStandardSelectModel, h_2.a> clickHandler) {
        c();
        // A null handler clears the listener; otherwise the handler is wrapped as a
        // View.OnClickListener.
        if (clickHandler == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new p0<>(clickHandler);
        }
        return this;
    }

    @Override
    public s_2 a_5(long id) {
        super.a_5(id);
        return this;
    }

    @Override
    public StandardSelectModelBuilder withId(long id) {
        super.a_5(id);
        return this;
    }

    @Override
    public q_2 a(ViewParent parent) {
        return new h_2.a();
    }

    @Override
    public void a(ViewDataBinding binding) {
        // Variable ids 4 and 5 must exist in the layout; a missing variable fails at bind time
        // with IllegalStateException.
        if (!binding.a(4, this.bpStandard_BpStandard)) {
            throw new IllegalStateException("The attribute bpStandard was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.a(5, this.clickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void a(ViewDataBinding binding, s_2 previousModel) {
        // No previous model of this type means nothing to diff against, so everything is bound.
        if (!(previousModel instanceof BpStandardSelectModel)) {
            a(binding);
            return;
        }
        BpStandardSelectModel that = (BpStandardSelectModel) previousModel;
        // Only changed values are rebound. The click listener is re-set only when its presence
        // changes, so replacing one handler with another does not rebind it.
        if (!(this.bpStandard_BpStandard == null ? that.bpStandard_BpStandard != null : !this.bpStandard_BpStandard.equals(that.bpStandard_BpStandard))) {
        } else {
            binding.a(4, this.bpStandard_BpStandard);
        }
        if ((this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null)) {
        } else {
            binding.a(5, this.clickListener_OnClickListener);
        }
    }

    @Override
    public void a(n_2 controller) {
        // The model registers with the controller before b(controller) runs.
        controller.addInternal(this);
        b(controller);
    }

    @Override
    public int a() {
        return R.layout.bp_adapter_item_standard_select;
    }
}
