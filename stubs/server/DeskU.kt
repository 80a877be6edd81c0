// Stands in for the app backend's DeskU (拍立传): photos sent to the partner's desktop widget, their history and
// deletion, the photo templates (from seed.json's "beautify") and the merged photo two partners take together.
// The partner is the one of the lovers' bind (Lovers).
package server

import cn.yq.days.model.AwPicUploadItem
import cn.yq.days.model.AwPicUploadResp
import cn.yq.days.model.desku.DeskUMergeInfo
import cn.yq.days.model.desku.DeskUTemplate
import cn.yq.days.model.desku.DeskUTemplateResp
import cn.yq.days.model.desku.SampleUsr
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvPictureResp
import java.util.UUID

class DeskU : Part {
    private class Photo(val id: String, val from: String, val to: String, val imgUrl: String, val time: Long, val dir: Int)

    private val photos = ArrayList<Photo>() // oldest first
    private val merges = HashMap<String, DeskUMergeInfo>() // the pair's key -> the merged photo started

    private fun me() = Server.user().userId!!

    /** The current user's partner, or a refusal the app shows (code 1001 passes the message through). */
    private fun partner(): String = Server.part<Lovers>().partnerOf(me())?.userId ?: throw Refusal("请先绑定好友哦～", 1001)

    private fun pairKey() = listOf(me(), partner()).sorted().joinToString(":")

    private fun usr(userId: String) = Server.part<Accounts>().byId(userId).let { SampleUsr(userId, it?.nickName, it?.userIconUrl) }

    private fun send(to: String, imgUrl: String, dir: Int = 0) {
        photos.add(Photo(UUID.randomUUID().toString(), me(), to, imgUrl, System.currentTimeMillis(), dir))
    }

    override fun register(r: Routes) {
        r.on("p1", "sendPhoto2") { req -> send(partner(), req.need("ImgUrl")); true }
        r.on("o", "loadSendPhotos") {
            AwPicUploadResp(photos.filter { it.to == me() }.reversed().map { AwPicUploadItem(it.imgUrl, it.dir) })
        }
        r.on("e1", "loadDeskUPics") { req ->
            val mine = photos.filter { it.from == me() || it.to == me() }.reversed()
            val index = (req.int("PageIndex") ?: 1).coerceAtLeast(1)
            val size = (req.int("PageSize") ?: 50).coerceAtLeast(1)
            val part = mine.drop((index - 1) * size).take(size)
            LvPictureResp(part.map { LvPicture(it.id, imgUrl = it.imgUrl, imgTakeTime = it.time, sendUser = usr(it.from), receiverUser = usr(it.to)) }
                .toMutableList(), (mine.size + size - 1) / size, index * size >= mine.size)
        }
        r.on("q2", "deleteSendPhoto") { req ->
            val id = req.need("Id")
            if (!photos.removeIf { it.id == id && (it.from == me() || it.to == me()) }) throw Refusal("照片不存在或已删除")
            true
        }
        r.on("H0", "loadPhotoTemplates") { DeskUTemplateResp(Server.seed<MutableList<DeskUTemplate>>("beautify", "deskUTemplates")) }
        r.on("A", "loadDeskUMergeInfo2") { merges[pairKey()] ?: DeskUMergeInfo("0", null, "", "", 0, null) }
        r.on("b", "startDeskUMergePhoto2") { req ->
            val key = pairKey()
            if (merges.containsKey(key)) throw Refusal("用户存在待合拍照片", 1001)
            merges[key] = DeskUMergeInfo(UUID.randomUUID().toString(), req.need("ImgUrl"), req.str("Location") ?: "",
                req.str("Word") ?: "", req.int("Dir") ?: 0, me())
            true
        }
        r.on("l1", "finishDeskUMergePhoto2") { req ->
            val merge = merges[pairKey()] ?: throw Refusal("合拍已失效，请重新发起", 1001)
            if (merge.sendUserId == me()) throw Refusal("请等待对方完成合拍", 1001)
            // the finished photo goes to the one who started it; the pair may start a new one
            send(merge.sendUserId!!, req.need("imgUrl"), merge.dir)
            merges.remove(pairKey())
            true
        }
        r.on("e2", "resetDeskUMergePhoto2") { merges.remove(pairKey()); true }
    }
}
