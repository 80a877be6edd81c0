/*
 * Extension functions on IPForm that turn a constant into display data. createChangeIpItem builds
 * a ChangeIpItem from an image resource, a display name, a tagline, the constant's name and
 * IconProvider.b of that name. extIPName returns only the display name, so both functions must
 * give each constant the same name.
 */
package cn.yq.days.model

import cn.yq.days.R
import com.yq.days.v1.a.f as IconProvider

fun IPForm.createChangeIpItem(): ChangeIpItem {
    // Matches on the name string; DUCK and any constant not listed fall to the else branch and get
    // the duck data.
    return when(name){
       IPForm.GOOSE.name  -> ChangeIpItem(R.mipmap.change_ip_goose,"我鸟","跟着大哥混，三天饿九顿",this.name,IconProvider.b(this.name))
       IPForm.FOX.name    -> ChangeIpItem(R.mipmap.change_ip_fox,"笑笑","有福同享，有肉你长",this.name,IconProvider.b(this.name))
       IPForm.PENGUIN.name-> ChangeIpItem(R.mipmap.change_ip_penguin,"美琪","老娘天下第一美",this.name,IconProvider.b(this.name))
       IPForm.FROG.name   -> ChangeIpItem(R.mipmap.change_ip_frog,"孤寡呱","孤寡...孤寡...孤寡...孤寡...孤寡...",this.name,IconProvider.b(this.name))
       IPForm.RABBIT.name -> ChangeIpItem(R.mipmap.change_ip_rabbit,"兔叽叽","如果我老了怎么办，那些广场舞都好难啊",this.name,IconProvider.b(this.name))
       IPForm.BEAR.name   -> ChangeIpItem(R.mipmap.change_ip_bear,"熊起","总之我是个大笨蛋啦",this.name,IconProvider.b(this.name))
        else -> ChangeIpItem(R.mipmap.change_ip_duck,"葱鸭","来我家吃饭吗，葱爆鸭屁股",this.name,IconProvider.b(this.name))
    }
}
fun IPForm.extIPName(): String{
   // PENGUIN and any constant not listed fall to the else branch.
   return when(this){
       IPForm.GOOSE -> "我鸟"
       IPForm.DUCK -> "葱鸭"
       IPForm.BEAR -> "熊起"
       IPForm.FROG -> "孤寡呱"
       IPForm.RABBIT -> "兔叽叽"
       IPForm.FOX -> "笑笑"
       else -> "美琪"
   }
}
