/*
 * Turns a form value string into a new skin theme object. A null or empty string yields the
 * penguin theme directly. Any other value is converted to an IPForm through IPFormConverter and
 * matched in a switch that constructs the corresponding theme class. Every call builds a fresh
 * object, so setter changes on one returned theme never reach other callers. The class is reached
 * through its INSTANCE field because the constructor is private.
 */
package com.umeng.analytics.util.theme;

import cn.yq.days.model.IPForm;
import cn.yq.days.model.IPFormConverter;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <b>功能描述：</b>根据不同的IP形象加载不同的皮肤 <br/>
 */
public final class ThemeFactory {
    /**
     * The single shared instance is created eagerly when the class loads.
     */
    @NotNull
    public static final ThemeFactory INSTANCE = new ThemeFactory();

    private ThemeFactory() {
    }

    /**
     * Builds the same theme class as the empty-form fallback, but declares the narrower
     * PenguinTheme return type.
     */
    public final @NotNull com.umeng.analytics.util.P0.PenguinTheme createDefaultTheme() {
        return new com.umeng.analytics.util.P0.PenguinTheme();
    }

    public final @NotNull com.umeng.analytics.util.P0.SkinTheme getThemeByForm(@Nullable String formValue) {
        // Both null and "" return penguin without consulting the converter.
        if (formValue == null || formValue.length() == 0) {
            return new com.umeng.analytics.util.P0.PenguinTheme();
        } else {
            // How an unrecognized string converts is decided by IPFormConverter. If the result
            // were null, the switch would throw NullPointerException.
            final IPForm ipForm = IPFormConverter.INSTANCE.extValueOfBy(formValue);
            // Because the variable is typed as DefaultTheme, every branch must construct
            // DefaultTheme or a subclass, and the value is widened to SkinTheme on return.
            final com.umeng.analytics.util.P0.DefaultTheme theme;
            // PENGUIN shares com.umeng.analytics.util.P0.PenguinTheme with the empty-form fallback. BEAR and GOOSE use com.umeng.analytics.util.P0.DefaultTheme
            // and com.umeng.analytics.util.P0.GooseTheme.
            switch (ipForm) {
                case RABBIT: {
                    theme = new com.umeng.analytics.util.P0.RabbitTheme();
                    break;
                }
                case TIGER: {
                    theme = new com.umeng.analytics.util.P0.TigerTheme();
                    break;
                }
                case FROG: {
                    theme = new FrogTheme();
                    break;
                }
                case DUCK: {
                    theme = new DuckTheme();
                    break;
                }
                case FOX: {
                    theme = new FoxTheme();
                    break;
                }
                case CAT: {
                    theme = new com.umeng.analytics.util.P0.CatTheme();
                    break;
                }
                case CAT_V2: {
                    theme = new com.umeng.analytics.util.P0.CatV2Theme();
                    break;
                }
                case BEAR: {
                    theme = new com.umeng.analytics.util.P0.DefaultTheme();
                    break;
                }
                case CATTLE: {
                    theme = new com.umeng.analytics.util.P0.CattleTheme();
                    break;
                }
                case CATTLE_V2: {
                    theme = new com.umeng.analytics.util.P0.CattleV2Theme();
                    break;
                }
                case ZIWUZHU: {
                    theme = new com.umeng.analytics.util.P0.ZiwuzhuTheme();
                    break;
                }
                case BOJI: {
                    theme = new com.umeng.analytics.util.P0.BojiTheme();
                    break;
                }
                case GOOSE: {
                    theme = new com.umeng.analytics.util.P0.GooseTheme();
                    break;
                }
                case KEAIPI: {
                    theme = new KeaipiTheme();
                    break;
                }
                case PENGUIN: {
                    theme = new com.umeng.analytics.util.P0.PenguinTheme();
                    break;
                }
                case DEER: {
                    theme = new DeerTheme();
                    break;
                }
                // An IPForm constant without a case throws NoWhenBranchMatchedException rather
                // than falling back to penguin.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The result is always a newly constructed object.
            return theme;
        }
    }
}
