// Stands in for the app backend's upload token, for the object storage the app uploads pictures to (its own
// api/S1, which keeps the file and serves it back) and for the statistics the app reports.
package server

import cn.yq.days.model.oss.OssResp
import cn.yq.days.model.oss.UploadPicResp
import com.umeng.analytics.util.upload.StatReport

class Uploads : Part {
    val stats = ArrayList<StatReport>()

    override fun register(r: Routes) {
        r.on("l0", "getOssToken") { req ->
            OssResp(host = "${Server.baseUrl}api/S1", dir = "type${req.need("type")}", expire = "0")
        }
        r.on("S1", "uploadPic2") { req ->
            val file = req.files["file"] ?: throw Refusal("没有文件")
            UploadPicResp(Server.keepFile(req.need("key"), file.bytes))
        }
        r.on("a1", "reportStat") { req -> stats.add(req.body()); null }
        r.on("j2", "reportStat") { req -> stats.add(req.body()); null }
    }
}
