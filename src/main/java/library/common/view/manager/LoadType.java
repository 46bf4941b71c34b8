/*
 * Enumerates three load-result kinds: EMPTY, ERROR, and both together.
 */
package library.common.view.manager;

/**
 * 加载类型
 */
public enum LoadType {
    EMPTY, ERROR, BOTH;
}
