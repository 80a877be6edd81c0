/*
 * Captures the EventBackgroundModel type for Gson when the converter parses stored JSON.
 */
package cn.yq.days.model;

import com.google.gson.reflect.TypeToken;

public final class EventBackgroundModelTypeToken extends TypeToken<EventBackgroundModel> {

}
