package s.d.a.a.y;

/**
 * Static slot of the task framework that App clears at start-up.
 */
public class a {
    public static Object a;
}
