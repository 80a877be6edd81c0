/*
 * Contract for one ad source, identified by a uuid and an AdType, that loads, reports to
 * registered ADCallback listeners, renders into a given container, follows activity pause and
 * resume, and is destroyed.
 */
package cn.elnelix.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.elnelix.ad.model.AdConfig;
import cn.elnelix.ad.model.AdType;

import org.jetbrains.annotations.NotNull;

public interface AdLoader {
    @NotNull
    String uuid();
    @NotNull
    AdType adType();
    void load();
    void addCallback(@NotNull  ADCallback callback);
    void removeCallBack(@NotNull  ADCallback callback);
    void removeAllCallback();
    void showAd(@NotNull  ViewGroup container);
    @NotNull
    AdConfig getCfg();

    void destroy();

    //Activity的生命周期
    void onPause();
    void onResume();

    @NotNull
    Bundle extraInfo();
}
