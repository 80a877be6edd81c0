/*
 * Describes one habit icon and provides a default icon address, a cache file path and a starter
 * list of free icons.
 */
package cn.yq.days.model

import com.blankj.utilcode.util.PathUtils

/**
 * 打卡习惯图标
 */
data class ClockInIconItem(val id: String, val url: String?, val freeTag: String?,
                           var checkState: Boolean = false
) {
    fun isFree():Boolean{
        // A null freeTag gives false, and the match ignores case, so the "Free" tags in
        // defaultFreeList pass.
        return (freeTag?:"").equals("free",true)
    }

    companion object {
        //默认网络图标
        const val DEFAULT_ICON_HTTP_URL = "https://cdn.example/images/2021-12-16/3a00d45f6488c6feae0c8d6504a91607.png"

        /**
         * Built once when the companion initialises, by appending the file name to the external
         * app files path.
         */
        val CACHE_PATH_HABIT_ICON = PathUtils.getExternalAppFilesPath() +"/clock_in_habit_icon.data"

        fun defaultFreeList():MutableList<ClockInIconItem>{
            // Each call returns a new mutable list of four free, unchecked items, so a caller can
            // change it without affecting later calls.
            return mutableListOf<ClockInIconItem>(
                ClockInIconItem(id = "61baee5219197c78a468e0d4",url = "https://cdn.example/images/2021-12-16/3a00d45fc573a7894a1ea2b52816152d.png",freeTag = "Free"),
                ClockInIconItem(id = "61baee3919197c78a468e0d2",url = "https://cdn.example/images/2021-12-16/3a00d45f6488c6feae0c8d6504a91607.png",freeTag = "Free"),
                ClockInIconItem(id = "61baee1519197c78a468e0d0",url = "https://cdn.example/images/2021-12-16/3a00d45ed8353650bc757cba8e30dac8.png",freeTag = "Free"),
                ClockInIconItem(id = "61baeded19197c78a468e0ce",url = "https://cdn.example/images/2021-12-16/3a00d45e3766730f06f13f9cd07de25b.png",freeTag = "Free"))
        }
    }
}
