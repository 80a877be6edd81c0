package cn.yq.days.widget

/**
 * MediaPlayer 状态
 */
enum class PlayStatus {
    NONE, Idel, Initialized, Prepared, Started, Paused, Stopped, PlaybackCompleted, End, Error
}
