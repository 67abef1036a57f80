// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// custom emoji settings (the stand-in has no emoji panel; the app sets an empty one).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
