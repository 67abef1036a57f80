/*
 * Gives code a static way to attach an adapter to a Banner; raw adapter types are accepted, with
 * their generic warnings suppressed.
 */
package com.sellatra.develop.app.utils;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * banner工具类
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BannerUtils {

    public static void setBannerAdapter(Banner banner, BannerAdapter adapter) {
        banner.setAdapter(adapter);
    }

}
