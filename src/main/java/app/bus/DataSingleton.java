/*
 * Holds one DataSingleton, created when InstanceHolder is first accessed.
 */
package app.bus;

public class DataSingleton {
    public static class InstanceHolder{
        public static final DataSingleton instance = new DataSingleton();
    }
}
