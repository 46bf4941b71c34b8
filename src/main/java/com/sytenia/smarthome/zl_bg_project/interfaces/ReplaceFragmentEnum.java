/*
 * Names the two fragments that a replace action can switch between.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public enum ReplaceFragmentEnum {
    ProjectFragment,
    ProjectDetailsFragment,
}
