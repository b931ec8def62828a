/*
 * Side-bar letter-change listener that keeps the PickActivity it was built with in a final field.
 */
package app.countryselect;

import com.health.yanhe.countryselect.PickActivity;
import com.health.yanhe.countryselect.widget.LetterSideBar;

public class SideBarListener implements LetterSideBar.OnLetterChangeListener {
    public final PickActivity activity;
    public SideBarListener(PickActivity activity){
        this.activity = activity;
    }
}
