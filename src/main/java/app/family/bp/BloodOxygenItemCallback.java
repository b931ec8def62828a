/*
 * Connects the blood-oxygen chart adapter's selection listener to the fragment that registered it.
 */
package app.family.bp;

import bloodoxygen.adapter.FamilyBloodOxygenAdapter;

/**
 * 血氧数据
 */
public class BloodOxygenItemCallback implements FamilyBloodOxygenAdapter.FamilySelectListener {

    public final BloodOxygenFragment fragment;

    public BloodOxygenItemCallback(BloodOxygenFragment fragment) {
        this.fragment = fragment;
    }
}
