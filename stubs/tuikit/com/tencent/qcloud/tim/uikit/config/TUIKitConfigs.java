// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// TUIKit's settings, one per process. generalConfig is null until the app sets one (the app tests
// that to know whether TUIKit is started); TUIKit.unInit clears them.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class TUIKitConfigs {
    private static final TUIKitConfigs configs = new TUIKitConfigs();

    private GeneralConfig generalConfig;
    private V2TIMSDKConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public CustomFaceConfig getCustomFaceConfig() {
        return customFaceConfig;
    }

    public void setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
    }
}
