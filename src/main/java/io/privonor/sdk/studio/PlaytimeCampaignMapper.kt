/*
 * Converts a PlaytimePartnerApp record into the PlaytimeCampaign model in one pass.
 * constructCampaignFrom copies scalar fields, normalizes strings and formats dates, turns -1
 * sentinels into null, and builds nested objects for events, cashback, multipliers, promotion and
 * media. toCashbackReward and the private toRewardAction extension handle the sub-shapes that
 * occur more than once. The mapper declares no fields, so each call depends only on its argument
 * and calls can happen in any order.
 */
package io.privonor.sdk.studio

import io.privonor.core.net.INVALID_DATE_VALUES
import io.privonor.core.net.formattedAs
import io.privonor.core.net.normalize
import io.privonor.sdk.custom.PlaytimeAdvancePlusEvent
import io.privonor.sdk.custom.PlaytimeInAppPurchaseReward
import io.privonor.sdk.internal.PlaytimePartnerApp
import io.privonor.sdk.internal.TimedRewardMultiplierConfig
import io.privonor.sdk.studio.helper.MediaUrlBuilder
import java.util.Date

object PlaytimeCampaignMapper {

    /**
     * Builds the whole campaign in a single expression. name, description and packageName must be
     * non-null, because !! throws NullPointerException otherwise. An absent sub-config maps to an
     * empty list for event collections and to null for cashback, and the advance-plus totals stay
     * null when advancePlusConfig is null. Images and videos follow the same rule as promotion:
     * each pair becomes a PlaytimeMedia with the portrait URL in slot 0, or null when both URLs
     * are null or empty.
     */
    fun constructCampaignFrom(playtimePartnerApp: PlaytimePartnerApp): PlaytimeCampaign =
        PlaytimeCampaign(
            campaignUUID = playtimePartnerApp.campaignUUID?.normalize(),
            name = playtimePartnerApp.name!!,
            description = playtimePartnerApp.description!!,
            packageName = playtimePartnerApp.packageName!!,
            installDate = playtimePartnerApp.installDate?.formattedAs(),
            uninstallDate = playtimePartnerApp.uninstallDate?.formattedAs(),
            rewardingExpiresAfter = if (playtimePartnerApp.rewardingExpiresAfter == -1) {
                // -1 marks an absent expiry, so -1 yields null while 48 passes through unchanged
                // as 48. The same rule applies to coinsCollected and position.
                null
            } else {
                playtimePartnerApp.rewardingExpiresAfter
            },
            offerExpiresAt = playtimePartnerApp.offerExpiresAt?.formattedAs(),
            expiresAt = playtimePartnerApp.expiresAt?.formattedAs(),
            config = PlaytimeCampaign.EventConfig(
                sequentialEvents = playtimePartnerApp.advancePlusConfig?.sequentialEvents?.map { event ->
                    event.toRewardAction(
                        "sequential",
                        playtimePartnerApp.installDate
                    )
                } ?: emptyList(),
                bonusEvents = playtimePartnerApp.advancePlusConfig?.bonusEvents?.map { event ->
                    event.toRewardAction(
                        "bonus",
                        playtimePartnerApp.installDate
                    )
                } ?: emptyList(),
                rewardActions = playtimePartnerApp.rewardConfig?.map { event ->
                    val rewardLevel = event!!
                    // Each reward level becomes an action of type playtime, and a null entry in
                    // rewardConfig throws because of the !! above. The level's seconds become
                    // duration and its value becomes coins. For example, a level with seconds 3600
                    // and value 50 yields duration 3600 and coins 50.
                    PlaytimeCampaign.PlaytimeRewardAction(
                        level = rewardLevel.level,
                        type = "playtime",
                        duration = rewardLevel.seconds.toInt(),
                        coins = rewardLevel.value.toInt(),
                        rewardedAt = rewardLevel.rewardedAt?.formattedAs(),
                        coinsWithoutChestReward = rewardLevel.coinsWithoutPromotion.toInt()
                    )
                } ?: emptyList(),
                coinsCollected = if (playtimePartnerApp.coinsCollected == -1) {
                    null
                } else {
                    playtimePartnerApp.coinsCollected
                },
                totalRewardCoins = playtimePartnerApp.totalRewardCoins,
                secondsToNextLevel = playtimePartnerApp.secondsToNextLevel,
                originalTotalRewardCoins = playtimePartnerApp.originalTotalRewardCoins,
                privonorCashbackConfig = playtimePartnerApp.inAppPurchaseRewardConfig
                    ?.let { cashbackConfig ->
                        PlaytimeCampaign.PlaytimeCashbackConfig(
                            exchangeRate = cashbackConfig.exchangeRate,
                            exchangeRateDescription = cashbackConfig.description,
                            limitPerCampaignUSD = cashbackConfig.maxLimitPerCampaignUSD,
                            limitPerCampaignCoins = cashbackConfig.maxLimitPerCampaignCoins,
                            completedCashbackRewards = toCashbackReward(cashbackConfig.completedRewards),
                            pendingCashbackRewards = toCashbackReward(cashbackConfig.pendingRewards)                        )
                    },
                timedRewardMultiplierConfig = playtimePartnerApp.timedRewardMultiplierConfig
                    ?.takeIf(TimedRewardMultiplierConfig::isPlaytimeWithMultiplier)
                    ?.events
                    ?.map {
                        // Multiplier events are mapped only when isPlaytimeWithMultiplier returns
                        // true for the config. When it returns false, or when the config or its
                        // events are null, the list is empty. status is reduced to its value
                        // field.
                        PlaytimeCampaign.PlaytimeRewardActionMultiplier(
                            eventName = it.eventName,
                            description = it.description,
                            multiplierFactorPercentage = it.multiplierFactorPercentage,
                            multiplierLevels = it.multiplierLevels,
                            status = it.status?.value,
                            usedLevels = it.usedLevels
                        )
                    } ?: emptyList(),
                totalSequentialCoins = playtimePartnerApp.advancePlusConfig?.totalSequentialCoins,
                totalSequentialCoinsWithoutPromotion = playtimePartnerApp.advancePlusConfig?.totalSequentialCoinsWithoutPromotion,
                totalBonusCoins = playtimePartnerApp.advancePlusConfig?.totalBonusCoins,
                totalBonusCoinsWithoutPromotion = playtimePartnerApp.advancePlusConfig?.totalBonusCoinsWithoutPromotion
            ),
            appCategory = playtimePartnerApp.appCategory?.normalize(),
            campaignType = playtimePartnerApp.campaignType?.normalize(),
            position = if (playtimePartnerApp.position == -1) null else playtimePartnerApp.position,
            score = playtimePartnerApp.score,
            promotion = arrayOf(
                playtimePartnerApp.promotion?.name,
                playtimePartnerApp.promotion?.description,
                playtimePartnerApp.event?.startDate?.formattedAs(),
                playtimePartnerApp.event?.endDate?.formattedAs()
            )
                .takeIf { promotionFields -> promotionFields.any { !it.isNullOrEmpty() } }
                ?.let {
                    // This is reached only when at least one of four fields is non-null and
                    // non-empty: promotion name, promotion description, or the formatted event
                    // start or end date. factor and promotionTargetingType are not part of that
                    // check, so a campaign whose only promotion data is an event factor gets a
                    // null promotion. For example, a null name, an empty description and two null
                    // dates yield null.
                    PlaytimeCampaign.PlaytimePromotion(
                        name = playtimePartnerApp.promotion?.name,
                        description = playtimePartnerApp.promotion?.description,
                        factor = playtimePartnerApp.event?.factor?.toFloat(),
                        startDate = playtimePartnerApp.event?.startDate?.formattedAs(),
                        endDate = playtimePartnerApp.event?.endDate?.formattedAs(),
                        promotionType = playtimePartnerApp.promotionTargetingType
                    )
                },
            images = arrayOf(
                playtimePartnerApp.portraitImageURL?.normalize(),
                playtimePartnerApp.landscapeImageURL?.normalize()
            )
                .takeIf { imageUrls -> imageUrls.any { !it.isNullOrEmpty() } }
                ?.let { imageUrls ->
                    PlaytimeCampaign.PlaytimeMedia(
                        MediaUrlBuilder.normalize(imageUrls[0]),
                        MediaUrlBuilder.normalize(imageUrls[1])
                    )
                },
            videos = arrayOf(
                playtimePartnerApp.portraitVideoURL?.normalize(),
                playtimePartnerApp.videoURL?.normalize()
            )
                .takeIf { videoUrls -> videoUrls.any { !it.isNullOrEmpty() } }
                ?.let { videoUrls ->
                    PlaytimeCampaign.PlaytimeMedia(
                        MediaUrlBuilder.normalize(videoUrls[0]),
                        MediaUrlBuilder.normalize(videoUrls[1])
                    )
                },
            iconImageURL = MediaUrlBuilder.normalize(playtimePartnerApp.iconURL?.normalize()),
            isCompleted = playtimePartnerApp.isCompleted
        )

    /**
     * Returns null when the reward is null. Otherwise it copies totalCoins and maps each event
     * with its dates formatted. It is used for both completed and pending rewards, so inside a
     * present cashback config either one can be null independently of the other.
     */
    fun toCashbackReward(reward: PlaytimeInAppPurchaseReward?) = reward?.let {
        PlaytimeCampaign.PlaytimeCashbackReward(
            rewardCoins = it.totalCoins,
            events = it.events.map { event ->
                PlaytimeCampaign.PlaytimeCashbackRewardEvent(
                    coins = event.coins,
                    processAt = event.processAt?.formattedAs(),
                    receivedAt = event.receivedAt?.formattedAs()
                )
            }
        )
    }
    /**
     * Converts one advance-plus event into a reward action labeled with the given type. The date
     * argument is the campaign install date, and it is formatted and handed to
     * calculateBoosterExpiresAt, so every event of a campaign gets the same base date. rewardedAt
     * is passed through as is, apart from the invalid-value filter.
     */
    private fun PlaytimeAdvancePlusEvent.toRewardAction(type: String, date: Date?) =
        PlaytimeCampaign.PlaytimeRewardAction(
            name = name.normalize(),
            description = description.normalize(),
            type = type,
            coins = coins,
            // a timestamp containing any of the known invalid date values is dropped
            rewardedAt = rewardedAt?.takeIf { value ->
                INVALID_DATE_VALUES.none { value.contains(it) }
            },
            rewardsCount = rewardsCount,
            completedRewards = completedRewards,
            timedCoinsDuration = timedCoinsDuration.toInt(),
            timedCoins = timedCoins,
            coinsWithoutChestReward = coinsWithoutPromotion,
            isTimed = isTimed,
            isRewardedForPromotion = isRewardedForPromotion,
            boosterExpiresAt = calculateBoosterExpiresAt(date.formattedAs())
        )
}
