// Stands in for the app backend's guard of a lovers' space: each user's travel points (the partner's last position
// is the last point uploaded), the safe ranges a user sets for the partner (at most three), and the messages of
// entering and leaving them. Only the user and the partner may read a user's points and ranges.
package server

import cn.yq.days.model.lover.LvLastTravelResult
import cn.yq.days.model.lover.LvSafeRangeItem
import cn.yq.days.model.lover.LvSafeRangeListResult
import cn.yq.days.model.lover.LvTravelItem
import cn.yq.days.model.lover.LvTravelListResult
import cn.yq.days.model.lover.PageModelResult
import cn.yq.days.model.lover.UploadTravelResult
import java.text.SimpleDateFormat
import java.util.Date

class LoverGuard : Part {
    /** A user crossing a safe range: 1 entering, 2 leaving (the app's safeResultDirection). */
    class RangeMessage(val userId: String, val safeRangeId: String, val direction: Int, val time: Long)

    private val travels = HashMap<String, LinkedHashMap<String, LvTravelItem>>() // userId -> (id -> point)
    private val ranges = HashMap<String, LinkedHashMap<String, LvSafeRangeItem>>() // userId who set them -> (id -> range)
    val messages = ArrayList<RangeMessage>()

    private fun travelsOf(userId: String) = travels.getOrPut(userId) { LinkedHashMap() }
    private fun rangesOf(userId: String) = ranges.getOrPut(userId) { LinkedHashMap() }

    private fun readable(req: Req) = req.need("userId").also { Server.part<Lovers>().checkMayRead(it) }

    private fun day(time: Long) = SimpleDateFormat(LvTravelItem.dayStrPattern).format(Date(time))

    override fun register(r: Routes) {
        r.on("M", "uploadTravel2") { req ->
            val me = Server.user().userId!!
            val id = req.str("Id")?.takeIf { it.isNotBlank() && it in travelsOf(me) } ?: newId()
            val time = req.long("AddTime")?.takeIf { it > 0 } ?: System.currentTimeMillis()
            travelsOf(me)[id] = LvTravelItem(travelIdForServer = id, latitude = req.need("Latitude").toDouble(),
                longitude = req.need("Longitude").toDouble(), location = req.str("Location"), addTime = time, userId = me,
                dayStr = day(time), durationTime = req.long("DurationTime") ?: 0, quantity = req.str("Quantity")?.toFloatOrNull() ?: 0f,
                cityName = req.str("CityName"))
            UploadTravelResult(id)
        }
        r.on("K0", "loadLvTravelList") { req -> LvTravelListResult(travelsOf(readable(req)).values.sortedByDescending { it.addTime }) }
        r.on("M1", "loadLvLastTravel") { req -> LvLastTravelResult(travelsOf(readable(req)).values.maxByOrNull { it.addTime }) }
        r.on("b2", "loadLvOneDayTravel") { req ->
            val dayStr = req.need("dayStr")
            PageModelResult(travelsOf(readable(req)).values.filter { it.dayStr == dayStr }.sortedBy { it.addTime }, 1, true)
        }
        r.on("U", "loadLvSafeRangeList") { req -> LvSafeRangeListResult(rangesOf(readable(req)).values.toList()) }
        r.on("g1", "addOrUpdateSafeRange") { req ->
            val me = Server.user().userId!!
            val mine = rangesOf(me)
            val old = req.str("Id")?.let { mine[it] }
            if (old == null && mine.size >= 3) throw Refusal("最多只能添加3个安全区域")
            val title = req.need("Title")
            val range = LvSafeRangeItem(old?.id ?: newId(), title, req.need("Latitude").toDouble(), req.need("Longitude").toDouble(),
                req.str("Location"), req.int("Scope") ?: 500, req.str("SafeDesc"), req.int("IsOpen") ?: 1,
                req.str("TargetUserId") ?: Server.part<Lovers>().partnerOf(me)?.userId, old?.imgUrl, old?.addTime ?: System.currentTimeMillis())
            mine[range.id!!] = range
            true
        }
        r.on("C1", "sendLvSafeRangeMsg") { req ->
            val id = req.need("safeRangeId")
            if (ranges.values.none { id in it }) throw Refusal("该安全区域不存在")
            messages.add(RangeMessage(Server.user().userId!!, id, req.int("safeResultDirection") ?: 0, System.currentTimeMillis()))
            true
        }
    }
}
