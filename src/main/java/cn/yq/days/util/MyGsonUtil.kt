/*
 * Builds one shared Gson that reads and writes EventBackgroundModel through a custom adapter. On
 * write, the adapter stores the model's toString() as a JSON string. On read, it accepts either
 * that string form, parsed by splitting "k=v" pairs, or a plain JSON object of primitive fields.
 * Both paths copy values onto a fresh model through name-matched setters. getGson creates the
 * instance lazily under a lock and also registers it with GsonUtils under a fixed name.
 */
package cn.yq.days.util

import cn.yq.days.base.AppConstants
import cn.yq.days.model.EventBackgroundModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.umeng.analytics.util.widget2.DebugLog
import java.lang.reflect.Type

object MyGsonUtil {

	private const val DEFAULT_GSON_NAME = "defaultGson" // 默认Gson

	private const val VERBOSE = false // 详细日志

	private val TAG: String = MyGsonUtil::class.java.simpleName

	/**
	 * Volatile so the double-checked locking in getGson publishes a fully built instance to other
	 * threads.
	 */
	@Volatile
	private var cachedGson: Gson? = null

	// 日志输出已关闭，仅保留调试开关的检查
	private fun logDebug(msg: String, verbose: Boolean = VERBOSE) {
		// Only reads the debug flag and never logs msg, so the log strings built by callers are
		// discarded.
		AppConstants.isDebug
	}

	// 绑定:json实体/key/value
	// JsonPrimitive
	private fun bindPrimitiveValue(attrName: String, attrValueStr: String?, obj: EventBackgroundModel) {
		// Names are matched case-sensitively. customUrl is assigned even when the value is null;
		// the other fields are set only for non-null values. The int fields use toInt, which
		// throws on non-numeric text.
		logDebug("bindValueForJsonPrimitive(),k=" + attrName + ",v=" + attrValueStr, true)
		if ("customUrl".equals(attrName, false)) {
			obj.customUrl = attrValueStr
		}
		if ("systemBgTheme".equals(attrName, false) && attrValueStr != null) {
			obj.systemBgTheme = attrValueStr
		}
		if ("lightProgress".equals(attrName, false) && attrValueStr != null) {
			obj.lightProgress = attrValueStr.toInt()
		}
		if ("vagueProgress".equals(attrName, false) && attrValueStr != null) {
			obj.vagueProgress = attrValueStr.toInt()
		}
		if ("textColor".equals(attrName, false) && attrValueStr != null) {
			obj.textColor = attrValueStr
		}
		if ("showMode".equals(attrName, false) && attrValueStr != null) {
			obj.showMode = attrValueStr.toInt()
		}
		if ("serverThemeId".equals(attrName, false) && attrValueStr != null) {
			obj.serverThemeId = attrValueStr
		}
		if ("serverThemeSmallUrl".equals(attrName, false) && attrValueStr != null) {
			obj.serverThemeSmallUrl = attrValueStr
		}
		if ("serverThemeBigUrl".equals(attrName, false) && attrValueStr != null) {
			obj.serverThemeBigUrl = attrValueStr
		}
		if ("serverThemeTag".equals(attrName, false) && attrValueStr != null) {
			obj.serverThemeTag = attrValueStr
		}
		if ("dynamicBgId".equals(attrName, false) && attrValueStr != null) {
			obj.dynamicBgId = attrValueStr
		}
		if ("dynamicIconUrl".equals(attrName, false) && attrValueStr != null) {
			obj.dynamicIconUrl = attrValueStr
		}
		if ("dynamicBgSmallUrl".equals(attrName, false) && attrValueStr != null) {
			obj.dynamicBgSmallUrl = attrValueStr
		}
		if ("dynamicBgBigUrl".equals(attrName, false) && attrValueStr != null) {
			obj.dynamicBgBigUrl = attrValueStr
		}
		if ("dynamicBgTag".equals(attrName, false) && attrValueStr != null) {
			obj.dynamicBgTag = attrValueStr
		}
		if ("ugcSourceId".equals(attrName, false) && attrValueStr != null) {
			obj.ugcSourceId = attrValueStr
		}
		if ("ugcSourceUrl".equals(attrName, false) && attrValueStr != null) {
			obj.ugcSourceUrl = attrValueStr
		}
	}

	/**
	 * Parses a string shaped like "EventBackgroundModel(customUrl=null, showMode=2)". A string
	 * without the class-name prefix yields an empty model.
	 */
	private fun buildModelFromJsonPrimitive(v: JsonPrimitive): EventBackgroundModel? {
		logDebug("=============【buildObjForJsonPrimitive()_开始】============")

		val obj = EventBackgroundModel()
		val v_ = v.asString
		val className = EventBackgroundModel::class.java.simpleName
		if (v_.startsWith(className)) {
			val vLen = v_.length
			// 第一次出现"("的位置
			var firstIndex: Int = -1
			for (index in 0 until vLen) {
				val c: Char = v_.get(index)
				if (c == '(') {
					firstIndex = index
					break
				}
			}
			// Drops everything up to the first "(" and the last character. The example gives
			// "customUrl=null, showMode=2", which splits into two pairs: customUrl is skipped as
			// "null" and showMode becomes 2.
			val value = v_.substring(firstIndex + 1, v_.length - 1)
			// Pieces are split at ", " followed by a name and "=": each piece needs an "=", or kv.get(1) throws.
			// Everything after the first "=" is kept as the value.
			val kvStrList: List<String> = value.split(Regex(", (?=[A-Za-z_][A-Za-z0-9_]*=)"))
			kvStrList.forEach { kvStr ->
				val kv = kvStr.split("=", limit = 2)
				val k: String = kv.get(0).trim()
				val v: String? = kv.get(1).trim()
				// 值非"null"时才绑定
				if (v != "null") {
					bindPrimitiveValue(k, v, obj)
				}
			}
		}

		logDebug("=============【buildObjForJsonPrimitive()_结束】============")
		return obj
	}

	// JsonObject
	private fun bindJsonObjectValue(attrName: String, attrValue: JsonPrimitive, obj: EventBackgroundModel) {
		logDebug("bindValueForJsonObject(),k=" + attrName + ",v=" + attrValue.getAsString(), true)
		if ("customUrl".equals(attrName, false)) {
			obj.customUrl = attrValue.getAsString()
		}
		if ("systemBgTheme".equals(attrName, false)) {
			obj.systemBgTheme = attrValue.getAsString()
		}
		if ("lightProgress".equals(attrName, false)) {
			obj.lightProgress = attrValue.getAsInt()
		}
		if ("vagueProgress".equals(attrName, false)) {
			obj.vagueProgress = attrValue.getAsInt()
		}
		if ("textColor".equals(attrName, false)) {
			obj.textColor = attrValue.getAsString()
		}
		if ("showMode".equals(attrName, false)) {
			obj.showMode = attrValue.getAsInt()
		}
		if ("serverThemeId".equals(attrName, false)) {
			obj.serverThemeId = attrValue.getAsString()
		}
		if ("serverThemeSmallUrl".equals(attrName, false)) {
			obj.serverThemeSmallUrl = attrValue.getAsString()
		}
		if ("serverThemeBigUrl".equals(attrName, false)) {
			obj.serverThemeBigUrl = attrValue.getAsString()
		}
		if ("serverThemeTag".equals(attrName, false)) {
			obj.serverThemeTag = attrValue.getAsString()
		}

		if ("dynamicBgId".equals(attrName, false)) {
			obj.dynamicBgId = attrValue.getAsString()
		}
		if ("dynamicIconUrl".equals(attrName, false)) {
			obj.dynamicIconUrl = attrValue.getAsString()
		}
		if ("dynamicBgSmallUrl".equals(attrName, false)) {
			obj.dynamicBgSmallUrl = attrValue.getAsString()
		}
		if ("dynamicBgBigUrl".equals(attrName, false)) {
			obj.dynamicBgBigUrl = attrValue.getAsString()
		}
		if ("dynamicBgTag".equals(attrName, false)) {
			obj.dynamicBgTag = attrValue.getAsString()
		}
		if ("ugcSourceId".equals(attrName, false)) {
			obj.ugcSourceId = attrValue.getAsString()
		}
		if ("ugcSourceUrl".equals(attrName, false)) {
			obj.ugcSourceUrl = attrValue.getAsString()
		}
	}

	// JsonObject
	private fun buildModelFromJsonObject(v: JsonObject): EventBackgroundModel? {
		logDebug("==========================【buildObjForJsonObject()_开始】=========================")

		val obj = EventBackgroundModel()
		val keys = v.keySet()
		// Only primitive values are bound, and JsonNull is skipped. A nested object or array
		// throws in debug builds and is silently ignored otherwise.
		keys?.forEach { k ->
			val vJsonElement = v.get(k)
			if (vJsonElement is JsonPrimitive) {
				// value非null时绑定
				if (vJsonElement.asString != "null") {
					bindJsonObjectValue(k, vJsonElement, obj)
				}
			} else {
				// JsonNull 忽略
				if (vJsonElement !is JsonNull) {
					if (AppConstants.isDebug) {
						throw RuntimeException("buildBackgroundModelForJsonObject(),v not instanceOf JsonPrimitive,k=" + k +" ,v.cls=" + vJsonElement.javaClass.simpleName)
					}
				}
			}
		}

		logDebug("==========================【buildObjForJsonObject()_结束】=========================")
		return obj
	}


	/**
	 * The lock makes the builder and the GsonUtils registration run once, even when threads race
	 * on first use. Nulls are serialized and HTML characters are left unescaped.
	 */
	fun getGson(): Gson {
		// 双重检查锁定
		if (cachedGson == null) {
			synchronized(MyGsonUtil::class) {
				if (cachedGson == null) {
					val gsonBuilder = GsonBuilder()
						.serializeNulls()
						.disableHtmlEscaping()
					gsonBuilder.registerTypeAdapter(EventBackgroundModel::class.java, EventBackgroundModelAdapter())
					cachedGson = gsonBuilder.create()
					// 设置 default Gson
					GsonUtils.setGson(DEFAULT_GSON_NAME, cachedGson)
				}
			}
		}
		return cachedGson!!
	}

	/**
	 * Serialization and deserialization pair up: serialize emits the model's text form, and the
	 * primitive branch of deserialize reads that form back.
	 */
	class EventBackgroundModelAdapter : JsonSerializer<EventBackgroundModel>, JsonDeserializer<EventBackgroundModel> {
		override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): EventBackgroundModel? {
			var obj: EventBackgroundModel?
			if (jsonElement is JsonPrimitive) {
				val v: JsonPrimitive = jsonElement
				// 形如 EventBackgroundModel(k=v,...) 的字符串
				obj = buildModelFromJsonPrimitive(v)
			} else if (jsonElement is JsonObject) {
				val v: JsonObject = jsonElement
				// JsonObject
				obj = buildModelFromJsonObject(v)
			} else {
				// Any other element, such as an array, JsonNull or a null argument, yields an
				// empty model in release builds. Debug builds log it and throw.
				obj = EventBackgroundModel()
				if (AppConstants.isDebug) {
					val typeCls = jsonElement?.javaClass?.simpleName
					DebugLog.info(TAG, "type=" + typeCls + ",json=" + jsonElement)
					throw RuntimeException("unSupport type=" + typeCls)
				}
			}
			return obj
		}

		override fun serialize(obj: EventBackgroundModel?, type: Type?, context: JsonSerializationContext?): JsonElement {
			// The model is stored as a JSON string, not an object, so readers must go through this
			// adapter's primitive branch.
			val jsonElement = JsonPrimitive(obj?.toString())
			return jsonElement
		}
	}


}
