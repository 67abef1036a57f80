// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified fork that is not served):
// a list of contacts (the friend list or the blacklist of the logged-in user); a tap goes to the
// OnItemClickListener.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends ScrollView {
    public static final int FRIEND_LIST = 1;
    public static final int BLACK_LIST = 2;

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final LinearLayout list;
    private final List<ContactItemBean> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<ContactItemBean> getDataSource() {
        return new ArrayList<>(items);
    }

    public void setDataSource(List<ContactItemBean> data) {
        Runnable r = () -> {
            items.clear();
            items.addAll(data);
            list.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                ContactItemBean bean = items.get(i);
                int position = i;
                TextView row = new TextView(getContext());
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setText(bean.getNickname() != null && !bean.getNickname().isEmpty() ? bean.getNickname() : bean.getId());
                row.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(position, bean);
                });
                list.addView(row);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /** Loads FRIEND_LIST or BLACK_LIST from IM. */
    public void loadDataSource(int type) {
        V2TIMValueCallback<List<V2TIMFriendInfo>> callback = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> beans = new ArrayList<>();
                for (V2TIMFriendInfo f : friends) {
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(f.getUserID());
                    bean.setNickname(f.getUserProfile().getNickName());
                    bean.setAvatarurl(f.getUserProfile().getFaceUrl());
                    bean.setFriend(type == FRIEND_LIST);
                    bean.setBlackList(type == BLACK_LIST);
                    beans.add(bean);
                }
                setDataSource(beans);
            }

            @Override
            public void onError(int code, String desc) {
                setDataSource(new ArrayList<>());
            }
        };
        if (type == BLACK_LIST) V2TIMManager.getFriendshipManager().getBlackList(callback);
        else V2TIMManager.getFriendshipManager().getFriendList(callback);
    }
}
