package com.qualerix.mobile.lib.xbase.log

/**
 * Topics that group log records; value is the string passed as the LogGroup topic.
 */
enum class LogTopic(var value: String) {
    CHANNEL_MESSAGE("channelMessage"),
    MQTT("mqtt"),
    ACCOUNT("account"),
    BINDER("binder"),
    DEVICE("device"),
    SKILL("skill"),
    CRASH("crash"),
    SDK("sdk")
}
