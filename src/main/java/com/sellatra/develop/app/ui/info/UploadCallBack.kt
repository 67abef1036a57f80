/*
 * Reports an upload result to InfoViewModel: a non-empty string succeeds as data tagged "upload"
 * plus type, and an empty one emits a failure.
 */
package com.sellatra.develop.app.ui.info

import com.sellatra.develop.app.common.CommonCallBack

class UploadCallBack(private val model: InfoViewModel,
                     private val type:String):CommonCallBack<String> {
    override fun callBack(t: String) {
        if(t != ""){
            model.emitUIState(false, true, t, null, null, "upload" + type)
        }else{
            model.emitUIState(false, false, null, "上传失败")
        }
    }
}
