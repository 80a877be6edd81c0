/*
 * Sends the template model through HttpService and returns its success flag unchanged.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import cn.yq.days.model.UploadTemplateModel

internal fun WidgetEditActivity.UploadTemplate(m:UploadTemplateModel):Boolean{
    return HttpService.uploadTemplateData2(m)
}
