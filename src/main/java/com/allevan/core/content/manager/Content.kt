/*
 * Holds a content archive with its version, schema and project, and tracks lifecycle states in a
 * StateHistory whose last entry serves as the current state.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.archive.ContentArchive
import kotlinx.serialization.Serializable

@Serializable
public class Content(
    public val archive: ContentArchive,
    public val version: Int,
    public val schema: Int,
    public val project: String,
) {

    public val stateHistory: StateHistory = StateHistory()

    /**
     * The history starts with a Created entry, so last() has a value unless entries are removed
     * through the public mutable list.
     */
    public val currentState: State
        get() = stateHistory.states.last()

    /** The same as [currentState]. */
    public fun currentState(): State = currentState

    // Records the state only when its type differs from the current one.
    public fun addState(state: State) {
        // Only the classes are compared, so a second Created after the initial one is ignored even
        // if its data differs.
        if (state::class != stateHistory.states.last()::class) stateHistory.states.add(state)
    }

    /**
     * Equality and hashCode use only the four constructor values, so two contents with different
     * state histories compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        if (archive != other.archive) return false
        if (version != other.version) return false
        if (schema != other.schema) return false
        if (project != other.project) return false

        return true
    }

    override fun hashCode(): Int {
        var result = archive.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + project.hashCode()
        return result
    }

    override fun toString(): String =
        "Content(archive=$archive, version=$version, schema=$schema, project=$project)"
}
