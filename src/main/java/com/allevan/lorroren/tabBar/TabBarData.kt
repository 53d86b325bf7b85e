package com.allevan.lorroren.tabBar

import app.content4.ConditionHolder
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * The "LorroRen.TabBar" feature's parameters: the tabs in order, the one selected first (an index
 * among the visible ones), and whether tab taps are tracked (null counts as not tracked).
 */
@Serializable
data class TabBarData(
    @JvmField val items: List<Item>,
    val defaultTabIndex: Int = 0,
    val enabled: Boolean? = null,
) : JsonSerializable<TabBarData> {
    override val serializer: KSerializer<TabBarData> get() = Companion.serializer()

    /**
     * One tab: its title (a localization key), its icon (an image name for the image loader), the
     * name its taps are tracked under, what it shows, and the conditions that hide it when false.
     */
    @Serializable
    data class Item(
        val name: String,
        val icon: String,
        val eventName: EventName,
        @JvmField val display: Display,
        @get:JvmName("conditionSetOrNull") val conditionSet: ConditionSet? = null,
    ) : ConditionHolder {
        override fun getConditionSet(): ConditionSet? = conditionSet
    }

    /** A tracked name, written in the JSON as a plain string. */
    @Serializable
    @JvmInline
    value class EventName(val name: String)

    /** What a tab does: embed a feature in the tab bar's container, or follow a route. */
    @Serializable
    sealed class Display {
        @Serializable
        @SerialName("embedded")
        data class Embedded(@JvmField val feature: FeatureInfo) : Display()

        @Serializable
        @SerialName("routing")
        data class Routing(@JvmField val route: Route) : Display()
    }
}
