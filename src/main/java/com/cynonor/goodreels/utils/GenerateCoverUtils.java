/*
 * Captures views as bitmaps and loads bitmaps from URLs for cover generation. getBitmapUriFromView
 * takes a view's drawing cache, passes it through Bitmap.createBitmap and hands the result to
 * compressImageByQuality. That method writes SystemBookCover.png under a Pictures folder inside
 * the directory from getDiskCacheDir, posts the file path on RxBus as event 10304 and shows a
 * toast. getCacheBitmapFromView returns the bitmap instead of saving it. returnBitMap downloads
 * and decodes an image on a new thread but joins it, so the caller waits for the result.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GenerateCoverUtils {

    /**
     * 存储处理
     */
    private static void compressImageByQuality(Bitmap bitmap) {
        if(null == bitmap){
            return;
        }
        try {
            File imageFile = new File(getDiskCacheDir(AppConst.getApp()) + "/" + Environment.DIRECTORY_PICTURES);
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }

            // The file name is fixed, so each save overwrites the previous cover.
            String path = imageFile + "/SystemBookCover.png";
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // For PNG, Android ignores the quality value, so the output is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            String absolutePath = file.getAbsolutePath();
            if (!StringUtil.isEmpty(path)) {
                // Subscribers receive the absolute file path through a BusEvent with code 10304.
                RxBus.getDefault().post(new BusEvent(10304, absolutePath));
            }

            ToastAlone.showShort(R.string.str_complied_successfully);
        } catch (Exception e) {
            Log.d("CoverSetActivity: ", e.toString());
        }
    }

    /**
     * 获取view的图片
     */
    public static void getBitmapUriFromView(View view) {

        WeakReference<View> viewWeakReference = new WeakReference<>(view);
        viewWeakReference.get().setDrawingCacheEnabled(true);
        viewWeakReference.get().buildDrawingCache(true);
        Bitmap bitmap = viewWeakReference.get().getDrawingCache();
        if (null != bitmap) {
            // The bitmap is taken before the drawing cache is disabled on the next step.
            Bitmap saveBitmap = Bitmap.createBitmap(bitmap);
            compressImageByQuality(saveBitmap);
            viewWeakReference.get().setDrawingCacheEnabled(false);
        }

    }

    /**
     * 获取view的bitmap
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        Bitmap saveBitmap = null;
        WeakReference<View> viewWeakReference = new WeakReference<>(view);
        viewWeakReference.get().setDrawingCacheEnabled(true);
        viewWeakReference.get().buildDrawingCache(true);
        Bitmap bitmap = viewWeakReference.get().getDrawingCache();
        if (null != bitmap) {
            saveBitmap = Bitmap.createBitmap(bitmap);
            viewWeakReference.get().setDrawingCacheEnabled(false);
        }
        return saveBitmap;
    }

    /**
     * 获取图片的缓存路径
     */
    private static String getDiskCacheDir(Context context) {
        String cachePath;
        // Uses the external cache directory when storage is mounted or not removable, and the
        // internal cache directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static Bitmap returnBitMap(final String url) {
        final Bitmap[] bitmap = new Bitmap[1];
        // Network access runs on a separate thread, because Android rejects network calls on the
        // main thread.
        Thread thread = new Thread(() -> {
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(myFileUrl.openConnection());
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap[0] = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        thread.start();
        try {
            // join blocks until the download finishes; on interruption the flag is restored and
            // whatever is in the array, possibly null, is returned.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Null when the URL is malformed, an I/O error occurs or decoding fails.
        return bitmap[0];

    }
}
