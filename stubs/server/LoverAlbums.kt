// Stands in for the app backend's photo albums of a lovers' space: the albums (made with the id the app gives),
// the photos added to them (their files go through the uploads of Uploads.kt), moved and deleted, and the space
// they use against the free quota (200 MB, two albums).
package server

import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.desku.SampleUsr
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.model.lover.LvPhotoAlbumResp
import cn.yq.days.model.lover.LvPhotoAlbumUsedInfo
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvPictureResp
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class LoverAlbums : Part {
    private class Album(val album: LvPhotoAlbum) {
        val photos = ArrayList<LvPicture>()
    }

    private val spaces = HashMap<String, LinkedHashMap<String, Album>>() // space -> (album id -> album)

    private fun albums() = spaces.getOrPut(Server.part<Lovers>().space()) { LinkedHashMap() }

    private fun album(id: String) = albums()[id] ?: throw Refusal("该相册不存在")

    /** The album with its counts and cover as they are now. */
    private fun shown(a: Album) = a.album.copy(nowSize = a.photos.sumOf { it.imgSize }, photoNum = a.photos.count { !it.isVideo() },
        videoNum = a.photos.count { it.isVideo() }, imgUrl = a.album.imgUrl?.takeIf { it.isNotBlank() } ?: a.photos.firstOrNull()?.imgUrl ?: "")

    private fun used() = LvPhotoAlbumUsedInfo(nowTotalSize = albums().values.sumOf { a -> a.photos.sumOf { it.imgSize } },
        nowAlbumSize = albums().size)

    private fun ids(req: Req) = (req.json as? JsonObject)?.getAsJsonArray("Ids")?.map { it.asString }.orEmpty()
        .ifEmpty { throw Refusal("请选择照片") }

    override fun register(r: Routes) {
        r.on("x", "loadAlbums") { LvPhotoAlbumResp(albums().values.map { shown(it) }.toMutableList()) }
        r.on("D0", "loadAlbumInfo2") { req -> TempHttpRespResult().apply { item = shown(album(req.need("Id"))) } }
        r.on("V1", "loadUserAlbumSize2") { used() }
        r.on("U1", "addOrUpdateAlbum2") { req ->
            val id = req.need("Id")
            val title = req.need("Title")
            val old = albums()[id]
            if (old != null) {
                old.album.title = title
                req.str("ImgUrl")?.let { old.album.imgUrl = it }
            } else {
                val quota = used()
                if (quota.nowAlbumSize >= quota.maxAlbumSize) throw Refusal("免费相册数量已达上限")
                albums()[id] = Album(LvPhotoAlbum(id, title, req.str("ImgUrl") ?: "", System.currentTimeMillis()))
            }
            true
        }
        r.on("r1", "delAlbum2") { req -> albums().remove(album(req.need("Id")).album.id); true }
        r.on("j0", "loadPhotos") { req ->
            val photos = album(req.need("AlbumId")).photos.sortedByDescending { it.imgTakeTime }
            val (items, pages, end) = page(photos, req.int("PageIndex"), req.int("PageSize"))
            LvPictureResp(items.toMutableList(), pages, end)
        }
        r.on("n2", "addPhotos2") { req ->
            val album = album(req.need("AlbumId"))
            val photos: List<LvPicture> = Server.gson.fromJson((req.json as JsonObject).get("Photos"), object : TypeToken<List<LvPicture>>() {}.type)
            if (photos.isEmpty() || photos.any { it.imgUrl.isNullOrBlank() }) throw Refusal("照片还没有上传")
            val quota = used()
            if (quota.nowTotalSize + photos.sumOf { it.imgSize } > quota.maxTotalSize) throw Refusal("相册空间不足")
            val me = Server.user()
            photos.forEach {
                album.photos.add(it.copy(id = newId(), imgFilePath = "", tempChecked = false, sendUser = SampleUsr(me.userId, me.nickName, me.userIconUrl),
                    imgTakeTime = it.imgTakeTime.takeIf { t -> t > 0 } ?: System.currentTimeMillis()))
            }
            true
        }
        r.on("o0", "deletePhotos") { req ->
            val ids = ids(req)
            albums().values.forEach { a -> a.photos.removeAll { it.id in ids } }
            true
        }
        r.on("V0", "movePhotos2") { req ->
            val target = album(req.need("AlbumId"))
            val ids = ids(req)
            albums().values.filter { it !== target }.forEach { a ->
                a.photos.filter { it.id in ids }.forEach { a.photos.remove(it); target.photos.add(it) }
            }
            true
        }
    }
}
