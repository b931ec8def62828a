/*
 * Base binding for the kcal detail layout. Its constructor receives a root ConstraintLayout, back,
 * menu and head images, a TabLayout with a NoScrollViewPager, a NestedScrollView, a card and four
 * text views, and passes only the component, root and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.views.NoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class KcalDetailAbstractBinding extends ViewDataBinding {
    public KcalDetailAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ImageView ivBack, AppCompatImageView ivHead, ImageView ivKcalMore, AppCompatImageView ivMessageTip, TabLayout kcalTab, NoScrollViewPager kcalVp, NestedScrollView svView, QMUIConstraintLayout tabCard, TextView tvHeight, TextView tvName, TextView tvTime, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
