package s.d.a.a.u;

/**
 * Configuration of the task framework (app.tasks.q_2.g_4), filled in by App at start-up.
 */
public class a {
    public int a;
    public s.d.a.a.v.a b;
    public boolean d;
    public boolean e;
    public int f;
    public int g;
}
