/*
 * File-private extension that finishes the EventCreateActivity it is called on.
 */
package cn.yq.days.act

private fun EventCreateActivity.finishActivityCoroutine() {
    this.finish()
}
