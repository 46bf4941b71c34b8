/*
 * Contract for a collapsible item with child items, a nesting level and an expanded flag.
 */
package com.belderix.sytenia.aep.living.view;

import java.util.List;

/**
 * 可折叠Item
 */
public interface IExpandable<T> {
    boolean isExpanded();
    List<T> getSubItems();
    int getLevel();
    void setExpanded(boolean isExpanded);
}
