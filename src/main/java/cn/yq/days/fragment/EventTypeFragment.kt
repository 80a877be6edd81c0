/*
 * Shows a centered, content-height dialog for picking the kind of event to create: traditional
 * festival, idol, or custom. In browse mode the festival and idol choices open a privacy-policy
 * dialog instead and log nothing. Otherwise each choice logs two stat records. The first time
 * either choice is made, a statement dialog must be confirmed, and confirming records that fact so
 * later taps go straight on. The custom choice always dismisses and opens event creation with the
 * name given to create().
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.yq.days.act.EventCreateActivity
import cn.yq.days.act.EventTemplateActivity
import cn.yq.days.act.StarMouldListActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FragmentEvtTypeBinding
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.ClickUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader

class EventTypeFragment: SupperDialogFragment<NoViewModel, FragmentEvtTypeBinding>() {


    /**
     * Set only through create() and passed on only by the custom choice; it may be null.
     */
    private var eventName: String?=null

    companion object {
        /**
         * create() sets the fragment manager on the new instance; it does not show the dialog.
         */
        fun create(manager: FragmentManager, eventNameTv: String?): EventTypeFragment {
            return EventTypeFragment().apply {
                this.setFragmentManager(manager)
                this.eventName = eventNameTv
            }
        }
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

   override fun getHeight(): Int {
       return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        //关闭
        ClickUtils.applySingleDebouncing(mBinding.fgEvtTypeCloseIv){
            dismiss()
        }

        //传统节日类型事件
        mBinding.fgEvtTypeByChuangTong.setOnClickListener{
            val ms = MySharePrefUtil
            // In browse mode the handler returns before any stat record is logged.
            if(ms.isBrowseMode()){
                IpPrivacyPolicyDialog
                    .create(childFragmentManager)
                    .show()
                return@setOnClickListener
            }

            FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_festival_click")
            RecordUploader.addToDB(buildStatRecord(StatActionType.click, "传统_button"))
            // The statement appears until markStarStatement has run once; after that, taps open
            // the template screen directly.
            if (ms.isStarStatementShown()) {
                openTemplateActivity()
            } else {
                val dialog = StatementDialog.show(childFragmentManager)
                dialog.listener = (object : StatementDialogListener {
                        override fun onConfirmRightClick() {
                            // The statement is marked before navigating, so the next tap skips the
                            // dialog.
                            MySharePrefUtil.markStarStatement()
                            openTemplateActivity()
                        }

                        override fun onConfirmLeftClick() {
                            super.onConfirmLeftClick()
                            dismiss()
                        }

                        override fun onDismissed(bundle: Bundle?) {
                            super.onDismissed(bundle)
                        }

                        override fun onDisplayed() {
                            super.onDisplayed()
                        }
                    })
                // The listener is assigned before show(), so its callbacks are set when the dialog
                // appears.
                dialog.show()
            }
        }

        //偶像事件
        mBinding.fgEvtTypeByAiDou.setOnClickListener{
            val ms = MySharePrefUtil
            if(ms.isBrowseMode()){
                IpPrivacyPolicyDialog
                    .create(childFragmentManager)
                    .show()
                return@setOnClickListener
            }

            RecordUploader.addToDB(buildStatRecord(StatActionType.click, "爱豆_button"))
            FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_idol_click")
            // Same gate as the festival choice, sharing the same stored statement flag, so
            // confirming either one unlocks both.
            if (ms.isStarStatementShown()) {
                openStarMouldList()
            } else {
                val dialog = StatementDialog.show(childFragmentManager)
                dialog.listener = (object : StatementDialogListener {
                        override fun onConfirmRightClick() {
                            MySharePrefUtil.markStarStatement()
                            openStarMouldList()
                        }

                        override fun onConfirmLeftClick() {
                            super.onConfirmLeftClick()
                            dismiss()
                        }

                        override fun onDismissed(bundle: Bundle?) {
                            super.onDismissed(bundle)
                        }

                        override fun onDisplayed() {
                            super.onDisplayed()
                        }
                    })
                dialog.show()
            }
        }

       //自定义
       mBinding.fgEvtTypeByCustom.setOnClickListener{
           // The custom choice skips the browse-mode check and the statement, and closes this
           // dialog before starting the creation screen.
           dismiss()
           RecordUploader.addToDB(buildStatRecord(StatActionType.click, "自定义_button"))
           FailStatReporter.addEvent(HomeFragment.PAGE_ID, "321_home_custom_click")
           activity?.let {
               startActivity(
                   EventCreateActivity.createCreateIntent(it, eventName)
               )
           }
       }

    }


    /**
     * Dismisses first; if the fragment has no activity, nothing is started.
     */
    private fun openStarMouldList() {
        dismiss()
        activity?.let {
            startActivity(StarMouldListActivity.createIntent(it))
        }
    }

    private fun openTemplateActivity() {
        dismiss()
        activity?.let {
            // The festival template screen is opened with a fixed title and templateType 0.
            startActivity(
                EventTemplateActivity.createIntent(
                    it,
                    "传统节日", templateType = 0
                )
            )
        }
    }



    private fun buildStatRecord(type: StatActionType, action: String, actionParams: Any? = null, pageParams: Any? = null): StatRecord {
        // This class's name is used as the page. Each parameter is turned into JSON with Gson only
        // when it is non-null; for example, mapOf("format" to "A") becomes {"format":"A"}. Every
        // call in this class passes only type and action, so both fields stay unset.
        val record = makePageCenterSR(type, action, EventTypeFragment::class.java.name)
        if (actionParams != null) {
            record.actionParams = MyGsonUtil.getGson().toJson(actionParams)
        }

        if (pageParams != null) {
            record.pageParams = MyGsonUtil.getGson().toJson(pageParams)
        }
        return record
    }

}
