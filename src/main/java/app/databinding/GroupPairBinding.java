/*
 * Abstract binding base holding two ConstraintLayout Groups, an icon and a label, stored exactly
 * as the subclass passes them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class GroupPairBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group detailList;
    @NonNull
    public final androidx.constraintlayout.widget.Group detailContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Subclasses pass the content group first and the list group second; swapping the arguments
     * swaps the two fields.
     */
    public GroupPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group detailContent
        , androidx.constraintlayout.widget.Group detailList
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.detailList = detailList;
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
