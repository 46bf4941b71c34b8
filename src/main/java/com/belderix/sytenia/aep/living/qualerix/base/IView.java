package com.belderix.sytenia.aep.living.qualerix.base;

/**
 * 框架中的每个 View 都需要实现此接口
 */
public interface IView {

}
