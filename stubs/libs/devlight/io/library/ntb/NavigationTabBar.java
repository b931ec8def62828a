// Stand-in for NavigationTabBar (devlight.io:navigationtabbar) NavigationTabBar: only the bar
// height that the app's behavior listeners read is called.
package devlight.io.library.ntb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NavigationTabBar extends View {
    public NavigationTabBar(Context context) {
        super(context);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getBarHeight() {
        return getHeight();
    }
}
