/*
 * Abstract base for helpers that check subscription status and report it through a listener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core

import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionListener

abstract class BaseSubsHelper {
    abstract fun checkSubscription(listener: SubscriptionListener?)
}
