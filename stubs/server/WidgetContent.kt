// Stands in for what the app backend serves the widget editors (from seed.json's "beautify"): the widget
// templates, backgrounds and stickers, background pictures per widget size, photo frames, cities, audio files and
// the notch ("刘海") templates.
package server

import cn.yq.days.model.BzLiuHaiTemplate
import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.model.WidgetTemplateResult
import cn.yq.days.model.aw.AwBgTemplateResult
import cn.yq.days.model.aw.AwCityResult
import cn.yq.days.model.aw.WidgetAudioFileResult
import cn.yq.days.model.aw.WidgetPhotoFrameResult

class WidgetContent : Part {
    override fun register(r: Routes) {
        r.on("C", "loadWidgetTemplates2") { WidgetTemplateResult(Server.seed("beautify", "widgetTemplates")) }
        r.on("c1", "loadWidgetBgAndStickers2") {
            WidgetBgAndStickerResult(Server.seed("beautify", "bgItems"), Server.seed("beautify", "tagItems"))
        }
        r.on("o2", "loadAwBgTemplateImg2") { req ->
            AwBgTemplateResult(Server.seed<Map<String, List<String>>>("beautify", "bgTemplateImgs")[req.need("widgetSize")].orEmpty())
        }
        r.on("g", "loadAwPhotoFrameList2") { WidgetPhotoFrameResult(Server.seed("beautify", "photoFrames")) }
        r.on("H", "loadAwCityData2") { AwCityResult(Server.seed("beautify", "cities")) }
        r.on("G1", "loadAudioFiles") { WidgetAudioFileResult(Server.seed("beautify", "audioFiles")) }
        r.on("V", "loadPhotoBangs") {
            TempHttpRespResult().apply { lists = Server.seed<List<BzLiuHaiTemplate>>("beautify", "photoBangs") }
        }
    }
}
