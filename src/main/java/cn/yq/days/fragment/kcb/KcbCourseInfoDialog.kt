/*
 * Shows one timetable course's details in a dialog that slides in from the top, and lets the user
 * edit or delete that course. The factory builds the dialog with a fragment manager, a course and
 * a course table. initView fills the text fields from the course and table, then wires the click
 * targets. Editing opens an edit dialog, and an edit-complete event on the main thread makes the
 * fields re-read the held course. Deleting asks for confirmation, removes the course's time
 * intervals and the course row by rrId, posts a delete event and closes the dialog.
 */
package cn.yq.days.fragment.kcb

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbCourseInfoBinding
import cn.yq.days.db.KcbCourseDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.kcb.KcbCourse
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.OnKcbCourseNodeDeleteEvent
import cn.yq.days.model.kcb.OnKcbCourseNodeEditCompleteEvent
import cn.yq.days.model.kcb.extClassTimeStr
import cn.yq.days.model.kcb.extClassWeekStr
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc : 课程信息弹窗
 */
class KcbCourseInfoDialog : SupperDialogFragment<NoViewModel, DialogKcbCourseInfoBinding>(), View.OnClickListener {
    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * Both courseTable and course must be set before the view is built; if either is null, the
     * refresh and the edit action return without doing anything.
     */
    private var courseTable: KcbCourseTable? = null
    private var course: KcbCourse? = null
    private var listener: KcbEditListener? = null

    //接收编辑改变通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnKcbCourseNodeEditCompleteEvent(event: OnKcbCourseNodeEditCompleteEvent) {
        // The event's contents are not read; the fields are simply rebuilt from the course this
        // dialog already holds.
        refreshCourseInfo()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        this.refreshCourseInfo()


        mBinding.saveTv.setOnClickListener(this)
        mBinding.courseEditTv.setOnClickListener(this)
        mBinding.courseDeleteTv.setOnClickListener(this)
    }

    /**
     * The table check matters because the class-time text below needs the table and force-unwraps
     * it.
     */
    private fun refreshCourseInfo() {
        if (this.course == null) return
        if (this.courseTable == null) return

        mainScope.launch {
            val courseTmp = this@KcbCourseInfoDialog.course ?: return@launch
            mBinding.courseNameTv.text = courseTmp.name


            // A null or blank teacher is shown as "无"; the room below follows the same rule.
            mBinding.courseTeacherTv.text =
                if (courseTmp.teacher.isNullOrBlank()) "无"
                else courseTmp.teacher


            mBinding.courseRoomTv.text =
                if (courseTmp.room.isNullOrBlank()) "无"
                else courseTmp.room

            // The class-time text comes from the course together with the table, while the week
            // text comes from the course alone.
            mBinding.courseClassTimeTv.text =
                courseTmp.extClassTimeStr(this@KcbCourseInfoDialog.courseTable!!)

            mBinding.courseClassWeekTv.text =
                courseTmp.extClassWeekStr()
        }
    }


    override fun onClick(view: View?) {
        if (view == mBinding.courseDeleteTv) {
           showDeleteConfirm()
        } else if (view == mBinding.courseEditTv) {
            if (this.courseTable == null) return
            if (this.course == null) return
            // The edit dialog is opened through childFragmentManager, so it is hosted by this
            // dialog rather than by the caller's manager.
            KcbCourseNodeEditDialog.create(
                this.childFragmentManager,
                this.courseTable!!,
                this.course
            ).show()
        }
    }

    private fun showDeleteConfirm() {
        if (this.course == null) return

        val dialog = IpConfirmDialog.create(this.childFragmentManager)
        // Only the right-button callback is implemented, so deletion happens only on that button.
        dialog.confirmModel = (
            PublicConfirmModel(
                title = "提示",
                content = "是否确认删除'${this.course!!.name}'",
                leftBtnTextColor = -1,
                rightBtnTextColor = -1
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmRightClick() {
                deleteCourse()
            }
        })
        dialog.show()
    }
    private fun deleteCourse() {
        if (this.course == null) return

        // Time intervals are removed before the course row, both keyed by the same rrId. The block
        // returns true whenever it finishes, so success shows the success toast; a thrown
        // exception goes to the error callback instead.
        launchStart(block = {
            //将之前数据删除
            KcbCourseTimeIntervalDao.get().removeByKcbCourseId(course!!.rrId)
            KcbCourseDao.get().removeById(course!!.rrId)
            true
        }, success = {
            if (true == it) {
                ToastHelper.showInfoToastWithDuration("移除课程成功")
                // The event carries the deleted course object, and it is posted before the dialog
                // is dismissed.
                BusUtil.get().postEvent(OnKcbCourseNodeDeleteEvent(this.course!!))
                this.dismiss()
            } else if (false == it) {
                ToastHelper.showInfoToastWithDuration("移除课程失败，请稍后再试～")
            }
        }, error = {

        })
    }


    companion object {
        /**
         * One shared factory instance; callers build dialogs through factory.newInstance.
         */
        val factory=CourseInfoDialogFactory()
    }

    class CourseInfoDialogFactory {
        fun newInstance(
            fmManager: FragmentManager,
            currentKcbCourse: KcbCourse,
            currentKcbTable: KcbCourseTable
        ): KcbCourseInfoDialog {
            // Setting the course and table here satisfies the null checks in refreshCourseInfo and
            // in the edit click.
            val dialog = KcbCourseInfoDialog()
            dialog.setFragmentManager(fmManager)
            dialog.setCourse(currentKcbCourse)
            dialog.setCourseTable(currentKcbTable)
            return dialog
        }
    }


    fun getCourse(): KcbCourse? {
        return course
    }

    fun setCourse(course: KcbCourse?) {
        this.course = course
    }

    fun getCourseTable(): KcbCourseTable? {
        return courseTable
    }

    fun setCourseTable(courseTable: KcbCourseTable?) {
        this.courseTable = courseTable
    }

    fun getListener(): KcbEditListener? {
        return listener
    }

    fun setListener(listener: KcbEditListener?) {
        this.listener = listener
    }
}
