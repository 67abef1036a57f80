/*
 * Sets ChatCustomerActivity's chatId from the launching Intent's "chatId" string extra whenever
 * ARouter injection runs on that activity.
 */
package com.sellatra.develop.app.ui.main.msg.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatCustomerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatCustomerActivity substitute = (ChatCustomerActivity) target;
        substitute.chatId = substitute.getIntent().getStringExtra("chatId");
    }
}
