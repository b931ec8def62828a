package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment. ARouter 1.5.2 and its compiler are built against
 * the support library (an Android build's jetifier renames those references to AndroidX): the
 * compiler looks this type up by name, the runtime tests routed objects against it. No route of the
 * app is a support Fragment.
 */
public class Fragment {
}
