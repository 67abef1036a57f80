package com.sellatra.develop.app.request.bean

/**
 * 购买vip优惠券详情
 */
class VipTicket()
