// Stands in for the app backend's configuration: online arguments, operating positions and dialogs, business
// entrances, the update info, ad settings, splash pictures and top titles (from seed.json's "config"), and the
// custom splash a user adds.
package server

import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.model.DialogRespByPayFail
import cn.yq.days.model.DialogRespByPaySuc
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.model.OpLocation
import cn.yq.days.model.SplashItem
import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.ad.AdSettingInfo
import cn.yq.days.widget.OperateConfig

class AppConfig : Part {
    private val userSplash = HashMap<String, SplashItem>() // userId -> the custom splash added last

    private fun temp(fill: TempHttpRespResult.() -> Unit) = TempHttpRespResult().apply(fill)

    override fun register(r: Routes) {
        r.on("m2", "loadOnlineArgument2") { Server.seed<OnlineArgModel>("config", "onlineArgument") }
        r.on("e", "getOpLocationConfig2") { Server.seed<OpLocation>("config", "opLocation") }
        r.on("m", "loadOperateConfig2") { req ->
            Server.seed<Map<String, OperateConfig>>("config", "operateConfigs")[req.need("type")]
        }
        r.on("c", "getDialogs") { temp { dialogs = Server.seed("config", "dialogs") } }
        r.on("t", "getDialogByOrderCancel2") { Server.seed<DialogRespByPayFail>("config", "dialogByOrderCancel") }
        r.on("a2", "getDialogByOrderPaySuc2") { Server.seed<DialogRespByPaySuc>("config", "dialogByOrderPaySuc") }
        r.on("A1", "loadBusinessEntrance2") { temp { entrances = Server.seed("config", "entrances") } }
        r.on("r2", "checkAppUpdate") { Server.seed<AppUpdateInfo>("config", "appUpdate") }
        r.on("G0", "loadAdSetting") { Server.seed<AdSettingInfo>("config", "adSetting") }
        r.on("a0", "needShowActRewardVideoDialog2") { temp { isShow = Server.seed("config", "showActRewardVideoDialog") } }
        r.on("Y", "loadSplashItemsUrls") { temp { urls = Server.seed("config", "splashItems") } }
        r.on("p", "loadUserSplashItems2") { temp { openScreens = listOfNotNull(userSplash[Server.user().userId]) } }
        r.on("j1", "addSplashItem2") { req ->
            userSplash[Server.user().userId!!] = req.body<SplashItem>()
            null
        }
        r.on("p2", "loadTopTitles2") { temp { topTitles = Server.seed("config", "topTitles") } }
    }
}
