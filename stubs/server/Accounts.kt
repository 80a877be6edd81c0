// Stands in for the app backend's accounts and for its SMS service: sign-in by phone number with a six-digit code
// (printed on this console instead of sent by SMS), the device's account and its profile, push tokens and
// feedback. WeChat, QQ, Weibo and one-tap sign-in stay unavailable (their SDK stand-ins); VIP stays off.
package server

import cn.yq.days.model.BindInfo
import cn.yq.days.model.UserInfo
import cn.yq.days.model.UserType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.UUID

class Accounts : Part {
    private val users = LinkedHashMap<String, UserInfo>() // by userId
    private val byPhone = HashMap<String, String>() // phone number -> userId
    private val codes = HashMap<String, String>() // phone number -> the code last sent to it
    private var currentId: String? = null
    private var nextNum = 10000001
    private val random = Random()
    val pushTokens = HashMap<String, String>() // userId -> "pushType:token"
    val feedback = ArrayList<String>()
    val reports = ArrayList<Map<String, String>>()

    /** The device's account: the user last signed in; before any sign-in a temporary user. */
    fun current(): UserInfo = currentId?.let { users[it] } ?: newUser().also { currentId = it.userId }

    fun byUserNum(userNum: String): UserInfo? = users.values.find { it.userNum == userNum }
    fun byId(userId: String): UserInfo? = users[userId]

    /** The code last sent to [phone] (what the SMS would have shown). */
    fun codeSentTo(phone: String): String? = codes[phone]

    private fun newUser(): UserInfo {
        val num = (nextNum++).toString()
        val user = UserInfo(userId = UUID.randomUUID().toString().replace("-", ""), nickName = "游客" + num.takeLast(4),
            userType = UserType.Temp.name, createDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
            isBindThr = 1, bindTypes = ArrayList(), bindInfos = ArrayList(), userNum = num)
        users[user.userId!!] = user
        return user
    }

    private fun bindPhone(user: UserInfo, phone: String) {
        byPhone[phone] = user.userId!!
        user.tel = phone
        user.userType = UserType.Tel.name
        user.isBindThr = 0
        if (user.isTempUser()) user.nickName = "用户" + phone.takeLast(4)
        user.bindTypes!!.add(UserType.Tel.name)
        user.bindInfos = user.bindInfos!! + BindInfo(user.userId, phone, UserType.Tel.name, user.nickName)
    }

    override fun register(r: Routes) {
        r.on("O", "sendSmsCode2") { req ->
            val phone = req.need("phoneNumber")
            val code = "%06d".format(random.nextInt(1_000_000))
            codes[phone] = code
            println("[backend] SMS to $phone: your code is $code")
            null
        }
        r.on("X", "registerUser2") { req ->
            if (req.int("UserSource") != UserType.Tel.value) throw Refusal("暂不支持该登录方式，请使用手机号登录")
            val phone = req.need("UniqueId")
            val sent = codes[phone] ?: throw Refusal("验证码已失效，请重新获取")
            if (req.str("OpenId") != sent) throw Refusal("验证码错误，请重新输入")
            codes.remove(phone)
            // the same phone is the same user; a first sign-in binds the phone to the temporary user
            val user = byPhone[phone]?.let { users[it] }
                ?: (current().takeIf { it.isTempUser() } ?: newUser()).also { bindPhone(it, phone) }
            currentId = user.userId
            user
        }
        r.on("g0", "loadUserInfo3") { current() }
        r.on("Z", "updateUserInfo2") { req ->
            val user = current()
            req.str("userNickName")?.let { user.nickName = it }
            req.str("UserIconUrl")?.let { user.userIconUrl = it }
            req.str("Sex")?.let { user.sex = it }
            req.str("BirthDay")?.let { user.birthDay = it }
            req.str("UserIntro")?.let { user.userIntro = it }
            null
        }
        r.on("J1", "unBindUser2") { req ->
            val user = current()
            val type = UserType.values().find { it.value == req.int("userType") }?.name
            if (type == null || user.bindTypes?.contains(type) != true) throw Refusal("未绑定该账号")
            if (user.bindTypes!!.size == 1) throw Refusal("至少保留一种登录方式")
            user.bindTypes!!.remove(type)
            user.bindInfos = user.bindInfos!!.filter { it.userSource != type }
            if (type == UserType.Tel.name) byPhone.remove(user.tel)
            null
        }
        r.on("P", "cancelUser2") {
            val user = current()
            users.remove(user.userId)
            byPhone.values.remove(user.userId)
            currentId = null
            null
        }
        r.on("h1", "upLoadToken2") { req ->
            pushTokens[current().userId!!] = "${req.str("pushType")}:${req.need("token")}"
            null
        }
        r.on("B1", "feedBack2") { req ->
            feedback.add(req.need("content"))
            null
        }
        r.on("W1", "reportAction2") { req ->
            reports.add(req.form)
            null
        }
    }
}
