/*
 * Bundles AwEditListener, AwTypeColorListener and text size, sticker, text content, alignment and
 * photo frame listeners into one type.
 */
package cn.yq.days.assembly.editer

interface EditorCallbacks : AwEditListener,
    AwTypeColorListener, com.umeng.analytics.util.editor.TxtSizeActionListener, com.umeng.analytics.util.D0.StickerChangeListener, com.umeng.analytics.util.widgetitem.TxtContentListener, com.umeng.analytics.util.widgetitem.AlignmentListener, com.umeng.analytics.util.widgetitem.PhotoFrameListener {
}
