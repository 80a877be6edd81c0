/*
 * Singleton holding one constant string, exposed through a getter.
 */
package cn.yq.days.model.bean;

import org.jetbrains.annotations.NotNull;

public final class JsonData {
    @NotNull
    public static final JsonData INSTANCE = new JsonData();

    private JsonData() {}

    @NotNull
    private static final String jsonStr = "";

    @NotNull
    public final String getJsonStr() {
        return jsonStr;
    }
}
