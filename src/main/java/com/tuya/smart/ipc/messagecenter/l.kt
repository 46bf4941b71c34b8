/*
 * Classifies a camera message by the first non-empty attachment list, checked as videos, audios,
 * then pictures; a message with both videos and pictures gives 100.
 */
package com.tuya.smart.ipc.messagecenter

import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean

object l {
    // 按附件类型返回：100 视频，101 音频，102 图片，103 无附件
    fun a(bean: CameraMessageBean): Int {
        return if (bean.attachVideos != null && bean.attachVideos.isNotEmpty()) {
            100
        } else if (bean.attachAudios != null && bean.attachAudios.isNotEmpty()) {
            101
        } else if (bean.attachPics != null && bean.attachPics.isNotEmpty()) {
            102
        } else {
            103
        }
    }
}
