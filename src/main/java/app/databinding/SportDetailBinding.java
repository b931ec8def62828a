/*
 * Holds the views of the activity_sport_detail layout: five nested item bindings, back, run and
 * head images, and text views for type, distance, time and unit. The constructor stores each
 * argument and registers every non-null item binding as contained in this one, which makes this
 * binding the items' parent. inflate builds the whole tree with the default binding component,
 * detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingUtil;

public abstract class SportDetailBinding extends ViewDataBinding {

    /**
     * Items are numbered 1-5, but they are declared and passed starting from item 5.
     */
    public final AbstractIconTextBinding sportDetailItem5;

    public final ImageView ivBack;

    public final AppCompatImageView ivRun;

    public final AbstractIconTextBinding sportDetailItem4;

    public final AbstractIconTextBinding sportDetailItem3;

    public final TextView sportDistance;

    public final AppCompatImageView sportHead;

    public final TextView sportTime;

    public final TextView sportType;

    public final AbstractIconTextBinding sportDetailItem2;

    public final AbstractIconTextBinding sportDetailItem1;

    public final TextView tvUnit;

    public SportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AbstractIconTextBinding sportDetailItem5, ImageView ivBack, AppCompatImageView ivRun, AbstractIconTextBinding sportDetailItem4, AbstractIconTextBinding sportDetailItem3, TextView sportDistance, AppCompatImageView sportHead, TextView sportTime, TextView sportType, AbstractIconTextBinding sportDetailItem2, AbstractIconTextBinding sportDetailItem1, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportDetailItem5 = sportDetailItem5;
        // A null item stays null and is not registered. SportDetailBindingImpl later calls methods
        // on every item, so it relies on all five being present.
        if (sportDetailItem5 !=null) {
            setContainedBinding(this.sportDetailItem5);
        }
        this.ivBack = ivBack;
        this.ivRun = ivRun;
        this.sportDetailItem4 = sportDetailItem4;
        if (sportDetailItem4 !=null) {
            setContainedBinding(this.sportDetailItem4);
        }
        this.sportDetailItem3 = sportDetailItem3;
        if (sportDetailItem3 !=null) {
            setContainedBinding(this.sportDetailItem3);
        }
        this.sportDistance = sportDistance;
        this.sportHead = sportHead;
        this.sportTime = sportTime;
        this.sportType = sportType;
        this.sportDetailItem2 = sportDetailItem2;
        if (sportDetailItem2 !=null) {
            setContainedBinding(this.sportDetailItem2);
        }
        this.sportDetailItem1 = sportDetailItem1;
        if (sportDetailItem1 !=null) {
            setContainedBinding(this.sportDetailItem1);
        }
        this.tvUnit = tvUnit;
    }

    /**
     * Passes null as the parent and false for attach, so the caller must attach getRoot() itself,
     * for example with setContentView.
     */
    public static SportDetailBinding inflate(LayoutInflater inflater) {
        return (SportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sport_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
