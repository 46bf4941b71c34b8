/*
 * Runs the unbind request for a lock with the user id taken from X7OperateUtils; errors go to
 * x7UnbindError and each emitted result goes to X7UnbindCollector.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.retrofit.OperateNorth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

suspend fun CoroutineScope.x7UnbindFlow(
    lockId: String,
    utils: X7OperateUtils,
    unbind: X7OperateUtils.X7Unbind?
) {
    // collect suspends the caller until the flow completes.
    OperateNorth.instance.unbindLock(lockId, utils.userId)
        .catch {
            x7UnbindError(it, utils, unbind)
        }
        .collect(X7UnbindCollector(unbind))
}
