package cn.yq.days.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the tips check on the IO dispatcher.
 */
suspend fun HomeFragment.tipsCheckOnIo() {
    // ipTipsCheck does a network call, so it runs here; it switches back to Main itself for the UI
    // update.
    withContext(Dispatchers.IO) {
        ipTipsCheck()
    }
}
