package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Base of the SDK's EventBus events.
 */
public class BaseEvent extends BaseBean {
}
