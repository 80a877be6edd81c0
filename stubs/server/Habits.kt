// Stands in for the app backend's habit clock-in (习惯打卡): each user's habits, which days they are due (their
// weekdays or days of the month from their start day on), the clock-ins of a day, their cancel, and the gains (心得)
// written on a clock-in; the habit library and the habit icons come from seed.json's "tools".
package server

import cn.yq.days.model.ClockInClockItem
import cn.yq.days.model.ClockInGainedItem
import cn.yq.days.model.ClockInHabitDayItem
import cn.yq.days.model.ClockInHabitDayResult
import cn.yq.days.model.ClockInHabitIconResult
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitItemDetailResult
import cn.yq.days.model.ClockInHabitItemListResult
import cn.yq.days.model.ClockInHabitLibraryResult
import cn.yq.days.model.ClockResult
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class Habits : Part {
    private class Owned(val userId: String, var habit: ClockInHabitItem)
    private class Clock(val id: String, val habitId: String, val time: Long) {
        val day: String get() = dayOf(time)
    }
    private class Gain(val clockId: String, val item: ClockInGainedItem)

    private val habits = LinkedHashMap<String, Owned>() // by habit id, in the order they were made
    private val clocks = ArrayList<Clock>()
    private val gains = HashMap<String, MutableList<Gain>>() // habit id -> its gains
    private var nextId = 1

    private fun newId(kind: String) = kind + (nextId++)

    private fun mine(): List<ClockInHabitItem> =
        habits.values.filter { it.userId == Server.user().userId }.map { it.habit }

    private fun habit(id: String?): ClockInHabitItem =
        habits[id]?.takeIf { it.userId == Server.user().userId }?.habit ?: throw Refusal("习惯不存在或已删除")

    private fun clockOn(habitId: String, day: String) = clocks.find { it.habitId == habitId && it.day == day }

    /** The habit as the app lists it: today's clock-in (if any) and the clock-ins counted so far. */
    private fun listed(h: ClockInHabitItem) =
        h.copy(clockId = clockOn(h.id!!, dayOf(System.currentTimeMillis()))?.id, clockNum = clocks.count { it.habitId == h.id })

    private fun dueOn(h: ClockInHabitItem, millis: Long): Boolean {
        if (dayOf(h.startDate) > dayOf(millis)) return false
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        val days = h.dayList ?: return false
        // repeatType 1: weekdays 0 (Sunday) to 6; otherwise days of the month
        return if (h.repeatType == 1) cal[Calendar.DAY_OF_WEEK] - 1 in days else cal[Calendar.DAY_OF_MONTH] in days
    }

    /** The habit a save posts (d1 edits the habit of its id, m1 makes one). */
    private fun saved(json: JsonObject, id: String, old: ClockInHabitItem?): ClockInHabitItem {
        fun int(key: String, def: Int) = json.get(key)?.takeIf { !it.isJsonNull }?.asInt ?: def
        val title = json.get("title")?.asString
        if (title.isNullOrBlank()) throw Refusal("请输入习惯名称～")
        val days = json.getAsJsonArray("DayList")?.map { it.asInt }
        if (days.isNullOrEmpty()) throw Refusal("请选择打卡周期的具体日期~")
        return ClockInHabitItem(id, title, json.get("iconUrl")?.asString, int("RepeatType", 1),
            json.get("StartDate")?.asLong ?: System.currentTimeMillis(), days, int("RemindType", 0),
            int("remindAtHour", 0), int("remindAtMinute", 0), int("IsPop", 1), int("WhenType", 1),
            status = old?.status ?: 1)
    }

    override fun register(r: Routes) {
        r.on("W", "loadTodayClockInHabitItems") {
            val now = System.currentTimeMillis()
            val due = mine().filter { dueOn(it, now) }.map(::listed)
            ClockInHabitItemListResult(due, true, due.size)
        }
        r.on("R1", "loadAllClockInHabitItems") { req ->
            val page = req.int("pageIndex") ?: 1
            val size = req.int("pageSize") ?: 50
            val all = mine().filter { it.status == (req.int("status") ?: 1) }
            ClockInHabitItemListResult(all.drop((page - 1) * size).take(size).map(::listed), page * size >= all.size, all.size)
        }
        r.on("m1", "saveClockInHabit") { req ->
            val id = newId("habit")
            habits[id] = Owned(Server.user().userId!!, saved(req.json as JsonObject, id, null))
            null
        }
        r.on("d1", "saveClockInHabit") { req ->
            val json = req.json as JsonObject
            val old = habit(json.get("id")?.asString)
            habits[old.id]!!.habit = saved(json, old.id!!, old)
            null
        }
        r.on("C0", "updateClockInHabitStatus2") { req ->
            val status = req.int("status")?.takeIf { it in 1..3 } ?: throw Refusal("状态有误")
            habit(req.str("habitId")).status = status
            null
        }
        r.on("Q0", "deleteClockInHabit2") { req ->
            val h = habit(req.str("habitId"))
            habits.remove(h.id)
            clocks.removeAll { it.habitId == h.id }
            gains.remove(h.id)
            null
        }
        r.on("F1", "clockIn2") { req ->
            val h = habit(req.str("habitId"))
            val time = req.long("clockTime") ?: System.currentTimeMillis()
            if (dayOf(time) > dayOf(System.currentTimeMillis())) throw Refusal("还没到这一天哦～")
            if (h.status != 1) throw Refusal("习惯已暂停或已完成")
            if (!dueOn(h, time)) throw Refusal("这一天不用打卡哦～")
            val clock = clockOn(h.id!!, dayOf(time)) ?: Clock(newId("clock"), h.id!!, time).also { clocks.add(it) }
            ClockResult(clock.id)
        }
        r.on("T", "cancelClockIn2") { req ->
            val h = habit(req.str("habitId"))
            val clockId = req.str("clockId")
            if (!clocks.removeAll { it.habitId == h.id && it.id == clockId }) throw Refusal("打卡记录不存在")
            gains[h.id]?.removeAll { it.clockId == clockId }
            null
        }
        r.on("N", "loadHabitDetail2") { req ->
            val h = habit(req.str("habitId"))
            val from = req.long("startTime") ?: 0L
            val to = req.long("endTime") ?: Long.MAX_VALUE
            val inRange = clocks.filter { it.habitId == h.id && it.time in from..to }
                .map { ClockInClockItem(it.id, it.time, it.day) }
            ClockInHabitItemDetailResult(listed(h), inRange, gains[h.id].orEmpty().map { it.item }.reversed())
        }
        r.on("Q", "addClockGained2") { req ->
            val h = habit(req.str("HabitId"))
            val clockId = req.need("ClockId")
            if (clocks.none { it.habitId == h.id && it.id == clockId }) throw Refusal("打卡记录不存在")
            val images = (req.json as JsonObject).getAsJsonArray("ImgUrlList")?.map { it.asString }.orEmpty()
            gains.getOrPut(h.id!!) { ArrayList() }
                .add(Gain(clockId, ClockInGainedItem(newId("gain"), System.currentTimeMillis(), req.need("HabitContent"), images)))
            null
        }
        r.on("f1", "loadDayClockResult2") { req ->
            val day = req.need("Day")
            val ids = (req.json as JsonObject).getAsJsonArray("HabitIds")?.map { it.asString }.orEmpty()
            ClockInHabitDayResult(ids.filter { habits[it]?.userId == Server.user().userId }
                .mapNotNull { id -> clockOn(id, day)?.let { ClockInHabitDayItem(id, it.id) } })
        }
        r.on("R0", "loadHabitLibrary") { ClockInHabitLibraryResult(Server.seed("tools", "habitLibrary")) }
        r.on("X1", "loadClockInHabitIconList2") { ClockInHabitIconResult(Server.seed("tools", "habitIcons")) }
    }

    private companion object {
        fun dayOf(millis: Long): String = SimpleDateFormat("yyyy-MM-dd").format(Date(millis))
    }
}
