/*
 * Gives Gson a Type for WidgetBgAndStickerResult through a TypeToken subclass.
 */
package cn.yq.days.act

import cn.yq.days.model.WidgetBgAndStickerResult

import com.google.gson.reflect.TypeToken

internal class WidgetBgResultType : TypeToken<WidgetBgAndStickerResult>()
