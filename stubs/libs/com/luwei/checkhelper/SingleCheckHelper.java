// Stand-in for luwei CheckHelper (com.github.gminibird:CheckHelper) SingleCheckHelper: at most one
// checked item; checking another unchecks the previous one.
package com.luwei.checkhelper;

public class SingleCheckHelper extends CheckHelper {
    private Object checked;
    private boolean canCancel = true;

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /** Marks d as the checked item without notifying (used while binding). */
    public void setChecked(Object d) {
        checked = d;
    }

    @Override
    public Object getChecked() {
        return checked;
    }

    @Override
    public boolean isChecked(Object d) {
        return d != null && d.equals(checked);
    }

    @Override
    public void check(Object d) {
        Object previous = checked;
        checked = d;
        if (previous != null && !previous.equals(d)) changed(previous, false);
        changed(d, true);
    }

    @Override
    public void unCheck(Object d) {
        if (!isChecked(d)) return;
        checked = null;
        changed(d, false);
    }

    @Override
    protected void toggle(Object d) {
        if (!isChecked(d)) check(d);
        else if (canCancel) unCheck(d);
    }
}
