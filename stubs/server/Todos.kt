// Stands in for the app backend's todos (待办事项): each user's todos, their list (a priority filter, finished ones
// hidden on request, finished ones after the open ones; OrderType 0 newest first, 1 by planned time, 2 by priority;
// Range 1 today's planned todos, for the 2x2 todo widget, 2 this month's, for the month widget, else all),
// add, edit, finish and delete; and the todo list's background: the one a user set (shown to a VIP only, as the app
// keeps it for a VIP only) or else seed.json's "tools" todoBackground.
package server

import cn.yq.days.model.MatterInfo
import cn.yq.days.model.SplashItem
import cn.yq.days.model.extCalcHasMatterByYMD
import cn.yq.days.model.extCalcPlanCalendar
import cn.yq.days.model.lover.MatterInfoLstResp
import java.util.Calendar

class Todos : Part {
    private class Todo(val userId: String, val made: Long, val info: MatterInfo)

    private val todos = LinkedHashMap<String, Todo>() // by id
    private val backgrounds = HashMap<String, String>() // userId -> the picture URL the user set
    private var nextId = 1

    private fun mine(id: String?): Todo =
        todos[id]?.takeIf { it.userId == Server.user().userId } ?: throw Refusal("待办不存在或已删除")

    override fun register(r: Routes) {
        r.on("w0", "loadMatterInfos") { req ->
            val page = req.int("PageIndex") ?: 1
            val size = req.int("PageSize") ?: 50
            val level = req.int("WDLevel") ?: 0
            val hideFinish = req.str("HideFinish") == "true"
            val range = req.int("Range")
            val now = Calendar.getInstance()
            val (y, m, d) = Triple(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
            val order: Comparator<Todo> = when (req.int("OrderType")) {
                1 -> compareBy<Todo> { if (it.info.planType == 0) Long.MAX_VALUE else it.info.startTime }.thenByDescending { it.made }
                2 -> compareBy<Todo> { it.info.getMatterPriority().ordinal }.thenByDescending { it.made }
                else -> compareByDescending { it.made }
            }
            val list = todos.values.filter { it.userId == Server.user().userId }
                .filter { level == 0 || it.info.wdLevel == level }
                .filter { !hideFinish || !it.info.isFinish() }
                .filter { range != 1 || it.info.extCalcHasMatterByYMD(y, m, d) }
                .filter { range != 2 || it.info.extCalcPlanCalendar(y, m).isNotEmpty() }
                .sortedWith(compareBy<Todo> { it.info.isFinish() }.then(order))
            MatterInfoLstResp(list.drop((page - 1) * size).take(size).map { it.info.copyBak() }.toMutableList(),
                (list.size + size - 1) / size, page * size >= list.size, list.size)
        }
        r.on("b0", "addMatterInfo2") { req ->
            val info = req.body<MatterInfo>()
            if (info.title.isNullOrBlank()) throw Refusal("请输入待办内容～")
            info.id = "matter" + (nextId++)
            info.status = 0
            todos[info.id!!] = Todo(Server.user().userId!!, System.currentTimeMillis(), info)
            null
        }
        r.on("E", "updateMatterInfo2") { req ->
            val info = req.body<MatterInfo>()
            if (info.title.isNullOrBlank()) throw Refusal("请输入待办内容～")
            mine(info.id).info.setNewValue(info)
            null
        }
        r.on("z1", "finishMatterInfo2") { req ->
            val sent = req.body<MatterInfo>()
            mine(sent.id).info.apply {
                status = if (sent.status > 0) 1 else 0
                sent.wdContent?.let { wdContent = it } // the note and pictures the update dialog sends with it
                sent.imgList?.let { imgList = it }
            }
            null
        }
        r.on("n1", "deleteRecord") { req ->
            todos.remove(mine(req.str("id")).info.id)
            null
        }
        r.on("d", "loadMatterBg2") {
            val user = Server.user()
            backgrounds[user.userId]?.takeIf { user.isVip() }?.let { SplashItem(bigIcon = it) }
                ?: Server.seed<SplashItem>("tools", "todoBackground")
        }
        r.on("t1", "addMatterBg2") { req ->
            backgrounds[Server.user().userId!!] = req.need("ImgUrl")
            null
        }
    }
}
