/*
 * Mutable option set whose package-private fields ImageLoader reads directly. The Builder writes
 * into a single instance, and build returns that same object.
 */
package com.mbstore.ixmerex.baselib.net.image;

/**
 * 图片加载配置
 */
public class ImageLoaderConfig {
    /** 裁剪方式 */
    public static final int FIT_CENTER = 0;
    /**
     * CENTER_CROP and CIRCLE_CROP map to Glide's centerCrop and circleCrop. FIT_CENTER adds no
     * transform.
     */
    public static final int CENTER_CROP = 1;
    public static final int CIRCLE_CROP = 2;

    /** 硬盘缓存策略 */
    public enum DiskCache {
        NONE, SOURCE, ALL
    }

    /** 加载优先级 */
    public enum LoadPriority {
        NORMAL, HIGH
    }

    /**
     * Defaults: no crop transform, drawable loading, no fade, a 300 ms fade length when fading is
     * enabled, memory cache on, no placeholder, all disk caching and normal priority.
     */
    int cropType = FIT_CENTER;
    boolean asBitmap;
    boolean crossFade;
    /**
     * In milliseconds, and used only when crossFade is true.
     */
    int crossDuration = 300;
    boolean skipMemoryCache;
    /**
     * 0 means no placeholder and no error image.
     */
    int placeHolderResId;
    DiskCache diskCacheStrategy = DiskCache.ALL;
    LoadPriority priority = LoadPriority.NORMAL;

    public static class Builder {
        /**
         * build returns this instance itself, so a setter called after build also changes the
         * config already returned. Use each Builder for one config only.
         */
        private final ImageLoaderConfig config = new ImageLoaderConfig();

        public Builder setCropType(int cropType) {
            config.cropType = cropType;
            return this;
        }

        public Builder setAsBitmap(boolean asBitmap) {
            config.asBitmap = asBitmap;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            config.crossFade = crossFade;
            return this;
        }

        public Builder setCrossDuration(int crossDuration) {
            config.crossDuration = crossDuration;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            config.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setPlaceHolderResId(int placeHolderResId) {
            config.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCache diskCacheStrategy) {
            config.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setPriority(LoadPriority priority) {
            config.priority = priority;
            return this;
        }

        public ImageLoaderConfig build() {
            return config;
        }
    }
}
