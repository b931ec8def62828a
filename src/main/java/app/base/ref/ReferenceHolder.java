/*
 * Holds a Reference and reports whether both it and its referent are non-null.
 */
package app.base.ref;

import java.lang.ref.Reference;

public abstract class ReferenceHolder<V>  {
    public Reference<V> referent;

    public boolean isReferenceAlive() {
        return ((referent!= null)&&(referent.get() != null));
    }
}
