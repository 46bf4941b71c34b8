/*
 * An empty final class with no members, state or behavior.
 */
package com.belderix.sytenia.aep.living;

public final class AppApplication_ComponentTreeDeps {
}
