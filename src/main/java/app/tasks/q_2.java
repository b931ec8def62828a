package app.tasks;

/**
 * Start-up state of the task framework: the configuration App gives it (g_4), whether it is set up
 * (f), and the shared manager (a.a) with its configurator.
 */
public class q_2 {
    public static s.d.a.a.u.a g_4;
    public static boolean f;

    public boolean e;
    public s.d.a.a.w.c c;

    public static class a {
        public static final q_2 a = new q_2();
    }
}
