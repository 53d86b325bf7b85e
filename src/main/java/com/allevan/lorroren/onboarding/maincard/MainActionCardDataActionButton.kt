package com.allevan.lorroren.onboarding.maincard

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A button of the main action card: its label and the action run when it is tapped.
 */
@Serializable
data class MainActionCardDataActionButton(
    val title: String,
    @JvmField val action: Action,
) {
    /**
     * The onboarding action of a button. In JSON it is the [OnboardingPageAction] itself (no
     * wrapping object).
     */
    @Serializable(with = Action.ActionSerializer::class)
    data class Action(val pageAction: OnboardingPageAction) {
        internal object ActionSerializer : KSerializer<Action> {
            override val descriptor: SerialDescriptor = OnboardingPageAction.serializer().descriptor

            override fun serialize(encoder: Encoder, value: Action) =
                encoder.encodeSerializableValue(OnboardingPageAction.serializer(), value.pageAction)

            override fun deserialize(decoder: Decoder): Action =
                Action(decoder.decodeSerializableValue(OnboardingPageAction.serializer()))
        }
    }
}
