/*
 * Declares no members of its own; implementers fulfil just AwEditListener.
 */
package cn.yq.days.assembly.editer

interface EditorPage : AwEditListener {
}
