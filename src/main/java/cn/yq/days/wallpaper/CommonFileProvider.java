/*
 * Empty FileProvider subclass, giving the app a separately declarable provider class.
 */
package cn.yq.days.wallpaper;

import androidx.core.content.FileProvider;

public class CommonFileProvider extends FileProvider {
}
