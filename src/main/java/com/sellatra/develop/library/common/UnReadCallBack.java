/*
 * Callback with one method that receives a single int argument.
 */
package com.sellatra.develop.library.common;

/**
 * 未读消息消息回掉
 *
 */

public interface UnReadCallBack {

    void callback(int time);

}
