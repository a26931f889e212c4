/*
 * Keeps a static handle to the running Application and sets up the global Universal Image Loader
 * once at startup, so that setImage can load images into views through shared display options.
 * initImageLoader takes its cache directory from getInstance rather than from its argument, so it
 * can only work after onCreate has stored mInstance.
 */
package com.pridatec.mclibrary.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pridatec.mclibrary.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class App extends Application {

    /**
     * 全局唯一APP.
     */
    private static App mInstance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initImageLoader, which reads the cache directory through getInstance.
        mInstance = this;
        initImageLoader(this);
    }

    /**
     * 返回APP.
     *
     * @return APP
     */
    public static synchronized App getInstance() {
        return mInstance;
    }

    /**
     * 缓存.
     */
    public static void initImageLoader(Context context) {
        // Uses the stored instance, not the context argument, so it depends on mInstance already
        // being set.
        File cacheDir = StorageUtils.getCacheDirectory(App.getInstance());
        UnlimitedDiskCache cache = new UnlimitedDiskCache(cacheDir);
        // Memory cache is capped at 2 MB (1024 * 1024 * 2 bytes) and disk at 50 MB. LIFO ordering
        // loads the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                // width, height
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LRULimitedMemoryCache(1024 * 1024 * 2))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCache(cache).diskCacheSize(50 * 1024 * 1024)
                .memoryCacheSize(1024 * 1024 * 2).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Shared options: shows img2 while loading, caches in memory and on disk, and decodes as
     * RGB_565.
     */
    public static DisplayImageOptions mMemmoryOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.img2).cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public static void setImage(String url, ImageView img) {
        String newurl2 = null;
        if (!TextUtils.isEmpty(url)) {

            String[] newurl = url.split("http");
            newurl2 = "http" + newurl[newurl.length - 1];

        }
        // The bare upload folder with no file name is swapped for a fixed default image.
        if ("http://www.imagehost.example/Upload/".equals(newurl2)) {
            newurl2 = "http://cdn.imagehost.example/public/static/home/tx.png";
        }
        ImageLoader.getInstance().displayImage(newurl2, img, mMemmoryOptions, null);
    }


}
