/*
 * Abstract binding holding the views of a day detail screen: chart, content and title views, two
 * included layout bindings and two text views. The constructor assigns each field once and
 * registers both includes as child bindings. The second names are references to the same objects,
 * not copies, so a change made through either name affects the same view or binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListTitleView;

public abstract class DataDayDetailBinding extends ViewDataBinding {
    @NonNull

   public final DetailContentView contentView;
    @NonNull

   public final DetailListTitleView titleView;
    @NonNull

   public final DataDayView chartView;
    @NonNull

   public final CommTimeSelectBinding includedContent
;
    @NonNull

   public final ImageTextPairBinding includedTitle
;
    /** The same time select include, under the name the chart adapter uses. */
    @NonNull
    public final ImageTextPairBinding timeLayout;
    @NonNull

   public final TextView tvHighName;
    /** The same value text, under the name the chart adapter uses. */
    @NonNull
    public final TextView rangeText;
    @NonNull

   public final TextView tvHighValue;

    public DataDayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,DetailContentView contentView
            ,DetailListTitleView titleView
            ,DataDayView chartView
            ,CommTimeSelectBinding includedContent
            ,ImageTextPairBinding includedTitle
            ,TextView tvHighName
            ,TextView tvHighValue
            ,View divideLine
            ) {
        // divideLine is accepted but is not kept in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
        this.chartView = chartView;
        this.includedContent = includedContent;
        // Registers the include as a child so that its rebind requests are driven through this
        // binding.
        setContainedBinding(this.includedContent);
        this.includedTitle = includedTitle;
        setContainedBinding(this.includedTitle);
        // timeLayout and includedTitle are the same instance; only includedTitle is registered as
        // a child.
        this.timeLayout = includedTitle;
        this.tvHighName = tvHighName;
        // rangeText and tvHighName refer to one TextView, so setting text on either changes the
        // same view.
        this.rangeText = tvHighName;
        this.tvHighValue = tvHighValue;
    }
}
