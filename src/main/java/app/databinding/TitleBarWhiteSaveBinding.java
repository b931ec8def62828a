/*
 * Abstract base for the save title bar bindings. It keeps the RelativeLayout root as rootLayout
 * and receives the return icon, title and save views from subclasses such as TitleBarSaveBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/*此类库用于实例化布局文件（ViewDataBinding子类即属于已实例化的布局控件）*/
public abstract class TitleBarWhiteSaveBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public TitleBarWhiteSaveBinding(Object obj, View view, int n, RelativeLayout relativeLayout, ImageView titleBarIvReturn,
                                       TextView titleBarTvTitle, TextView tvSave) {
        super(obj, view, n);
        this.rootLayout = relativeLayout;
    }
}
