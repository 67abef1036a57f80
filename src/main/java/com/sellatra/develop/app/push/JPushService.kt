/*
 * Subclasses the JPush library's JCommonService and adds no members of its own.
 */
package com.sellatra.develop.app.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
