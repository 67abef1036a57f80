/*
 * Holds typed references to the views of the activity_personal_info layout, plus a bindable
 * InfoViewModel, so screen code can reach each view without looking it up. Instances come from the
 * static inflate and bind factories, which all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_personal_info and a binding component. The constructor only stores the views
 * it is handed. Storing the model and pushing values into views is left to the concrete subclass
 * through the abstract setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

/**
 * Abstract because setViewModel has no body here, so callers get a working instance from inflate
 * or bind rather than by constructing this class.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final VMLineView infoAddressLV;

  @NonNull
  public final ImageView infoAnswerIv1;

  @NonNull
  public final VMLineView infoAuthStatusLV;

  @NonNull
  public final VMLineView infoAvatarLV;

  @NonNull
  public final VMLineView infoBirthdayLV;

  @NonNull
  public final VMLineView infoCityLV;

  @NonNull
  public final VMLineView infoFillWechatLV;

  @NonNull
  public final VMLineView infoGenderLV;

  @NonNull
  public final VMLineView infoNicknameLV;

  @NonNull
  public final VMLineView infoPayModeLV;

  @NonNull
  public final VMLineView infoPhoneLV;

  @NonNull
  public final ConstraintLayout infoPickerAddressCL;

  @NonNull
  public final WheelPicker infoPickerCity;

  @NonNull
  public final LinearLayout infoPickerMaskLL;

  @NonNull
  public final TextView infoPickerOKTV;

  @NonNull
  public final WheelPicker infoPickerProvince;

  @NonNull
  public final TextView infoPickerTitleTV;

  @NonNull
  public final ConstraintLayout infoQuestionContainer1;

  @NonNull
  public final ConstraintLayout infoQuestionContainer2;

  @NonNull
  public final EditText infoQuestionET1;

  @NonNull
  public final EditText infoQuestionET2;

  @NonNull
  public final TextView infoQuestionTV1;

  @NonNull
  public final TextView infoQuestionTV2;

  @NonNull
  public final ImageView infoQuestionText;

  @NonNull
  public final TextView infoSaveBtn;

  @NonNull
  public final VMLineView infoStateLV;

  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The view arguments must come in exactly this order, since each is stored into the field of the
   * same name. _localFieldCount tells the base class how many observable fields it may register;
   * the personal info subclass passes 1.
   */
  public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMLineView infoAddressLV, ImageView infoAnswerIv1, VMLineView infoAuthStatusLV,
      VMLineView infoAvatarLV, VMLineView infoBirthdayLV, VMLineView infoCityLV,
      VMLineView infoFillWechatLV, VMLineView infoGenderLV, VMLineView infoNicknameLV,
      VMLineView infoPayModeLV, VMLineView infoPhoneLV, ConstraintLayout infoPickerAddressCL,
      WheelPicker infoPickerCity, LinearLayout infoPickerMaskLL, TextView infoPickerOKTV,
      WheelPicker infoPickerProvince, TextView infoPickerTitleTV,
      ConstraintLayout infoQuestionContainer1, ConstraintLayout infoQuestionContainer2,
      EditText infoQuestionET1, EditText infoQuestionET2, TextView infoQuestionTV1,
      TextView infoQuestionTV2, ImageView infoQuestionText, TextView infoSaveBtn,
      VMLineView infoStateLV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAddressLV = infoAddressLV;
    this.infoAnswerIv1 = infoAnswerIv1;
    this.infoAuthStatusLV = infoAuthStatusLV;
    this.infoAvatarLV = infoAvatarLV;
    this.infoBirthdayLV = infoBirthdayLV;
    this.infoCityLV = infoCityLV;
    this.infoFillWechatLV = infoFillWechatLV;
    this.infoGenderLV = infoGenderLV;
    this.infoNicknameLV = infoNicknameLV;
    this.infoPayModeLV = infoPayModeLV;
    this.infoPhoneLV = infoPhoneLV;
    this.infoPickerAddressCL = infoPickerAddressCL;
    this.infoPickerCity = infoPickerCity;
    this.infoPickerMaskLL = infoPickerMaskLL;
    this.infoPickerOKTV = infoPickerOKTV;
    this.infoPickerProvince = infoPickerProvince;
    this.infoPickerTitleTV = infoPickerTitleTV;
    this.infoQuestionContainer1 = infoQuestionContainer1;
    this.infoQuestionContainer2 = infoQuestionContainer2;
    this.infoQuestionET1 = infoQuestionET1;
    this.infoQuestionET2 = infoQuestionET2;
    this.infoQuestionTV1 = infoQuestionTV1;
    this.infoQuestionTV2 = infoQuestionTV2;
    this.infoQuestionText = infoQuestionText;
    this.infoSaveBtn = infoSaveBtn;
    this.infoStateLV = infoStateLV;
  }

  /**
   * The subclass must store the model and schedule a rebind so that views depending on it refresh.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    // Returns whatever was last set, including null, with no lookup.
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the layout id is written
    // in only one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflation: when attachToRoot is true, the
    // inflated views are added to root.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
