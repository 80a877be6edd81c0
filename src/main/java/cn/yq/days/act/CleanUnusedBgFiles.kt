/*
 * Deletes each file in the widget background directory whose absolute path no widget config still
 * uses as its background.
 */
package cn.yq.days.act

import cn.yq.days.db.WidgetConfigDao

import com.blankj.utilcode.util.FileUtils

import java.io.File

/** 把没有被任何小组件配置引用到的本地背景图文件一并删掉 */
internal fun WidgetEditActivity.CleanUnusedBgFiles(){
    val dir=WidgetEditActivity.widgetBgDirPath
    val files=FileUtils.listFilesInDir(dir)
    val tobeRemoveList= mutableListOf<File>()
    for(file in files){
        val path=file.absolutePath
        if(!WidgetConfigDao.get().hasWidgetUseCurrBgUrl(path)){
            tobeRemoveList.add(file)
        }
    }
    // Deletion starts only after the whole directory has been scanned, and an empty directory
    // deletes nothing.
    for(f in tobeRemoveList){
        FileUtils.delete(f)
    }
}
