package s.d.a.a.z;

/**
 * Switch of the task framework that App turns on at start-up.
 */
public class b {
    public static boolean b;
}
