/*
 * Adds nothing to AwEditListener; implementers get exactly its callbacks.
 */
package cn.yq.days.assembly.editer

interface ExtendedEditListener : AwEditListener
