package library.common.util;

import library.net.retrofit.RetryWhenNet;

/**
 * Delayed retry of a failed request (3 tries, 3 s more delay each time), as RetryWhenNet.
 */
public class RetryWithTime extends RetryWhenNet {
}
