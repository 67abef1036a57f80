/*
 * Copies the "groupId" string extra from the launching intent into MemberListActivity's groupId
 * when ARouter injection runs on that activity. Each inject call also looks up the router's
 * serialization service.
 */
package com.sellatra.develop.app.ui.main.msg.contact;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MemberListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a MemberListActivity, or this cast throws ClassCastException.
        MemberListActivity activity = (MemberListActivity) target;
        activity.groupId = activity.getIntent().getStringExtra("groupId");
    }
}
