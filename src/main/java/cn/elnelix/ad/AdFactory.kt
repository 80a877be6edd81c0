/*
 * Contract for an ad backend: SDK setup from an app id, plus building a feed loader for an
 * activity and config.
 */
package cn.elnelix.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle

import cn.elnelix.ad.model.AdConfig

interface AdFactory {
    fun buildAdLoaderByFlow(act: Activity, adConfig: AdConfig): AdLoader

    fun init(context: Context, appId: String, bundle: Bundle?= null)
}
