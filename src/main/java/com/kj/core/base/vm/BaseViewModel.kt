package com.kj.core.base.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the pages' view models. Its defUI events are observed by BaseFragment (loading dialog,
 * toast, custom message).
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val defUI: UIChange by lazy { UIChange() }

    class UIChange {
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Void?>()
        val toastEvent = MutableLiveData<String>()
        val msgEvent = MutableLiveData<Message>()
    }
}
