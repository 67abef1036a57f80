/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.sellatra.develop.app.app

object BaseData {
}
