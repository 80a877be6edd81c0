/*
 * Builds the RemoteViews for a 2x2 shortcut widget with two icon slots, each opening an app and
 * showing its icon, plus a root click that opens editing and a configured background. Each app
 * package gets a small integer code kept in a process-wide map shared by all instances and
 * mirrored to a JSON file. bindShortcutItems first merges the file into the map under a lock,
 * assigns codes to packages that lack one, then binds the click intents and icons. It rewrites the
 * file on the IO dispatcher only when a new code was assigned.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Bitmap
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.util.widget2.DebugLog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 样式为：2x2-S-小组件 桌面小组件样式持有者实现类
 */
class WidgetStyleHolderBy2x2S01 : AbstractWidgetStyleHolder() {
    companion object {
        /**
         * Held only while the file contents are merged into pkgCodeMap.
         */
        private val LOCK = Any()
        const val TAG = "WidgetStyleHolderBy2x2S01"

        // 全局映射表：App包名 -> 短码
        private val pkgCodeMap: MutableMap<String, Int> = mutableMapOf()

        private fun syncMappingToGlobal() {
            synchronized(LOCK) {
                // File entries overwrite in-memory entries with the same package name, and
                // in-memory entries missing from the file are kept; an empty or missing file
                // leaves the map unchanged.
                val loaded = loadMapping()
                if (loaded.isNotEmpty()) {
                    pkgCodeMap.putAll(loaded)
                }
            }
        }

        private fun nextCode(map: Map<String, Int>): Int {
            // Adds one to the value of the entry that comes last in iteration order, so values
            // seen in the order 3, 7 give 8, and an empty map gives 1.
            val max = map.values.lastOrNull() ?: 0
            return max + 1
        }

        /**
         * 获取应用包名对应码值的映射关系文件路径
         */
        private fun getMappingFilePath() : String{
            return File(AppConstants.baseDirPath, "pkg_code_mapping.data").absolutePath
        }
        /**
         * 加载应用包名与码值的映射
         */
        private fun loadMapping(): MutableMap<String, Int> {
            val file = getMappingFilePath()
            // A missing file, unreadable JSON or a JSON null all yield an empty map, so callers
            // never receive null.
            return if (FileUtils.isFileExists(file)) {
                try {
                    val type = object : TypeToken<MutableMap<String, Int>>() {}.type
                    MyGsonUtil.getGson().fromJson(
                        FileIOUtils.readFile2String(file),
                        type) ?: mutableMapOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableMapOf()
                }
            } else {
                mutableMapOf()
            }
        }

        /**
         * 保存应用包名与码值映射关系到文件中
         */
        private fun saveMapping(map: MutableMap<String, Int>) {
            // Replaces the whole file with the full map; write failures are only printed, and the
            // in-memory codes stay in use.
            try {
                FileIOUtils.writeFileFromString(getMappingFilePath(),
                    MyGsonUtil.getGson().toJson(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 设置 RemoteViews 中快捷方式的属性
         */
        suspend fun bindShortcutItems(
            views: RemoteViews,
            shortcut: AwTemplateConfByShortcut?,
            viewIds: List<Int>,
        ) {
            // Without shortcut settings nothing is bound and the mapping file is never read.
            shortcut?: return
            syncMappingToGlobal()
            val map = pkgCodeMap
            // Counts codes assigned during this call and decides whether the file is rewritten.
            val rq = AtomicInteger(0)
            val items = listOf(
                shortcut.appItem0,
                shortcut.appItem1,
                shortcut.appItem2,
                shortcut.appItem3,
                shortcut.appItem4,
                shortcut.appItem5
            )
            // Bounded by both the view ids and the six items; this style passes two ids, so only
            // appItem0 and appItem1 are used.
            for (i in viewIds.indices) {
                if(i >= items.size){
                    break
                }
                val shortcutItem = items[i]
                // A null item leaves its slot with neither a click intent nor an icon.
                if(shortcutItem == null){
                    continue
                }
                // 1、 设置点击跳转相关意图
                val appPkgName = shortcutItem.appPkgName
                if (!appPkgName.isNullOrBlank()) {
                    // 码值 0 视为尚未分配
                    var code = map[appPkgName] ?: 0
                    // A missing entry or a stored 0 gets a fresh code, written straight into the
                    // shared map so later slots and later widgets reuse it.
                    if (code == 0) {
                        code = nextCode(map)
                        map[appPkgName] = code
                        rq.incrementAndGet()
                    }
                    if (AppConstants.isDebug) {
                        try {
                            val fullId = AppConstants.context.resources.getResourceName(viewIds[i])
                            // Keeps only the entry name, so a resource name like "pkg:id/aw_iv"
                            // becomes "aw_iv".
                            val resName = fullId.substring(fullId.lastIndexOf("/")+1)
                            DebugLog.info(TAG, "setAttrForRemoveViews()," +
                                    "pkgName=${appPkgName}," +
                                    "rq=$code,resName=$resName," +
                                    "sizeStyle=${shortcut.sizeStyle},layoutStyle=${shortcut.layoutStyle}")
                        }catch (e:Exception){
                            DebugLog.error(TAG, "setAttrForRemoveViews_err1(),errMsg=${e.message}")
                        }
                    }

                    try {
                        // Passes the package's stable code along with its name, so each app keeps
                        // the same code across widget updates.
                        views.setOnClickPendingIntent(
                            viewIds[i],
                            AbstractWidgetStyleHolder.FACTORY.buildShortcutPendingIntent(appPkgName, code)
                        )
                    }catch (e:Exception){
                        DebugLog.error(TAG, "setAttrForRemoveViews_err2(),errMsg=${e.message}")
                    }
                }
                // 2、 设置前景图标
                if (!shortcutItem.iconFgUrl.isNullOrEmpty()) {
                    // Glide's submit().get() blocks until the image loads, so it runs on the IO
                    // dispatcher; if loading fails, null is set as the bitmap.
                    withContext(Dispatchers.IO){
                        var imgBitmap: Bitmap? = null
                        try {
                            imgBitmap = GlideApp.with(AppConstants.context)
                                .asBitmap()
                                .load(shortcutItem.iconFgUrl)
                                .transform(RoundedCorners(AbstractWidgetStyleHolder.FACTORY.getCornerRadius()))
                                .submit().get()
                        }catch (e:Exception){
                            DebugLog.error(TAG, "setAttrForRemoveViews(),errMsg=${e.message}")
                        }
                        try {
                            views.setImageViewBitmap(viewIds[i], imgBitmap)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Only new codes require a save, so unchanged mappings cause no file write.
            if(rq.get()>0){ // 有新增映射
                withContext(Dispatchers.IO){
                    saveMapping(map) //  写入映射文件
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_style_2x2_s01

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())
        // When config is null, shortcut is null and the shortcut slots are left unbound.
        val shortcut = config?.toConfByS()
        // 快捷跳转应用设置
        bindShortcutItems(views, shortcut, listOf(R.id.aw_style_2x2_s_01_iv_a,R.id.aw_style_2x2_s_01_iv_b))
        // 设置整体点击跳转
        views.setOnClickPendingIntent(R.id.layout_widget_2x2_s_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))
        // 背景设置
        val scIsTrans :Boolean = shortcut?.bgIsTrans ?: true
        val scBgImgUrl :String? = shortcut?.bgImgUrl
        val scAwPicItem :AwPicItem? = AwPicItem.findByItemId(shortcut?.awPicItemId?:0)
        setContentBackground(views, R.mipmap.ic_widget_guide_2x2,
            scBgImgUrl,scIsTrans, AwWidgetSize.SMALL, scAwPicItem)
        return views
    }

}
