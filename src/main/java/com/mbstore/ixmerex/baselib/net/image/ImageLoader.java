/*
 * Wraps Glide to load images into ImageViews. Each load first finds the Activity behind the view's
 * Context and gives up if that Activity is finishing or destroyed. It then builds a request from
 * an ImageLoaderConfig, and options turns the config's crop type, cache flags, priority and
 * placeholder into Glide RequestOptions. Static preset configs cover common cases. A shared scroll
 * listener pauses requests while a RecyclerView flings.
 */
package com.mbstore.ixmerex.baselib.net.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class ImageLoader {
    /**
     * Used by the url overloads and whenever config is null: centre crop with a cross-fade of the
     * config's default 300 ms.
     */
    public static ImageLoaderConfig defaultConfig = new ImageLoaderConfig.Builder()
            .setCropType(ImageLoaderConfig.CENTER_CROP).setCrossFade(true).build();
    /** 圆形头像 */
    public static ImageLoaderConfig circleConfig = new ImageLoaderConfig.Builder()
            .setCropType(ImageLoaderConfig.CIRCLE_CROP).build();
    /** 圆形、不走内存缓存（头像会更新） */
    public static ImageLoaderConfig circleEnableConfig = new ImageLoaderConfig.Builder()
            .setCropType(ImageLoaderConfig.CIRCLE_CROP).setSkipMemoryCache(true)
            .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.NONE).build();
    /** 无占位、无渐变 */
    public static ImageLoaderConfig noLoadingConfig = new ImageLoaderConfig.Builder().build();

    /** 列表快速滑动时暂停加载 */
    public static RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RequestManager manager = manager(recyclerView.getContext());
            if (manager == null) {
                return;
            }
            // Only the settling state pauses loading. Both idle and dragging resume it, so images
            // still load while a finger moves the list.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                manager.pauseRequests();
            } else {
                manager.resumeRequests();
            }
        }
    };

    public static void load(ImageView view, String url) {
        load(view, url, defaultConfig, null);
    }

    public static void load(ImageView view, String url, ImageLoaderConfig config) {
        load(view, url, config, null);
    }

    public static void load(ImageView view, int resId) {
        RequestManager manager = manager(view.getContext());
        if (manager != null) {
            // Resource loads apply no config, so they get no crop, placeholder or cache settings.
            manager.load(resId).into(view);
        }
    }

    public static void load(ImageView view, Uri uri) {
        RequestManager manager = manager(view.getContext());
        if (manager != null) {
            // Uri loads use defaultConfig's options but no cross-fade, because the transition is
            // added only in the url path.
            manager.load(uri).apply(options(defaultConfig)).into(view);
        }
    }

    @SuppressWarnings("unchecked")
    public static void load(ImageView view, String url, ImageLoaderConfig config, RequestListener listener) {
        RequestManager manager = manager(view.getContext());
        if (manager == null) {
            return;
        }
        if (config == null) {
            config = defaultConfig;
        }
        RequestBuilder builder;
        // The transition type must match the builder's resource type: bitmap builders take
        // BitmapTransitionOptions, drawable builders take DrawableTransitionOptions.
        if (config.asBitmap) {
            builder = manager.asBitmap().load(url);
            if (config.crossFade) {
                builder = builder.transition(BitmapTransitionOptions.withCrossFade(config.crossDuration));
            }
        } else {
            builder = manager.load(url);
            if (config.crossFade) {
                builder = builder.transition(DrawableTransitionOptions.withCrossFade(config.crossDuration));
            }
        }
        builder.apply(options(config)).listener(listener).into(view);
    }

    private static RequestOptions options(ImageLoaderConfig config) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(config.skipMemoryCache)
                .diskCacheStrategy(diskCache(config.diskCacheStrategy))
                .priority(Priority.valueOf(config.priority.name()));
        // A non-zero id serves as both the loading and the error image. Zero sets neither.
        if (config.placeHolderResId != 0) {
            options = options.placeholder(config.placeHolderResId).error(config.placeHolderResId);
        }
        // FIT_CENTER, or any other value, adds no transform here.
        if (config.cropType == ImageLoaderConfig.CENTER_CROP) {
            options = options.centerCrop();
        } else if (config.cropType == ImageLoaderConfig.CIRCLE_CROP) {
            options = options.circleCrop();
        }
        return options;
    }

    private static DiskCacheStrategy diskCache(ImageLoaderConfig.DiskCache cache) {
        switch (cache) {
            case NONE:
                return DiskCacheStrategy.NONE;
            // SOURCE maps to Glide's DATA, which caches the original fetched data. Any other
            // value, ALL included, maps to ALL.
            case SOURCE:
                return DiskCacheStrategy.DATA;
            default:
                return DiskCacheStrategy.ALL;
        }
    }

    /** 页面已销毁时不再加载 */
    private static RequestManager manager(Context context) {
        Context c = context;
        // Unwraps ContextWrappers until it reaches an Activity or a non-wrapper. Example: a view
        // inflated with a ContextThemeWrapper around an activity resolves to that activity.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
            return null;
        }
        // Glide receives the original context, not the unwrapped one.
        return Glide.with(context);
    }
}
