/*
 * Reuses GuideActivity's behaviour as is, only supplying its own inflated guide binding and an
 * empty view model.
 */
package cn.yq.days.act

import cn.yq.days.databinding.ActGuideBinding
import com.kj.core.base.vm.NoViewModel

class GuideBakActivity : GuideActivity() {

    override fun getTargetViewBinding(): ActGuideBinding {
        return ActGuideBinding.inflate(layoutInflater)
    }

    override fun getTargetViewModel(): NoViewModel {
        return NoViewModel()
    }


}
