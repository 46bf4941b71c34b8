/*
 * Turns each UnBindResBean emitted by the open-door key flow into a success callback that carries
 * the first entry of its response list.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindResBean
import com.my.mymvvm.common.bean.CommonCallBack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取开门密码
 */
internal class OpenDoorKeyCollector(private val callback: CommonCallBack<String>) : FlowCollector<UnBindResBean> {
    override suspend fun emit(value: UnBindResBean) {
        callback.success(value.response[0])
    }
}
