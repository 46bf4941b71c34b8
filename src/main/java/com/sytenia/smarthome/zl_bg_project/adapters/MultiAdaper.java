/*
 * Shows the attached files of a feedback entry in two layouts, type 1 and type 2, with the same
 * binding logic. notifyItemChange, for type 1, runs the base binding first, and
 * notifyItemChangeTwo, for type 2, skips it. For a video, each method shows a progress bar and an
 * overlay, reads a frame on an io thread and sets it on the main thread. A url tag on the image
 * view makes sure a recycled view only takes the frame for the url it currently shows. An image
 * url loads through GlideUtil. Tapping the image passes the position and item to the inherited
 * mListener.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.LogUtils;
import library.common.util.MediaFile;
import library.common.util.glide.GlideUtil;

public class MultiAdaper extends SingleSelectAdapter {

    public MultiAdaper(Context c) {
        super(c);

        // Each type maps to its own layout, and onBindItemHolder dispatches on the same numbers.
        addItemType(1, R.layout.item_multiitem);
        addItemType(2, R.layout.item_multiitem_two);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        // There is no default case, so a row of another type stays as inflated.
        switch (item.getItemType()) {

            case 1:
                notifyItemChange(holder, position, item);
                break;
            case 2:
                notifyItemChangeTwo(holder, position, item);
                break;
        }

    }

    /**
     * Type 2 binding. It does not call the base notifyItemChange, so whatever the base binding
     * sets is not applied to these rows.
     */
    protected void notifyItemChangeTwo(SuperViewHolder holder, int position, MultipleItem item) {

        if (item instanceof FeedBackListInfo.ArrayBean.FilesBean) {
            FeedBackListInfo.ArrayBean.FilesBean data = (FeedBackListInfo.ArrayBean.FilesBean) item;


            ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);

            RelativeLayout mRelativeLayoutOne = (RelativeLayout) holder.getView(R.id.iv_item_video);
            ProgressBar mProgressBar = (ProgressBar) holder.getView(R.id.mProgressBar);


            // The full address is oosurl and filekey joined with nothing between them. For
            // example, "base/" and "a.mp4" give "base/a.mp4", and the type checks below receive
            // that joined string.
            final String url = data.oosurl + data.filekey;
            // The tag records which url this view is bound to now. Callbacks from an earlier bind
            // of a recycled view compare against it and do nothing when it differs.
            mImageView.setTag(R.id.mImageView, url);


            if (data != null) {

                if (MediaFile.isVideoFileType(url)) {

                    // The progress bar and the video overlay are shown before the frame is
                    // requested, and they stay until the callbacks below run.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mRelativeLayoutOne.setVisibility(View.VISIBLE);


                    // 在后台线程取视频首帧作为缩略图
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            LogPlus.i(" 当前是视频 ： " + url);


                            // The finally block releases the retriever even when setDataSource or
                            // getFrameAtTime throws. The exception then reaches onError.
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            Bitmap bitmap;
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                    // The empty map is the request-header argument of the
                                    // two-argument setDataSource, so no extra headers are sent.
                                    media.setDataSource(url, new HashMap());
                                } else {
                                    media.setDataSource(url);
                                }
                                bitmap = media.getFrameAtTime();
                            } finally {
                                media.release();
                            }
                            emitter.onNext(bitmap);
                            emitter.onComplete();

                        }


                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Bitmap>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Bitmap t) {

                                    // The frame is set only if the view still carries this url.
                                    if (url.equals(mImageView.getTag(R.id.mImageView))) {
                                        mImageView.setImageBitmap(t);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();

                                    LogPlus.i(" onError ： e:" + e.getMessage());
                                    // The bar is hidden only when the view still belongs to this
                                    // url; otherwise it is left for the newer bind.
                                    if (url.equals(mImageView.getTag(R.id.mImageView))) {
                                        mProgressBar.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onComplete() {

                                    LogPlusMult.i(" onComplete ： ");

                                    // The progress bar is hidden on completion, and also on an
                                    // error in onError.
                                    mProgressBar.setVisibility(View.GONE);


                                }
                            });


                } else if (MediaFile.isImgFileType(url)) {
                    // An image hides the video overlay but does not touch the progress bar. A url
                    // that is neither video nor image runs neither branch, so the views keep their
                    // earlier state.
                    mRelativeLayoutOne.setVisibility(View.GONE);

                    LogPlus.i(" 当前是图片 ： " + url);

                    // The same error drawable serves both argument slots, so a failed load shows
                    // it.
                    GlideUtil.loadImg(mContext, url, mImageView, R.mipmap.icon_image_error, R.mipmap.icon_image_error);


                }


                // The position and item are fixed at bind time. If mListener is null, the tap is
                // ignored.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mListener == null) {
                            return;
                        }
                        LogPlusMult.i("SingleSelectAdapter position : " + position);

                        mListener.onClick(position, item);

                    }
                });


            }
        }
    }

    /**
     * Type 1 binding. It runs the base binding first and then repeats the steps of
     * notifyItemChangeTwo, so a change to either method needs the same change in the other.
     */
    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);


        if (item instanceof FeedBackListInfo.ArrayBean.FilesBean) {
            FeedBackListInfo.ArrayBean.FilesBean data = (FeedBackListInfo.ArrayBean.FilesBean) item;

            ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);

            RelativeLayout mRelativeLayoutOne = (RelativeLayout) holder.getView(R.id.iv_item_video);
            ProgressBar mProgressBar = (ProgressBar) holder.getView(R.id.mProgressBar);


            // The url is joined and tagged as in notifyItemChangeTwo, so late frames for a reused
            // view are dropped.
            final String url = data.oosurl + data.filekey;
            mImageView.setTag(R.id.mImageView, url);


            if (data != null) {

                if (MediaFile.isVideoFileType(url)) {

                    mProgressBar.setVisibility(View.VISIBLE);
                    mRelativeLayoutOne.setVisibility(View.VISIBLE);


                    // 在后台线程取视频首帧作为缩略图
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            LogPlus.i(" 当前是视频 ： " + url);


                            // The retriever is released in finally, and a failure moves the stream
                            // to onError.
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            Bitmap bitmap;
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                    media.setDataSource(url, new HashMap());
                                } else {
                                    media.setDataSource(url);
                                }
                                bitmap = media.getFrameAtTime();
                            } finally {
                                media.release();
                            }
                            emitter.onNext(bitmap);
                            emitter.onComplete();

                        }


                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Bitmap>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Bitmap t) {

                                    // The frame is applied only while the view's tag still equals
                                    // this url.
                                    if (url.equals(mImageView.getTag(R.id.mImageView))) {
                                        mImageView.setImageBitmap(t);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();

                                    LogPlus.i(" onError ：e " + e.getMessage());
                                    // The bar is hidden on error only if the view has not been
                                    // rebound to another url.
                                    if (url.equals(mImageView.getTag(R.id.mImageView))) {
                                        mProgressBar.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onComplete() {

                                    LogPlusMult.i(" onComplete ： ");

                                    // Hidden on completion, and also on an error in onError.
                                    mProgressBar.setVisibility(View.GONE);


                                }
                            });


                } else if (MediaFile.isImgFileType(url)) {
                    // An image hides the video overlay and loads through GlideUtil with the error
                    // drawable in both slots.
                    mRelativeLayoutOne.setVisibility(View.GONE);

                    LogPlus.i(" 当前是图片 ： " + url);

                    GlideUtil.loadImg(mContext, url, mImageView, R.mipmap.icon_image_error, R.mipmap.icon_image_error);


                }


                // A tap sends the bind-time position and item to mListener when one is set.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mListener == null) {
                            return;
                        }
                        LogUtils.i("SingleSelectAdapter position : " + position);

                        mListener.onClick(position, item);

                    }
                });


            }
        }

    }
}
