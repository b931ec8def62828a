// Stand-in for QMUIActivity of QMUI's arch module (com.qmuiteam:arch, not served at 2.0.1): the
// AppCompat base activity. Its edge-swipe-to-close gesture is not reproduced; the app's only
// subclass turns it off through canDragBack(), so the app behaves the same.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    protected boolean canDragBack() {
        return true;
    }
}
