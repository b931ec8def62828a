/*
 * A process-wide ViewModelStoreOwner, so every screen using it shares one set of ViewModels.
 */
package health.weight.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object SharedViewModelStore : ViewModelStoreOwner {
    @JvmField
    var store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}
