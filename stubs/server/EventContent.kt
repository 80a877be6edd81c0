// Stands in for what the app backend owns around events (from seed.json's "events"): the festival and idol event
// templates, the stars (idols), the event backgrounds and their version, the calendar's default events, the
// mascot tip messages, and the special mascot brands a user has received.
package server

import cn.yq.days.model.BackgroundPicVersionResult
import cn.yq.days.model.CalendarEventResult
import cn.yq.days.model.EventBackgroundBgResult
import cn.yq.days.model.EventTemplate
import cn.yq.days.model.RewardTidResult
import cn.yq.days.model.StarInfoQo
import cn.yq.days.model.TempHttpRespResult

class EventContent : Part {
    private val received = HashMap<String, MutableList<String>>() // userId -> the special brands received

    private fun temp(fill: TempHttpRespResult.() -> Unit) = TempHttpRespResult().apply(fill)

    override fun register(r: Routes) {
        r.on("K", "loadEventTemplate2") { req ->
            // type 0 (daysInterval) is the festivals; any other type is the templates of the star nodeType
            val list = if (req.int("daysInterval") == 0) Server.seed<List<EventTemplate>>("events", "festivalTemplates")
            else Server.seed<Map<String, List<EventTemplate>>>("events", "starTemplates")[req.str("nodeType")].orEmpty()
            temp { templates = list }
        }
        r.on("L0", "loadStars") { temp { stars = Server.seed<List<StarInfoQo>>("events", "stars") } }
        r.on("s", "loadHotStars2") {
            val hot = Server.seed<List<String>>("events", "hotStarIds")
            temp { stars = Server.seed<List<StarInfoQo>>("events", "stars").filter { it.id in hot } }
        }
        r.on("U0", "loadEventBackground2") { Server.seed<EventBackgroundBgResult>("events", "eventBackground") }
        r.on("E0", "loadBackgroundPicVersion2") { Server.seed<BackgroundPicVersionResult>("events", "backgroundPicVersion") }
        r.on("B0", "loadCalendarDefaultEvent") { Server.seed<CalendarEventResult>("events", "calendarDefaultEvents") }
        r.on("X0", "loadRewardData2") { Server.seed<RewardTidResult>("events", "rewardTids") }
        r.on("Z0", "loadSpecialBrands2") {
            val mine = received[Server.user().userId].orEmpty().toMutableList()
            temp { brands = mine }
        }
        r.on("Y1", "receiveBrand2") { req ->
            val brand = req.need("brand")
            if (brand !in Server.seed<List<String>>("events", "receivableBrands")) throw Refusal("该形象暂不可领取")
            received.getOrPut(Server.user().userId!!) { ArrayList() }.apply { if (brand !in this) add(brand) }
            null
        }
    }
}
