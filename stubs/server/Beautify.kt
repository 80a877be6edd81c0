// Stands in for the app backend's user-made content (the 美化 tab): the cards of widgets, themes, desktop icon packs
// and wallpapers (from seed.json's "beautify"), their details, search, collect and like per user, the user's home
// (works, collections, likes), wallpapers uploaded from 美图投稿 and deleted again, widget templates uploaded from an
// editor, and the icon packs for other apps' shortcuts.
package server

import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.OtherTabItemAB
import cn.yq.days.model.TargetUserInfo
import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.ToolPolyListItem
import cn.yq.days.model.ToolPolyListResult
import cn.yq.days.model.UgcDesktopIconMoreRespBean
import cn.yq.days.model.UgcUploadParamInfo
import cn.yq.days.model.UploadTemplateModel
import cn.yq.days.model.WidgetTemplateBgItem
import cn.yq.days.model.WidgetTemplateItem
import cn.yq.days.model.WidgetTemplateLocation
import cn.yq.days.model.WidgetTemplateTagsItem
import cn.yq.days.model.WidgetTemplateWordItem
import cn.yq.days.model.ugc.TempUgcCardByDesktopMoreResp
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.model.ugc.UgcRawSourceLstResult
import com.google.gson.JsonObject
import java.util.UUID

class Beautify : Part {
    private val cards: Map<String, List<UgcCard>> = Server.seed("beautify", "cards") // by TagId, or "TagId/CardSource" for a source's own
    private val items = LinkedHashMap<String, UgcRawSource>() // by scId: the seed's and the uploaded
    private val cardOf = HashMap<String, String>() // scId -> the card it is listed in
    private val marks = HashMap<String, LinkedHashSet<String>>() // "collect:userId" / "like:userId" -> scIds, oldest first

    init {
        cards.values.flatten().forEach { card ->
            card.rawSourceLst.orEmpty().forEach { items[it.scId] = it; cardOf[it.scId] = card.id!! }
        }
    }

    private fun me() = Server.user().userId!!
    private fun marked(kind: String, userId: String) = marks.getOrPut("$kind:$userId") { LinkedHashSet() }
    private fun count(kind: String, scId: String) = marks.filterKeys { it.startsWith("$kind:") }.values.count { scId in it }

    /** An item as the app gets it: the seed's counts plus the users' collects and likes. */
    private fun view(item: UgcRawSource) = item.makeNewInstance().apply {
        collectCount += count("collect", scId)
        likeCount += count("like", scId)
    }

    private fun item(scId: String?) = items[scId ?: throw Refusal("缺少参数 scId")] ?: throw Refusal("内容不存在或已删除")
    private fun listed(cardId: String) = items.values.filter { cardOf[it.scId] == cardId }

    private fun <T> page(list: List<T>, req: Req): Pair<List<T>, Boolean> {
        val index = (req.int("PageIndex") ?: req.int("pageIndex") ?: 1).coerceAtLeast(1)
        val size = (req.int("PageSize") ?: req.int("pageSize") ?: 10).coerceAtLeast(1)
        val from = ((index - 1) * size).coerceAtMost(list.size)
        val to = (from + size).coerceAtMost(list.size)
        return list.subList(from, to) to (to >= list.size)
    }

    private fun temp(json: JsonObject) = Server.gson.fromJson(json, TempHttpRespResult::class.java)

    private fun setMark(kind: String, scId: String, type: String?) {
        item(scId)
        when (type) { // HttpService: 1 cancels, 2 adds
            "1" -> marked(kind, me()).remove(scId)
            "2" -> marked(kind, me()).add(scId)
            else -> throw Refusal("参数错误")
        }
    }

    /** A template posted from an editor, as the template the editors read back. */
    private fun template(m: UploadTemplateModel, id: String) = WidgetTemplateItem(
        id = id, title = m.title, effectImgUrl = m.effectImgUrl,
        bg = WidgetTemplateBgItem(m.imageUrl.ifBlank { null }, m.bgColor, m.fuzzy, m.mongolia.toInt()),
        word = WidgetTemplateWordItem(m.alignment, m.titleSize, m.color, m.transparency.toInt(),
            WidgetTemplateLocation(m.titleLocationX, m.titleLocationY), WidgetTemplateLocation(), m.lineSpace, m.txtContent),
        tags = m.tags.map { WidgetTemplateTagsItem(it.imageUrl, WidgetTemplateLocation(it.imgLocationX, it.imgLocationY), it.rotate, it.zoom, it.flip.toInt()) },
        photoFrame = m.photoFrame?.takeIf { it.id != null }, moodIntro = m.moodIntro, moodResFlagArray = m.moodResFlagArray,
        templateType = m.templateType, widgetType = m.widgetType, layoutType = m.layoutType, bgTransparent = m.bgTransparent,
        xChildImgUrl = m.xChildImgUrl, awPicItemId = m.awPicItemId, shortCutItemLst = m.shortCutItemLst, ugcRawSourceId = id,
        photoWallImgList = m.photoWallImgList, audioEncourageTitleTxt = m.audioTitleTxt, audioEncourageContentTxt = m.audioEncourageTxt,
        audioFileUrl = m.audioFileUrl, audioIconUrl = m.audioIconUrl, audioFileName = m.audioFileName)

    override fun register(r: Routes) {
        r.on("Y0", "loadCards2") { req ->
            val size = req.int("templateType")
            val list = (cards["${req.need("TagId")}/${req.str("CardSource")}"] ?: cards[req.need("TagId")]).orEmpty().map { card ->
                card.copy(rawSourceLst = listed(card.id!!).filter { size == null || it.templateType == size }.map(::view).toMutableList())
            }
            temp(JsonObject()).apply { this.cards = if (size == null) list else list.filter { !it.rawSourceLst.isNullOrEmpty() } }
        }
        val more = { req: Req ->
            val type = req.int("TemplateType")
            val widget = req.int("WidgetType")
            val list = listed(req.str("cardId") ?: req.need("CardId"))
                .filter { (type == null || it.templateType == type) && (widget == null || it.widgetType == widget) }.reversed()
            val (part, end) = page(list, req)
            TempUgcCardByNormalMoreResp(matterQos = part.map(::view), isEnd = end)
        }
        r.on("d2", "loadCardMore2", more)
        r.on("z0", "loadCardMore2", more)
        r.on("k1", "loadDeskIconMore2") { req ->
            val (part, end) = page(listed(req.need("cardId")), req)
            TempUgcCardByDesktopMoreResp(part.map { UgcDesktopIconMoreRespBean(it.scId, it.title, it.userNickName, it.icons?.toMutableList()) }, isEnd = end)
        }
        r.on("h0", "loadProductsByKeyWords") { req ->
            val words = req.need("keyWord").trim().split(Regex("\\s+"))
            val found = items.values.filter { item -> words.all { item.title?.contains(it, ignoreCase = true) == true } }
            temp(JsonObject()).apply {
                cards = found.groupBy { it.scType }.map { (type, list) ->
                    UgcCard("search-$type", list.first().scTypeStr(), type, 0, 0, list.map(::view).toMutableList())
                }
            }
        }
        r.on("w1", "loadScDetail2") { req -> view(item(req.need("scId"))) }
        r.on("J0", "isCollect2") { req ->
            temp(JsonObject().apply { addProperty("iscollect", req.need("ScId") in marked("collect", me())) })
        }
        r.on("P0", "isLiked2") { req ->
            temp(JsonObject().apply { addProperty("islike", req.need("scId") in marked("like", me())) })
        }
        r.on("u0", "addOrCancelCollect2") { req -> setMark("collect", req.need("scId"), req.str("collectType")); null }
        r.on("O1", "addOrCancelPraise2") { req -> setMark("like", req.need("scId"), req.str("praiseType")); null }
        r.on("W0", "loadMyCollectOrLikeCards") { req ->
            val userId = req.str("UserId")?.takeIf { it.isNotBlank() && it != "空" } ?: me()
            val type = req.int("CardType")
            val size = req.int("templateType")
            val list = when (req.int("Source")) {
                3 -> items.values.filter { it.userId == userId }
                2 -> marked("like", userId).mapNotNull { items[it] }
                else -> marked("collect", userId).mapNotNull { items[it] }
            }.filter { it.scType == type && (size == null || it.templateType == size) }.reversed()
            val (part, end) = page(list, req)
            if (type == 2) TempUgcCardByNormalMoreResp(packges = part.map(::view), isEnd = end)
            else TempUgcCardByNormalMoreResp(matterQos = part.map(::view), isEnd = end)
        }
        r.on("T1", "loadSmallToolHomeIndex2") { req ->
            val userId = req.str("UserId")?.takeIf { it.isNotBlank() } ?: me()
            val works = items.values.filter { it.userId == userId }
            val user = Server.part<Accounts>().byId(userId)
            val author = works.firstOrNull()
            TargetUserInfo(userId, user?.nickName ?: author?.userNickName, user?.userIconUrl ?: author?.userIconURL,
                user?.userIntro, works.size, works.sumOf { view(it).likeCount })
        }
        r.on("J", "ugcUploadMeiTuCreate") { req ->
            val param = req.body<UgcUploadParamInfo>()
            if (param.desc.isNullOrBlank()) throw Refusal("描述不能为空哦~")
            if (param.imgLst.isNullOrEmpty()) throw Refusal("请先添加图片~")
            if (cards["WallPaper"].orEmpty().none { it.id == param.categoryId }) throw Refusal("请选择所属分类~")
            val user = Server.user()
            param.imgLst!!.forEach { url ->
                val id = UUID.randomUUID().toString()
                // no one reviews here: the upload stays "审核中" on the user's home (where it can be withdrawn) and is listed at once
                items[id] = UgcRawSource(user.userId, user.nickName, user.userIconUrl, id, scType = 3, scImgUrl = url, scImgSpec = 3,
                    createTime = System.currentTimeMillis(), title = param.desc, verifyStatus = 0)
                cardOf[id] = param.categoryId
            }
            true
        }
        r.on("s2", "ugcUploadMeiTuDelete") { req ->
            val id = req.need("Id")
            if (items[id]?.takeIf { it.scType == 3 }?.userId != me()) throw Refusal("只能删除自己的作品")
            items.remove(id)
            cardOf.remove(id)
            marks.values.forEach { it.remove(id) }
            true
        }
        r.on("l", "loadHotWidgets") { req ->
            val type = req.int("WidgetType")
            val size = req.int("TemplateType")
            UgcRawSourceLstResult(items.values.filter { it.scType == 1 && it.widgetType == type && it.templateType == size }.map(::view).toMutableList())
        }
        r.on("h", "uploadTemplateData2") { req ->
            val m = req.body<UploadTemplateModel>()
            val user = Server.user()
            val id = UUID.randomUUID().toString()
            val picture = m.effectImgUrl.takeIf { it.startsWith("http") } ?: m.imageUrl.takeIf { it.startsWith("http") } ?: Server.pic()
            items[id] = UgcRawSource(user.userId, user.nickName, user.userIconUrl, id, scType = 1, scImgUrl = picture,
                scImgSpec = if (m.templateType == 1) 1 else 2, createTime = System.currentTimeMillis(), title = m.title,
                templates = listOf(template(m, id)), templateType = m.templateType, widgetType = m.widgetType, layoutType = m.layoutType)
            true
        }
        r.on("N0", "loadToolPolyHomePage") {
            ToolPolyListResult(cards["Widget"].orEmpty().map { card -> ToolPolyListItem(card.title, listed(card.id!!).map(::view)) })
        }
        r.on("K1", "loadShortcutCategories") { req -> // by the chosen icon pack's Id ("" when none is chosen)
            temp(JsonObject()).apply { cats = Server.seed<Map<String, List<OtherTabItem>>>("beautify", "shortcutCategories")[req.str("Id") ?: ""].orEmpty() }
        }
        r.on("R", "loadShortcutIconsByCid2") { req ->
            val packs = Server.seed<Map<String, List<OtherTabItemAB>>>("beautify", "shortcutPacks") // by "CatType/Id"
            temp(JsonObject()).apply { packges = packs["${req.str("CatType")}/${req.need("Id")}"].orEmpty() }
        }
    }
}
