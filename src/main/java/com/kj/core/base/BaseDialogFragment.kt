package com.kj.core.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.kj.core.base.vm.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * DialogFragment base, the dialog counterpart of [BaseFragment]: creates the view model from the
 * type argument, inflates [getContentView] (-1: none) and sizes the window from [getWidth],
 * [getHeight], [getGravity] and [getDimAmount].
 */
abstract class BaseDialogFragment<VM : BaseViewModel> : DialogFragment(), NetWordRequest {

    protected open lateinit var mViewModel: VM

    /** Layout resource of the dialog; -1 when the subclass makes its own view. */
    open fun getContentView(): Int = -1

    /** Called once the view exists. */
    open fun initView(rootView: View) {}

    open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDimAmount(): Float = 0.5f

    /** Dialog theme; 0 keeps the default. */
    open fun getStyle(): Int = 0

    /** Whether a touch outside the dialog closes it. */
    open fun getCancelOutside(): Boolean = true

    private var mFragmentManager: FragmentManager? = null

    /** The manager [show] uses; the factories set it when they create the dialog. */
    fun setFragmentManager(manager: FragmentManager) {
        mFragmentManager = manager
    }

    /** Shows the dialog in the manager given by [setFragmentManager]; without one nothing happens. */
    open fun show() {
        mFragmentManager?.let { show(it, javaClass.simpleName) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getStyle() != 0) setStyle(STYLE_NORMAL, getStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (getContentView() == -1) super.onCreateView(inflater, container, savedInstanceState)
        else inflater.inflate(getContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewModel()
        lifecycle.addObserver(mViewModel)
        initView(view)
    }

    private fun createViewModel() {
        var type = this.javaClass.genericSuperclass
        while (type is Class<*>) type = type.genericSuperclass
        @Suppress("UNCHECKED_CAST")
        val tClass = ((type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<BaseViewModel>)
            ?: BaseViewModel::class.java
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(tClass) as VM
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(getCancelOutside())
        setAttributes()
    }

    /**
     * Applies the size, gravity and dim of the getters to the window; subclasses that also offset
     * the window override it.
     */
    open fun setAttributes() {
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = getWidth()
            lp.height = getHeight()
            lp.gravity = getGravity()
            lp.dimAmount = getDimAmount()
            window.attributes = lp
        }
    }
}
