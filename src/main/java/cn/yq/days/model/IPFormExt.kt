/*
 * Builds the data for a character picker, one entry per IPForm constant. extCreateChangeIpItem
 * bundles the form's name, a theme looked up by that name, and the list from extIpSkinList.
 * extIpSkinList gives each constant a single-item list with caption, drawable and a selectable
 * flag. Some branches read membership from MySharePrefUtil, and some also read the user's brand
 * list, on every call, so results follow the stored state at call time. Button text and the limit
 * badge come from extNoObtainChoiceTvDesc and extIpLimitItem, and both check
 * ChangeIpItem.vipIpForms.
 */
package cn.yq.days.model

import cn.yq.days.R
import cn.yq.days.util.MySharePrefUtil
import com.umeng.analytics.util.theme.ThemeFactory

/**
 * The theme is looked up by the enum constant's name string. The skin list is rebuilt on each
 * call, so a change in VIP state shows up the next time this runs.
 */
fun IPForm.extCreateChangeIpItem(): ChangeIpItem {
    return ChangeIpItem(this.name, ThemeFactory.INSTANCE.getThemeByForm(this.name), extIpSkinList())
}

/**
 * Returns ipName unchanged; every IpSkinItem built below uses it as its first argument.
 */
fun IPForm.extIPName(): String {
    return this.ipName
}
/**
 * Only forms in vipIpForms get a badge. Only limitRes is passed, so limitDesc stays null and both
 * times stay 0, which makes IpLimitItem.isStart false for any current clock.
 */
fun IPForm.extIpLimitItem(): IpLimitItem? {
    return if (ChangeIpItem.vipIpForms.contains(this))
       IpLimitItem(R.mipmap.icon_change_ip_form_get_flag_3)
    else
        null
}
/**
 * Every branch returns exactly one item. The fifth argument is the selectable flag, followed by
 * button text, description and badge. GOOSE, DUCK, BEAR, FROG, RABBIT, FOX and the else branch
 * pass only five arguments, so the rest take the constructor defaults.
 */
fun IPForm.extIpSkinList(): List<IpSkinItem> {
    return when (this) {
        IPForm.CAT -> {
            // CAT, CAT_V2, KEAIPI, BOJI, ZIWUZHU and TIGER depend on VIP alone. A VIP gets "选我"
            // with an empty description; a non-VIP gets the extNoObtainChoiceTvDesc text and the
            // members-only description.
            val isVip = MySharePrefUtil.isVip()
            val audit = "选我"
            val tvDesc = if (isVip) audit else extNoObtainChoiceTvDesc()
            val desc = if (isVip) "" else "仅限开通会员获取"
            listOf(
                IpSkinItem(
                    extIPName(),
                    "谁说我不会乐器？我退堂鼓打得可好啦～",
                    R.mipmap.icon_change_ip_form_mm,
                    name,
                    isVip,
                    tvDesc,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        // Same VIP-only rule as CAT; only the caption and drawable differ.
        IPForm.CAT_V2 -> {
            val isVip = MySharePrefUtil.isVip()
            val audit = "选我"
            val tvDesc = if (isVip) audit else extNoObtainChoiceTvDesc()
            val desc = if (isVip) "" else "仅限开通会员获取"
            listOf(
                IpSkinItem(
                    extIPName(),
                    "吃可爱多长大的那不就是我吗",
                    R.mipmap.icon_change_ip_form_mm2,
                    name,
                    isVip,
                    tvDesc,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        IPForm.KEAIPI -> {
            val isVip = MySharePrefUtil.isVip()
            val audit = "选我"
            val tvDesc = if (isVip) audit else extNoObtainChoiceTvDesc()
            val desc = if (isVip) "" else "仅限开通会员获取"
            listOf(
                IpSkinItem(
                    extIPName(),
                    "愿得一人心，免得老相亲",
                    R.mipmap.icon_change_ip_form_dog,
                    name,
                    isVip,
                    tvDesc,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        IPForm.BOJI -> {
            val isVip = MySharePrefUtil.isVip()
            val audit = "选我"
            val tvDesc = if (isVip) audit else extNoObtainChoiceTvDesc()
            val desc = if (isVip) "" else "仅限开通会员获取"
            listOf(
                IpSkinItem(
                    extIPName(),
                    "一天不端奶茶，孤独一生没人追",
                    R.mipmap.icon_change_ip_form_squirrel,
                    name,
                    isVip,
                    tvDesc,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        IPForm.ZIWUZHU -> {
            val isVip = MySharePrefUtil.isVip()
            val audit = "选我"
            val tvDesc = if (isVip) audit else extNoObtainChoiceTvDesc()
            val desc = if (isVip) "" else "仅限开通会员获取"
            listOf(
                IpSkinItem(
                    extIPName(),
                    "绝美猪仔  旷世可爱",
                    R.mipmap.icon_change_ip_form_pig,
                    name,
                    isVip,
                    tvDesc,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        // Here owning the form also unlocks it. For example, a non-VIP whose brand list contains
        // "CATTLE" gets obMap true, the button "选我" and an empty description. A null or empty list
        // without VIP gives false.
        IPForm.CATTLE -> {
            // 会员或已拥有该形象时可选
            val share = MySharePrefUtil
            val obj = share.isVip()
            val brandList = share.getBrandsByUserId()
            // isNullOrEmpty covers a null list. contains compares against the constant's name, so
            // a brand entry must match that name exactly.
            val obHasSkinfor = (!brandList.isNullOrEmpty() && brandList.contains(this.name))
            val obMap = obj || obHasSkinfor
            val buttonName = if (!obMap) extNoObtainChoiceTvDesc() else "选我"
            val vip = if (!obMap) "仅限开通会员获取" else ""
            listOf(
                IpSkinItem(
                    extIPName(),
                    "拥有奔奔，财源滚滚",
                    R.mipmap.icon_change_ip_form_xn,
                    name,
                    obMap,
                    buttonName,
                    vip,
                    extIpLimitItem()
                )
            )
        }
        // The check uses this.name, which is "CATTLE_V2", so a brand entry of "CATTLE" does not
        // unlock this variant.
        IPForm.CATTLE_V2 -> {
            val share = MySharePrefUtil
            val obj = share.isVip()
            val brandList = share.getBrandsByUserId()
            val obHasSkinfor = (!brandList.isNullOrEmpty() && brandList.contains(this.name))
            val obMap = obj || obHasSkinfor
            val buttonName = if (!obMap) extNoObtainChoiceTvDesc() else "选我"
            val vip = if (!obMap) "仅限开通会员获取" else ""
            listOf(
                IpSkinItem(
                    extIPName(),
                    "拥有奔奔，财源滚滚",
                    R.mipmap.icon_change_ip_form_xn_v2,
                    name,
                    obMap,
                    buttonName,
                    vip,
                    extIpLimitItem()
                )
            )
        }
        // DEER follows the same VIP-or-owned rule as CATTLE.
        IPForm.DEER -> {
            val share = MySharePrefUtil
            val vip = share.isVip()
            val brandList = share.getBrandsByUserId()
            val obHasSkinfor = (!brandList.isNullOrEmpty() && brandList.contains(this.name))
            val hasSkinfor = vip || obHasSkinfor
            val audit = "选我"
            val auditName = if (!hasSkinfor) extNoObtainChoiceTvDesc() else audit
            val desc = if (!hasSkinfor) "仅限开通会员获取" else ""
            listOf(
                IpSkinItem(
                    extIPName(),
                    "圣诞老爷爷偷偷告诉我，我就是你的礼物",
                    R.mipmap.icon_change_ip_form_xl,
                    name,
                    hasSkinfor,
                    auditName,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        // These forms are always selectable whatever the VIP or ownership state.
        IPForm.GOOSE -> listOf(
            IpSkinItem(
                extIPName(),
                "跟着大哥混，三天饿九顿",
                R.mipmap.icon_change_ip_form_e,
                name,
                true
            )
        )
        IPForm.DUCK -> listOf(
            IpSkinItem(
                extIPName(),
                "来我家吃饭吗，葱爆鸭屁股",
                R.mipmap.icon_change_ip_form_yz,
                name,
                true
            )
        )
        IPForm.BEAR -> listOf(
            IpSkinItem(
                extIPName(),
                "总之我是个大笨蛋啦",
                R.mipmap.icon_change_ip_form_xx,
                name,
                true
            )
        )
        IPForm.FROG -> listOf(
            IpSkinItem(
                extIPName(),
                "孤寡...孤寡...孤寡...孤寡...孤寡...",
                R.mipmap.icon_change_ip_form_qw,
                name,
                true
            )
        )
        IPForm.RABBIT -> listOf(
            IpSkinItem(
                extIPName(),
                "如果我老了怎么办，那些广场舞都好难啊",
                R.mipmap.icon_change_ip_form_tz,
                name,
                true
            )
        )
        IPForm.FOX -> listOf(
            IpSkinItem(
                extIPName(),
                "有福同享，有肉你长",
                R.mipmap.icon_change_ip_form_hl,
                name,
                true
            )
        )
        // TIGER ignores the brand list, so only VIP unlocks it.
        IPForm.TIGER -> {
            val share = MySharePrefUtil
            val vip = share.isVip()
            val audit = "选我"
            val auditName = if (!vip) extNoObtainChoiceTvDesc() else audit
            val desc = if (!vip) "仅限开通会员获取" else ""
            listOf(
                IpSkinItem(
                    extIPName(),
                    "上天给了我很多次变胖的机会，我都抓住了",
                    R.mipmap.icon_change_ip_form_tiger,
                    name,
                    vip,
                    auditName,
                    desc,
                    extIpLimitItem()
                )
            )
        }
        else -> listOf(
            IpSkinItem(
                extIPName(),
                "老娘天下第一美",
                R.mipmap.icon_change_ip_form_qe,
                this.name,
                true
            )
        )
    }
}
/**
 * Used only as the locked button text. Forms in vipIpForms read "会员获取" and all others read "暂未获取".
 */
fun IPForm.extNoObtainChoiceTvDesc() : String {
    return if (ChangeIpItem.vipIpForms.contains(this)) {
        "会员获取"
    } else {
        "暂未获取"
    }
}
/**
 * The result is 1 only when the receiver is CATTLE and the argument is CATTLE_V2. Every other
 * pair, including CATTLE with CATTLE, gives 0.
 */
fun IPForm.extSkinIndex(tempIPForm: IPForm): Int {
    var index = 0
    if (this == IPForm.CATTLE && tempIPForm == IPForm.CATTLE_V2) {
        index = 1
    }
    return index
}
