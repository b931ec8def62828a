package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, seen only by arouter-compiler while it makes the
 * route tables (it looks the type up by name; in an Android build jetifier renames that lookup to
 * AndroidX). Never compiled into the app.
 */
public class Fragment {
}
