/*
 * Fills a PaySuccessActivity's mType and backContent from the string extras of the same names on
 * its launching intent, after looking up ARouter's SerializationService. PaySuccessActivity
 * triggers this through ARouter.inject in initUI.
 */
package com.sellatra.develop.app.ui.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PaySuccessActivity, or this cast throws a ClassCastException.
        PaySuccessActivity substitute = (PaySuccessActivity) target;
        substitute.mType = substitute.getIntent().getStringExtra("mType");
        substitute.backContent = substitute.getIntent().getStringExtra("backContent");
    }
}
