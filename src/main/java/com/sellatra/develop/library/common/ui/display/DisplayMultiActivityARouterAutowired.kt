/*
 * Fills DisplayMultiActivity's route fields from its launch intent when ARouter.inject is called.
 * index is copied straight from the "index" string extra and is skipped when that extra is absent.
 * pictureList is parsed from the "pictureList" string extra by ARouter's SerializationService. A
 * TypeWrapper supplies the full List<String> type, which would otherwise be lost to erasure.
 */
package com.sellatra.develop.library.common.ui.display

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 由 ARouter 自动生成，不要修改
 */
class `DisplayMultiActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService ? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: DisplayMultiActivity = `object` as DisplayMultiActivity
        target.getIntent().getStringExtra("index")?.let { target.index = it }
        // Without a registered service the code only logs an error, and pictureList stays
        // unassigned.
        if (null != serializationService) {
            target.pictureList = serializationService!!.parseObject<List<String>>(target.getIntent().getStringExtra("pictureList"), object : TypeWrapper<List<String>>(){}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'pictureList' in class 'DisplayMultiActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
