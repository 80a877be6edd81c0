// Stands in for the app backend's remarks (the small records kept on an event): stored per event as the app adds
// or edits them, listed a page at a time newest or oldest first, removed when removed; and the remark picture
// upload, which keeps the pictures and answers their URLs.
package server

import cn.yq.days.model.ImageRespItem
import cn.yq.days.model.RemarksResult
import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.UploadRemarkImageResult
import cn.yq.days.model.remarks.RemarkInfo
import java.security.MessageDigest
import java.util.UUID

class Remarks : Part {
    private val remarks = LinkedHashMap<String, RemarkInfo>() // by remarkId

    override fun register(r: Routes) {
        r.on("I0", "loadRemarks2") { req ->
            val evtId = req.need("evtId")
            val page = (req.int("pageIndex") ?: 1).coerceAtLeast(1)
            val size = (req.int("pageSize") ?: 15).coerceAtLeast(1)
            // sourceValue 2 lists the oldest first, otherwise the newest first
            val all = remarks.values.filter { it.eventId == evtId }.sortedBy { it.createTime }
                .let { if (req.int("sourceValue") == 2) it else it.reversed() }
            RemarksResult().apply {
                notes = all.drop((page - 1) * size).take(size)
                pageSum = (all.size + size - 1) / size
                isEnd = page * size >= all.size
            }
        }
        r.on("t0", "loadRemark2") { req ->
            val remark = remarks[req.need("remarkId")] ?: throw Refusal("小记录不存在")
            TempHttpRespResult().apply { noteItem = remark }
        }
        r.on("m0", "addRemark2") { req ->
            val remark = req.body<RemarkInfo>()
            if (remark.remarkId.isNullOrBlank() || remark.eventId.isNullOrBlank()) throw Refusal("缺少参数 remarkId")
            remark.rid = 0
            remark.syncStatus = 0
            remarks[remark.remarkId!!] = remark
            null
        }
        r.on("u", "removeRemarks") { req ->
            req.need("ids").split(',').forEach { remarks.remove(it) }
            null
        }
        r.on("g2", "uploadRemarkImages") { req ->
            if (req.files.isEmpty()) throw Refusal("没有文件")
            UploadRemarkImageResult(req.files.values.map {
                val md5 = MessageDigest.getInstance("MD5").digest(it.bytes).joinToString("") { b -> "%02x".format(b) }
                ImageRespItem(Server.keepFile("remark-${UUID.randomUUID()}.${it.fileName.substringAfterLast('.')}", it.bytes), md5)
            })
        }
    }
}
