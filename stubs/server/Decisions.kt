// Stands in for the app backend's small decisions (小决定): the template questions and their answers (from
// seed.json's "tools"), each user's own questions with the answers saved with them, their change and delete.
package server

import cn.yq.days.model.SmallDecisionAnswerItem
import cn.yq.days.model.SmallDecisionAnswerListResult
import cn.yq.days.model.SmallDecisionProblemItem
import cn.yq.days.model.SmallDecisionProblemListResult
import java.text.SimpleDateFormat
import java.util.Date

class Decisions : Part {
    private class Question(val userId: String?, val problem: SmallDecisionProblemItem) // userId null: a template

    private val questions = ArrayList<Question>()
    private val answers = HashMap<String, List<SmallDecisionAnswerItem>>() // question uuId -> its answers

    /** The templates and the questions of the user. */
    private fun visible() = questions.filter { it.userId == null || it.userId == Server.user().userId }

    override fun register(r: Routes) {
        Server.seed<List<SmallDecisionProblemItem>>("tools", "decisionProblems").forEach { questions.add(Question(null, it)) }
        answers.putAll(Server.seed<Map<String, List<SmallDecisionAnswerItem>>>("tools", "decisionAnswers"))

        r.on("Q1", "loadSmallDecisionProblems") { req ->
            val page = req.int("PageIndex") ?: 1
            val size = req.int("PageSize") ?: 50
            val list = visible().map { it.problem }.filter { it.problemType == req.need("ProblemType") }
            SmallDecisionProblemListResult(list.drop((page - 1) * size).take(size), page * size >= list.size)
        }
        r.on("M0", "loadSmallDecisionAnswers") { req ->
            SmallDecisionAnswerListResult(answers[req.need("tid")].orEmpty())
        }
        r.on("u1", "addOrModifySmallDecision2") { req ->
            val uuId = req.need("UUId")
            val title = req.need("Title").trim()
            val list = req.json!!.asJsonObject.getAsJsonArray("AnswerList")?.map { it.asString.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            if (list.size < 2) throw Refusal("请至少填写两个选项~")
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            val problem = visible().find { it.problem.uuId == uuId }?.problem
                ?: SmallDecisionProblemItem(uuId, title, "user", now).also { questions.add(Question(Server.user().userId, it)) }
            problem.title = title
            answers[uuId] = list.mapIndexed { i, text -> SmallDecisionAnswerItem("$uuId-$i", text, problem.problemType, now) }
            null
        }
        r.on("D", "deleteSmallDecision2") { req ->
            val question = visible().find { it.problem.uuId == req.str("uuid") } ?: throw Refusal("该决定不存在或已删除")
            questions.remove(question)
            answers.remove(question.problem.uuId)
            null
        }
    }
}
