/*
 * Declares a screen with no view model and a generated view binding, plus createIntent, which
 * builds the explicit Intent that callers use to start it.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityBeautifyHomePageBinding
import com.kj.core.base.vm.NoViewModel

class BeautifyHomePageActivity : SupperActivity<NoViewModel, ActivityBeautifyHomePageBinding>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BeautifyHomePageActivity::class.java)
        }
    }

}
