/*
 * Callback interface that hands a chosen BpListItem to its implementer.
 */
package bp.model

interface BpListItemConsumer {
    fun onSelect(item : BpListItem)
}
