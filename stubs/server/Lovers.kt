// Stands in for the app backend's lovers' space: binding two users by an invite code (the user number), their
// shared space (home page, background, top event, anniversaries, certificate), unbinding and restoring the
// archived space, and the guard stars with their love words. Backgrounds, stars and love words come from
// seed.json's "lovers"; the anniversaries are the two users' events (part 2's store) marked isJiNian. The albums,
// notes and guard of a space are in LoverAlbums, LoverNotes and LoverGuard.
package server

import cn.yq.days.model.RemindEvent
import cn.yq.days.model.UserInfo
import cn.yq.days.model.lover.LoverCertificateResult
import cn.yq.days.model.lover.LvBgResult
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvUserInfo
import cn.yq.days.model.lover.LvUserInfoByCodeResult
import cn.yq.days.model.lover.MarkDayListResult
import cn.yq.days.model.star.GuardStarResult
import cn.yq.days.model.star.LoveWordListResult
import cn.yq.days.model.star.StarListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * What the lovers' space reads of the part that keeps the users' countdown events (part 2's Events): a user's
 * events as kept. An anniversary of the space is an event of one of its users marked isJiNian.
 */
interface UserEvents {
    fun eventsOf(userId: String): Collection<RemindEvent>
}

class Lovers : Part {
    /** Two users' space; after an unbind it stays as their archive, to be restored. */
    class Couple(val loveNum: String, val users: List<String>, val since: Long, val featureFlag: Int) {
        var bound = true
        var certificate: LoverCertificateResult? = null
    }

    private val couples = LinkedHashMap<String, Couple>() // by loveNum
    private val backgrounds = HashMap<String, String>() // space -> the background picked
    private val homeEvents = HashMap<String, String>() // space -> the uuid of the top event picked
    private val loveWords = HashMap<String, HashMap<String, String>>() // userId -> (starId -> the word edited)

    private fun accounts() = Server.part<Accounts>()

    /** The bound couple [userId] is in. */
    fun coupleOf(userId: String): Couple? = couples.values.find { it.bound && userId in it.users }

    /** The partner of [userId], while they are bound. */
    fun partnerOf(userId: String): UserInfo? =
        coupleOf(userId)?.users?.find { it != userId }?.let { accounts().byId(it) }

    /** The key of the space [userId] writes in: the couple's loveNum, or the user's own before binding. */
    fun spaceOf(userId: String): String = coupleOf(userId)?.loveNum ?: userId

    /** The space of the device's user. */
    fun space(): String = spaceOf(Server.user().userId!!)

    /** A user whose space it is may read [userId]'s data: the user or the partner. */
    fun checkMayRead(userId: String) {
        val me = Server.user().userId!!
        if (userId != me && partnerOf(me)?.userId != userId) throw Refusal("只能查看自己和另一半的信息", 1001)
    }

    private fun lvUser(u: UserInfo) = LvUserInfo(u.userId, u.userIconUrl, u.nickName, u.sex, u.birthDay)

    private fun now() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    private fun eventsOf(userId: String) = Server.parts().filterIsInstance<UserEvents>().flatMap { it.eventsOf(userId) }

    /** The anniversaries of a space: its users' events marked isJiNian. */
    private fun markDays(space: String) = (couples[space]?.users ?: listOf(space)).flatMap { eventsOf(it) }.filter { it.isJiNian }

    /** The user of an invite code that [me] may bind with. */
    private fun target(me: UserInfo, userNum: String): UserInfo {
        val target = accounts().byUserNum(userNum.trim()) ?: throw Refusal("邀请码不存在，请核对后再试～", 1001)
        if (target.userId == me.userId) throw Refusal("不能和自己绑定哦～", 1001)
        if (coupleOf(me.userId!!) != null) throw Refusal("你已经绑定了另一半", 1001)
        if (coupleOf(target.userId!!) != null) throw Refusal("对方已经绑定了另一半", 1001)
        return target
    }

    override fun register(r: Routes) {
        r.on("N1", "loadLoveHomePage2") { req ->
            val me = Server.user()
            val couple = coupleOf(me.userId!!).takeIf { req.str("starId") != StarListItem.ID_STAR_SECRET }
            val space = couple?.loveNum ?: me.userId!!
            val top = markDays(space).let { days -> days.find { it.uuid == homeEvents[space] } ?: days.firstOrNull() }
            LvHomePageModel(couple?.loveNum, lvUser(me), partnerOf(me.userId!!)?.takeIf { couple != null }?.let { lvUser(it) },
                backgrounds[space], top, couple?.since ?: 0)
        }
        r.on("n", "loadUserInfoByUserNum2") { req ->
            val me = Server.user()
            val target = target(me, req.need("userNum"))
            val archive = couples.values.lastOrNull { !it.bound && me.userId in it.users && target.userId in it.users }
            val counts = archive?.let { Server.part<LoverNotes>().counts(it.loveNum) }
            LvUserInfoByCodeResult(target.nickName, archive?.loveNum, archive?.let { target.userId }, target.userIconUrl,
                target.sex, me.userIconUrl, me.sex, me.nickName, counts?.get(0) ?: 0,
                archive?.let { markDays(it.loveNum).size } ?: 0, counts?.get(1) ?: 0, counts?.get(2) ?: 0, archive?.since ?: 0)
        }
        r.on("i0", "bindLover2") { req ->
            val me = Server.user()
            val target = target(me, req.need("userNum"))
            val couple = Couple(UUID.randomUUID().toString(), listOf(me.userId!!, target.userId!!), System.currentTimeMillis(),
                req.int("featureFlag") ?: 1)
            couples[couple.loveNum] = couple
            true
        }
        r.on("f", "restoreLoverArchive2") { req ->
            val me = Server.user()
            val archive = couples[req.need("loveNum")]?.takeIf { !it.bound && me.userId in it.users && req.need("loverUserId") in it.users }
                ?: throw Refusal("没有找到你们的恋爱档案", 1001)
            if (archive.users.any { coupleOf(it) != null }) throw Refusal("对方已经绑定了另一半", 1001)
            archive.bound = true
            true
        }
        r.on("w", "unbindLover") {
            val couple = coupleOf(Server.user().userId!!) ?: throw Refusal("你还没有绑定另一半哦～")
            couple.bound = false
            true
        }
        r.on("v1", "loadLoveBgImages2") { LvBgResult(Server.seed("lovers", "backgrounds")) }
        r.on("i", "updateLvHomePageBg2") { req ->
            backgrounds[space()] = req.need("imageUrl")
            true
        }
        r.on("z", "loadRemarkDayList") { MarkDayListResult(markDays(space())) }
        r.on("k2", "addRemarkDay") { req ->
            val uuids = req.json?.asJsonObject?.getAsJsonArray("UUIds")?.map { it.asString }.orEmpty()
            val mine = eventsOf(Server.user().userId!!).filter { it.uuid in uuids }
            if (mine.isEmpty()) throw Refusal("请选择需要展示的事件～")
            mine.forEach { it.isJiNian = true }
            true
        }
        r.on("T0", "deleteRemarkDay") { req ->
            val uuid = req.need("uuid")
            val day = markDays(space()).find { it.uuid == uuid } ?: throw Refusal("该纪念日不存在")
            day.isJiNian = false
            if (homeEvents[space()] == uuid) homeEvents.remove(space())
            true
        }
        r.on("i2", "updateLvHomePageEvent") { req ->
            val uuid = req.need("uuid")
            if (markDays(space()).none { it.uuid == uuid }) throw Refusal("请先把该事件添加为纪念日")
            homeEvents[space()] = uuid
            true
        }
        r.on("L1", "loadMyLoveCertificate2") { coupleOf(Server.user().userId!!)?.certificate }
        r.on("l2", "receiveLoverCertificate2") { req ->
            val couple = coupleOf(Server.user().userId!!) ?: throw Refusal("绑定另一半后才能领取恋爱证书哦～")
            if (couple.certificate != null) throw Refusal("你们已经领取过恋爱证书了")
            couple.certificate = LoverCertificateResult(UUID.randomUUID().toString(), req.need("NickName"), req.str("ImgUrl"),
                now(), "%08d".format(couples.values.indexOf(couple) + 1), req.str("Proverbs"), null, req.need("LoveNickName"))
            true
        }
        r.on("p0", "loadDayMasterStarList2") {
            val words = loveWords[Server.user().userId!!].orEmpty()
            // each star's saved days: 恋爱星's the space's, 私密星's the user's own (as loadLoveHomePage2 reads them)
            val marked = mapOf(StarListItem.ID_STAR_LOVER to markDays(space()).size, StarListItem.ID_STAR_SECRET to markDays(Server.user().userId!!).size)
            GuardStarResult(Server.seed<List<StarListItem>>("lovers", "stars").map {
                it.copy(sweetWord = words[it.id] ?: it.sweetWord, eventNum = marked[it.id] ?: it.eventNum)
            })
        }
        r.on("s1", "loadLoveWords") { req ->
            val starId = req.need("starId")
            val seeded = Server.seed<Map<String, List<String>>>("lovers", "loveWords")[starId].orEmpty()
            val edited = loveWords[Server.user().userId!!]?.get(starId)
            LoveWordListResult((listOfNotNull(edited) + seeded).distinct())
        }
        r.on("f2", "editStarLoveWord2") { req ->
            loveWords.getOrPut(Server.user().userId!!) { HashMap() }[req.need("starId")] = req.need("loveWord")
            true
        }
    }
}
