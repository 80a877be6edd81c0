// Stands in for the app backend's notes of a lovers' space: the diary and its replies, the wishes, the "100 things"
// with their categories, and the love coupons of the luck wheel. Each space (Lovers.spaceOf) keeps its own; the
// seeded things, categories and coupon kinds come from seed.json's "lovers".
package server

import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.lover.LvDiaryDetailResult
import cn.yq.days.model.lover.LvDiaryItem
import cn.yq.days.model.lover.LvDiaryListResult
import cn.yq.days.model.lover.LvDiaryReplyItem
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.lover.LvThingCategory
import cn.yq.days.model.lover.LvThingLstResp
import cn.yq.days.model.lover.LvThingTicket
import cn.yq.days.model.lover.LvThingTicketLstResp
import cn.yq.days.model.lover.LvWish
import cn.yq.days.model.lover.LvWishLstResp
import java.util.UUID

/** One page of [list] (pages count from 1): the items, the number of pages, whether it is the last. */
internal fun <T> page(list: List<T>, index: Int?, size: Int?): Triple<List<T>, Int, Boolean> {
    val per = (size ?: 50).coerceAtLeast(1)
    val at = (index ?: 1).coerceAtLeast(1)
    val pages = ((list.size + per - 1) / per).coerceAtLeast(1)
    return Triple(list.drop((at - 1) * per).take(per), pages, at >= pages)
}

internal fun newId() = UUID.randomUUID().toString().replace("-", "")

class LoverNotes : Part {
    /** One space's notes. */
    private class Notes {
        val diaries = LinkedHashMap<String, LvDiaryItem>() // by id
        val replies = ArrayList<LvDiaryReplyItem>()
        val wishes = LinkedHashMap<String, LvWish>() // by id
        val categories = LinkedHashMap<String, LvThingCategory>() // by id
        val things = LinkedHashMap<String, LvThing>() // by id
        val coupons = LinkedHashMap<String, LinkedHashMap<String, LvThingTicket>>() // userId -> (id -> coupon; the one in hand of a kind under the kind's id)
    }

    private val spaces = HashMap<String, Notes>()

    private fun notes(space: String = Server.part<Lovers>().space()) = spaces.getOrPut(space) {
        Notes().apply {
            Server.seed<List<LvThingCategory>>("lovers", "thingCategories").forEach { categories[it.id!!] = it }
            Server.seed<List<LvThing>>("lovers", "things").forEach { things[it.id] = it }
        }
    }

    /** A space's counts for its archive: things finished, diary entries, wishes come true. */
    fun counts(space: String): IntArray = notes(space).let { n ->
        intArrayOf(n.things.values.count { it.isFinished() }, n.diaries.size, n.wishes.values.count { it.isFinished() })
    }

    /** A diary entry with its writer's name and picture as they are now. */
    private fun shown(d: LvDiaryItem) = Server.part<Accounts>().byId(d.userId ?: "").let { u ->
        d.copy(nickName = u?.nickName ?: d.nickName, userIconUrl = u?.userIconUrl ?: d.userIconUrl)
    }

    private fun things(req: Req, pick: (LvThing) -> Boolean): LvThingLstResp {
        val all = notes().things.values
        val (items, pages, end) = page(all.filter(pick), req.int("PageIndex"), req.int("PageSize"))
        return LvThingLstResp(items, pages, end, all.size, all.count { it.isFinished() })
    }

    private fun wishes(req: Req, finished: Boolean): LvWishLstResp {
        val all = notes().wishes.values.sortedByDescending { if (finished) it.finishTime else it.createTime }
        val (items, pages, end) = page(all.filter { it.isFinished() == finished }, req.int("PageIndex"), req.int("PageSize"))
        return LvWishLstResp(items.toMutableList(), pages, end, all.size, all.count { it.isFinished() })
    }

    private fun thing(id: String) = notes().things[id] ?: throw Refusal("该小事不存在")
    private fun wish(id: String) = notes().wishes[id] ?: throw Refusal("该心愿不存在")

    override fun register(r: Routes) {
        // the diary
        r.on("q0", "loadLvDiaryList2") { req ->
            val (items, pages, end) = page(notes().diaries.values.sortedByDescending { it.addTime }, req.int("pageIndex"), req.int("pageSize"))
            LvDiaryListResult(items.map { shown(it) }, pages, end)
        }
        r.on("a", "loadLvDiaryDetail2") { req ->
            val n = notes()
            val diary = n.diaries[req.need("noteId")] ?: throw Refusal("该日记已被删除")
            val replies = n.replies.filter { it.noteId == diary.id }
            val (items, pages, end) = page(replies, req.int("pageIndex"), req.int("pageSize"))
            LvDiaryDetailResult(pages, end, shown(diary), replies.size, items)
        }
        r.on("G", "addOrUpdateLvDiary") { req ->
            val given = req.body<LvDiaryItem>()
            val me = Server.user()
            val n = notes()
            val old = given.id?.let { n.diaries[it] }
            if (given.noteContent.isNullOrBlank() && given.imgList.isNullOrEmpty()) throw Refusal("日记内容不能为空哦～")
            if (old != null && old.userId != me.userId) throw Refusal("只能编辑自己写的日记")
            val diary = old?.copy(noteContent = given.noteContent, imgList = given.imgList, updateTime = System.currentTimeMillis())
                ?: LvDiaryItem(newId(), Server.part<Lovers>().coupleOf(me.userId!!)?.loveNum, me.userId, me.nickName, me.userIconUrl,
                    given.addTime.takeIf { it > 0 } ?: System.currentTimeMillis(), System.currentTimeMillis(), given.noteContent, given.imgList)
            n.diaries[diary.id!!] = diary
            true
        }
        r.on("v0", "deleteLvDiary") { req ->
            val n = notes()
            val diary = n.diaries[req.need("noteId")] ?: throw Refusal("该日记已被删除")
            if (diary.userId != Server.user().userId) throw Refusal("只能删除自己写的日记")
            n.diaries.remove(diary.id)
            n.replies.removeAll { it.noteId == diary.id }
            true
        }
        r.on("i1", "addLvDiaryReply") { req ->
            val n = notes()
            val diary = n.diaries[req.need("noteId")] ?: throw Refusal("该日记已被删除")
            val me = Server.user()
            n.replies.add(LvDiaryReplyItem(newId(), diary.id, me.userId, me.userIconUrl, me.nickName, System.currentTimeMillis(),
                req.need("replyContent")))
            true
        }
        r.on("Z1", "deleteLvDiaryReply") { req ->
            val n = notes()
            val reply = n.replies.find { it.id == req.need("replyId") } ?: throw Refusal("该留言已被删除")
            if (reply.userId != Server.user().userId && n.diaries[reply.noteId]?.userId != Server.user().userId) throw Refusal("只能删除自己的留言")
            n.replies.remove(reply)
            true
        }
        // wishes: open until their status says finished
        r.on("S", "loadWishs") { req -> wishes(req, false) }
        r.on("s0", "loadFinishedWishs") { req -> wishes(req, true) }
        r.on("E1", "addOrUpdateWish2") { req ->
            val n = notes()
            val title = req.need("Title")
            val old = req.str("Id")?.let { n.wishes[it] }
            if (old != null) {
                old.title = title
                req.str("ImgUrl")?.let { old.imgUrl = it }
                req.str("Desc")?.let { old.desc = it }
            } else {
                val me = Server.user()
                val id = req.str("Id")?.takeIf { it.isNotBlank() } ?: newId()
                n.wishes[id] = LvWish(id, 1, 0, title, System.currentTimeMillis(), 0, req.str("ImgUrl"), me.userId, me.nickName, req.str("Desc"))
            }
            true
        }
        r.on("k0", "updateWishStatus2") { req ->
            val wish = wish(req.need("Id"))
            wish.status = if (req.int("Status") == 1) 1 else 0
            wish.finishTime = if (wish.status == 1) System.currentTimeMillis() else 0
            true
        }
        r.on("y1", "deleteWish") { req -> notes().wishes.remove(wish(req.need("Id")).id); true }
        // the "100 things" and their categories
        r.on("x1", "loadSmallEvents") { req -> things(req) { true } }
        r.on("q", "loadFinishedSmallEvents") { req -> things(req) { it.isFinished() } }
        r.on("y0", "loadUserSmallEventsByCategory") { req ->
            val category = req.need("CategoryId")
            val status = req.int("Status") ?: 0 // 0 all, 1 finished, 2 not yet
            things(req) { it.categoryId == category && (status == 0 || it.isFinished() == (status == 1)) }
        }
        r.on("P1", "addOrUpdateSmallEvent2") { req ->
            val n = notes()
            val old = req.str("Id")?.let { n.things[it] }
            val thing = old ?: LvThing(id = req.str("Id")?.takeIf { it.isNotBlank() } ?: newId(), type = 1,
                createTime = System.currentTimeMillis(), creator = Server.user().userId, creatorName = Server.user().nickName)
            req.str("Title")?.let { thing.title = it }
            if (thing.title.isNullOrBlank()) throw Refusal("小事名字不能为空~")
            req.str("ImgUrl")?.let { thing.imgUrl = it }
            req.str("Desc")?.let { thing.desc = it }
            req.int("Status")?.let { thing.status = it }
            req.long("FinishTime")?.let { thing.finishTime = it }
            req.str("CategoryId")?.let { if (it !in n.categories) throw Refusal("该分类不存在"); thing.categoryId = it }
            if (thing.categoryId.isNullOrBlank()) thing.categoryId = n.categories.keys.first()
            n.things[thing.id] = thing
            true
        }
        r.on("d0", "updateSmallEventStatus2") { req ->
            val thing = thing(req.need("Id"))
            thing.status = if (req.int("Status") == 1) 1 else 0
            if (thing.status == 1 && thing.finishTime <= 0) thing.finishTime = System.currentTimeMillis()
            true
        }
        r.on("j", "deleteSmallEvent") { req -> notes().things.remove(thing(req.need("Id")).id); true }
        r.on("D1", "moveSmallEvent2") { req ->
            val thing = thing(req.need("EventId"))
            val category = req.need("CategoryId")
            if (category !in notes().categories) throw Refusal("该分类不存在")
            thing.categoryId = category
            true
        }
        r.on("b1", "loadSmallEventCategories") { TempHttpRespResult().apply { items = notes().categories.values.toList() } }
        r.on("k", "addOrUpdateSmallEventCategory2") { req ->
            val n = notes()
            val name = req.need("Name")
            val old = req.str("Id")?.let { n.categories[it] }
            if (n.categories.values.any { it.categoryName == name && it !== old }) throw Refusal("该分类已存在")
            if (old != null) old.categoryName = name
            else newId().let { n.categories[it] = LvThingCategory(it, name, System.currentTimeMillis(), isSystem = 1) }
            true
        }
        r.on("S0", "deleteSmallEventCategory") { req ->
            val n = notes()
            val category = n.categories[req.need("Id")] ?: throw Refusal("该分类不存在")
            if (category.isSystem == 0) throw Refusal("默认分类不能删除")
            n.categories.remove(category.id)
            n.things.values.removeIf { it.categoryId == category.id }
            true
        }
        // the love coupons: the kinds the wheel draws from, each user's coupons won
        r.on("A0", "loadCardVolumes") { LvThingTicketLstResp(Server.seed("lovers", "couponKinds")) }
        r.on("r", "loadUserVolumes") { LvThingTicketLstResp(notes().coupons[Server.user().userId!!]?.values?.toList().orEmpty()) }
        r.on("F0", "addUserVolume2") { req ->
            val kind = Server.seed<List<LvThingTicket>>("lovers", "couponKinds").find { it.id == req.need("Id") }
                ?: throw Refusal("该卡券不存在")
            val mine = notes().coupons.getOrPut(Server.user().userId!!) { LinkedHashMap() }
            mine[kind.id]?.takeIf { it.status == 0 }?.let { it.num++ } ?: run {
                // one handed over (waiting, 1) or used (2) stays, under an id of its own
                mine.remove(kind.id)?.let { it.id = newId(); mine[it.id] = it }
                mine[kind.id] = kind
            }
            true
        }
        r.on("I", "employVolume2") { req ->
            // a coupon in hand (0) is handed over and waits (1); handed over, it is used (2)
            val coupon = notes().coupons[Server.user().userId!!]?.get(req.need("Id")) ?: throw Refusal("该卡券不存在")
            if (coupon.status == 2) throw Refusal("该卡券已使用")
            coupon.status = if (req.int("Status") == 0) 1 else 2
            true
        }
    }
}
