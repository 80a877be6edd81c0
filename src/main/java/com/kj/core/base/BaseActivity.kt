/*
 * Base activity that creates its view model from the subclass's type argument. It lets that view
 * model drive a loading dialog, short toasts and custom messages through its defUI LiveData.
 * onCreate must create the view model before adding it as a lifecycle observer, then registers
 * with BusUtil when useEventBus() returns true. onDestroy unregisters under the same condition and
 * cancels mainScope.
 */
package com.kj.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
 *@description Activity泛型基类
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity(), NetWordRequest {

    protected open lateinit var mViewModel: VM
    private var mDialog: MaterialDialog? = null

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
        mViewModel = getTargetViewModel()
        // The observers read mViewModel, so this call must come after the assignment above.
        registerDefUIChange()
    }

    /**
     * 由泛型参数创建ViewModel: 取继承链上第一个带泛型的父类的第一个类型参数
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun getTargetViewModel(): VM {
        var type = this.javaClass.genericSuperclass
        var clazz: Class<*>? = this.javaClass.superclass
        // Walks up until a generic superclass is parameterized. Take Bar : Foo() with Foo :
        // BaseActivity<HomeVM>(): the first type is the plain class Foo, so one step moves to
        // Foo's generic superclass, BaseActivity<HomeVM>, and the loop stops.
        while (type !is ParameterizedType && clazz != null) {
            type = clazz.genericSuperclass
            clazz = clazz.superclass
        }
        // Uses the first type argument only when it is a plain Class; a type variable, or no
        // parameterized superclass at all, falls back to BaseViewModel.
        val tClass = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<BaseViewModel> ?: BaseViewModel::class.java
        // ViewModelProvider returns the instance already stored for this class in this activity,
        // if there is one, so the view model survives a configuration change.
        return ViewModelProvider(this, createViewModelFactory()).get(tClass) as VM
    }

    /**
     * 传递ViewModel初始化工厂
     * @return NewInstanceFactory
     */
    protected open fun createViewModelFactory() = ViewModelProvider.NewInstanceFactory()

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
            handMessageEvent(msg)
        }
    }

    protected open fun handMessageEvent(msg: Message) {}

    /**
     * 显示加载对话框
     */
    open fun showLoadingDialog(msg: String? = null) {
        // A finishing or destroyed activity cannot show a dialog.
        if (isFinishing || isDestroyed) return
        // Built on the first call and kept; cancelable(false) keeps a back press or outside tap
        // from closing it, and lifecycleOwner ties it to this activity.
        if (mDialog == null) {
            mDialog = MaterialDialog(this, CustomDialogBehavior).cancelable(false)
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
    open fun closeLoadingDialog() {
        // Before the first show mDialog is null, and this does nothing.
        if (mDialog != null && mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    /**
     * 是否使用 EventBus
     */
    protected open fun useEventBus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()
        lifecycle.addObserver(mViewModel)
        checkRegisterEventBus() //注册EventBus
    }

    override fun onDestroy() {
        super.onDestroy()
        checkUnRegisterEventBus()
        mainScope.cancel() //注销
    }
}
