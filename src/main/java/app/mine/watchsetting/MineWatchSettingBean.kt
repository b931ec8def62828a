package app.mine.watchsetting

/**
 * Data class, so equality and hashCode compare type, resId and title together.
 */
data class MineWatchSettingBean(
    val type: Int, val resId: Int, val title: String
)
