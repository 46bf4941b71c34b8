package com.my.module.home.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$modules`

/**
 * ARouter finds its route tables by scanning the app's dex files, which a JVM run has not: this
 * hands ARouter's own tables (interceptor and autowired services) and the modules' tables to it.
 * Called before ARouter.init, which looks up the interceptor service.
 */
object RouteTables {
    @JvmStatic
    fun register() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$arouterapi`().loadInto(groups)
        `ARouter$$Root$$modules`().loadInto(groups)
        for ((name, group) in groups) {
            LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
        }
    }
}
