// Stands in for the app backend's countdown events and categories: each user's events and categories as the app
// adds, syncs and deletes them, the recycle bin (a deleted event stays there, for the seed config's evtSaveDays,
// until restored or deleted for good), and a custom background picture set on an event.
package server

import cn.yq.days.model.EventBackgroundModel
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindCategoryResult
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RemindEventResult
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Events : Part, UserEvents {
    /** One user's store. */
    private class Store {
        val events = LinkedHashMap<String, RemindEvent>() // by uuid
        val removed = LinkedHashMap<String, Pair<RemindEvent, Long>>() // by uuid: the event and when it was deleted
        val categories = LinkedHashMap<String, RemindCategory>() // by categoryId
    }

    private val stores = HashMap<String, Store>() // by userId

    private fun store() = stores.getOrPut(Server.user().userId!!) { Store() }

    /** A user's events, for the lovers' space (Lovers.kt). */
    override fun eventsOf(userId: String): Collection<RemindEvent> = stores[userId]?.events?.values ?: emptyList()

    /** The device's own ids and sync marks stay on the device. */
    private fun keep(event: RemindEvent) {
        event.rid = 0
        event.syncStatus = 0
        val s = store()
        s.removed.remove(event.uuid)
        s.events[event.uuid] = event
    }

    private fun keep(category: RemindCategory) {
        category.rid = 0
        category.syncStatus = 0
        store().categories[category.categoryId!!] = category
    }

    /** Events in the recycle bin, those past the kept days dropped. */
    private fun recycleBin(): MutableMap<String, Pair<RemindEvent, Long>> {
        val days = Server.seed<OnlineArgModel>("config", "onlineArgument").evtSaveDays
        val since = System.currentTimeMillis() - days * 24L * 3600 * 1000
        return store().removed.apply { values.removeAll { it.second < since } }
    }

    private fun event(json: JsonElement): RemindEvent =
        Server.gson.fromJson(json, RemindEvent::class.java).also { if (it.uuid.isNullOrBlank()) throw Refusal("缺少参数 uuid") }

    /** The ids of a comma-joined form field or of a JSON body's list. */
    private fun ids(req: Req, key: String): List<String> =
        ((req.json as? JsonObject)?.getAsJsonArray(key)?.map { it.asString } ?: req.str(key)?.split(',') ?: emptyList())
            .filter { it.isNotBlank() }.ifEmpty { throw Refusal("缺少参数 $key") }

    override fun register(r: Routes) {
        r.on("h2", "loadRemindEvents") { RemindEventResult(store().events.values.toList()) }
        r.on("q1", "addEvent2") { req ->
            // the form holds the event's fields (RemindEvent.toMap) as text
            keep(event(JsonObject().apply { req.form.forEach { (k, v) -> addProperty(k, v) } }))
            null
        }
        r.on("x0", "syncEvents2") { req ->
            (req.json as? JsonObject)?.getAsJsonArray("Events")?.forEach { keep(event(it)) } ?: throw Refusal("缺少参数 Events")
            null
        }
        r.on("O0", "deleteEvent") { req ->
            val s = store()
            val now = System.currentTimeMillis()
            ids(req, "uuid").forEach { id -> s.events.remove(id)?.let { s.removed[id] = it to now } }
            null
        }
        r.on("e0", "loadRemindEventList") { RemindEventResult(recycleBin().values.map { it.first }) }
        r.on("F", "recoverEvents") { req ->
            val bin = recycleBin()
            ids(req, "UUIds").forEach { id -> bin[id]?.let { keep(it.first) } }
            null
        }
        r.on("n0", "deleteEventsForever") { req ->
            val bin = recycleBin()
            ids(req, "UUIds").forEach { bin.remove(it) }
            null
        }
        r.on("o1", "uploadUserImage") { req ->
            val event = store().events[req.need("uuId")] ?: throw Refusal("事件不存在")
            req.str("backgroundUrl")?.let { event.backgroundURL = Server.gson.fromJson(Server.gson.toJsonTree(it), EventBackgroundModel::class.java) }
            event.customBgUrl = req.str("ImageUrl")
            event.backgroundURL.customUrl = null
            event.lastModifyTime = req.long("lastModifyTime") ?: System.currentTimeMillis()
            null
        }

        r.on("c0", "loadCategories") { RemindCategoryResult(store().categories.values.toList()) }
        r.on("c2", "syncCategories2") { req ->
            (req.json as? JsonObject)?.getAsJsonArray("Cats")
                ?.forEach { keep(Server.gson.fromJson(it, RemindCategory::class.java)) } ?: throw Refusal("缺少参数 Cats")
            null
        }
        r.on("L", "addRemindCategory") { req ->
            val id = req.need("categoryId")
            val category = store().categories[id] ?: RemindCategory(id, userId = Server.user().userId)
            category.categoryName = req.need("categoryName")
            category.categoryIconIndex = req.str("categoryIconIndex")
            keep(category)
            null
        }
        r.on("f0", "deleteCategory") { req ->
            ids(req, "categoryId").forEach { store().categories.remove(it) }
            null
        }
    }
}
