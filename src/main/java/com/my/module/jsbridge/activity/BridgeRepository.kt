package com.my.module.jsbridge.activity

import com.my.module.jsbridge.jsbridge.BaseBridgeRepository
import javax.inject.Inject

/**
 * 实际开发中根据业务逻辑修改
 */
class BridgeRepository @Inject constructor(): BaseBridgeRepository()
