// Stand-in for luwei CheckHelper (com.github.gminibird:CheckHelper) MultiCheckHelper: any number
// of checked items.
package com.luwei.checkhelper;

import java.util.LinkedHashSet;
import java.util.Set;

public class MultiCheckHelper extends CheckHelper {
    private final Set<Object> checked = new LinkedHashSet<>();

    @Override
    public Set<Object> getChecked() {
        return checked;
    }

    @Override
    public boolean isChecked(Object d) {
        return checked.contains(d);
    }

    @Override
    public void check(Object d) {
        if (checked.add(d)) changed(d, true);
    }

    @Override
    public void unCheck(Object d) {
        if (checked.remove(d)) changed(d, false);
    }
}
