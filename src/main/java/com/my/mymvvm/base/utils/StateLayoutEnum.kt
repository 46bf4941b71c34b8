package com.my.mymvvm.base.utils

/**
 * The states a page layout can be switched between.
 */
enum class StateLayoutEnum {
    //隐藏
    HIDE,
    //加载
    LOADING,
    //错误
    ERROR,
    //空
    NO_DATA
}
