/*
 * How strongly a mutation holds its mutex: a new mutation cancels a running one of the same or a
 * lower priority and is refused by a higher one.
 */
package unnamed

enum class MutationPriority {
    Default,
    UserInput,
    PreventUserInput,
}
