package app.bp.model;

import android.view.View;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;

import bp.model.BpListItem;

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
 * Epoxy data-binding model for a weekly blood-pressure list row. It binds the item, a showLine
 * flag and a click listener.
 */
public class BpWeekModel extends h_2 implements v, WeekModelBuilder {
    public BpListItem bp_BpListItem = null;
    public Boolean showLine_Boolean = null;
    public View.OnClickListener clickListener_OnClickListener = null;
    public e0<BpWeekModel, h_2.a> onBoundListener;
    public i0<BpWeekModel, h_2.a> onUnboundListener;
    public k0<BpWeekModel, h_2.a> onVisibilityStateListener;
    public j0<BpWeekModel, h_2.a> onVisibilityListener;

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
        // Listeners set on the other model always make it unequal. The item and showLine compare
        // by value, and the click listener by presence only.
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
        if (this.showLine_Boolean == null ? that.showLine_Boolean != null : !this.showLine_Boolean.equals(that.showLine_Boolean)) {
            return false;
        }
        if (((this.clickListener_OnClickListener == null) ^ (that.clickListener_OnClickListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms stand in for the listeners and keep the hash consistent with equals.
        // A null showLine adds 0, and the click listener adds 1 or 0.
        int result = super.hashCode() * 31;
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
    public void a(u modelVisitor, Object holder, int offsetTop) {
        a("The model was changed between being added to the controller and being bound.", offsetTop);
    }

    @Override
    public void a(Object holder, int offsetTop) {
        a("The model was changed during the bind call.", offsetTop);
    }

    @Override
    public WeekModelBuilder bp(BpListItem bp) {
        // Every setter calls c() before writing its field; keep that order in new setters.
        c();
        this.bp_BpListItem = bp;
        return this;
    }

    @Override
    public WeekModelBuilder showLine(Boolean showLine) {
        // Null is accepted and bound to the layout as is.
        c();
        this.showLine_Boolean = showLine;
        return this;
    }

    @Override
    public WeekModelBuilder clickListener(g0<BpWeekModel, h_2.a> clickHandler) {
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
    public WeekModelBuilder withId(long id) {
        super.a_5(id);
        return this;
    }

    @Override
    public q_2 a(ViewParent parent) {
        return new h_2.a();
    }

    @Override
    public void a(ViewDataBinding binding) {
        // Variable ids 3, 7 and 5 must match the layout's variables for bp, showLine and
        // clickListener. Any missing one throws IllegalStateException.
        if (!binding.a(3, this.bp_BpListItem)) {
            throw new IllegalStateException("The attribute bp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.a(7, this.showLine_Boolean)) {
            throw new IllegalStateException("The attribute showLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.a(5, this.clickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void a(ViewDataBinding binding, s_2 previousModel) {
        // No previous model of this type means nothing to diff against, so all three variables are
        // bound.
        if (!(previousModel instanceof BpWeekModel)) {
            a(binding);
            return;
        }
        BpWeekModel that = (BpWeekModel) previousModel;
        // Only changed values are rebound, which avoids redundant binding work on partial updates.
        if (!(this.bp_BpListItem == null ? that.bp_BpListItem != null : !this.bp_BpListItem.equals(that.bp_BpListItem))) {
        } else {
            binding.a(3, this.bp_BpListItem);
        }
        if (!(this.showLine_Boolean == null ? that.showLine_Boolean != null : !this.showLine_Boolean.equals(that.showLine_Boolean))) {
        } else {
            binding.a(7, this.showLine_Boolean);
        }
        // The listener is re-set only when its presence changes, so a new handler replacing an old
        // one is not rebound here.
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
        return R.layout.bp_list_item_week;
    }
}
