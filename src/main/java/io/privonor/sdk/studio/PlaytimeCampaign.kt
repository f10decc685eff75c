package io.privonor.sdk.studio

/**
 * Represents a Playtime campaign.
 *
 * @property campaignUUID The unique identifier of the campaign.
 * @property appName The name of the advertised app.
 * @property appDescription The description of the advertised app.
 * @property appID The app ID of the advertised app.
 * @property installedAt The installation timestamp of the app by the player.
 * @property uninstalledAt The uninstallation timestamp of the app by the player.
 * @property rewardingExpiresAfter The time limit after which the campaign stops rewarding players for playing the app.
 * @property rewardingExpiresAt The timestamp indicating when the campaign is no longer rewarding the player.
 * @property campaignExpiresAt The timestamp indicating when the campaign ends.
 * @property eventConfig Event data specifying the events that can occur within the campaign for a user.
 * @property appCategory The category of the app.
 * @property campaignType The type of campaign.
 * @property featuredPosition The position where the campaign is featured.
 * @property score The current campaign score.
 * @property image An image object containing:
 *                 - `portrait`: The URL of a portrait-oriented image
 *                 - `landscape`: The URL of a landscape-oriented image
 * @property video A media object containing:
 *                 - `portrait`: The URL of a portrait-oriented video.
 *                 - `landscape`: The URL of a landscape-oriented video.
 * @property iconImage A URL to an icon image for the campaign.
 * @property promotion A campaign promotion object containing:
 *                 - `name`: The internal name of the promotion.
 *                 - `promotionDescription`: A description of the promotion.
 *                 - `boostFactor`: The boost factor applied by the promotion.
 *                 - `startTime`: The time and date when the promotion starts
 *                 - `endTime`: The time and date when the promotion ends.
 *                 - `targetingType`: The type of targeting used for this promotion.
 * @property isCompleted Indicates whether the user has completed the Playtime campaign.
 */
data class PlaytimeCampaign(
    var campaignUUID: String?,
    val appName: String,
    val appDescription: String,
    val appID: String,
    val installedAt: String?,
    val uninstalledAt: String?,
    val rewardingExpiresAfter: Int?,
    val rewardingExpiresAt: String?,
    val campaignExpiresAt: String?,
    val eventConfig: EventConfig?,
    val appCategory: String?,
    val campaignType: String?,
    val featuredPosition: Int?,
    val score: Float?,
    val image: PlaytimeMedia?,
    val video: PlaytimeMedia?,
    val iconImage: String?,
    val promotion: PlaytimePromotion?,
    val isCompleted: Boolean
) {

    /**
     * Event data specifying the events that can occur within the campaign for a user.
     *
     * @property sequentialActions [PlaytimeRewardAction] items that must be completed in sequence.
     * @property bonusActions [PlaytimeRewardAction] items that provide additional rewards.
     * @property timeBasedActions [PlaytimeRewardAction] items that depend on the amount of time spent in the game.
     * @property totalOriginalCoinsPossible The maximum number of original coins that can be earned in this campaign.
     * @property cashbackReward The cashback configuration for the campaign.
     * @property multipliersActions [PlaytimeRewardActionMultiplier] items providing multipliers for specific actions.
     * @property totalSequentialCoins The total number of modified (i.e. after promotions) coins which can be earned by completing [sequentialActions].
     * @property totalOriginalSequentialCoins The total number of original coins which can be earned by completing [sequentialActions].
     * @property totalBonusCoins The total number of modified (i.e. after promotions) coins which can be earned by completing [bonusActions].
     * @property totalOriginalBonusCoins The total number of original coins which can be earned by completing [bonusActions].
     */
    data class EventConfig(
        val sequentialActions: List<PlaytimeRewardAction>,
        val bonusActions: List<PlaytimeRewardAction>,
        val timeBasedActions: List<PlaytimeRewardAction>,
        val totalCoinsCollected: Int?,
        val totalCoinsPossible: Int?,
        val secondsToNextLevel: Int?,
        val totalOriginalCoinsPossible: Int?,
        val cashbackReward: PlaytimeCashbackConfig?,
        val multipliersActions: List<PlaytimeRewardActionMultiplier>,
        val totalSequentialCoins: Int?,
        val totalOriginalSequentialCoins: Int?,
        val totalBonusCoins: Int?,
        val totalOriginalBonusCoins: Int?
    )

    /**
     * Cashback configuration for a Playtime campaign.
     *
     * This class holds data defining the conditions and status of cashback rewards
     * associated with a Playtime campaign.
     *
     * @property exchangeRate The conversion rate used to calculate the amount of cashback a player receives for each unit of spent coins.
     * @property cashbackDescription General cashback description.
     * @property maxLimitPerCampaignUSD The maximum cashback limit per campaign in USD.
     * @property maxLimitPerCampaignCoins The maximum cashback limit per campaign in coins.
     * @property completedRewards The cashback rewards that have been completed.
     * @property pendingRewards The cashback rewards that are still pending.
     */
    data class PlaytimeCashbackConfig(
        val exchangeRate: Float?,
        val cashbackDescription: String?,
        val maxLimitPerCampaignUSD: Float?,
        val maxLimitPerCampaignCoins: Float?,
        val completedRewards: PlaytimeCashbackReward?,
        val pendingRewards: PlaytimeCashbackReward?
    )

    /**
     * Represents a cashback reward.
     *
     * @property totalCoins The amount of coins accumulated for this reward record.
     * @property events A list of [PlaytimeCashbackRewardEvent] each representing a specific reward event
     *                  and their specific metadata.
     */
    data class PlaytimeCashbackReward(
        val totalCoins: Int?,
        val events: List<PlaytimeCashbackRewardEvent>
    )

    /**
     * Details for a cashback reward event.
     *
     * @property coins The number of coins contributing to the cashback reward.
     * @property processAt The timestamp when the coins will be processed.
     * @property receivedAt The timestamp when the coins were received.
     */
    data class PlaytimeCashbackRewardEvent(
        val coins: Int?,
        val processAt: String?,
        val receivedAt: String?
    )

    /**
     * Represents a media object with separate portrait and landscape versions.
     *
     * @property portrait The URL of the portrait-oriented version of the media.
     * @property landscape The URL of the landscape-oriented version of the media.
     */
    data class PlaytimeMedia(
        val portrait: String?,
        val landscape: String?
    )

    /**
     * Represents a campaign promotion object.
     *
     * @property name The internal name of the promotion.
     * @property promotionDescription A description of the promotion.
     * @property boostFactor The boost factor applied by the promotion.
     * @property startTime The time and date when the promotion starts.
     * @property endTime The time and date when the promotion ends.
     * @property targetingType The type of targeting used for this promotion.
     */
    data class PlaytimePromotion(
        val name: String?,
        val promotionDescription: String?,
        val boostFactor: Float?,
        val startTime: String?,
        val endTime: String?,
        val targetingType: String?
    )

    /**
     * Represents a reward for a specific action.
     *
     * @property name The name of the reward action.
     * @property taskDescription A description of the task associated with the reward.
     * @property level The level of the reward action.
     * @property taskType The type of task required to earn the reward.
     * @property playDuration The play duration for the action.
     * @property amount The reward amount in coins.
     * @property rewardedAt The timestamp when the reward was earned, if applicable.
     * @property rewardsCount The number of times the action has been rewarded.
     * @property completedRewards The number of times the reward has been completed by the player within a campaign.
     * @property timedCoinsDuration The duration required to acquire a specific number of coins.
     * @property timedCoins The amount of coins awarded for completing the action within the specified [timedCoinsDuration].
     * @property originalCoins The original coin amount before coin promotions.
     * @property isTimed Indicates whether the action is time-based.
     * @property isRewardedForPromotion Indicates whether the reward is for a promotion.
     * @property boosterExpiresAt The expiration timestamp for a reward booster. (`null` if not applicable)
     */
    data class PlaytimeRewardAction(
        val name: String?,
        val taskDescription: String?,
        val level: Int?,
        val taskType: String,
        val playDuration: Int?,
        val amount: Int,
        val rewardedAt: String?,
        val rewardsCount: Int?,
        val completedRewards: Int?,
        val timedCoinsDuration: Int?,
        val timedCoins: Int?,
        val originalCoins: Int?,
        val isTimed: Boolean?,
        val isRewardedForPromotion: Boolean?,
        val boosterExpiresAt: String?
    )

    /**
     * Represents a multiplier for a reward action.
     *
     * @property eventName The name of the event associated with the multiplier.
     * @property eventDescription A description of the event that triggers the multiplier.
     * @property multiplierLevels The number of levels required to obtain the multiplier.
     * @property multiplierFactorPercentage The percentage factor applied as a multiplier for the rewards.
     * @property status Indicates the current status of the multiplier.
     * @property usedLevels The number of levels already completed by the user toward obtaining the multiplier.
     */
    data class PlaytimeRewardActionMultiplier(
        val eventName: String?,
        val eventDescription: String?,
        val multiplierFactorPercentage: Int?,
        val multiplierLevels: Int?,
        val status: String?,
        val usedLevels: Int?
    )
}
