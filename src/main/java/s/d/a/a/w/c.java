package s.d.a.a.w;

/**
 * Configurator of the task framework's manager (app.AppConfigurator); it has no methods.
 */
public interface c {
}
