/*
 * Implements interface c with a constructor that ignores its App argument.
 */
package app;

import com.health.yanhe.App;

import s.d.a.a.w.c;

public class AppConfigurator implements c {

    public AppConfigurator(App app) {
    }
}
