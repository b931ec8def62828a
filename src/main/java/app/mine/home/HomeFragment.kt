/*
 * Hosts the home screen. onCreateView registers the fragment with EventBus, inflates
 * home_fragment, and places a HealthFrag in main_frag_container unless the child fragment manager
 * already holds one there. onDestroyView undoes the registration, which keeps it paired with
 * onCreateView; EventBus throws if the same subscriber registers twice when the view is created
 * again.
 */
package app.mine.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.HealthFrag
import app.common.AppGlobals
import app.core.PrefsUtils
import app.event.FamilyValue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : Fragment() {
    private var healthFragment: Fragment? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)

        val v = inflater.inflate(R.layout.home_fragment, container, false)
        val s1 = PrefsUtils.get(AppGlobals.context, "deviceName", "") as String


        // The existing child is looked up first, so a HealthFrag restored by the fragment manager
        // is reused instead of a second one being stacked.
        healthFragment = childFragmentManager.findFragmentById(R.id.main_frag_container)
        if (healthFragment == null) {
        healthFragment =HealthFrag()


        val transaction = childFragmentManager
            .beginTransaction()
        // A new HealthFrag is added into main_frag_container only when none is already held.
        transaction.add(R.id.main_frag_container, healthFragment!!, null)
        transaction.commit()
        }


        return v

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: FamilyValue<*>) {
                if (messageEvent.status == 28) {
                    return
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
