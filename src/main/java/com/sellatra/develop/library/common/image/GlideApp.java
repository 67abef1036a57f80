package com.sellatra.develop.library.common.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import f.f.a.c_2;
import f.f.a.d_2;

import java.io.File;

/**
 * Static entry points that forward to c_2, with calls to with narrowed to GlideRequests.
 */
public final class GlideApp {
  private GlideApp() { }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(c_2 glide) {
    // Replaces the shared c_2 instance; meant for tests only.
    c_2.q(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull d_2 builder) {
    c_2.p(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Undoes init so tests can install a fresh instance.
    c_2.v();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    c_2.c();
  }

  @NonNull
  public static c_2 get(@NonNull Context context) {
    return c_2.d(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return c_2.k(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return c_2.l(context, cacheName);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // The cast assumes c_2 was set up to hand out GlideRequests; otherwise a ClassCastException is
    // thrown here.
    return (GlideRequests) c_2.z(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) c_2.B(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) c_2.E(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) c_2.D(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    // Accepts the platform Fragment, which Android itself has deprecated.
    return (GlideRequests) c_2.A(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) c_2.C(view);
  }
}
