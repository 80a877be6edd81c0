/*
 * Declares a secret home-page screen with no behaviour beyond its binding; createIntent builds an
 * explicit intent that carries no extras.
 */
package cn.yq.days.act.star

import android.content.Context
import android.content.Intent
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityStarSecretHomePageBinding
import com.kj.core.base.vm.NoViewModel

class StarSecretHomePageActivity : SupperActivity<NoViewModel, ActivityStarSecretHomePageBinding>() {

    companion object {
        fun createIntent(context: Context) : Intent {
            return Intent(context, StarSecretHomePageActivity::class.java)
        }
    }
}
