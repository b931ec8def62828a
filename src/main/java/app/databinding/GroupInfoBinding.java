/*
 * Exposes the nine views of a group info layout as public final fields that are set once in the
 * constructor: a ConstraintLayout Group, an icon, an arrow and six text views.
 * GroupInfoBindingImpl finds these views in the inflated roots and passes them here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupInfoBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references.
     */
    public final Group group;

    public final ImageView ivIcon;

    public final AppCompatImageView ivArrow;

    public final TextView tvTitle;

    public final TextView tvTargetValue;

    public final TextView tvSubtitle;

    public final TextView tvSubvalue;

    public final TextView tvNote;

    public final TextView tvNote2;

    /**
     * The arguments are positional and seven of them are TextViews, so swapping two of them still
     * compiles but wires the wrong view to a field.
     */
    public GroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group, ImageView ivIcon, AppCompatImageView ivArrow, TextView tvTitle, TextView tvTargetValue, TextView tvSubtitle, TextView tvSubvalue, TextView tvNote, TextView tvNote2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
        this.tvTargetValue = tvTargetValue;
        this.tvSubtitle = tvSubtitle;
        this.tvSubvalue = tvSubvalue;
        this.tvNote = tvNote;
        this.tvNote2 = tvNote2;
    }
}
