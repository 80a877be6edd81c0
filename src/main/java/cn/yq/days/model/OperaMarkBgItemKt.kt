/*
 * Maps a background item's bgId to a drawable resource id.
 */
@file:JvmName("OperaMarkBgItemKt")

package cn.yq.days.model

import cn.yq.days.R

fun OperaMarkBgItem.extRes():Int{
    // Only ids 1 to 7 have styles, and any other id yields the none image.
    return when(this.bgId){
        1->{ R.mipmap.bg_opera_style1 }
        2->{ R.mipmap.bg_opera_style2 }
        3->{ R.mipmap.bg_opera_style3 }
        4->{ R.mipmap.bg_opera_style4 }
        5->{ R.mipmap.bg_opera_style5 }
        6->{ R.mipmap.bg_opera_style6 }
        7->{ R.mipmap.bg_opera_style7 }
        else->{ R.mipmap.bg_opera_style_none }
    }
}
