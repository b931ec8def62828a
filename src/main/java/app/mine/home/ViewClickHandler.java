package app.mine.home;

import android.view.View;

import m.k.a.l_2;

public class ViewClickHandler implements l_2<View, Object> {
    public final MineFragment host;

    public ViewClickHandler(MineFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke(View view) {
        MineFragment.bindPopupActions(host, view);
        return null;
    }
}
