/*
 * Holds copy text plus an epoch-millisecond expiry; zero or negative means it never expires.
 */
package cn.yq.days.model

data class OpByPersonalCenter(
    var copy:String? = null,
    var expireTime:Long = 0L
){
    val testExpireTime: Long
        get() = expireTime
    fun buildDesc():String{
        return copy.toString()
    }

    fun hasDaoJiShi():Boolean{

        // Positive expiry later than the current time.
        return testExpireTime > 0 && testExpireTime > System.currentTimeMillis()
    }
    fun isValid():Boolean{
        // Blank or null copy is always invalid, whatever the expiry.
        return !copy.isNullOrBlank() && (testExpireTime<=0L || (testExpireTime > 0L &&  testExpireTime> System.currentTimeMillis()))
    }
}
