/*
 * Maps the values 2 and 3 to YMD and DHMS, and any other value to D.
 */
package cn.yq.days.dm

enum class DateShowStyle(val value:Int) {
    D(1),YMD(2),DHMS(3);

    companion object {
        fun fromValue(value:Int): DateShowStyle =when(value){
            YMD.value -> YMD
            DHMS.value -> DHMS
            else->D
        }
    }

}
