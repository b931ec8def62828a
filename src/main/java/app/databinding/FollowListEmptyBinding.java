/*
 * Binds a list layout with an empty-state area to the superclass fields. The static table places
 * five views by id into slots 1 to 5, and the refresh layout at the root takes slot 0. The layout
 * has no variables or observed fields, so dirty tracking is a single bit: invalidateAll sets 0x1
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingUtil;

public class FollowListEmptyBinding extends FamilyListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_empty_tip, 2);
        sViewsWithIds.put(R.id.btn_add_follow, 3);
        sViewsWithIds.put(R.id.gp_empty, 4);
        sViewsWithIds.put(R.id.rv_content_list, 5);
    }

    public long mDirtyFlags = -1L;

    public FollowListEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 and the five mapped ids at 1 to 5; no included layouts are
        // passed, so that argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FollowListEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.health.yanhe.family.widaget.CustomSwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root view's tag once mapBindings has placed it. root.setTag then stores this
        // binding under the data binding id, so the binding can be looked up from the view later.
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
