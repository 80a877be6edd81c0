/*
 * Maps a star id string to a mode, and each mode has a Chinese display name.
 */
package cn.yq.days.model.star

enum class StarMode(val zhName: String) {

    LOVER("恋爱星"), SECRET("私密星"), NONE("无");

    companion object {
        /**
         * Ids "1" and "2" map to LOVER and SECRET; every other id, including "-1", falls back to
         * NONE.
         */
        fun valueById(id: String): StarMode {
            return when (id) {
                StarListItem.ID_STAR_LOVER -> {
                    LOVER
                }
                StarListItem.ID_STAR_SECRET -> {
                    SECRET
                }
                else -> {
                    NONE
                }
            }
        }
    }

}
