/*
 * Support code for a bill editor. A TextWatcher keeps at most two decimals in the last number of a
 * +/- expression. Two animator listeners show a view when its fade starts and hide it when its
 * fade ends. Two blocking database calls load the categories, split by type and seeded with
 * defaults when the table is empty, and add or update a bill.
 */
package cn.yq.days.act.bill

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.yq.days.db.BillCategoryDao
import cn.yq.days.db.BillDao
import cn.yq.days.model.Bill
import cn.yq.days.model.bill.BillType
import cn.yq.days.model.bill.RespByBillCategory

/**
 * 金额输入: 每个数最多保留两位小数
 */
internal class MoneyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        // Only the number after the last operator can be growing.
        val lastNumStart = maxOf(text.lastIndexOf('+'), text.lastIndexOf('-')) + 1
        // Example: for "12.5+3.14159", lastNumStart is 5 and dot is 6, and 12 - 6 - 1 = 5
        // decimals, so the text from index 9 on is deleted, leaving "12.5+3.14". The delete runs
        // this method again, which then finds two decimals and stops.
        val dot = text.indexOf('.', lastNumStart)
        if (dot >= 0 && text.length - dot - 1 > 2) {
            s.delete(dot + 3, text.length)
        }
    }
}

/**
 * 遮罩层淡入: 开始时显示
 */
internal class FadeInAnimatorListener(private val v: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        v.visibility = View.VISIBLE
    }
}

/**
 * 遮罩层淡出: 结束后隐藏
 */
internal class FadeOutAnimatorListener(private val v: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        v.visibility = View.GONE
    }
}

/**
 * 读取账单分类(本地为空时写入默认分类)
 */
internal fun LoadCategoriesRequest(): RespByBillCategory {
    val dao = BillCategoryDao.get()
    var all = dao.all
    // dao.all is read again after seeding, so the split below uses the stored rows rather than the
    // default objects.
    if (all.isNullOrEmpty()) {
        val def = RespByBillCategory.getDefaultResp()
        (def.outLst + def.inLst).forEach { dao.add(it) }
        all = dao.all
    }
    // Rows whose type equals the ShouRu database value go to inLst, and every other type goes to
    // outLst.
    val inType = BillType.ShouRu.getDbValue()
    val inLst = all.filter { it.type == inType }.toMutableList()
    val outLst = all.filter { it.type != inType }.toMutableList()
    return RespByBillCategory(inLst, outLst)
}

/**
 * 保存账单: 新账单添加, 已有账单更新
 */
internal fun SaveBillRequest(target: Bill): Boolean {
    val dao = BillDao.get()
    // A bid of 0 or below marks a bill that has not been stored yet; the Boolean is whatever the
    // DAO call returns.
    return if (target.bid > 0) dao.update(target) else dao.add(target)
}
