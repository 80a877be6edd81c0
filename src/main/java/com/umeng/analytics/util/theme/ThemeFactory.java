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
     * This is a stateless singleton. Every method returns a new theme, so callers may mutate the
     * result without affecting other callers.
     */
    @NotNull
    public static final ThemeFactory INSTANCE = new ThemeFactory();

    private ThemeFactory() {
    }

    /**
     * This is the same theme getThemeByForm returns for a null or empty form.
     */
    public final @NotNull QeTheme createDefaultTheme() {
        return new QeTheme();
    }

    public final @NotNull ThemeResources getThemeByForm(@Nullable String formValue) {
        // Only null and zero-length strings take this path. A blank string such as " " still goes
        // to the converter.
        if (formValue == null || formValue.length() == 0) {
            return new QeTheme();
        } else {
            // Switching on a null enum throws NullPointerException before any case is tried.
            final IPForm ipForm = IPFormConverter.INSTANCE.extValueOfBy(formValue);
            final DefaultTheme theme;
            // PENGUIN shares QeTheme with the empty-form fallback. BEAR and GOOSE use DefaultTheme
            // and DefaultTheme2.
            switch (ipForm) {
                case RABBIT: {
                    theme = new TzTheme();
                    break;
                }
                case TIGER: {
                    theme = new TigerTheme();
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
                    theme = new MmTheme();
                    break;
                }
                case CAT_V2: {
                    theme = new Mm2Theme();
                    break;
                }
                case BEAR: {
                    theme = new DefaultTheme();
                    break;
                }
                case CATTLE: {
                    theme = new XnTheme();
                    break;
                }
                case CATTLE_V2: {
                    theme = new XnV2Theme();
                    break;
                }
                case ZIWUZHU: {
                    theme = new PigTheme();
                    break;
                }
                case BOJI: {
                    theme = new SquirrelTheme();
                    break;
                }
                case GOOSE: {
                    theme = new DefaultTheme2();
                    break;
                }
                case KEAIPI: {
                    theme = new KeaipiTheme();
                    break;
                }
                case PENGUIN: {
                    theme = new QeTheme();
                    break;
                }
                case DEER: {
                    theme = new DeerTheme();
                    break;
                }
                default:
                    // Any IPForm constant without a case above ends up here, so each new constant
                    // needs its own branch.
                    throw new NoWhenBranchMatchedException();
            }

            return theme;
        }
    }
}
