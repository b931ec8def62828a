package s.d.a.a.v;

/**
 * Start-up callback of the task framework (app.AppInitializer); it has no methods.
 */
public interface a {
}
