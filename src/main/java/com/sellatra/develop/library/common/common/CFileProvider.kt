/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.sellatra.develop.library.common.common

import androidx.core.content.FileProvider

class CFileProvider : FileProvider()
