// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// the blacklist of the logged-in user; initDefault (re)loads it.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BlackLayout extends LinearLayout {
    private final ContactListView contactListView;

    public BlackLayout(Context context) {
        this(context, null);
    }

    public BlackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contactListView = new ContactListView(context);
        addView(contactListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        contactListView.loadDataSource(ContactListView.BLACK_LIST);
    }

    public ContactListView getContactListView() {
        return contactListView;
    }
}
