/*
 * Models navigation destinations as a sealed hierarchy that RouteSerializer encodes and decodes.
 * Push and Present wrap a FeatureInfo, and External wraps a URL with Analytics. Each variant
 * carries a constant mode string marked @Required, so the mode is written even though it never
 * differs from its initializer. equals, hashCode and toString are written by hand and compare only
 * the constructor properties, leaving mode out.
 */
package com.allevan.lorroren.navigation.route

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import serializers.RouteSerializer

/**
 * Describes a route: a [FeatureInfo] shown with one of the modes
 * [Push] or [Present], or an [External] URL to open.
 *
 */
@Serializable(RouteSerializer::class)
sealed class Route {

    /**
     * Route representing pushing a features/view onto the visible stack.
     */
    @Serializable
    class Push(val feature: FeatureInfo, val addToBackStack: Boolean = true) : Route() {
        @Required
        val mode = "push"

        override fun toString(): String {
            return "Push(feature=$feature, addToBackStack=$addToBackStack)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Push) return false

            // Equality needs both the feature and the back-stack flag to match, so two pushes of
            // the same feature that differ only in addToBackStack are unequal.
            if (feature != other.feature) return false
            if (addToBackStack != other.addToBackStack) return false

            return true
        }

        override fun hashCode(): Int {
            var result = feature.hashCode()
            // The flag adds 1 or 0 to 31 times the feature hash, so a feature hash of 10 gives 311
            // when true and 310 when false.
            result = 31 * result + if (addToBackStack) 1 else 0
            return result
        }
    }

    /**
     * Route representing presenting a features/view for currently visible stack.
     */
    @Serializable
    class Present(val feature: FeatureInfo) : Route() {
        @Required
        val mode = "present"

        override fun toString(): String {
            return "Present(feature=$feature)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Present) return false

            if (feature != other.feature) return false

            return true
        }

        /**
         * Consistent with equals, which compares only the feature.
         */
        override fun hashCode(): Int {
            return feature.hashCode()
        }
    }

    /**
     * Route representing to open an URI.
     */
    @Serializable
    class External private constructor(val url: String, val analytics: Analytics) : Route() {

        // Declared after the other properties so that mode is serialized last.
        @Required
        val mode = "external"

        override fun toString(): String {
            return "External(url=$url, analytics=$analytics)"
        }

        /**
         * The private constructor means instances come only from deserialization or from code
         * inside External.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is External) return false

            if (url != other.url) return false
            if (analytics != other.analytics) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + analytics.hashCode()
            return result
        }

        /**
         * Compared by screenName alone, which feeds External's equals and hashCode.
         */
        @Serializable
        class Analytics(val screenName: String) {

            override fun toString(): String {
                return "Analytics(screenName=$screenName)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Analytics) return false

                if (screenName != other.screenName) return false

                return true
            }

            override fun hashCode(): Int {
                return screenName.hashCode()
            }
        }
    }
}
