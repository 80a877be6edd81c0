/*
 * Carries update metadata, and hasUpdate decides whether an update is offered.
 */
package cn.yq.days.model

data class AppUpdateInfo(
    var updateDesc: String? = null, var url: String? = null, var title: String? = null,
    var appVersion: Int = 0, var updateModel: Int = 1, var updateChannel: Int = 0
) {

    fun hasUpdate(): Boolean {
        // Returns true only with a non-blank url and appVersion above 2550, so 2551 passes and
        // 2550 fails.
        return !url.isNullOrBlank() && appVersion > 2550
    }

}
