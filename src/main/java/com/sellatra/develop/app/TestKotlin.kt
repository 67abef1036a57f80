package com.sellatra.develop.app

// 变量
private var mAccount: String? = null

// 变量
private val mPassword: String? = null
