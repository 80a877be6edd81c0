/*
 * Stores a file waiting to be uploaded as an ObjectBox entity and converts it into an LvPicture
 * for display. The companion's create sets the album, path, size and type, and stores the MD5 in
 * upper case. The user id comes from AppConstants.getUserID() each time an item is constructed.
 * toLvPicture reads the file from disk, so it returns null once the file is gone.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants
import cn.yq.days.model.lover.LvPicture
import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.widget2.Md5Util
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.util.Locale

/**
 * 待上传的文件对象
 */
@Entity
data class WaitUploadFileItem(
    @Id
    var rid:Long = 0L,

    var albumId:String = "",//归属的相册ID

    @NameInDb("file_path")
    var filePath:String = "",
    @NameInDb("file_md5")
    var fileMd5:String = "",
    @NameInDb("file_size")
    var fileSize:Long = 0L,
    @NameInDb("file_type")
    var fileType:String = "",

    @NameInDb("ff_usr_id")
    var usrId:String = AppConstants.getUserID(),

    /**
     * http下载地址
     */
    @NameInDb("img_http_url")
    var imgHttpUrl:String? = "",
){
    companion object{
        fun create(albumId:String,filePath:String,md5: String,fileSize:Long,
                   fileType:String): WaitUploadFileItem {
            // Because the MD5 is upper-cased in the default locale, the same file gives the same
            // stored hash whatever case the caller passes.
            return WaitUploadFileItem(
                albumId = albumId,
                filePath = filePath,
                fileMd5 = md5.uppercase(Locale.getDefault()),
                fileSize = fileSize,
                fileType = fileType,
            )
        }
    }

    /**
     * 将当前对象转换为LvPicture对象
     */
    fun toLvPicture():LvPicture?{
        if(filePath.isNullOrEmpty()||filePath.isBlank()){
            return null
        }

        // A missing file yields null, so callers must handle items whose local file was deleted.
        if(!FileUtils.isFileExists(filePath)){
            return null
        }

        //由相册ID、文件路径和文件MD5生成图片ID
        val pictureId = Md5Util.md5Hex(albumId+"_"+filePath+"_"+fileMd5);
        val name = FileUtils.getFileName(filePath)
        // The file's last-modified time is used as the picture's taken time.
        val datetaken = FileUtils.getFileLastModified(filePath)
        // A type such as "video/mp4" maps to photoType 1, while any other type, including an empty
        // one, maps to 0.
        val istype = if(fileType.contains("video")) 1 else 0
        val fileSize = fileSize
        val url = filePath
        return LvPicture(
            id=pictureId!!,
            photoType = istype,
            imgSize = fileSize,
            title = name,
            imgTakeTime = datetaken,
            imgFilePath = url,
        )
    }
}
