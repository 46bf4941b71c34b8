/*
 * Presenter that plays one audio clip for a device by forwarding its calls to a CameraAudioModel
 * and updating its view from messages handled in handleMessage. The flags d and c are set only by
 * those messages, and they decide which call the toggle a(audioUrl, encryptKey) makes. The url and
 * key given to the constructor are kept in e and f for message 10099 and for seeking.
 */
package com.tuya.smart.ipc.messagecenter

import android.content.Context
import android.os.Message
import com.tuya.smart.camera.base.presenter.BaseCameraPresenter
import com.tuya.smart.ipc.messagecenter.model.ICameraAudioModel
import com.tuya.smart.ipc.messagecenter.view.ICameraAudioView

class h(
    context: Context,
    devId: String,
    view: ICameraAudioView,
    url: String,
    encryptKey: String
) : BaseCameraPresenter(context) {


    private var b: ICameraAudioView? = view

    private var a: ICameraAudioModel? = null
    /**
     * Set true by 10104 and false by a successful 11001 or 11003; while true, the toggle starts
     * over from the URL.
     */
    private var d = false
    /**
     * True after a successful 11001 or 11003; false after 10104, a failed 11001 or a successful
     * 11002.
     */
    private var c = false
    private var e: String? = url
    private var f: String? = encryptKey

    override fun handleMessage(msg: Message): Boolean {
        when (msg?.what) {
            10099 -> {
                e?.let { url -> f?.let { key -> b(url, key) } }
            }
            11001 -> if (msg?.arg1 == 0) {
                d = false
                c = true
                b?.a()
            } else {
                c = false
                b?.b()
            }
            11002 -> {
                if (msg?.arg1 == 0) {
                    c = false
                    b?.b()
                }
            }
            11003 -> {
                if (msg?.arg1 == 0) {
                    d = false
                    c = true
                    b?.a()
                }
            }
            // The flags change whatever arg1 is; only arg1 == 0 also calls the model's h() before
            // the view update.
            10104 -> {
                d = true
                c = false
                if (msg?.arg1 == 0) {
                    a?.h()
                    b?.b()
                } else {
                    b?.b()
                }
            }
            // obj must be a Map or the cast throws; its key and value types are not checked at
            // runtime.
            10100 -> b?.a(
                msg?.obj as Map<String, Long>
            )
            11005 -> if (msg?.arg1 == 0) {
                b?.finishActivity()
            }
        }
        return super.handleMessage(msg)
    }

    /**
     * 播放声音。当停止时则重新开始，当正在播放时则暂停；当正在暂停时，则重新开始
     */
    fun a(audioUrl: String, encryptKey: String) {
        // Example: after 10104 a call starts from the given URL; after a successful 11001 it calls
        // a(); with both flags false it calls b().
        if (d) {
            b(audioUrl, encryptKey)
        } else if (c) {
            a()
        } else {
            b()
        }
    }

    override fun onResume() {
        a?.c()
    }

    override fun onPause() {
        a?.d()
        a()
    }

    override fun onDestroy() {
        super.onDestroy()
        // c() runs before the model's onDestroy, so its call still reaches the model.
        c()
        a?.onDestroy()
    }

    /**
     * @param url 音频路径
     */
    fun a(url: String?) {
        if (url != null) {
            a?.b(url)
        }
    }

    /**
     * 从某一时刻播放
     * @param position 播放时刻
     */
    fun a(position: Int) {
        // Uses the constructor's URL and key, not those passed to the toggle; does nothing if
        // either is null.
        e?.let { url -> f?.let { key -> a?.a(url, key, position) } }
    }

    /**
     * 开始播放
     */
    fun b(audioUrl: String, encryptKey: String) {
        a?.a(audioUrl, encryptKey)
    }

    /**
     * 暂停
     */
    fun a() {
        a?.e()
    }

    /**
     * 重新开始
     */
    fun b() {
        a?.f()
    }

    /**
     * 停止播放
     */
    fun c() {
        a?.g()
    }

    /**
     * Must stay below the declaration of a, or that null initializer would replace the model.
     */
    init {
        a = CameraAudioModel(context, devId, mHandler)
    }
}
