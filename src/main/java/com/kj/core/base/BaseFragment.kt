/*
 * Wires a ViewModel, taken from the subclass's generic argument, to shared loading-dialog, toast
 * and message handling. In onViewCreated the ViewModel is built, its defUI events are observed, it
 * is added as a lifecycle observer, and the fragment is registered on BusUtil when useEventBus
 * returns true. lazyLoadData runs once on the first resume. onDestroyView unregisters from the bus
 * and cancels mainScope.
 */
package com.kj.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.kj.core.R
import com.kj.core.base.vm.BaseViewModel
import com.kj.core.base.vm.Message
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

/**
 *@description Fragment泛型基类
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment(), NetWordRequest {

    protected open lateinit var mViewModel: VM
    private var mDialog: MaterialDialog? = null
    /**
     * Stays true until lazyLoadData has run once, so later resumes do not reload.
     */
    private var isFirst = true

    /**
     * 自动注册EventBus
     */
    private fun checkRegisterEventBus() {
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            BusUtil.get().register(this)
        }
    }

    private fun checkUnRegisterEventBus() {
        if (useEventBus()) {
            BusUtil.get().unRegister(this)
        }
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel() {
        // Requires the subclass to extend BaseFragment directly, e.g. HomeFragment :
        // BaseFragment<HomeViewModel>(), so that HomeViewModel is read from the first type
        // argument. A type argument that is not a plain Class falls back to BaseViewModel. The
        // provider is scoped to this fragment.
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val tClass = tp as? Class<BaseViewModel> ?: BaseViewModel::class.java
            mViewModel = ViewModelProvider(this, createViewModelFactory()).get(tClass) as VM
        }
        registerDefUIChange()
    }

    /**
     * 传递ViewModel初始化工厂
     * @return NewInstanceFactory
     */
    protected open fun createViewModelFactory() = ViewModelProvider.NewInstanceFactory()

    /**
     * 页面布局资源，返回-1时不加载布局
     */
    abstract fun getContentView(): Int

    /**
     * 懒加载的时候如果需要加载数据，请在此方法中执行网络请求
     */
    protected open fun lazyLoadData() = Unit

    /**
     * 判断是否在当前页面
     */
    private fun onVisible() {
        // Matches only while the lifecycle is exactly STARTED, as it is while onResume runs.
        // Together with isFirst, this makes the load happen once per fragment instance.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    /**
     * 注册网络请求和UI事件
     */
    private fun registerDefUIChange() {
        //显示Dialog
        mViewModel.defUI.showDialog.observe(this) {
            showLoadingDialog()
        }
        //关闭dialog
        mViewModel.defUI.dismissDialog.observe(this) {
            closeLoadingDialog()
        }
        //吐丝
        mViewModel.defUI.toastEvent.observe(this) {
            ToastUtils.showShort(it)
        }
        //自定义消息处理
        mViewModel.defUI.msgEvent.observe(this) { msg ->
            //通用消息处理请统一写到 handMessageEvent 方法中
            handMessageEvent(msg)
        }
    }

    protected open fun handMessageEvent(msg: Message) {}

    /**
     * 显示加载对话框
     */
    protected open fun showLoadingDialog(): Unit {
        if (mDialog == null) {
            // Built once and then reused on later calls; needs an attached activity. With
            // cancelable(false) the user cannot dismiss it, so closeLoadingDialog must close it.
            // lifecycleOwner ties it to this fragment.
            mDialog = MaterialDialog(activity!!, CustomDialogBehavior).cancelable(false)
                .cornerRadius(literalDp = 8F)
                .customView(viewRes = R.layout.custom_progress_dialog_view, noVerticalPadding = true)
                .lifecycleOwner(this)
                .maxWidth(R.dimen.dialog_width)
        }
        mDialog?.show()
    }

    /**
     * 关闭加载对话框
     */
    protected open fun closeLoadingDialog(): Unit {
        // Does nothing if the dialog was never created or is already hidden.
        if (mDialog != null && mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    /**
     * 是否使用 EventBus
     */
    protected open fun useEventBus() = false

    /**
     * 资源文件
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // -1 means no layout, so Fragment's own onCreateView decides the view.
        return if (getContentView() == -1) super.onCreateView(inflater, container, savedInstanceState) else inflater.inflate(getContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onVisible()
        // createViewModel 中已注册UI事件
        createViewModel()
        // Must come after createViewModel, because mViewModel is lateinit until then.
        lifecycle.addObserver(mViewModel)
        checkRegisterEventBus() //注册EventBus
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        checkUnRegisterEventBus()
        mainScope.cancel() //注销
    }
}
