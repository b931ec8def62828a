package app.mine.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ViewClickHandler implements Function1<View, Unit> {
    public final MineFragment host;

    public ViewClickHandler(MineFragment host) {
        this.host = host;
    }

    @Override
    public Unit invoke(View view) {
        MineFragment.bindPopupActions(host, view);
        return null;
    }
}
