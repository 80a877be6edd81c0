/*
 * Mutable record of an app icon entry holding a package name, a display name, an icon URL, a
 * checked flag and an installed flag, and convertible to an AppIconByOtherItem.
 */
package cn.yq.days.model;

import java.util.UUID;

/**
 * 应用图标信息
 */
public class AppInfoV2 {

    public AppInfoV2(String packageName, String name, String iconUrl, boolean isChecked) {
        this.packageName = packageName;
        this.name = name;
        this.iconUrl = iconUrl;
        this.isChecked = isChecked;
    }

    public AppInfoV2() {

    }

    /**
     * The copy takes the package, name, URL and checked state but not isInstalled, which resets to
     * false.
     */
    public AppInfoV2 cloneSelf() {
        return new AppInfoV2(packageName, name, iconUrl, isChecked);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private String packageName;

    private String name;

    private String iconUrl;

    private boolean isChecked;

    public AppIconByOtherItem toOtherItem() {
        // Each call passes a fresh random UUID string and the constant 2, so two conversions of
        // the same entry never share that string.
        return new AppIconByOtherItem(iconUrl, 2, UUID.randomUUID().toString(), packageName, name);
    }

    // 本地已安装
    private boolean isInstalled;
}
