/*
 * Shows a list of units as icon-and-text rows and draws each row's check icon from a shared
 * SelectionTracker. The tracker must be assigned before the first holder is created, because
 * onCreateViewHolder hands it to every UnitHolder and binding reads it from there. getItemId
 * supplies each unit's id, which the selection code uses as the row's key.
 */
package app.mine.unit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextViewBinding
import com.health.yanhe.doctor.R
import androidx.recyclerview.selection.SelectionTracker

class UnitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var units: List<UnitBean> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.recycleview_item_unit_acitvity,
            parent,
            false,

            )
        return UnitHolder(binding as IconTextViewBinding, tracker)
    }

    override fun getItemId(position: Int): Long {
        return units[position].id
    }

    /**
     * lateinit, so creating a holder before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: SelectionTracker<Long>

    override fun getItemCount(): Int {
        return units.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as UnitHolder
        val item = units[position]
        holder.binding.apply {
            textView.text = item.name
            root.isActivated = true
            // The icon is chosen only here, so a change in selection appears on a row only after
            // that row is bound again.
            iconView.setBackgroundResource(
                if (holder.tracker.isSelected(item.id)) R.drawable.icon_choose_sel else R.drawable.icon_choose_nor
            )
            root.apply {
                this.findViewById<View>(com.health.yanhenew.R.id.v_line).visibility =
                    if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
            }
        }
        // Applies the binding changes now rather than on the next frame, so the row draws with its
        // new text and icon.
        holder.binding.executePendingBindings()
    }

    class UnitHolder(val binding: IconTextViewBinding, val tracker: SelectionTracker<Long>) :
        RecyclerView.ViewHolder(binding.root)

    data class UnitBean(val id: Long, val name: String)
}
