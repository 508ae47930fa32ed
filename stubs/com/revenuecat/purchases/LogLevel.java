// Stand-in for RevenueCat purchases-android (LogLevel), which is not served here.
package com.revenuecat.purchases;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
