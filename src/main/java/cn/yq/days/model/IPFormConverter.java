/*
 * Maps a stored or incoming string to an IPForm, and falls back to PENGUIN when nothing matches.
 */
package cn.yq.days.model;

import com.umeng.analytics.util.notch.StringHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IPFormConverter {
    @NotNull
    public static final IPFormConverter INSTANCE = new IPFormConverter();

    private IPFormConverter() {
    }

    @NotNull
    public static IPForm extValueOfBy(@Nullable String origin) {
        // Null or "" gives the default without a search.
        if(origin == null || origin.length() == 0)
            return IPForm.PENGUIN;
        String targetIPForm = StringHelper.trimOrEmpty(origin);
        for (IPForm inf: IPForm.values()){
            // Compares without regard to case against both the constant name and its extIPName
            // value, so "goose" returns GOOSE.
            if(StringsKt.equals(targetIPForm,inf.name(),true) || StringsKt.equals(targetIPForm,IPFormExtKt.extIPName(inf),true))
                return inf;
        }
        // Unknown text gives PENGUIN, so this method never returns null.
        return IPForm.PENGUIN;
    }
}
