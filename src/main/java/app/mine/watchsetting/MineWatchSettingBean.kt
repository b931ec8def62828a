/*
 * Holds one watch setting row: a type code, a resource id and a title.
 */
package app.mine.watchsetting

data class MineWatchSettingBean(
    @JvmField val type: Int, @JvmField val resId: Int, @JvmField val title: String
)
