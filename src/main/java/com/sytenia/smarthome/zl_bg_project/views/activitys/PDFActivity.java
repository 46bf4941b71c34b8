/*
 * Shows a PDF file that it first downloads from a URL carried in the launching Intent. initView
 * reads the PDFData extra, asks for storage permissions if write access is missing, and then calls
 * onRetryClick, which downloads the file with a Retrofit call. The response body is written to
 * disk on an IO thread, and loadPDFView then renders the saved file on the main thread. A single
 * loading dialog follows this path: it shows the download message, then the rendering message, and
 * it closes on success or on any failure. Any failure shows the error view, and a failed render
 * also deletes the saved file.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.cloudtalk.utils.FileUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.PDFData;
import com.sytenia.smarthome.zl_bg_project.contract.IPDFContract;
import com.sytenia.smarthome.zl_bg_project.presenters.PDFPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.LogUtils;
import library.common.util.RxFileTool;
import library.common.util.TitleBar;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.IBaseApi;
import library.net.retrofit.download.DownloadUtils;
import library.net.retrofit.entity.FileEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PDFActivity extends BaseFragmentActivity<PDFPresenter> implements IPDFContract.IView {
    /**
     * Intent extra key under which callers must pass a PDFData; any other extra type leaves the
     * screen idle.
     */
    public static String PDFTAG = "PDFTAG";
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.pdfview)
    PDFView mPDFView;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;

    private PDFData pdfData;

    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult, so results for other
     * request codes are ignored.
     */
    private int REQUEST_CODE = 0;
    private String[] mPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_pdf_read;
    }

    @Override
    protected void initView() {
        initLoadSerView(mContentView);
        Intent intent = getIntent();
        if (null != intent) {
            Serializable serializableExtra = intent.getSerializableExtra(PDFTAG);
            if (serializableExtra instanceof PDFData) {
                pdfData = (PDFData) serializableExtra;
                // Only write access is checked, but both storage permissions in mPermission are
                // requested together; with access already granted the download starts at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, mPermission, REQUEST_CODE);
                } else {
                    onRetryClick();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The download starts only when every requested permission is granted; otherwise the
        // error view is shown.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            onRetryClick();
        } else {
            showErrorView();
        }
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected PDFPresenter createPresenter() {
        return new PDFPresenter();
    }

    /**
     * Runs both for the first load and for retries from the error view, so each call starts a full
     * fresh download; it needs pdfData to be set by initView.
     */
    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        FileEntity fileEntity = new FileEntity();
        // The download goes to the PDF directory from FileUtils, under the name from pdfData.wjm;
        // completedBytes of 0 asks for a write from the start of the file.
        fileEntity.url = pdfData.wjmUrl;
        fileEntity.completedBytes = 0L;
        fileEntity.destFileDir = FileUtils.getPDFFilePath();
        fileEntity.destFileName = pdfData.wjm;
        RxFileTool.getFileByPath(fileEntity.destFileDir + File.separator + fileEntity.destFileName);
        LogPlus.e("开始下载 " + fileEntity.toString());
        // With true the dialog shows the download message; loadPDFView swaps it for the rendering
        // message.
        show_loaddialog(true);
        RxRetrofitUtils.getInstance().create(IBaseApi.class)
                .downloadFileWithDynamicUrlSync(fileEntity.url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        LogPlus.i(" Callback  onResponse : ");
                        // Retrofit gives a null body for non-success HTTP codes, so those go
                        // straight to the error view.
                        if (response.body() != null) {
                            // Writing the body to disk is moved onto the IO scheduler, and the
                            // resulting File is delivered back on the main thread, where the
                            // PDFView can be touched.
                            Observable.just(response.body())
                                    .map(new Function<ResponseBody, File>() {
                                        @Override
                                        public File apply(ResponseBody responseBody) throws Exception {
                                            return DownloadUtils.writeResponseBodyToDisk(responseBody, fileEntity);
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<File>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            LogPlus.i("file download was a onSubscribe   ");
                                        }

                                        @Override
                                        public void onNext(File result) {
                                            LogPlus.i("file download was a onNext   ");
                                            loadPDFView(result);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showErrorView();
                                            dis_miss_loaddialog();
                                            // Toasts are skipped for a null message, for
                                            // "Canceled", and for any message containing CLOSE in
                                            // any case. For example, "Socket closed" becomes
                                            // "SOCKET CLOSED", which matches, so only the error
                                            // view appears.
                                            if (null != e.getMessage() && !"Canceled".equals(e.getMessage()) && !e.getMessage().toUpperCase().contains("CLOSE")) {
                                                showToast(e.getMessage());
                                            }
                                            LogPlus.i("file download was a onError   e :" + e.getMessage());
                                        }

                                        @Override
                                        public void onComplete() {
                                            LogPlus.i("file download was a onComplete   ");
                                        }
                                    });
                        } else {
                            showErrorView();
                            dis_miss_loaddialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        LogPlus.i("file download was a onFailure   " + e.getMessage());
                        showErrorView();
                        dis_miss_loaddialog();
                        if (null != e.getMessage() && !"Canceled".equals(e.getMessage()) && !e.getMessage().toUpperCase().contains("CLOSE")) {
                            showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Renders the downloaded file starting at page 0, fitting page width, with 10 spacing between
     * pages and a scroll handle. Nothing is loaded once the activity is destroyed or finishing, or
     * if pdfData or the bound view is null. In that case the loading dialog stays up.
     */
    private void loadPDFView(File file) {
        // Replaces the download message with the rendering message; the dialog closes only in
        // onInitiallyRendered or in the error callbacks.
        show_loaddialog(false);
        LogUtils.i(" isDestroyed() : " + !isDestroyed() + "  isFinishing: " + !isFinishing());
        if (null != pdfData && null != mPDFView && !isDestroyed() && !isFinishing()) {
            mPDFView.fromFile(file)
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .onRender(new OnRenderListener() {
                        @Override
                        public void onInitiallyRendered(int nbPages) {
                            dis_miss_loaddialog();
                            showSuccessView();
                        }
                    }).onPageError(new OnPageErrorListener() {
                        @Override
                        public void onPageError(int page, Throwable t) {
                            onLoadPDFFaild(t,file);
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            onLoadPDFFaild(t,file);
                        }
                    })
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10)
                    .load();
        }
    }

    /**
     * Shared failure path for rendering. It shows the error text when there is one, closes the
     * dialog, and removes the file on disk so the same unreadable file is not left behind, then
     * shows the error view.
     */
    private void onLoadPDFFaild(Throwable t,File file){
        LogPlus.i("onLoadPDFFaild ");
        if (null != t && null != t.getMessage()) {
            LogPlus.i("onLoadPDFFaild : "+t.getMessage());
            showToast(t.getMessage());
        }
        dis_miss_loaddialog();
        if(RxFileTool.isFileExists(file)){
            LogPlus.i("删除当前文件");
            RxFileTool.deleteFile(file);  //删除当前文件;
        }
        showErrorView();
    }

    /**
     * Always closes any dialog first, so at most one loading dialog is shown; isddown true picks
     * the download message, false the rendering message.
     */
    public void show_loaddialog(boolean isddown) {
        dis_miss_loaddialog();
        String msg = "加载中,请稍后......";
        if (isddown) {
            msg = "文件下载中...";
        }
        LoadingAlert.getInstance().showDialogSafety(this, msg);
    }

    /**
     * Closes the shared LoadingAlert dialog for this activity; safe to call when none is showing,
     * as show_loaddialog does on every call.
     */
    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }
}
