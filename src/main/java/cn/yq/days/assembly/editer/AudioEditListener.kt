/*
 * Callbacks for audio edits on top of AwEditListener; only the file change allows a null name.
 */
package cn.yq.days.assembly.editer

interface AudioEditListener : AwEditListener {
    /** 标题更改 */
    fun onAudioEncourageTitleChange(title: String)

    /** 内容更改 */
    fun onAudioEncourageContentChange(content: String)

    /** 音频更改 */
    fun onAudioFileChange(path: String, name: String?)

    /** 音频图标更改 */
    fun onAudioIconChange(icon: String)
}
