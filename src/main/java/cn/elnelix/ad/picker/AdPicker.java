package cn.elnelix.ad.picker;

import cn.elnelix.ad.AdLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告挑选器，从返回的广告中根据某种策略挑选一个
 */
public interface AdPicker {

    /**
     * 广告挑选(从返回的广告中根据某种策略挑选出一个符合要求的广告)
     */
    @Nullable
    AdLoader startPick(@NotNull List<AdLoader> adListRet);

}
