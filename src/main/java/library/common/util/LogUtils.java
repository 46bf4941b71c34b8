package library.common.util;

import com.brarovel.multichannepackaging.LogPlusMult;

/**
 * Logger of the library packages: the same tagged, caller-annotated output as LogPlusMult.
 */
public class LogUtils extends LogPlusMult {
}
