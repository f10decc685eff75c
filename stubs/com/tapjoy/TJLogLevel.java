// Stand-in for the Tapjoy offerwall SDK (not served): log levels.
package com.tapjoy;

public enum TJLogLevel { ERROR, WARNING, INFO, DEBUG }
