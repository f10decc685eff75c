package io.privonor.core.net

/** A reward the user earned in a campaign, shown as a notification or a toast. */
data class RewardNotification(
    val id: String,
    val message: String,
    val rewardType: RewardType,
    val amount: String,
    val currency: String,
    val appName: String
)

enum class RewardType {
    TIME_BASED,
    ADVANCE_PLUS
}

/** Replaces a "{name}" match with the value of that name; unknown names stay as they are. */
class PlaceholderReplacer(private val values: Map<String, Any?>) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence =
        values[match.groupValues[1]]?.toString() ?: match.value
}
