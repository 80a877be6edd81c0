/*
 * Stores one course as an ObjectBox entity, linked to its course table through
 * referCourseTableRrId, with a name, an optional room and teacher, and a color string. colorValue
 * turns that string into an Android color int. createNewInstance builds an unsaved row whose id is
 * 0, so ObjectBox assigns an id when it is put.
 */
package cn.yq.days.model.kcb

import android.graphics.Color
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.io.Serializable

@Entity
data class KcbCourse(
    @Id var rrId: Long = 0,

    @NameInDb("refer_table_rid")
    var referCourseTableRrId: Long = 0,


    @NameInDb("c_name")
    var name: String = "",

    @NameInDb("c_room")
    var room: String? = null,


    @NameInDb("teacher")
    var teacher: String? = null,

    @NameInDb("bg_color")
    var bgColor: String? = null
) : Serializable {
    fun colorValue(): Int {
        // A null or blank bgColor falls back to a fixed default color; a non-blank value that is
        // not a valid color string makes Color.parseColor throw IllegalArgumentException.
        return if (bgColor.isNullOrBlank()) {
            Color.parseColor("#E6F3FE")
        } else {
            Color.parseColor(this.bgColor!!)
        }
    }

    companion object {
        private const val serialVersionUID: Long = 1L
        fun createNewInstance(
            courseTableId: Long,
            courseName: String,
            courseBgColor: String,
            room: String? = null,
            teacher: String? = null
        ): KcbCourse {
            // The arguments are positional, so courseBgColor goes last to match the constructor,
            // where bgColor follows teacher.
            return KcbCourse(
                0,
                courseTableId,
                courseName,
                room,
                teacher,
                courseBgColor
            )
        }
    }
}
