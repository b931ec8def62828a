/*
 * Gives one shared DeviceHelper, created when InstanceHolder is first loaded.
 */
package app.dial.ota;

public class DeviceHelper
{
  public static class InstanceHolder
  {
    public static final DeviceHelper instance = new DeviceHelper();
  }
}
