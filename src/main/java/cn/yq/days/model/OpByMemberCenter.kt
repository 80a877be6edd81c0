/*
 * Holds copy text and an expiry in epoch milliseconds, where a non-positive expiry means none.
 */
package cn.yq.days.model

data class OpByMemberCenter(
    var copy:String? = null,
    var expireTime:Long = 0L
){
    fun buildDesc():String{
        return copy.toString()
    }

    val testExpireTime: Long
        get() = expireTime

    fun hasDaoJiShi():Boolean{
        // True only when a positive expiry is still in the future.
        return testExpireTime > 0 && testExpireTime > System.currentTimeMillis()
    }

    fun isValid():Boolean{
        // Needs non-blank copy and an expiry that is unset or not yet passed.
        return !copy.isNullOrBlank() && (testExpireTime<=0L || (testExpireTime > 0L &&  testExpireTime> System.currentTimeMillis()))
    }
}
