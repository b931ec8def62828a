/*
 * Declares the view handles for the dial install layout and gives a static way to inflate it
 * through the data binding library. inflate loads R.layout.activity_dial_install and casts the
 * result to this type, so the object returned is a concrete subclass the library picks. The
 * constructor stores the views it receives. The WatchDialBean reaches the views only through
 * setWatchDial, which that subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.module.response.WatchDialBean;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityDialInstallBinding extends ViewDataBinding {
    public final QMUIRoundButton installButton;
    public final ImageView previewImage;
    public final ImageView selectedMark;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView refreshIcon;
    public final QMUIProgressBar progressBar;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView footerText;
    /**
     * Holds the dial bean for binding. This class never assigns it, so it is null until a
     * subclass's setWatchDial stores a value.
     */
    public WatchDialBean mWatchDial;

    /**
     * The superclass takes the root view and the local field count. Each view argument kept here
     * is stored once in a final field.
     */
    public ActivityDialInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton installButton,
            ImageView previewImage, ImageView selectedMark, AppCompatImageView statusIcon, AppCompatImageView refreshIcon,
            QMUIProgressBar progressBar, TextView titleText, AppCompatTextView subtitleText, TextView footerText,
            TextView subtitleEn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installButton = installButton;
        this.previewImage = previewImage;
        this.selectedMark = selectedMark;
        this.statusIcon = statusIcon;
        this.refreshIcon = refreshIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setWatchDial(WatchDialBean watchDial);

    /**
     * Inflates with a null parent and attachToParent false, so the returned root has no layout
     * parent. The caller must attach it, for example with setContentView(binding.getRoot()).
     */
    public static ActivityDialInstallBinding inflate(LayoutInflater inflater) {
        return (ActivityDialInstallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dial_install, null, false, DataBindingUtil.getDefaultComponent());
    }
}
