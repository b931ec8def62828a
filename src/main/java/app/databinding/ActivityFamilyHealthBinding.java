/*
 * Abstract holder for the activity_family_health layout. The constructor receives views that are
 * already found and keeps ten of them in public final fields. inflate builds the whole binding
 * from the layout resource. The class implements none of ViewDataBinding's abstract binding
 * methods, so all binding work is left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ActivityFamilyHealthBinding extends ViewDataBinding {

  /**
   * The ivBack field takes iv_back. The titleLayout, ivBack and scrollview parameters are accepted
   * but not stored by this class, so they are reachable only through the subclass.
   */
  public ActivityFamilyHealthBinding(Object component, View view, int i2, ConstraintLayout titleLayout,
      ImageView iv_back,AppCompatImageView iv_add, ImageView iv_help, AppCompatImageView ivBack,
      TabLayout tabLayout, NoScrollViewPager viewPager, NestedScrollView scrollview
      ,QMUIConstraintLayout rootLayout,TextView tvTitle,TextView tvTabFirst,TextView tvTabSecond,TextView tvTabThird)
  {
    super(component, view, i2);
    this.ivBack = iv_back;
    this.ivAdd = iv_add;
    this.ivHelp = iv_help;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThird = tvTabThird;

  }

  public static ActivityFamilyHealthBinding inflate(LayoutInflater inflater){
		// Inflates with no parent and without attaching, so the caller must put getRoot() into a
		// view hierarchy. The cast holds only if the default mapper returns this type for this
		// layout id.
		return (ActivityFamilyHealthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_health,
            null, false, DataBindingUtil.getDefaultComponent());
	}

  public final ImageView ivBack;

  public final AppCompatImageView ivAdd;

  public final ImageView ivHelp;

  public final TabLayout tabLayout;

  public final NoScrollViewPager viewPager;

  public final QMUIConstraintLayout rootLayout;

  public final TextView tvTitle;

  public final TextView tvTabFirst;

  public final TextView tvTabSecond;

  public final TextView tvTabThird;

}
