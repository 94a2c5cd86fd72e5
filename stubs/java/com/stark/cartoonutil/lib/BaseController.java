// Stand-in for the cartoon library's model controller base (com.stark.cartoonutil.lib.BaseController): runs an effect off the main thread, shows it, saves what is shown.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.cartoonutil.lib.gl.GLImageView;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BaseController {

    public interface b_2 {
        void onComplete();
    }

    public interface c_2 {
        void onResult(boolean isSuccess);
    }

    protected final Context context;
    protected final GLImageView imageView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected BaseController(Context context, GLImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /** Computes a bitmap in the background, shows it and then reports completion. */
    protected void show(Callable<Bitmap> effect, b_2 callback) {
        disposables.add(Single.fromCallable(effect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    imageView.setImageBitmap(bitmap);
                    callback.onComplete();
                }, Throwable::printStackTrace));
    }

    /** Writes the shown bitmap as a PNG, its height set by the width/height ratio. */
    public void save(float ratio, String path, c_2 callback) {
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        disposables.add(Single.fromCallable(() -> {
                    int height = Math.max(1, Math.round(shown.getWidth() / ratio));
                    Bitmap out = Bitmap.createScaledBitmap(shown, shown.getWidth(), height, true);
                    return ImageUtils.save(out, path, Bitmap.CompressFormat.PNG);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, e -> callback.onResult(false)));
    }

    /** Drops work still running. */
    public void release() {
        disposables.clear();
    }

    static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
