/*
 * Binds a User to a profile header item: the nickname and age text, the avatar image, and a
 * sex-dependent background and start icon on the age label. Setting data or calling invalidateAll
 * sets a bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later
 * takes and clears those bits, reads data.info once, and writes every bound view whenever either
 * bit is set. Two further views are found by id only and get no values here.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatra.develop.app.R;

public class UserDetailTopItemDelegateBindingImpl extends UserDetailTopItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two ids that carry no binding expressions to slots 4 and 5 of the bindings
        // array, after the root in slot 0 and the three bound views in slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userInfoAvatarRL, 4);
        sViewsWithIds.put(R.id.userInfoMatchTV, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserDetailTopItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of six views, indexed by the layout's
        // binding tags and by sViewsWithIds; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserDetailTopItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.userInfoAgeTV.setTag(null);
        this.userInfoAvatarIV.setTag(null);
        this.userInfoNameTV.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with data still null that pass shows age "0", the non-man
        // drawables and an empty name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sellatra.develop.app.request.bean.User Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoNickname = null;
        com.sellatra.develop.app.request.bean.User.Info dataInfo = null;
        int dataInfoAge = 0;
        int dataInfoSex = 0;
        boolean dataInfoSexBoolean = false;
        java.lang.String javaLangStringDataInfoAge = null;
        com.sellatra.develop.app.request.bean.User data = mData;
        java.lang.String dataInfoAvatar = null;
        android.graphics.drawable.Drawable userInfoAgeTVAndroidDrawableUserInfoAgeTVDataInfoSexDataInfoSexBooleanDrawableShapeMatchSexAgeManBgDrawableShapeMatchSexAgeWomanBg = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableUserInfoAgeTVContextDataInfoSexDataInfoSexBooleanIcSexManIcSexWoman = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.info
                    dataInfo = data.getInfo();
                }

                if ((dirtyFlags & 0x3L) != 0) {

                        // With a null data or a null info every value keeps its default: nickname
                        // and avatar null, age 0, sex 0.
                        if (dataInfo != null) {
                            // read data.info.nickname
                            dataInfoNickname = dataInfo.getNickname();
                            // read data.info.age
                            dataInfoAge = dataInfo.getAge();
                            // read data.info.sex
                            dataInfoSex = dataInfo.getSex();
                            // read data.info.avatar
                            dataInfoAvatar = dataInfo.getAvatar();
                        }


                        // read data.info.sex == 1
                        dataInfoSexBoolean = (dataInfoSex) == (1);
                        // read "" + data.info.age
                        javaLangStringDataInfoAge = ("") + (dataInfoAge);
                    // Only a sex of exactly 1 counts as man: sex 1 sets bits 0x8 and 0x20, while
                    // 0, 2 or any other value sets 0x4 and 0x10, one bit per conditional drawable
                    // below; age becomes text by string concatenation, so 25 shows as "25".
                    if((dirtyFlags & 0x3L) != 0) {
                        if(dataInfoSexBoolean) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(dataInfoSexBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read data.info.sex == 1 ? @drawable/shape_match_sex_age_man_bg : @drawable/shape_match_sex_age_woman_bg
                    userInfoAgeTVAndroidDrawableUserInfoAgeTVDataInfoSexDataInfoSexBooleanDrawableShapeMatchSexAgeManBgDrawableShapeMatchSexAgeWomanBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(userInfoAgeTV.getContext(), ((dataInfoSexBoolean) ? (R.drawable.shape_match_sex_age_man_bg) : (R.drawable.shape_match_sex_age_woman_bg)));

                    // read data.info.sex == 1 ? @drawable/ic_sex_man : @drawable/ic_sex_woman
                    androidxAppcompatContentResResourcesGetDrawableUserInfoAgeTVContextDataInfoSexDataInfoSexBooleanIcSexManIcSexWoman = androidx.appcompat.content.res.AppCompatResources.getDrawable(userInfoAgeTV.getContext(), ((dataInfoSexBoolean) ? (R.drawable.ic_sex_man) : (R.drawable.ic_sex_woman)));
                }
        }

        // Uses the same 0x3 test as the read step, so views are written exactly when the values
        // above were computed; when neither bit was set nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userInfoAgeTV, userInfoAgeTVAndroidDrawableUserInfoAgeTVDataInfoSexDataInfoSexBooleanDrawableShapeMatchSexAgeManBgDrawableShapeMatchSexAgeWomanBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.userInfoAgeTV, androidxAppcompatContentResResourcesGetDrawableUserInfoAgeTVContextDataInfoSexDataInfoSexBooleanIcSexManIcSexWoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoAgeTV, javaLangStringDataInfoAge);
            // The avatar URL goes to the shared image loader's match-cover method, and a null
            // avatar is passed on as it is.
            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadMatchCover(this.userInfoAvatarIV, dataInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoNameTV, dataInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
