/*
 * Declares a lover home-page screen with no behaviour beyond its binding; createIntent builds an
 * explicit intent that carries no extras.
 */
package cn.yq.days.act.star

import android.content.Context
import android.content.Intent
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityStarLoverHomePageBinding
import com.kj.core.base.vm.NoViewModel

class StarLoveHomePageActivity : SupperActivity<NoViewModel, ActivityStarLoverHomePageBinding>() {

    companion object {
        fun createIntent(context: Context) : Intent {
            return Intent(context, StarLoveHomePageActivity::class.java)
        }
    }
}
