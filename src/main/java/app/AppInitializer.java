/*
 * Implements interface a and keeps the App it is given in a final field.
 */
package app;

import com.health.yanhe.App;

import s.d.a.a.v.a;

public class AppInitializer implements a {

    public final App app;

    public AppInitializer(App app) {
        this.app = app;
    }
}
