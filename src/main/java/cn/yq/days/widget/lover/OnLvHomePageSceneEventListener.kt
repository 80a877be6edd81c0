package cn.yq.days.widget.lover

/**
 * Taps on the lover home page scene; each host handles the ones its scene shows.
 */
interface OnLvHomePageSceneEventListener : cn.yq.days.widget.OnLvHomePageMenuEventListener {
    override fun onMenuClick(itemId: Int)

    fun onSceneAddClick() {
    }

    fun onSceneIconClick(isLover: Boolean) {
    }

    fun onSceneEventClick() {
    }

    fun onSceneAlbumClick() {
    }

    fun onSceneBgChangeClick() {
    }

    fun onSceneLoverCertificateClick() {
    }

    fun onSceneLoverCardReceiveClick() {
    }

    fun onSceneLoverCardCloseClick() {
    }
}
