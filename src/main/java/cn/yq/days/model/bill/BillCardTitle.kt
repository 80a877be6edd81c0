/*
 * Holds a card heading plus running sums: fillFromBill adds each bill's money to moneyOfShouRu or
 * moneyOfZhiChu.
 */
package cn.yq.days.model.bill

import cn.yq.days.model.Bill

data class BillCardTitle(
    var dateStr: String = "",
    var weekStr: String = "",
    var moneyOfZhiChu: Double = 0.0,
    var moneyOfShouRu: Double = 0.0
) {

    /**
     * Nothing marks a bill as counted, so passing one bill twice adds its money twice.
     */
    public fun fillFromBill(bill: Bill) {
        if (bill.isShouRu) {
            this.moneyOfShouRu += bill.money
        } else {
            this.moneyOfZhiChu += bill.money
        }
    }

}
