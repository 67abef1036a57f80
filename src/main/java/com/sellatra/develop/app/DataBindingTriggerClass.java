/*
 * Marker class carrying BindingBuildInfo, with no members or behaviour of its own.
 */
package com.sellatra.develop.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
